/*
 * Calls MyUITools.goBack for every ScreenID. A GScreen whose setScreen keeps the target in next
 * lets the test read which screen class each id leads to, after DataTestSupport.newGame() sets up
 * the data.
 */
package com.sg.synefen.gameLogic.ui.utils;

import static org.junit.Assert.*;

import org.junit.Test;

import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.gameLogic.data.game.DataTestSupport;

public class MyUIToolsTest {
	GScreen next;
	GScreen current = new GScreen() {
		public void init() {}
		public void run() {}
		public void dispose() {}
		public void exitAction(boolean isBack) {}
		@Override
		public void setScreen(GScreen screen) {
			next = screen;
		}
	};

	@Test
	public void everyScreenIdGoesBackToAScreenOfItsOwnKind() throws Exception {
		DataTestSupport.newGame();
		// every id a screen can push leads back to a screen of its own kind
		for (MyUITools.ScreenID id : MyUITools.ScreenID.values()) {
			MyUITools.goBack(current, id);
			String name = next.getClass().getSimpleName().toLowerCase();
			// Two ids are respelled so they form a prefix of the class name, for example MyInferno
			// becomes myinfernomap.
			String key = id.name().toLowerCase().replace("noraml", "normal").replace("inferno", "infernomap");
			assertTrue(id + " -> " + name, name.startsWith(key));
		}
	}
}
