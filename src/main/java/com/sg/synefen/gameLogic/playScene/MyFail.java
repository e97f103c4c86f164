/*
 * Shows the fail-and-revive overlay on top of a paused run. init freezes the play layers, builds a
 * full-screen dim rectangle, a title, a revive button and a close button, then adds the group to
 * the ui layer. Unless isFreeBirth is set, a countdown bar shrinks every frame. When the bar
 * empties, addReviveGift2 hands off to changeFail, which animates the group away and then calls
 * setALLRun and the subclass's toSettlement. A free revive instead revives the current role
 * through MyRank and sets the face back to GameRunning.
 */
package com.sg.synefen.gameLogic.playScene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.actor.GNumSprite;
import com.sg.synefen.core.actor.GShapeSprite;
import com.sg.synefen.core.actor.MyGroup;
import com.sg.synefen.core.actor.MyImage;
import com.sg.synefen.core.actor.MyImgButton;
import com.sg.synefen.core.assets.MyAssets;
import com.sg.synefen.core.assets.MyAssetsTools;
import com.sg.synefen.core.assets.PAK_ASSETS;
import com.sg.synefen.core.tools.MyInputListener;
import com.sg.synefen.core.tools.MyUItools;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.data.game.MyConstant;
import com.sg.synefen.gameLogic.data.game.MyGamePlayData;

/**
 * 游戏失败
 */
public abstract class MyFail extends MyGroup {	
	/**
	 * Set by setPause and static, so MyGamePause can check it and avoid opening a second pause
	 * over an already paused game.
	 */
	public static boolean isPause = false;
	
	private MyImage failpar;//倒计时进度条
	/**
	 * Remaining visible width of failpar. It starts at the bar's full width and drops by 0.4 on
	 * each tick of failparAction.
	 */
	private float failparLength;
	
	public static int deathTime;
	
	private String diamond;
	
	private int titileName;//标题图片名字
	private int buttonName;//按钮图片名字
	private int titleNum;//标题数字

	
	private boolean isFreeBirth;
	
	/**
	 * Leaves out the ui layer, where both this overlay and MyGamePause are added.
	 */
	public static void setPause() {
		GStage.getLayer(GLayer.bottom).setPause(true);
		GStage.getLayer(GLayer.map).setPause(true);
		GStage.getLayer(GLayer.sprite).setPause(true);
		isPause = true;
	}
	
	@Override
	public void init() {
		
		MyGamePlayData.face = MyConstant.MyInterface.GameRelive;
		
		setPause();
		
		GSound.playSound(PAK_ASSETS.SOUND_BUNENGDAOXIA);
		
		//创建被遮挡图层
    	GShapeSprite mengban = new GShapeSprite();
    	mengban.createRectangle(true, 0, 0, GStage.WIDTH, GStage.HEIGHT);
    	mengban.setColor(MyGamePlayData.mengBanColor);
    	
    	MyImage failparBG = new MyImage(PAK_ASSETS.IMG_RESURRECTION3, 326, 350, 0);//失败条背景
 		Label liangyuan = new Label("仅需2.00元", new Label.LabelStyle(MyAssets.font, new Color(new Color(Color.WHITE))));
 		liangyuan.setFontScale(1.9f);
 		liangyuan.setPosition(312, 393);
    	failpar = new MyImage(PAK_ASSETS.IMG_RESURRECTION2, 330, 354, 0);//失败条
    	// The countdown action and the starting width are set only in the timed case. With a free
    	// revive, neither the bar nor its background is added.
    	if(!isFreeBirth){
    		failpar.addAction(failparAction());
    		failparLength = failpar.getWidth();
    	}
    	
    	
    	// Always built but added only when titleNum is non-zero, so a zero shows no digits.
    	GNumSprite titleNumSprite= new GNumSprite(PAK_ASSETS.IMG_NUMBER0, titleNum, 0, (byte)0);
    	titleNumSprite.setPosition(576, 73);
    	MyAssets.font.setUseIntegerPositions(true);
    	
    	MyImage titleImage=new MyImage(titileName, 500, 35, 0);
     	MyImgButton reBirth = new MyImgButton(buttonName, 409, 340, "reBirth", 4);
     	
     	MyImgButton X = new MyImgButton(PAK_ASSETS.IMG_BUTTON0, 748, 55, "X", 0);
    	X.addListener(new InputListener() {
    		
    		@Override
    		public boolean touchDown(InputEvent event, float x, float y,
    				int pointer, int button) {
    			
    			GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
    			
    			changeFail();
				return true;
    		
    		}
    	public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			super.touchUp(event, x, y, pointer, button);    		
    	}
     });
     // Starts hidden. scene2d does not hit-test invisible actors, so the close listener fires only
     // once the button is shown.
     X.setVisible(false);
      	
