/*
 * Owns the single scene2d Stage that init builds with a y-down orthographic camera and a stretch
 * viewport, plus one GLayerGroup per GLayer added in ordinal order, so later layers draw over
 * earlier ones. init must run before getLayer, addToLayer, act or draw, since they use the static
 * fields unchecked.
 */
package com.sg.synefen.core.util;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;

/**
 * 848x480 舞台，y 轴向下（相机翻转），按 GLayer 分层
 */
public class GStage {
	public static final int WIDTH = 848, HEIGHT = 480;
	private static Stage stage;
	private static GLayerGroup[] layers;

	/** 一个图层；暂停时不再执行 act */
	public static class GLayerGroup extends Group {
		private boolean pause;

		public void setPause(boolean pause) {
			this.pause = pause;
		}

		@Override
		public void act(float delta) {
			// A paused layer skips acting for itself and all its children, but stage.draw still
			// draws it.
			if (!pause)
				super.act(delta);
		}
	}

	public static void init() {
		OrthographicCamera camera = new OrthographicCamera();
		// Passing true flips the y axis, so (0,0) is the top-left corner of the 848x480 view.
		camera.setToOrtho(true, WIDTH, HEIGHT);
		StretchViewport viewport = new StretchViewport(WIDTH, HEIGHT, camera);
		stage = new Stage(viewport);
		layers = new GLayerGroup[GLayer.values().length];
		for (GLayer l : GLayer.values()) {
			layers[l.ordinal()] = new GLayerGroup();
			layers[l.ordinal()].setName(l.name());
			stage.addActor(layers[l.ordinal()]);
		}
	}

	public static Stage getStage() {
		return stage;
	}

	public static GLayerGroup getLayer(GLayer layer) {
		return layers[layer.ordinal()];
	}

	public static void addToLayer(GLayer layer, Actor actor) {
		getLayer(layer).addActor(actor);
	}

	/** 清空所有图层并解除暂停 */
	public static void clearAllLayers() {
		for (GLayerGroup g : layers) {
			g.clearChildren();
			g.setPause(false);
		}
	}

	public static void act(float delta) {
		stage.act(delta);
	}

	public static void draw() {
		stage.getViewport().apply();
		stage.draw();
	}
}
