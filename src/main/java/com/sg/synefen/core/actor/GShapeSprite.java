/*
 * Draws one rectangle, circle or triangle with a shared ShapeRenderer, pausing the caller's Batch
 * around it, and hit-tests against the same geometry. The create methods store the vertices and
 * size the actor up to the shape's far corner. Until one of them is called, v is null, and the
 * shape neither draws nor receives hits.
 */
package com.sg.synefen.core.actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;

/**
 * 一个图形（矩形、圆或三角形），坐标在父节点中，用 actor 颜色（含透明度）绘制；点击只落在图形内
 */
public class GShapeSprite extends Actor {
	private static ShapeRenderer renderer;
	/**
	 * 0 is a rectangle, 1 a circle, 2 a triangle.
	 */
	private int type = -1;
	private boolean filled;
	/**
	 * Holds x,y,w,h for a rectangle, the centre and radius for a circle, and three x,y pairs for a
	 * triangle.
	 */
	private float[] v;

	public void createRectangle(boolean filled, float x, float y, float w, float h) {
		set(0, filled, new float[] { x, y, w, h }, x + w, y + h);
	}

	/**
	 * Size is the centre plus the radius: centre (10,20) with radius 5 gives 15x25, measured from
	 * the actor's own origin.
	 */
	public void createCircle(boolean filled, float x, float y, float r) {
		set(1, filled, new float[] { x, y, r }, x + r, y + r);
	}

	public void createTriangle(boolean filled, float x1, float y1, float x2, float y2, float x3, float y3) {
		set(2, filled, new float[] { x1, y1, x2, y2, x3, y3 }, Math.max(x1, Math.max(x2, x3)), Math.max(y1, Math.max(y2, y3)));
	}

	private void set(int type, boolean filled, float[] v, float w, float h) {
		this.type = type;
		this.filled = filled;
		this.v = v;
		setSize(w, h);
	}

	@Override
	public Actor hit(float x, float y, boolean touchable) {
		// Local hit coordinates are compared with the vertices unchanged, which matches draw,
		// where the actor position is added by translation.
		if (touchable && getTouchable() != Touchable.enabled || !isVisible() || v == null)
			return null;
		boolean in;
		if (type == 0)
			in = x >= v[0] && x < v[0] + v[2] && y >= v[1] && y < v[1] + v[3];
		else if (type == 1)
			in = (x - v[0]) * (x - v[0]) + (y - v[1]) * (y - v[1]) <= v[2] * v[2];
		else
			in = Intersector.isPointInTriangle(x, y, v[0], v[1], v[2], v[3], v[4], v[5]);
		return in ? this : null;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (v == null)
			return;
		// ShapeRenderer cannot draw inside an active Batch, so the batch is ended here and started
		// again after the shape.
		batch.end();
		if (renderer == null)
			renderer = new ShapeRenderer();
		Gdx.gl.glEnable(GL20.GL_BLEND);
		Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		renderer.setProjectionMatrix(batch.getProjectionMatrix());
		renderer.setTransformMatrix(batch.getTransformMatrix());
		// Moves to the position plus the origin, rotates and scales there, then moves back by the
		// origin.
		renderer.translate(getX() + getOriginX(), getY() + getOriginY(), 0);
		renderer.rotate(0, 0, 1, getRotation());
		renderer.scale(getScaleX(), getScaleY(), 1);
		renderer.translate(-getOriginX(), -getOriginY(), 0);
		renderer.begin(filled ? ShapeRenderer.ShapeType.Filled : ShapeRenderer.ShapeType.Line);
		Color c = getColor();
		renderer.setColor(c.r, c.g, c.b, c.a * parentAlpha);
		if (type == 0)
			renderer.rect(v[0], v[1], v[2], v[3]);
		else if (type == 1)
			renderer.circle(v[0], v[1], v[2], 24);
		else
			renderer.triangle(v[0], v[1], v[2], v[3], v[4], v[5]);
		renderer.end();
		batch.begin();
	}
}