     	//复活界面点击设置
     	reBirth.addListener(new MyInputListener() {

     		@Override
     		public boolean touchDown(InputEvent event, float x, float y,
     				int pointer, int button) {
     			
     			GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
     			
     				// Without isFreeBirth, a touch only plays the sound. With it, play resumes for
     				// the same role, the revive is counted in MyGamePlayData.reBirth (which
     				// gameOverRecord clears), and the overlay removes itself.
     				if(isFreeBirth){
     					MyUItools.setALLRun();
     					MyRank.reBirth(MyGamePlayData.role_playId);
	     				MyGamePlayData.reBirth++;
	     				MyRank.gameItem.eatItem_rush(4);
	     				MyGamePlayData.indexRankRun = 0;
	     				MyFail.this.remove();
	     				MyGamePlayData.face = MyConstant.MyInterface.GameRunning;
     				}
     			return true;
     		}

     		@Override
     		public void touchUp(InputEvent event, float x, float y,
     				int pointer, int button) {
     		}

     	});
     	 
    	// Children draw in insertion order, so the dim rectangle goes first and lies under
    	// everything else.
    	addActor(mengban);
         addActor(reBirth);
         addActor(X);
         if(!isFreeBirth){
        	 addActor(failparBG);
        	 addActor(failpar);
         }
         addActor(titleImage);
         if(titleNum!=0){
         	 addActor(titleNumSprite);
         }         
         
         GStage.addToLayer(GLayer.ui, this);
	}

	/**
	 * For isCaseA values 0 to 5 this closes the overlay through changeFail; any other value leaves
	 * it open.
	 */
	private void addReviveGift2() {
		dutiaojieshu=true;
	    switch(MyGamePlayData.isCaseA){
	    case 0:
	    case 4:
	    	changeFail();//结束
	    	break;
	    case 1:
	    case 2:
	    case 3:
	    case 5:
	    	changeFail();//复活改死亡
	    	break;
	    }
		
	}
	boolean dutiaojieshu;
	
	boolean touchBuy;
	
	private void addJifei2() {
	}
	/**
	 * Repeats forever (-1) and runs once per frame. Each tick clips the bar to the reduced width,
	 * so it shrinks from the right; for example, a bar 200 wide empties after 500 frames. Once the
	 * width is zero or less, clear drops the bar's actions, which ends the ticks.
	 */
	private Action failparAction(){
		return Actions.repeat(-1, Actions.run(new Runnable() {
			
			@Override
			public void run() {
				failparLength-=0.4f;
				if(failparLength<=0){
					failpar.setTouchable(Touchable.disabled);
					failpar.clear();
					addReviveGift2();
				}
				failpar.setClipArea(MyAssetsTools.getRegion(PAK_ASSETS.IMG_RESURRECTION2).getRegionX(),
					MyAssetsTools.getRegion(PAK_ASSETS.IMG_RESURRECTION2).getRegionY()-failpar.getHeight(), failparLength, failpar.getHeight());
			}
		}));
	}
	
	/**
	 * Over 0.3 s the group scales to zero, fades out and rotates to 0. After that, a step that
	 * returns true (so it runs once) calls setALLRun and toSettlement, then removes and clears the
	 * group. Each call queues its own sequence.
	 */
	public void changeFail(){
		
		Action gSimpleAction =GSimpleAction.simpleAction(new GSimpleAction.GActInterface(){

			@Override
			public boolean run(float delta, Actor actor) {
				MyUItools.setALLRun();
				toSettlement();
				remove();
				clear();
				return true;
			
			}			
		});		
		
		Action reviveImage_parallelAction = Actions.parallel(Actions.scaleTo(0, 0, 0.3f), Actions.alpha(0, 0.3f), Actions.rotateTo(0, 0.3f));
		Action delayAction=Actions.sequence( reviveImage_parallelAction , gSimpleAction);
		addAction(delayAction);
	}
	
	public abstract void toSettlement();
	
	
	@Override
	public void exit() {
		
	}
	
}
