package com.sg.synefen.gameLogic.playScene;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.ui.group.MyRevive;

/**
 * 游戏关卡界面
 * compile skeleton; filled by the play-screen work
 */
public class MyRank extends GScreen {
	public static MyRevive revive;
	public static GameItem gameItem;
	public static MyData.GeneralModeTask generalModeTask;
	public static Object judgeTask;
	public static Group rankUI;

	public static void reBirth(int roleId) {
	}

	public static class GameItem {
		public void eatItem_rush(int n) {
		}
	}

	@Override
	public void init() {
	}

	@Override
	public void run() {
	}

	@Override
	public void dispose() {
	}

	@Override
	public void exitAction(boolean isBack) {
	}
}
