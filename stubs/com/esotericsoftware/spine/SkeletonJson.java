/*
 * Stand-in for the Spine 2.x runtime: reads this stand-in's own small skeleton format, not Spine's export:
 * {"width":w, "height":h, "color":"rrggbb", "animations":{name:{"duration":s, "events":{eventName:time, ...}}, ...}}
 */
package com.esotericsoftware.spine;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;

public class SkeletonJson {

	/**
	 * Spine's own reader also loads bones, slots, skins and event values, and applies a scale;
	 * this stub keeps none of these.
	 */
	public SkeletonData readSkeletonData(FileHandle file) {
		JsonValue root = new JsonReader().parse(file);
		SkeletonData data = new SkeletonData();
		data.name = file.nameWithoutExtension();
		data.width = root.getFloat("width", 100);
		data.height = root.getFloat("height", 100);
		if (root.has("color"))
			data.color.set(Color.valueOf(root.getString("color")));
		for (JsonValue a = root.getChild("animations"); a != null; a = a.next) {
			Array<Event> events = new Array<Event>();
			for (JsonValue e = a.getChild("events"); e != null; e = e.next)
				events.add(new Event(e.asFloat(), new EventData(e.name)));
			data.animations.add(new Animation(a.name, events, a.getFloat("duration")));
		}
		return data;
	}
}
