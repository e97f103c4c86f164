/*
 * Shows the upgrade panel for the mount picked in MyMountDialog. The panel has a six-point radar
 * chart, six clipped progress bars with values, score and gold totals, and a pay-to-upgrade
 * button. init copies the mount id and creates the three sub-groups. getGroup then fills them
 * through initShape, initButton and initProgress in that order, because initShape loads lev and
 * the static ability arrays that the other two read. The touch listener spends gold or diamonds,
 * raises the stored level and rebuilds all three sub-groups, while run hides the purchase controls
 * every frame once the stored level reaches the mount's maximum.
 */
package com.sg.synefen.gameLogic.ui.group.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.actor.GClipGroup;
import com.sg.synefen.core.actor.GEffectGroup;
import com.sg.synefen.core.actor.GNumSprite;
import com.sg.synefen.core.actor.GShapeSprite;
import com.sg.synefen.core.actor.MyImage;
import com.sg.synefen.core.actor.MyImgButton;
import com.sg.synefen.core.assets.MyAssetsTools;
import com.sg.synefen.core.assets.MyParticleTools;
import com.sg.synefen.core.assets.PAK_ASSETS;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.data.game.MyGamePlayData;
import com.sg.synefen.gameLogic.data.game.MyMount;
import com.sg.synefen.gameLogic.data.record.GRecord;
import com.sg.synefen.gameLogic.data.record.MyAchieventData;
import com.sg.synefen.gameLogic.message.GameSpecial;
import com.sg.synefen.gameLogic.ui.group.MyGift;
import com.sg.synefen.gameLogic.ui.group.MyGroup;
import com.sg.synefen.gameLogic.ui.group.MyHit;
import com.sg.synefen.gameLogic.ui.utils.MyDialog;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

import java.text.DecimalFormat;

public class MyMountUpgradeDialog extends MyGroup implements MyDialog{
	/**
	 * Shared by every instance. Slots 0-5 hold radar radii in pixels, slots 6 and 7 hold the score
	 * and gold totals shown as whole numbers, and slots 8 and 9 are set to zero.
	 */
	private static float[] ability = new float[10];
	/**
	 * Value/maximum pairs for the six stats, with the value at 2i and the maximum at 2i+1;
	 * initProgress divides them to size each bar.
	 */
	private static float[] abilityParts = new float[12];
	/**
	 * Radar vertex coordinates written by initShape and read back when building the triangle fan.
	 */
	private static float[][] position = new float[6][2];
	private int mountID;
	
	private Group group;
	private Group group_button;
	private Group group_shape;
	private Group group_progress;
	
	private MyImgButton button_gold;
	private MyImage image_diamond;
	private GNumSprite num_ability;
	private GParticleSprite particleUpgrade;
	
	/**
	 * Price of the next level. It is set in initButton and charged by the touch handler in gold
	 * below level 61 and in diamonds from 61.
	 */
	private int cost;
	/**
	 * Current level of the mount, refreshed by initShape and by run each frame.
	 */
	private int lev;
	
	@Override
	public void init() {
		
		me = this;
		group = new Group();
		
		// Read once here; run and the listener read MyMountDialog.mountID directly.
		mountID = MyMountDialog.mountID;
		// Must run before getGroup, whose init methods remove, clear and fill these sub-groups.
		initGroup();
		
		addActor(getGroup());
		
		addListener(new MyInputListener());
	}

	@Override
	public void exit() {
		
	}

