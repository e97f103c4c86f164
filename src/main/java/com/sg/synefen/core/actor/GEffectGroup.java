/*
 * Group for particle effects: clearing it first frees each GParticleSprite child back to its pool,
 * then does the usual clear.
 */
package com.sg.synefen.core.actor;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;

/**
 * 放粒子的组，不接收点击；free 时释放其中的粒子
 */
public class GEffectGroup extends GGroupEx {

	public GEffectGroup() {
		setTouchable(Touchable.childrenOnly);
	}

	@Override
	public void clearChildren(boolean unfocus) {
		// begin/end iterates over a snapshot, since free removes each sprite from this group
		// during the loop.
		for (Actor a : getChildren().begin()) {
			if (a instanceof GParticleSprite)
				((GParticleSprite) a).free();
		}
		getChildren().end();
		super.clearChildren(unfocus);
	}
}
