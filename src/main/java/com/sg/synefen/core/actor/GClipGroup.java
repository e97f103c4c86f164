/*
 * Group that limits child drawing to a rectangle with a GL scissor and rejects hits outside the
 * same rectangle; until setClip is called it behaves like a plain Group.
 */
package com.sg.synefen.core.actor;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

/**
 * 裁剪组：子节点只在 setClip 的矩形（组内坐标）里绘制和接收点击
 */
public class GClipGroup extends Group {
	private final Rectangle clip = new Rectangle(), scissor = new Rectangle();
	private boolean hasClip;

	public void setClip(float x, float y, float w, float h) {
		clip.set(x, y, w, h);
		hasClip = true;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (!hasClip || getStage() == null) {
			super.draw(batch, parentAlpha);
			return;
		}
		if (isTransform())
			applyTransform(batch, computeTransform());
		// Flushes pending sprites before the scissor changes, so earlier draws stay unclipped; the
		// second flush clips the children's draws.
		batch.flush();
		getStage().calculateScissors(clip, scissor);
		// pushScissors returns false when the clip maps to an empty area, and then no child is
		// drawn.
		if (ScissorStack.pushScissors(scissor)) {
			drawChildren(batch, parentAlpha);
			batch.flush();
			ScissorStack.popScissors();
		}
		if (isTransform())
			resetTransform(batch);
	}

	@Override
	public Actor hit(float x, float y, boolean touchable) {
		if (hasClip && !clip.contains(x, y))
			return null;
		return super.hit(x, y, touchable);
	}
}
