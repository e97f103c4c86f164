/*
 * Builds a modal panel of four spend-threshold reward tiers (30, 50, 80 and 120), each with a
 * progress bar and a claim button, inside a clipped group whose content can be moved by a
 * listener. Claim state lives in MyData.gameData: a tier can be claimed once spend reaches its
 * threshold and its getFanliGet flag is still false, and addReward sets that flag. After any claim
 * touch the panel removes itself and adds a fresh ChongZhi on the top layer, so every bar and
 * button is rebuilt from the updated data. The static chongzhiY carries the scroll offset across
 * that rebuild.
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

public class ChongZhi extends MyGroup{
	GShapeSprite mengban;
	Group group2;
	/**
	 * Static so the content offset outlives each instance: the claim handler saves group2's Y here
	 * before rebuilding, and init applies it to the new group2.
	 */
	public static float chongzhiY = 0;
	@Override
	public void init() {
		// A stage-sized rectangle in the shared mask color, set touchable, sits behind the panel;
		// the close button and each rebuild remove it along with the group.
		mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, GStage.WIDTH, GStage.HEIGHT);
		mengban.setColor(MyGamePlayData.mengBanColor);
		mengban.setTouchable(Touchable.enabled);
		this.addActor(mengban);

		MyImgButton close = new MyImgButton(PAK_ASSETS.IMG_JCHD3, 880-200, 63, "close", 0);
		close.addListener(new MyInputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// Closing clears and detaches the mask, then this group; nothing is saved, so
				// chongzhiY keeps whatever a claim last stored.
				mengban.clear();
				mengban.remove();
				clear();
				remove();
			}
		});
		MyImage black = new MyImage(PAK_ASSETS.IMG_YUANDAN01, 105, 70, 0);
		MyImage top = new MyImage(PAK_ASSETS.IMG_YUANDAN07, 424, 60, 4);
		Group groupEx = new Group();
		groupEx.addActor(black);
		groupEx.addActor(top);
		groupEx.addActor(close);
		
		// Only the 560x280 window starting at (134,118) is visible, so tier rows outside it stay
		// hidden until group2 is moved.
		GClipGroup group = new GClipGroup();
		group.setClip(134, 118, 560, 280);
		
		group2 = new Group();
		// Restores the offset saved by the last claim, so a rebuilt panel opens where the old one
		// was left.
		group2.setPosition(0, chongzhiY);
		group.addActor(group2);

		// Each tier's step sets its row position at step*95, giving rows at y=115, 210, 305 and
		// 400; step is also the index into getFanliGet and the addReward case.
		addbar(0, 30, group2);
		addbar(1, 50, group2);
		addbar(2, 80, group2);
		addbar(3, 120, group2);
		
		// Attached after the rows exist and after group2's starting Y is set from chongzhiY.
		group2.addListener(MyUItools.getMoveListener(group2, 380, 280, 5, false));

		
		addActor(groupEx);
		addActor(group);
	}

	/**
	 * Builds one tier row into the given group: background, threshold number, "spend/threshold"
	 * text, reward icons chosen by step, a progress bar and the claim button. step must be 0 to 3
	 * to match getFanliGet and addReward, and num must not be zero because it divides the bar
	 * width.
	 */
	private void addbar(final int step, final int num,
			Group group){
		MyImage jiangli = new MyImage(PAK_ASSETS.IMG_YUANDAN08, 135, step*95+115, 0);
		jiangli.setTouchable(Touchable.enabled);
		GNumSprite num1 = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER3), num, ".", 0, 4);
		num1.setTouchable(Touchable.enabled);
		num1.setPosition(530, step*95+140);
		// Shows current spend against the threshold, e.g. spend 45 on the 50 tier renders "45/50".
		GNumSprite spendRMB = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER0), MyData.gameData.getSpendRMB()+"/"+num, "/", 0, 4);
		spendRMB.setTouchable(Touchable.enabled);
		spendRMB.setPosition(510, step*95+168);
		group.addActor(jiangli);
		group.addActor(num1);
		group.addActor(spendRMB);
		// The number of reward icons differs by tier: one for steps 0 and 3, two for step 1, four
		// for step 2.
		switch (step) {
		case 2:{
			MyImage jl2 = new MyImage(PAK_ASSETS.IMG_YUANDAN09, 145, step*95+125, 0);
			MyImage jl6 = new MyImage(PAK_ASSETS.IMG_YUANDAN11, 215, step*95+125, 0);
			MyImage jl7 = new MyImage(PAK_ASSETS.IMG_YUANDAN12, 285, step*95+125, 0);
			MyImage jl8 = new MyImage(PAK_ASSETS.IMG_YUANDAN13, 355, step*95+125, 0);
			group.addActor(jl2);
			group.addActor(jl6);
			group.addActor(jl7);
			group.addActor(jl8);
			jl2.setTouchable(Touchable.enabled);
			jl6.setTouchable(Touchable.enabled);
			jl7.setTouchable(Touchable.enabled);
			jl8.setTouchable(Touchable.enabled);
		}break;
		
		case 1:{
			MyImage jl3 = new MyImage(PAK_ASSETS.IMG_YUANDAN09, 145, step*95+125, 0);
			MyImage jl5 = new MyImage(PAK_ASSETS.IMG_YUANDAN10, 215, step*95+125, 0);
			group.addActor(jl3);
			group.addActor(jl5);
			jl3.setTouchable(Touchable.enabled);
			jl5.setTouchable(Touchable.enabled);
		}break;
		
		case 3:{
			MyImage jl1 = new MyImage(PAK_ASSETS.IMG_YUANDAN14, 145, step*95+125, 0);
			group.addActor(jl1);
			jl1.setTouchable(Touchable.enabled);
		}break;
			
		case 0:{
			MyImage jl4 = new MyImage(PAK_ASSETS.IMG_YUANDAN09, 145, step*95+125, 0);
			group.addActor(jl4);
			jl4.setTouchable(Touchable.enabled);
		}break;
		}
		
		MyImage bar = new MyImage(PAK_ASSETS.IMG_YUANDAN15, 460, step*95+177, 0);
		bar.setTouchable(Touchable.enabled);
		// The visible bar width is min(spend, num)/num of the full width. With spend 45 on the 50
		// tier it shows 0.9 of the bar; with spend 200 the min caps it at the full width.
		bar.setClipArea(MyAssetsTools.getRegion(PAK_ASSETS.IMG_YUANDAN15).getRegionX(), MyAssetsTools.getRegion(PAK_ASSETS.IMG_YUANDAN15).getRegionY()-bar.getHeight(), Math.min(MyData.gameData.getSpendRMB(), num)/(float)num*bar.getWidth(), bar.getHeight());

		// Read once when the row is built; it only changes when the panel is rebuilt, which is why
		// every touchUp rebuilds the panel.
		final boolean canGet = MyData.gameData.getSpendRMB() >= num ? true : false;
		MyImgButton get;
		// IMG_BUTTON54 shows only for a reached, unclaimed tier. Reached-and-claimed and unreached
		// tiers both use IMG_BUTTON55.
		if(canGet){
			if(MyData.gameData.getFanliGet()[step]){
				get = new MyImgButton(PAK_ASSETS.IMG_BUTTON55, 630, step*95+166, "", 4);
			}else{
				get = new MyImgButton(PAK_ASSETS.IMG_BUTTON54, 630, step*95+166, "", 4);
			}
		}else{
				get = new MyImgButton(PAK_ASSETS.IMG_BUTTON55, 630, step*95+166, "", 4);
		}
		get.setOrigin(get.getWidth()/2, get.getHeight()/2);
		get.setScale(0.7f);
		get.addListener(new MyInputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// An unreached tier or an already claimed one only shows a hint; addReward runs
				// just for a reached tier whose flag is still false.
				if(canGet){
					if(MyData.gameData.getFanliGet()[step]){
						MyHit.hint("已领取", new Color(Color.WHITE), 25);
					}else{
					addReward(step);
					}
				}else{
					MyHit.hint("还没达到要求哦~~", new Color(Color.WHITE), 25);
				}
				// Every touchUp saves the offset and swaps this panel for a new one, even when
				// nothing was granted, so the buttons and bars reflect the new flags.
				chongzhiY = group2.getY();
				mengban.remove();
				remove();
				GStage.addToLayer(GLayer.top, new ChongZhi());
			}
		});
		group.addActor(bar);
		group.addActor(get);
		
	}
	
	/**
	 * Grants tier id's reward and marks it claimed. Case 3 gives the role at index 2, or 400
	 * diamonds if that role is already owned. The caller has already checked the flag, so this
	 * method grants unconditionally.
	 */
	private void addReward(int id){
		switch (id) {
		case 0:
			MyData.gameData.addGold(5000);
			MyData.gameData.getFanliGet()[0] = true;
			MyHit.hint("获得5000金币~~", new Color(Color.WHITE), 25);
			break;
		case 1:
			MyData.gameData.addGold(5000);
			MyData.gameData.addDiamond(100);
			MyData.gameData.getFanliGet()[1] = true;
			MyHit.hint("获得5000金币、100钻石~~", new Color(Color.WHITE), 25);
			break;
		case 2:
			MyData.gameData.addGold(5000);
			MyData.gameData.addDiamond(200);
			MyData.gameData.addItemShield(5);
			MyData.gameData.addItemDeathFly(5);
			MyData.gameData.getFanliGet()[2] = true;
			MyHit.hint("获得5000金币、200钻石、5个护盾、5个死亡冲刺~~", new Color(Color.WHITE), 25);
			break;
		case 3:{
			if(MyData.gameData.getRolePurchased()[2] == true){
				MyData.gameData.addDiamond(400);
				MyHit.hint("已有金蛇大王~~获得400钻石~~", new Color(Color.WHITE), 25);
			}else{
				MyData.gameData.getRolePurchased()[2] = true;
				MyHit.hint("获得金蛇大王~~", new Color(Color.WHITE), 25);
			}
			MyData.gameData.getFanliGet()[3] = true;
		}break;
		}
		
		
	}

	@Override
	public void exit() {
		
	}

}
