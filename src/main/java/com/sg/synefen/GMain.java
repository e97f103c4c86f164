/*
 * Boots the game and drives every frame. create sets up the stage, font and input, reads the
 * billing scheme from payInter, then shows the first screen. render clears to black, advances
 * MyData.runPower, updates the current GScreen, then acts and draws GStage. Back-key presses reach
 * GScreen.back() before the stage sees them, and pause saves record 0.
 */
package com.sg.synefen;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.GL20;
import com.sg.synefen.core.assets.MyAssets;
import com.sg.synefen.core.charging.PayInterface;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.data.record.GRecord;
import com.sg.synefen.gameLogic.message.MySwitch;
import com.sg.synefen.gameLogic.ui.screen.MyZhongGaoScreen;

/**
 * 游戏入口：848x480 舞台（y 向下）、字体，先显示 MyZhongGaoScreen；每帧运行当前屏幕，返回键交给 exitAction(true)
 */
public class GMain implements ApplicationListener {
	/**
	 * Must be assigned before create runs, because create calls initSGManger on it without a null
	 * check.
	 */
	public static PayInterface payInter;

	@Override
	public void create() {
		GStage.init();
		MyAssets.loadFont();
		Gdx.input.setCatchKey(Input.Keys.BACK, true);
		Gdx.input.setInputProcessor(new InputMultiplexer(new InputAdapter() {
			@Override
			public boolean keyDown(int keycode) {
				// 桌面没有返回键，用 Esc 代替
				if (keycode == Input.Keys.BACK || keycode == Input.Keys.ESCAPE && Gdx.app.getType() == Application.ApplicationType.Desktop) {
					GScreen.back();
					return true;
				}
				return false;
			}
		}, GStage.getStage()));
		// 运营参数的第一项是计费弹窗方案，启动画面的 GameSpecial.initCaseA() 读取它；没有参数时为方案 0
		String[] sg = payInter.initSGManger();
		// A first entry that is not an integer makes parseInt throw NumberFormatException, which
		// aborts create.
		MySwitch.isCaseA = sg.length > 0 ? Integer.parseInt(sg[0]) : 0;
		GScreen.show(new MyZhongGaoScreen());
	}

	@Override
	public void render() {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// Stage actions get at most 1/20 s per frame, so a 0.2 s hitch advances them by only 0.05
		// s; runPower below gets the raw delta.
		float delta = Math.min(Gdx.graphics.getDeltaTime(), 1 / 20f);
		MyData.runPower(Gdx.graphics.getDeltaTime());
		GScreen.update();
		GStage.act(delta);
		GStage.draw();
	}

	@Override
	public void resize(int width, int height) {
		GStage.getStage().getViewport().update(width, height, true);
	}

	@Override
	public void pause() {
		// 切到后台或关闭窗口时保存记录0（许多购买和升级只改内存中的记录）；首帧读档之前不存
		if (GScreen.getCurrent() != null)
			GRecord.writeRecord(0, MyData.gameData);
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
	}
}
