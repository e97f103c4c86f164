/*
 * Records a screen's lifecycle calls in a shared log to check the order in which GScreen switches
 * screens.
 */
package com.sg.synefen.core.util;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import com.sg.synefen.GdxTestSupport;

public class GScreenTest {
	private final List<String> log = new ArrayList<String>();

	class S extends GScreen {
		final String n;

		S(String n) {
			this.n = n;
		}

		public void init() { log.add("init " + n); }
		public void run() { log.add("run " + n); }
		public void dispose() { log.add("dispose " + n); }
		public void exitAction(boolean isBack) { log.add("exit " + n + " " + isBack); }
	}

	@Before
	public void setUp() {
		GdxTestSupport.init();
	}

	@Test
	public void switchHappensNextFrameOldDisposedBeforeNewInit() {
		S a = new S("a");
		GScreen.show(a);
		GScreen.update();
		a.setScreen(new S("b"));
		// setScreen only asks for the switch; a stays current until the next update.
		assertSame(a, GScreen.getCurrent());
		GScreen.back();
		GScreen.update();
		// back() calls exitAction(true) at once; the next update then disposes a before b's init
		// and run.
		assertEquals("[init a, run a, exit a true, dispose a, init b, run b]", log.toString());
	}
}
