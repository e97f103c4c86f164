/*
 * Shows a prize-wheel dialog in which the pointer accelerates every frame up to a speed threshold,
 * then an eased rotation lands it on a sector chosen before the spin began. start picks the sector
 * through getRandom and the index table and stores it in degree and getAwardID. When the landing
 * action completes, that choice grants the prize and updates the free and paid spin counters in
 * MyData.gameData. canRestart blocks new spins and closing while a spin runs. In
 * GameSpecial.isFShowTurntable mode the sector is fixed, the landing is longer, there is no cancel
 * button, and the dialog closes into a gift group.
 */
package com.sg.synefen.gameLogic.ui.group;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;
import com.sg.synefen.GMain;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.actor.GNumSprite;
import com.sg.synefen.core.actor.GShapeSprite;
import com.sg.synefen.core.actor.MyImage;
import com.sg.synefen.core.actor.MyImgButton;
import com.sg.synefen.core.assets.MyAssets;
import com.sg.synefen.core.assets.MyAssetsTools;
import com.sg.synefen.core.assets.PAK_ASSETS;
import com.sg.synefen.core.exSprite.particle.GParticleSystem;
import com.sg.synefen.core.tools.MyInputListener;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.data.game.MyGamePlayData;
import com.sg.synefen.gameLogic.data.record.GRecord;
import com.sg.synefen.gameLogic.message.GameSpecial;

public class Turntable extends Group {

	private int ball_nums = 0;
	private Group LotteryGroup;
	MyImgButton button_gold, button_gold_free;
	private float degree;
	private GParticleSystem ui_dazhuanpan_run;

	/**
	 * Pointer speed in degrees per second; start resets it to 30 and runCicle raises it by acc
	 * every frame.
	 */
	private float speed = 40;
	private boolean isStart;
	private boolean canRestart = true;
	GNumSprite lotteryTime;
	private MyImage image_pointer;
	GShapeSprite mengban;
	/**
	 * Ball change for each wheel sector, indexed by degree/45, which is the sector id.
	 */
	private byte[] ballNums = { 0, 1, -3, 2, 0, 3, -1, -2 };
	/**
	 * Maps the result of getRandom to a sector id: results 0–3 give sectors 2, 3, 4 and 6, the
	 * four prize cases in showResult, and 7 gives sector 7.
	 */
	private int[] index = { 2, 3, 4, 6, 5, 1, 0, 7 };
	private float acc = 300;
	private Label infoLabel;
	/**
	 * Starts at 9 so the first winner banner appears about one second after the dialog opens, then
	 * roughly every ten seconds.
	 */
	private float time = 9;
	String showInfo;
	private MyImage image_pointer_black;

	int getAwardID;

	public Turntable() {
		init();
	}

	Array<MyImage> ball_arr = new Array<>();

	public void init() {
		ball_nums = MyData.gameData.getBossEndLessBallNum();
		initLottery();
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		runCicle(delta);

		if (time > 10) {
			showUserLuck();
			time = 0;
		} else {
			time += delta;
		}
	}

