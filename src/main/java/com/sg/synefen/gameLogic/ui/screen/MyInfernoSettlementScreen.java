/*
 * Shows the result of an endless-abyss (inferno) rank. The panel holds score, gold, earned stars
 * and, when the rank is won, a random reward, with an optional overlay that sells one extra star
 * for diamonds. `init` builds the layers in order, then saves the run distance and score as
 * achievements. `initPanel` sets `starNum` before `initPassPanel` reads it to decide on the
 * overlay and its price. A successful purchase sets `ispassShow` and `isRankOver` and rebuilds the
 * panel, which then draws one more star and the reward. The reward picked in `initGift` is granted
 * only when the player leaves through the continue or stronger button.
 */
package com.sg.synefen.gameLogic.ui.screen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.actor.GEffectGroup;
import com.sg.synefen.core.actor.GNumSprite;
import com.sg.synefen.core.actor.GShapeSprite;
import com.sg.synefen.core.actor.MyImage;
import com.sg.synefen.core.actor.MyImgButton;
import com.sg.synefen.core.assets.MyAssetsTools;
import com.sg.synefen.core.assets.MyParticleTools;
import com.sg.synefen.core.assets.PAK_ASSETS;
import com.sg.synefen.core.tools.GTools;
import com.sg.synefen.core.tools.MyUItools;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.data.game.MyGamePlayData;
import com.sg.synefen.gameLogic.data.game.MyReward;
import com.sg.synefen.gameLogic.data.record.GRecord;
import com.sg.synefen.gameLogic.data.record.MyAchieventData;
import com.sg.synefen.gameLogic.playScene.MyGameOver;
import com.sg.synefen.gameLogic.playScene.MySettlementData;
import com.sg.synefen.gameLogic.ui.group.MyHit;
import com.sg.synefen.gameLogic.ui.utils.MyScreen;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

import java.util.Random;

/**
 * 无尽深渊结算界面
 */
public class MyInfernoSettlementScreen extends GScreen implements MyScreen {

	private Group group;
	private Group group_panel;
	/**
	 * Particle layer inside the panel, used for the win burst and the periodic star bursts.
	 */
	private GEffectGroup effect;
	/**
	 * Particle layer added to the root group above the panel and buttons; it holds the per-star
	 * particles and the button glow.
	 */
	private GEffectGroup effect1;
	private MyImage image_panelTitle;
	private MyImage image_starBlack;
	private Group group_pass;
	private int diamondNum;
	private int nextLev;
	private int starNum;
	private boolean ispassShow;
	private MyReward.reward rewardType;
	private int rewardNum;

	@Override
	public void init() {
		backNum = 0;
		effect = new GEffectGroup();
		effect1 = new GEffectGroup();
		group = new Group();

		// The background becomes child 0 and the panel is inserted at index 1 after it. The button
		// group, `effect1` and the pass overlay follow in that order, so the overlay draws on top.
		initBackGround();
		initPanel();
		initButton();
		group.addActor(effect1);
		initPassPanel();
		
		GStage.addToLayer(GLayer.map, group);
		//记录无尽深渊成绩
		MyData.achieventData.saveAchievementData(MyAchieventData.AchievementType.RunLength, MyGamePlayData.distance);
		MyData.achieventData.saveAchievementData(MyAchieventData.AchievementType.SingleScore, MySettlementData.getScore());
		// Both achievement values are written before the record is saved.
		GRecord.writeRecord(1, MyData.achieventData);
	}

