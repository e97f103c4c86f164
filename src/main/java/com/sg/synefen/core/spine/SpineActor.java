/*
 * Runs a spine AnimationState from skeleton data but draws only a placeholder: a tinted box of the
 * skeleton's size, dark bands showing facing and head, and the skeleton's name. act advances and
 * applies the state, and free stops it and drops its listeners.
 */
package com.sg.synefen.core.spine;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.SkeletonData;
import com.sg.synefen.core.assets.GAssetsManager;
import com.sg.synefen.core.assets.MyAssets;

/**
 * spine 骨骼动画（spine/名字.json）。位置是骨骼根（脚下），画一个占位的色块和名字；不接收点击
 */
public class SpineActor extends Actor {
	private static Texture white;
	private SkeletonData data;
	private AnimationStateData stateData;
	private AnimationState state;
	private boolean flipX, flipY;

	public SpineActor(String spineName) {
		setSpine(spineName);
	}

	/** 换骨骼 */
	public void setSpine(String spineName) {
		data = GAssetsManager.getSpine(spineName);
		stateData = new AnimationStateData(data);
		state = new AnimationState(stateData);
		// Bottom-centre origin matches the foot position that draw uses.
		setSize(data.getWidth(), data.getHeight());
		setOrigin(data.getWidth() / 2, data.getHeight());
	}

	public void setAnimation(int track, String name, boolean loop) {
		state.setAnimation(track, name, loop);
	}

	public void addAnimation(int track, String name, boolean loop, float delay) {
		state.addAnimation(track, name, loop, delay);
	}

	public void addStateListener(AnimationState.AnimationStateListener listener) {
		state.addListener(listener);
	}

	public void setDefaultMix(float mix) {
		stateData.setDefaultMix(mix);
	}

	public void setTimeScale(float timeScale) {
		state.setTimeScale(timeScale);
	}

	public void setFlipX(boolean flipX) {
		this.flipX = flipX;
	}

	public void setFlip(boolean flipX, boolean flipY) {
		this.flipX = flipX;
		this.flipY = flipY;
	}

	/** 移除并停止，不再通知监听器 */
	public void free() {
		remove();
		state.clearListeners();
		state.clearTracks();
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		state.update(delta);
		state.apply();
	}

	@Override
	public Actor hit(float x, float y, boolean touchable) {
		return null;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// One shared 1x1 white texture, stretched and tinted for every rectangle.
		if (white == null) {
			Pixmap p = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
			p.setColor(Color.WHITE);
			p.fill();
			white = new Texture(p);
			p.dispose();
		}
		// Gives the box's top-left corner: width 80 and height 120 at (200,300) span 160..240 by
		// 180..300.
		float w = getWidth(), h = getHeight(), x = getX() - w / 2, y = getY() - h;
		float ox = getOriginX(), oy = getOriginY(), sx = getScaleX(), sy = getScaleY(), r = getRotation();
		Color c = getColor(), dc = data.getColor();
		float a = c.a * parentAlpha;
		batch.setColor(dc.r * c.r, dc.g * c.g, dc.b * c.b, a * 0.7f);
		batch.draw(white, x, y, ox, oy, w, h, sx, sy, r, 0, 0, 1, 1, false, false);
		// 朝向标记：面朝的一侧（翻转时换边）画一条深色边，头顶（翻转 y 时在脚下）一条
		batch.setColor(0, 0, 0, a * 0.5f);
		float band = Math.max(2, w / 8), head = Math.max(2, h / 10);
		// The band is an eighth of the width but at least 2 pixels, on the right unless flipped; a
		// width of 80 gives 70..80.
		float bx = flipX ? 0 : w - band;
		// The origin is reduced by the band's offset, so the band rotates and scales with the box
		// around the same point.
		batch.draw(white, x + bx, y, ox - bx, oy, band, h, sx, sy, r, 0, 0, 1, 1, false, false);
		float hy = flipY ? h - head : 0;
		batch.draw(white, x, y + hy, ox, oy - hy, w, head, sx, sy, r, 0, 0, 1, 1, false, false);
		BitmapFont font = MyAssets.font;
		// BitmapFont cannot rotate, so the label is drawn only when the box is unrotated and not
		// scaled close to zero.
		if (font != null && r == 0 && Math.abs(sx) > 0.1f && Math.abs(sy) > 0.1f) {
			float fsx = font.getData().scaleX, fsy = font.getData().scaleY;
			// Rescales the shared font and restores it afterwards, since other text uses the same
			// instance.
			font.getData().setScale(0.6f * Math.abs(sx), 0.6f * Math.abs(sy));
			font.setColor(1, 1, 1, a);
			// Places the label below the top band, adjusted for scale about the origin, centred
			// and wrapped to the scaled width.
			font.draw(batch, data.getName(), x + ox - ox * sx, y + oy - oy * sy + head * sy, w * sx, 1, true);
			font.getData().setScale(fsx, fsy);
			font.setColor(Color.WHITE);
		}
		batch.setColor(Color.WHITE);
	}
}
