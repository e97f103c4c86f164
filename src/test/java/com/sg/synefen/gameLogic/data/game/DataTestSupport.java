package com.sg.synefen.gameLogic.data.game;

import java.io.File;
import java.nio.file.Files;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessFiles;
import com.badlogic.gdx.files.FileHandle;
import com.sg.synefen.core.assets.MyAssets;

/** 数据层测试：无界面的 libGDX，本地文件(存档)放到临时目录，读取数据表，新游戏 */
public class DataTestSupport {
	private static HeadlessApplication app;

	public static void newGame() throws Exception {
		if (app == null)
			app = new HeadlessApplication(new ApplicationAdapter() {});
		final File dir = Files.createTempDirectory("record").toFile();
		Gdx.files = new HeadlessFiles() {
			@Override
			public FileHandle local(String path) {
				return absolute(new File(dir, path).getPath());
			}
		};
		MyAssets.loadGameData();
	}
}
