/*
 * Runs the pre-game screen, which shows a background, a dialog fetched from the dialog factory and
 * a menu bar inside one group on the map layer. A single listener on that group handles every
 * touch, using the name of the touched child: it starts a run, opens shop or upgrade screens, or
 * goes back. The screen keeps its place in the shared `MyUITools.list_screen` history. It pushes
 * its ID in `init` and pops it in `exitAction(boolean)` before sliding the dialog out and
 * returning to the previous entry.
 */
package com.sg.synefen.gameLogic.ui.screen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.actor.MyImage;
import com.sg.synefen.core.assets.GAssetsManager;
import com.sg.synefen.core.assets.GRes;
import com.sg.synefen.core.assets.MyAssetsTools;
import com.sg.synefen.core.assets.PAK_ASSETS;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.data.game.MyGamePlayData;
import com.sg.synefen.gameLogic.message.GameSpecial;
import com.sg.synefen.gameLogic.ui.group.MyGift;
import com.sg.synefen.gameLogic.ui.group.MyHit;
import com.sg.synefen.gameLogic.ui.group.MyMenuBar;
import com.sg.synefen.gameLogic.ui.group.dialog.MyGamePrepareDialog;
import com.sg.synefen.gameLogic.ui.group.dialog.MyShopDialog;
import com.sg.synefen.gameLogic.ui.utils.MyDialogFactory;
import com.sg.synefen.gameLogic.ui.utils.MyScreen;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

public class MyGamePrepareScreen extends GScreen implements MyScreen {

	private Group group;

	@Override
	public void init() {
		// Reset on every init so the single-exit guard in `exitAction(boolean)` starts fresh for
		// this instance.
		backNum = 0;
		group = new Group();

		// One listener on the parent group receives touches that bubble up from all named
		// children, so buttons need no listeners of their own.
		group.addListener(new MyInputListener());

		// Add order is draw order: the background goes at the bottom, then the dialog, then the
		// menu bar on top.
		initBackGround();
		initDialog();
		initMenuBar();

		GStage.addToLayer(GLayer.map, group);
		// 界面进栈
		MyUITools.screenCurrentID = MyUITools.ScreenID.MyGamePrepare;
		// Push only when the top of the history is not already this screen, so returning here does
		// not stack duplicates; the history is assumed to be non-empty.
		if (MyUITools.list_screen.get(MyUITools.list_screen.size() - 1) != MyUITools.screenCurrentID) {
			MyUITools.list_screen.add(MyUITools.screenCurrentID);
		}
		// -----界面教学
		if (!MyData.teach.isPlayGame()) {
			// Only the first unfinished tutorial step in this chain is shown, each with its own
			// target coordinates.
			MyData.teach.teach(582, 422);
		} else if (!MyData.teach.isXslb()) {
			MyData.teach.teach(579, 360);
		} else if (!MyData.teach.isPlayFisrtRank()) {
			MyData.teach.teach(670, 358);
		}
	}

