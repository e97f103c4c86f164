/*
 * Desktop start (stand-in for the phone): an 848x480 window on GMain with the desktop billing stand-in.
 * Text input (name, activation code) is asked in a small Swing dialog, as the phone's input dialog would.
 */
package com.sg.synefen.desktop;

import javax.swing.JOptionPane;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.lwjgl3.DefaultLwjgl3Input;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Input;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Window;
import com.sg.synefen.GMain;
import com.sg.synefen.core.util.GStage;

public class DesktopLauncher {

	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("GMain");
		config.setWindowedMode(GStage.WIDTH, GStage.HEIGHT);
		config.setForegroundFPS(60);
		GMain.payInter = new DesktopPay();
		new Lwjgl3Application(new GMain(), config) {
			@Override
			public Lwjgl3Input createInput(Lwjgl3Window window) {
				return new DefaultLwjgl3Input(window) {
					@Override
					public void getTextInput(final Input.TextInputListener listener, final String title, final String text, String hint,
							Input.OnscreenKeyboardType type) {
						new Thread(new Runnable() {
							public void run() {
								final String s = (String) JOptionPane.showInputDialog(null, title, "GMain", JOptionPane.PLAIN_MESSAGE, null, null, text);
								Gdx.app.postRunnable(new Runnable() {
									public void run() {
										if (s == null)
											listener.canceled();
										else
											listener.input(s);
									}
								});
							}
						}).start();
					}
				};
			}
		};
	}
}
