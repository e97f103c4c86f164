/*
 * Loads each kind of asset that PAK_ASSETS lists on the headless app, so a missing or broken file
 * fails here under its name. Images must give a non-empty region and particles a created effect.
 * Spine files must be read without throwing, the font must hold a CJK glyph, and the animations
 * must include the "coin" entry.
 */
package com.sg.synefen.core.assets;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.backends.lwjgl3.audio.OggInputStream;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.sg.synefen.GdxTestSupport;

import javazoom.jl.decoder.Bitstream;

/** Every name PAK_ASSETS gives resolves to a file that loads. */
public class AssetFilesTest {

	@Before
	public void setUp() {
		GdxTestSupport.init();
	}

	@Test
	public void imagesParticlesSpinesFontAndAnimationsLoad() {
		for (int i = 0; i < PAK_ASSETS.IMG_LEN; i++)
			assertTrue(PAK_ASSETS.imageNameStr[i], MyAssetsTools.getRegion(i).getRegionWidth() > 0);
		Group g = new Group();
		for (int i = 0; i < PAK_ASSETS.UIPARTICLE_NAME.length; i++) assertNotNull(MyParticleTools.getUIp(i).create(0, 0, g));
		for (int i = 0; i < PAK_ASSETS.GAMEPARTICLE_NAME.length; i++) assertNotNull(MyParticleTools.getGAp(i).create(0, 0, g));
		// Reading a spine file throws when it is missing or is not JSON.
		for (String s : PAK_ASSETS.SPINE_NAME)
			GAssetsManager.getSpine(s);
		MyAssets.loadFont();
		assertTrue(MyAssets.font.getData().hasGlyph('加'));
		MyAssets.loadAnimation(PAK_ASSETS.ANIMATION_NAME);
		assertTrue(MyAssets.animations.containsKey("coin"));
	}

	@Test
	public void soundsDecode() throws Exception {
		for (String s : PAK_ASSETS.SOUND_NAME) {
			FileHandle f = GRes.openFileHandle(PAK_ASSETS.SOUND_PATH + s);
			// Ogg files go through the desktop backend's decoder, which reads the channel count
			// from the header; every other file is read as MP3 and must yield a first frame.
			if (s.endsWith(".ogg")) {
				OggInputStream in = new OggInputStream(f.read());
				assertTrue(s, in.getChannels() > 0);
				in.close();
			} else {
				Bitstream b = new Bitstream(f.read());
				assertNotNull(s, b.readFrame());
				b.close();
			}
		}
	}
}
