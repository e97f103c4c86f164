/* Stand-in for the Spine 2.x runtime (esotericsoftware spine-libgdx); only the members the project calls. */
package com.esotericsoftware.spine;

public class EventData {
	private final String name;

	public EventData(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