	private void showUserLuck() {
		if (infoLabel != null) {
			infoLabel.remove();
		}
		// The shown name is masked text plus a random four-digit number and is not tied to any
		// actual spin.
		infoLabel = new Label("恭喜玩家：*********" + MathUtils.random(1000, 9999) + "中奖!",
				new Label.LabelStyle(MyAssets.font, Color.YELLOW));
		infoLabel.setPosition(424 - infoLabel.getWidth() / 2, 50);
		infoLabel.setOrigin(infoLabel.getWidth() / 2, infoLabel.getHeight() / 2);
		infoLabel.setFontScaleY(0.1f);

		// Font height grows from 0.1 by one unit per second and reaches full height after about
		// 0.9 s; the label then waits 1 s and fades out over 1 s.
		infoLabel.addAction(Actions.sequence(GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			float fontScaleY = 0.1f;

			@Override
			public boolean run(float delta, Actor actor) {
				fontScaleY += delta;
				infoLabel.setFontScaleY(fontScaleY);
				return fontScaleY >= 1;
			}
		}), Actions.delay(1), Actions.alpha(0, 1)));
		LotteryGroup.addActor(infoLabel);

	}

	private void initLottery() {
		// Sets the daily-show flag to 1. In F mode the free counter is reset to 0, which the spin
		// handler reads as a free spin being available.
		MyData.gameData.setDailyShowTurntable(1);
		if (GameSpecial.isFShowTurntable) {
			MyData.gameData.setMoonFreeTurntable(0);
		}
		LotteryGroup = new Group();
		mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, GStage.WIDTH, GStage.HEIGHT);
		mengban.setColor(MyGamePlayData.mengBanColor);
		addActor(mengban);

		MyImgButton message = new MyImgButton(PAK_ASSETS.IMG_CJ7, 140, 90, "", 4);
		message.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if (MyData.gameData.isUpdataJCHD()) {
					MyHit.hint("已上传", new Color(1, 1, 1, 1), 25);
				} else {
					if (MyData.gameData.getSpendRMB() > 0)
						GMain.payInter.updataPlayer();
					else
						MyHit.hint("消费一次即可获得填写机会！", new Color(1, 1, 1, 1), 25);
				}
			}
		});
		LotteryGroup.addActor(message);

		MyImage title = new MyImage(PAK_ASSETS.IMG_CJ9, 206, 18, 0);
		LotteryGroup.addActor(title);

		MyImage pointerBG = new MyImage(PAK_ASSETS.IMG_CJ2, 236, 88, 0);
		LotteryGroup.addActor(pointerBG);

		if (GameSpecial.isFShowTurntable) {
			image_pointer_black = new MyImage(PAK_ASSETS.IMG_CJ10, 265, 117, 0);
		} else {
			image_pointer_black = new MyImage(PAK_ASSETS.IMG_CJ1, 265, 117, 0);
		}

		LotteryGroup.addActor(image_pointer_black);

		image_pointer = new MyImage(PAK_ASSETS.IMG_CJ5, 424, 262, 4);
		// Rotation pivot, centered horizontally and 105 units above the pointer's bottom edge.
		image_pointer.setOrigin(image_pointer.getWidth() / 2, 105);
		LotteryGroup.addActor(image_pointer);

		button_gold = new MyImgButton(PAK_ASSETS.IMG_CJ4, 336, 182, "redPacket", 0);
		button_gold_free = new MyImgButton(PAK_ASSETS.IMG_CJ3, 336, 182, "redPacket", 0);
		LotteryGroup.addActor(button_gold);
		// Both spin buttons sit at one position; the free one is added later, so it draws on top
		// until it is hidden.
		LotteryGroup.addActor(button_gold_free);

		System.out.println("抽奖次数：：：" + MyData.gameData.getMoonTurntable());
		// A nonzero free counter means the free spin has been used, so only the paid button shows.
		if (MyData.gameData.getMoonFreeTurntable() != 0) {
			button_gold_free.setVisible(false);
		}

		// invisible hit area over the spin button
		Actor actor = new Actor();
		actor.setBounds(button_gold.getX(), button_gold.getY(), button_gold.getWidth(), button_gold.getHeight());
		LotteryGroup.addActor(actor);
		actor.addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Ignored while a spin runs. A free counter of 0 grants a free spin; otherwise at
				// least one paid spin must remain. The counters change only when the landing
				// action finishes.
				if (canRestart) {
					if (MyData.gameData.getMoonFreeTurntable() == 0) {
						System.out.println("免费！");
						GRecord.writeRecord(0, MyData.gameData);
						start();
					} else if (MyData.gameData.getMoonTurntable() >= 1) {
						start();
						GRecord.writeRecord(0, MyData.gameData);
					} else {
						GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
						MyHit.hint("消费任意一次即可获得一次抽奖机会！", new Color(1, 1, 1, 1), 25);
					}
				}

			}

		});

		lotteryTime = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CJ6), MyData.gameData.getMoonTurntable(), "", 0, 4);
		lotteryTime.setPosition(410, 293);
		// The remaining paid spin count stays hidden while the free spin is still available.
		if (MyData.gameData.getMoonFreeTurntable() == 0)
			lotteryTime.setVisible(false);

		LotteryGroup.addActor(lotteryTime);

		MyImgButton button_cancle = new MyImgButton(PAK_ASSETS.IMG_JCHD3, 779, 29, "cancel", 0);

		button_cancle.addListener(new MyInputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				exitGroup();
			}
		});

		if (!GameSpecial.isFShowTurntable)
			LotteryGroup.addActor(button_cancle);

		addActor(LotteryGroup);

		LotteryGroup.setScale(0);
		LotteryGroup.setOrigin(424, 240);
		// Pops the dialog in from scale 0 to 1 over 0.3 s around (424,240).
		LotteryGroup.addAction(Actions.scaleTo(1, 1, 0.3f, Interpolation.pow3Out));

	}

	/**
	 * Picks the landing sector up front; the acceleration phase ignores it, and only the landing
	 * routines use degree. For example, getRandom returning 1 gives index 3 and degree 135.
	 */
	private void start() {
		canRestart = false;
		isStart = true;
		speed = 30;

		int id1 = getRandom();
		int id = index[id1];

		degree = id * 45;
		getAwardID = id;
	}

	/**
	 * Accelerates from 30 at 300 deg/s² until speed passes 1200, about (1200-30)/300 ≈ 3.9 s, then
	 * hands off to the landing routine.
	 */
	private void runCicle(float delta) {
		if (isStart) {
			if (speed > 20 * 60) {
				if (GameSpecial.isFShowTurntable) {
					showResultOfF(delta);
				} else {
					showResult(delta);
				}
			} else {
				speed += acc * delta;
				image_pointer.rotateBy(speed * delta);
			}

		}
	}

	private void showResultOfF(float delta) {
		// Reduces the rotation below 360 so rotateTo turns forward by the added full turns instead
		// of unwinding the built-up rotation; for example, degree 315 targets 315+1080+23 = 1418°
		// over 15 s.
		image_pointer.setRotation(image_pointer.getRotation() % 360);
		SequenceAction action = Actions.sequence();
		action.addAction(Actions.rotateTo(degree + 360 * 3 + 23, 15, Interpolation.exp5Out));
		// Cleared at once so runCicle does not queue a second landing action on the next frame.
		isStart = false;
		action.addAction(GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

			@Override
			public boolean run(float delta, Actor actor) {
				// canRestart has to be true before exitGroup runs below, because exitGroup does
				// nothing otherwise.
				canRestart = true;
				// A paid spin, where the free counter is already nonzero, costs one paid spin. The
				// free counter is incremented either way, so the free spin is spent after the
				// first spin.
				if (MyData.gameData.getMoonFreeTurntable() != 0)
					MyData.gameData.setMoonTurntable(MyData.gameData.getMoonTurntable() - 1);
				MyData.gameData.setMoonFreeTurntable(MyData.gameData.getMoonFreeTurntable() + 1);

				lotteryTime.setNum(MyData.gameData.getMoonTurntable());
				button_gold_free.setVisible(false);
				lotteryTime.setVisible(true);

				exitGroup();
				Group chaozhi = MyGift.getInstance().getGift(MyGift.gift.czlb);
				GStage.addToLayer(GLayer.sprite, chaozhi);

				return true;
			}
		}));
		image_pointer.addAction(action);
	}

	private void showResult(float delta) {
		image_pointer.setRotation(image_pointer.getRotation() % 360);
		SequenceAction action = Actions.sequence();
		// A three-second landing two full turns past the sector plus 23°; for example, sector 3
		// targets 135+720+23 = 878°.
		action.addAction(Actions.rotateTo(degree + 360 * 2 + 23, 3, Interpolation.exp5Out));
		isStart = false;
		action.addAction(GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

			@Override
			public boolean run(float delta, Actor actor) {
				canRestart = true;
				// Applies the sector's ball change and clamps the result at 0; for example, sector
				// 3 adds 2.
				ball_nums += ballNums[(int) (degree / 45)];
				ball_nums = Math.max(0, ball_nums);
				if (MyData.gameData.getMoonFreeTurntable() != 0)
					MyData.gameData.setMoonTurntable(MyData.gameData.getMoonTurntable() - 1);
				MyData.gameData.setMoonFreeTurntable(MyData.gameData.getMoonFreeTurntable() + 1);

				lotteryTime.setNum(MyData.gameData.getMoonTurntable());
				button_gold_free.setVisible(false);
				lotteryTime.setVisible(true);
				// Only sectors 2, 3, 4 and 6 grant prizes, and these are exactly the sectors
				// getRandom can produce outside F mode.
				switch (getAwardID) {
				case 2:
					showInfo = "恭喜获得1000金币~";
					MyData.gameData.addGolds(1000);
					break;
				case 3:
					showInfo = "恭喜获得20钻石~";
					MyData.gameData.addDiamonds(20);
					break;
				case 4:
					showInfo = "恭喜获得10生命接力~";
					MyData.gameData.addItemRelays(10);
					break;
				case 6:
					showInfo = "恭喜获得1000金币~";
					MyData.gameData.addGolds(1000);
					break;
				}
				MyHit.hint(showInfo, new Color(1, 1, 1, 1), 25);
				if (ballNums[(int) (degree / 45)] < 0 && ball_nums == 4) {
				}

				return true;
			}
		}));
		image_pointer.addAction(action);
	}

	/**
	 * Outside F mode, returns 0–3 with equal chance; in F mode it always returns 7.
	 */
	private int getRandom() {
		int randomNum = 0;
		if (GameSpecial.isFShowTurntable) {
			randomNum = 7;
		} else {
			switch (MathUtils.random(1, 4)) {
			case 1:
				randomNum = 0;
				break;
			case 2:
				randomNum = 1;
				break;
			case 3:
				randomNum = 2;
				break;
			case 4:
				randomNum = 3;
				break;
			}
		}

		return randomNum;
	}

	/**
	 * Does nothing while a spin runs. It fades the dialog to 10% opacity over 0.3 s, then after
	 * the same 0.3 s delay removes the dimmer and this group and clears them.
	 */
	private void exitGroup() {
		if (canRestart) {
			LotteryGroup.addAction(Actions.alpha(0.1f, 0.3f));
			Action action_clear = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

				@Override
				public boolean run(float delta, Actor actor) {
					LotteryGroup.remove();
					mengban.remove();
					mengban.clear();
					remove();
					clear();
					return true;
				}
			});

			addAction(Actions.sequence(Actions.delay(0.3f), action_clear));
		}

	}

}
