/*
 * Places image actors on a fresh GStage and asks the stage's hit test which actor lies under a
 * point. It also draws actors into a mocked Batch and reads back the arguments. Together these pin
 * down where an anchor value puts the picture, which actors take touches, and which digit cells a
 * number sprite draws.
 */
package com.sg.synefen.core.actor;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import org.junit.Before;
import org.junit.Test;
import org.mockito.ArgumentCaptor;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.sg.synefen.GdxTestSupport;
import com.sg.synefen.core.assets.MyAssetsTools;
import com.sg.synefen.core.assets.PAK_ASSETS;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GStage;

public class MyImageTest {
	private Stage stage;

	@Before
	public void setUp() {
		GdxTestSupport.init();
		stage = GStage.getStage();
	}

	@Test
	public void anchorPointIsPositionAndHitsLandOnTheDrawnImage() {
		TextureRegion r = MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON12); // start button
		float w = r.getRegionWidth(), h = r.getRegionHeight();
		// Both buttons report the given point as their position; the hits below show that anchor 4
		// centres the picture on it, while anchor 0 spreads it right and down from it.
		MyImgButton centred = new MyImgButton(r, 422, 300, "startgame", 4);
		MyImgButton corner = new MyImgButton(r, 10, 20, "corner", 0);
		assertEquals(422, centred.getX(), 0);
		assertEquals(300, centred.getY(), 0);
		assertEquals(10, corner.getX(), 0);
		assertEquals(20, corner.getY(), 0);
		Group g = new Group();
		g.addActor(centred);
		g.addActor(corner);
		GStage.addToLayer(GLayer.map, g);
		// stage y points down: hit() takes stage coordinates as they are
		assertSame(centred, stage.hit(422 - w / 2 + 1, 300 - h / 2 + 1, true));
		assertNull(stage.hit(422 + w / 2 + 1, 300, true));
		// One pixel inside the corner button's bottom-right corner, then one pixel left of its
		// position.
		assertSame(corner, stage.hit(10 + w - 1, 20 + h - 1, true));
		assertNull(stage.hit(9, 20, true));
		// scaled about its centre, the drawn image shrinks around the anchor point
		centred.setOrigin(w / 2, h / 2);
		centred.setScale(0.5f);
		// At scale 0.5 the drawn width is w/2, so the picture spans 422 ± w/4: a point just inside
		// the old left edge misses, one just inside the new edge hits.
		assertNull(stage.hit(422 - w / 2 + 1, 300, true));
		assertSame(centred, stage.hit(422 - w / 4 + 1, 300, true));
		// the texture is drawn with its top-left corner at anchor - size/2
		Batch batch = mock(Batch.class);
		corner.draw(batch, 1);
		verify(batch).draw(any(TextureRegion.class), eq(10f), eq(20f), anyFloat(), anyFloat(), eq(w), eq(h), eq(1f), eq(1f), eq(0f));
	}

	@Test
	public void touchabilityDefaults() {
		MyImage image = new MyImage(PAK_ASSETS.IMG_BUTTON12, 100, 100, 4);
		GNumSprite num = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER0), 5, "", 0, 4);
		num.setPosition(100, 100);
		MyImgButton button = new MyImgButton(PAK_ASSETS.IMG_BUTTON12, 300, 100, "b", 4);
		GStage.addToLayer(GLayer.map, image);
		GStage.addToLayer(GLayer.map, num);
		GStage.addToLayer(GLayer.map, button);
		// The plain image and the number sprite are not hit at their own position, while the
		// button is, under the name it was built with.
		assertNull(stage.hit(100, 100, true));
		assertSame(button, stage.hit(300, 100, true));
		assertEquals("b", stage.hit(300, 100, true).getName());
		// a full-screen mask above the button swallows the tap
		GShapeSprite mask = new GShapeSprite();
		mask.createRectangle(true, 0, 0, GStage.WIDTH, GStage.HEIGHT);
		GStage.addToLayer(GLayer.top, mask);
		// The mask in the top layer covers the whole screen, so it is found before the button
		// beneath it.
		assertSame(mask, stage.hit(300, 100, true));
	}

	@Test
	public void numberShowsTheDigitsItWasGiven() {
		TextureRegion strip = MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER15); // "0123456789x" in equal cells
		GNumSprite num = new GNumSprite(strip, "x2509", "x", -2, 0);
		int cell = strip.getRegionWidth() / 11;
		// Five cells, with a spacing of -2 in each of the four gaps: for a 20-pixel cell, 5 × 20 −
		// 8 = 92.
		assertEquals(5 * cell - 4 * 2, num.getWidth(), 0.01f);
		Batch batch = mock(Batch.class);
		num.draw(batch, 1);
		ArgumentCaptor<TextureRegion> drawn = ArgumentCaptor.forClass(TextureRegion.class);
		verify(batch, times(5)).draw(drawn.capture(), anyFloat(), anyFloat(), anyFloat(), anyFloat(), anyFloat(), anyFloat(), anyFloat(), anyFloat(), anyFloat());
		StringBuilder s = new StringBuilder();
		// Each drawn region is turned back into its character by dividing its x offset in the
		// strip by the cell width.
		for (TextureRegion r : drawn.getAllValues()) s.append("0123456789x".charAt((r.getRegionX() - strip.getRegionX()) / cell));
		assertEquals("x2509", s.toString());
		num.setNum(77);
		assertEquals(77, num.getNum());
	}
}
