/* Stand-in for the Spine 2.x runtime: an animation with a duration and keyed events (no bone timelines). */
package com.esotericsoftware.spine;

import com.badlogic.gdx.utils.Array;

public class Animation {
	private final String name;
	private final float duration;
	private final Array<Event> events;

	public Animation(String name, Array<Event> events, float duration) {
		this.name = name;
		this.events = events;
		this.duration = duration;
	}

	public String getName() {
		return name;
	}

	public float getDuration() {
		return duration;
	}

	/** Adds the events keyed in (lastTime, time], wrapping when looping, as Spine's event timeline does. */
	public void apply(float lastTime, float time, boolean loop, Array<Event> fired) {
		if (loop && duration != 0) {
			time %= duration;
			if (lastTime > 0)
				lastTime %= duration;
			if (lastTime > time) {
				collect(lastTime, Float.MAX_VALUE, fired);
				lastTime = -1;
			}
		} else if (time > duration)
			time = duration;
		collect(lastTime, time, fired);
	}

	private void collect(float from, float to, Array<Event> fired) {
		for (Event e : events) {
			float t = e.getTime();
			if (t > from && t <= to)
				fired.add(e);
		}
	}
}
