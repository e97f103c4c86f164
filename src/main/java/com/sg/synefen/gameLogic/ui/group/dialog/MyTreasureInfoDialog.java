/*
 * Builds a pop-in panel that shows one treasure, which is picked through the static magicID before
 * init runs. init creates group, and getGroup fills it: a full-screen tinted rectangle goes onto
 * this dialog, while the background, title, frame, captions and the two buttons go into group.
 * getMagic is called between the static art and the buttons, so the treasure details sit above the
 * art and below the buttons. group starts at scale 0 and grows to 1 over 0.3 s. A touch-up on the
 * actors named "sure" or "cancel" shrinks group back to 0 and then calls free.
 */
package com.sg.synefen.gameLogic.ui.group.dialog;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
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
import com.sg.synefen.gameLogic.data.game.MyMagic;
import com.sg.synefen.gameLogic.ui.group.MyGroup;
import com.sg.synefen.gameLogic.ui.utils.MyDialog;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

//显示宝物信息
public class MyTreasureInfoDialog extends MyGroup implements MyDialog {

	/**
	 * Static and shared by every instance, so setMagicID must run before init, because getGroup
	 * reads it while init is building the dialog.
	 */
	public static int magicID;
	private Group group;
	private String imageName;
	// 宝物等级
	private int levelImageId;
	/**
	 * Skill ids taken from the treasure; each one is used as a key into MyData.roleSkillData.
	 */
	private int[] magicSkills;
	// 宝物专属角色
	private int roleBelong;

	public static void setMagicID(int magicID) {
		MyTreasureInfoDialog.magicID = magicID;
	}

	@Override
	public void init() {
		me = this;
		group = new Group();
		// getGroup fills the group created on the previous line and returns it, so group must be
		// assigned before this call.
		this.addActor(getGroup());
		// Attached to the dialog itself so touches on any child bubble up to it.
		this.addListener(new MyInputListener());
	}

	@Override
	public void exit() {

	}

	@Override
	public Group getGroup() {

		// 背景
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, GStage.WIDTH, GStage.HEIGHT);
		mengban.setColor(MyGamePlayData.mengBanColor);
		MyImage image_background = new MyImage(
				MyAssetsTools.getRegion(PAK_ASSETS.IMG_GONGGAO001), 424, 210, 4);
		
