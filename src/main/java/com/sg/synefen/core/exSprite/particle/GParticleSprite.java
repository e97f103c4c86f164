/*
 * Actor wrapper around one pooled ParticleEffect. act keeps the effect at the actor's position and
 * scale and advances it. free removes the actor and returns the effect to its pool only once.
 */
package com.sg.synefen.core.exSprite.particle;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;

/**
 * 一个粒子实例。非循环的效果播完后自动 free
 */
public class GParticleSprite extends Actor {
	private PooledEffect effect;
	private float appliedScale = 1;

	GParticleSprite(PooledEffect effect) {
		this.effect = effect;
		setTouchable(Touchable.disabled);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (effect == null)
			return;
		float s = getScaleX();
		// Scale is applied as a ratio to the last applied scale, so going from 2 to 3 scales by
		// 1.5; a scale of 0 is skipped here, and draw hides the effect.
		if (s != 0 && s != appliedScale) {
			effect.scaleEffect(s / appliedScale);
			appliedScale = s;
		}
		effect.setPosition(getX(), getY());
		effect.update(delta);
		if (effect.isComplete())
			free();
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (effect == null || getScaleX() == 0 || getColor().a * parentAlpha <= 0.01f)
			return;
		effect.setPosition(getX(), getY());
		effect.draw(batch);
	}

	/** 停止并移除 */
	public void free() {
		remove();
		if (effect != null) {
			effect.free();
			effect = null;
		}
	}
}
