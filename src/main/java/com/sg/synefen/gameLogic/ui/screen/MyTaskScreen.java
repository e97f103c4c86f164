/*
 * Builds the task screen from a background, a task dialog and a menu bar inside one group on the
 * map layer, and records the screen in the shared history list. Touches on any named actor reach
 * the group listener. Back unwinds the history and returns to the previous screen, while power,
 * gold and diamond set the shop's position and leave for the shop. Every exit slides the task
 * dialog up before running the turn action, while the menu bar plays its own exit. The dialog and
 * menu bar are found by name, so the names set in initDialog and initMenuBar must match those read
 * in exitAction.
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
import com.sg.synefen.gameLogic.ui.group.MyMenuBar;
import com.sg.synefen.gameLogic.ui.group.dialog.MyShopDialog;
import com.sg.synefen.gameLogic.ui.group.dialog.MyTaskDialog;
import com.sg.synefen.gameLogic.ui.utils.MyDialogFactory;
import com.sg.synefen.gameLogic.ui.utils.MyScreen;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

public class MyTaskScreen extends GScreen implements MyScreen {

	/**
	 * Root of everything this screen shows; created in init, which must run before the other
	 * methods, and detached and cleared in dispose.
	 */
	private Group group;

	/**
	 * 初始化屏幕
	 */
	public void init() {
		// Resets the guard that lets a back exit run once for this showing.
		backNum = 0;
		group = new Group();
		// Touch events bubble up to the listener on the root group, so touches on any descendant
		// reach it, and touchUp tells them apart by the target's name.
		group.addListener(new MyInputListener());
		// Children draw in the order they are added, so the background sits under the dialog and
		// the menu bar draws on top.
		initBackGround();
		initDialog();
		initMenuBar();
		GStage.addToLayer(GLayer.map, group);
		MyUITools.screenCurrentID = MyUITools.ScreenID.MyTask;
		
		// Appends this screen only when it is not already the newest entry, so [Cover, MyTask]
		// stays as it is instead of gaining a second MyTask.
		if(MyUITools.list_screen.get(MyUITools.list_screen.size()-1) != MyUITools.screenCurrentID)
			MyUITools.list_screen.add(MyUITools.screenCurrentID);
	}
	
	/**
	 * 运行
	 */
	public void run() {
		
	}

	/**
	 * 销毁
	 */
	public void dispose() {
		group.remove();
		group.clear();
		GStage.clearAllLayers();
	}

	/**
	 * 初始化背景
	 */
	public void initBackGround() {
		MyImage image_background = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BG), 0, 0, 0);
		group.addActor(image_background);
	}

	/**
	 * 初始化菜单栏
	 */
	public void initMenuBar() {
		MyMenuBar menuBar = new MyMenuBar() {};
		menuBar.setName("menuBar");
		group.addActor(menuBar);
	}

	/**
	 * 初始化弹框
	 */
	public void initDialog() {
		MyTaskDialog taskDialog = (MyTaskDialog) MyDialogFactory.getInstance().getDialog(11);
		taskDialog.setName("taskDialog");
		group.addActor(taskDialog);
	}

	/**
	 * 切换屏幕退出动画
	 * @param nextScreen
	 * @param turnAction
	 */
	public void exitAction(final GScreen nextScreen, GSimpleAction turnAction) {

		GSimpleAction action_turn;
		// Slides the dialog 480 up over 0.3 seconds; the sequence below makes the turn action wait
		// until the slide ends.
		Action action = Actions.moveBy(0, 480, 0.3f, Interpolation.pow5In);
		// With no turn action the default switches straight to nextScreen; when one is given,
		// nextScreen is not used.
		if (turnAction == null) {
			action_turn = new GSimpleAction() {
				@Override
				public boolean act(float delta) {
					setScreen(nextScreen);
					return true;
				}
			};
		} else {
			action_turn = turnAction;
		}
		group.findActor("taskDialog").addAction(Actions.sequence(action, action_turn));
		MyMenuBar menuBar = (MyMenuBar) group.findActor("menuBar");
		menuBar.exitAction();
	}

	/**
	 * 退出动画
	 */
	public void exitAction(boolean isBack) {
		// A back exit, by the key or the back button, runs once per init, because backNum is reset
		// there.
		if (backNum < 1) {
			// This drops MyTask and everything after it. Example: [A, B, MyTask, C] gives
			// lastKept 1, so indices 3 and 2 go and [A, B] is left.
			int lastKept=MyUITools.list_screen.indexOf(MyUITools.ScreenID.MyTask)-1;
			for(int i=MyUITools.list_screen.size()-1;i > lastKept;i--){
				System.out.println(i+"--");
				MyUITools.list_screen.remove(i);
			}
			
			GSimpleAction action = new GSimpleAction() {
				@Override
				public boolean act(float delta) {
					// After the trim above, the list tail is the screen that came before MyTask,
					// so goBack receives that screen as its target.
					MyUITools.goBack(MyTaskScreen.this, MyUITools.list_screen.get(MyUITools.list_screen.size()-1));
					return true;
				}
			};
			exitAction(null, action);
			backNum++;
		}
	}
	
	/**
	 * 输入监听
	 */
	class MyInputListener extends InputListener {
		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			
			return true;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			
			Actor tempActor = event.getTarget();
			String name = tempActor.getName();
			// Only pointers 0 and 1 count, and targets without a name are ignored.
			if(name!=null && pointer<=1){
				if(name.equals("back")){
					exitAction(false);
				}else if(name.equals("power")){
					// The shop's static positionID is set before leaving, as power 3, gold 1 and
					// diamond 2.
					MyShopDialog.positionID=3;
					exitAction(new MyShopScreen(), null);
				}else if(name.equals("gold")){
					MyShopDialog.positionID=1;
					exitAction(new MyShopScreen(), null);
				}else if(name.equals("diamond")){
					MyShopDialog.positionID=2;
					exitAction(new MyShopScreen(), null);
				}
				super.touchUp(event, x, y, pointer, button);
			}
		}
		
	}
}
