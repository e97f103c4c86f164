/*
 * Shows a lucky-draw dialog over a sky background and sends the player back to the screen recorded
 * in backID when the dialog is left. Static fields hold the group, the current instance and the
 * ranking flag, so the static helpers exitAction1 and buyGGLB can reach the live screen; init must
 * run before either is called. Every touch-up on a named actor first compares the stored and
 * current general ranking, and a rise sends any exit to the ranking screen instead. Each exit
 * slides the dialog off-screen and switches screens only after the slide ends.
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
import com.sg.synefen.core.charging.GMessage;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.data.game.MyGamePlayData;
import com.sg.synefen.gameLogic.playScene.MyRank;
import com.sg.synefen.gameLogic.ui.group.dialog.MyLuckyDrawDialog;
import com.sg.synefen.gameLogic.ui.utils.MyDialogFactory;
import com.sg.synefen.gameLogic.ui.utils.MyScreen;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

/**
 * backID picks where an exit goes: 0 and 3 go to MyRoleScreen, 1 to MyNormalMapScreen and 2 to
 * MyRank. It starts at -1, which matches none of these cases.
 */
public class MyLuckyDrawScreen extends GScreen implements MyScreen{
	/**
	 * 界面上的组
	 */
	private static Group group;
	/**
	 * 返回的界面ID
	 */
	public static int backID = -1;
	/**
	 * 是否显示排行
	 */
	private static boolean isShowRanking;
	
