/*
 * Builds and runs the cover menu. Everything sits in one root Group on the map layer: a
 * background, animated characters, four mode buttons that slide in, a collapsible tool menu, and
 * optional promo buttons. init does the setup, then daily login bookkeeping: the sign-in dialog,
 * the week and month card countdowns, and a record save. One InputListener on the root group
 * routes every tap by the target actor's name, so each button's name string must match a branch
 * there. run keeps three particle effects on their buttons every frame. Leaving goes through
 * exitAction, which plays the entry animations in reverse and switches screen only after the title
 * has dropped out.
 */
package com.sg.synefen.gameLogic.ui.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.sg.synefen.GMain;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.actor.GEffectGroup;
import com.sg.synefen.core.actor.GShapeSprite;
import com.sg.synefen.core.actor.MyImage;
import com.sg.synefen.core.actor.MyImgButton;
import com.sg.synefen.core.assets.GAssetsManager;
import com.sg.synefen.core.assets.MyAssetsTools;
import com.sg.synefen.core.assets.MyParticleTools;
import com.sg.synefen.core.assets.PAK_ASSETS;
import com.sg.synefen.core.code.GSecretUtil;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.spine.SpineActor;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.data.game.MyConstant;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.data.game.MyGamePlayData;
import com.sg.synefen.gameLogic.data.game.MyReward;
import com.sg.synefen.gameLogic.data.record.GRecord;
import com.sg.synefen.gameLogic.message.GameSpecial;
import com.sg.synefen.gameLogic.ui.group.ChongZhi;
import com.sg.synefen.gameLogic.ui.group.MyGift;
import com.sg.synefen.gameLogic.ui.group.MyHit;
import com.sg.synefen.gameLogic.ui.group.ShuJiaFont;
import com.sg.synefen.gameLogic.ui.group.Turntable;
import com.sg.synefen.gameLogic.ui.group.dialog.MyCustomerDialog;
import com.sg.synefen.gameLogic.ui.group.dialog.MyHeadChoiceDialog;
import com.sg.synefen.gameLogic.ui.group.dialog.MyPromptDialog;
import com.sg.synefen.gameLogic.ui.group.dialog.MySignInDialog;
import com.sg.synefen.gameLogic.ui.utils.MyDialogFactory;
import com.sg.synefen.gameLogic.ui.utils.MyScreen;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

import java.util.ArrayList;
import java.util.Calendar;

public class MyCoverScreen extends GScreen implements MyScreen {
	/**
	 * group is the root placed on the map layer and removed in dispose. group_menu holds the tool
	 * buttons that the menu button scales open and shut. group_spine holds the characters so they
	 * enter and leave as one.
	 */
	private Group group, group_menu, group_spine;
	private MyImgButton button_menu;

	/**
	 * Full-screen blocker shown while the activation-code prompt is open. initKey creates a new
	 * one on each call, and every outcome of the prompt removes it.
	 */
	private GShapeSprite mengban;
	private MySignInDialog signInDialog;
	/**
	 * True while group_menu is expanded. It starts true because group_menu is built at scale 1,
	 * and each tap on the menu button flips it.
	 */
	private boolean isShowMenu;
	/**
	 * The four mode buttons in the order normal, inferno, endless, pk. The index sets the stagger
	 * delay both when they enter and when they leave.
	 */
	ArrayList<MyImgButton> list_button;
	/**
	 * Particles created at their buttons' start positions; run moves them as the buttons animate.
	 */
	private GParticleSprite particle_endless, particle_normal, particle_inferno;