	@Override
	public void initBackGround() {
		MyImage image_background = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BG), //开始界面2
				0, 0, 0);
		group.addActor(image_background);
	}

	private void initPanel() {
		// On a rebuild, the old panel is detached and cleared; in scene2d this removes its
		// children and actions, including the star-burst action below.
		if (group_panel != null) {
			group_panel.remove();
			group_panel.clear();
		} else {
			group_panel = new Group();
		}

		// Picks one of two background regions depending on whether the rank was won.
		MyImage image_panelBackground = new MyImage(MyAssetsTools.getRegion(MyGamePlayData.isRankOver ? 568//标题2
				: 579),//标题1
				424, 160, 4);

		if (MyGamePlayData.isRankOver) {
			image_panelTitle = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_SETTLEMENT12), //title3
					424, 182, 4);
			image_starBlack = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_SETTLEMENT13),//星星底3
					434, 117, 4);
		}

		MyImage image_title1 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_SETTLEMENT10), //title1
				424, 250, 4);

		GNumSprite num_score = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER10), MySettlementData.getScore(), "", -2, 0);
		num_score.setPosition(340, 241);
		GNumSprite num_gold = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER10), MySettlementData.getGold(), "", -2, 0);
		num_gold.setPosition(560, 241);

		MyImage image_line = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_SETTLEMENT18), 436, 270, 4);

		if (MyGamePlayData.isRankOver) {
			MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_SHENGLI_POINT01).create(image_panelBackground.getX(), image_panelBackground.getY(), effect);
			group_panel.addAction(new GSimpleAction() {
				private int frameCount;

				@Override
				public boolean act(float delta) {
					frameCount++;
					if (frameCount % 10 == 0) {
						// Spawns a star burst every 10th frame at a random point between 30 and
						// 818 in x and 30 and 450 in y. Returning false keeps the action running
						// until the panel is cleared.
						MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_BOMBSTAR).create(GTools.getRandom(30, 818), GTools.getRandom(30, 450), effect);
					}
					return false;
				}
			});
		}

		group_panel.addActor(image_panelBackground);
		group_panel.addActor(effect);
		if (MyGamePlayData.isRankOver) {
			group_panel.addActor(image_panelTitle);
			group_panel.addActor(image_starBlack);
			initGift();
		} else {
			MyImage image = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_SETTLEMENT26),//lang 3
					450, 315, 4);
			group_panel.addActor(image);
		}
		group_panel.addActor(image_title1);
		group_panel.addActor(num_score);
		group_panel.addActor(num_gold);
		group_panel.addActor(image_line);
		// Stars earned in the run, plus one if the pass was bought. For example, `finishNum` 1
		// after a purchase gives 2, which draws the left and middle stars.
		starNum = MyGamePlayData.finishNum;
		if (ispassShow) {
			starNum ++;
		}
		for (int i = 0; i < starNum; i++) {
			// Only indices 0 to 2 draw a star, so counts above 3 show at most three.
			switch (i) {
				case 0:
					MyImage image_starLeft = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_SETTLEMENT6),//星星左2
							340, 122, 4);
					MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_DEXING).create(image_starLeft.getX(), image_starLeft.getY(), effect1);
					group_panel.addActor(image_starLeft);

					break;
				case 1:
					MyImage image_starMiddle = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_SETTLEMENT7),//星星中2
							435, 110, 4);
					MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_DEXING).create(image_starMiddle.getX(), image_starMiddle.getY(), effect1);
					group_panel.addActor(image_starMiddle);
					break;
				case 2:
					MyImage image_starRight = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_SETTLEMENT8),//星星右2
							525, 125, 4);
					MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_DEXING).create(image_starRight.getX(), image_starRight.getY(), effect1);
					group_panel.addActor(image_starRight);
					break;
			}
		}
		//记录通关记录
		if (MyData.gameData.getInfernoStar()[MyGamePlayData.infernoRankID - 1] < starNum) {
			MyData.gameData.getInfernoStar()[MyGamePlayData.infernoRankID - 1] = starNum;
		}
		// Right above the background (child 0), also when rebuilt after a pass purchase, so the
		// buttons, star particles and pass overlay stay above it.
		group.addActorAt(1, group_panel);

	}

	private float getScaleNum(int luckType) {
		float scaleNum = 1;
		// Maps a reward ID to a display scale and falls back to 1. For example, ID 3 gives 0.8, ID
		// 150 gives 0.6 and ID 7 gives 1.
		if (luckType >= 0 && luckType <= 1) {
			scaleNum = 0.7f;
		}
		if (luckType >= 2 && luckType <= 5) {
			scaleNum = 0.8f;
		}
		if (luckType >= 10 && luckType <= 39) {
			scaleNum = 0.7f;
		}
		if (luckType == 150) {
			scaleNum = 0.6f;
		}
		return scaleNum;
	}

	private void initPassPanel() {
		// Offered only below three stars when no pass has been bought for this result; it depends
		// on `starNum` already set by `initPanel`.
		if (starNum < 3 && !ispassShow) {//判断不是满星并且未购买过体验通关
			group_pass = new Group();
			group_pass.setName("groupPass");

			GShapeSprite mengban = new GShapeSprite();
			// A full-stage tinted rectangle sits behind the scroll so the panel underneath is
			// covered.
			mengban.createRectangle(true, 0, 0, GStage.WIDTH, GStage.HEIGHT);
			mengban.setColor(MyGamePlayData.mengBanColor);
			group_pass.addActor(mengban);

			MyImage image_scroll = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_SETTLEMENT22), //卷轴2
					424, 215, 4);
			group_pass.addActor(image_scroll);

			MyImgButton button_buy = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON57), //buy
					250, 350, "settlePass", 4
			);
			MyImgButton button_cancel = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON56),//quxiao
					600, 350, "settleCanel", 4
			);
			group_pass.addActor(button_buy);
			group_pass.addActor(button_cancel);

			// The price grows with the current stars: 0 stars costs 88, 1 costs 188 and 2 costs
			// 288 diamonds. `nextLev` is the region index of the star image shown.
			switch (starNum) {
				case 0:
					diamondNum = 88;//钻石数量
					nextLev = 561;//星级数量
					break;
				case 1:
					diamondNum = 188;
					nextLev = 562;
					break;
				case 2:
					diamondNum = 288;
					nextLev = 563;
					break;
			}
			GNumSprite num_dimond = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER15), diamondNum, "x", -4, 4);
			num_dimond.setPosition(380, 190);
			group_pass.addActor(num_dimond);
			MyImage image_lev = new MyImage(MyAssetsTools.getRegion(nextLev), //xing4
					453, 191, 4);
			group_pass.addActor(image_lev);

			GNumSprite num_diamond1 = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER15), //zuanshi
					diamondNum, "x", -4, 4);
			num_diamond1.setPosition(238, 347);
			group_pass.addActor(num_diamond1);

			group.addActor(group_pass);
		}
	}
	private void initGift() {
		// Called only for a won rank. If it never runs, `rewardType` stays null and no reward is
		// granted on exit.
		MyData.InfernoTask infernoTask = MyData.infernoTaskTaskData.get(MyGamePlayData.infernoRankID);
		// Picks one of the task's two rewards, each with probability one half.
		int dropID = new Random().nextInt(2);
		switch (dropID) {
			case 0:
				rewardType = infernoTask.getRewardType1();
				rewardNum = infernoTask.getRewardNum1();
				break;
			case 1:
				rewardType = infernoTask.getRewardType2();
				rewardNum = infernoTask.getRewardNum2();
				break;
		}
		MyImage image_frame = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_TREASUREHUNT7), //kuang3
				424, 320, 4);
		MyImage image = new MyImage(MyAssetsTools.getRegion(rewardType.getImageName() + ".png"), //物品名称
				424, 315, 4);
		// Scales the reward image around its centre so it stays centred on the frame.
		image.setOrigin(image.getWidth() / 2, image.getHeight() / 2);
		image.setScale(getScaleNum(rewardType.getID()));
		GNumSprite num_magic = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER15), //zuanshi
				"x" + rewardNum, "x", -4, 4);
		num_magic.setPosition(424, 355);

		group_panel.addActor(image_frame);
		group_panel.addActor(image);
		group_panel.addActor(num_magic);
	}
	private void initButton() {
		Group group_button = new Group();

		MyUItools.setALLRun();

		MyImgButton button_continue = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON28), //jiexu
				250, 435, "continue", 4);
		group_button.addActor(button_continue);
		MyImgButton button_stronger = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON27), //变强
				600, 435, "stronger", 4);

		// The glow is created at the stronger button's position in `effect1`, which draws above
		// the buttons.
		MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_SHENGLI_BUTTON01).create(button_stronger.getX(), button_stronger.getY(), effect1);
		group_button.addActor(button_stronger);

		group.addListener(new MyInputListener());
		group.addActor(group_button);
	}

	@Override
	public void run() {

	}

	@Override
	public void dispose() {
		group.remove();
		group.clear();
		GStage.clearAllLayers();
	}

	@Override
	public void initDialog() {

	}

	@Override
	public void initMenuBar() {

	}

	@Override
	public void exitAction(boolean isBack) {
		// Only counts back presses; this screen performs no navigation on back.
		if (backNum >= 1 && isBack)
			return;
		if (isBack) {
			backNum++;
		}
	}
	class MyInputListener extends InputListener {

		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			return true;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			Actor tempActor = event.getTarget();
			String name = tempActor.getName();
			if (name == null || pointer > 1)
				return;
			System.out.println(name);
			if (name.equals("continue")) {//继续闯关
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				// The reward is granted only when it was picked in `initGift`.
				if (rewardType != null) {
					MyReward.addReward(rewardType, rewardNum);
				}
				// The game-over record is written before switching screens.
				MyGameOver.gameOverRecord();

				setScreen(new MyInfernoMapScreen());
			} else if (name.equals("stronger")) {//变强
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				if (rewardType != null) {
					MyReward.addReward(rewardType, rewardNum);
				}
				MyGameOver.gameOverRecord();
				setScreen(new MyRoleScreen());
			} else if (name.equals("settlePass")) {
				// After paying, the rank is opened and the stored stars are raised to at least
				// `starNum + 1`, then game data is saved. The panel is rebuilt as a win with the
				// extra star. For example, with 1 star and 188 diamonds, the stored stars become
				// at least 2.
				if (MyData.gameData.getDiamond() >= diamondNum) {
					MyData.gameData.addDiamonds(-diamondNum);
					GSound.playSound(PAK_ASSETS.SOUND_U_LEVEL_UP);//购买
					MyData.gameData.getInfernoOpen()[MyGamePlayData.infernoRankID - 1] = 1;//开启该关卡
					if (MyData.gameData.getInfernoStar()[MyGamePlayData.infernoRankID - 1] < starNum + 1) {
						MyData.gameData.getInfernoStar()[MyGamePlayData.infernoRankID - 1] = starNum + 1;
					}
					GRecord.writeRecord(0, MyData.gameData);

					group_pass.remove();
					group_pass.clear();
					MyGamePlayData.isRankOver = true;
					ispassShow = true;
					initPanel();
				} else {
					// Without enough diamonds a hint is shown and the overlay closes with nothing
					// bought.
					MyHit.hint("钻石不足", Color.WHITE, 25);
					group_pass.remove();
					group_pass.clear();
				}
			} else if (name.equals("settleCanel")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);//叉叉
				group_pass.remove();
				group_pass.clear();
			}
			// After every named touch, the screen history is cut back so `MyInferno` is its last
			// entry. For example, `[Main, MyInferno, X, Y]` becomes `[Main, MyInferno]`. If
			// `MyInferno` is absent, `indexOf` returns -1 and every entry is removed.
			int lastKept = MyUITools.list_screen.indexOf(MyUITools.ScreenID.MyInferno);
			for (int i = MyUITools.list_screen.size() - 1; i > lastKept; i--) {
				MyUITools.list_screen.remove(i);
			}
		}
	}
}
