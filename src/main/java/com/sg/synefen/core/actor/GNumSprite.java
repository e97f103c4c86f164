/*
 * Draws a number or short string from one strip image cut into equal-width cells, digits first and
 * then the extra characters. setAtlasRegion cuts the cells, setNum stores the text, and layout
 * sizes the actor so that MyImage's anchor offsets place the whole string. draw then lays the
 * glyphs out along the row.
 */
package com.sg.synefen.core.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.sg.synefen.core.assets.MyAssetsTools;

/**
 * 图片数字：字条图片依次是 "0123456789" 和 extra 中的字符，每格等宽。
 * spacing 为字符间距（负数为重叠），锚点规则同 MyImage
 */
public class GNumSprite extends MyImage {
	private static final String DIGITS = "0123456789";
	private String glyphs, text = "";
	private int spacing, num;
	private TextureRegion[] cells;

	public GNumSprite(TextureRegion strip, int num, String extra, int spacing, int anchor) {
		this(strip, String.valueOf(num), extra, spacing, anchor);
	}

	public GNumSprite(TextureRegion strip, String text, String extra, int spacing, int anchor) {
		super(strip, 0, 0, anchor);
		this.spacing = spacing;
		setAtlasRegion(strip, extra);
		setNum(text);
	}

	/** 字条为 PAK_ASSETS.imageNameStr[imageId]，只有数字 */
	public GNumSprite(int imageId, int num, int spacing, byte anchor) {
		this(MyAssetsTools.getRegion(imageId), num, "", spacing, anchor);
	}

	/** 换字条 */
	public void setAtlasRegion(TextureRegion strip, String extra) {
		region = strip;
		glyphs = DIGITS + extra;
		// Cell width uses integer division: a 125-pixel strip with 12 glyphs gives 10-pixel cells
		// and leaves the last 5 pixels unused.
		int n = glyphs.length(), w = strip.getRegionWidth() / n, h = strip.getRegionHeight();
		// A flipped strip reports its bottom edge as regionY, so subtracting the height gives the
		// top before each cell is flipped again.
		int top = strip.isFlipY() ? strip.getRegionY() - h : strip.getRegionY();
		cells = new TextureRegion[n];
		for (int i = 0; i < n; i++) {
			cells[i] = new TextureRegion(strip.getTexture(), strip.getRegionX() + i * w, top, w, h);
			cells[i].flip(false, strip.isFlipY());
		}
		layout();
	}

	public void setNum(int num) {
		setNum(String.valueOf(num));
	}

	public void setNum(String text) {
		this.text = text;
		try {
			// Text that is not a plain integer still draws, but getNum then returns 0.
			num = Integer.parseInt(text);
		} catch (NumberFormatException e) {
			num = 0;
		}
		layout();
	}

	public int getNum() {
		return num;
	}

	/** 数字的总宽度 */
	public float getNumImageWidth() {
		return getWidth();
	}

	private void layout() {
		if (cells == null)
			return;
		float cw = cells[0].getRegionWidth();
		// Width is n cells plus n-1 gaps: "123" with 10-pixel cells and spacing -2 gives 30 - 4 =
		// 26.
		float w = text.length() == 0 ? 0 : text.length() * cw + (text.length() - 1) * spacing;
		setImageSize(w, cells[0].getRegionHeight());
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		Color c = getColor();
		batch.setColor(c.r, c.g, c.b, c.a * parentAlpha);
		float cw = cells[0].getRegionWidth(), h = getHeight();
		float x0 = getX() + offX(), y0 = getY() + offY();
		for (int i = 0; i < text.length(); i++) {
			int k = glyphs.indexOf(text.charAt(i));
			if (k < 0)
				continue;
			float dx = i * (cw + spacing);
			// Each cell's origin is shifted back by its offset, so rotation and scale turn the
			// whole string around the actor's origin.
			batch.draw(cells[k], x0 + dx, y0, getOriginX() - offX() - dx, getOriginY() - offY(), cw, h, getScaleX(), getScaleY(), getRotation());
		}
		batch.setColor(Color.WHITE);
	}
}
