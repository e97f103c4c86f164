/*
 * Screen for week-card and month-card rewards. init resets backNum, builds group (background, menu
 * bar, two cards that slide in with particles, and the claim buttons), adds it to the map layer
 * and pushes this screen's id onto MyUITools.list_screen unless it is already on top. Each
 * button's name holds its state: "week"/"month" when not bought, "weekGet"/"monthGet" when the
 * reward can be claimed, and "weekGot"/"monthGot" once it has been claimed. The touch listener
 * branches on those names, and buyVIPSilver and buyVIPGold rename a button from outside this
 * screen. exitAction slides the cards out and fades the buttons before switching screen.
 */
package com.sg.synefen.gameLogic.ui.screen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.actor.GEffectGroup;
import com.sg.synefen.core.actor.MyImage;
import com.sg.synefen.core.assets.MyAssetsTools;
import com.sg.synefen.core.assets.MyParticleTools;
import com.sg.synefen.core.assets.PAK_ASSETS;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.data.record.GRecord;
import com.sg.synefen.gameLogic.ui.group.MyHit;
import com.sg.synefen.gameLogic.ui.group.MyMenuBar;
import com.sg.synefen.gameLogic.ui.group.dialog.MyShopDialog;
import com.sg.synefen.gameLogic.ui.group.dialog.MySureDialog;
import com.sg.synefen.gameLogic.ui.utils.MyScreen;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

//周卡、月卡领取界面
public class MyCornucopiaScreen extends GScreen implements MyScreen {

	private Group group;
	/**
	 * Static so that the static buyVIPSilver and buyVIPGold can reach it. It therefore outlives a
	 * screen instance, which is why initButton reuses and empties it.
	 */
	static Group group_button;
	private GParticleSprite particle_week;
	private GParticleSprite particle_month;

	@Override
	public void init() {
		// exitAction only acts while backNum is below 1. Resetting here allows one exit per
		// visit.
		backNum=0;
		group = new Group();
		initBackGround();
		initMenuBar();
		initPanel();
		initButton();
		group.addListener(new MyInputListener());
		GStage.addToLayer(GLayer.map, group);
		MyUITools.screenCurrentID = MyUITools.ScreenID.MyCornucopia;
		// get(size - 1) requires list_screen to hold at least one id at this point.
		if (MyUITools.list_screen.get(MyUITools.list_screen.size() - 1) != MyUITools.screenCurrentID) {
			MyUITools.list_screen.add(MyUITools.screenCurrentID);
		}
	}


	@Override
	public void initBackGround() {

		MyImage image_background = new MyImage(
				MyAssetsTools.getRegion(PAK_ASSETS.IMG_BG), 0, 0, 0);
		group.addActor(image_background);
	}

	@Override
	public void initMenuBar() {
		MyMenuBar menuBar = new MyMenuBar() {
		};
		// exitAction finds the menu bar by this name.
		menuBar.setName("menuBar");
		group.addActor(menuBar);
	}

