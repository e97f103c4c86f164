/*
 * Builds the main-menu top bar with power, gold and diamond counts, a power refill timer and back,
 * add and mission buttons, then slides it into place. act refreshes the three counts from
 * MyData.gameData every frame and calls runTimeCount to switch between the timer and the
 * full-power image. One listener on the whole bar tells the buttons apart by the names passed to
 * their constructors and plays a sound for each.
 */
package com.sg.synefen.gameLogic.ui.group;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.core.actor.GEffectGroup;
import com.sg.synefen.core.actor.GNumSprite;
import com.sg.synefen.core.actor.MyImage;
import com.sg.synefen.core.actor.MyImgButton;
import com.sg.synefen.core.assets.MyAssetsTools;
import com.sg.synefen.core.assets.MyParticleTools;
import com.sg.synefen.core.assets.PAK_ASSETS;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.gameLogic.data.game.MyData;

/**
 * 主菜单顶部信息
 */
public abstract class MyMenuBar extends MyGroup {
	/**
	 * Shown instead of the timer when power is full; it is placed at the same spot as time, so
	 * only one of the two is visible.
	 */
	private MyImage max;
	private GNumSprite num_diamond, num_gold, num_power;
	private GNumSprite time;
	/**
	 * Never assigned here, so the sprites start at 0 and act replaces them with live values on its
	 * first frame.
	 */
	private int data_diamond, data_gold, data_power;

	@Override
	public void init() {
		initButtons();
		this.addListener(new MyInputListener());
	}

	private void initButtons() {
		MyImgButton button_back = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PUBLIC001),
				64, 30, "back", 4);
		MyImage image_power = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PUBLIC003), 213, 25, 4);

		max = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PUBLIC011),
				image_power.getX() + 25, image_power.getY(), 4);
		time = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PUBLIC010), data_power, ":",
				0, 4);
		time.setPosition(image_power.getX() + 25, image_power.getY());

		MyImgButton button_addpower = new MyImgButton(
				MyAssetsTools.getRegion(PAK_ASSETS.IMG_PUBLIC006), 300, 25, "power", 4);
		num_power = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PUBLIC008), data_power, "", 0, 4);
		num_power.setPosition(image_power.getX() - 20, image_power.getY());
		MyImage image_gold = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PUBLIC004), 425, 25, 4);
		MyImgButton button_addgold = new MyImgButton(
				MyAssetsTools.getRegion(PAK_ASSETS.IMG_PUBLIC006), 511, 25, "gold", 4);
		num_gold = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PUBLIC008), data_gold, "", 0, 4);
		num_gold.setPosition(image_gold.getX(), image_gold.getY());
		MyImage image_diamond = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PUBLIC005), 645,
				25, 4);
		MyImgButton button_adddiamond = new MyImgButton(
				MyAssetsTools.getRegion(PAK_ASSETS.IMG_PUBLIC006), 732, 25, "diamond", 4);
		num_diamond = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PUBLIC008),
				data_diamond, "", 0, 4);
		num_diamond.setPosition(image_diamond.getX(), image_diamond.getY());
		MyImgButton button_mission = new MyImgButton(
				MyAssetsTools.getRegion(PAK_ASSETS.IMG_PUBLIC009), 800, 28, "mission", 4);
		// Particles collect in this group, which is added after the buttons so it draws above
		// them.
		GEffectGroup effect = new GEffectGroup();
		MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_BUTTON_RENWU).create(button_mission.getX(),
				button_mission.getY(), effect);
		MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_JINBIORZUANSHI).create(430, 25, effect);
		this.addActor(button_back);
		this.addActor(image_power);
		this.addActor(time);
		this.addActor(max);
		this.addActor(button_addpower);
		this.addActor(num_power);
		this.addActor(image_gold);
		this.addActor(button_addgold);
		this.addActor(num_gold);
		this.addActor(image_diamond);
		this.addActor(button_adddiamond);
		this.addActor(num_diamond);
		this.addActor(button_mission);
		MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_JIAHAO).create(430, 25, this);
		this.addActor(effect);

		// Starts offset by -50 on y and eases back to 0 over 0.3 s; exitAction moves it the same
		// distance the other way with the same easing.
		this.setPosition(0, -50);
		this.addAction(Actions.moveBy(0, 50, 0.3f, Interpolation.pow5Out));
	}

	public void exitAction() {
		this.addAction(Actions.moveBy(0, -50, 0.3f, Interpolation.pow5Out));
	}

	private void runTimeCount(float delta) {
		// Power of 10 or more counts as full: the timer hides and max shows.
		if (MyData.gameData.getPower() >= 10) {
			time.setVisible(false);
			max.setVisible(true);
		} else {
			// The cast applies to runTime before dividing, so both parts are whole seconds:
			// runTime 65.7 gives minute 1, second 5 and the text "01:05", while 75 gives "01:15".
			int minute = (int) MyData.runTime / 60;
			int second = (int) MyData.runTime % 60;
			String powerTime;
			if (second < 10) {
				powerTime = "0" + minute + ":" + "0" + second;
			} else {
				powerTime = "0" + minute + ":" + second;
			}
			time.setVisible(true);
			time.setNum(powerTime);
			max.setVisible(false);
		}
	}

	@Override
	public void exit() {
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		// The number sprites stay null until init has run.
		if (num_power != null) {
			num_power.setNum(MyData.gameData.getPower());
		}
		if (num_gold != null) {
			num_gold.setNum(MyData.gameData.getGold());
		}
		if (num_diamond != null) {
			num_diamond.setNum(MyData.gameData.getDiamond());
		}
		runTimeCount(delta);
	}

	class MyInputListener extends InputListener {
		@Override
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {
			// Returning true claims the touch, which scene2d requires before it delivers touchUp.
			return true;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer,
				int button) {
			// The target is the deepest actor hit; only named ones pass the check below.
			Actor tempActor = event.getTarget();
			String name = tempActor.getName();
			if (name == null)
				return;
			// Pointers above 1 are ignored, so only the first two fingers count.
			if (pointer > 1)
				return;
			System.out.println(name);
			// back plays the cancel sound, and the other four buttons share the button sound.
			if (name.equals("back")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);
			} else if (name.equals("power")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
			} else if (name.equals("gold")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
			} else if (name.equals("diamond")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
			} else if (name.equals("mission")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
			}

			super.touchUp(event, x, y, pointer, button);
		}

	}

}
