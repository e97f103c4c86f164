/*
 * Shows a dialogue sequence over a half-transparent black backdrop, one plot element per step, and
 * calls change when the sequence ends. act compares the tap counter index with playIndex, the
 * element on show, and moves playIndex one step per frame until they match. runplot then rebuilds
 * the inner group for that element, topped by an invisible full-screen actor whose tap raises
 * index.
 */
package com.sg.synefen.gameLogic.ui.group;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.core.actor.GGroupEx;
import com.sg.synefen.core.actor.GShapeSprite;
import com.sg.synefen.core.actor.MyImage;
import com.sg.synefen.core.assets.MyAssets;
import com.sg.synefen.core.assets.PAK_ASSETS;
import com.sg.synefen.core.spine.SpineActor;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

/** 剧情 */
public abstract class MyInfernoPlot extends GGroupEx {
	private GGroupEx groupEx;
	private MyData.PlotData plotData;
	private byte index;
	/**
	 * Starts at -1 so the first act finds it differs from index (0) and shows element 0.
	 */
	private byte playIndex;
	/**
	 * Set by act when playIndex moves and cleared by runplot, so each element is built only once.
	 */
	private boolean isPlay;
	
	public MyInfernoPlot(MyData.PlotData plotData){
		this.plotData = plotData;
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, GStage.WIDTH, GStage.HEIGHT);
		mengban.setColor(new Color(0.0f, 0.0f,0.0f, 0.5f));
		this.addActor(mengban);
		groupEx = new GGroupEx();
		this.addActor(groupEx);
		index = 0;
		playIndex = -1;
	}
	
	private void runplot(){
		if (isPlay) {
			isPlay = false;
			// Past the last element, or on the first frame when plotElement is empty, the plot
			// removes itself, drops its children and hands over through change.
			if (playIndex >= plotData.plotElement.length) {
				this.remove();
				this.clear();
				change();
			} else {
				groupEx.clear();
				byte imgtype = plotData.plotElement[playIndex].imgtype;
				String imgname = plotData.plotElement[playIndex].imgname;
				byte weizhi = plotData.plotElement[playIndex].weizhi;
				String name = plotData.plotElement[playIndex].name;
				String font = plotData.plotElement[playIndex].font;
				if (imgtype == 0) {
					// For imgtype 0, imgname must hold a decimal index into roleInset; any other
					// text makes parseInt throw NumberFormatException.
					SpineActor rolePlayer = new SpineActor(MyUITools.roleInset[Integer.parseInt(imgname)]);
					if (weizhi == 0) {
						rolePlayer.setPosition(250, 270);
					} else {
						rolePlayer.setPosition(630, 270);
					}
					groupEx.addActor(rolePlayer);
				} else {
					MyImage pet = new MyImage(imgname, 0, 0, 0);
					pet.setScale(1.5f);
					if (weizhi == 0) {
						pet.setPosition(80, 200);
					} else {
						pet.setPosition(600, 200);
					}
					groupEx.addActor(pet);
				}
				MyImage base = new MyImage(PAK_ASSETS.IMG_JIAOXUE006, 424, 400, 4);
				groupEx.addActor(base);
				Label nameLabel = new Label(name, new Label.LabelStyle(MyAssets.font, new Color(0xFF6600FF)));
				nameLabel.setPosition(72, 356);
				Label fonLabel = new Label(font, new Label.LabelStyle(MyAssets.font, new Color(0x0C2E5BFF)));
				fonLabel.setPosition(72, 383);
				fonLabel.setWrap(true);
				// top-left alignment
				fonLabel.setAlignment(10);
				fonLabel.setWidth(690);
				groupEx.addActor(nameLabel);
				groupEx.addActor(fonLabel);
				// Added last so it sits above the labels and takes a tap anywhere on screen.
				Actor actor = new Actor();
				actor.setBounds(0, 0, GStage.WIDTH, GStage.HEIGHT);
				groupEx.addActor(actor);
				actor.addListener(new InputListener() {
					@Override
					public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
						// Returning true claims the touch, which scene2d requires before it
						// delivers touchUp.
						return true;
					}
					
					@Override
					public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
						// Two taps in one frame raise index by 2, and act then advances one
						// element per frame until playIndex catches up.
						index ++;
					}
				});
			}
		}
	}
	
	public abstract void change();
	
	@Override
	public void act(float delta) {
		super.act(delta);
		if (playIndex != index) {
			isPlay = true;
			playIndex ++;
		}
		runplot();
	}
}
