/*
 * Builds a modal reward panel with seven bars, each showing one or more glyph images, a diamond
 * amount and a claim button whose image depends on whether the player holds the needed glyphs.
 * Layout and eligibility share a step index 0–6: steps 0–3 need one glyph each, step 4 needs
 * glyphs 0 and 1, step 5 needs glyphs 2 and 3, and step 6 needs all four. A claim adds diamonds,
 * consumes glyphs through removeFont, then replaces this panel with a fresh instance so the
 * buttons show the new counts. The static shujiafontY carries the list's scroll offset into that
 * replacement.
 */
package com.sg.synefen.gameLogic.ui.group;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.sg.synefen.core.actor.GClipGroup;
import com.sg.synefen.core.actor.GNumSprite;
import com.sg.synefen.core.actor.GShapeSprite;
import com.sg.synefen.core.actor.MyImage;
import com.sg.synefen.core.actor.MyImgButton;
import com.sg.synefen.core.assets.MyAssetsTools;
import com.sg.synefen.core.assets.PAK_ASSETS;
import com.sg.synefen.core.tools.MyInputListener;
import com.sg.synefen.core.tools.MyUItools;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.data.game.MyGamePlayData;

public class ShuJiaFont extends MyGroup {

	GShapeSprite mengban;
	Group group2;
	/**
	 * Scroll offset of the bar list, kept in a static field so it outlives the instance: it is
	 * saved before a claim rebuilds the panel and applied again in init.
	 */
	public static float shujiafontY ;
	@Override
	public void init() {
		mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, GStage.WIDTH,
				GStage.HEIGHT);
		mengban.setColor(MyGamePlayData.mengBanColor);
		// The full-stage dimmer is touchable, so touches over the backdrop land on it rather than
		// on actors beneath the panel.
		mengban.setTouchable(Touchable.enabled);
		addActor(mengban);

