/*
 * Runs the in-game pause menu and the countdown back into play. Unless MyFail.isPause shows the
 * game is already paused, init stores the current face, switches to GamePause, freezes the play
 * layers through MyFail.setPause and builds the panel on the ui layer. Resume hands off to the
 * static daojishi, which dims the top layer and plays a countdown particle. After 3 seconds it
 * sets the run status, calls setALLRun and removes both the countdown and the group named
 * gamePause. Return to menu opens a yes/no prompt: yes records the run through MyGameOver and
 * calls the subclass's toMenu, while no rebuilds the pause panel.
 */
package com.sg.synefen.gameLogic.playScene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.actor.GGroupEx;
import com.sg.synefen.core.actor.GShapeSprite;
import com.sg.synefen.core.actor.MyGroup;
import com.sg.synefen.core.actor.MyImage;
import com.sg.synefen.core.actor.MyImgButton;
import com.sg.synefen.core.assets.MyAssets;
import com.sg.synefen.core.assets.MyAssetsTools;
import com.sg.synefen.core.assets.MyParticleTools;
import com.sg.synefen.core.assets.PAK_ASSETS;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.tools.MyInputListener;
import com.sg.synefen.core.tools.MyUItools;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.data.game.MyConstant;
import com.sg.synefen.gameLogic.data.game.MyGamePlayData;
import com.sg.synefen.gameLogic.ui.group.MyGift;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

public abstract class MyGamePause extends MyGroup {
	/**
	 * Holds the current pause panel; initUI replaces it with a new group each time it runs.
	 */
	private GGroupEx pauseEx;
	private GGroupEx ifGoMenuEx;
	
	/**
	 * Static because daojishi is static and can be called without an instance. It holds the
	 * countdown group until the group's own action removes it.
	 */
	private static GGroupEx daojishiEx;
	
	private MyConstant.MyInterface faceBeforePause;
	private MyConstant.MyInterface faceBeforePrompt;
	
	@Override
	public void init() {
		// daojishi finds this group on the ui layer by this name in order to remove it, so both
		// strings must match.
		setName("gamePause");
		// faceBeforePause keeps the face to restore on resume. When the game is already paused, nothing is
		// built or changed.
		if(!MyFail.isPause){
			faceBeforePause = MyGamePlayData.face;
			MyGamePlayData.face = MyConstant.MyInterface.GamePause;
			
			MyFail.setPause();

	    	//创建UI
	    	initUI();
	    	GStage.addToLayer(GLayer.ui, this);
		}
		
	}

	@Override
	public void exit() {
		
	}
	
	/**
	 * Each call builds a new panel with new listeners, and the prompt's No button relies on this
	 * to bring the panel back.
	 */
	private void initUI(){
		//total building
		pauseEx = new GGroupEx();
		
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, GStage.WIDTH, GStage.HEIGHT);
		mengban.setColor(0, 0, 0, 0.5f);
    	