	@Override
	public Group getGroup() {
		// Full-screen overlay added to the dialog itself rather than to group, so the pop-in
		// scaling does not shrink it.
		GShapeSprite mengban=new GShapeSprite();//蒙版
		mengban.createRectangle(true,0,0,GStage.WIDTH,GStage.HEIGHT);
		mengban.setColor(MyGamePlayData.mengBanColor);

		MyImage image_panelBackground = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER85),424,230,4);
		MyImgButton button_cancel = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON10), 645, 110,"upgradeCancel",4);
		
		button_cancel.setPosition(765,85);
		
		addActor(mengban);
		group.addActor(image_panelBackground);
		group.addActor(button_cancel);
		
		// Order matters: initShape sets lev and the ability arrays that initButton and
		// initProgress read.
		initShape();
		initButton();
		initProgress();
		
		// Starts collapsed and grows to full size over 0.3 s around the panel centre; the cancel
		// handler reverses this before freeing the dialog.
		group.setScale(0);
		group.setOrigin(424, 240);
		group.addAction(Actions.scaleTo(1, 1,.3f,Interpolation.swingOut));
		
		return group;
	}

	private void initGroup() {
		group_button = new Group();
		group_shape = new Group();
		group_progress = new Group();
		
	}

	@Override
	public void run(float delta) {
		super.run(delta);
		
		// Re-read each frame so the controls hide as soon as an upgrade reaches the level cap.
		lev = MyData.gameData.getMountLev()[MyMountDialog.mountID];
		
		// At the cap the purchase controls are hidden, not removed; the null checks cover the
		// diamond icon, which is only created from level 60.
		if(lev>=MyMount.mountData.get(MyMountDialog.mountID).getLevelMax()) {
			button_gold.setVisible(false);
			
			if(image_diamond!=null) {
				image_diamond.setVisible(false);
			}
			
			num_ability.setVisible(false);
			
			if(particleUpgrade!=null) {
				particleUpgrade.setVisible(false);
			}
		}
	}
	
	private void initButton() {
		// Detached and emptied so that a rebuild after an upgrade replaces the old button instead
		// of stacking a second one.
		group_button.remove();
		group_button.clear();
		
		// Level 60 and above gets the second button image plus a diamond icon, while the cost
		// tiers and the payment route switch at 61.
		if(lev>=60) {
			button_gold=new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON9),640,415,"upbygold",4);
			image_diamond = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER139), 600, 410, 4);
			
			group_button.addActor(button_gold);
			group_button.addActor(image_diamond);
		}
		else{//更新button
			button_gold=new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON8),640,415,"upbygold",4);
			group_button.addActor(button_gold);
		}
		
		// Only the i == 1 pass builds anything, so a single price label appears at x = 625 using
		// the IMG_NUMBER13 digits.
		for(int i=0;i<2;i++){
			if(i!=0) {
			// Price tiers: below 26 it is 100 per level (level 12 costs 1200), 26 to 60 is a flat
			// 2500, and 61 and above is 20.
			if(lev<26) {
				cost = lev*100;
			}else if(lev<61)
			{
				cost=2500;
			}else{
				cost= 20;
			}
			
			num_ability = new GNumSprite(MyAssetsTools.getRegion(i>0?PAK_ASSETS.IMG_NUMBER13:PAK_ASSETS.IMG_NUMBER12), cost , "", -4, 4);
			num_ability.setPosition(i*230 + 395, 413);
			
			// The particle is placed at the button's position inside group_button, so it is
			// discarded along with the button on the next rebuild.
			particleUpgrade = MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_LVUP_BUTTON02).create(button_gold.getX(),button_gold.getY(),group_button);
			
			group_button.addActor(num_ability);
			}
		}
		
		group.addActor(group_button);
	}
	
	private void initShape() {
		// Cleared before rebuilding so that repeated calls after upgrades do not stack old shapes.
		if(group_shape != null) {
			group_shape.remove();
			group_shape.clear();
		}
		//获取当前等级
		lev = MyData.gameData.getMountLev()[mountID];
		//计算属性
		for(int i = 0; i < 10; i++)
		{
			float value = 0;
			float maxValue = 0;
			
			// Each plotted stat is scaled so its maximum maps to a 105-pixel radius; for example,
			// a value of 3.5 against a maximum of 7 gives 52.5.
			switch(i){
			case 0:
				value = MyUITools.getMountMagnet(mountID, lev);
				maxValue = 7;
				ability[i] = 105* (value/maxValue);
				abilityParts[i*2] = value;
				abilityParts[i*2+1] = maxValue;
				break;
			case 1:
				value = MyUITools.getMountFlyCoin(mountID, lev);
				maxValue = 100;
				ability[i] = 105* (value/maxValue);
				abilityParts[i*2] = value;
				abilityParts[i*2+1] = maxValue;
				break;
			case 2:
				value = MyUITools.getMountBig(mountID, lev);
				maxValue = 7;
				ability[i] = 105* (value/maxValue);
				abilityParts[i*2] = value;
				abilityParts[i*2+1] = maxValue;
				break;
			case 3:
				value = MyUITools.getMountEscalator(mountID, lev);
				maxValue = 7;
				ability[i] = 105* (value/maxValue);
				abilityParts[i*2] = value;
				abilityParts[i*2+1] = maxValue;
				break;
			case 4:
				value = MyUITools.getMountRush(mountID, lev);
				maxValue = 7;
				ability[i] = 105* (value/maxValue);
				abilityParts[i*2] = value;
				abilityParts[i*2+1] = maxValue;
				break;
			case 5:
				value = MyUITools.getMountHunt(mountID, lev);
				maxValue = 450;
				ability[i] = 105* (value/maxValue);
				abilityParts[i*2] = value;
				abilityParts[i*2+1] = maxValue;
				break;
			case 6:
				// Score and gold use mount id -1 and are only shown as numbers, not plotted.
				ability[6] = MyUITools.getScore(-1, lev);
				break;
			case 7:
				ability[7] = MyUITools.getGold(-1, lev);
				break;
			case 8:
				ability[8] = 0;
				break;
			case 9:
				ability[9] = 0;
				break;
			}
		
		}

		//计算顶点坐标
		for(int i = 0; i < 6; i++) {
			float x = 0;
			float y = 0;
			
			// Vertices lie 60 degrees apart around the centre (248, 243), each at its own stat's
			// radius. Vertices 0 and 1 take r·√3/2 off y, 3 and 4 add it, and 2 and 5 stay on the
			// centre line; a radius of 105 puts vertex 2 at (353, 243).
			switch(i) {
			case 0:
				x = 248 - ability[i] / 2 ;
				y = (float) (243 - ability[i] * Math.sqrt(3) / 2);
				break;
			case 1:
				x = 248 + ability[i] / 2;
				y = (float) (243 - ability[i] * Math.sqrt(3) / 2);
				break;
			case 2:
				x = 248 + ability[i] ;
				y = 243;
				break;
			case 3:
				x = 248 + ability[i]/2;
				y = (float) (243 + ability[i] * Math.sqrt(3) / 2);
				break;
			case 4:
				x = 248 - ability[i]/2;
				y = (float) (243 + ability[i] * Math.sqrt(3) / 2);
				break;
			case 5:
				x = 248 - ability[i];
				y = 243;
				break;
			default:
				break;
			
			}
		
			position[i][0] = x;
			position[i][1] = y;
			
			GShapeSprite shape_point = new GShapeSprite();
			shape_point.setColor(MyUITools.color_point);
			shape_point.createCircle(true, x, y, 2.5f);
			
			group_shape.addActor(shape_point);
			
		}
		
		for(int i = 0; i < 6; i++){
			GShapeSprite shape_triangle = new GShapeSprite();
			shape_triangle.setColor(MyUITools.color_triangle);
			// A fan of six triangles from the centre to each pair of neighbouring vertices,
			// wrapping vertex 5 back to 0, fills the radar polygon.
			shape_triangle.createTriangle(true, 248, 243, position[i][0], position[i][1], position[i+1>5?0:i+1][0], position[i+1>5?0:i+1][1]);
			group_shape.addActor(shape_triangle);
		}
		
		group.addActor(group_shape);
	}
	
	private void initProgress() {
		group_progress.remove();
		group_progress.clear();
		
		// Indices 6 and 7 show score and gold as whole numbers at x 527 and 691. Indices 0-5 each
		// build a bar row, 34.5 pixels below the previous one.
		for(int i = 0; i < 8; i++ ) {
			if(i>5){		
				GNumSprite num_ability=new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER4), (int)ability[i],"",-2,4);
				num_ability.setPosition(((i-6)*164+527),348);
				
				group_progress.addActor(num_ability);
				continue;
			}
			
			GClipGroup group_clip = new GClipGroup();
			
			MyImage image_progress = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER90 + i), 554.5f, 141+i*34.5f, 4);

			group_clip.addActor(image_progress);
			
			// Clip width is the bar width times value/maximum plus one pixel; a 120-pixel bar at
			// 3.5 of 7 shows 61 pixels.
			group_clip.setClip((int)(image_progress.getX() - image_progress.getWidth()/2), 
					(int)(image_progress.getY() - image_progress.getHeight()/2), 
					(int)(image_progress.getWidth() * (abilityParts[i*2] / abilityParts[i*2+1])) + 1, 
					(int)(image_progress.getHeight()));

			// Stat 5 always reads 0.0, and the others are formatted with one decimal place from
			// the stored value.
			GNumSprite num_ability = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER3), i==5?"0.0":new DecimalFormat(".0").format(abilityParts[i*2]), ".", -2, 4);
			num_ability.setPosition(716, 142+i*34.5f);
			
			group_clip.addActor(image_progress);
			
			group_progress.addActor(num_ability);
			group_progress.addActor(group_clip);
		}
		
		MyImage arrowImage=new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER146),755, 176, 4);
		MyImage markImage=new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER146),740, 350, 4);
		
		// The arrow row cycles with the level. A level%5 of 1-4 maps to rows 0-3 and a multiple of
		// 5 maps to row 4, so level 7 gives y = 176. The name lets the touch handler find the
		// arrow for the upgrade particle.
		arrowImage.setPosition(755, (MyData.gameData.getMountLev()[mountID]%5==0?4:MyData.gameData.getMountLev()[mountID]%5-1)*35+141);
		arrowImage.setName("arrows");
		// The mark sits at x 575 on odd levels and at 740 on even ones.
		markImage.setPosition(575+(MyData.gameData.getMountLev()[mountID]%2==1?0:1)*165, 350);
		
		group_progress.addActor(arrowImage);
		group_progress.addActor(markImage);
	
		group.addActor(group_progress);
	}
	
	
	/**
	 * Handles taps on named actors in the dialog; touchDown returns true so that touchUp is
	 * delivered for the same pointer.
	 */
	class MyInputListener extends InputListener{
		
		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer,int button) {
			return true;
		}
		
		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			Actor tempActor=event.getTarget();
			boolean isRefresh = true;

			String actorName = tempActor.getName();
			// Only named targets touched with pointer 0 or 1 are handled.
			if(actorName!=null&&pointer<=1){
				System.out.println(tempActor.getName());

				if(actorName.equals("upgradeCancel")){
					// 音效
					GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);
					// 动作
					Action scaleAction = Actions.scaleTo(0, 0, .3f ,Interpolation.swingIn);
					// 执行隐藏
					GSimpleAction hideAction = new GSimpleAction() {
						@Override
						public boolean act (float delta){
							// Runs after the shrink finishes; the mount dialog's shape is rebuilt
							// so it reflects any new level.
							MyMountUpgradeDialog.this.free(); 
							MyMountDialog.initShape();
							return true;
						}
					};
					group.addAction(Actions.sequence(scaleAction, hideAction));
				}else if(actorName.equals("upbygold")){
					// Gold is spent below level 61 and diamonds from 61, each checked against the
					// balance before spending.
					if(lev<61){
						if(MyData.gameData.getGold()-cost>=0){
							// 消耗金钱
							MyData.gameData.addGolds(-cost);						
							// 状态改变
							MyData.gameData.addMountLevs(MyMountDialog.mountID, 1);
							//每日任务
							MyData.dailyData.addMountUpgradeNum(1);
							// 音效
							GSound.playSound(PAK_ASSETS.SOUND_U_LEVEL_UP);
							
							//成就系统统计
							if(MyData.gameData.getMountLev()[MyMountDialog.mountID]==MyMount.mountData.get(MyMountDialog.mountID).getLevelMax())
							{
								// Recorded only when this upgrade lands exactly on the maximum
								// level.
								MyData.achieventData.saveAchievementData(MyAchieventData.AchievementType.GetMaxMount, 1);
								GRecord.writeRecord(1, MyData.achieventData);
							}
						}
						else{
							GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
							MyHit.hint("金币不足", new Color(Color.WHITE), 75);
							if(GameSpecial.autoPop) addActor(MyGift.getInstance().getGift(MyGift.gift.hhlb));
							// A failed payment skips the rebuild below.
							isRefresh = false;
						}
					}
					else{
						if(MyData.gameData.getDiamond()-cost>=0){
							// 消耗钻石
							MyData.gameData.addDiamonds(-cost);			
							// 状态改变
							MyData.gameData.addMountLevs(MyMountDialog.mountID, 1);
							//每日任务
							MyData.dailyData.addMountUpgradeNum(1);
							// 音效
							GSound.playSound(PAK_ASSETS.SOUND_U_LEVEL_UP);
							//成就系统统计
							if(MyData.gameData.getMountLev()[MyMountDialog.mountID]==MyMount.mountData.get(MyMountDialog.mountID).getLevelMax())
							{
								MyData.achieventData.saveAchievementData(MyAchieventData.AchievementType.GetMaxMount, 1);
								GRecord.writeRecord(1, MyData.achieventData);
							}							
						}
						else{
							GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
							MyHit.hint("钻石不足",new Color(Color.WHITE),75);
							if(GameSpecial.autoPop) addActor(MyGift.getInstance().getGift(MyGift.gift.hhlb));
							isRefresh = false;
						}
					}
				}
				
				// Any handled tap except a failed payment rebuilds the three sub-groups from
				// current data, including cancel while the panel shrinks.
				if(isRefresh) {
					initShape();
					initButton();
					initProgress();
					
					if(actorName.equals("upbygold")) {
						GEffectGroup effectUpgrade=new GEffectGroup();
						
						MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_LVUP_LIGHT01).create(425, 230, effectUpgrade);
						// findActor searches nested groups, so it reaches the arrow just rebuilt
						// by initProgress, and the bar effect lines up with the new level's row.
						MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_LVUP_JINDUTIAO).create(group.findActor("arrows").getX()-255,group.findActor("arrows").getY(),effectUpgrade);
							
						group.addActor(effectUpgrade);
						
						MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_LVUP_SJL).create(424, 240, group);
					}
				}
			}
		}
	}

	
}
