/*
 * Shows a two-panel dialog where the player picks one of eight head images and a name, then saves
 * both to the game data. getGroup builds a full-stage mask and group_dialog. group_dialog's upper
 * panel holds the head grid and a confirm button, and its lower panel, 480 units further along y,
 * holds the chosen head, the name and the final confirm. One listener on the dialog acts on the
 * touched actor's name: digit names set headId and move the frame, "sure" slides to the lower
 * panel, "head" slides back, "name"/"name1" replace the name, and "sure1" saves and closes. headId
 * and label_Name carry the choice between these steps.
 */
package com.sg.synefen.gameLogic.ui.group.dialog;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.actor.GGroupEx;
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

/**
 * 头像选择界面
 */
public class MyHeadChoiceDialog extends MyGroup implements MyDialog {

	/**
	 * Holds both panels; the slide actions move this group while the mask stays in place.
	 */
	private GGroupEx group_dialog;
	private MyImage image_frame;
	/**
	 * Copy of the chosen head on the lower panel, rebuilt on each "sure" and removed after sliding
	 * back via "head".
	 */
	private MyImgButton button_head;
	/**
	 * Created on the first "sure" and replaced on each name tap; its text is what "sure1" saves.
	 */
	private Label label_Name;
	private MyImgButton button_name;
	private MyImgButton button_sure;
	private MyImgButton button_sure1;
	/**
	 * Starts at 0, which matches the frame's initial spot at (260, 175), so confirming without a
	 * tap picks head 0.
	 */
	private int headId;

	@Override
	public void init() {
		MyUITools.isTeachFinished = false;
		addActor(getGroup());
		addListener(new MyInputListener());
	}

	@Override
	public void exit() {

	}

	@Override
	public Group getGroup() {
		Group group = new Group();
		group_dialog = new GGroupEx();

		// Full-stage rectangle in the mask colour, added to the outer group so it is not moved by
		// the slides of group_dialog.
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, GStage.WIDTH, GStage.HEIGHT);
		mengban.setColor(MyGamePlayData.mengBanColor);