		MyImgButton close = new MyImgButton(PAK_ASSETS.IMG_JCHD3, 680, 63,
				"close", 0);
		close.addListener(new MyInputListener(){

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				mengban.remove();
				mengban.clear();
				remove();
				clear();
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);
				return true;
			}
			
		});
		
		MyImage black = new MyImage(PAK_ASSETS.IMG_YUANDAN01, 105, 70, 0);
		MyImage top = new MyImage(PAK_ASSETS.IMG_YUANDAN00, 424, 80, 4);
		Group groupEx = new Group();
		groupEx.addActor(black);
		groupEx.addActor(top);
		groupEx.addActor(close);
		
		GClipGroup group = new GClipGroup();
		// Only a 560×280 window starting at (134,118) of the bar list is drawn; with bars 95 units
		// apart from y 115 to y 685, only part of the list shows at once.
		group.setClip(134, 118, 560, 280);
		group2 = new Group();
		group.addActor(group2);
		// Restores the offset saved before the last rebuild; it is 0 on a first open or after exit
		// has run.
		group2.setPosition(0, shujiafontY);
		
		// The amounts passed here match the increments removeFont adds to the fontReward total for
		// the same step.
		addbar(30, new int[]{PAK_ASSETS.IMG_YUANDAN03},0,group2);
		addbar(30, new int[]{PAK_ASSETS.IMG_YUANDAN04},1,group2);
		addbar(50, new int[]{PAK_ASSETS.IMG_YUANDAN05},2,group2);
		addbar(50, new int[]{PAK_ASSETS.IMG_YUANDAN06},3,group2);
		addbar(80, new int[]{PAK_ASSETS.IMG_YUANDAN03,PAK_ASSETS.IMG_YUANDAN04},4,group2);
		addbar(120, new int[]{PAK_ASSETS.IMG_YUANDAN05,PAK_ASSETS.IMG_YUANDAN06},5,group2);
		addbar(300, new int[]{PAK_ASSETS.IMG_YUANDAN03,PAK_ASSETS.IMG_YUANDAN04,PAK_ASSETS.IMG_YUANDAN05,PAK_ASSETS.IMG_YUANDAN06},6,group2);
		
		// The 280 passed here equals the clip window height set above.
		group2.addListener(MyUItools.getMoveListener(group2, 654, 280, 5f, false));
		
		addActor(groupEx);
		addActor(group);
	}

	/**
	 * Lays out one bar shifted down by step*95 and wires its claim button. For example, step 2
	 * places the background at y 305, the glyphs at y 317 with x 145, 219 and so on, the number at
	 * y 355 and the button at y 356.
	 */
	private void addbar(final int rewardNum,int[] font,final int step,Group group) {
		MyImage jiangli = new MyImage(PAK_ASSETS.IMG_YUANDAN02, 135, step*95+115, 0);
		jiangli.setTouchable(Touchable.enabled);
		group.addActor(jiangli);
		
		for(int i=0 ; i < font.length ; i++){
			MyImage shu = new MyImage(font[i], i*74+145, step*95+127, 0);
			group.addActor(shu);
		}
		
		GNumSprite num = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER1), rewardNum, ".", 0, 4);
		num.setPosition(512, step*95+165);
		// Eligibility is read once, when the bar is built, and the listener captures it; this is
		// why a claim rebuilds the whole panel instead of updating the button.
		final boolean isCanGet = judgeCanGet(step);
		final MyImgButton get;
		if(isCanGet){
			get = new MyImgButton(PAK_ASSETS.IMG_BUTTON54, 630, step*95+166, "", 4);
		}else{
			get = new MyImgButton(PAK_ASSETS.IMG_BUTTON55, 630, step*95+166, "", 4);
		}
		get.setOrigin(get.getWidth()/2, get.getHeight()/2);
		get.setScale(0.7f);
		get.addListener(new MyInputListener(){

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				if(isCanGet){	
					MyData.gameData.addDiamond(rewardNum);
					removeFont(step);
					MyHit.hint("恭喜：获得" + rewardNum + "钻石!", new Color(Color.WHITE), 25);
				}else{
					MyHit.hint("还没收集到这个字哦~~", new Color(Color.WHITE), 25);
				}
				// Saves the current scroll position before this panel is torn down, so the
				// replacement added below opens at the same offset.
				shujiafontY = group2.getY();
				mengban.remove();
				remove();
				GStage.addToLayer(GLayer.top, new ShuJiaFont());
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				return true;
			}
			
		});
		
		group.addActor(num);
		group.addActor(get);
	}

	/**
	 * Returns true only when every glyph count the step needs is positive; any id outside 0–6
	 * returns false.
	 */
	private boolean judgeCanGet(int id) {
		int[] fontNum = MyData.gameData.getFontShujia();
		switch(id){
		case 0:
			if(fontNum[0] > 0){
				return true;
			}
			break;
		case 1:
			if(fontNum[1] > 0){
				return true;
			}
			break;
		case 2:
			if(fontNum[2] > 0){
				return true;
			}
			break;
		case 3:
			if(fontNum[3] > 0){
				return true;
			}
			break;
		case 4:
			if(fontNum[0] > 0 && fontNum[1] > 0){
				return true;
			}
			break;
		case 5:
			if(fontNum[2] > 0 && fontNum[3] > 0){
				return true;
			}
			break;
		case 6:
			if(fontNum[0] > 0 && fontNum[1] > 0 && fontNum[2] > 0 && fontNum[3] > 0){
				return true;
			}
			break;
		}
		return false;
	}
	
	/**
	 * Consumes the same glyphs judgeCanGet required for this id and adds the step's amount to the
	 * running fontReward total; for example, id 5 decrements counts 2 and 3 and adds 120.
	 */
	private void removeFont(int id){
		switch(id){
		case 0:
			MyData.gameData.getFontShujia()[0]--;
			MyData.gameData.setFontReward(MyData.gameData.getFontReward()+30);
			break;
		case 1:
			MyData.gameData.getFontShujia()[1]--;
			MyData.gameData.setFontReward(MyData.gameData.getFontReward()+30);
			break;
		case 2:
			MyData.gameData.getFontShujia()[2]--;
			MyData.gameData.setFontReward(MyData.gameData.getFontReward()+50);
			break;
		case 3:
			MyData.gameData.getFontShujia()[3]--;
			MyData.gameData.setFontReward(MyData.gameData.getFontReward()+50);
			break;
		case 4:
			MyData.gameData.getFontShujia()[0]--;
			MyData.gameData.getFontShujia()[1]--;
			MyData.gameData.setFontReward(MyData.gameData.getFontReward()+80);
			break;
		case 5:
			MyData.gameData.getFontShujia()[2]--;
			MyData.gameData.getFontShujia()[3]--;
			MyData.gameData.setFontReward(MyData.gameData.getFontReward()+120);
			break;
		case 6:
			MyData.gameData.getFontShujia()[0]--;
			MyData.gameData.getFontShujia()[1]--;
			MyData.gameData.getFontShujia()[2]--;
			MyData.gameData.getFontShujia()[3]--;
			MyData.gameData.setFontReward(MyData.gameData.getFontReward()+300);
			break;
		}
	}
	
	@Override
	public void exit() {
		// Clears the shared scroll offset, so a panel built later starts at offset 0.
		shujiafontY = 0;
	}

}