	@Override
	public void init() {
		// Counts exits started by the back key; exitAction(boolean) allows only one per screen
		// load, and resetting it here re-arms that.
		backNum = 0;
		isShowMenu = true;
		group = new Group();
		// The track is loaded and started even when music is off, then paused, so it can be
		// resumed later without reloading.
		GSound.initMusic("gamebg.mp3");
		GSound.playMusic(true);
		if (!MyData.gameData.isMusic()) {
			GSound.pauseMusic();
		}
		// Build order sets draw order. The background goes first, then the characters, then the
		// buttons and menus, so later actors draw on top.
		initBackGround();
		initSpine();
		initDialog();
		// The daily block runs only when MyUITools.judgeWhatDay() returns false and the teaching
		// data reports that a game has been played.
		if (!MyUITools.judgeWhatDay() && MyData.teach.isPlayGame()) {
			// days is the gap between the stored first-landing date and today. Both card counters
			// below are reduced by it.
			int days = MyUITools.checkDay(Calendar.getInstance(),
					MyData.gameData.getFirstlandingYear(),
					MyData.gameData.getFirstlandingMounth(),
					MyData.gameData.getFirstlandingDay());
			// The stored date is overwritten with today so the next check counts from now. The
			// month gets +1 because Calendar.MONTH is zero-based.
			MyData.gameData.setFirstlandingDay(Calendar.getInstance().get(
					Calendar.DAY_OF_MONTH));
			MyData.gameData.setFirstlandingMounth(Calendar.getInstance().get(
					Calendar.MONTH) + 1);
			MyData.gameData.setFirstlandingYear(Calendar.getInstance().get(
					Calendar.YEAR));
			// The static day must be set before the factory builds the sign-in dialog.
			MySignInDialog.day = MyData.gameData.getLandingDays();
			signInDialog = (MySignInDialog) MyDialogFactory.getInstance()
					.getDialog(10);
			group.addActor(signInDialog);
			MyData.dailyData.clearData();

			// Example: monthTime 30 with days 3 gives 27 and the card stays bought. monthTime 2
			// with days 5 gives -3, which clamps to 0 and clears the bought flag. A counter
			// already at 0 is skipped, so it stays 0 and its get flag is left alone.
			if (MyData.gameData.getMonthTime() > 0) {
				int monthTime = MyData.gameData.getMonthTime() - days;
				if (monthTime <= 0) {
					monthTime = 0;
					MyData.gameData.setBuyMonth(false);
				}
				MyData.gameData.setMonthTime(monthTime);
				MyData.gameData.setMonthGet(false);
			}
			if (MyData.gameData.getWeekTime() > 0) {
				int weekTime = MyData.gameData.getWeekTime() - days;
				if (weekTime <= 0) {
					weekTime = 0;
					MyData.gameData.setBuyWeek(false);
				}
				MyData.gameData.setWeekTime(weekTime);
				MyData.gameData.setWeekGet(false);
			}
			// Saves record slot 0 so the new date and counters survive a restart.
			GRecord.writeRecord(0, MyData.gameData);

		}
		// A player with an empty name gets the head-choice dialog on top of everything else.
		if (MyData.gameData.getPlayerName().equals("")) {
			group.addActor(new MyHeadChoiceDialog());
		}
		// The listener sits on the root, so taps on any child bubble up to it.
		group.addListener(new MyInputListener());
		GStage.addToLayer(GLayer.map, group);
		// Resets the screen navigation list so this screen is its only entry.
		MyUITools.screenCurrentID = MyUITools.ScreenID.MyCover;
		MyUITools.screenIndex = 0;
		MyUITools.list_screen.clear();
		MyUITools.list_screen.add(MyUITools.screenCurrentID);
		for (int i = 0; i < MyUITools.list_screen.size(); i++) {
			System.out.println(MyUITools.list_screen.get(i));
		}
		// The landing counter goes up on every init, including when the daily block was skipped.
		MyData.dailyData.addLandingNum(1);
	}

	@Override
	public void run() {
		// Buttons move and scale through actions, so each frame copies a button's current position
		// and scale onto its particle. findActor relies on the string passed to each MyImgButton
		// being its actor name.
		if (particle_endless != null) {
			particle_endless.setPosition(group.findActor("endless").getX(),
					group.findActor("endless").getY());
			particle_endless.setScale(group.findActor("endless").getScaleX());

		}
		if (particle_normal != null) {
			particle_normal.setPosition(group.findActor("normal").getX(), group
					.findActor("normal").getY());
			particle_normal.setScale(group.findActor("normal").getScaleX());

		}
		if (particle_inferno != null) {
			particle_inferno.setPosition(group.findActor("inferno").getX(),
					group.findActor("inferno").getY());
			particle_inferno.setScale(group.findActor("inferno").getScaleX());

		}
	}
	@Override
	public void dispose() {
		// Detaches and empties the root, clears every layer, then unloads the three spine assets
		// that initSpine created from roleInset indices 0, 3 and 4. The two lists must stay in
		// step.
		group.remove();
		group.clear();
		GStage.clearAllLayers();
		GAssetsManager.unloadSpine(MyUITools.roleInset[0]);
		GAssetsManager.unloadSpine(MyUITools.roleInset[3]);
		GAssetsManager.unloadSpine(MyUITools.roleInset[4]);
	}

	@Override
	public void initBackGround() {
		MyImage image_background = new MyImage(
				MyAssetsTools.getRegion(PAK_ASSETS.IMG_BG2), 0, 0, 0);
		group.addActor(image_background);
	}

	@Override
	public void initMenuBar() {

	}

