/*
 * Loading screen that shows an image over a full-screen black rectangle, with a progress
 * percentage and tips on the top layer, and starts asset loading. Each run updates the asset
 * manager and advances a simulated percentage. It moves to MyCoverScreen only when three things
 * hold together: the 3-second delay action has set canturn, the asset manager reports finished,
 * and the percentage has reached 100. The percentage is held at 90 until loading finishes.
 */
package com.sg.synefen.gameLogic.ui.screen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.actor.GClipGroup;
import com.sg.synefen.core.actor.GGroupEx;
import com.sg.synefen.core.actor.GShapeSprite;
import com.sg.synefen.core.actor.MyImage;
import com.sg.synefen.core.assets.GAssetsManager;
import com.sg.synefen.core.assets.MyAssets;
import com.sg.synefen.core.assets.PAK_ASSETS;
import com.sg.synefen.core.tools.GTools;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.message.GameSpecial;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

public class MyZhongGaoScreen extends GScreen {

	private GGroupEx group_zhonggao;
	private Label label_load, label_progressNum;
	private GClipGroup clip_progress;
	/**
	 * Displayed percentage, advanced by random steps in run rather than taken from real load
	 * progress.
	 */
	private float progressNum = 0;
	/**
	 * Width of the clip window over the loading label; it grows by 3 on each run and wraps back to
	 * 1.
	 */
	private int clipWidth=1;
	
	/**
	 * Set by the delay action 3 seconds after init and required for the switch, so this screen
	 * stays up at least that long.
	 */
	private boolean canturn;

	/**
	 * 初始化屏幕
	 */
	public void init() {
		backNum = 0;
		group_zhonggao = new GGroupEx();

		MyImage image_zhonggao = new MyImage("zhonggao.jpg", 424, 225, 4);
		
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, GStage.WIDTH, GStage.HEIGHT);
		mengban.setColor(new Color(Color.BLACK));

		Action action_delay = Actions.delay(3);
		Action action_turn = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				canturn = true;
				return true;
			}
		});
		Action action = Actions.sequence(action_delay, action_turn);

		label_load = new Label("", new Label.LabelStyle(MyAssets.font, Color.WHITE));
		label_load.setPosition(424 - label_load.getWidth() / 2, 420);
		label_progressNum = new Label(progressNum + "", new Label.LabelStyle(MyAssets.font, Color.WHITE));
		label_progressNum.setPosition(20, 440);

		clip_progress = new GClipGroup();
		// The clip starts 1 px wide, so the label begins hidden and is revealed from the left as
		// run widens the clip.
		clip_progress.setClip(label_load.getX(), label_load.getY(), 1, label_load.getHeight() + 20);
		clip_progress.addActor(label_load);
		
		int i = (int) (Math.random()*10);
		
		group_zhonggao.addAction(action);
		group_zhonggao.addActor(mengban);
		group_zhonggao.addActor(image_zhonggao);
		group_zhonggao.addActor(label_progressNum);
		group_zhonggao.addActor(MyloadingScreen.tips());

		GStage.addToLayer(GLayer.top, group_zhonggao);
		loadAssets();
		MyUITools.screenCurrentID = MyUITools.ScreenID.MyZhongGao;
		// Both the current and last screen ids are set here, and nothing is added to list_screen.
		MyUITools.screenLastID = MyUITools.ScreenID.MyZhongGao;
	}

	// 加载资源
	private void loadAssets(){
		MyAssets.loadAnimation(PAK_ASSETS.ANIMATION_NAME);
		MyAssets.mapObjectsAtlas = GAssetsManager.getTextureAtlas("mapObjects");
		GameSpecial.initCaseA();
		MyAssets.loadGameData();
		MyAssets.loadGameAssets();
	}

	/**
	 * 运行
	 */
	public void run() {
		GAssetsManager.update();
		progressNum += GTools.getRandom(10, 100) / 75;
		clipWidth += 3;
		// While loading is unfinished, a value such as 95 is clamped to 90; once loading finishes,
		// a value such as 130 is clamped to 100.
		if (!GAssetsManager.isFinished() && progressNum > 90) {
			progressNum = 90;
		} else if (progressNum > 100) {
			progressNum = 100;
		}
		label_progressNum.setText("加载中" + (int) progressNum + "%");
		// Once the window passes the label's width it restarts at 1, so the reveal sweeps across
		// the label repeatedly.
		if (clipWidth > label_load.getWidth()) {
			clipWidth = 1;
		}
		clip_progress.setClip(label_load.getX(), label_load.getY(), clipWidth, 30);
		if (canturn&&GAssetsManager.isFinished() && progressNum >= 100) {
			// The group is freed before the switch to MyCoverScreen.
			group_zhonggao.free();
			setScreen(new MyCoverScreen());
		}
	}

	/**
	 * 销毁
	 */
	public void dispose() {
		group_zhonggao.remove();
		group_zhonggao.clear();
		GStage.clearAllLayers();
	}

	/**
	 * 退出动画
	 */
	public void exitAction(boolean isBack) {
		// Same guard as the teach screen: only the first back call raises backNum from 0 to 1, and
		// calls with isBack false change nothing.
		if (backNum < 1 || isBack == false) {
			if (isBack) backNum++;
		}
	}
}
