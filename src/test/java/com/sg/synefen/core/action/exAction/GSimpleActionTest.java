/*
 * Checks that an action built by GSimpleAction.simpleAction runs again on each pass of an
 * enclosing repeat, and is handed its own actor each time.
 */
package com.sg.synefen.core.action.exAction;

import static org.junit.Assert.*;

import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class GSimpleActionTest {
	private int runs;

	@Test
	public void restartsInsideRepeat() {
		Actor actor = new Actor();
		// as MyHit: repeat(n, sequence(simpleAction, delay))
		actor.addAction(Actions.repeat(3, Actions.sequence(GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			public boolean run(float delta, Actor a) {
				assertSame(actor, a);
				runs++;
				return true;
			}
		}), Actions.delay(0.1f))));
		// 20 steps of 0.05 s make 1 s, more than three 0.1 s delays need, so exactly 3 runs and an
		// empty action list show one run per pass and a finished repeat.
		for (int i = 0; i < 20; i++) actor.act(0.05f);
		assertEquals(3, runs);
		assertEquals(0, actor.getActions().size);
	}
}
