/* Stand-in for the Spine 2.x runtime: an event keyed in an animation at a time. */
package com.esotericsoftware.spine;

public class Event {
	private final EventData data;
	private final float time;

	public Event(float time, EventData data) {
		this.time = time;
		this.data = data;
	}

	public EventData getData() {
		return data;
	}

	public float getTime() {
		return time;
	}
}
