/*
 * Runs the prop screen. A background, the prop dialog and a menu bar share one group on the map
 * layer, with the screen ID pushed onto MyUITools.list_screen. Only the back button takes the
 * animated path, which pops the history and returns to the previous screen after the dialog slides
 * out. Every other named button calls setScreen at once, with no slide and no change to the
 * history; some first set static state such as the shop tab or the play mode.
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
import com.sg.synefen.gameLogic.data.game.MyConstant;
import com.sg.synefen.gameLogic.data.game.MyGamePlayData;
import com.sg.synefen.gameLogic.playScene.MyRank;
import com.sg.synefen.gameLogic.ui.group.MyMenuBar;
import com.sg.synefen.gameLogic.ui.group.dialog.MyPropDialog;
import com.sg.synefen.gameLogic.ui.group.dialog.MyShopDialog;
import com.sg.synefen.gameLogic.ui.utils.MyDialogFactory;
import com.sg.synefen.gameLogic.ui.utils.MyScreen;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

public class MyPropScreen extends GScreen implements MyScreen {

	private Group group;
	@Override
	public void init() {
		// Reset so exitAction(boolean) accepts one back request per visit.
		backNum = 0;
		group = new Group();
		group.addListener(new MyInputListener());
		// Children are drawn in the order added, so the menu bar sits above the dialog.
		initBackGround();
		initDialog();
		initMenuBar();
		
		GStage.addToLayer(GLayer.map, group);
		MyUITools.screenCurrentID = MyUITools.ScreenID.MyProp;
		
		// Needs a non-empty list_screen. The ID is appended only when it is not already last, so a
		// screen on top is not pushed twice.
		if (MyUITools.list_screen.get(MyUITools.list_screen.size() - 1) 
				!= MyUITools.screenCurrentID) {
			MyUITools.list_screen.add(MyUITools.screenCurrentID);
		}
	}
	
	@Override
	public void initBackGround() {
		MyImage image_background = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BG), 0, 0, 0);
		group.addActor(image_background);
	}

	@Override
	public void initMenuBar() {
		MyMenuBar menuBar = new MyMenuBar() {};
		menuBar.setName("menuBar");
		group.addActor(menuBar);
	}

	@Override
	public void initDialog() {
		MyPropDialog propDialog =(MyPropDialog) MyDialogFactory.getInstance().getDialog(15);
		// exitAction finds the dialog by this name.
		propDialog.setName("propDialog");
		group.addActor(propDialog);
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
	 * In this class only the back path calls this. It slides the dialog 480 units up in 0.3 s with
	 * pow5In, then runs action_turn, or switches to nextScreen when action_turn is null.
	 */
	public void exitAction(final GScreen nextScreen,GSimpleAction action_turn) {
		/** 定义行为*/
		Action action1 = Actions.moveBy(0, 480, 0.3f,Interpolation.pow5In);
		if(action_turn==null){
			action_turn = new GSimpleAction() {
				@Override public boolean act(float delta) {MyPropScreen.this.setScreen(nextScreen);return true;}
			};
		}
		group.findActor("propDialog").addAction(Actions.sequence(action1,action_turn));
		MyMenuBar menuBar = (MyMenuBar)group.findActor("menuBar");
		menuBar.exitAction();
	}
	@Override
	public void exitAction(boolean isBack) {	
		// Back key and back button calls are counted alike. After the first, further ones are
		// ignored while the exit runs.
		if (backNum >=1){
			return;
		}
		// For example, [A, MyProp] becomes [A] right away, and goBack to A runs once the slide
		// ends.
		MyUITools.list_screen.remove(MyUITools.list_screen.size()-1);
		/** 定义行为 */
		GSimpleAction action = new GSimpleAction() {
						@Override
						public boolean act(float delta) {
							MyUITools.goBack(MyPropScreen.this, MyUITools.list_screen.get(MyUITools.list_screen.size()-1));
							return true;
						}
		};
		exitAction(null, action);
		backNum++;
	}
	class MyInputListener extends InputListener{

		@Override
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {
			// Returning true makes scene2d deliver the matching touchUp to this listener.
			return true;
		}
		
		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			Actor tempActor=event.getTarget();
			String name=tempActor.getName();
	    	// Only the first two pointers and named targets are handled.
	    	if(name != null && pointer<=1){
	    		System.out.println(name);
	    		if(name.equals("back")){
	    			exitAction(false);
	    		}else if(name.equals("power")){
	    			// Unlike back, these buttons switch screens immediately, with no slide, and
	    			// leave list_screen unchanged. Power, gold, diamond and shop set
	    			// MyShopDialog.positionID to 3, 1, 2 and 0 first.
	    			MyShopDialog.positionID =3;
	    			setScreen(new MyShopScreen());
	    		}else if(name.equals("gold")){
	    			MyShopDialog.positionID =1;
	    			setScreen(new MyShopScreen());
	    		}else if(name.equals("diamond")){
	    			MyShopDialog.positionID =2;
	    			setScreen(new MyShopScreen());
	    		}else if(name.equals("mission")){
	    			setScreen(new MyTaskScreen());
	    		}else if(name.equals("role")){
	    			GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
	    			setScreen(new MyRoleScreen());
	    		}else if(name.equals("shop")){
	    			GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
	    			MyShopDialog.positionID = 0;
	    			setScreen(new MyShopScreen());
	    		}else if(name.equals("pet")){
					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
	    			setScreen(new MyPetScreen());
	    		}else if(name.equals("mount")){
	    			GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
	    			setScreen(new MyMountScreen());
	    		}else if(name.equals("start")){
					GSound.playSound(PAK_ASSETS.SOUND_GUANKAKAISHI);
					// The shared play mode is set before the MyRank screen is built.
					MyGamePlayData.playMode =MyConstant.PlayMode.GeneralMode;
					setScreen(new MyRank());
				}else if(name.equals("treasure")){
	    			GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
					setScreen(new MyTreasureScreen());
	    		}
	    		// Called for every named touch after the branch runs, even when a screen switch
	    		// was just requested.
	    		super.touchUp(event, x, y, pointer, button);
	    	}
		}
	}
}
