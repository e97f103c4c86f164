/*
 * Shows a pause overlay only while play is not already paused. init pauses play, builds a
 * full-screen dimming layer with a panel and three named buttons, and puts the dialog on the UI
 * layer. A single listener on the dialog acts on touch release by reading the touched actor's
 * name. Resuming frees the dialog and sets play back to running; returning to the main screen
 * stacks a prompt dialog over the panel.
 */
package com.sg.synefen.gameLogic.ui.group.dialog;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.sg.synefen.core.actor.GShapeSprite;
import com.sg.synefen.core.actor.MyImage;
import com.sg.synefen.core.actor.MyImgButton;
import com.sg.synefen.core.assets.MyAssetsTools;
import com.sg.synefen.core.assets.PAK_ASSETS;
import com.sg.synefen.core.tools.MyUItools;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.data.game.MyConstant;
import com.sg.synefen.gameLogic.data.game.MyGamePlayData;
import com.sg.synefen.gameLogic.playScene.MyFail;
import com.sg.synefen.gameLogic.ui.group.MyGroup;
import com.sg.synefen.gameLogic.ui.utils.MyDialog;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

public class MyPauseDialog extends MyGroup implements MyDialog {
	private Group group;
	@Override
	public void init() {
		// The guard means a second init while paused adds nothing, so overlays never stack.
		if (!MyFail.isPause) {// 游戏未暂停
			MyFail.setPause();// 暂停
			// group must exist before getGroup runs, because getGroup adds every actor to it.
			group = new Group();
			this.addActor(getGroup());
			// The listener sits on the dialog itself, so touches on any child bubble up to it and
			// are told apart by the target actor's name.
			this.addListener(new MyInputListener());
			GStage.addToLayer(GLayer.ui, this);
		}
	}

	@Override
	public void exit() {
	}

	@Override
	public Group getGroup() {
		GShapeSprite mengban = new GShapeSprite();
		// The dimming rectangle covers the whole stage and gets no name, so touches on it reach
		// touchUp but match no branch.
		mengban.createRectangle(true, 0, 0, GStage.WIDTH, GStage.HEIGHT);
		mengban.setColor(MyGamePlayData.mengBanColor);
		MyImage image_background = new MyImage(
				MyAssetsTools.getRegion(PAK_ASSETS.IMG_GONGGAO001), 424, 210, 4);
		MyImage image_title = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PUBLIC2), 424, 95,
				4);
		MyImgButton button_chaozhilb = new MyImgButton(
				MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON41), 424, 175,
				"chaozhilb", 4);
		MyImgButton button_resumeGame = new MyImgButton(
				MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON42), 424, 245,
				"resumeGame", 4);
		MyImgButton button_returnMain = new MyImgButton(
				MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON43), 424, 315,
				"returnMain", 4);
		group.addActor(mengban);
		group.addActor(image_background);
		group.addActor(image_title);
		group.addActor(button_chaozhilb);
		group.addActor(button_resumeGame);
		group.addActor(button_returnMain);
		return group;
	}
	
	class MyInputListener extends InputListener {

		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer,
				int button) {
			// Returning true claims the touch so that touchUp is delivered for the same pointer.
			return true;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer,
				int button) {
			Actor tempActor = event.getTarget();
			String name = tempActor.getName();
			// Only pointers 0 and 1 are handled, and unnamed actors are ignored.
			if (name != null && pointer <=1) {
				System.out.println(tempActor.getName());
				if (name.equals("chaozhilb")) {// 超值礼包
				} else if (name.equals("resumeGame")) {// 回到游戏
					MyPauseDialog.this.free();
					MyGamePlayData.playStatus = MyConstant.GamePlayStatus.ST_RUN;
					MyUItools.setALLRun();
				} else if (name.equals("returnMain")) {// 返回主界面
					// The static prompt text is set before the prompt is built, and the prompt is
					// added last to group so it draws above the buttons.
					MyPromptDialog.text = MyUITools.gameReturnMain;
					MyPromptDialog myprompt = new MyPromptDialog();
					group.addActor(myprompt);
				} else if (name.equals("yes")) {

				}
			}
		}
		
	}

}