	@Override
	public void init() {
		// Resetting backNum lets exitAction(boolean) count back requests from zero on each visit.
		backNum = 0;
		// A ranking rise counts for this visit only.
		isShowRanking = false;
		// me must be set before any static helper runs, because the default exit action switches
		// screens through it.
		me = this;
		group = new Group();
		
		// The listener sits on the group, so touches on any child, including the dialog's buttons,
		// bubble up to it and are told apart by actor name.
		group.addListener(new MyInputListener());
		
		initBackGround();
		initDialog();
		initMenuBar();
		
		GStage.addToLayer(GLayer.map, group);
		System.out.println(MyGamePlayData.generalRanking+"===="+MyUITools.getGeneralRanking());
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
				MyAssetsTools.getRegion(PAK_ASSETS.IMG_BGSKY0),0,0,0);
		group.addActor(image_background);
	}


	@Override
	public void initDialog() {
		// Dialog 3 from the factory is cast to MyLuckyDrawDialog. The exit helpers find it again
		// with findActor by the name set next.
		MyLuckyDrawDialog luckyDialog = (MyLuckyDrawDialog)MyDialogFactory.getInstance().getDialog(3);
		luckyDialog.setName("luckyDialog");
		group.addActor(luckyDialog);
	}
	
	@Override
	public void initMenuBar() {
		
	}

	public static GScreen me;
	
	/**
	 * Slides the dialog up by 480 units over 0.3 s with a pow5In ease, then runs action_turn. A
	 * null action_turn is replaced with one that switches me to nextScreen, and because that is
	 * the second step of the sequence, the switch waits for the slide to end.
	 */
	public static void exitAction1(final GScreen nextScreen,GSimpleAction action_turn)
	{
		final Action action = Actions.moveBy(0,480,0.3f, Interpolation.pow5In);
		if(action_turn==null)
		action_turn = new GSimpleAction() {
			@Override
			public boolean act(float delta) {
				me.setScreen(nextScreen);
				return true;
			}
		};
		group.findActor("luckyDialog").addAction(Actions.sequence(action,
				action_turn
				));
	}
	
	/**
	 * Does the same slide-then-switch as exitAction1 from an instance, but the default switch
	 * still goes through the static me.
	 */
	public void exitAction(final GScreen nextScreen,GSimpleAction action_turn)
	{
		final Action action = Actions.moveBy(0,480,0.3f, Interpolation.pow5In);
		if(action_turn==null)
		action_turn = new GSimpleAction() {
			@Override
			public boolean act(float delta) {
				me.setScreen(nextScreen);
				return true;
			}
		};
		group.findActor("luckyDialog").addAction(Actions.sequence(action,
				action_turn
				));
	}
	
	/**
	 * Waits 0.5 s on the dialog, then picks the exit the way undo and cancel do. For example,
	 * backID 1 with no ranking rise leaves for MyNormalMapScreen, and with a rise for
	 * MyRankingScreen. If backID is outside 0 to 3, no case matches and the screen stays.
	 */
	public static void buyGGLB() {
		GSimpleAction action2 = new GSimpleAction() {
			@Override
			public boolean act(float delta) {
				switch(backID)
				{
				case 0:
					if(isShowRanking)
						exitAction1(new MyRankingScreen(),null);
					else
						exitAction1(new MyRoleScreen(),null);
					break;
				case 1:
					if(isShowRanking)
						exitAction1(new MyRankingScreen(),null);
					else
						exitAction1(new MyNormalMapScreen(),null);
					break;
				case 2:
					if(isShowRanking)
						exitAction1(new MyRankingScreen(),null);
					else
						exitAction1(new MyRank(),null);
					break;
				case 3:
					if(isShowRanking)
						exitAction1(new MyRankingScreen(),null);
					else
						exitAction1(new MyRoleScreen(),null);
					break;
				}
				return true;
			}
		};
		group.findActor("luckyDialog").addAction(Actions.sequence(Actions.delay(0.5f),
				action2 				
				));
	}
	
	/**
	 * This only changes backNum. The first call with isBack true raises it from 0 to 1, and later
	 * calls leave it there. A call with isBack false changes nothing, and no screen is switched
	 * here.
	 */
	@Override
	public void exitAction(boolean isBack) {
		if(!(backNum>=1 && isBack))
		{
			if(!isBack)
			{}
			else
			{
				backNum++;
			}
		}
	}
	
	class MyInputListener extends InputListener
	{
		 /**
		  * Returning true claims the touch, which scene2d needs before it delivers the matching
		  * touchUp.
		  */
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
			   // Only pointers 0 and 1 are handled; any further finger is ignored.
			   if(pointer>1)
				   return;
			   
			  
			   // Runs on every named touch-up, before the button checks. A smaller current ranking
			   // than the stored one is an improvement. For example, stored 12 and current 5 give
			   // old 12 and new 5, and the stored value becomes 5, so the check fires once.
			   // isShowRanking is static; init clears it for the next visit.
			   int generalRanking = MyUITools.getGeneralRanking();
			   if(MyGamePlayData.generalRanking > generalRanking)
			   {
				   isShowRanking = true;
				   
				   MyRankingScreen.rankingUpNew = generalRanking;
				   MyRankingScreen.rankingUpOld = MyGamePlayData.generalRanking;
				   
				   MyGamePlayData.generalRanking = generalRanking;
				   MyRankingScreen.backID = backID;
				   MyRankingScreen.isGeneralOrEndless = true;
			   }
			   
			   // buyAll sends the PP_GGLB message and leaves the screen as it is.
			   if(actorName.equals("buyAll"))
			   {
				   GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				   GMessage.send(GMessage.PP_GGLB);
			   }
			   else if(actorName.equals("undo"))
			   {
				   GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				   // The ranking check above has already run, so a rise found on this same touch
				   // already sends the exit to MyRankingScreen.
				   switch(backID)
					{
					case 0:
						if(isShowRanking)
							exitAction1(new MyRankingScreen(),null);
						else
							exitAction1(new MyRoleScreen(),null);
						break;
					case 1:
						if(isShowRanking)
							exitAction1(new MyRankingScreen(),null);
						else
							exitAction1(new MyNormalMapScreen(),null);
						break;
					case 2:
						if(isShowRanking)
							exitAction1(new MyRankingScreen(),null);
						else
							exitAction1(new MyRank(),null);
						break;
					case 3:
						if(isShowRanking)
							exitAction1(new MyRankingScreen(),null);
						else
							exitAction1(new MyRoleScreen(),null);
						break;
					}
			   }
			   else if(actorName.equals("cancel"))
			   {
				   GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				   // cancel routes exactly like undo.
				   switch(backID)
					{
					case 0:
						if(isShowRanking)
							exitAction1(new MyRankingScreen(),null);
						else
							exitAction1(new MyRoleScreen(),null);
						break;
					case 1:
						if(isShowRanking)
							exitAction1(new MyRankingScreen(),null);
						else
							exitAction1(new MyNormalMapScreen(),null);
						break;
					case 2:
						if(isShowRanking)
							exitAction1(new MyRankingScreen(),null);
						else
							exitAction1(new MyRank(),null);
						break;
					case 3:
						if(isShowRanking)
							exitAction1(new MyRankingScreen(),null);
						else
							exitAction1(new MyRoleScreen(),null);
						break;
					}
			   }
		}
	}
	
}