	@Override
	public void initDialog() {
		group_menu = new Group();
		list_button = new ArrayList<MyImgButton>();
		// One effect group holds all three particles. It is added after the normal, inferno and
		// endless buttons but before pk, so the particles draw above those three.
		GEffectGroup effect = new GEffectGroup();
		MyImgButton button_normal = new MyImgButton(
				MyAssetsTools.getRegion(PAK_ASSETS.IMG_COVER08), 945, 70, "normal",
				4);
		particle_normal = MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_MAIN_JUQING).create(
				button_normal.getX(), button_normal.getY(), effect);
		// The region is chosen by the same unlock test that the inferno tap handler uses (3), so
		// locked and open modes look different. The endless button does the same with 5.
		MyImgButton button_inferno = new MyImgButton(
				MyAssetsTools.getRegion(isGeneralMapOpen(3) ? 273
						: 279), 945, 160, "inferno",
				4);
		particle_inferno = MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_MAIN_TIAOZHAN).create(
				button_inferno.getX(), button_inferno.getY(), effect);
		MyImgButton button_endless = new MyImgButton(
				MyAssetsTools.getRegion(isGeneralMapOpen(5) ? 274
						: 280), 945, 250, "endless",
				4);
		particle_endless = MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_MAIN_WUXIAN).create(
				button_endless.getX(), button_endless.getY(), effect);
		MyImgButton button_pk = new MyImgButton(
				MyAssetsTools.getRegion(PAK_ASSETS.IMG_COVER11), 939, 340, "pk",
				4);
		list_button.add(button_normal);
		list_button.add(button_inferno);
		list_button.add(button_endless);
		list_button.add(button_pk);
		// Each button starts at scale 0 and slides 250 left while growing, over 0.3 + 0.1*i
		// seconds. The normal button takes 0.3 s and pk takes 0.6 s, which gives the staggered
		// entry.
		for (int i = 0; i < list_button.size(); i++) {
			MyImgButton button = list_button.get(i);
			button.setOrigin(button.getWidth() / 2, button.getWidth() / 2);
			button.setScale(0);
			Action action = Actions.moveBy(-250, 0, 0.3f + i * 0.1f,
					Interpolation.swingOut);
			Action action1 = Actions.scaleTo(1, 1, 0.3f + i * 0.1f,
					Interpolation.swingOut);
			button.addAction(Actions.parallel(action, action1));
		}
		// The bottom-row buttons start below the screen at negative y and rise 480. For example,
		// back goes from -35 to 445.
		final MyImgButton button_back = new MyImgButton(
				MyAssetsTools.getRegion(PAK_ASSETS.IMG_COVER00), 50, -35, "back",
				4);
		button_menu = new MyImgButton(
				MyAssetsTools.getRegion(PAK_ASSETS.IMG_COVER02), 779, -66, "menu",
				0);
		button_menu.setOrigin(button_menu.getWidth() / 2,
				button_menu.getHeight() / 2);
		// The menu button starts at -90 degrees, and each toggle rotates it by 180 one way or the
		// other.
		button_menu.setRotation(-90);
		// The title starts below the screen at 25 degrees, moves to (180, 85) in 0.3 s, then
		// wobbles.
		final MyImage image_title = new MyImage(
				MyAssetsTools.getRegion(PAK_ASSETS.IMG_COVER122), 180, -130,
				4);
		image_title.setName("title");
		image_title.setRotation(25);
		image_title.setOrigin(image_title.getWidth() / 2,
				image_title.getHeight() / 2);
		Action action_down = Actions.moveTo(180, 85, 0.3f,
				Interpolation.circleIn);
		// Queues the wobble on the title and returns true so the action finishes at once. The
		// wobble's net rotation is -45+35-25+15-5 = -25, which brings the starting 25 degrees back
		// to 0.
		GSimpleAction action_rotate = new GSimpleAction() {

			@Override
			public boolean act(float delta) {
				image_title.addAction(Actions.sequence(
						Actions.rotateBy(-45, 0.1f), Actions
								.rotateBy(35, 0.1f), Actions.rotateBy(-25,
								0.1f), Actions.rotateBy(15, 0.1f), Actions
								.rotateBy(-5, 0.1f)));
				return true;
			}
		};

		image_title.addAction(Actions.sequence(action_down, action_rotate));
		// The frame is placed from button_menu's starting coordinates, before the menu button
		// moves, so it lines up with it after both rise 480.
		MyImage image_frame = new MyImage(
				MyAssetsTools.getRegion(PAK_ASSETS.IMG_COVER01),
				button_menu.getX() - 200, button_menu.getY() + 25,
				4);
		MyImgButton button_help = new MyImgButton(
				MyAssetsTools.getRegion(PAK_ASSETS.IMG_COVER03), 435, -40, "help",
				4);
		MyImgButton button_key = new MyImgButton(
				MyAssetsTools.getRegion(PAK_ASSETS.IMG_COVER04), 505, -40, "key",
				4);
		MyImgButton button_customer = new MyImgButton(
				MyAssetsTools.getRegion(PAK_ASSETS.IMG_COVER05), 575, -40,
				"customer", 4);
		button_customer.standOut(1.15f);
		MyImgButton button_announcement = new MyImgButton(
				MyAssetsTools.getRegion(PAK_ASSETS.IMG_COVER06), 645, -40,
				"announcement", 4);
		MyImgButton button_set = new MyImgButton(
				MyAssetsTools.getRegion(PAK_ASSETS.IMG_COVER07), 715, -40, "set",
				4);
		group_menu.addActor(image_frame);
		group_menu.addActor(button_help);
		group_menu.addActor(button_key);
		group_menu.addActor(button_customer);
		group_menu.addActor(button_announcement);
		group_menu.addActor(button_set);
		// The origin is set at the menu button's position, so scaling group_menu to 0 or 1
		// collapses it toward that button or opens it from there.
		group_menu.setOrigin(button_menu.getX(), button_menu.getY());
		// The menu button, back button and tool menu rise together: 480 units in 0.6 s with a
		// bounce.
		button_menu.addAction(Actions.moveBy(0, 480, 0.6f,
				Interpolation.bounceOut));
		button_back.addAction(Actions.moveBy(0, 480, 0.6f,
				Interpolation.bounceOut));
		group_menu
				.addAction(Actions.moveBy(0, 480, 0.6f, Interpolation.bounceOut));
		group.addActor(button_normal);
		group.addActor(button_inferno);
		group.addActor(button_endless);

		group.addActor(effect);
		group.addActor(button_pk);
		group.addActor(button_back);
		// Built only when isMoreGame is set. exitAction checks the same flag before looking it up
		// by name, because findActor would return null otherwise.
		if (GameSpecial.isMoreGame) {
			MyImgButton button_moreGame = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON60), 47, -105, "moreGame",
					4);
			button_moreGame.addAction(Actions.moveBy(0, 480, 0.6f,
					Interpolation.bounceOut));
			group.addActor(button_moreGame);
		}
		// The menu button, title and tool menu are added last so they draw above the mode buttons
		// and particles.
		group.addActor(button_menu);
		group.addActor(image_title);
		group.addActor(group_menu);
		// Built only when autoPop is set. exitAction and the tap handler rely on the names
		// collectFont, reward and turntable under the same flag.
		if (GameSpecial.autoPop) {
			MyImgButton button_collectFont = new MyImgButton(
					MyAssetsTools.getRegion(PAK_ASSETS.IMG_JCHD7), 220, -40,
					"collectFont", 4);
			button_collectFont.addAction(Actions.moveBy(0, 480, 0.6f,
					Interpolation.bounceOut));
			MyImgButton button_reward = new MyImgButton(
					MyAssetsTools.getRegion(PAK_ASSETS.IMG_JCHD8), 318, -40,
					"reward", 4);
			button_reward.addAction(Actions.moveBy(0, 480, 0.6f,
					Interpolation.bounceOut));
			MyImgButton button_turntable = new MyImgButton(
					MyAssetsTools.getRegion(PAK_ASSETS.IMG_CJ0), 140, -45,
					"turntable", 4);
			button_turntable.addAction(Actions.moveBy(0, 480, 0.6f,
					Interpolation.bounceOut));
			group.addActor(button_collectFont);
			group.addActor(button_reward);
			group.addActor(button_turntable);
		}

	}

	private void initSpine() {
		group_spine = new Group();
		// The three characters load roleInset entries 0, 3 and 4, which dispose unloads. Each one
		// loops its "animation" track.
		SpineActor spine_qiwa = new SpineActor(MyUITools.roleInset[0]);
		spine_qiwa.setPosition(130, 286);
		spine_qiwa.setAnimation(0, "animation", true);
		SpineActor spine_jinggang = new SpineActor(MyUITools.roleInset[3]);
		spine_jinggang.setPosition(260, 260);
		spine_jinggang.setScale(1.3f);
		spine_jinggang.setFlipX(true);
		spine_jinggang.setAnimation(0, "animation", true);
		SpineActor spine_hudie = new SpineActor(MyUITools.roleInset[4]);
		spine_hudie.setPosition(450, 165);
		spine_hudie.setFlipX(true);
		spine_hudie.setAnimation(0, "animation", true);
		MyImage image_ciwei = new MyImage(
				MyAssetsTools.getRegion(MyUITools.petInset[2]), 450, 320,
				4);
		image_ciwei.setFlipXY(true, false);
		// The pet image waits 0.5 s, then bobs up 5 and back down forever, with each cycle taking
		// 1.5 s.
		Action action = Actions
				.sequence(
						Actions.delay(0.5f),
						Actions.repeat(
								RepeatAction.FOREVER,
								Actions.sequence(Actions.moveBy(0, 5, 0.7f,
										Interpolation.sine), Actions.moveBy(0,
										-5, 0.7f, Interpolation.sine), Actions
										.delay(0.1f))));
		image_ciwei.addAction(action);
		group_spine.addActor(spine_qiwa);
		group_spine.addActor(spine_hudie);
		group_spine.addActor(spine_jinggang);
		group_spine.addActor(image_ciwei);
		// The group starts at scale 0, 500 units up. It drops 520 in 0.15 s, then rises 20 in 0.15
		// s, for a net -500 that lands at y 0. Over the same 0.6 s it grows to full scale around
		// (310, 240).
		group_spine.setOrigin(310, 240);
		group_spine.setScale(0);
		group_spine.setPosition(0, 500);
		Action mo1 = Actions.moveBy(0, -520, 0.15f, Interpolation.sineOut);
		Action mo2 = Actions.moveBy(0, 20, 0.15f, Interpolation.sineIn);
		Action moAction = Actions.sequence(mo1, mo2);
		group_spine.addAction(Actions.parallel(moAction,
				Actions.scaleTo(1, 1, 0.6f, Interpolation.pow2Out)));
		group.addActor(group_spine);
	}

	/**
	 * Posts MyHit.hint to the render thread through postRunnable, so callers running on another
	 * thread can show a hint; the initKey input listener is one such caller. The hint appears on a
	 * later frame, not during the call.
	 */
	public static void hint(final String hintStr, final Color color,
			final float y) {
		Gdx.app.postRunnable(new Runnable() {
			public void run() {
				MyHit.hint(hintStr, color, y);
			}
		});
	}

	// Covers the screen and asks for an activation code; each valid, unused code grants its reward once.
	private void initKey() {
		// The 848x480 rectangle is touchable, so it swallows taps on the menu behind it while the
		// text prompt is open.
		mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyGamePlayData.mengBanColor);
		mengban.setTouchable(Touchable.enabled);
		GStage.addToLayer(GLayer.map, mengban);
		Gdx.input.getTextInput(new Input.TextInputListener() {
			public void input(String text) {
				// checkNum maps the text to a reward index, with a negative value meaning an
				// unknown code. An index already marked by isGiftGet shows a hint and grants
				// nothing.
				int group = GSecretUtil.checkNum(text);
				if (group < 0) {
					hint("激活码不正确", new Color(1, 1, 1, 1), 25);
					mengban.remove();
					mengban.clear();
				} else if (GSecretUtil.isGiftGet(group)) {
					hint("激活码已兑换", new Color(1, 1, 1, 1), 25);
					mengban.remove();
					mengban.clear();
				} else {
					if (group == 0) {
						MyData.gameData.addGold(5888);
						MyData.gameData.addItemShield(1);
						MyData.gameData.addItemDeathFly(1);
						MyData.gameData.addRoleFrag(50);
						hint("恭喜获得5888金币、护盾X1、终极冲刺X1、精魄X50",
								Color.WHITE, 25);
					} else if (group == 1) {
						MyGift.addDiamond20();
						hint("恭喜获得钻石X20", Color.WHITE, 25);
					} else if (group == 2) {
						MyData.gameData.addDiamond(65);
						hint("恭喜获得钻石X65", Color.WHITE, 25);
					} else if (group == 3) {
						MyData.gameData.addDiamond(180);
						hint("恭喜获得钻石X180", Color.WHITE, 25);
					} else if (group == 4) {
						MyGift.addCZLB();
						hint("恭喜获得钻石X200,金币X8888,护盾X10,体力X10,终极冲刺X10,生命接力X5,并获得新角色",
								Color.WHITE, 25);
					} else if (group == 5) {
						MyGift.addHHLB();
						hint("恭喜获得钻石X400,精魄X100 并获得新坐骑", Color.WHITE, 25);
					} else if (group == 6) {
						MyGift.addTYLB();
						hint("恭喜获得护盾X1,钻石X15,金币X1500", Color.WHITE, 25);
					} else if (group == 7) {
						MyGift.addXYLB();
						hint("恭喜获得钻石X150,金币X6888,护盾X5,终极冲刺X5,生命接力X2,并获得新秘宝",
								Color.WHITE, 25);
					} else if (group == 8) {
						MyData.gameData.addItemShield(1);
						MyData.gameData.addItemDeathFly(1);
						MyData.gameData.addDiamond(20);
						hint("恭喜获得护盾X1,终极冲刺X1,钻石20", Color.WHITE, 25);
					} else if (group == 9) {
						MyData.gameData.addItemDeathFly(1);
						MyData.gameData.addItemRelay(1);
						MyData.gameData.addDiamond(30);
						hint("恭喜获得终极冲刺X1,生命接力X1,钻石X30", Color.WHITE, 25);
					} else if (group == 10) {
						MyGift.addJGLB();
						hint("恭喜获得护盾X2,生命接力X1,终极冲刺X1,钻石X50", Color.WHITE, 25);
					} else if (group == 11) {
						MyGift.addGGLB();
						hint("恭喜获得钻石X200,金币X5000,护盾X5,终极冲刺X5,开局冲刺X10",
								Color.WHITE, 25);
					} else if (group == 12) {
						MyData.gameData.setBuyWeek(true);
						MyData.gameData.setWeekTime(15);
						hint("恭喜获得超值银卡", Color.WHITE, 25);
					} else if (group == 13) {
						MyData.gameData.setBuyMonth(true);
						MyData.gameData.setMonthTime(30);
						hint("恭喜获得超值金卡", Color.WHITE, 25);
					} else if (group == 14) {
						MyData.gameData.addRoleFrag(10);
						hint("恭喜获得精魄X10", Color.WHITE, 25);
					} else if (group == 15) {
						MyData.gameData.addRoleFrag(999);
						hint("恭喜获得精魄X999", Color.WHITE, 25);
					} else if (group == 16) {
						MyData.gameData.addDiamond(10000);
						hint("恭喜获得钻石X10000", Color.WHITE, 25);
					} else if (group == 17) {
						// Adds 20 to each of the first 30 fragment slots, so the fragment array
						// needs at least 30 entries.
						for (int i = 0; i < 30; i++) {
							MyData.gameData.getFragmentHave()[i] += 20;
						}
						hint("恭喜获得所有法宝碎片各20个", Color.WHITE, 25);
					} else if (group == 18) {
						MyData.gameData.addGold(9999);
						hint("恭喜获得金币X9999", Color.WHITE, 25);
					} else if (group == 19) {
						MyData.gameData.addGold(1888);
						MyData.gameData.addItemShield(1);
						MyData.gameData.addItemDeathFly(1);
						hint("恭喜获得金币X1888,护盾X1,终极冲刺X1", Color.WHITE, 25);
					} else if (group == 20) {
						MyData.gameData.addGold(2888);
						MyData.gameData.addItemShield(1);
						MyData.gameData.addItemRelay(1);
						hint("恭喜获得金币X2888,护盾X1,生命接力X1", Color.WHITE, 25);
					} else if (group == 21) {
						MyData.gameData.addGold(3888);
						MyData.gameData.addItemShield(2);
						MyData.gameData.addItemDeathFly(1);
						hint("恭喜获得金币X3888,护盾X2,终极冲刺X1", Color.WHITE, 25);
					} else if (group == 22) {
						MyData.gameData.addItemShield(20);
						MyData.gameData.addItemRelay(20);
						MyData.gameData.addItemDeathFly(20);
						MyData.gameData.addItemOpenFly(20);
						hint("恭喜获得护盾X20,生命接力X20,终极冲刺X20,开局冲刺X20", Color.WHITE,
								25);
					} else if (group == 23) {
						MyData.gameData.addDiamond(300);
						MyData.gameData.addGold(5000);
						hint("恭喜获得钻石X300,金币X5000", Color.WHITE, 25);
					} else if (group == 24) {
						MyData.gameData.addGold(999);
						MyData.gameData.addRoleFrag(100);
						hint("恭喜获得金币X999,精魄X100", Color.WHITE, 25);
					} else if (group == 25) {
						MyData.gameData.addDiamond(50);
						MyData.gameData.addRoleFrag(100);
						hint("恭喜获得钻石X50,精魄X100", Color.WHITE, 25);
					} else if (group == 26) {
						MyData.gameData.addGold(2000);
						// Grants the lowest magic id from 0 to 29 that is not yet owned and bumps
						// the magic count. If all 30 are owned, only the gold is added.
						for (int i = 0; i < 30; i++) {
							if (!MyData.gameData.getMagicHave().contains(i)) {
								MyData.gameData.getMagicHave().add(i);
								MyData.gameData.setMagicSize(MyData.gameData
										.getMagicSize() + 1);
								break;
							}
						}
						hint("恭喜获得2000金币,秘宝X1", Color.WHITE, 25);
					} else if (group == 27) {
						MyData.gameData.addDiamond(15);
						for (int i = 0; i < 30; i++) {
							if (!MyData.gameData.getMagicHave().contains(i)) {
								MyData.gameData.getMagicHave().add(i);
								MyData.gameData.setMagicSize(MyData.gameData
										.getMagicSize() + 1);
								break;
							}
						}
						hint("恭喜获得5钻石,秘宝X1", Color.WHITE, 25);
					} else if (group == 28) {
						MyData.gameData.addRoleFrag(50);
						MyData.gameData.addItemOpenFly(10);
						hint("恭喜获得精魄X50,开局冲刺X10", Color.WHITE, 25);
					} else if (group == 29) {
						MyData.gameData.addRoleFrag(50);
						MyData.gameData.addItemRelay(5);
						hint("恭喜获得获得精魄X50,生命接力X5", Color.WHITE, 25);
					} else if (group == 30) {
						MyData.gameData.addRoleFrag(50);
						MyData.gameData.addItemDeathFly(5);
						hint("恭喜获得精魄X50,究极冲刺X5", Color.WHITE, 25);
					} else if (group == 31) {
						MyData.gameData.addRoleFrag(50);
						MyData.gameData.addItemShield(10);
						hint("恭喜获得精魄X50,开局护盾X10", Color.WHITE, 25);
					}
					// Every outcome — invalid, already redeemed, granted and cancelled — removes
					// the blocker, so the menu becomes tappable again.
					mengban.remove();
					mengban.clear();
					// The code is marked as redeemed only after its reward is applied. writeRecord
					// then saves slot 0 with the new items.
					GSecretUtil.setGiftGet(group);
					GRecord.writeRecord(0, MyData.gameData);

				}
			}

			public void canceled() {
				mengban.remove();
				mengban.clear();
			}
		}, "激活码兑换", "", "请输入激活码");
	}

	/**
	 * Counts rankOpen entries equal to 1 and returns true only when that count is greater than
	 * rankID. For example, with 4 open levels, rankID 3 gives true; with exactly 3 open it gives
	 * false.
	 */
	private boolean isGeneralMapOpen(int rankID) {
		boolean result = true;
		int rankOpenNum = 0;
		int[] rankOpen = MyData.gameData.getRankOpen();
		for (int i = 0; i < rankOpen.length; i++) {
			if (rankOpen[i] == 1) {
				rankOpenNum += 1;

			}
		}
		if (rankOpenNum <= rankID) {
			result = false;
		}
		return result;
	}

	/**
	 * Plays the entry animations in reverse. Mode buttons move 250 right and shrink with the same
	 * staggered durations, the bottom row drops 480, and the characters slide 600 right while
	 * shrinking.
	 */
	private void exitAction(final GScreen nextScreen) {
		for (int i = 0; i < list_button.size(); i++) {
			MyImgButton button = list_button.get(i);
			button.addAction(Actions.moveBy(250, 0, i * 0.1f + 0.3f,
					Interpolation.swingIn));
			button.addAction(Actions.scaleTo(0, 0, i * 0.1f + 0.3f,
					Interpolation.swingIn));
		}
		// Relies on the name "back" given to the back button in initDialog.
		Actor actor = group.findActor("back");
		actor.addAction(Actions
				.moveBy(0, -480, 0.6f, Interpolation.pow5In));
		// These lookups are guarded by the same flags that initDialog used to create the buttons,
		// because findActor returns null for actors never added.
		if (GameSpecial.autoPop) {
			group.findActor("collectFont").addAction(
					Actions.moveBy(0, -480, 0.6f, Interpolation.pow5In));
			group.findActor("reward").addAction(
					Actions.moveBy(0, -480, 0.6f, Interpolation.pow5In));
			group.findActor("turntable").addAction(
					Actions.moveBy(0, -480, 0.6f, Interpolation.pow5In));
		}
		if (GameSpecial.isMoreGame) {
			group.findActor("moreGame").addAction(
					Actions.moveBy(0, -480, 0.6f, Interpolation.pow5In));
		}
		button_menu.addAction(Actions
				.moveBy(0, -480, 0.6f, Interpolation.pow5In));
		group_menu
				.addAction(Actions.moveBy(0, -480, 0.6f, Interpolation.pow5In));
		group_spine.addAction(Actions.moveBy(600, 0, 0.6f, Interpolation.swingIn));
		group_spine.addAction(Actions.scaleTo(0, 0, 0.6f, Interpolation.swingIn));
		Action action = Actions
				.moveBy(0, -480, 0.6f, Interpolation.pow5In);
		// The screen switch is chained after the title's 0.6 s drop. No other exit animation here
		// lasts longer than 0.6 s, so everything has left before setScreen runs.
		GSimpleAction action_turn = new GSimpleAction() {
			@Override
			public boolean act(float delta) {
				setScreen(nextScreen);
				return true;
			}
		};
		group.findActor("title").addAction(Actions.sequence(action, action_turn));
	}

	/**
	 * When isExit is set, exiting goes straight to payInter.exit. Otherwise it sets the static
	 * prompt text before asking the factory for dialog 2. It then names the dialog "promptDialog"
	 * so exitAction(boolean) can tell a prompt is already open.
	 */
	public void exitAction(GScreen nextScreen, GSimpleAction action) {
		System.err.println(GameSpecial.isExit + "=============");
		if (GameSpecial.isExit) {
			GMain.payInter.exit();
		} else {
			MyPromptDialog.text = "是否退出游戏?";
			MyPromptDialog dialog = (MyPromptDialog) MyDialogFactory
					.getInstance().getDialog(2);
			dialog.setName("promptDialog");
			group.addActor(dialog);
		}

	}

	/**
	 * Opens the quit prompt only when no prompt is showing, teaching is finished and sign-in is
	 * not active. The back key gets one try per load: the first back press sees backNum 0 and
	 * opens the prompt, then later back presses are ignored until init resets backNum. Calls with
	 * isBack false skip that limit.
	 */
	@Override
	public void exitAction(boolean isBack) {
		if (group.findActor("promptDialog") == null
				&& MyUITools.isTeachFinished
				&& (backNum < 1 || !isBack)
				&& !MySignInDialog.isSignin) {
			exitAction(null, null);
			if (isBack) {
				backNum++;
			}

		}
	}

	class Gift {
		MyReward.reward rewardType;
		int rewardNum;

		public MyReward.reward getRewardType() {
			return rewardType;
		}

		public void setRewardType(MyReward.reward rewardType) {
			this.rewardType = rewardType;
		}

		public int getRewardNum() {
			return rewardNum;
		}

		public void setRewardNum(int rewardNum) {
			this.rewardNum = rewardNum;
		}

		public Gift() {

		}

		public Gift(MyReward.reward rewardType, int rewardNum) {
			this.rewardType = rewardType;
			this.rewardNum = rewardNum;
		}
	}

	/**
	 * Routes taps to buttons by comparing the target actor's name against fixed strings, and
	 * ignores unnamed actors.
	 */
	class MyInputListener extends InputListener {

		public MyInputListener() {
			super();
		}

		/**
		 * Returning true claims the touch. libGDX delivers touchUp only to listeners that handled
		 * touchDown, so without this no tap would be seen.
		 */
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {
			return true;
		}

		public void touchUp(InputEvent event, float x, float y, int pointer,
				int button) {
			// The target is the deepest actor under the touch. A tap is ignored if that actor has
			// no name or the pointer index is above 1.
			Actor tempActor = event.getTarget();
			String name = tempActor.getName();

			if (name == null) {
				return;
			} else if (pointer > 1) {
				return;
			} else {
				// Flips isShowMenu, then scales group_menu to 1 or 0 and turns the menu button 180
				// degrees the matching way, both over 0.2 s.
				if (name.equals("menu")) {
					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
					isShowMenu = !isShowMenu;
					if (isShowMenu) {
						group_menu.addAction(Actions.scaleTo(1, 1, 0.2f));
						button_menu.addAction(Actions.rotateBy(-180, 0.2f));

					} else {
						group_menu.addAction(Actions.scaleTo(0, 0, 0.2f));
						button_menu.addAction(Actions.rotateBy(180, 0.2f));

					}
					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				} else if (name.equals("back")) {
					exitAction(null, null);
					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				} else if (name.equals("help")) {
					group.addActor(MyDialogFactory.getInstance().getDialog(0));
					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				} else if (name.equals("key")) {
					initKey();
					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				} else if (name.equals("set")) {
					group.addActor(MyDialogFactory.getInstance().getDialog(6));
					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				} else if (name.equals("customer")) {
					// The static origin is set before the factory builds dialog 23, so the dialog
					// opens from the customer button's position.
					MyCustomerDialog.originX = 574;
					MyCustomerDialog.originY = 440;
					group.addActor(MyDialogFactory.getInstance().getDialog(23));
					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				} else if (name.equals("announcement")) {
					group.addActor(MyDialogFactory.getInstance().getDialog(5));
					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				} else if (name.equals("normal")) {
					// Each mode sets the static mode type, map type and MyDisplayScreen.screenID
					// (0, 1 or 2) before a new MyDisplayScreen is created. exitAction then
					// animates out and switches to it.
					MyGamePlayData.modeType = MyConstant.ModeType.GourdLegend;
					MyGamePlayData.mapType = MyConstant.MapType.ground;
					MyDisplayScreen.screenID = 0;
					exitAction(new MyDisplayScreen());
					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				} else if (name.equals("inferno")) {
					// A locked mode shows an unlock hint and stays on this screen; the button
					// sound plays either way.
					if (isGeneralMapOpen(3)) {
						MyGamePlayData.modeType = MyConstant.ModeType.inferno;
						MyGamePlayData.mapType = MyConstant.MapType.ground;
						MyDisplayScreen.screenID = 1;
						exitAction(new MyDisplayScreen());
					} else {
						MyHit.hint("葫芦传说解锁第3关后解锁", Color.WHITE, 25);
					}

					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				} else if (name.equals("endless")) {
					if (isGeneralMapOpen(5)) {
						MyGamePlayData.modeType = MyConstant.ModeType.endLess;
						MyGamePlayData.mapType = MyConstant.MapType.ground;
						MyDisplayScreen.screenID = 2;
						exitAction(new MyDisplayScreen());
					} else {
						MyHit.hint("葫芦传说解锁第5关后解锁", Color.WHITE, 25);
					}

					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				} else if (name.equals("pk")) {

					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);

				} else if (name.equals("moreGame")) {
					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
					GMain.payInter.moreGame();
				} else if (name.equals(("collectFont"))) {
					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
					group.addActor(new ShuJiaFont());
				} else if (name.equals(("reward"))) {
					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
					group.addActor(new ChongZhi());
				} else if (name.equals(("turntable"))) {
					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
					group.addActor(new Turntable());
				}
			}
		}
	}
}