	// 初始化周卡和月卡
	private void initPanel() {

		Group group_panel = new Group();
		GEffectGroup effect = new GEffectGroup();
		// The cards start off screen at x=-295 and x=1125; the 500 px moves below bring them to
		// 205 and 625.
		MyImage image_week = new MyImage(
				MyAssetsTools.getRegion(PAK_ASSETS.IMG_LICAI2), -295, 245, 4);
		image_week.setName("imageWeek");
		MyImage image_month = new MyImage(
				MyAssetsTools.getRegion(PAK_ASSETS.IMG_LICAI3), 1125, 229, 4);
		image_month.setName("imageMonth");
		image_week.addAction(Actions.moveBy(500, 0, 0.3f,
				Interpolation.bounceOut));
		image_month.addAction(Actions.moveBy(-500, 0, 0.3f,
				Interpolation.bounceOut));
		group_panel.addActor(image_week);
		group_panel.addActor(image_month);
		// Particles start at the cards' initial positions and get the same moves, so they travel
		// with the cards.
		particle_week = MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_JUBAOPEN_ZHOUKA).create(
				image_week.getX(), image_week.getY(), effect);
		particle_month = MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_JUBAOPEN_YUEKA).create(
				image_month.getX(), image_month.getY(), effect);
		particle_week.addAction(Actions.moveBy(500, 0, 0.3f,
				Interpolation.bounceOut));
		particle_month.addAction(Actions.moveBy(-500, 0, 0.3f,
				Interpolation.bounceOut));
		group_panel.addActor(effect);
		group.addActor(group_panel);
	}

	// 初始化领取按钮
	private void initButton() {

		if (group_button == null) {
			group_button = new Group();
		} else {
			// Detached from the old screen's group and emptied before being filled again for this
			// visit.
			group_button.remove();
			group_button.clear();
		}
		MyImage button_week;
		MyImage button_month;
		// The week button gets one of three looks and names: not bought ("week"), bought and
		// unclaimed ("weekGet"), or claimed ("weekGot"). The month button below follows the same
		// pattern.
		if (MyData.gameData.isBuyWeek()) {
			if (MyData.gameData.isWeekGet()) {
				button_week = new MyImage(
						MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON55), 201, 426, "weekGot",
						4);
			} else {
				button_week = new MyImage(
						MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON54), 201, 426, "weekGet",
						4);
			}
		} else {
			button_week = new MyImage(
					MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON22), 201, 426, "week", 4);
		}
		if (MyData.gameData.isBuyMonth()) {
			if (MyData.gameData.isMonthGet()) {
				button_month = new MyImage(
						MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON55), 620, 426, "monthGot",
						4);
			} else {
				button_month = new MyImage(
						MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON54), 620, 426, "monthGet",
						4);
			}
		} else {
			button_month = new MyImage(
					MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON23), 620, 426, "month",
					4);
		}
		// Enabled so these images can be touch targets and their names can reach the listener.
		button_week.setTouchable(Touchable.enabled);
		button_month.setTouchable(Touchable.enabled);
		group_button.addActor(button_week);
		group_button.addActor(button_month);
		MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_LVUP_BUTTON02).create(button_week.getX(), button_week.getY(), group_button);
		MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_LVUP_BUTTON02).create(button_month.getX(), button_month.getY(), group_button);
		// The buttons start fully transparent and fade in over 0.3 s.
		group_button.setColor(1, 1, 1, 0);
		group_button.addAction(Actions.alpha(1, 0.3f, Interpolation.pow5In));
		group_button.setName("buttonGroup");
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

	/**
	 * When action1 is null the default action switches to nextScreen; otherwise action1 runs and
	 * nextScreen is ignored. Both cases run only after the buttons have faded out. Requires that
	 * initPanel and initButton have run, since the actors are looked up by name.
	 */
	public void exitAction(final GScreen nextScreen, GSimpleAction action1) {

		Action action = Actions.alpha(0, 0.3f, Interpolation.pow5In);
		GSimpleAction action_turn;
		if (action1 == null) {
			action_turn = new GSimpleAction() {
				
				@Override
				public boolean act(float delta) {

					MyCornucopiaScreen.this.setScreen(nextScreen);
					return true;
				}
			};
		}else {
			action_turn = action1;
		}

		// These moves reverse the entry slides, so the cards return to their starting x of -295
		// and 1125.
		group.findActor("imageWeek").addAction(Actions.moveBy(-500, 0, 0.3f,
				Interpolation.pow5In));
		group.findActor("imageMonth").addAction(Actions.moveBy(500, 0, 0.3f,
				Interpolation.pow5In));
		particle_week.addAction(Actions.moveBy(-500, 0, 0.3f, Interpolation.pow5In));
		particle_month.addAction(Actions.moveBy(500, 0, 0.3f, Interpolation.pow5In));
		group.findActor("buttonGroup").addAction(Actions.sequence(action, action_turn));
		MyMenuBar menuBar = (MyMenuBar) group.findActor("menuBar");
		menuBar.exitAction();
	}

	public static void buyVIPSilver() {

		// Expects a button still named "week", which exists only if the card was not bought when
		// initButton ran.
		MyImage imgButton = (MyImage) group_button.findActor("week");
		imgButton.setTextureRegion(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON54));
		imgButton.setName("weekGet");

	}

	public static void buyVIPGold() {

		MyImage imgButton = (MyImage) group_button.findActor("month");
		imgButton.setTextureRegion(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON54));
		imgButton.setName("monthGet");

	}

	@Override
	public void initDialog() {

	}

	@Override
	public void exitAction(boolean isBack) {

		// The back key and the back button exit only once between them. The current id is popped
		// first.
		if(backNum<1){
			// The top id is popped first, so the id that is on top afterwards is the screen to
			// return to.
			MyUITools.list_screen.remove(MyUITools.list_screen.size() - 1);
			GSimpleAction action = new GSimpleAction() {

				@Override
				public boolean act(float delta) {

					// Runs after the fade-out and reads the top of the stack at that moment.
					MyUITools.goBack(MyCornucopiaScreen.this, MyUITools.list_screen.get(MyUITools.list_screen.size() - 1));
					return true;
				}
			};
			exitAction(null, action);
			backNum++;
		}
	
	}

	class MyInputListener extends InputListener {

		@Override
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {

			return true;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer,
				int button) {

			Actor tempActor = event.getTarget();
			String name = tempActor.getName();
			if (name == null || pointer > 1) {
				return;
			}
			System.out.println(name);
			if (name.equals("week")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				// lbid is a static field set before the dialog is built: 5 for the week card and 6
				// for the month card.
				MySureDialog.lbid = 5;
				group.addActor(new MySureDialog());
			} else if (name.equals("weekGot")) {

			} else if (name.equals("weekGet")) {
				// Claiming sets the flag, adds 58 diamonds, 588 gold and 2 role fragments, and
				// renames the button so a second tap lands in the empty "weekGot" branch. The game
				// data is then written to record 0.
				GSound.playSound(PAK_ASSETS.SOUND_U_GETPET);
				MyImage imgButton = (MyImage) tempActor;
				imgButton.setTextureRegion(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON55));
				imgButton.setName("weekGot");
				MyData.gameData.setWeekGet(true);
				MyData.gameData.addDiamonds(58);
				MyData.gameData.addGolds(588);
				MyData.gameData.addRoleFrags(2);
				GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
				MyHit.hint("恭喜你成功领取钻石*58,金币*588,精魄*2", new Color(Color.WHITE), 75);
				GRecord.writeRecord(0, MyData.gameData);

			} else if (name.equals("month")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				MySureDialog.lbid = 6;
				group.addActor(new MySureDialog());
			} else if (name.equals("monthGot")) {

			} else if (name.equals("monthGet")) {
				// Same flow as the week claim, but with 100 diamonds, 1888 gold and 5 role
				// fragments.
				GSound.playSound(PAK_ASSETS.SOUND_U_GETPET);
				MyImage imgButton = (MyImage) tempActor;
				imgButton.setTextureRegion(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON55));
				imgButton.setName("monthGot");
				MyData.gameData.setMonthGet(true);
				MyData.gameData.addDiamonds(100);
				MyData.gameData.addGolds(1888);
				MyData.gameData.addRoleFrags(5);
				GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
				MyHit.hint("恭喜你成功领取钻石*100,金币*1888,精魄*5",
						new Color(Color.WHITE), 75);
				GRecord.writeRecord(0, MyData.gameData);
			}else if (name.equals("back")) {
				exitAction(false);
			} else if (name.equals("mission")) {
				exitAction(new MyTaskScreen(), null);
			} else if (name.equals("power")) {
				// positionID is set before leaving for the shop: power uses 3, gold 1 and diamond
				// 2.
				MyShopDialog.positionID = 3;
				exitAction(new MyShopScreen(), null);
			} else if (name.equals("gold")) {
				MyShopDialog.positionID = 1;
				exitAction(new MyShopScreen(), null);
			} else if (name.equals("diamond")) {
				MyShopDialog.positionID = 2;
				exitAction(new MyShopScreen(), null);
			}
		}
	}
}
