/*
 * Keeps the tutorial progress flags that are saved as record 3. It also shows or removes one
 * tutorial finger effect on the top stage layer. teach removes any earlier finger first, so each
 * instance has at most one finger on screen.
 */
package com.sg.synefen.gameLogic.data.game;

import com.sg.synefen.core.assets.MyParticleTools;
import com.sg.synefen.core.actor.GEffectGroup;
import com.sg.synefen.core.assets.PAK_ASSETS;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

/** 新手引导进度(记录3)，teach(x,y) 在该点显示引导手指 */
public class TeachData {
	private boolean playGame, mainQuest, xslb, playFisrtRank, hintBillOpen, roleUp, showDaliy;
	/**
	 * transient keeps the on-screen finger out of the saved JSON, so only the boolean flags are
	 * stored.
	 */
	private transient GEffectGroup finger;

	/** 在舞台坐标(x,y)显示引导手指，替换上一个 */
	public void teach(int x, int y) {
		// Freeing the old finger first keeps repeated calls from stacking effects.
		removeTeach();
		finger = new GEffectGroup();
		MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_TEACH_FINGER).create(x, y, finger);
		GStage.addToLayer(GLayer.top, finger);
	}

	/** 移除引导手指 */
	public void removeTeach() {
		if (finger != null) {
			// Setting the field to null after free means a second call does nothing.
			finger.free();
			finger = null;
		}
	}

	public boolean isPlayGame() {
		return playGame;
	}
	public void setPlayGame(boolean b) {
		playGame = b;
		// Only true also marks the whole tutorial finished in MyUITools; false leaves that flag as
		// it was.
		if (b)
			MyUITools.isTeachFinished = true;
	}

	public boolean isMainQuest() {
		return mainQuest;
	}

	public void setMainQuest(boolean b) {
		mainQuest = b;
	}

	public boolean isXslb() {
		return xslb;
	}

	public void setXslb(boolean b) {
		xslb = b;
	}

	public boolean isPlayFisrtRank() {
		return playFisrtRank;
	}

	public void setPlayFisrtRank(boolean b) {
		playFisrtRank = b;
	}

	public boolean isHintBillOpen() {
		return hintBillOpen;
	}

	public void setHintBillOpen(boolean b) {
		hintBillOpen = b;
	}

	public boolean isRoleUp() {
		return roleUp;
	}

	public void setRoleUp(boolean b) {
		roleUp = b;
	}

	public boolean isShowDaliy() {
		return showDaliy;
	}

	public void setShowDaliy(boolean b) {
		showDaliy = b;
	}
}
