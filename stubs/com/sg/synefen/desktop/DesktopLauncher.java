/* Desktop start (stand-in for the phone): an 848x480 window on GMain with the desktop billing stand-in. */
package com.sg.synefen.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.sg.synefen.GMain;

public class DesktopLauncher {

	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("GMain");
		config.setWindowedMode(848, 480);
		config.setForegroundFPS(60);
		GMain.payInter = new DesktopPay();
		new Lwjgl3Application(new GMain(), config);
	}
}
