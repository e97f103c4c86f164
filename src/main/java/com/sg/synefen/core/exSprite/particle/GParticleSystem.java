/*
 * Loads one particle effect file against an atlas and pools copies of it. create takes a copy from
 * the pool, wraps it in a GParticleSprite and adds it to a group.
 */
package com.sg.synefen.core.exSprite.particle;

import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.sg.synefen.core.assets.GRes;

/**
 * 一种粒子效果（.px 文件 + 图集），用 create 生成实例
 */
public class GParticleSystem {
	private final ParticleEffectPool pool;

	public GParticleSystem(String path, TextureAtlas atlas) {
		ParticleEffect effect = new ParticleEffect();
		effect.load(GRes.openFileHandle(path), atlas);
		// 文件按 y 向上制作，舞台 y 向下
		effect.flipY();
		// The pool starts with capacity 1 and keeps at most 64 freed effects.
		pool = new ParticleEffectPool(effect, 1, 64);
	}

	/** 在 (x,y) 生成一个粒子，加到 parent 中 */
	public GParticleSprite create(float x, float y, Group parent) {
		GParticleSprite sprite = new GParticleSprite(pool.obtain());
		sprite.setPosition(x, y);
		parent.addActor(sprite);
		return sprite;
	}
}