		MyImage image_background = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GONGGAO001), 424, 210, 4);
		MyImage image_title = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PUBLIC2), 424, 95, 4);
		MyImgButton button_chaozhilb = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON41), 424, 175, "czlb", 4);
		MyImgButton button_resumeGame = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON42), 424, 245, "go", 4);
		MyImgButton button_returnMain = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON43), 424, 315, "menu", 4);
		
		pauseEx.addActor(mengban);
		pauseEx.addActor(image_background);
		pauseEx.addActor(image_title);
		pauseEx.addActor(button_resumeGame);
		pauseEx.addActor(button_returnMain);
		addActor(pauseEx);
		
		// Buttons act on touchUp. Each touchDown returns true because scene2d sends touchUp only
		// to a listener that claimed the touchDown.
		button_chaozhilb.addListener(new MyInputListener(){

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				// Stays true until daojishi clears it at the end of the countdown.
				MyGift.isGamePause =true;
				addActor(MyGift.getInstance().getGift(MyGift.gift.czlb));
				pauseEx.remove();
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return true;
			}
			
		});
		
		button_resumeGame.addListener(new MyInputListener(){

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				pauseEx.remove();
				// The face is restored right away, but setALLRun is not called until daojishi's
				// action runs 3 seconds later.
				daojishi();
				
				MyGamePlayData.face = faceBeforePause;
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return true;
			}
			
		});
		
		button_returnMain.addListener(new MyInputListener(){

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				pauseEx.remove();        
				ifGoMenu();
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return true;
			}
			
		});
	}
	
	/**
	 * The sequence is a 3-second delay, then a step that returns true so that it runs only once.
	 */
	public static void daojishi(){
		daojishiEx = new GGroupEx();
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, GStage.WIDTH, GStage.HEIGHT);
		mengban.setColor(new Color(0,0,0,0.5f));

		daojishiEx.addActor(mengban);
				
		// The particle is parented to daojishiEx at (424, 240) and is freed explicitly in go,
		// separately from removing the group.
		final GParticleSprite countdown = MyParticleTools.getGAp(PAK_ASSETS.GAMEPARTICLE_COUNTDOWN).create(424,240,daojishiEx);
		GStage.addToLayer(GLayer.top, daojishiEx);
		Action delay = Actions.delay(3);
		Action go = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			
			@Override
			public boolean run(float delta, Actor actor) {
				MyGamePlayData.playStatus = MyConstant.GamePlayStatus.ST_RUN;
				MyUItools.setALLRun();
				countdown.free();
				daojishiEx.remove();
				daojishiEx.clear();
				// Looks up the pause group by the name set in init instead of holding a reference,
				// which lets this static method reach it.
				GStage.getLayer(GLayer.ui).removeActor(GStage.getLayer(GLayer.ui).findActor("gamePause"));
				MyGift.isGamePause =false;
				return true;
			}
		});
		Action action = Actions.sequence(delay,go);
		daojishiEx.addAction(action);
	}

	private void ifGoMenu(){
		// faceBeforePrompt keeps the face so the No button can restore it.
		faceBeforePrompt = MyGamePlayData.face;
		MyGamePlayData.face = MyConstant.MyInterface.RenturnMainmenu;
		ifGoMenuEx = new GGroupEx();
		
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, GStage.WIDTH, GStage.HEIGHT);
		mengban.setColor(new Color(0,0,0,0.5f));
		
		MyImage image_background = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GONGGAO001), 424, 210, 4);
		MyImage image_title = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PUBLIC0), 424, 95, 4);
		Label everyLabel = new Label("是否返回主菜单?", new Label.LabelStyle(MyAssets.font, MyUITools.color_text));
		everyLabel.setPosition(424-everyLabel.getWidth()/2, 195);
		everyLabel.setFontScale(1.2f);
		MyImgButton no = new MyImgButton(PAK_ASSETS.IMG_BUTTON35, 325, 330, "no", 4);
		MyImgButton yes = new MyImgButton(PAK_ASSETS.IMG_BUTTON34, 540, 330, "yes", 4);
		
		yes.addListener(new MyInputListener(){

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {	
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				// Layers are resumed and the run is recorded and reset before toMenu leaves the
				// scene.
				MyUItools.setALLRun();
				MyGameOver.gameOverRecord();
				toMenu();
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return true;
			}
		});
		
		no.addListener(new MyInputListener(){

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				// Drops the prompt and builds a fresh panel, then sets the face back to the value
				// saved in ifGoMenu, which is the face that was in effect when the prompt opened.
				ifGoMenuEx.remove();
				initUI();
				MyGamePlayData.face = faceBeforePrompt;
				
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return true;
			}
			
		});
		
		ifGoMenuEx.addActor(mengban);
		ifGoMenuEx.addActor(image_background);
		ifGoMenuEx.addActor(image_title);
		ifGoMenuEx.addActor(everyLabel);	
		ifGoMenuEx.addActor(yes);
		ifGoMenuEx.addActor(no);
		addActor(ifGoMenuEx);
	}
	
	public abstract void toMenu();

}
