/*
 * Shows a notice panel over a dimming overlay, with a text image that swaps to another region
 * after a drag or on the sure button. A cancel button shrinks the panel and frees the dialog. The
 * listener keeps its own press point and drag flag, while the index into its region list lives in
 * the outer noticeID field, so the index persists across gestures.
 */
package com.sg.synefen.gameLogic.ui.group.dialog;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.actor.GShapeSprite;
import com.sg.synefen.core.actor.MyImage;
import com.sg.synefen.core.actor.MyImgButton;
import com.sg.synefen.core.assets.MyAssetsTools;
import com.sg.synefen.core.assets.PAK_ASSETS;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.data.game.MyGamePlayData;
import com.sg.synefen.gameLogic.ui.group.MyGroup;
import com.sg.synefen.gameLogic.ui.utils.MyDialog;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

public class MyNoticeDialog extends MyGroup implements MyDialog {

	private Group group;
	
	private int noticeID;

	@Override
	public void init() {
		group = new Group();
		addActor(getGroup());
		addListener(new MyInputListener());
		
		// The pop-in is set after getGroup has added the children, so the whole panel scales from
		// its centre.
		group.setScale(0);
		group.setOrigin(424, 240);
		group.addAction(Actions.scaleTo(1, 1,.3f,Interpolation.swingOut));
	}

	@Override
	public void exit() {
		
	}

	@Override
	public Group getGroup() {
		// Added to the dialog itself, outside the scaling group, so the overlay stays full-screen
		// during the animation.
		GShapeSprite mengban=new GShapeSprite();//蒙版
		mengban.createRectangle(true,0,0,GStage.WIDTH,GStage.HEIGHT);
		mengban.setColor(MyGamePlayData.mengBanColor);
		
		MyImage image_background = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GONGGAO001), 424, 210, 4); 
		MyImage image_title = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NOTICE1), 424, 95, 4); 
		// Named "text" and made touchable so it becomes the event target for taps and drags on it.
		MyImage image_text = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NOTICE3),424,220,"text",4, Touchable.enabled); 
		MyImgButton button_sure = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON24), 424, 350, "sure", 4);
		MyImgButton button_cancel = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON10), 645, 110,"cancel", 4);
		
		addActor(mengban);
		group.addActor(image_background);
		group.addActor(button_cancel);
		group.addActor(image_title);
		group.addActor(image_text);
		group.addActor(button_sure);
		
		return group;
	}
	
	
	class MyInputListener extends InputListener{
		boolean isDragged;
		float x1, x0;
		float y1, y0;
		/**
		 * Regions cycled by dragging and by the sure button; with a single entry the index always
		 * wraps back to 0.
		 */
		int[] noticeIDs = new int[]{PAK_ASSETS.IMG_NOTICE3};
		
		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer,int button) {
			// Reset on every press so that a new drag can advance the index again.
			isDragged = false;
			x0 = x;
			y0 = y;
			return true;
		}
		
		@Override
		public void touchDragged(InputEvent event, float x, float y, int pointer){
			super.touchDragged(event, x, y, pointer);
			x1 = x;
			y1 = y;
			
			// A drag counts once either axis moves past MyUITools.dragFlag from the press point.
			if(!isDragged && (Math.abs(x1 - x0) > MyUITools.dragFlag
			|| Math.abs(y1 - y0) > MyUITools.dragFlag)) {
				isDragged = true;
				
				// Once per gesture: isDragged stays set until the next touchDown.
				noticeID ++;
				
				if(noticeID > noticeIDs.length - 1) {
					noticeID = 0;
				}
				
			}
		}
		
		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			Actor tempActor=event.getTarget();

			String actorName = tempActor.getName();
			if(actorName!=null&&pointer<=1){
				System.out.println(tempActor.getName());
				
				if(actorName.equals("text")) {
					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
					
					// Only a drag changes the image here, since the index was already advanced
					// while dragging; a plain tap just plays the sound.
					if(isDragged) {
						MyImage image = group.findActor("text");
						image.setTextureRegion(MyAssetsTools.getRegion(noticeIDs[noticeID]));
					}
					
				}else if(actorName.equals("sure")){
					// Advances with the same wrap-around as the drag path, then shows the region
					// immediately.
					noticeID ++;
					
					if(noticeID > noticeIDs.length - 1) {
						noticeID = 0;
					}
					
					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
					
					MyImage image = group.findActor("text");
					image.setTextureRegion(MyAssetsTools.getRegion(noticeIDs[noticeID]));
					
					
				}else if(actorName.equals("cancel")){
					// 动作
					Action scaleAction = Actions.scaleTo(0, 0, .3f ,Interpolation.swingIn);
					// 执行隐藏
					GSimpleAction hideAction = new GSimpleAction() {
						@Override
						public boolean act (float delta){
							// Runs only once the 0.3 s shrink in the sequence has finished.
							MyNoticeDialog.this.free(); 
							return true;
						}
					};
					group.addAction(Actions.sequence(scaleAction, hideAction));
					// 音效
					GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);
				}
				
			}
		}
	}

}
