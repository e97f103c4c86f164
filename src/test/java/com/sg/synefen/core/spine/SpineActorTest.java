/*
 * Attaches a listener that logs spine callbacks by track, steps the actor with fixed deltas and
 * compares the logged order.
 */
package com.sg.synefen.core.spine;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.Event;
import com.sg.synefen.GdxTestSupport;

public class SpineActorTest {
	private final List<String> log = new ArrayList<String>();

	@Before
	public void setUp() {
		GdxTestSupport.init();
	}

	@Test
	public void firesEventCompleteAndEndInOrder() {
		SpineActor hand = new SpineActor("hand");
		hand.addStateListener(new AnimationState.AnimationStateAdapter() {
			public void event(int t, Event e) { log.add(e.getData().getName() + " " + t); }
			public void complete(int t, int loops) { log.add("complete " + t); }
			public void end(int t) { log.add("end " + t); }
		});
		hand.setAnimation(0, "normal", true);
		hand.setAnimation(1, "catch", false);
		hand.addAnimation(1, "finish", false, 0);
		// 60 steps of 0.05 s play 3 s.
		for (int i = 0; i < 60; i++) hand.act(0.05f);
		// normal loops on track 0; catch fires its event, completes, then finish follows and ends the track
		assertEquals("[catch 1, complete 1, end 1, complete 0, complete 1, end 1]", log.subList(0, 6).toString());
		// finish was queued once, so track 1 ends only within the first six entries, while track 0
		// may go on completing.
		assertFalse(log.subList(6, log.size()).contains("end 1"));
	}

	@Test
	public void timeScaleSlowsTheTrack() {
		SpineActor box = new SpineActor("baoxiang");
		box.addStateListener(new AnimationState.AnimationStateAdapter() {
			public void end(int t) { log.add("end " + t); }
		});
		box.setAnimation(1, "miss", false);
		// At half speed, the 0.71 s of the first two steps play 0.355 s of "miss", which is not
		// yet enough to end it; the next 0.61 s bring it to 0.66 s, by which point it has ended.
		box.setTimeScale(0.5f);
		box.act(0.7f);
		box.act(0.01f);
		assertTrue(log.isEmpty());
		box.act(0.6f);
		box.act(0.01f);
		assertEquals("[end 1]", log.toString());
	}
}
