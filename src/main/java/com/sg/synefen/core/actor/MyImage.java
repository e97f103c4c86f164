/*
 * Textured actor whose position is an anchor point on a 3x3 grid. offX and offY turn the anchor
 * into the offset of the top-left corner, and hit, draw and the origin all use that offset.
 * Flipping, clipped sub-areas and off-stage skipping are applied in draw.
 */
package com.sg.synefen.core.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.core.assets.MyAssetsTools;
import com.sg.synefen.core.util.GStage;

/**
 * 图片。x/y 是锚点（0 左上，4 中心，按 3x3 排列），图片画在锚点周围；
 * setOrigin 的原点从图片左上角算起。默认不可点击
 */
public class MyImage extends Actor {
	protected TextureRegion region;
	/**
	 * drawRegion is region itself or a flipped copy of it; a clipRegion, when set, replaces it in
	 * draw until setTextureRegion clears it.
	 */
	private TextureRegion drawRegion, clipRegion;
	private int anchor;
	/**
	 * Origin as callers gave it, measured from the image's top-left corner.
	 */
	private float userOriginX, userOriginY;
	private boolean flipX, flipY, canDrawOutside;
	private static final Vector2 tmp = new Vector2();

	public MyImage(TextureRegion region, float x, float y, int anchor) {
		this.anchor = anchor;
		setTouchable(Touchable.disabled);
		setTextureRegion(region);
		setPosition(x, y);
	}

	public MyImage(TextureRegion region, float x, float y, int anchor, boolean canDrawOutside) {
		this(region, x, y, anchor);
		this.canDrawOutside = canDrawOutside;
	}

	public MyImage(TextureRegion region, float x, float y, String name, int anchor) {
		this(region, x, y, anchor);
		setName(name);
	}

	public MyImage(TextureRegion region, float x, float y, String name, int anchor, Touchable touchable) {
		this(region, x, y, name, anchor);
		setTouchable(touchable);
	}

	/** PAK_ASSETS.imageNameStr[imageId] */
	public MyImage(int imageId, float x, float y, int anchor) {
		this(MyAssetsTools.getRegion(imageId), x, y, anchor);
	}

	/** image/ 下的单独图片文件 */
	public MyImage(String fileName, float x, float y, int anchor) {
		this(MyAssetsTools.getRegion(fileName), x, y, anchor);
	}

	public MyImage(String fileName, float x, float y, int anchor, Touchable touchable) {
		this(fileName, x, y, anchor);
		setTouchable(touchable);
	}

	/** 换图，大小随新图，锚点不变 */
	public void setTextureRegion(TextureRegion region) {
		this.region = region;
		clipRegion = null;
		updateDrawRegion();
		setImageSize(region.getRegionWidth(), region.getRegionHeight());
	}

	/** 设置图片大小并按锚点重算偏移 */
	protected void setImageSize(float w, float h) {
		setSize(w, h);
		applyOrigin();
	}

	/** 锚点到图片左上角的偏移 */
	protected float offX() {
		// The column is anchor % 3: anchor 5 on a 100-pixel-wide image gives -100, so the image
		// lies left of x.
		return -getWidth() * (anchor % 3) / 2;
	}

	protected float offY() {
		return -getHeight() * (anchor / 3) / 2;
	}

	@Override
	public void setOrigin(float originX, float originY) {
		userOriginX = originX;
		userOriginY = originY;
		applyOrigin();
	}

	private void applyOrigin() {
		// The actor's origin is relative to the anchor point: origin (50,30) with anchor 4 on a
		// 100x60 image becomes (0,0), the anchor itself.
		super.setOrigin(userOriginX + offX(), userOriginY + offY());
	}

	public void setFlipXY(boolean flipX, boolean flipY) {
		this.flipX = flipX;
		this.flipY = flipY;
		updateDrawRegion();
	}

	private void updateDrawRegion() {
		drawRegion = region;
		if (flipX || flipY) {
			// Copies the region so that flipping never changes the shared one that MyAssetsTools
			// caches.
			drawRegion = new TextureRegion(region);
			drawRegion.flip(flipX, flipY);
		}
	}

	public void setCanDrawOutside(boolean canDrawOutside) {
		this.canDrawOutside = canDrawOutside;
	}

	/**
	 * 只画图片的一部分：(x,y,w,h) 为纹理像素坐标（左上为原点），从图片左上角画起
	 */
	public void setClipArea(float x, float y, float w, float h) {
		if (w <= 0 || h <= 0) {
			clipRegion = new TextureRegion(region.getTexture(), 0, 0, 0, 0);
			return;
		}
		clipRegion = new TextureRegion(region.getTexture(), Math.round(x), Math.round(y), Math.round(w), Math.round(h));
		// Coordinates are in the whole texture; the y flip matches the y-down stage, and x follows
		// the current flipX.
		clipRegion.flip(flipX, true);
	}

	/** 在 1 与 scale 之间不停缩放，引起注意 */
	public void standOut(float scale) {
		// Centres the origin so the pulse scales around the middle; each half takes 0.5 s and
		// repeats until the actions are cleared.
		setOrigin(getWidth() / 2, getHeight() / 2);
		addAction(Actions.forever(Actions.sequence(Actions.scaleTo(scale, scale, 0.5f), Actions.scaleTo(1, 1, 0.5f))));
	}

	@Override
	public Actor hit(float x, float y, boolean touchable) {
		if (touchable && getTouchable() != Touchable.enabled)
			return null;
		if (!isVisible())
			return null;
		float ox = offX(), oy = offY();
		// Local coordinates are relative to the anchor, so the box runs from the offset to the
		// offset plus the size.
		return x >= ox && x < ox + getWidth() && y >= oy && y < oy + getHeight() ? this : null;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (region == null || !canDrawOutside && isOutsideStage())
			return;
		Color c = getColor();
		batch.setColor(c.r, c.g, c.b, c.a * parentAlpha);
		float ox = offX(), oy = offY();
		TextureRegion r = clipRegion != null ? clipRegion : drawRegion;
		// A clip draws at its own pixel size from the image's top-left, not stretched to the actor
		// size.
		float w = clipRegion != null ? clipRegion.getRegionWidth() : getWidth();
		float h = clipRegion != null ? clipRegion.getRegionHeight() : getHeight();
		if (w > 0 && h > 0)
			batch.draw(r, getX() + ox, getY() + oy, getOriginX() - ox, getOriginY() - oy, w, h, getScaleX(), getScaleY(), getRotation());
		batch.setColor(Color.WHITE);
	}

	/** 图片完全在 848x480 之外（按舞台坐标） */
	private boolean isOutsideStage() {
		if (getStage() == null)
			return false;
		float ox = offX(), oy = offY();
		// Converts two opposite corners to stage coordinates and tests the box they span against
		// 0..WIDTH and 0..HEIGHT.
		localToStageCoordinates(tmp.set(ox, oy));
		float x1 = tmp.x, y1 = tmp.y;
		localToStageCoordinates(tmp.set(ox + getWidth(), oy + getHeight()));
		float minX = Math.min(x1, tmp.x), maxX = Math.max(x1, tmp.x), minY = Math.min(y1, tmp.y), maxY = Math.max(y1, tmp.y);
		return maxX < 0 || minX > GStage.WIDTH || maxY < 0 || minY > GStage.HEIGHT;
	}
}
