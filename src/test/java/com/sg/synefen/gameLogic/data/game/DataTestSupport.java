/*
 * Starts a new game on files of its own. Each call deletes the four save slots in one temp
 * directory that is kept for the whole JVM, sends Gdx.files.local into that directory and reloads
 * the game tables.
 */
package com.sg.synefen.gameLogic.data.game;

import java.io.File;
import java.lang.reflect.Proxy;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessFiles;
import com.sg.synefen.GdxTestSupport;
import com.sg.synefen.core.assets.MyAssets;

/** 数据层测试：GdxTestSupport 的无界面 libGDX 上，本地文件(存档)放到临时目录，读取数据表，新游戏 */
public class DataTestSupport {
	private static File dir;

	public static void newGame() throws Exception {
		GdxTestSupport.init();
		if (dir == null) {
			dir = java.nio.file.Files.createTempDirectory("record").toFile();
			dir.deleteOnExit();
			new File(dir, "save").deleteOnExit();
			for (int i = 0; i < 4; i++)
				new File(dir, "save/record" + i + ".json").deleteOnExit();
		}
		for (int i = 0; i < 4; i++)
			new File(dir, "save/record" + i + ".json").delete();
		final Files files = new HeadlessFiles();
		// Only local() is rerouted, to an absolute path under the temp directory; every other
		// Files call goes to the HeadlessFiles instance.
		Gdx.files = (Files) Proxy.newProxyInstance(Files.class.getClassLoader(), new Class<?>[] { Files.class },
				(proxy, m, args) -> m.getName().equals("local")
						? files.absolute(new File(dir, (String) args[0]).getPath()) : m.invoke(files, args));
		MyAssets.loadGameData();
	}
}
