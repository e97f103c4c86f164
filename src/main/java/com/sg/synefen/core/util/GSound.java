/*
 * Plays one-shot sound effects through the asset manager and holds a single streamed music track,
 * each gated by the player's sound or music setting in MyData.gameData. playMusic does nothing
 * until initMusic has loaded a track.
 */
package com.sg.synefen.core.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.sg.synefen.core.assets.GAssetsManager;
import com.sg.synefen.core.assets.PAK_ASSETS;
import com.sg.synefen.gameLogic.data.game.MyData;

/**
 * 音效与背景音乐（sound/ 目录），受玩家的音效、音乐设置控制
 */
public class GSound {
	private static Music music;
	private static String musicName;

	/** 播放 PAK_ASSETS.SOUND_NAME[id] */
	public static void playSound(int id) {
		if (!MyData.gameData.isSound())
			return;
		Sound sound = GAssetsManager.getSound(PAK_ASSETS.SOUND_PATH + PAK_ASSETS.SOUND_NAME[id]);
		sound.play();
	}

	/** 换成 sound/ 下的音乐文件；同名时保留当前播放 */
	public static void initMusic(String fileName) {
		// Comparing before disposing keeps a playing track running when the same file is requested
		// again; a null fileName throws here.
		if (fileName.equals(musicName))
			return;
		if (music != null)
			music.dispose();
		music = Gdx.audio.newMusic(Gdx.files.internal(PAK_ASSETS.SOUND_PATH + fileName));
		musicName = fileName;
	}

	/** 音乐设置打开时播放；已在播放则不重新开始 */
	public static void playMusic(boolean loop) {
		if (music == null || !MyData.gameData.isMusic())
			return;
		music.setLooping(loop);
		if (!music.isPlaying())
			music.play();
	}

	public static void pauseMusic() {
		if (music != null)
			music.pause();
	}
}