	@Override
	public void initBackGround() {
		MyImage image_background = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BG), //开始界面2
				0, 0, 0);
		group.addActor(image_background);
	}

	@Override
	public void initMenuBar() {

		MyMenuBar menuBar = new MyMenuBar() {
		};

		// `exitAction` finds the menu bar by this name.
		menuBar.setName("menuBar");
		group.addActor(menuBar);
	}

	@Override
	public void initDialog() {
		MyGamePrepareDialog gamePrepareDialog = (MyGamePrepareDialog) MyDialogFactory.getInstance().getDialog(14);
		// `exitAction` looks this name up to attach the slide-out animation.
		gamePrepareDialog.setName("gamePrepareDialog");
		group.addActor(gamePrepareDialog);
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

	public void exitAction(final GScreen nextScreen, GSimpleAction action1) {// 退出动画
		// Slides the dialog up by 480 over 0.3 s. In the sequence below, the screen switch or back
		// action runs only after the slide finishes.
		Action action = Actions.moveBy(0, 480, 0.3f, Interpolation.pow5In);
		GSimpleAction action_turn;
		if (action1 == null) {
			action_turn = new GSimpleAction() {
				@Override
				public boolean act(float delta) {
					setScreen(nextScreen);
					return true;
				}
			};
		} else {
			action_turn = action1;
		}
		group.findActor("gamePrepareDialog").addAction(Actions.sequence(action, action_turn));

		MyMenuBar menuBar = (MyMenuBar) group.findActor("menuBar");
		// The menu bar plays its own exit animation at the same time as the dialog slide.
		menuBar.exitAction();
	}

	class MyInputListener extends InputListener {// 输入监听

		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			return true;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			Actor tempActor = event.getTarget();
			String name = tempActor.getName();
			// Untitled actors are ignored, and so are touches from pointers above index 1.
			if (name == null || pointer > 1)
				return;
			System.out.println(name);
			if (name.equals("back")) {// 退出界面
				exitAction(false);
			} else if (name.equals("start")) {// 开始游戏

				// With power below 1 the run is refused; the hint and sound play and no screen
				// change happens.
				if (MyData.gameData.getPower() < 1) {
					MyHit.hint("体力不足", Color.WHITE, 75);
					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
					return;
				}

				if (GameSpecial.autoPop && MyGamePlayData.generalModeRankID > 2) {
					// The gift popup's buttons (`giftCancel`, `giftX`, `giftBuyczlb`) are handled
					// below and all lead to `toRank`, so the run starts after the popup closes
					// either way.
					group.addActor(MyGift.getInstance().getGift(MyGift.gift.czlb));
				} else {
					toRank();
				}

			} else if (name.equals("power")) {
				// `positionID` must be set before the shop screen is built. Power opens the shop
				// at 3, gold at 1, diamond at 2 and the shop button at 0.
				MyShopDialog.positionID = 3;
				setScreen(new MyShopScreen());
			} else if (name.equals("gold")) {
				MyShopDialog.positionID = 1;
				setScreen(new MyShopScreen());
			} else if (name.equals("diamond")) {
				MyShopDialog.positionID = 2;
				setScreen(new MyShopScreen());
			} else if (name.equals("shop")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				MyShopDialog.positionID = 0;
				setScreen(new MyShopScreen());
			} else if (name.equals("mission")) {
				setScreen(new MyTaskScreen());
			} else if (name.equals("role")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				setScreen(new MyRoleScreen());
			} else if (name.equals("pet")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				setScreen(new MyPetScreen());
			} else if (name.equals("mount")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				setScreen(new MyMountScreen());
			} else if (name.equals("treasure")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				setScreen(new MyTreasureScreen());
			} else if (name.equals("magic")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				setScreen(new MyMagicScreen());
			} else if (name.equals("giftCancel") || name.equals("giftX") || name.equals("giftBuyczlb")) {
				toRank();
			}

			super.touchUp(event, x, y, pointer, button);
		}
	}

	private void toRank() {// 开始游戏
		// Spine assets for the role insets are released before the loading screen is built.
		unload();
		// A power point is deducted only once the play-game tutorial step is marked done.
		if (MyData.teach.isPlayGame()) {
			MyData.gameData.addPowers(-1);
		}
		setScreen(new MyloadingScreen());
	}

	private void unload() {
		for (int i = 0; i < MyUITools.roleInset.length; i++) {
			// Unload only skeletons whose `.json` is currently loaded.
			if (GAssetsManager.isLoaded(GRes.getSpinePath(MyUITools.roleInset[i]) + ".json")) {
				GAssetsManager.unloadSpine(MyUITools.roleInset[i]);
			}
		}
	}

	@Override
	public void exitAction(boolean isBack) {
		// A second back press, by the key or the back button, during the exit animation is ignored.
		if (backNum >= 1)
			return;
		// Pops this screen's own entry and then returns to the new top. For example, the history
		// `[A, MyGamePrepare]` becomes `[A]` and `goBack` targets A after the slide.
		MyUITools.list_screen.remove(MyUITools.list_screen.size() - 1);
		GSimpleAction action = new GSimpleAction() {
			@Override
			public boolean act(float delta) {
				MyUITools.goBack(MyGamePrepareScreen.this, MyUITools.list_screen.get(MyUITools.list_screen.size() - 1));
				return true;
			}
		};
		exitAction(null, action);
		backNum++;
	}
}