		MyImage image_title = new MyImage(
				MyAssetsTools.getRegion(PAK_ASSETS.IMG_FABAO21), 424, 95, 4);
		MyImage image_frame = new MyImage(
				MyAssetsTools.getRegion(PAK_ASSETS.IMG_FABAO13), 320, 220, 4);
		MyImage image_point = new MyImage(
				MyAssetsTools.getRegion(PAK_ASSETS.IMG_FABAO8), 460, 200, 4);
		Label label_treasuretitle = new Label(MyUITools.treasureTitle,
				new Label.LabelStyle(MyAssets.font, MyUITools.color_text));
		label_treasuretitle.setFontScale(1.1f);
		label_treasuretitle.setPosition(475, 190);
		MyImgButton button_sure = new MyImgButton(
				MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON21), 424, 345, "sure", 4);
		MyImgButton button_cancel = new MyImgButton(
				MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON10), 645, 110, "cancel", 4);

		// The tint goes on this dialog rather than on group, so the scale animation leaves it at
		// full screen size.
		this.addActor(mengban);
		group.addActor(image_background);
		group.addActor(image_title);
		group.addActor(image_frame);
		group.addActor(image_point);
		group.addActor(label_treasuretitle);
		// Actors draw in the order they are added, so calling this here puts the treasure details
		// over the frame and keeps the buttons on top.
		getMagic(magicID);
		group.addActor(button_cancel);
		group.addActor(button_sure);

		// 设置缩放动画效果
		group.setScale(0);
		// The scale-in grows from this point rather than from group's bottom-left corner.
		group.setOrigin(424, 240);
		group.addAction(Actions.scaleTo(1, 1, 0.3f, Interpolation.swingOut));

		return group;
	}

	/**
	 * Looks up the treasure by id and adds its icon, level badge, name, skill lines and owner
	 * block to group. A level outside 0-2 leaves x at 0 and levelImageId at its previous value.
	 */
	public void getMagic(int magicID) {

		MyMagic tempMagic = MyMagic.magicData.get(magicID);

		// The region is looked up by file name, so an image name "abc" becomes "abc.png".
		imageName = tempMagic.getImgName() + ".png";
		MyImage image_magic = new MyImage(MyAssetsTools.getRegion(imageName), 317, 220,
				4);
		float x = 0;
		// Each level has its own badge and x position: level 0 uses x=350, level 1 uses 340 and
		// level 2 uses 335.
		switch (tempMagic.getLevel()) {

		case 0:
			levelImageId = PAK_ASSETS.IMG_FABAO18;
			x = 350;
			break;
		case 1:
			levelImageId = PAK_ASSETS.IMG_FABAO19;
			x = 340;
			break;
		case 2:
			levelImageId = PAK_ASSETS.IMG_FABAO20;
			x = 335;
			break;
		}
		MyImage image_level = new MyImage(MyAssetsTools.getRegion(levelImageId), x, 255,
				4);
		// Centring the origin makes the 0.7 scale shrink the badge around its middle.
		image_level.setOrigin(image_level.getWidth() / 2,
				image_level.getHeight() / 2);
		image_level.setScale(0.7f);
		// 判断宝物是否为某角色的宝物
		switch (tempMagic.getBelongRoleID()) {

		case -1:
			roleBelong = -1;
			break;
		case 0:
			roleBelong = 0;
			break;
		case 1:
			roleBelong = 1;
			break;
		case 2:
			roleBelong = 2;
			break;
		case 3:
			roleBelong = 3;
			break;
		case 4:
			roleBelong = 4;
			break;
		}
		Label label_treasureName = new Label(tempMagic.getName(),
				new Label.LabelStyle(MyAssets.font, MyUITools.color_text1));
		label_treasureName.setFontScale(1.2f);
		label_treasureName.setPosition(475, 160);
		magicSkills = tempMagic.getSkill();
		// 显示宝物技能
		for (int i = 0; i < magicSkills.length; i++) {

			Label label = new Label(MyData.roleSkillData
					.get(magicSkills[i]).getInfo(), new Label.LabelStyle(
					MyAssets.font, MyUITools.color_text));
			label.setWrap(true);
			label.setAlignment(Align.topLeft);
			label.setWidth(195);
			// Each skill line sits 25 px lower than the one before, at y = 225 + 25*i, so the
			// third skill (i=2) lands at y=275.
			label.setPosition(475, i * 25 + 225);
			group.addActor(label);
		}
		// 判断宝物是否有专属人物
		group.addActor(image_magic);
		// roleBelong serves both as the index into MyUITools.roleBelong for the portrait and as
		// the key for the owner name below.
		if (roleBelong != -1) {
			MyImage image_role = new MyImage(
					MyAssetsTools.getRegion(MyUITools.roleBelong[roleBelong]),
					367, 178, 4);
			group.addActor(image_role);
			MyImage image_point = new MyImage(
					MyAssetsTools.getRegion(PAK_ASSETS.IMG_FABAO8), 460, 290, 4);
			group.addActor(image_point);
			String name = null;
			switch (roleBelong) {

			case 0:
				name = "七娃";
				break;
			case 1:
				name = "蝎子大王";
				break;
			case 2:
				name = "金蛇夫人";
				break;
			case 3:
				name = "葫芦金刚";
				break;
			case 4:
				name = "蝴蝶妹妹";
				break;
			}
			Label label_belong = new Label("专属人物: " + name, new Label.LabelStyle(
					MyAssets.font, MyUITools.color_text));
			label_belong.setPosition(475, 280);
			group.addActor(label_belong);
			Label label_describ = new Label("秘宝属性翻倍", new Label.LabelStyle(
					MyAssets.font, MyUITools.color_text));
			label_describ.setPosition(475, 302);
			group.addActor(label_describ);

		}
		// Added last so the level badge and the name draw over the treasure icon.
		group.addActor(image_level);
		group.addActor(label_treasureName);
	}

	class MyInputListener extends InputListener {

		@Override
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {

			// Returning true is what makes scene2d send the matching touchUp to this listener.
			return true;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer,
				int button) {

			Actor tempActor = event.getTarget();
			String name = tempActor.getName();
			// Unnamed actors such as the background art are ignored, as are touches from pointers
			// above 1.
			if (name == null || pointer > 1) {
				return;
			}
			System.out.println(name);
			boolean isSure = false;
			// Both buttons close the same way. Sure plays SOUND_U_BUTTOM and cancel SOUND_U_CANCEL.
			if (name.equals("sure")) {
				isSure = true;
				if (isSure) {
					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				} else {
					GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);
				}
				// The dialog shrinks to nothing over 0.3 s, and only then does the sequence run
				// the next action.
				Action action = Actions.scaleTo(0, 0, 0.30f,
						Interpolation.swingIn);
				GSimpleAction action1 = new GSimpleAction() {

					@Override
					public boolean act(float delta) {

						// Runs only after the shrink finishes, because both actions are chained in
						// one sequence.
						MyTreasureInfoDialog.this.free();
						return true;
					}
				};
				group.addAction(Actions.sequence(action, action1));
			} else if (name.equals("cancel")) {
				if (isSure) {
					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				} else {
					GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);
				}
				Action action = Actions.scaleTo(0, 0, 0.30f,
						Interpolation.swingIn);
				GSimpleAction action1 = new GSimpleAction() {

					@Override
					public boolean act(float delta) {

						MyTreasureInfoDialog.this.free();
						return true;
					}
				};
				group.addAction(Actions.sequence(action, action1));
			}
		}
	}
}
