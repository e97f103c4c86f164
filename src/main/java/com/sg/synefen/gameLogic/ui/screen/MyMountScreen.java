/*
 * Runs the mount screen. init stacks a background, the mount dialog and a menu bar in one group on
 * the map layer, and records the screen in MyUITools.list_screen, a shared history of screen IDs.
 * A touch listener on the group acts on the touched actor's name: skill icons and upgrade open
 * dialogs on top, while back, shop and mission go through exitAction. Every exit slides the dialog
 * out and switches screen only when the slide ends, and the back path also pops the history.
 */
package com.sg.synefen.gameLogic.ui.screen;

import com.badlogic.gdx.graphics.Color;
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
import com.sg.synefen.gameLogic.data.game.MyMount;
import com.sg.synefen.gameLogic.ui.group.MyHit;
import com.sg.synefen.gameLogic.ui.group.MyMenuBar;
import com.sg.synefen.gameLogic.ui.group.dialog.MyMountDialog;
import com.sg.synefen.gameLogic.ui.group.dialog.MyShopDialog;
import com.sg.synefen.gameLogic.ui.group.dialog.MySkillInfoDialog;
import com.sg.synefen.gameLogic.ui.utils.MyDialogFactory;
import com.sg.synefen.gameLogic.ui.utils.MyScreen;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

public class MyMountScreen extends GScreen implements MyScreen {
	
	/**
	 * Root of every actor this screen adds. dispose detaches and empties it, and the exit methods
	 * find its children by name.
	 */
	private Group group;
	
	@Override
	public void init() {
		// Reset here so the back guard in exitAction(boolean) accepts one request each time the
		// screen opens.
		backNum=0;
		group = new Group();
		// Order matters: children added later are drawn above, so the menu bar sits over the
		// dialog, which sits over the background.
		initBackGround();
		initDialog();
		initMenuBar();
		group.addListener(new MyInputListener());
		
		GStage.addToLayer(GLayer.map, group);
		
		// Reads the last history entry, so list_screen must hold at least one ID here. The ID is
		// appended only when it is not already last, so a screen already on top is never pushed
		// twice.
		MyUITools.screenCurrentID= MyUITools.ScreenID.MyMount;
		if(MyUITools.list_screen.get(MyUITools.list_screen.size()-1)!= MyUITools.screenCurrentID){
			MyUITools.list_screen.add(MyUITools.screenCurrentID);
		}
	}
	@Override
	public void run() {}
	@Override
	public void dispose() {
		// The group is detached before it is emptied; clearAllLayers then clears whatever else is
		// on the stage layers.
		group.remove();
		group.clear();
		GStage.clearAllLayers();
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
		MyMountDialog mountDialog = (MyMountDialog)MyDialogFactory.getInstance().getDialog(20);
		// exitAction finds the dialog by this name; if the name changes in only one place,
		// findActor returns null.
		mountDialog.setName("mountDialog");
		group.addActor(mountDialog);
	}

		
	/**
	 * Slides the dialog up 480 units over 0.3 s with pow5Out, then runs action_turn. When
	 * action_turn is null, the default switches to nextScreen, so the switch waits for the slide.
	 * The menu bar's exit starts at once and does not wait.
	 */
	public void exitAction(final GScreen nextScreen,GSimpleAction action_turn) {
		/** 定义行为*/
		Action action1 = Actions.moveBy(0, 480, 0.3f,Interpolation.pow5Out);
		if(action_turn==null){
			action_turn = new GSimpleAction() {
				@Override public boolean act(float delta) {MyMountScreen.this.setScreen(nextScreen);return true;}
			};
		}
		group.findActor("mountDialog").addAction(Actions.sequence(action1,action_turn));
		MyMenuBar menuBar = (MyMenuBar)group.findActor("menuBar");
		menuBar.exitAction();
	}
	@Override
	public void exitAction(boolean isBack) {	
		// The back key and the "back" button are counted alike. After the first one, repeats are
		// dropped while the exit runs.
		if (backNum >=1){
			return;
		}
		// The pop happens now, but goBack reads the new last entry only when the slide ends. For
		// example, [A, MyMount] becomes [A] and the screen returns to A, so at least one entry
		// must remain.
		MyUITools.list_screen.remove(MyUITools.list_screen.size()-1);
		/** 定义行为 */
		GSimpleAction action = new GSimpleAction() {
					@Override
					public boolean act(float delta) {
						MyUITools.goBack(MyMountScreen.this, MyUITools.list_screen.get(MyUITools.list_screen.size()-1));
						return true;
					}
		};
		exitAction(null, action);
		backNum++;
	}
	/***************************************************************************
	 * 
	 * 类说明：监听内部类
	 * 
	 **************************************************************************/
	class MyInputListener extends InputListener{
		/**
		 * Returning true claims the touch; scene2d sends touchUp to this listener only after that.
		 */
		@Override
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {
			return true;
		}
		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			Actor tempActor=event.getTarget();
			String name=tempActor.getName();
	    	// Only the first two pointers count, and targets without a name are ignored.
	    	if(name != null && pointer<=1){
	    		System.out.println(name);
	    		if(name.contains("skill")){
	    			// The ID is the text after the first five characters, so "skill12" gives 12. A
	    			// tail that is not an integer throws NumberFormatException.
	    			int id = Integer.parseInt(name.substring(5,name.length()));
	    			MySkillInfoDialog.setSkillID(id);
					MySkillInfoDialog skillInfoDialog = (MySkillInfoDialog)MyDialogFactory.getInstance().getDialog(22);
					group.addActor(skillInfoDialog);
	    			GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
	    		}else if(name.equals("back")){
	    			exitAction(false);
	    		}else if(name.equals("power")){
	    			// positionID is a static on MyShopDialog set before the shop screen is built:
	    			// power, gold and diamond use 3, 1 and 2. These exits leave list_screen and
	    			// backNum as they are.
	    			MyShopDialog.positionID =3;
	    			exitAction(new MyShopScreen(), null);
	    		}else if(name.equals("gold")){
	    			MyShopDialog.positionID =1;
	    			exitAction(new MyShopScreen(), null);
	    		}else if(name.equals("diamond")){
	    			MyShopDialog.positionID =2;
	    			exitAction(new MyShopScreen(), null);
	    		}else if(name.equals("upgrade")){
	    			// MyMountDialog.mountID indexes both the saved level array and the mount data
	    			// map. At exactly the level cap only a maximum-level hint shows; otherwise the
	    			// upgrade dialog opens. The button sound plays in both cases.
	    			if(MyData.gameData.getMountLev()[MyMountDialog.mountID]==MyMount.mountData.get(Integer.valueOf(MyMountDialog.mountID)).getLevelMax()){
						MyHit.hint("您已升至最高等级",Color.WHITE,25);
	    			}else{
	    				group.addActor(MyDialogFactory.getInstance().getDialog(21));
	    			}
	    			GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
	    		}else if(name.equals("mission")){
	    			exitAction(new MyTaskScreen(), null);
	    		}
	    	}
		}
	}
}
