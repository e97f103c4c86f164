/* Stand-in for the Spine 2.x runtime: a skeleton's name, placeholder size and colour, and its animations. */
package com.esotericsoftware.spine;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Array;

public class SkeletonData {
	String name;
	float width, height;
	final Color color = new Color(Color.GRAY);
	final Array<Animation> animations = new Array<Animation>();

	public String getName() {
		return name;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	public Color getColor() {
		return color;
	}

	public Animation findAnimation(String animationName) {
		for (Animation a : animations)
			if (a.getName().equals(animationName))
				return a;
		return null;
	}
}
