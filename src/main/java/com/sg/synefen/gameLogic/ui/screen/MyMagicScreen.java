/*
 * Shows the magic dialog with a menu bar and routes its buttons to the book, fragment, treasure,
 * shop and task screens. init pushes the screen onto the shared MyUITools.list_screen history and
 * may start a tutorial step. The back path pops the history and lets MyUITools.goBack open the new
 * top once the dialog has slid away. Forward moves slide the dialog and start the menu bar's exit
 * together, and switch screens only after the slide. Statics on the target dialogs carry the
 * chosen ids across the switch.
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
import com.sg.synefen.gameLogic.ui.group.dialog.MyFragmentDialog;
import com.sg.synefen.gameLogic.ui.group.dialog.MyMagicDialog;
import com.sg.synefen.gameLogic.ui.group.dialog.MyShopDialog;
import com.sg.synefen.gameLogic.ui.utils.MyDialogFactory;
import com.sg.synefen.gameLogic.ui.utils.MyScreen;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

public class MyMagicScreen extends GScreen implements MyScreen{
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
		MyUITools.screenCurrentID = MyUITools.ScreenID.MyMagic;
		// The screen is pushed only when it is not already on top, so returning from the book or
		// shop does not stack a duplicate. The history must be non-empty here.
		if(MyUITools.list_screen.get(MyUITools.list_screen.size()-1)!=MyUITools.screenCurrentID)
		{
			MyUITools.list_screen.add(MyUITools.screenCurrentID);
		}
		// At most one tutorial step starts. It is 423, 423 while isRoleUp is false, otherwise 184,
		// 223 while isHintBillOpen is false, and none once both are true.
		if(!MyData.teach.isRoleUp())
		{
			MyData.teach.teach(423, 423);
		}
		else if(!MyData.teach.isHintBillOpen())
		{
			MyData.teach.teach(184, 223);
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
	public void initDialog() {
		// This is factory dialog 13. Both exitAction and findActor rely on the name set next.
		MyMagicDialog magicDialog = (MyMagicDialog)MyDialogFactory.getInstance().getDialog(13);
		magicDialog.setName("magicDialog");
		group.addActor(magicDialog);
	}
	
	@Override
	public void initMenuBar() {
		MyMenuBar menu_bar = new MyMenuBar() {};
		menu_bar.setName("menuBar");
		group.addActor(menu_bar);
	}
	
	/**
	 * Starts the 0.3 s slide of 480 units and the menu bar's exit at once. The switch, by default
	 * to nextScreen, runs only after the slide.
	 */
	public void exitAction(final GScreen nextScreen,GSimpleAction action_turn)
	{
		final Action action = Actions.moveBy(0,480,0.3f, Interpolation.pow5In);
		if(action_turn==null)
		action_turn = new GSimpleAction() {
			@Override
			public boolean act(float delta) {
				MyMagicScreen.this.setScreen(nextScreen);
				return true;
			}
		};
		group.findActor("magicDialog").addAction(Actions.sequence(action,
				action_turn
				));
		MyMenuBar menu_bar = (MyMenuBar)group.findActor("menuBar");
		menu_bar.exitAction();
	}
	
	@Override
	public void exitAction(boolean isBack) {
		// The back button and the back key pass once per init between them. The history pop
		// happens before the slide, and goBack reads the new top afterwards.
		if(!(backNum>=1))
		{
			MyUITools.list_screen.remove(MyUITools.list_screen.size()-1);
			GSimpleAction action_turn = new GSimpleAction() {
				
				@Override
				public boolean act(float delta) {
					MyUITools.goBack(MyMagicScreen.this, MyUITools.list_screen.get(MyUITools.list_screen.size()-1));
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
		 @Override
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {
				return true;
			}
		 
		   @Override
		public void touchUp(InputEvent event, float x, float y, int pointer,
				int button) {
			   Actor tempActor = event.getTarget();
			   String actorName = tempActor.getName();
			   if(actorName==null)
				   return;
			   // Only pointers 0 and 1 are handled.
			   if(pointer>1)
				   return;
			   System.out.println(actorName);
			   if(actorName.equals("back"))
			   {
				   // exitAction(boolean) in this class does not read the isBack value.
				   exitAction(false);
			   }
			   else if(actorName.equals("book"))
			   {
				   //音效
				   GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				   exitAction(new MyMagicBookScreen(),null);
			   }
			   else if(actorName.equals("equip0")
					   || actorName.equals("equip1")
					   || actorName.equals("equip2"))
			   {
				   //音效
				   GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				   // Only equip0 to equip2 reach this line, so the single character at index 5 is
				   // the slot digit; equip2 gives 2.
				   MyFragmentDialog.magicID = Integer.parseInt(actorName.substring(5, 6));
				   // isFragmentOrMagic is true while the hint bill is not open and false once it
				   // is. It is set before MyFragmentScreen is created.
				   if(!MyData.teach.isHintBillOpen())
					   MyFragmentDialog.isFragmentOrMagic = true;
				   else
					   MyFragmentDialog.isFragmentOrMagic = false;
				   exitAction(new MyFragmentScreen(),null);
			   }
			   else if(actorName.equals("treasure"))
			   {
					//音效
					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
					exitAction(new MyTreasureScreen(),null);
			   }
			   else if(actorName.equals("power"))
			   {
				   // positionID is set before the shop screen is created: power gives 3, gold 1
				   // and diamond 2. These three and mission switch without the button sound.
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
				   exitAction(new MyTaskScreen(),null);
			   }
		}
	}
}
