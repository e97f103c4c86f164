/*
 * Loads each image/ file once as its own linear-filtered texture and hands out one shared region
 * per file name, so a change to a returned region affects every user of it.
 */
package com.sg.synefen.core.assets;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.ObjectMap;

/**
 * 图片：image/ 下每张图一个文件，读成翻转（y 向下）的 TextureRegion 并缓存
 */
public class MyAssetsTools {
	private static final ObjectMap<String, TextureRegion> regions = new ObjectMap<String, TextureRegion>();

	/** PAK_ASSETS.imageNameStr[id] 的图片 */
	public static TextureRegion getRegion(int id) {
		return getRegion(PAK_ASSETS.imageNameStr[id]);
	}

	/** 按文件名（带扩展名）取图片 */
	public static TextureRegion getRegion(String name) {
		TextureRegion r = regions.get(name);
		if (r == null) {
			Texture t = new Texture(GRes.openFileHandle("image/" + name));
			t.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
			r = new TextureRegion(t);
			// Flipped so the image draws upright on the y-down stage.
			r.flip(false, true);
			regions.put(name, r);
		}
		return r;
	}
}
