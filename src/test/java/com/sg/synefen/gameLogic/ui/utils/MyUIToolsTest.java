package com.sg.synefen.gameLogic.ui.utils;

import static org.junit.Assert.*;

import org.junit.Test;

import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.gameLogic.data.game.DataTestSupport;
import com.sg.synefen.gameLogic.ui.screen.MyCoverScreen;
import com.sg.synefen.gameLogic.ui.screen.MyDisplayScreen;
import com.sg.synefen.gameLogic.ui.screen.MyNormalMapScreen;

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
	public void backGoesToTheScreenUnderTheTopOfTheHistory() throws Exception {
		DataTestSupport.newGame();
		// the cover clears the history; each menu screen pushes its id; back pops it and goes to the new top
		MyUITools.list_screen.clear();
		MyUITools.list_screen.add(MyUITools.ScreenID.MyCover);
		MyUITools.list_screen.add(MyUITools.ScreenID.Mydisplay);
		MyUITools.list_screen.add(MyUITools.ScreenID.MyNoramlMap);
		MyUITools.list_screen.add(MyUITools.ScreenID.MyRole);
		MyUITools.list_screen.remove(MyUITools.list_screen.size() - 1);
		MyUITools.goBack(current, MyUITools.list_screen.get(MyUITools.list_screen.size() - 1));
		assertTrue(next instanceof MyNormalMapScreen);
		MyUITools.list_screen.remove(MyUITools.list_screen.size() - 1);
		MyUITools.goBack(current, MyUITools.list_screen.get(MyUITools.list_screen.size() - 1));
		assertTrue(next instanceof MyDisplayScreen);
		MyUITools.list_screen.remove(MyUITools.list_screen.size() - 1);
		MyUITools.goBack(current, MyUITools.list_screen.get(MyUITools.list_screen.size() - 1));
		assertTrue(next instanceof MyCoverScreen);
		// every id a screen can push leads back to a screen of its own kind
		for (MyUITools.ScreenID id : MyUITools.ScreenID.values()) {
			MyUITools.goBack(current, id);
			String name = next.getClass().getSimpleName().toLowerCase();
			String key = id.name().toLowerCase().replace("noraml", "normal").replace("inferno", "infernomap");
			assertTrue(id + " -> " + name, name.startsWith(key));
		}
	}
}
