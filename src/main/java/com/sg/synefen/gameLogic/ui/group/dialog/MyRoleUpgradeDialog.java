/*
 * Shows a modal panel for upgrading the character picked in MyRoleDiaog: a dimming mask, a hexagon
 * chart of six abilities, progress bars with values, and an upgrade button priced in gold or
 * diamonds. init calls initGroup, then getGroup, which builds initShape, initButton and
 * initProgress in that order. initShape refreshes lev and the static ability arrays that the other
 * two read. A touch listener dispatches on actor names; a successful upgrade spends currency,
 * raises the level in MyData.gameData and rebuilds all three sub-groups with particle effects. run
 * hides the purchase controls every frame once the level reaches the role's maximum.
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
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.actor.GClipGroup;
import com.sg.synefen.core.actor.GEffectGroup;
import com.sg.synefen.core.actor.GNumSprite;
import com.sg.synefen.core.actor.GShapeSprite;
import com.sg.synefen.core.actor.MyImage;
import com.sg.synefen.core.actor.MyImgButton;
import com.sg.synefen.core.assets.MyAssets;
import com.sg.synefen.core.assets.MyAssetsTools;
import com.sg.synefen.core.assets.MyParticleTools;
import com.sg.synefen.core.assets.PAK_ASSETS;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.data.game.MyCharacter;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.data.game.MyGamePlayData;
import com.sg.synefen.gameLogic.data.record.GRecord;
import com.sg.synefen.gameLogic.data.record.MyAchieventData;
import com.sg.synefen.gameLogic.message.GameSpecial;
import com.sg.synefen.gameLogic.ui.group.MyGift;
import com.sg.synefen.gameLogic.ui.group.MyGroup;
import com.sg.synefen.gameLogic.ui.group.MyHit;
import com.sg.synefen.gameLogic.ui.utils.MyDialog;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

import java.text.DecimalFormat;

public class MyRoleUpgradeDialog extends MyGroup implements MyDialog{
	private static float[] ability = new float[10];//能力数据，前六项按各自上限折算为六边形半径
	/**
	 * Value/cap pairs: even index holds a value, the next odd index its cap. Pairs 0–5 drive the
	 * progress bars; slots 12 and 14 hold score and gold, and their cap slots are never written.
	 */
	private static float[] ability1 = new float[16];
	
	/**
	 * Hexagon vertex coordinates written by initShape and then read again to build the triangle
	 * fan.
	 */
	private static float[][] position = new float[6][2];
	
	private MyImgButton button_gold;
	private MyImage image_diamond;
	
	private GParticleSprite particleUpgrade;
	private GParticleSprite particleMax;
	
	private GNumSprite num_ability;
	
	private Group group,group_button,group_shape,group_progress;
	
	/**
	 * cost is the price shown by initButton and charged by the touch handler, so it must be
	 * recomputed whenever lev changes.
	 */
	private int lev,roleID,cost;
	
	/**
	 * initGroup must run before getGroup, because the init methods that getGroup calls remove and
	 * clear the sub-groups.
	 */
	public void init() {
		me=this;
		group=new Group();
		roleID=MyRoleDiaog.roleID;
		
		initGroup();
		addActor(getGroup());
		addListener(new MyInputListener());
		
		// Plays a tutorial step while the tutorial flag is still unset.
		if(!MyData.teach.isXslb()){
			GSound.playSound(PAK_ASSETS.SOUND_SHE_TEACHT_1);
			MyData.teach.teach(613, 414);
			
		}
		
	}
	
	public void exit() {
		
	}
	
	/**
	 * Sub-groups are added to group in build order, so later ones draw on top of earlier ones.
	 */
	public Group getGroup() {
		GShapeSprite mengban=new GShapeSprite();
		mengban.createRectangle(true, 0,0,GStage.WIDTH,GStage.HEIGHT);
		mengban.setColor(MyGamePlayData.mengBanColor);
		
		MyImage image_panelBackground=new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER85), 424, 230, 4);
		MyImgButton button_cancel=new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON10), 645, 110, "upgradeCancel", 4);
		button_cancel.setPosition(765, 85);
		
		addActor(mengban);
		group.addActor(image_panelBackground);
		group.addActor(button_cancel);
		
		// The order matters: initShape refreshes lev, which initButton uses to pick the button art
		// and cost, and initProgress reads the ability1 values that initShape has just filled.
		initShape();
		initButton();
		initProgress();
		
		// Pops the panel in from scale 0 to 1 over 0.3 s with a swing-out curve, pivoting on
		// (424,240).
		group.setScale(0);
		group.setOrigin(424, 240);
		group.addAction(Actions.scaleTo(1, 1, 0.3f, Interpolation.swingOut));
		return group;
	}
	
	private void initGroup(){
		group_button=new Group();
		group_shape=new Group();
		group_progress=new Group();
	}
	
	@Override
	public void run(float deltaTime) {
		super.run(deltaTime);
		
		// Reads the level again each frame, so the max-level check follows upgrades without
		// waiting for a rebuild.
		lev=MyData.gameData.getRoleLev()[MyRoleDiaog.roleID];
		
		if(lev>=MyCharacter.roleData.get(MyRoleDiaog.roleID).getLevelMax()){
			button_gold.setVisible(false);
			if(image_diamond!=null)
				image_diamond.setVisible(false);
			num_ability.setVisible(false);
			if(particleMax!=null)
				particleMax.setVisible(false);
			if(particleUpgrade!=null)
				particleUpgrade.setVisible(false);
		}
		
	}
	
	/**
	 * Rebuilds the upgrade button, its price number and its particle.
	 */
	private void initButton(){
		group_button.remove();
		group_button.clear();
		
		// From level 60 on, a different button image is used and a diamond icon is added.
		if(lev>=60){
			button_gold=new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON9), 615, 415, "upbygold", 4);
			image_diamond=new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER139), 575, 410, 4);
			
			group_button.addActor(button_gold);
			group_button.addActor(image_diamond);
		}else{
			button_gold=new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON8), 615, 415, "upbygold", 4);
			group_button.addActor(button_gold);
		}
		
		// Index 0 is skipped, so only one price sprite is made: it uses IMG_NUMBER13 and sits at
		// x=600.
		for(int i=0;i<2;i++){
			if(i!=0){
				// Price by level: lev 10 gives 10*100=1000; lev 40 gives 2500; lev 61 or more
				// gives 20. The touch handler charges diamonds from level 61 on, so 20 is a
				// diamond price.
				if(lev<26){
					cost=lev*100;
				}else if(lev<61){
					cost=2500;
				}else{
					cost=20;
				}
				
				num_ability=new GNumSprite(MyAssetsTools.getRegion(i>0?PAK_ASSETS.IMG_NUMBER13:PAK_ASSETS.IMG_NUMBER12), cost, "", -4, 4);
				num_ability.setPosition(i*230+370, 413);
				group_button.addActor(num_ability);
			}
			
		}
		
		// The particle is attached to group_button at the button's position, so clearing that
		// group also removes it.
		particleUpgrade=MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_LVUP_BUTTON02).create(button_gold.getX(), button_gold.getY(), group_button);
		
		group.addActor(group_button);
	}
	
	/**
	 * Recomputes lev, the ability values, the hexagon and the HP-milestone label for roleID.
	 */
	private void initShape(){
		if(group_shape!=null){
			group_shape.remove();
			group_shape.clear();
		}
		
		lev=MyData.gameData.getRoleLev()[roleID];
		
		for(int i=0;i<10;i++){
			switch(i){
			case 0:
				// 105 is the full hexagon radius; each stat is scaled by its cap. Example: magnet
				// 3.5 with cap 7 gives a radius of 52.5.
				ability[i]=105.f*(MyUITools.getMagnet(roleID, lev)/7f);
				ability1[i*2]=MyUITools.getMagnet(roleID, lev);
				ability1[i*2+1]=7;
				break;
			case 1:
				ability[i]=105.f*(MyUITools.getFlyCoin(roleID, lev)/100f);
				ability1[i*2]=MyUITools.getFlyCoin(roleID, lev);
				ability1[i*2+1]=100;
				break;
			case 2:
				ability[i]=105.f*(MyUITools.getBig(roleID, lev)/7f);
				ability1[i*2]=MyUITools.getBig(roleID, lev);
				ability1[i*2+1]=7;
				break;
			case 3:
				ability[i]=105.f*(MyUITools.getEscalator(roleID, lev)/7f);
				ability1[i*2]=MyUITools.getEscalator(roleID, lev);
				ability1[i*2+1]=7;
				break;
			case 4:
				ability[i]=105.f*(MyUITools.getRush(roleID, lev)/7f);
				ability1[i*2]=MyUITools.getRush(roleID, lev);
				ability1[i*2+1]=7;
				break;
			case 5:
				ability[i]=105.f*(MyUITools.getHunt(roleID, lev)/450f);
				ability1[i*2]=MyUITools.getHunt(roleID, lev);
				ability1[i*2+1]=450;
				break;
			case 6:
				// Score and gold are shown only as numbers by initProgress, through ability1. Here
				// ability uses role -1 while ability1 uses roleID.
				ability[6]=MyUITools.getScore(-1,lev);
				ability1[i*2]=MyUITools.getScore(roleID,lev);
				break;
			case 7:
				ability[7]=MyUITools.getGold(-1, lev);
				ability1[i*2]=MyUITools.getGold(roleID, lev);
				break;
			case 8:
				ability[8]=0;
				break;
			case 9:
				ability[9]=0;
				break;
			}
		}
		
		//六边形各顶点，以(248,243)为中心
		for(int i=0;i<6;i++){
			// Each vertex lies at distance ability[i] from the center, 60° apart. Example: radius
			// 105 puts vertex 0 at (248-52.5, 243-90.93) = (195.5, 152.07).
			float x=0,y=0;
			switch (i) {
			case 0:
				x=248-ability[i]/2;
				y=(float) (243-(ability[i]*Math.sqrt(3)/2));
				break;
			case 1:
				x=248+ability[i]/2;
				y=(float) (243-(ability[i]*Math.sqrt(3)/2));
				break;
			case 2:
				x=248+ability[i];
				y=243;
				break;
			case 3:
				x=248+ability[i]/2;
				y=(float) (243+(ability[i]*Math.sqrt(3)/2));
				break;
			case 4:
				x=248-ability[i]/2;
				y=(float) (243+(ability[i]*Math.sqrt(3)/2));
				break;
			case 5:
				x=248-ability[i];
				y=243;
				break;
			}
			position[i][0]=x;
			position[i][1]=y;
			
			GShapeSprite shape_point=new GShapeSprite();
			shape_point.setColor(MyUITools.color_point);
			shape_point.createCircle(true, x, y, 2.5f);
			
			group_shape.addActor(shape_point);
		}
		
		// A fan of six triangles from the center fills the polygon; the index after 5 wraps to 0
		// to close it.
		for(int i=0;i<6;i++){
			GShapeSprite shape_triangle=new GShapeSprite();
			shape_triangle.setColor(MyUITools.color_triangle);
			shape_triangle.createTriangle(true, 248, 243, position[i][0], position[i][1],
					position[i+1>5?0:i+1][0],position[i+1>5?0:i+1][1]);
			group_shape.addActor(shape_triangle);
		}
		
		MyImage image_frame=new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER145), 245, 395, 4);
		group_shape.addActor(image_frame);
		
		// Finds the first HP threshold above the current level. Example: thresholds {10,20,30}
		// with lev 15 give 20. If none is above lev, addLev stays 0.
		int[] levs=MyCharacter.roleData.get(roleID).getHpLevAdd();
		int addLev=0;
		for (int i=0;i<levs.length;i++) {
			if(lev<levs[i]){
				addLev=levs[i];
				break;
			}
		}
		
		// The label reads "the character gains HP at level N". It is replaced by the max-level
		// text when there is no threshold left or the level equals the cap.
		Label label=new Label("人物将在"+addLev+"级提升血量", new Label.LabelStyle(MyAssets.font,MyUITools.color_text7));
		if(addLev==0 || lev==MyCharacter.roleData.get(roleID).getLevelMax()){
			label.setText("您当前等级已达最高级");
		}

		label.setPosition(140, 382);
		group_shape.addActor(label);
		
		group.addActor(group_shape);
	}
	
	private void initProgress(){
		group_progress.remove();
		group_progress.clear();
		
		// Indexes 0–5 become clipped progress bars; indexes 6 and 7 become plain numbers at x=527
		// and x=691.
		for(int i=0;i<8;i++){
			if(i>5){
				GNumSprite num_ability=new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER4), (int) ability1[i*2], "", -2, 4);
				num_ability.setPosition((i-6)*164+527, 348);
				group_progress.addActor(num_ability);
			}else{
				GClipGroup group_clip=new GClipGroup();
				MyImage image_progress=new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER90+i), 554.5f, 141+i*34.5f, 4);
				group_clip.addActor(image_progress);
				// The clip treats the image position as its center and cuts the width to
				// value/cap. Example: value 50 with cap 100 shows half the bar.
				group_clip.setClip((int) (image_progress.getX()-image_progress.getWidth()/2), 
						(int)(image_progress.getY()-image_progress.getHeight()/2),
						(int)(image_progress.getWidth()*(ability1[i*2]/ability1[i*2+1])), 
						(int) image_progress.getHeight());
				
				// Formats the value with one decimal place, using "." as the separator sprite.
				GNumSprite num_ability=new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER3), new DecimalFormat(".0").format(ability1[i*2]), ".", -2, 4);
				num_ability.setPosition(716, 142+i*34.5f);
				
				group_clip.addActor(image_progress);
				group_progress.addActor(num_ability);
				group_progress.addActor(group_clip);
			}
		}
		
		MyImage arrowImage=new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER146),755,176,4);
		MyImage markImage=new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER146),740,350,4);
		
		// Arrow row from the level: lev%6 values 1–5 map to rows 0–4 and 0 maps to row 5. Example:
		// lev 7 gives y=141 and lev 12 gives y=316. The name "arrows" lets the touch handler find
		// it.
		arrowImage.setPosition(755, 141+(MyData.gameData.getRoleLev()[roleID]%6==0?5:MyData.gameData.getRoleLev()[roleID]%6-1)*35);
		arrowImage.setName("arrows");
		// The mark sits at x=575 for odd levels and at x=740 for even levels.
		markImage.setPosition(575+((MyData.gameData.getRoleLev()[roleID])%2==1?0:1)*165, 350);
		
		group_progress.addActor(arrowImage);
		group_progress.addActor(markImage);
		
		group.addActor(group_progress);
	}
	
	class MyInputListener extends InputListener{

		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			
			// Returning true claims the touch, which is what makes scene2d deliver the matching
			// touchUp.
			return true;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y,
				int pointer, int button) {
			Actor tempActor=event.getTarget();
			String name=tempActor.getName();
			boolean isRefresh=true;
			// Ignores touches on unnamed actors and any pointer index above 1.
			if(name==null || pointer>1){
				return ;
			}
			System.out.println(name);
			if(name.equals("upgradeCancel")){
				
				GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);
				// Shrinks the panel, then frees it and refreshes the parent role dialog. act
				// returns true, so the refresh runs only once.
				Action action=Actions.scaleTo(0, 0, 0.3f, Interpolation.swingIn);
				GSimpleAction simpleAction=new GSimpleAction(){
					
					@Override
					public boolean act(float delta) {
						MyRoleUpgradeDialog.this.free();
						MyRoleDiaog.initShape();
						MyRoleDiaog.initSkills();
						MyRoleDiaog.setHeartNums(MyCharacter.roleData.get(MyRoleDiaog.roleID));
						MyRoleDiaog.initRoleStatus();
						return true;
					}
					
				};
				
				group.addAction(Actions.sequence(action,simpleAction));
				
				if(!MyData.teach.isPlayFisrtRank()){
					MyData.teach.teach(62, 26);
				}
				
			}else if(name.equals("upbygold")){
				// lev is the value last read by run or initShape; below 61 the upgrade costs gold.
				if(lev<61){
					//金币升级
					if(MyData.gameData.getGold()-cost>=0){
						MyData.gameData.addGolds(-cost);
						MyData.gameData.addRoleLevs(MyRoleDiaog.roleID, 1);
						MyData.dailyData.addRoleUpgradeNum(1);
						
						// Reaching the role's cap unlocks an achievement and writes record slot 1.
						if(MyData.gameData.getRoleLev()[MyRoleDiaog.roleID]==MyCharacter.roleData.get(MyRoleDiaog.roleID).getLevelMax()){
							MyData.achieventData.saveAchievementData(MyAchieventData.AchievementType.GetMaxRole, 1);
							GRecord.writeRecord(1, MyData.achieventData);
						}
						GSound.playSound(PAK_ASSETS.SOUND_U_LEVEL_UP);
					}else{
						// Shows "not enough gold", may pop a gift offer, and clears isRefresh so
						// the panel is not rebuilt.
						MyHit.hint("金币不足", new Color(Color.WHITE), 75);
						if(GameSpecial.autoPop){
							addActor(MyGift.getInstance().getGift(MyGift.gift.czlb));
						}
						isRefresh=false;
						GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
					}
					
					// Once role 0 reaches level 5, the tutorial flag is set and record slot 3 is
					// written, so this branch runs only once.
					if(!MyData.teach.isXslb() && MyData.gameData.getRoleLev()[0]==5){
						MyData.teach.teach(765, 79);
						MyData.teach.setXslb(true);
						
						GRecord.writeRecord(3, MyData.teach);
					}					
				}else{
					//钻石升级
					if(MyData.gameData.getDiamond()-cost>=0){
						MyData.gameData.addDiamonds(-cost);
						MyData.gameData.addRoleLevs(MyRoleDiaog.roleID, 1);
						
						MyData.dailyData.addRoleUpgradeNum(1);
						if(MyData.gameData.getRoleLev()[MyRoleDiaog.roleID]==MyCharacter.roleData.get(MyRoleDiaog.roleID).getLevelMax()){
							MyData.achieventData.saveAchievementData(MyAchieventData.AchievementType.GetMaxRole, 1);
							GRecord.writeRecord(1, MyData.achieventData);
						}
						
						GSound.playSound(PAK_ASSETS.SOUND_U_LEVEL_UP);
					}else{
						MyHit.hint("钻石不足", new Color(Color.WHITE), 75);
						if(GameSpecial.autoPop){
							addActor(MyGift.getInstance().getGift(MyGift.gift.hhlb));
						}	
						isRefresh=false;
						GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
					}
				}
			}else if(name.equals("promptcancel")){
				isRefresh=false;
				GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);
			}
			
			// Any other named target, including the cancel button, still leads to a rebuild, in
			// the same order as getGroup.
			if(isRefresh){
				initShape();
				initButton();
				initProgress();
				
				if(name.equals("upbygold")){
					GEffectGroup effectUpgrade=new GEffectGroup();
					//升级特效
					MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_LVUP_LIGHT01).create(425, 230,effectUpgrade);
					// Works only because initProgress has just re-added the actor named "arrows";
					// the effect is placed 255 px to its left.
					MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_LVUP_JINDUTIAO).create(MyRoleUpgradeDialog.this.group.findActor("arrows").getX()-255,MyRoleUpgradeDialog.this.group.findActor("arrows").getY(), effectUpgrade);
					MyRoleUpgradeDialog.this.group.addActor(effectUpgrade);
					MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_LVUP_SJL).create(424, 240, MyRoleUpgradeDialog.this.group);
				}
			}
			
		}
	}
}
