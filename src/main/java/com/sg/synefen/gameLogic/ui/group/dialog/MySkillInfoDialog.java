/*
 * Shows a popup with one role skill's icon and description. The caller sets the static skillID
 * through setSkillID before init. init creates the group, then getGroup adds a dimming overlay
 * directly to the dialog and fills the group, with getSkill reading the image and text for that id
 * from MyData.roleSkillData. The group pops in by scaling from 0 to 1 around 424,240. "sure" and
 * "cancel" both scale the group back to 0 and then free the dialog, and differ only in the sound
 * played.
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
import com.sg.synefen.gameLogic.ui.group.MyGroup;
import com.sg.synefen.gameLogic.ui.utils.MyDialog;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

//技能信息
public class MySkillInfoDialog extends MyGroup implements MyDialog
{

	/**
	 * Static, so it must be set before init; getGroup passes it to getSkill.
	 */
	public static int skillID;
	private Group group;
	public static void setSkillID(int skillID)
	{
		MySkillInfoDialog.skillID = skillID;
	}

	@Override
	public void init()
	{

		// 组
		group = new Group();
		addActor(getGroup());
		// Attached to the dialog itself, so taps on the overlay and on every group child bubble up
		// to it.
		addListener(new MyInputListener());
	}

	@Override
	public void exit()
	{

	}

	@Override
	public Group getGroup()
	{
		// The overlay covers the whole stage and is added to the dialog, not to the group, so it
		// stays full size while the group scales.
		GShapeSprite mengban = new GShapeSprite();
			mengban.createRectangle(true, 0, 0,
					GStage.WIDTH,
					GStage.HEIGHT);
			mengban.setOrigin(424,
					240);
			mengban.setColor(MyGamePlayData.mengBanColor);
			// 背景
			MyImage image_background = new MyImage(
					MyAssetsTools.getRegion(PAK_ASSETS.IMG_GONGGAO001), 424, 210,
					4);
			// 标题
			MyImage image_title = new MyImage(
					MyAssetsTools.getRegion(PAK_ASSETS.IMG_FABAO21), 424, 95, 4);
			// 点
			MyImage image_point = new MyImage(
					MyAssetsTools.getRegion(PAK_ASSETS.IMG_FABAO8), 430, 185, 4);
			// 标题文字
			Label label_treasuretitle = new Label("技能属性",
					new Label.LabelStyle(MyAssets.font,
							MyUITools.color_text));
			label_treasuretitle.setFontScale(1.1f);
			label_treasuretitle.setPosition(440,
					175);
			// 确认
			MyImgButton button_sure = new MyImgButton(
					MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON21), 424, 345, "sure",4);
			// 取消
			MyImgButton button_cancel = new MyImgButton(
					MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON10), 645, 110, "cancel",4);
			// 加入组
			addActor(mengban);
			group.addActor(image_background);
			group.addActor(image_title);
			group.addActor(image_point);
			group.addActor(label_treasuretitle);
			// Called before the buttons are added, so the buttons draw above the skill icon and
			// description.
			getSkill(skillID);
			group.addActor(button_cancel);
			group.addActor(button_sure);
			// 弹出动作
			group.setScale(0);
			group.setOrigin(424,
					240);
			group.addAction(Actions.scaleTo(1, 1, 0.3f, Interpolation.swingOut));
		return group;

	}
	
	public void getSkill(int skillID)
	{
		System.out.println(skillID+"skillid"+MyData.roleSkillData.get(skillID).getImgName()+".png"
				+"========"+MyData.gameData.getRoleAdvance()[MyRoleDiaog.roleID]);
		// The region name is the skill's image name with ".png" appended, and the icon is placed
		// at 310,215.
		MyImage image_skill = new MyImage(
				MyAssetsTools.getRegion(MyData.roleSkillData.get(skillID).getImgName()+".png"), 310, 215,
				4);
		// 技能描述
		Label label_skill = new Label(MyData.roleSkillData.get(skillID).getInfo(),
				new Label.LabelStyle(MyAssets.font,
						MyUITools.color_text3));
		// The text wraps at 180 units wide, starting top-left at 440,210, to the right of the
		// icon.
		label_skill.setAlignment(Align.topLeft);
		label_skill.setWrap(true);
		label_skill.setWidth(180);
		label_skill.setPosition(440,210);
		group.addActor(image_skill);
		group.addActor(label_skill);
	}

	/**
	 * 内部类输入监听
	 * 
	 * 
	 */
	class MyInputListener extends InputListener
	{
		@Override
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button)
		{
			return true;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer,
				int button)
		{
			Actor tempActor = event.getTarget();
			String name = tempActor.getName();
			// Unnamed actors and pointers above 1 are ignored, as in the other dialogs.
			if (name == null || pointer > 1)
			{
				return;
			}
			// 输出点击的按钮名字
			System.out.println(name);
			// isSure picks the confirm sound SOUND_U_BUTTOM over the cancel sound SOUND_U_CANCEL.
			boolean isSure = false;
			if (name.equals("sure"))
			{
				isSure = true;
				Action action = Actions.scaleTo(0, 0, 0.3f,
						Interpolation.swingIn);
				// free runs only after the scale-out finishes, because both actions are queued in
				// one sequence.
				GSimpleAction action1 = new GSimpleAction()
				{
					@Override
					public boolean act(float delta)
					{
						MySkillInfoDialog.this.free();
						return true;
					}
				};
				group.addAction(Actions.sequence(action, action1));
				if (isSure)
				{
					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				} else
				{
					GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);
				}
			} else if (name.equals("cancel"))
			{
				Action action = Actions.scaleTo(0, 0, 0.3f,
						Interpolation.swingIn);
				GSimpleAction action1 = new GSimpleAction()
				{
					@Override
					public boolean act(float delta)
					{
						MySkillInfoDialog.this.free();
						return true;
					}
				};
				group.addAction(Actions.sequence(action, action1));
				// In this branch isSure keeps its initial false, so the cancel sound plays.
				if (isSure)
				{
					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				} else
				{
					GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);
				}
			}

		}
	}

}
