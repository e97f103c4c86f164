/*
 * Shows a modal settings panel with four on/off switches (sound, show buttons, music, fluency) and
 * a two-state play-mode selector, and writes every change into MyData.gameData as soon as it is
 * tapped. init reads the saved values into the five *Off flags through getSettings before getGroup
 * builds the actors, because getGroup picks each knob's starting x from those flags. A touch
 * listener on the dialog flips a flag according to the target actor's name, sets isSettingChanged
 * and calls setSettings. act then redraws the visibilities and knob positions on the next frame.
 * Tapping sure or cancel shrinks the panel, then applies the settings, frees the dialog and writes
 * record 0.
 */
package com.sg.synefen.gameLogic.ui.group.dialog;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.actor.GGroupEx;
import com.sg.synefen.core.actor.GShapeSprite;
import com.sg.synefen.core.actor.MyImage;
import com.sg.synefen.core.actor.MyImgButton;
import com.sg.synefen.core.assets.MyAssetsTools;
import com.sg.synefen.core.assets.PAK_ASSETS;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.data.game.MyGamePlayData;
import com.sg.synefen.gameLogic.data.record.GRecord;
import com.sg.synefen.gameLogic.ui.group.MyGroup;
import com.sg.synefen.gameLogic.ui.utils.MyDialog;

public class MySettingDialog extends MyGroup implements MyDialog {

	/**
	 * Root container for the panel; it is the part that scales in and out, while the dim mask is
	 * added to the dialog itself.
	 */
	private Group group;// 根容器
	/**
	 * Holds every switch part; initGroup creates it, and that has to happen before getGroup adds
	 * children to it.
	 */
	private GGroupEx group_set;
	private MyImage image_mainBody;// 中间部位
	private MyImage image_title;// 设置标题
	// 声音
	private MyImage image_soundBG_Green;// 开
	private MyImage image_soundBG_Brown;// 关
	private MyImage image_soundON;// ON
	private MyImage image_soundOFF;// OFF
	/**
	 * Sliding knob named "sound"; in the left column act puts it at x 305 when the option is off
	 * and at 357 when it is on.
	 */
	private MyImgButton button_sound;
	// 显示按钮
	private MyImage image_ShowBG_Green;// 开
	private MyImage image_ShowBG_Brown;// 关
	private MyImage image_showON;// ON
	private MyImage image_showOFF;// OFF
	/**
	 * Knob named "show"; the right-column switches use x 524 for off and 576 for on.
	 */
	private MyImgButton button_show;
	// 音乐
	private MyImage image_MusicBG_Green;// 开
	private MyImage image_MusicBG_Brown;// 关
	private MyImage image_musicON;// ON
	private MyImage image_musicOFF;// OFF
	private MyImgButton button_music;
	// 流畅度
	private MyImage image_FluencyBG_Green;// 开
	private MyImage image_FluencyBG_Brown;// 关
	private MyImage image_fluencyON;// ON
	private MyImage image_fluencyOFF;// OFF
	private MyImgButton button_fluency;
	// 操作方式
	private MyImage image_playMode_left;// 左
	private MyImage image_playMode_right;// 右
	private MyImgButton button_playMode;
	// 确定
	private MyImgButton button_sure;

	/**
	 * Each flag holds the inverse of the matching gameData getter, for example isMusicOff =
	 * !isMusic(). getSettings loads them, and after that only the touch listener flips them.
	 */
	private boolean isMusicOff;// 音乐关
	private boolean isSoundOff;// 声音关
	private boolean isShowOff;// 显示按钮关
	private boolean isFluencyOff;// 流畅度关
	private boolean isPlayModeOff;// 操作方式关

	/**
	 * Starts true so that the first act call syncs every visual to the loaded flags. The listener
	 * sets it on each named touch, and act clears it after redrawing.
	 */
	private boolean isSettingChanged = true;

	@Override
	public void init() {
		group = new Group();
		initGroup();
		// This must run before getGroup, because the button constructors there read the flags to
		// choose where the knobs start.
		getSettings();
		addActor(getGroup());
		// The listener sits on the dialog, so touches on any child bubble up to it; the null-name
		// check ignores unnamed actors such as the mask.
		addListener(new MyInputListener());

		// Pop-in: the panel scales from 0 to 1 over 0.3 s with a swingOut overshoot, pivoting on
		// (424, 240) so it grows from that point rather than from its corner.
		group.setScale(0);
		group.setOrigin(424, 240);
		group.addAction(Actions.scaleTo(1, 1, 0.3f, Interpolation.swingOut));

	}

	@Override
	public void exit() {
	}

