/*
 * Maps asset names to paths under the internal assets directory and reads them through
 * Gdx.files.internal.
 */
package com.sg.synefen.core.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

/**
 * 资源路径与文件读取（assets 目录）
 */
public class GRes {

	public static FileHandle openFileHandle(String path) {
		return Gdx.files.internal(path);
	}

	/** data/ 下数据文件的完整路径 */
	public static String getDataPath(String fileName) {
		return "data/" + fileName;
	}

	/** spine 文件路径，不带扩展名 */
	public static String getSpinePath(String name) {
		return PAK_ASSETS.SPINE_PATH + name;
	}

	/** 读取文本文件，文件不存在时返回 null */
	public static String readTextFile(String path) {
		FileHandle file = openFileHandle(path);
		// Reads the file as UTF-8; callers must handle null for a missing file.
		return file.exists() ? file.readString("UTF-8") : null;
	}
}
