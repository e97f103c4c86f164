/*
 * Shows the revive prompt after play stops, with a revive button whose progress bar drains over
 * five seconds. init sets the shared isStop flag, builds the overlay through getGroup and, when
 * GameSpecial.autoPop is on, opens a gift panel at once through addRevive. act runs the countdown
 * only while isStop is set. When time runs out, the screen either opens the gift panel as a last
 * chance or calls toSettlement and frees itself. The static revive method resumes all actors,
 * respawns the role and sets the interface back to GameRunning.
 */
package com.sg.synefen.gameLogic.ui.group;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.sg.synefen.core.actor.GClipGroup;
import com.sg.synefen.core.actor.GEffectGroup;
import com.sg.synefen.core.actor.GNumSprite;
import com.sg.synefen.core.actor.GShapeSprite;
import com.sg.synefen.core.actor.MyImage;
import com.sg.synefen.core.actor.MyImgButton;
import com.sg.synefen.core.assets.MyAssetsTools;
import com.sg.synefen.core.assets.MyParticleTools;
import com.sg.synefen.core.assets.PAK_ASSETS;
import com.sg.synefen.core.tools.MyUItools;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.data.game.MyConstant;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.data.game.MyGamePlayData;
import com.sg.synefen.gameLogic.message.GameSpecial;
import com.sg.synefen.gameLogic.playScene.MyRank;

/**
 * 复活界面
 */
public abstract class MyRevive extends MyGroup {
	/**
	 * Static, so it is shared by every instance: init sets it, addRevive and any gift purchase
	 * clear it, and the countdown runs only while it is set.
	 */
	public static boolean isStop;

	/**
	 * Seconds counted since the countdown began; nothing here resets it.
	 */
	private float time = 0;
	private Group group;
	private GClipGroup clip_progress;
	/**
	 * Set when the timer ran out under autoPop, so a later cancel of the gift panel leads to
	 * settlement.
	 */
	private boolean isLastRevive;
	
	/**
	 * When true, act skips the countdown entirely.
	 */
	boolean skipCountdown;

	@Override
	public void init() {
		GSound.playSound(PAK_ASSETS.SOUND_BUNENGDAOXIA);
		isStop = true;
		group = new Group();
		this.addActor(getGroup());
		this.addListener(new MyInputListener());
		if (GameSpecial.autoPop) {
			this.addRevive();
		}
	}

	@Override
	public void exit() {

	}

	private Group getGroup() {
		GEffectGroup effect = new GEffectGroup();
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, GStage.WIDTH,
				GStage.HEIGHT);
		mengban.setColor(MyGamePlayData.mengBanColor);
		group.addActor(mengban);
		MyImage image_role = new MyImage(
				MyAssetsTools.getRegion(PAK_ASSETS.IMG_RESURRECTION3), 441, 202, 4);
		group.addActor(image_role);
		MyImage image_describle = new MyImage(
				MyAssetsTools
						.getRegion(MyGamePlayData.modeType == MyConstant.ModeType.endLess ? PAK_ASSETS.IMG_RESURRECTION4
								: PAK_ASSETS.IMG_RESURRECTION2), 545, 72, 4);
		group.addActor(image_describle);
		if (MyGamePlayData.modeType != MyConstant.ModeType.endLess) {
			// In non-endless modes the remaining distance shown is the task length minus 11 minus
			// the distance covered.
			GNumSprite num_length = new GNumSprite(
					MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER10),
					MyRank.generalModeTask.getLength() -11-MyGamePlayData.distance, "", -3, 0);
			num_length.setScale(0.9f);
			num_length.setPosition(522, 55);
			group.addActor(num_length);
		}
		MyImgButton button_revive = new MyImgButton(
				MyAssetsTools.getRegion(PAK_ASSETS.IMG_RESURRECTION0), 413, 305, "revive", 4);
		button_revive.setScale(.99f);
		group.addActor(button_revive);
		MyImage image_progress = new MyImage(
				MyAssetsTools.getRegion(PAK_ASSETS.IMG_RESURRECTION1),
				button_revive.getX() + 5,
				button_revive.getY() + 7, 4);
		clip_progress = new GClipGroup();
		// The clip window starts 145 wide over the bar image, and act narrows it to drain the bar.
		clip_progress.setClip(345, 305, 145, 15);
		clip_progress.addActor(image_progress);
		group.addActor(clip_progress);
		MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_FUHUOANNIU).create(button_revive.getX(),
				button_revive.getY(), effect);// 粒子
		group.addActor(effect);
		return group;
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		// Once addRevive clears isStop, the countdown freezes for good, and the timeout branch
		// below cannot fire twice.
		if (skipCountdown || !isStop)
			return;
		time += delta;
		if (time <= 5.0f) {
			// The width shrinks linearly from 146 to 1: at time 2 it is 145 * 0.6 + 1 = 88.
			clip_progress.setClip(345,
					305,
					145.0f * ((5.0f - time) / 5.0f)+1,
					15);
		} else {
			if(GameSpecial.autoPop){
				this.addRevive();
				isLastRevive = true;
			}else{
				this.toSettlement();
				this.free();
			}
		}
	}

	private void addRevive(){
		isStop = false;
		// The gift panel depends on revives used: 0 gives scfhlb, 1 gives ydfhlb, and any other
		// count gives jglb.
		if(MyData.gameData.getReviveNum()==0){
			group.addActor(MyGift.getInstance().getGift(MyGift.gift.scfhlb));
		}else if(MyData.gameData.getReviveNum()==1){
			group.addActor(MyGift.getInstance().getGift(MyGift.gift.ydfhlb));
		}else{
			group.addActor(MyGift.getInstance().getGift(MyGift.gift.jglb));
		}
	}

	public static void revive() {
		MyUItools.setALLRun();
		MyRank.reBirth(MyGamePlayData.role_playId);
		MyGamePlayData.reBirth++;
		MyRank.gameItem.eatItem_rush(4);
		MyGamePlayData.indexRankRun=0;
		MyGamePlayData.face = MyConstant.MyInterface.GameRunning;
	}

	public abstract void toSettlement();

	class MyInputListener extends InputListener {

		@Override
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {
			return true;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer,
				int button) {
			Actor tempActor = event.getTarget();
			String name = tempActor.getName();
			if (name == null)
				return;
			if (pointer > 1)
				return;
			// A contains check, so any actor whose name includes giftBuy stops the countdown.
			if (name.contains("giftBuy")) {
				isStop = false;
			}
			if (name.equals("revive")) {
				addRevive();
			} else if (name.equals("giftCancel")
					|| name.equals("giftX")) {
				// Before the timeout, cancelling does nothing here, and because addRevive already
				// cleared isStop the countdown stays stopped.
				if(isLastRevive){
					toSettlement();
					free();
				}
			}

		}

	}
}
