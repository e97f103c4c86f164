/*
 * Lazily builds and caches one GParticleSystem per particle file, indexed like the PAK_ASSETS name
 * arrays. UI effects use the UI particle atlas and game effects use the game particle atlas; each
 * atlas is fetched synchronously on first use.
 */
package com.sg.synefen.core.assets;

import com.sg.synefen.core.exSprite.particle.GParticleSystem;

/**
 * 粒子：UIparticle/ 用 uiParticle 图集，gameParticle/ 用 gameParticle 图集
 */
public class MyParticleTools {
	private static final GParticleSystem[] ui = new GParticleSystem[PAK_ASSETS.UIPARTICLE_NAME.length];
	private static final GParticleSystem[] game = new GParticleSystem[PAK_ASSETS.GAMEPARTICLE_NAME.length];

	/** PAK_ASSETS.UIPARTICLE_NAME[id] */
	public static GParticleSystem getUIp(int id) {
		// An id outside UIPARTICLE_NAME throws ArrayIndexOutOfBoundsException.
		if (ui[id] == null) ui[id] = new GParticleSystem(PAK_ASSETS.UIPARTICLE_PATH + PAK_ASSETS.UIPARTICLE_NAME[id],
				GAssetsManager.getTextureAtlas(PAK_ASSETS.TEXTUREATLAS_NAME[PAK_ASSETS.TEXTUREATLAS_UIPARTICLE]));
		return ui[id];
	}

	/** PAK_ASSETS.GAMEPARTICLE_NAME[id] */
	public static GParticleSystem getGAp(int id) {
		if (game[id] == null) game[id] = new GParticleSystem(PAK_ASSETS.GAMEPARTICLE_PATH + PAK_ASSETS.GAMEPARTICLE_NAME[id],
				GAssetsManager.getTextureAtlas(PAK_ASSETS.TEXTUREATLAS_NAME[PAK_ASSETS.TEXTUREATLAS_GAMEPARTICLE]));
		return game[id];
	}
}