		MyImage image_title = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HEAD1),
				424, 95, 4);
		MyImage image_title1 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HEAD0),
				424, 575, 4);
		MyImage image_headHint = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HEAD2),
				424, 725, 4);
		MyImage image_background = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GONGGAO001),
				424, 210, 4);
		MyImage image_background1 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GONGGAO001),
				424, 690, 4);
		image_frame = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HEAD4),
				260, 175, 4);
		MyImage image_frame1 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HEAD4),
				424, 655, 4);
		button_sure = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON21),
				424, 365, "sure", 4);
		button_sure1 = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON21),
				424, 845, "sure1", 4);
		// Shares y 775 with the name label, so a tap on either the button or the label replaces
		// the name.
		button_name = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HEAD3),
				424, 775, "name", 4);

		group.addActor(mengban);
		group_dialog.addActor(image_background);
		group_dialog.addActor(image_background1);
		group_dialog.addActor(image_title);
		group_dialog.addActor(image_title1);
		group_dialog.addActor(image_frame);
		group_dialog.addActor(image_frame1);
		group_dialog.addActor(button_sure);
		group_dialog.addActor(button_sure1);
		group_dialog.addActor(image_headHint);
		group_dialog.addActor(button_name);

		// two rows of four head choices
		for (int i = 0; i < 4; i++) {
			// Columns sit 110 apart from x 260, so i = 3 gives 3*110+260 = 590; the backing image
			// is added before its button so the button draws on top.
			group_dialog.addActor(new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_TREASUREHUNT7),
					(i) * 110 + 260,
					175, 4));
			group_dialog.addActor(new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_TREASUREHUNT7),
					(i) * 110 + 260,
					285, 4));
			// Button names "0" to "7" are the headRoleID indices that the listener parses back
			// into headId; the bottom row uses i + 4.
			group_dialog.addActor(new MyImgButton(
					MyAssetsTools.getRegion(MyUITools.headRoleID[i]),
					i * 110 + 260,
					175, "" + i, 4));
			group_dialog.addActor(new MyImgButton(
					MyAssetsTools.getRegion(MyUITools.headRoleID[i + 4]),
					i * 110 + 260,
					285, "" + (i + 4), 4));
		}

		group.addActor(group_dialog);

		return group;
	}

	class MyInputListener extends InputListener {// 事件监听器

		@Override
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {
			// Returning true claims the touch, which libGDX needs before it delivers touchUp to
			// this listener.
			return true;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer,
				int button) {
			Actor tempActor = event.getTarget();
			String name = tempActor.getName();
			if (name == null)
				return;
			// Only pointers 0 and 1 are handled; further fingers are ignored.
			if (pointer > 1) {
				return;
			}
			System.out.println(name);

			if (name.equals("head")) {
				// Shifts the dialog by +480, undoing the -480 from "sure", and only after the
				// slide drops button_head.
				Action action1 = Actions.moveBy(0, 480,
						0.3f);
				Action action2 = GSimpleAction
						.simpleAction(new GSimpleAction.GActInterface() {

							@Override
							public boolean run(float delta, Actor actor) {
								group_dialog.removeActor(button_head);
								return true;
							}
						});

				Action action = Actions.sequence(action1, action2);
				group_dialog.addAction(action);
			} else if (name.equals("0") || name.equals("1")
					|| name.equals("2") || name.equals("3")
					|| name.equals("4") || name.equals("5")
					|| name.equals("6") || name.equals("7")) {
				// Row and column come back from the index: headId 6 is past 3, so column 6 - 4 = 2
				// and row y 285, giving x = 2*110+260 = 480.
				headId = Integer.parseInt(name);
				image_frame.setPosition((headId > 3 ? (headId - 4) : headId)
						* 110 + 260, headId > 3 ? 285
						: 175);
			} else if (name.equals("sure")) {
				// Placed at (424, 655), the same spot as image_frame1, so the chosen head sits in
				// the lower panel's frame.
				button_head = new MyImgButton(
						MyAssetsTools.getRegion(MyUITools.headRoleID[headId]),
						424, 655, "head", 4);
				// Created only on the first confirm, so a name replaced before sliding back is
				// kept when "sure" is pressed again.
				if (label_Name == null) {
					label_Name = new Label(MyUITools.getMyName(),
							new Label.LabelStyle(MyAssets.font, MyUITools.color_text));
					label_Name.setName("name1");
					// Centred on x 424 by subtracting half of its measured width.
					label_Name.setPosition(424
							- label_Name.getWidth() / 2, 775);
					group_dialog.addActor(label_Name);
				}
				// Moves by -480 in y over 0.3 s, so the lower panel lands where the upper one was:
				// the title at 575 ends at 575 - 480 = 95.
				group_dialog.addAction(Actions.moveBy(0,
						-480, 0.3f));
				// Backing image for button_head, added before it so the head draws on top.
				group_dialog.addActor(new MyImage(MyAssetsTools
						.getRegion(PAK_ASSETS.IMG_TREASUREHUNT7), 424,
						655, 4));
				group_dialog.addActor(button_head);

			} else if (name.equals("sure1")) {

				// Reads label_Name, so this step needs "sure" to have run first and created the
				// label.
				MyHeadChoiceDialog.this.free();
				MyData.gameData.setPlayerHeadId(headId);
				MyData.gameData.setPlayerName(label_Name.getText().toString());
				System.out.println(headId
						+ "::::"
						+ label_Name.getText().toString());
				// Written after the head and name are set, so the record with index 0 carries
				// both.
				GRecord.writeRecord(0, MyData.gameData);
				// The tutorial step runs only when teach reports that the game has not been
				// played.
				if (!MyData.teach.isPlayGame()) {
					GSound.playSound(PAK_ASSETS.SOUND_DIE_TEACH_2);
					MyData.teach.teach(696, 59);
				}

			} else if (name.equals("name") || name.equals("name1")) {
				// The old label is removed before its replacement is added, so one "name1" label
				// stays in the dialog.
				group_dialog.removeActor(label_Name);
				label_Name = new Label(MyUITools.getMyName(), new Label.LabelStyle(
						MyAssets.font, MyUITools.color_text));
				label_Name.setName("name1");
				label_Name.setPosition(
						424 - label_Name.getWidth() / 2, 775);
				group_dialog.addActor(label_Name);
			}
		}
	}
}
