/*
 * Saves and loads numbered records as JSON text in local files, one file per id, through a single
 * shared libGDX Json instance.
 */
package com.sg.synefen.gameLogic.data.record;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonWriter;

/**
 * 存档：编号记录(0 游戏数据, 1 成就, 2 每日数据, 3 新手引导)以 JSON 保存为本地文件 save/record<n>.json
 */
public class GRecord {
	private static final Json json = new Json(JsonWriter.OutputType.json);

	static {
		// With prototypes off, every field is written even when it holds its default value, so the
		// whole object reads back.
		json.setUsePrototypes(false);
	}

	public static FileHandle getFile(int id) {
		return Gdx.files.local("save/record" + id + ".json");
	}

	public static void writeRecord(int id, Object data) {
		// Passing the runtime class as the known type leaves the top object without a class tag.
		// false overwrites the file instead of appending to it.
		getFile(id).writeString(json.toJson(data, data.getClass()), false, "UTF-8");
	}

	/** 读取记录，没有则返回 null */
	public static <T> T readRecord(int id, Class<T> type) {
		FileHandle file = getFile(id);
		// A missing file gives null, so callers have to build their own defaults for a new save.
		if (!file.exists())
			return null;
		return json.fromJson(type, file.readString("UTF-8"));
	}
}
