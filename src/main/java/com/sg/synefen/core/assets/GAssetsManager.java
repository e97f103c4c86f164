/*
 * Static asset loading built on a lazily created AssetManager, plus a separate cache for spine
 * skeleton data. load queues atlases and sounds. update advances the manager and parses at most
 * one queued spine per call, and isFinished is true only when both are drained. The get methods
 * load synchronously on a miss, so they block if called early.
 */
package com.sg.synefen.core.assets;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.TextureAtlasLoader;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonJson;

/**
 * 异步资源加载：图集、音效由 AssetManager 加载，spine 数据每次 update 读一个
 */
public class GAssetsManager {
	private static AssetManager manager;
	/**
	 * Keyed by json path, while spineQueue holds bare names; spineFile converts a name to its key.
	 */
	private static final ObjectMap<String, SkeletonData> spines = new ObjectMap<String, SkeletonData>();
	private static final Array<String> spineQueue = new Array<String>();

	static AssetManager manager() {
		if (manager == null)
			manager = new AssetManager();
		return manager;
	}

	/** 排队加载；图集按 y 向下的舞台翻转 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static void load(String path, Class type) {
		if (type == TextureAtlas.class)
			manager().load(path, type, new TextureAtlasLoader.TextureAtlasParameter(true));
		else
			manager().load(path, type);
	}

	/** 推进加载，每帧调用 */
	public static void update() {
		manager().update();
		if (spineQueue.size > 0)
			getSpine(spineQueue.removeIndex(0));
	}

	public static boolean isFinished() {
		return spineQueue.size == 0 && manager().isFinished();
	}

	/** path 为 spine 的 json 路径（GRes.getSpinePath(name)+".json"）或其它已排队资源的路径 */
	public static boolean isLoaded(String path) {
		return spines.containsKey(path) || manager().isLoaded(path);
	}

	public static void loadSpine(String name) {
		// Skips names that are already loaded or queued, so repeated requests parse only once.
		if (!spines.containsKey(spineFile(name)) && !spineQueue.contains(name, false))
			spineQueue.add(name);
	}

	public static void unloadSpine(String name) {
		spines.remove(spineFile(name));
		spineQueue.removeValue(name, false);
	}

	/** 取 spine 数据，未加载时立即加载 */
	public static SkeletonData getSpine(String name) {
		String file = spineFile(name);
		SkeletonData data = spines.get(file);
		if (data == null) {
			data = new SkeletonJson().readSkeletonData(GRes.openFileHandle(file));
			spines.put(file, data);
		}
		return data;
	}

	private static String spineFile(String name) {
		return GRes.getSpinePath(name) + ".json";
	}

	/** textureAtlas/ 下的图集，未加载时立即加载 */
	public static TextureAtlas getTextureAtlas(String name) {
		return get(PAK_ASSETS.TEXTUREATLAS_PATH + name + ".atlas", TextureAtlas.class);
	}

	public static Sound getSound(String path) {
		return get(path, Sound.class);
	}

	private static <T> T get(String path, Class<T> type) {
		if (!manager().isLoaded(path, type)) {
			load(path, type);
			// Blocks until this one asset is loaded, leaving the other queued assets pending.
			manager().finishLoadingAsset(path);
		}
		return manager().get(path, type);
	}
}