	@Override
	public Group getGroup() {

		// Full-stage dim rectangle. It is added to the dialog rather than to group, so it stays
		// full size while group scales.
		GShapeSprite image_mengban = new GShapeSprite();
		image_mengban.createRectangle(true, 0, 0, GStage.WIDTH, GStage.HEIGHT);
		image_mengban.setColor(MyGamePlayData.mengBanColor);

		MyImage image_background = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GONGGAO001), 424f, 210f, 4);
		image_title = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT6), 424f, 95f, 4);

		image_mainBody = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT7), 424f, 220f, 4);
		// 声音
		image_soundBG_Green = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT12), 327f, 162f, 4);
		image_soundBG_Brown = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT13), 327f, 162f, 4);
		image_soundON = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT11), 310f, 160f, 4);
		image_soundOFF = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT10), 343f, 160f, 4);
		// 显示按钮
		image_ShowBG_Green = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT12), 545f, 162f, 4);
		image_ShowBG_Brown = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT13), 545f, 162f, 4);
		image_showON = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT11), 528f, 160f, 4);
		image_showOFF = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT10), 560f, 160f, 4);
		// 音乐
		image_MusicBG_Green = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT12), 327f, 202f, 4);
		image_MusicBG_Brown = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT13), 327f, 202f, 4);
		image_musicON = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT11), 310f, 200f, 4);
		image_musicOFF = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT10), 342f, 200f, 4);
		// 流畅度
		image_FluencyBG_Green = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT12), 545f, 202f, 4);
		image_FluencyBG_Brown = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT13), 545f, 202f, 4);
		image_fluencyON = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT11), 528f, 200f, 4);
		image_fluencyOFF = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT10), 560f, 200f, 4);
		// 操作模式
		image_playMode_right = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT14), 430f, 272f, 4);
		image_playMode_left = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT15), 430f, 272f, 4);

		// Button names are the keys the touch listener dispatches on.
		button_sure = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON21), 424f, 345f, "sure", 4);
		// The starting x uses the same off/on positions that act applies later.
		button_sound = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT8), isSoundOff ? 305f : 357f, 162f, "sound",
				4);
		button_show = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT8), isShowOff ? 524f : 576f, 162f, "show",
				4);
		button_music = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT8), isMusicOff ? 305f : 357f, 202f, "music",
				4);
		button_fluency = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT8), isFluencyOff ? 524f : 576f, 202f,
				"fluency", 4);
		button_playMode = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT9), 427f, 270f, "mode", 4);

		// The close button is kept local; its name "cancel" goes down the same path as "sure".
		MyImgButton button_cancel = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON10), 645f, 110f, "cancel",
				4);
		// The mask is added during getGroup, before init adds group, so it draws beneath the
		// panel.
		addActor(image_mengban);
		group.addActor(image_background);
		group.addActor(image_title);
		group.addActor(button_cancel);
		group.addActor(image_mainBody);
		// Brown is added before green at each spot; visibility, not draw order, decides which one
		// shows.
		group_set.addActor(image_soundBG_Brown);
		group_set.addActor(image_soundBG_Green);
		group_set.addActor(image_soundON);
		group_set.addActor(image_soundOFF);
		group_set.addActor(button_sound);
		group_set.addActor(image_ShowBG_Brown);
		group_set.addActor(image_ShowBG_Green);
		group_set.addActor(image_showON);
		group_set.addActor(image_showOFF);
		group_set.addActor(button_show);
		group_set.addActor(image_MusicBG_Brown);
		group_set.addActor(image_MusicBG_Green);
		group_set.addActor(image_musicON);
		group_set.addActor(image_musicOFF);
		group_set.addActor(button_music);
		group_set.addActor(image_FluencyBG_Brown);
		group_set.addActor(image_FluencyBG_Green);
		group_set.addActor(image_fluencyON);
		group_set.addActor(image_fluencyOFF);
		group_set.addActor(button_fluency);
		group_set.addActor(image_playMode_right);
		group_set.addActor(image_playMode_left);
		group_set.addActor(button_playMode);

		// group_set goes in after the main body image, so the switches draw on top of it.
		group.addActor(group_set);

		group.addActor(button_sure);
		return group;
	}

	@Override
	public void act(float delta) {
		// super.act runs pending actions first, such as the scale animation.
		super.act(delta);
		if (isSettingChanged) {
			// 声音
			image_soundBG_Brown.setVisible(isSoundOff);
			image_soundBG_Green.setVisible(!isSoundOff);
			image_soundON.setVisible(!isSoundOff);
			image_soundOFF.setVisible(isSoundOff);
			button_sound.setPosition(isSoundOff ? 305f : 357f, 162f);
			// 显示按钮
			image_ShowBG_Brown.setVisible(isShowOff);
			image_ShowBG_Green.setVisible(!isShowOff);
			image_showON.setVisible(!isShowOff);
			image_showOFF.setVisible(isShowOff);
			button_show.setPosition(isShowOff ? 524f : 576f, 162f);
			// 音乐
			image_MusicBG_Brown.setVisible(isMusicOff);
			image_MusicBG_Green.setVisible(!isMusicOff);
			image_musicON.setVisible(!isMusicOff);
			image_musicOFF.setVisible(isMusicOff);
			button_music.setPosition(isMusicOff ? 305f : 357f, 202f);
			// 流畅度
			image_FluencyBG_Brown.setVisible(isFluencyOff);
			image_FluencyBG_Green.setVisible(!isFluencyOff);
			image_fluencyON.setVisible(!isFluencyOff);
			image_fluencyOFF.setVisible(isFluencyOff);
			button_fluency.setPosition(isFluencyOff ? 524f : 576f, 202f);
			// 操作模式
			image_playMode_left.setVisible(isPlayModeOff);
			// Equivalent to !isPlayModeOff, so the right image shows when the flag is false.
			image_playMode_right.setVisible(isPlayModeOff ? false : true);

			// Cleared so the visuals are rewritten only after another named touch.
			isSettingChanged = false;
		}
	}

	private void initGroup() {
		group_set = new GGroupEx();
	}

	/**
	 * Writes the inverted flags back into gameData and applies the music state at once. It does
	 * not call GRecord.writeRecord; only the close action does that.
	 */
	private void setSettings() {
		MyData.gameData.setMusic(!isMusicOff);
		MyData.gameData.setSound(!isSoundOff);
		MyData.gameData.setShowButton(!isShowOff);
		MyData.gameData.setFluency(!isFluencyOff);
		MyData.gameData.setOperation(!isPlayModeOff);

		// Music is re-evaluated on every call. Any tap while music is on calls
		// GSound.playMusic(true) again, and while music is off it pauses.
		if (!MyData.gameData.isMusic()) {
			GSound.pauseMusic();
		} else {
			GSound.playMusic(true);
		}
	}

	/**
	 * Loads the five flags as the inverse of the saved gameData values.
	 */
	private void getSettings() {
		isMusicOff = !MyData.gameData.isMusic();
		isSoundOff = !MyData.gameData.isSound();
		isShowOff = !MyData.gameData.isShowButton();
		isFluencyOff = !MyData.gameData.isFluency();
		isPlayModeOff = !MyData.gameData.isOperation();
	}

	class MyInputListener extends InputListener {
		/**
		 * Returning true claims the touch, so touchUp is then delivered to this listener.
		 */
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			return true;
		}

		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			Actor tempActor = event.getTarget();
			String name = tempActor.getName();
			// Unnamed targets are ignored, and so are pointers above 1, which leaves only the
			// first two fingers.
			if (name == null || pointer > 1)
				return;

			System.out.println(name);
			// Set for any named touch, sure and cancel included, so act redraws once more.
			isSettingChanged = true;
			// sure and cancel close the panel the same way. Each earlier tap already passed
			// through setSettings, so neither of them reverts a change.
			if (name.equals("sure") || name.equals("cancel")) {
				// Shrinks to 0 over 0.3 s with swingIn, the reverse of the pop-in.
				Action action1 = Actions.scaleTo(0, 0, 0.3f, Interpolation.swingIn);
				// Actions.sequence starts this only after the shrink ends; returning true finishes
				// it in the frame it runs.
				GSimpleAction action2 = new GSimpleAction() {
					@Override
					public boolean act(float delta) {
						// Order: apply the settings, free the dialog, then write gameData to
						// record slot 0.
						setSettings();
						MySettingDialog.this.free();
						GRecord.writeRecord(0, MyData.gameData);
						return true;
					}
				};
				group.addAction(Actions.sequence(action1, action2));
				GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);
			} else if (name.equals("sound")) {
				// Flips the flag; act shows the result on the next frame.
				isSoundOff = isSoundOff ? false : true;
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
			} else if (name.equals("music")) {
				isMusicOff = isMusicOff ? false : true;
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
			} else if (name.equals("show")) {
				isShowOff = isShowOff ? false : true;
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
			} else if (name.equals("fluency")) {
				isFluencyOff = isFluencyOff ? false : true;
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
			} else if (name.equals("mode")) {
				isPlayModeOff = isPlayModeOff ? false : true;
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
			}
			// Runs after every named touch, sure and cancel included, so changes take effect
			// immediately; the close action applies them once more.
			setSettings();
		}

	}
}
