package com.sg.synefen.core.actor;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;

/**
 * 放粒子的组，不接收点击
 */
public class GEffectGroup extends Group {

	public GEffectGroup() {
		setTouchable(Touchable.childrenOnly);
	}

	/** 移除自己并释放其中的粒子 */
	public void free() {
		remove();
		clearChildren();
	}

	@Override
	public void clearChildren(boolean unfocus) {
		for (Actor a : getChildren().begin()) {
			if (a instanceof GParticleSprite) ((GParticleSprite) a).free();
		}
		getChildren().end();
		super.clearChildren(unfocus);
	}
}
