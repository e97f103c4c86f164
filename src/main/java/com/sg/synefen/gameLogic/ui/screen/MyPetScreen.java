/*
 * Runs the pet screen. A background, a menu bar and the pet dialog share one group on the map
 * layer, and the screen ID is pushed onto MyUITools.list_screen. Tapped actors are handled by
 * name: back pops the history, and the shop, treasure and mission buttons slide the dialog out
 * before switching. A tutorial step runs on entry while MyData.teach reports that the first rank
 * has not been played.
 */
package com.sg.synefen.gameLogic.ui.screen;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.actor.MyImage;
import com.sg.synefen.core.assets.MyAssetsTools;
import com.sg.synefen.core.assets.PAK_ASSETS;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.ui.group.MyMenuBar;
import com.sg.synefen.gameLogic.ui.group.dialog.MyPetDialog;
import com.sg.synefen.gameLogic.ui.group.dialog.MyShopDialog;
import com.sg.synefen.gameLogic.ui.utils.MyDialogFactory;
import com.sg.synefen.gameLogic.ui.utils.MyScreen;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

public class MyPetScreen extends GScreen implements MyScreen {

	private Group group;

	@Override
	public void init() {
		backNum=0;
		group =new Group();
		// The listener sits on the group, so touches on any child bubble up to it.
		group.addListener(new MyInputListener());
		
		initBackGround();
		// The dialog is added after the menu bar, so here it is drawn above the bar.
		initMenuBar();
		initDialog();
		GStage.addToLayer(GLayer.map, group);
		
		MyUITools.screenCurrentID= MyUITools.ScreenID.MyPet;
		// list_screen must be non-empty here. The ID is appended only if it is not already the
		// last entry.
		if(MyUITools.list_screen.get(MyUITools.list_screen.size()-1)!= MyUITools.screenCurrentID){
			MyUITools.list_screen.add(MyUITools.screenCurrentID);
		}
		// Plays the tutorial voice and starts a teach step for as long as the first rank has not
		// been played.
		if(!MyData.teach.isPlayFisrtRank()){
			GSound.playSound(PAK_ASSETS.SOUND_SHE_TEACHT_3);
			MyData.teach.teach(146,252);
		}
	}
	@Override
	public void initBackGround() {
		MyImage image_background = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BG), 0, 0, 0);
		group.addActor(image_background);
	}
	@Override
	public void initDialog() {
		MyPetDialog petDialog = (MyPetDialog) MyDialogFactory.getInstance().getDialog(12);
		// exitAction looks up the dialog by this name.
		petDialog.setName("petDialog");
		group.addActor(petDialog);
	}

	@Override
	public void initMenuBar() {
		MyMenuBar menuBar = new MyMenuBar() {};
		menuBar.setName("menuBar");
		group.addActor(menuBar);
	}
	@Override
	public void run() {}
	@Override
	public void dispose() {
		group.remove();
		group.clear();
		GStage.clearAllLayers();
	}
	
	/**
	 * Uses pow5In, so the slide starts slow and ends fast. The switch to nextScreen, or the given
	 * action_turn, runs only after the 480-unit, 0.3 s slide ends, while the menu bar's exit
	 * starts at once.
	 */
	public void exitAction(final GScreen nextScreen,GSimpleAction action_turn) {
			/** 定义行为*/
			Action action1 = Actions.moveBy(0, 480, 0.3f,Interpolation.pow5In);
			if(action_turn==null){
				action_turn = new GSimpleAction() {
					@Override public boolean act(float delta) {MyPetScreen.this.setScreen(nextScreen);return true;}
				};
			}
			group.findActor("petDialog").addAction(Actions.sequence(action1,action_turn));
			MyMenuBar menuBar = (MyMenuBar)group.findActor("menuBar");
			menuBar.exitAction();
		}
	@Override
	public void exitAction(boolean isBack) {	
		// After one counted back request, by the key or the button, further ones are ignored.
		if (backNum >=1){
			return;
		}
		// For example, [A, MyPet] becomes [A] now, and goBack to A runs when the slide ends, so at
		// least one entry must remain.
		MyUITools.list_screen.remove(MyUITools.list_screen.size()-1);
		/** 定义行为 */
		GSimpleAction action = new GSimpleAction() {
					@Override
					public boolean act(float delta) {
						MyUITools.goBack(MyPetScreen.this, MyUITools.list_screen.get(MyUITools.list_screen.size()-1));
						return true;
					}
		};
		exitAction(null, action);
		backNum++;
	}


	class MyInputListener extends InputListener {
		@Override
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {
			// Claiming the touch here is what lets scene2d deliver touchUp to this listener.
			return true;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y,
				int pointer, int button) {
			Actor tempActor = event.getTarget();
			String name = tempActor.getName();
			// Touches from pointers above 1 and targets without a name are skipped.
			if ( name != null && pointer <= 1) {
				if (name.equals("back")) {
					exitAction(false);
				} else if(name.equals("power")){
	    			// Shop buttons store the tab index (power 3, gold 1, diamond 2) in the static
	    			// MyShopDialog.positionID before the new screen is built.
	    			MyShopDialog.positionID =3;
	    			exitAction(new MyShopScreen(), null);
	    		}else if(name.equals("gold")){
	    			MyShopDialog.positionID =1;
	    			exitAction(new MyShopScreen(), null);
	    		}else if(name.equals("diamond")){
	    			MyShopDialog.positionID =2;
	    			exitAction(new MyShopScreen(), null);
	    		} else if(name.equals("treasure")){
	    			// exitAction only starts the slide, so the sound plays at once, before the
	    			// switch.
	    			exitAction(new MyTreasureScreen(), null);
	    			GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
	    		}else if (name.equals("mission")) {
					exitAction(new MyTaskScreen(), null);
				}
				// Runs for every named touch, matched or not.
				super.touchUp(event, x, y, pointer, button);
			}
		}

	}
}
