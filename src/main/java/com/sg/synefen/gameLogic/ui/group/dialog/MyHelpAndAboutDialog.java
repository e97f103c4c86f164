/*
 * Shows a help/about dialog with two tabs over a full-stage mask, popping in and out by scaling.
 * init creates the shared group and getGroup fills it with the background, title, tab images, a
 * cancel button and two content groups. init then starts a 0.3 s scale-up from zero around (424,
 * 240). A listener on the dialog acts on the tapped actor's name. "ghelp" and "about" swap the
 * textures of the title and both tabs and show one content group; "cancel" shrinks the group and
 * frees the dialog once the shrink ends.
 */
package com.sg.synefen.gameLogic.ui.group.dialog;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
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
import com.sg.synefen.gameLogic.data.game.MyGamePlayData;
import com.sg.synefen.gameLogic.ui.group.MyGroup;
import com.sg.synefen.gameLogic.ui.utils.MyDialog;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

/**
 * 游戏帮助及关于游戏
 */
public class MyHelpAndAboutDialog extends MyGroup implements MyDialog {
	/**
	 * Scaled container for everything except the mask; created in init before getGroup fills it.
	 */
	private Group group;
	/**
	 * This and group_help are the two content pages; the tab handlers always set their visibility
	 * together so one is shown.
	 */
	private Group group_about;
	private Group group_help;
	private MyImage image_title;
	private MyImage image_about;
	private MyImage image_help;
	@Override
	public void init() {
		me=this;
		// Must run before getGroup, which adds the contents into this field and returns it.
		group = new Group();
		addActor(getGroup());
		addListener(new MyInputListener());
		// Starts at zero size and grows to full size around (424, 240) with a swing-out ease,
		// giving the pop-in.
		group.setScale(0);
		group.setOrigin(424, 240);
		group.addAction(Actions.scaleTo(1, 1, 0.3f, Interpolation.swingOut));
	}

	@Override
	public void exit() {

	}
	
	@Override
	public void act(float delta) {
		
		super.act(delta);
	}

	@Override
	public Group getGroup() {
		group_about = new Group();
		group_help = new Group();

		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, GStage.WIDTH, GStage.HEIGHT);
		mengban.setColor(MyGamePlayData.mengBanColor);

		MyImage image_background = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GONGGAO001),
				424, 210, 4);
		image_title = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT0),
				424, 95, 4);
		Label label_help = new Label(MyUITools.gameHelp, new Label.LabelStyle(
				MyAssets.font, MyUITools.color_text));
		Label label_gameName = new Label(MyUITools.gameName, new Label.LabelStyle(
				MyAssets.font, MyUITools.color_text));
		Label label_gameType = new Label(MyUITools.gameType, new Label.LabelStyle(
				MyAssets.font, MyUITools.color_text));
		Label label_producer = new Label(MyUITools.gameProducer,
				new Label.LabelStyle(MyAssets.font, MyUITools.color_text));
		Label label_contactNums = new Label(MyUITools.contactNums,
				new Label.LabelStyle(MyAssets.font, MyUITools.color_text));
		Label label_version = new Label(" version : 1.0.0", new Label.LabelStyle(
				MyAssets.font, MyUITools.color_text));
		Label label_explain = new Label("本游戏版权归示例工作室所有,\n"
				+ "游戏中的文字、图片等内容均为游戏版权所有者\n"
				+ "的个人态度或立场，炫彩互动（中国电信）对此\n"
				+ "不承担任何法律责任。", new Label.LabelStyle(MyAssets.font,
				MyUITools.color_text));

		// The about lines stack 25 apart from y 140 to 265 at x 220; the help text starts at (200,
		// 125).
		label_help.setPosition(200, 125);
		label_gameName.setPosition(220, 140);
		label_gameType.setPosition(220, 165);
		label_producer.setPosition(220, 190);
		label_contactNums.setPosition(220, 215);
		label_version.setPosition(220, 240);
		label_explain.setPosition(220, 265);

		// The help page shows first. Its tab textures match the ones set in the "ghelp" branch.
		group_help.setVisible(true);
		group_about.setVisible(false);

		// The tabs are made touchable so taps on them reach the listener with their names as the
		// event target.
		image_help = new MyImage(PAK_ASSETS.IMG_HELPANDABOUT1, 693, 160, 4);
		image_help.setName("ghelp");
		image_help.setTouchable(Touchable.enabled);
		image_about = new MyImage(PAK_ASSETS.IMG_HELPANDABOUT5, 693, 235, 4);
		image_about.setName("about");
		image_about.setTouchable(Touchable.enabled);

		MyImgButton button_cancel = new MyImgButton(
				MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON10), 645, 110, "cancel", 4);

		group_help.addActor(label_help);
		group_about.addActor(label_gameName);
		group_about.addActor(label_gameType);
		group_about.addActor(label_producer);
		group_about.addActor(label_contactNums);
		group_about.addActor(label_version);
		group_about.addActor(label_explain);
		// The mask goes straight onto the dialog rather than into group, so it covers the stage at
		// full size while group scales.
		addActor(mengban);
		group.addActor(image_background);
		group.addActor(image_title);
		group.addActor(image_about);
		group.addActor(image_help);
		group.addActor(button_cancel);
		// The content groups are added last so they draw above the background and tabs.
		group.addActor(group_about);
		group.addActor(group_help);

		return group;

	}

	class MyInputListener extends InputListener {// 事件监听器

		@Override
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {
			// Claiming the touch here is what makes libGDX deliver touchUp to this listener.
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

			if (name.equals("ghelp")) {
				// Reapplies the textures getGroup sets at start, so the help page looks the same
				// whether first shown or reselected.
				image_title.setTextureRegion(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT0));
				image_help.setTextureRegion(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT1));
				image_about.setTextureRegion(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT5));
				group_help.setVisible(true);
				group_about.setVisible(false);
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
			} else if (name.equals("about")) {
				// Switches the title and both tabs to their about-page textures before showing
				// group_about.
				image_title.setTextureRegion(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT3));
				image_about.setTextureRegion(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT4));
				image_help.setTextureRegion(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT2));
				group_help.setVisible(false);
				group_about.setVisible(true);
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
			} else if (name.equals("cancel")) {

				// Shrinks with a swing-in ease over 0.3 s; the sequence runs the free step only
				// after it, so the dialog stays until the shrink ends.
				Action action = Actions.scaleTo(0, 0, 0.3f,
						Interpolation.swingIn);
				GSimpleAction action1 = new GSimpleAction() {

					@Override
					public boolean act(float delta) {
						// Returning true ends this action after its single step.
						MyHelpAndAboutDialog.this.free();
						return true;
					}
				};

				group.addAction(Actions.sequence(action, action1));
				GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);
			}
		}
	}
}
