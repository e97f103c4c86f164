/*
 * Shows the fragment screen: a background, the fragment dialog made by the dialog factory, and a
 * menu bar. It pushes its id onto the shared MyUITools.list_screen history. Leaving slides the
 * dialog up and then either switches to a given screen or runs a custom action; the back path pops
 * its history entry and returns to the screen now on top. A touch listener routes taps by actor
 * name to back, the shop tabs or the task screen.
 */
package com.sg.synefen.gameLogic.ui.screen;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.actor.MyImage;
import com.sg.synefen.core.assets.MyAssetsTools;
import com.sg.synefen.core.assets.PAK_ASSETS;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.ui.group.MyMenuBar;
import com.sg.synefen.gameLogic.ui.group.dialog.MyFragmentDialog;
import com.sg.synefen.gameLogic.ui.group.dialog.MyShopDialog;
import com.sg.synefen.gameLogic.ui.utils.MyDialogFactory;
import com.sg.synefen.gameLogic.ui.utils.MyScreen;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

/**
 * 碎片界面。
 */
public class MyFragmentScreen extends GScreen implements MyScreen {

	private Group group;

	@Override
	public void init() {
		backNum = 0;

		group = new Group();

		group.addListener(new MyInputListener());

		initBackGround();
		initDialog();
		initMenuBar();

		GStage.addToLayer(GLayer.map, group);
		MyUITools.screenCurrentID = MyUITools.ScreenID.MyFragment;
		// Expects list_screen to be non-empty. The id is pushed only when it is not already on
		// top, so returning here does not stack duplicates.
		if (MyUITools.list_screen.get(MyUITools.list_screen.size() - 1) != MyUITools.screenCurrentID) {
			MyUITools.list_screen.add(MyUITools.screenCurrentID);
		}
		if(!MyData.teach.isHintBillOpen())
		{
			// Starts the teaching hint at this point whenever the hint bill is not open.
			MyData.teach.teach(652, 402);
		}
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
	public void initBackGround() {
		MyImage image_background = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BG), 0, 0, 0);
		group.addActor(image_background);
	}

	@Override
	public void initMenuBar() {
		MyMenuBar menuBar = new MyMenuBar() {
			
		};
		menuBar.setName("menuBar");
		group.addActor(menuBar);
	}

	@Override
	public void initDialog() {
		// The cast relies on the factory returning a MyFragmentDialog for id 18.
		MyFragmentDialog fragmentDialog = (MyFragmentDialog) (MyDialogFactory.getInstance().getDialog(18));
		fragmentDialog.setName("fragmentDialog");
		group.addActor(fragmentDialog);
	}

	/**
	 * 退出动作，退出本界面，进入下一个界面。
	 * 
	 * @param nextScreen
	 *            下一个界面对象
	 */
	public void exitAction(final GScreen nextScreen, final GSimpleAction action1) {
		// Slides the dialog 480 units up, since scene2d y grows upward, over 0.3 s.
		Action action = Actions.moveBy(0, 480, 0.3f, Interpolation.pow5Out);// 在固定时间内移动一段距离
		GSimpleAction action_turn;
		// With no custom action, the default one switches to nextScreen; when action1 is given,
		// nextScreen is ignored.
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
		// action_turn runs only after the slide ends, while the menu bar starts its own exit at
		// the same time.
		group.findActor("fragmentDialog").addAction(Actions.sequence(action, action_turn));
		MyMenuBar menuBar = (MyMenuBar) group.findActor("menuBar");
		menuBar.exitAction();
	}

	@Override
	public void exitAction(boolean isBack) {
		// The back key and the back button act once per instance between them.
		if (backNum < 1) {
			// This screen's own entry is removed first, so goBack later reads the previous screen
			// from the top of the list.
			MyUITools.list_screen.remove(MyUITools.list_screen.size() - 1);
			System.out.println();
			GSimpleAction action = new GSimpleAction() {

				@Override
				public boolean act(float delta) {
					MyUITools.goBack(MyFragmentScreen.this,
							MyUITools.list_screen.get(MyUITools.list_screen.size() - 1));
					return true;
				}
			};
			exitAction(null, action);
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
			// Unnamed actors and pointers above 1 are ignored.
			if (name == null || pointer > 1)
				return;
			System.out.println(MyUITools.list_screen.get(MyUITools.list_screen.size() - 1)
					+ "uuuuuuuuuu");
			if (name.equals("back"))// 退出动作
			{
				exitAction(false);
			} else if (name.equals("power")) {
				// positionID 3, 1 and 2 select the shop position for power, gold and diamond.
				// These exits leave list_screen and backNum unchanged.
				MyShopDialog.positionID = 3;
				exitAction(new MyShopScreen(), null);
			} else if (name.equals("gold")) {
				MyShopDialog.positionID = 1;
				exitAction(new MyShopScreen(), null);
			} else if (name.equals("diamond")) {
				MyShopDialog.positionID = 2;
				exitAction(new MyShopScreen(), null);
			} else if (name.equals("mission"))
				exitAction(new MyTaskScreen(), null);
		}
	}
}
