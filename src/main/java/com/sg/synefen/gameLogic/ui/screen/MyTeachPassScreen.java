/*
 * Shows a background and two image buttons, again and pass, in one group on the map layer. A
 * listener on the button group prints the name of any named touch target on pointer 0 or 1 and
 * takes no other action. The menu bar, dialog and run hooks are empty, and exitAction only counts
 * back exits.
 */
package com.sg.synefen.gameLogic.ui.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.sg.synefen.core.actor.MyImage;
import com.sg.synefen.core.actor.MyImgButton;
import com.sg.synefen.core.assets.MyAssetsTools;
import com.sg.synefen.core.assets.PAK_ASSETS;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.ui.utils.MyScreen;

public class MyTeachPassScreen extends GScreen implements MyScreen {

	private Group group;

	/**
	 * 初始化屏幕
	 */
	public void init() {
		// Resets the back-exit counter for this showing.
		backNum = 0;
		group = new Group();
		initBackGround();
		initPanel();
		initButton();
		GStage.addToLayer(GLayer.map, group);
	}

	/**
	 * 初始化背景
	 */
	public void initBackGround() {
		MyImage image_background = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BG), 0, 0, 0);
		group.addActor(image_background);
	}
	
	/**
	 * 初始化面板
	 */
	private void initPanel() {
		// The panel group is added to the root with no children.
		Group group_panel = new Group();

		//设置面板
		group.addActor(group_panel);
	}
	
	/**
	 * 初始化按钮
	 */
	private void initButton() {
		Group group_button = new Group();

		// The buttons sit at x 290 and 555 on y 435, and their names "again" and "pass" are what
		// the listener reads.
		MyImgButton button_again = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON28), 290, 435, "again", 4);
		MyImgButton button_pass = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON27), 555, 435, "pass", 4);

		group_button.addActor(button_again);
		group_button.addActor(button_pass);
		// The listener sits on the button group rather than the root, so only touches on the two
		// buttons reach it.
		group_button.addListener(new MyInputListener());
		group.addActor(group_button);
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
	 * 初始化菜单栏
	 */
	public void initMenuBar() {
		
	}

	/**
	 * 初始化弹框
	 */
	public void initDialog() {
		
	}

	/**
	 * 退出动画
	 */
	public void exitAction(boolean isBack) {
		// The first back call raises backNum from 0 to 1, and later back calls fail the test.
		// Calls with isBack false pass it but change nothing.
		if (backNum < 1 || isBack == false) {
			if (isBack) backNum++;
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
			if(name!=null && pointer<=1){
				System.out.println(name);
			}
		}
	}
}
