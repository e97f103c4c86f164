/*
 * Opens the task screen through the game loop and claims daily and achievement rewards from its
 * dialog. The tests check that each reward is granted once and that an unfinished task grants
 * nothing. Each test seeds one finished task, opens the dialog, taps its claim button twice plus
 * one unfinished button, and then reads both memory and the saved records.
 */
package com.sg.synefen.gameLogic.ui.group.dialog;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.sg.synefen.GameDriver;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.data.game.DailyData;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.data.record.GRecord;
import com.sg.synefen.gameLogic.data.record.MyAchieventData;
import com.sg.synefen.gameLogic.data.record.MyAchieventData.AchievementType;
import com.sg.synefen.gameLogic.ui.screen.MyTaskScreen;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

/** The task screen's dialog, tapped through GMain as a player would. */
public class MyTaskDialogTest extends GameDriver {

	@Before
	public void setUp() {
		create();
		// list_screen is static, so it is reset to just the display screen for the task screen to
		// go back to.
		MyUITools.list_screen.clear();
		MyUITools.list_screen.add(MyUITools.ScreenID.Mydisplay);
	}

	/** 打开任务界面(对话框 11)，返回对话框 */
	private Group open() {
		GScreen.show(new MyTaskScreen());
		frames(30);
		// findActor gives null when no actor has that name, which fails the instanceof check.
		return GStage.getLayer(GLayer.map).findActor("taskDialog");
	}

	@Test
	public void finishedDailyTaskGivesItsRewardOnceUnfinishedNone() {
		// One landing completes the login task before the screen builds its list.
		MyData.dailyData.addLandingNum(1); // 登录游戏 1/1 -> 金币500
		assertFalse(MyData.teach.isMainQuest());
		Group dialog = open();
		assertTrue(dialog instanceof MyTaskDialog);
		assertTrue("opening the tasks ends the tutorial's last step", MyData.teach.isMainQuest());
		int gold = MyData.gameData.getGold();
		tap(dialog, "get0");
		// The second tap must add nothing, so gold rises by 500 only once.
		tap(dialog, "get0");
		assertEquals(gold + 500, MyData.gameData.getGold());
		tap(dialog, "get1"); // 完成普通关卡 0/3
		assertEquals(gold + 500, MyData.gameData.getGold());
		// Daily data is saved as record 2; only the claimed task's flag is set there.
		DailyData saved = GRecord.readRecord(2, DailyData.class);
		assertTrue(saved.getRewardGet()[0]);
		assertFalse(saved.getRewardGet()[1]);
		assertEquals(gold + 500, GRecord.readRecord(0, MyData.gameData.getClass()).getGold());
	}

	@Test
	public void achievementTabClaimsByItsTypeOnce() {
		MyData.achieventData.saveAchievementData(AchievementType.GetMount, 1); // 获得坐骑 -> 钻石10
		Group dialog = open();
		int diamond = MyData.gameData.getDiamond();
		// Claim buttons are named by list position: get2 is the mount task and get0 is the
		// unfinished 3000 m run.
		tap(dialog, "achieve");
		tap(dialog, "get2");
		tap(dialog, "get2");
		tap(dialog, "get0"); // 单局跑到3000米, 0
		assertEquals(diamond + 10, MyData.gameData.getDiamond());
		boolean[] got = GRecord.readRecord(1, MyAchieventData.class).getRewardGet();
		// The saved flags are indexed by the achievement type's ordinal, not by button position.
		assertTrue(got[AchievementType.GetMount.ordinal()]);
		assertFalse(got[AchievementType.RunLength.ordinal()]);
	}
}
