/*
 * Shows a modal confirmation prompt: a full-screen tinted overlay plus a panel with the static
 * text, a yes button, a no button and a cancel button, which pops in by scaling from zero. The
 * static text must be set before init runs, because getGroup reads it when it builds the label.
 * One listener on the dialog reacts to touch-up on the named buttons. On the cover screen, yes
 * saves the game record and quits the app. Everywhere else, any of the three buttons shrinks the
 * panel and then frees the dialog.
 */
package com.sg.synefen.gameLogic.ui.group.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.actor.GShapeSprite;
import com.sg.synefen.core.actor.MyImage;
import com.sg.synefen.core.actor.MyImgButton;
import com.sg.synefen.core.assets.MyAssets;
import com.sg.synefen.core.assets.MyAssetsTools;
import com.sg.synefen.core.assets.PAK_ASSETS;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.data.game.MyGamePlayData;
import com.sg.synefen.gameLogic.data.record.GRecord;
import com.sg.synefen.gameLogic.ui.group.MyGroup;
import com.sg.synefen.gameLogic.ui.utils.MyDialog;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

public class MyPromptDialog extends MyGroup implements MyDialog {
	public static String text;
	public static int starNum, rankId;
	public static boolean isMapClock;
	private Group group;
	private Label label_text;

	@Override
	public void init() {
		group = new Group();
		addActor(getGroup());
		// The listener sits on the dialog itself, so touches on any child button bubble up to it
		// and are told apart by actor name.
		addListener(new MyInputListener());
		// 动画
		group.setScale(0);
		// Scaling pivots about (424, 240), so the panel grows out of and shrinks into that point
		// and not the group's corner.
		group.setOrigin(424, 240);
		group.addAction(Actions.scaleTo(1, 1, 0.3f, Interpolation.swingOut));
	}

	@Override
	public void exit() {
	}

	@Override
	public Group getGroup() {
		// The overlay is added straight to the dialog, not to the scaled group, so it covers the
		// screen at once and is not animated.
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, GStage.WIDTH, GStage.HEIGHT);
		mengban.setColor(MyGamePlayData.mengBanColor);
		MyImage image_background = new MyImage(
				MyAssetsTools.getRegion(PAK_ASSETS.IMG_GONGGAO001), 424, 210,
				4);
		MyImage image_title = new MyImage(
				MyAssetsTools.getRegion(PAK_ASSETS.IMG_PUBLIC0), 424, 95,
				4);
		label_text = new Label(text, new Label.LabelStyle(MyAssets.font,
				MyUITools.color_text));
		label_text.setWrap(true);
		if (label_text.getWidth() > 200)
			label_text.setWidth(355);
		// The x is taken from the width at this moment: a label 300 wide is first widened to 355
		// and placed at 424 - 177.5 = 246.5, centred on 424.
		label_text.setPosition(424 - label_text.getWidth() / 2, 195);
		label_text.setWidth(355);
		MyImgButton button_no = new MyImgButton(
				MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON35), 325, 330,
				"promptno", 4);
		MyImgButton button_yes = new MyImgButton(
				MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON34), 540, 330,
				"promptyes", 4);
		MyImgButton button_cancel = new MyImgButton(
				MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON10), 645, 110,
				"promptcancel", 4);
		button_cancel.setPosition(645, 110);
		addActor(mengban);
		group.addActor(image_background);
		group.addActor(image_title);
		group.addActor(button_cancel);
		group.addActor(button_no);
		group.addActor(button_yes);
		group.addActor(label_text);
		return group;
	}

	class MyInputListener extends InputListener {
		@Override
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {

			// Returning true claims the touch; without it scene2d would not deliver the matching
			// touchUp.
			return true;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer,
				int button) {

			Actor tempActor = event.getTarget();
			String name = tempActor.getName();
			if (name != null) {
				// Only the first two touch pointers (0 and 1) are acted on.
				if (pointer <= 1) {
					System.out.println(name);
					if (name.equals("promptyes")) {
						// 如果是启动界面的话
						if (MyUITools.screenCurrentID == MyUITools.ScreenID.MyCover) {
							// The game data is written to record slot 0 before exit, so progress
							// is kept when the app closes.
							GRecord.writeRecord(0, MyData.gameData);
							Gdx.app.exit();
							System.exit(0);
						} else {
							Action action = Actions.scaleTo(0, 0, 0.3f,
									Interpolation.swingIn);
							GSimpleAction action1 = new GSimpleAction() {

								@Override
								public boolean act(float delta) {

									MyPromptDialog.this.free();
									return true;
								}
							};
							// Sequencing makes free run only after the 0.3-second shrink has
							// finished, so the panel is not removed mid-animation.
							group.addAction(Actions.sequence(action, action1));
						}
						GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
					} else if (name.equals("promptno")
							|| name.equals("promptcancel")) {
						Action action = Actions.scaleTo(0, 0, 0.3f,
								Interpolation.swingIn);
						GSimpleAction action1 = new GSimpleAction() {

							@Override
							public boolean act(float delta) {
								MyPromptDialog.this.free();
								return true;
							}
						};
						group.addAction(Actions.sequence(action, action1));
						GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);
					}
				}
			}
		}
	}
}
