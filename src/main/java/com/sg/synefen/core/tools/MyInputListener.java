/*
 * Base listener that claims every touch down, so subclasses also receive touchUp and touchDragged
 * for that pointer.
 */
package com.sg.synefen.core.tools;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

/**
 * touchDown 返回 true，使 touchUp 能收到
 */
public class MyInputListener extends InputListener {

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		return true;
	}
}
