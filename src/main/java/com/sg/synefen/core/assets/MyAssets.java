/*
 * Holds the shared font and frame animations and starts the loads a game session needs. loadFont
 * must run before any text is drawn. loadAnimation builds looping animations from atlas regions,
 * loadGameAssets only queues work for GAssetsManager.update, and loadGameData fills MyData.
 */
package com.sg.synefen.core.assets;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.ObjectMap;
import com.sg.synefen.gameLogic.data.game.MyData;

/**
 * 游戏资源：字体、地图物件图集与帧动画、粒子图集、音效
 */
public class MyAssets {
	public static BitmapFont font;
	public static TextureAtlas mapObjectsAtlas;
	/** animation/*.json 里的帧动画，按名字 */
	public static final ObjectMap<String, Animation<TextureRegion>> animations = new ObjectMap<String, Animation<TextureRegion>>();

	/** font/font.fnt，按 y 向下的舞台翻转 */
	public static void loadFont() {
		// The true argument flips the glyphs for the y-down stage.
		font = new BitmapFont(GRes.openFileHandle(PAK_ASSETS.FONT_PATH + PAK_ASSETS.FONT_NAME[PAK_ASSETS.FONT_FONT]), true);
	}

	/**
	 * 读取 animation/ 下的动画文件：{"atlas":图集名, "animations":{名字:{"frameDuration":秒, "frames":[区域名...]}}}
	 */
	public static void loadAnimation(String[] names) {
		for (String name : names) {
			JsonValue root = new JsonReader().parse(GRes.openFileHandle(PAK_ASSETS.ANIMATION_PATH + name));
			// Loads the atlas synchronously here if the queue has not reached it yet.
			TextureAtlas atlas = GAssetsManager.getTextureAtlas(root.getString("atlas"));
			for (JsonValue a = root.get("animations").child; a != null; a = a.next) {
				Array<TextureRegion> frames = new Array<TextureRegion>();
				for (String f : a.get("frames").asStringArray()) {
					TextureRegion r = atlas.findRegion(f);
					// A missing frame fails the whole load rather than leaving a gap in the
					// animation.
					if (r == null)
						throw new IllegalArgumentException(name + ": no region " + f);
					frames.add(r);
				}
				// Names are shared across files: a later animation with the same name replaces the
				// earlier one.
				animations.put(a.name, new Animation<TextureRegion>(a.getFloat("frameDuration"), frames, Animation.PlayMode.LOOP));
			}
		}
	}

	/** 排队加载粒子图集与全部音效 */
	public static void loadGameAssets() {
		GAssetsManager.load(PAK_ASSETS.TEXTUREATLAS_PATH + PAK_ASSETS.TEXTUREATLAS_NAME[PAK_ASSETS.TEXTUREATLAS_GAMEPARTICLE] + ".atlas", TextureAtlas.class);
		GAssetsManager.load(PAK_ASSETS.TEXTUREATLAS_PATH + PAK_ASSETS.TEXTUREATLAS_NAME[PAK_ASSETS.TEXTUREATLAS_UIPARTICLE] + ".atlas", TextureAtlas.class);
		for (String s : PAK_ASSETS.SOUND_NAME)
			GAssetsManager.load(PAK_ASSETS.SOUND_PATH + s, Sound.class);
	}

	/** 读取 data/ 下的数据表与存档(没有存档为新游戏) */
	public static void loadGameData() {
		MyData.loadTables();
		MyData.loadRecord();
	}
}
