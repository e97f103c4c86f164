/*
 * Shows the magic-book dialog with a menu bar and turns taps on its entries and buttons into
 * screen changes. init records the screen in the shared MyUITools.list_screen history. The back
 * path pops that history and then asks MyUITools.goBack for the previous entry. Every exit slides
 * the dialog up and starts the menu bar's own exit, and the screen switch runs only when the slide
 * finishes. A tap on a magic entry opens an info dialog on top without leaving the screen.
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
import com.sg.synefen.gameLogic.ui.group.MyMenuBar;
import com.sg.synefen.gameLogic.ui.group.dialog.MyMagicBookDialog;
import com.sg.synefen.gameLogic.ui.group.dialog.MyShopDialog;
import com.sg.synefen.gameLogic.ui.group.dialog.MyTreasureInfoDialog;
import com.sg.synefen.gameLogic.ui.utils.MyDialogFactory;
import com.sg.synefen.gameLogic.ui.utils.MyScreen;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

public class MyMagicBookScreen extends GScreen implements MyScreen {
	/**
	 * 界面上的组
	 */
	private Group group;
	
	@Override
	public void init() {
		// Resetting backNum lets a fresh visit accept one back request again.
		backNum = 0;
		group = new Group();
		
		group.addListener(new MyInputListener());
		
		initBackGround();
		initDialog();
		initMenuBar();
		
		GStage.addToLayer(GLayer.map, group);
		MyUITools.screenCurrentID = MyUITools.ScreenID.MyMagicBook;
		// The screen is pushed only when it is not already on top, so returning to it does not
		// stack a duplicate. list_screen must hold at least one entry, since its top is read at
		// size()-1.
		if(MyUITools.list_screen.get(MyUITools.list_screen.size()-1)!=MyUITools.screenCurrentID)
		{
			MyUITools.list_screen.add(MyUITools.screenCurrentID);
		}
	}

	@Override
	public void run() {

	}

	@Override
	public void dispose() {
		group.remove();
		group.clear();
		GStage.clearAllLayers();
	}
	

	@Override
	public void initBackGround() {
		//背景
		MyImage image_background = new MyImage(
				MyAssetsTools.getRegion(PAK_ASSETS.IMG_BG),0,0,0);
		group.addActor(image_background);
	}

	@Override
	public void initMenuBar() {
		MyMenuBar menu_bar = new MyMenuBar() {};
		menu_bar.setName("menuBar");
		group.addActor(menu_bar);
	}

	@Override
	public void initDialog() {
		// This is factory dialog 17. exitAction uses its name to find the actor to slide.
		MyMagicBookDialog magicBookDialog = (MyMagicBookDialog)MyDialogFactory.getInstance().getDialog(17);
		magicBookDialog.setName("magicBookDialog");
		group.addActor(magicBookDialog);
	}
	
	
	/**
	 * The dialog move and the menu bar's exitAction start together. Only the switch waits for the
	 * 0.3 s pow5In slide of 480 units. A null action_turn becomes a plain switch to nextScreen.
	 */
	public void exitAction(final GScreen nextScreen,GSimpleAction action_turn)
	{
		final Action action = Actions.moveBy(0,480,0.3f, Interpolation.pow5In);
		if(action_turn==null)
		action_turn = new GSimpleAction() {
			@Override
			public boolean act(float delta) {
				MyMagicBookScreen.this.setScreen(nextScreen);
				return true;
			}
		};
		group.findActor("magicBookDialog").addAction(Actions.sequence(action,
				action_turn
				));
		MyMenuBar menu_bar = (MyMenuBar)group.findActor("menuBar");
		menu_bar.exitAction();
	}
	
	@Override
	public void exitAction(boolean isBack) {
		// The on-screen back button and the back key pass only once per init between them. This
		// screen is popped immediately, and goBack targets the new top after the slide.
		if(!(backNum>=1))
		{
			MyUITools.list_screen.remove(MyUITools.list_screen.size()-1);
			
			GSimpleAction action_turn = new GSimpleAction() {
				
				@Override
				public boolean act(float delta) {
					MyUITools.goBack(MyMagicBookScreen.this, MyUITools.list_screen.get(MyUITools.list_screen.size()-1));
					return true;
				}
			};
			// nextScreen is null because the supplied action does the switch instead.
			exitAction(null, action_turn);
			backNum++;
		}
	}
	
	
	class MyInputListener extends InputListener
	{
		/**
		 * Any drag between touchDown and touchUp sets this, so scrolling over a magic entry does
		 * not open it.
		 */
		boolean isDragged;
		 @Override
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {
			 isDragged = false;
				return true;
			}
			@Override
		public void touchDragged(InputEvent event, float x, float y,
				int pointer) {
				super.touchDragged(event, x, y, pointer);
				isDragged = true;
			}
		   @Override
		public void touchUp(InputEvent event, float x, float y, int pointer,
				int button) {
			   Actor tempActor = event.getTarget();
			   String actorName = tempActor.getName();
			   if(actorName==null)
				   return;
			   if(pointer>1)
				   return;
			   if(actorName.contains("magic") && !isDragged){
				   //音效
				   GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				   // The id is everything after the first five characters, so the name must be
				   // five characters followed by digits; magic12 gives 12. The id is stored in a
				   // static on MyTreasureInfoDialog, then dialog 7 is added over this screen.
				   int magicID = Integer.parseInt(actorName.substring(5, actorName.length()));
				   MyTreasureInfoDialog.setMagicID(magicID);
				   MyTreasureInfoDialog treasureIfoDialog = (MyTreasureInfoDialog)MyDialogFactory.getInstance().getDialog(7);
				   group.addActor(treasureIfoDialog);
			   }
			   System.out.println(actorName);
			   if(actorName.equals("back"))
			   {
				   // exitAction(boolean) in this class does not read the isBack value.
				   exitAction(false);
			   }
			   else if(actorName.equals("power"))
			   {
				   // positionID is set before the shop screen is created: power gives 3, gold 1
				   // and diamond 2.
				   MyShopDialog.positionID = 3;
				   exitAction(new MyShopScreen(),null);
			   }
			   else if(actorName.equals("gold"))
			   {
				   MyShopDialog.positionID = 1;
				   exitAction(new MyShopScreen(),null);
			   }
			   else if(actorName.equals("diamond"))
			   {
				   MyShopDialog.positionID = 2;
				   exitAction(new MyShopScreen(),null);
			   }
			   else if(actorName.equals("mission"))
			   {
				   // None of power, gold, diamond or mission plays the button sound before
				   // switching.
				   exitAction(new MyTaskScreen(),null);
			   }
		}
	}
}
