/*
 * Role selection dialog built from scene2d groups. It shows the chosen role's skeleton animation,
 * level, hearts, ability hexagon, skill buttons and costume panel, plus a wrapping bar of ten
 * heads used to switch roles. init builds everything through getGroup and attaches one
 * MyInputListener, whose touchUp dispatches on the touched actor's name, changes MyData.gameData,
 * then rebuilds the sub-groups through initClothe, changeButton, initShape, initSkills,
 * initRoleStatus and setHeartNums. Most state is static (roleID, group, the sub-groups, image_lev,
 * list_headRole), so those static rebuild methods need getGroup to have run first. run re-reads
 * the current role's level every frame.
 */
package com.sg.synefen.gameLogic.ui.group.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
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
import com.sg.synefen.core.spine.SpineActor;
import com.sg.synefen.core.tools.GTools;
import com.sg.synefen.core.tools.MyUItools;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.data.game.MyCharacter;
import com.sg.synefen.gameLogic.data.game.MyClothe;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.data.record.GRecord;
import com.sg.synefen.gameLogic.data.record.MyAchieventData;
import com.sg.synefen.gameLogic.message.GameSpecial;
import com.sg.synefen.gameLogic.ui.group.MyGift;
import com.sg.synefen.gameLogic.ui.group.MyGroup;
import com.sg.synefen.gameLogic.ui.group.MyHit;
import com.sg.synefen.gameLogic.ui.screen.MySettlementScreen;
import com.sg.synefen.gameLogic.ui.utils.MyDialog;
import com.sg.synefen.gameLogic.ui.utils.MyDialogFactory;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

import java.util.ArrayList;

/**
 * Registered with the dialog factory as a MyDialog; the static fields below are shared by every
 * instance and by the static rebuild methods.
 */
public class MyRoleDiaog extends MyGroup implements MyDialog {
	/**
	 * Index used for MyCharacter.roleData, the per-role gameData arrays and the MyUITools lookup
	 * tables; head names only ever yield 0 to 4.
	 */
	public static int roleID;//the id of the selected role
	private int roleLev;//the level of role
	private SpineActor spine_role;//skeleton animation of the role
	private MyCharacter character;
	
	/**
	 * Entries 0 to 5 are hexagon radii in pixels (95 at full scale); entries 6 and 7 take getScore
	 * and getGold, and 8 and 9 stay 0.
	 */
	public static float[] ability = new float[10];
	/**
	 * Corner coordinates of the ability hexagon, as [corner][x, y], filled by initShape before the
	 * triangles are drawn.
	 */
	private static float[][] position = new float[6][2];
	
	/**
	 * Root of the dialog content; every sub-group is added to it, so it must exist before any init
	 * method runs.
	 */
	private static Group group;
	private static Group group_shape;//layer of diagram ability
	private static Group group_skill;//layer of skills button
	private Group group_clothe;//layer of costume 
	private static Group group_roleStatus;//layer of role status although it is  the chilren of group,but write down individually for convenience
	private static Group group_heart;//layer of heart status
	
	private Group group_role;//layer of the head bar images
	private Group group_show;//dialog for showing infomation of pictures when buying new role
		
	private MyImgButton button_upgrade,button_advance,button_buy;
	private static MyImage image_lev;
	private MyImage image_name,image_costType,button_use;
	private static GNumSprite num_lev,num_levMax;
	private GNumSprite num_cost;
	private GParticleSprite particle_upgrade,particle_advance,particle_buy;//particles of buttons when they can be operated,while disappear in other situations
	
	private boolean isGetRole;//true if the role has been purchased ,else false 
	
	private static int heartNums;
	private static boolean isDragged;//true if there is something moving when you drag the heada bar
	/**
	 * The ten heads in slot order; list index is the slot, while the head's name carries the role
	 * it shows.
	 */
	private static ArrayList<MyHeadRole> list_headRole;
	/**
	 * True during the three-second costume trial; while set, touchUp ignores all input and
	 * dragging does not move the heads.
	 */
	public static boolean isTryClothe;
	/**
	 * The five head images listed twice, giving ten slots so the bar can wrap around without a
	 * gap; slot i maps to a role through the name built in initRole.
	 */
	private static int[] headSmall = {PAK_ASSETS.IMG_CHARACTER110,PAK_ASSETS.IMG_CHARACTER108,PAK_ASSETS.IMG_CHARACTER107,PAK_ASSETS.IMG_CHARACTER109,PAK_ASSETS.IMG_CHARACTER111,
			PAK_ASSETS.IMG_CHARACTER110,PAK_ASSETS.IMG_CHARACTER108,PAK_ASSETS.IMG_CHARACTER107,PAK_ASSETS.IMG_CHARACTER109,PAK_ASSETS.IMG_CHARACTER111};
	@Override
	public void init() {
		initGroup();
		addActor(getGroup());
		addListener(new MyInputListener());
		
		//slide the dialog in from above within 0.3s
		setY(480);
		group.addAction(Actions.moveBy(0, -480,0.3f,Interpolation.pow5Out));
	}	
	
	/**
	 * Must run before getGroup: group receives every actor, and initShape and initRoleStatus clear
	 * group_shape and group_roleStatus instead of creating them.
	 */
	private void initGroup(){
		group = new Group();
		group_shape = new Group();
		group_roleStatus = new Group();
	}
	
	@Override
	public void exit() {
		
	}
	
	@Override
	public void run(float delta) {
		super.run(delta);
		//get the information of the role assigned from roleID
		character = MyCharacter.roleData.get(roleID);
		
		//roleLev is the nums on the level text on the up mid
		roleLev = character.getLev();
		
		//refresh the two level numbers
		if (num_lev!=null) {
			// The trailing "/" is drawn by the number sprite so num_lev and num_levMax read as one
			// "level/max" string.
			num_lev.setNum(roleLev+"/");
		}
		if (num_levMax!=null) {
			// This overwrites the value initRoleStatus put in num_levMax, which came from
			// gameData's level array, with the role's level cap.
			num_levMax.setNum(character.getLevelMax());
		}
	}

	@Override
	public Group getGroup() {
		//background
		MyImage image_background = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER50), 424, 260, 4);
		
		//title
		MyImage image_title = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER51), 424, 75, 4);
		
		//background of the role's ability value
		MyImage image_attribute = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER65), 655, 210, 4);

		//ability value board
		MyImage image_frame = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER67), 655, 350, 4);
		
		//upgrade button
		button_upgrade = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON5), 580, 440, "upgrade", 4);
		button_advance = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON6), 735, 440, "advance", 4);
		
		image_costType = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER139), 530, 435, 4);
		//number of costs buy a role from purchasing when you have not get it yet
		num_cost = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER4), MyCharacter.roleData.get(roleID).getBuyCost(), "", -3, 4);
		num_cost.setPosition(image_costType.getX()+35, image_costType.getY());
		
		button_buy = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON48), 670, 440, "buy", 4);
		
		
		group.addActor(image_background);
		group.addActor(image_title);	

		group.addActor(button_upgrade);
		// Each particle sits on its button, and changeButton keeps its visibility equal to that
		// button's, so it shows only when the action is available.
		particle_upgrade = MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_LVUP_BUTTON02).create(button_upgrade.getX(), button_upgrade.getY(), group);
		
		group.addActor(button_advance);
		particle_advance = MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_LVUP_BUTTON02).create(button_advance.getX(), button_advance.getY(), group);

		group.addActor(button_buy);
		particle_buy = MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_LVUP_BUTTON02).create(button_buy.getX(), button_buy.getY(), group);

		group.addActor(image_costType);
		group.addActor(num_cost);
		group.addActor(image_attribute);
		group.addActor(image_frame);
		
		initRole();
		initRoleStatus();
		initShape();
		setHeartNums(MyCharacter.roleData.get(roleID));
		
		initSkills();
		initClothe();
		
		return group;
	}
	
	//role status: level image and level numbers
	public static void initRoleStatus(){
		if(group_roleStatus != null){
			group_roleStatus.remove();
			group_roleStatus.clear();
		}
		MyImage image_level = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER56), 295, 150, 4);
		num_lev = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER14), MyCharacter.roleData.get(roleID).getLev()+"/", "/", 0, 0);
		num_lev.setPosition(image_level.getX()+20, image_level.getY()-10);
		num_levMax = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER14), MyData.gameData.getRoleLev()[roleID]+"/", "/", 0, 0);
		// Placed right after num_lev's width so the two numbers join without a gap whatever the
		// current level's digit count.
		num_levMax.setPosition(num_lev.getX()+num_lev.getWidth(), image_level.getY()-10);

		//while trying the clothes, the max level uses another number image
		if (isTryClothe) {
			// The trial swaps the max-level number to another atlas and lowers it by 2 pixels to
			// line up with it.
			num_levMax.setAtlasRegion(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER11), "");
			num_levMax.setY(num_levMax.getY()-2);
		}
		group_roleStatus.addActor(image_level);
		group_roleStatus.addActor(num_lev);
		group_roleStatus.addActor(num_levMax);
		
	    
		// Needs group to be non-null, so it only works after initGroup.
		group.addActor(group_roleStatus);
	}
	
	private void initRole() {
		//get id of role
		if(MySettlementScreen.buyRoleID == -1){
			roleID = MyData.gameData.getRoleSelectId();
		}else{
			roleID = MySettlementScreen.buyRoleID;
		}
		
		GClipGroup clip_role = new GClipGroup();
		group_role = new Group();
		list_headRole = new ArrayList<MyRoleDiaog.MyHeadRole>();
		
		//get the region of levels depend on the advance stage of current role
		TextureRegion textureRegion = MyAssetsTools.getRegion(MyUITools.roleLev[MyData.gameData.getRoleAdvance()[roleID]]);
		image_lev = new MyImage(textureRegion, 105, 140, 4);	
		
		//name image of the role
		textureRegion = MyAssetsTools.getRegion(MyUITools.roleName[roleID]);
		image_name = new MyImage(textureRegion, 105, 140, 4);
		// Shifts the name right by half of each image's width so it sits beside the level badge.
		image_name.setX(image_lev.getX()+image_name.getWidth()/2+image_lev.getWidth()/2);
		
		//use button of current role
		textureRegion = MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON2);
		button_use = new MyImage(textureRegion, 435, 345, 4);
		button_use.setName("use");
		button_use.setTouchable(Touchable.enabled);
		
		//skeleton name of this role: 0 to 4 is the normal look, 5 to 9 the dressed look
		String roleSpine = MyUITools.roleInset[roleID+((MyData.gameData.getRoleDressed()[roleID])?5:0)];
		spine_role = new SpineActor(roleSpine);
		// 260 and 300 are the base point; getOffx and getOffy add per-role corrections that depend
		// on the dressed or trial state.
		spine_role.setPosition(260+getOffx(), 300+getOffy());
		spine_role.setAnimation(0, "animation", true);
		
		//initialize the image in the headBar board ,the id of the corresponding eacch buttun is from 0 to 9
		for (int i = 0; i < 10; i++) {
			textureRegion = MyAssetsTools.getRegion(headSmall[i]);
			// Slots are 80 pixels apart starting at x 28, so ten slots span 28 to 748;
			// MyHeadRole.act wraps heads within 28 to 828.
			MyHeadRole headRole = new MyHeadRole(textureRegion, i*80+28, 425-30, 4);
			headRole.setID(i);
			headRole.setTouchable(Touchable.enabled);
			//the name holds the role id shown by this head
			headRole.setName("headRole"+((i==0)?4:((i>5)?(i-6):i-1)));
			list_headRole.add(headRole);
			group_role.addActor(headRole);
		}
		group.addActor(spine_role);
		
		//invisible actor that accepts drags over the role area
		Actor actor = new Actor();
		// The listener maps a drag on this area to the currently enlarged head.
		actor.setBounds(70, 135, 400, 235);
		actor.setName("touchArea");
		actor.setTouchable(Touchable.enabled);
		group.addActor(actor);
		// Clips the head bar so heads scrolled past the frame are hidden.
		clip_role.setClip(73, 170, 401, 300);
		clip_role.addActor(group_role);
		
		group.addActor(image_lev);
		group.addActor(image_name);
		group.addActor(button_use);
		setHeartNums(MyCharacter.roleData.get(roleID));
		group.addActor(clip_role);
		
		//scroll the head bar so the current role is centred
		MyHeadRole.moveList(268-list_headRole.get(roleID+1).getX(),0,list_headRole,0f);
		//set the initial state of the buttons
		changeButton();
		//play sound of this role
		MyUItools.playRoleSound(roleID);
	}
	
	//the picture below the title showing the heart number
	public static void setHeartNums(MyCharacter character){
		if (group_heart!=null) {
			group_heart.remove();
			group_heart.clear();
		}
		//base heart number plus one for each level threshold reached
		group_heart = new Group();
		heartNums = character.getHpMin();
		int addedHearts = 0;
		int[] hpAdds = character.getHpLevAdd();
		for (int i = 0; i < hpAdds.length; i++) {
			//add up the heart for every more level
			if (character.getLev()>=hpAdds[i]) {
				// Each threshold at or below the current level adds one heart, so the thresholds
				// need not be sorted.
				addedHearts++;
			}
		}
		heartNums+=addedHearts;
		//the initialization of the heart figure according to the number obtained
		for (int i = 0; i < character.getHpMax(); i++) {
			MyImage image_heart = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER54), i*28+270, 121, 4);
			group_heart.addActor(image_heart);
		}
		
		for (int i = 0; i < heartNums; i++) {
			MyImage image_heart = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER55), i*28+270, 121, 4);
			group_heart.addActor(image_heart);
		}
		
		// Also refreshes the level badge, since callers run this after an advance; image_lev must
		// already exist from initRole.
		image_lev.setTextureRegion(MyAssetsTools.getRegion(MyUITools.roleLev[MyData.gameData.getRoleAdvance()[roleID]]));

		group.addActor(group_heart);
	}
	
	/**
	 * Builds skill buttons in two columns. The full skill list of the last advance stage decides
	 * which buttons appear, and the list for the current stage decides which of the two images
	 * each one uses.
	 */
	public static void initSkills(){
		if (group_skill==null) {
			group_skill = new Group();
		}else {
			group_skill.remove();
			group_skill.clear();
		}
		//skills unlocked at the current advance stage
		ArrayList<Integer> skills = null;
		int skillNums = 0;
		int[] skill;
		// Collects the ids unlocked at the current advance stage, 0 to 3, so contains() can test
		// each skill below.
		switch (MyData.gameData.getRoleAdvance()[roleID]) {
		case 0:
			skill = MyCharacter.roleData.get(roleID).getSkill0();
			skills = new ArrayList<Integer>();
			for (int i = 0; i < skill.length; i++) {
				skills.add(skill[i]);
			}
			break;
		case 1:
			skill = MyCharacter.roleData.get(roleID).getSkill1();
			skills = new ArrayList<Integer>();
			for (int i = 0; i < skill.length; i++) {
				skills.add(skill[i]);
			}
			break;
		case 2:
			skill = MyCharacter.roleData.get(roleID).getSkill2();
			skills = new ArrayList<Integer>();
			for (int i = 0; i < skill.length; i++) {
				skills.add(skill[i]);
			}
			break;
		case 3:
			skill = MyCharacter.roleData.get(roleID).getSkill3();
			skills = new ArrayList<Integer>();
			for (int i = 0; i < skill.length; i++) {
				skills.add(skill[i]);
			}
			break;
		}
		//index of the shown skill buttons
		int sKill = -1;
		skill = MyCharacter.roleData.get(roleID).getSkill3();
		for (int i = 0; i < skill.length; i++) {
			System.out.println(MyData.roleSkillData.get(skill[i]).getId()+"--------------------");
			// Skills whose image name is "0" get no button and do not advance the layout index.
			if (!"0".equals(MyData.roleSkillData.get(skill[i]).getImgName())) {
				sKill++;
				System.out.println(((skillNums>i)?MyData.roleSkillData.get(skill[i]).getImgName():MyData.roleSkillData.get(skill[i]).getImgName1())+"a.png");
				// Unlocked skills use getImgName and locked ones getImgName1. Layout: even indices
				// at x 82, odd at x 142, rows 60 apart from y 198, so the third shown button
				// (index 2) lands at (82, 258). The name "skill"+id is what a touch reports.
				MyImgButton button_skill = new MyImgButton(MyAssetsTools.getRegion(((skills.contains(MyData.roleSkillData.get(skill[i]).getId()))?MyData.roleSkillData.get(skill[i]).getImgName():MyData.roleSkillData.get(skill[i]).getImgName1())+"a.png"), sKill%2==0?0+82:60+82, sKill/2*60+138+60, "skill"+skill[i], 4);
				group_skill.addActor(button_skill);
			}
		}
		group.addActor(group_skill);
	}
	
	//ability diagram of current role
	public static void initShape(){
		if (group_shape!=null) {
			group_shape.remove();
			group_shape.clear();
		}
		
		//the ability of every role is changing together with the level of the role and also its intrinsic diversity from other roles
		image_lev.setTextureRegion(MyAssetsTools.getRegion(MyUITools.roleLev[MyData.gameData.getRoleAdvance()[roleID]]));
		int lev = MyData.gameData.getRoleLev()[roleID];
		System.out.println("roleId::::::::::"+roleID);
		for (int i = 0; i < 10; i++) {
			switch (i) {
			case 0:
				// Each of the first six values is scaled so a raw value equal to its divisor gives
				// radius 95. Example: getMagnet returning 3.5 gives 95*0.5 = 47.5.
				ability[i] = 95*(MyUITools.getMagnet(roleID, lev)/7f);
				break;
			
			case 1:
				ability[i] = 95*(MyUITools.getFlyCoin(roleID, lev)/100f);
				break;
			
			case 2:
				ability[i] = 95*(MyUITools.getBig(roleID, lev)/7f);
				break;
			
			case 3:
				ability[i] = 95*(MyUITools.getEscalator(roleID, lev)/7f);
				break;
			
			case 4:
				ability[i] = 95*(MyUITools.getRush(roleID, lev)/7f);
				break;			
			
			case 5:
				ability[i] = 95*(MyUITools.getHunt(roleID, lev)/450f);
				break;

			case 6:
				ability[i] = MyUITools.getScore(-1, lev);
				break;
			case 7:
				ability[i] = MyUITools.getGold(-1, lev);
				break;
			case 8:
				ability[i] = 0;
				break;
			case 9:
				ability[i] = 0;
				break;

			default:
				break;
			}
		}
		
		//mark the points for construction of the hexagonal
		for (int i = 0; i < 6; i++) {
			float tempx = 0;
			float tempy = 0;
			switch (i) {
			case 0:
				tempx = 653-ability[i]/2;
				tempy = (float) (209-ability[i]*Math.sqrt(3)/2);
				break;

			case 1:
				tempx = 653+ability[i]/2;
				tempy = (float) (209-ability[i]*Math.sqrt(3)/2);
				break;
				
			case 2:
				tempx = 653+ability[i];
				tempy = 209;
				break;
			
			case 3:
				tempx = 653+ability[i]/2;
				tempy = (float) (209+ability[i]*Math.sqrt(3)/2);
				break;
			
			case 4:
				tempx = 653-ability[i]/2;
				tempy = (float) (209+ability[i]*Math.sqrt(3)/2);
				break;
			
			case 5:
				tempx = 653-ability[i];
				tempy = 209;
				break;
			default:
				break;
			}
			position[i][0] = tempx;
			position[i][1] = tempy;
			GShapeSprite shape_point = new GShapeSprite();
			shape_point.setColor(MyUITools.color_point);
			shape_point.createCircle(true, tempx, tempy, 2.5f);
			group_shape.addActor(shape_point);
		}
		
		//draw hexagonal since 6 points have already marked
		for (int i = 0; i < 6; i++) {
			GShapeSprite shape_triangle = new GShapeSprite();
			shape_triangle.setColor(MyUITools.color_triangle);
			// The wrap from index 5 back to 0 is what closes the last wedge; without it the index
			// would run past the six-row array.
			shape_triangle.createTriangle(true, 653, 209,position[i][0], position[i][1], position[(i+1>5)?0:i+1][0], position[(i+1>5)?0:i+1][1]);
			group_shape.addActor(shape_triangle);
		}
		
		group.addActor(group_shape);
	}
	
	//costume board and its buttons
	private void initClothe() {
		if (group_clothe==null) {
			group_clothe = new Group();
		}else {
			group_clothe.remove();
			group_clothe.clear();
		}
		
		//init the board of the costume and three buttons
		for (int i = 0; i < 3; i++) {
			MyImage image_clothe = new MyImage(MyAssetsTools.getRegion((i==0)?MyUITools.clothes[roleID]:PAK_ASSETS.IMG_CHARACTER137), i*90+566, 351, 4);	
			group_clothe.addActor(image_clothe);
			if (i==0) {
				// A costume not yet bought gets the "try" shadow, the "unclock" button and a
				// pulsing label; a bought costume gets a "dress" or "undress" button matching the
				// saved dressed flag.
				if (!MyData.gameData.getRoleBuyDressed()[roleID]) {
					MyImage image_shadow = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER70), i*90+566, 351, 4);	
					image_shadow.setTouchable(Touchable.enabled);
					// This name starts the three-second trial in touchUp.
					image_shadow.setName("try");
					group_clothe.addActor(image_shadow);	
					
					//button of clothes unclock
					MyImgButton button_unclock = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER103), i*90+566, 395, "unclock", 4);
					group_clothe.addActor(button_unclock);
					
					//pulsing label over the try area
					Label label_try = new Label("试穿", new Label.LabelStyle(MyAssets.font, Color.WHITE));
					label_try.setPosition(544, 338);
					label_try.setTouchable(Touchable.disabled);
					label_try.setOrigin(4);
					Group group_try = new Group();
					// The trial countdown looks this group up by name to hide it and show it
					// again, so the name must stay.
					group_try.setName("labelTry");
					group_try.addActor(label_try);
					// A count of -1 repeats forever, pulsing between 1.3 and 0.8 scale once per
					// second.
					group_try.addAction(Actions.repeat(-1,Actions.sequence(
							Actions.scaleTo(1.3f, 1.3f,0.5f,Interpolation.pow2In),
							Actions.scaleTo(0.8f, 0.8f,0.5f,Interpolation.pow2Out)
							)));
					group_try.setOrigin(562,340);
					group_clothe.addActor(group_try);

				}else {
					MyImgButton button_unclock;
					if ( !MyData.gameData.getRoleDressed()[roleID]) {
						button_unclock = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER104), i*90+566, 395, "dress", 4);
					}else {
						button_unclock = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER105), i*90+566, 395, "undress", 4);
					}
					group_clothe.addActor(button_unclock);
				}	
			}
		}
		group.addActor(group_clothe);
	}
	
	/**
	 * Per-role horizontal offset for the skeleton, with the second value used when the role is
	 * dressed or being tried on; any roleID outside 0 to 4 gets 0.
	 */
	private float getOffx() {
		float offx = 0;
		switch (roleID) {
		case 0:
			if (!MyData.gameData.getRoleDressed()[roleID] && !isTryClothe) {
				offx = 40;
			}else {
				offx = 40;
			}
			break;
		case 1:
			if (!MyData.gameData.getRoleDressed()[roleID] && !isTryClothe) {
				offx = 10;
			}else {
				offx = 10;
			}
			break;
		case 2:
			if (!MyData.gameData.getRoleDressed()[roleID] && !isTryClothe) {
				offx = 25;
			}else {
				offx = 25;
			}
			break;
		case 3:
			if (!MyData.gameData.getRoleDressed()[roleID] && !isTryClothe) {
				offx = 0;
			}else {
				offx = 15;
			}
			break;
		case 4:
			if (!MyData.gameData.getRoleDressed()[roleID] && !isTryClothe) {
				offx = 25;
			}else {
				offx = 25;
			}
			break;
		}
		return offx;
	}
	/**
	 * Per-role vertical offset with the same dressed-or-trial rule. Example: role 1 dressed gives
	 * 95, putting the skeleton at y 395 instead of 260.
	 */
	private float getOffy() {
		float offy = 0;
		switch (roleID) {
		case 0:
			if (!MyData.gameData.getRoleDressed()[roleID] && !isTryClothe) {
				offy = -25;
			}else {
				offy = -25;
			}
			break;
		case 1:
			System.out.println(MyData.gameData.getRoleDressed()[roleID]+"||"+isTryClothe);
			if (!MyData.gameData.getRoleDressed()[roleID] && !isTryClothe) {
				System.out.println("==========2");
				offy = -40;
			}else {
				System.out.println("==========1");
				offy = 95;
			}
			break;
		case 2:
			if (!MyData.gameData.getRoleDressed()[roleID] && !isTryClothe) {
				offy = 0;
			}else {
				offy = -10;
			}
			break;
		case 3:
			if (!MyData.gameData.getRoleDressed()[roleID] && !isTryClothe) {
				offy = -5;
			}else {
				offy = 100;
			}
			break;
		case 4:
			if (!MyData.gameData.getRoleDressed()[roleID] && !isTryClothe) {
				offy = -30;
			}else {
				offy = -50;
			}
			break;
		}
		return offy;
	}
	
	/**
	 * Shows either the owned set (use, upgrade, advance) or the buy set (buy, cost icon, cost),
	 * from the saved purchase flag of roleID.
	 */
	private void changeButton(){
		if (MyData.gameData.getRolePurchased()[roleID]) {
			isGetRole = true;
		}else {
			isGetRole = false;
		}
		if (isGetRole) {
			button_buy.setVisible(false);
			image_costType.setVisible(false);
			num_cost.setVisible(false);
			button_use.setVisible(true);
			// The use button shows a different image when this role is already the selected one.
			if (MyData.gameData.getRoleSelectId() !=roleID) {
				button_use.setTextureRegion(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON2));
			}else {
				button_use.setTextureRegion(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON3));
			}
			
			button_upgrade.setVisible(true);
			button_advance.setVisible(true);
		}else {
			button_buy.setVisible(true);
			image_costType.setVisible(true);
			num_cost.setNum(MyCharacter.roleData.get(roleID).getBuyCost());
			num_cost.setVisible(true);
			button_use.setVisible(false);
			button_upgrade.setVisible(false);
			button_advance.setVisible(false);
		}
		// Particles follow their buttons' visibility, so this must run after the buttons are set.
		particle_buy.setVisible(button_buy.isVisible());
		particle_advance.setVisible(button_advance.isVisible());
		particle_upgrade.setVisible(button_upgrade.isVisible());
	}
	
	/**
	 * One head in the scrolling bar; each frame, act wraps its x and sets its scale and height
	 * from its position.
	 */
	static class MyHeadRole extends MyImage{
		int id;
		boolean isRefresh;
		
		public void setIsRefresh(boolean isRefresh) {
			this.isRefresh = isRefresh;
		}
		
		public void setID(int id) {
			this.id= id;
		}
		
		public MyHeadRole(TextureRegion region, float x, float y, int anchor) {
			super(region, x, y, anchor);
		}
		
		/**
		 * Lays out the heads around the drag point touchx1: the head at index selectId sits at
		 * touchx1-80 and the others are offx apart on both sides. Example: index 2, touchx1 300,
		 * offx 80 puts heads 0, 1 and 2 at 60, 140 and 220, and head 3 at 300.
		 */
		public static void getHeadChoice(ArrayList<MyHeadRole> list,float touchx,float touchy,float touchx1,float touchy1,float x,float y,float offx,String selectId){
			//parse String type for clicked heda button  to Integer type which is id.
			int id = Integer.parseInt(selectId);
			
			//heads before the selected id are placed to the left of the touch point
			for (int i = 0; i < id; i++) {
				list.get(i).setX(touchx1 - (id-i)*offx-80);	
			}
			
			//heads from the selected id on are placed to the right of the touch point
			for (int i = id; i < 10; i++) {
				list.get(i).setX(((i-id)*offx)+touchx1-80);
			}
		}
		
		@Override
		public void act(float delta) {
			super.act(delta);
			// 800 equals ten 80-pixel slots, so a head leaving one end reappears at the other and
			// keeps its spacing.
			if (getX()<28) {
				setX(getX()+800);
			}
			if (getX()>828) {
				setX(getX()-800);
			}
			if (getX()>50&&getX()<348) {
				// Only a head with x strictly between 220 and 300 is enlarged to 1.1. Other code
				// finds the selected head by a scale different from 1, so at most one head should
				// fall in this range.
				if (getX()>220&&getX()<300) {
					setScale(1.1f);
					setOrigin(getWidth()/2, getHeight()/2);
				}else {
					setScale(1.0f);
				}	
			}else {
				setScale(1.0f);
			}
			
			
			// Heads follow an arch: y rises from 395 at x 0 to 425 at x 268, then falls. Example:
			// x 400 gives 425-(132/268)*30, about 410.2. Heads beyond x 500 keep their last y.
			if (getX()>0&&getX()<=500) {
				if (getX()<=268) {
					setY(getX()/268*30+395);
				}else {
					if (getX()-268>268) {
						setY(395);
					}else {
						setY(425-(getX()-268)/268*30);
					}
				}
			}
		}
		
		/**
		 * move function of listed heads
		 * @param offx is the x distance you need to move
		 * @param offy is the y distance you need move 
		 * @param list heads to move
		 * @param duration duration
		 */
		public static void moveList(float offx,float offy,ArrayList<MyHeadRole> list,float duration){
			// Queues a moveBy on every head; with duration 0 the whole bar shifts on the next act,
			// before the wrap and scale checks run.
			for (int i = 0; i < list.size(); i++) {
				list.get(i).addAction(Actions.moveBy(offx, offy, duration));			
			}
		}
	}
	
	/**
	 * Handles all touches on the dialog and on the purchase overlay. touchDown records the start,
	 * touchDragged drags the head bar, and touchUp dispatches on the target's name.
	 */
	class MyInputListener extends InputListener{
		float touchx,touchy,touchx1,touchy1;
		/**
		 * Remembers the enlarged head when a touch starts on the drag area, so later events can
		 * act on that head instead of the invisible area.
		 */
		Actor tempActor;
		boolean isCanTouch =true;
		String temp;
		@Override
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {
			isCanTouch = false;
			touchx = x;
			touchy = y;
			isDragged = false;//mark MyHeadRol if it is moving
			Actor tempActor = event.getTarget();
			String name = tempActor.getName();
			if (name!=null&&pointer<=1) {
				if (name.equals("headRole0")||name.equals("headRole1")||name.equals("headRole2")||name.equals("headRole3")||name.equals("headRole4")) {
					// Keeps the role digit of the touched head for getHeadChoice; "headRole" is
					// eight characters long, so index 8 is the digit.
					temp = name.substring(8, 9);
				}else if (name.equals("touchArea")) {
					
					//find the larger headRole 
					for (int i = 0; i < list_headRole.size(); i++) {
						if (list_headRole.get(i).getScaleX() != 1.0f) {
							this.tempActor =list_headRole.get(i);
						}
					}
					temp = roleID+"";
					// Uses the enlarged head's position as the touch origin so the drag threshold
					// is measured from it.
					touchx = this.tempActor.getX();
					touchy = this.tempActor.getY();
				
				}
				return true;
			}
			return false;
		}
		
		@Override
		public void touchDragged(InputEvent event, float x, float y,int pointer) {
			super.touchDragged(event, x, y, pointer);
			touchx1 = x;
			touchy1 = y;	
			//ignore moves shorter than the drag threshold
			if (Math.abs(touchx1-touchx)<MyUITools.dragFlag) {
				return;
			}
			isDragged = true;
			Actor tempActor = event.getTarget();
			String name = tempActor.getName();
			if (name!=null&&pointer<=1) {
				if (!isTryClothe) {	
					if (name.equals("headRole0")||name.equals("headRole1")||name.equals("headRole2")||name.equals("headRole3")||name.equals("headRole4")) {
						MyHeadRole.getHeadChoice(list_headRole, touchx, touchy, touchx1, touchy1, tempActor.getX(), tempActor.getY(), 80,temp);
					}else if (name.equals("touchArea")) {
						tempActor = this.tempActor;
						MyHeadRole.getHeadChoice(list_headRole, touchx, touchy, touchx1, touchy1, tempActor.getX(), tempActor.getY(), 80,temp);
					}
				}
				
			}
		}
		
		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer,
				int button) {
			//if refresh is true the costume and the role equarled string,ability,and hearts will be refrshed
			boolean isrefresh = true;
			boolean isHeadRole = true;
			Actor tempActor = event.getTarget();
			// A touch on the drag area is handled as a touch on the enlarged head, so name and
			// position below come from that head.
			if ("touchArea".equals(tempActor.getName())) {
				tempActor = this.tempActor;
			}
			
			String name = tempActor.getName();
			float tempx = tempActor.getX();
			
			//offset inside the 80px slot and the slot index, used to snap the head bar
			int offx = (int) Math.abs((tempx-28)%80);
			int changeIndex = (int) ((tempx-28)/80);
			if (name!=null&&pointer<=1) {
				// During the trial every release is ignored.
				if (isTryClothe) {
					return;
				}
				if (name.equals("buy")) {
					MyCharacter character = MyCharacter.roleData.get(roleID);
					// Buys only if the balance stays zero or more; the diamonds are taken after
					// the purchase flag is set, then the achievement record is saved and the
					// reveal overlay opens.
					if (MyData.gameData.getDiamond()-character.getBuyCost()>=0) {
						MyData.gameData.setRolePurchased(roleID, true);
						MyData.gameData.addDiamonds(-character.getBuyCost());
						
						MyData.achieventData.saveAchievementData(MyAchieventData.AchievementType.HaveRole, 1);
						GRecord.writeRecord(1, MyData.achieventData);
						showRole(roleID);
					}else {
						MyHit.hint("钻石不足",new Color(Color.WHITE),75);	
						// When gold is short, a gift pack is offered only if GameSpecial.autoPop
						// is set, and the panels are not rebuilt.
						if (GameSpecial.autoPop) {
							group.addActor(MyGift.getInstance().getGift(MyGift.gift.hhlb));
						}
						isrefresh = false;
					}
					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				}else if (name.equals("use")) {
					// Selecting the role that is already selected does nothing, so no save or
					// sound happens.
					if (roleID !=MyData.gameData.getRoleSelectId()) {
						MyData.gameData.setRoleSelectId(roleID);
						
						GRecord.writeRecord(0, MyData.gameData);
						GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
					}
				}else if (name.equals("upgradeCancel")) {
					MyRoleDiaog.setHeartNums(MyCharacter.roleData.get(roleID));
					GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);
				}else if (name.equals("try")) {
					
					// Set first so getOffx, getOffy and initRoleStatus use their dressed variants
					// and other input is ignored during the trial.
					isTryClothe = true;

					// A full-screen actor named "mengban" is placed over the dialog during the
					// trial and removed by the end action.
					Actor actor = new Actor();
					actor.setName("mengban");
					actor.setBounds(0, 0, GStage.WIDTH, GStage.HEIGHT);
					group.addActor(actor);
					
					// The dressed flag is set only for the trial and cleared again when it ends;
					// the skeleton's dressed index is roleID+5.
					MyData.gameData.getRoleDressed()[roleID] = true;

					initRoleStatus();
					setHeartNums(MyCharacter.roleData.get(roleID));
					
					//get the name of the skeleton motion of up side 
					spine_role.setSpine(MyUITools.roleInset[roleID+5]);
					spine_role.setAnimation(0, "animation", true);
					spine_role.setPosition(260+getOffx(), 300+getOffy());
					spine_role.setScale(0.5f);
					spine_role.addAction(Actions.sequence(
							Actions.scaleTo(1.2f, 1.2f,0.1f),Actions.scaleTo(1, 1,0.1f)));
					
					final GNumSprite number_tryTime = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER12), 3, "", 0, 4);
					number_tryTime.setPosition(566,351);
					group_clothe.addActor(number_tryTime);


					// Counts down three seconds, showing whole seconds and hiding the "labelTry"
					// group, and finishes when the time reaches 0.
					GSimpleAction countdownAction = new GSimpleAction() {
						float time=3;
						@Override
						public boolean act(float delta) {
							boolean flag = false;
							time-=delta;
							number_tryTime.setNum((int)time);
							group.findActor("labelTry").setVisible(false);
							if (time<=0) {
								number_tryTime.remove();
								number_tryTime.clear();
								flag = true;
							}
							return flag;
						}
					};
					
					// Returns true at once so it runs a single time: restores the normal look,
					// clears the flags, shows the label again and rebuilds the status and hearts.
					GSimpleAction endTryAction = new GSimpleAction() {
						@Override
						public boolean act(float delta) {
							isTryClothe =false;
							spine_role.setSpine(MyUITools.roleInset[roleID]);
							spine_role.setAnimation(0, "animation", true);
							
							MyData.gameData.getRoleDressed()[roleID] = false;

							spine_role.setPosition(260+getOffx(), 300+getOffy());
							spine_role.setScale(0.5f);
							spine_role.addAction(Actions.sequence(
									Actions.scaleTo(1.2f, 1.2f,0.1f),Actions.scaleTo(1, 1,0.1f)));
							group.findActor("labelTry").setVisible(true);
							initRoleStatus();
							setHeartNums(MyCharacter.roleData.get(roleID));
							group.findActor("mengban").remove();
							return true;
						}
					};
					
					// Running these in sequence on the skeleton makes the end action start only
					// after the countdown returns true.
					spine_role.addAction(Actions.sequence(countdownAction,endTryAction));
					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				}else if(name.equals("headRole0")||name.equals("headRole1")||name.equals("headRole2")||name.equals("headRole3")||name.equals("headRole4")||name.equals("touchArea")){
					if (isTryClothe) {
						return ;
					}
					if (!isDragged) {
						// A tap moves the tapped head to x 268, where act enlarges it; tapping the
						// current role's head stops here without a rebuild or sound.
						MyHeadRole.moveList(268 - tempActor.getX(),0,list_headRole,0f);
						if (name.substring(8, name.length()).equals(roleID+"")) {
							return  ;
						}
					}else {
						// After a drag the bar snaps to the nearest slot start, using offx and
						// changeIndex computed above.
						MyHeadRole.moveList(((offx > 40)?((changeIndex+1)*80+28):(changeIndex*80+28))-tempx,0,list_headRole,0f);	
					}
					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
					if (isDragged||name.equals("test")) {	
						// The drag path rebuilds inside its delayed action, so the rebuild at the
						// end is skipped here.
						isHeadRole = false;
						// The 0.1-second delay lets the snap move and act's rescaling happen
						// first, so the enlarged head found below is the one in the centre.
						Action delay = Actions.delay(0.1f);
						GSimpleAction run  = new GSimpleAction() {
							@Override
							public boolean act(float delta) {
								for (int i = 0; i < list_headRole.size(); i++) {
									if (list_headRole.get(i).getScaleX() != 1.0f) {
										roleID = Integer.parseInt(list_headRole.get(i).getName().substring(8, 9));
										System.out.println("roleID"+roleID);
										break;
									}
								}
								image_name.setTextureRegion(MyAssetsTools.getRegion(MyUITools.roleName[roleID]));
								// The skeleton fades out over 0.5 seconds before its spine is
								// swapped, then fades back in through the inner action.
								Action fadeOut = Actions.alpha(0, 0.5f);
								GSimpleAction run = new GSimpleAction() {
									@Override
									public boolean act(float delta) {
										spine_role.setSpine(MyUITools.roleInset[roleID+((MyData.gameData.getRoleDressed()[roleID])?5:0)]);
										spine_role.setAnimation(0, "animation", true);
										spine_role.addAction(Actions.alpha(1, 0.5f));
										spine_role.setPosition(260+getOffx(), 300+getOffy());
										MyUItools.playRoleSound(roleID);
										return true;
									}
								};
								
								spine_role.addAction(Actions.sequence(fadeOut,run));
								isCanTouch = true;
								
								changeButton();
								initShape();
								initRoleStatus();
								initSkills();
								initClothe();
								setHeartNums(MyCharacter.roleData.get(roleID));
								return true;
							}
						};
						
						Action action = Actions.sequence(delay,run);
						addAction(action);
					}else {
						// A tap takes the role from the tapped name's digit; the panels are then
						// rebuilt by the shared block at the end, because isHeadRole is still
						// true.
						roleID = Integer.parseInt(name.substring(8, 9));
						System.out.println("roleid="+roleID);
						image_name.setTextureRegion(MyAssetsTools.getRegion(MyUITools.roleName[roleID]));
						Action fadeOut = Actions.alpha(0, 0.5f);
						GSimpleAction run = new GSimpleAction() {
							@Override
							public boolean act(float delta) {
								spine_role.setSpine(MyUITools.roleInset[roleID+((MyData.gameData.getRoleDressed()[roleID])?5:0)]);
								spine_role.setAnimation(0, "animation", true);
								spine_role.addAction(Actions.alpha(1, 0.5f));
								spine_role.setPosition(260+getOffx(), 300+getOffy());
								MyUItools.playRoleSound(roleID);
								return true;
							}
						};
						spine_role.addAction(Actions.sequence(fadeOut,run));
						isCanTouch = true;
					}
				}else if (name.equals("unclock")) {
					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
					isrefresh = false;
					// The prompt text is a static field on MyPromptDialog, so it must be set
					// before the dialog is fetched from the factory.
					MyPromptDialog.text = "是否花费"+MyClothe.clotheData.get(roleID).getBuyCost()+"钻石购买时装或者人物升至满级自动领取";
					MyPromptDialog promptDialog = (MyPromptDialog) MyDialogFactory.getInstance().getDialog(2);
					promptDialog.setName("promptDialog");
					group.addActor(promptDialog);
				}else if (name.equals("promptno")||name.equals("promptcancel")) {
					isrefresh = false;
					GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);
				}else if (name.equals("promptyes")) {
					MyCharacter character2 = MyCharacter.roleData.get(roleID);
					// Refused only when the balance is below the price and the role is not at max
					// level. Example: price 100, balance 50 and a role at its level cap still gets
					// the costume.
					if (MyData.gameData.getDiamond()<MyClothe.clotheData.get(roleID).getBuyCost()&&character2.getLev() != character2.getLevelMax()) {
						MyHit.hint("钻石不足",Color.WHITE,75);
						if (GameSpecial.autoPop) {
							group.addActor(MyGift.getInstance().getGift(MyGift.gift.hhlb));
						}
					}else {
						//a role below the max level pays for the costume
						if (character2.getLev() < character2.getLevelMax()) {
							MyData.gameData.addDiamonds(-MyClothe.clotheData.get(roleID).getBuyCost());
						}
						MyData.gameData.setRoleBuyDressed(roleID, true);

						MyData.achieventData.saveAchievementData(MyAchieventData.AchievementType.HaveClothes, 1);
						GRecord.writeRecord(1, MyData.achieventData);
						
						final GEffectGroup effectUnLock = new GEffectGroup();
						MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_JUESE_JIESUO).create(566, 351, effectUnLock);
						group.addActor(effectUnLock);
						GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
						MyHit.hint("恭喜获得时装",Color.WHITE,75);	
						// The costume panel is rebuilt after 0.6 seconds rather than at once, and
						// the shared rebuild is skipped because isrefresh is false.
						group.addAction(Actions.sequence(Actions.delay(0.6f),new GSimpleAction(){
							@Override
							public boolean act(float delta) {
								initClothe();
								return true;
							}
						}));
					
					}
					isrefresh = false;
					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				}else if (name.equals("dress")) {
					MyData.gameData.setRoleDressed(roleID, true);
					// With the flag set to true, the skeleton index becomes roleID+5, the dressed
					// look; undress below gives the plain index.
					spine_role.setSpine(MyUITools.roleInset[roleID+((MyData.gameData.getRoleDressed()[roleID])?5:0)]);
					spine_role.setPosition(260+getOffx(), 300+getOffy());
					spine_role.setAnimation(0, "animation", true);
					spine_role.addAction(Actions.sequence(
							Actions.scaleTo(1.2f, 1.2f,0.1f),Actions.scaleTo(1, 1,0.1f)));
					
					final GEffectGroup effectUnLock = new GEffectGroup();
					MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_JUESE_JIESUO).create(566, 351, effectUnLock);
					group.addActor(effectUnLock);
					
					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				}else if (name.equals("Sure")) {
					// The reveal overlay's confirm button closes it; that overlay has its own
					// MyInputListener, so the release arrives here.
					group_show.remove();
					group_show.clear();
					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				}else if (name.equals("undress")) {
					MyData.gameData.setRoleDressed(roleID, false);
					spine_role.setSpine(MyUITools.roleInset[roleID+((MyData.gameData.getRoleDressed()[roleID])?5:0)]);
					spine_role.setPosition(260+getOffx(), 300+getOffy());
					spine_role.setAnimation(0, "animation", true);
					spine_role.addAction(Actions.sequence(
							Actions.scaleTo(1.2f, 1.2f,0.1f),Actions.scaleTo(1, 1,0.1f)));
					
					final GEffectGroup effectUnLock = new GEffectGroup();
					MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_JUESE_JIESUO).create(566, 351, effectUnLock);
					group.addActor(effectUnLock);
					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				}
				// The shared rebuild, run after any branch that did not turn it off and not during
				// a trial.
				if (isrefresh&&isHeadRole&&!isTryClothe) {
					initClothe();
					changeButton();
					initShape();
					initSkills();
					initRoleStatus();
					setHeartNums(MyCharacter.roleData.get(roleID));
				}
				isCanTouch = true;
			}
		}
	}
	
	
	/**
	 * Shows a full-screen reveal for a newly bought role on the top stage layer, reusing
	 * group_show when it already exists. The parameter hides the static roleID, so this role's
	 * assets come from the argument.
	 */
	public void showRole(final int roleID){
		if (group_show!=null) {
			group_show.remove();
			group_show.clear();
		}else {
			group_show = new Group();
		}
		
		final GEffectGroup effect = new GEffectGroup();
		// Gives the overlay its own listener so its "Sure" button reaches touchUp.
		group_show.addListener(new MyInputListener());
		//background showing
		MyImage image_background = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BGSKY0), 0, 0, 0);
		group_show.addActor(image_background);
		group_show.addActor(effect);
		
		MyImage image_roleName = new MyImage(MyUITools.roleName[roleID], 424, 50, 4);
		image_roleName.setScale(0);
		image_roleName.setOrigin(image_roleName.getWidth()/2, image_roleName.getHeight()/2);
		// The name and skeleton grow from scale 0 to 1 over 0.6 seconds with a swing-out ease,
		// while the confirm button fades in over the same time.
		image_roleName.addAction(Actions.scaleTo(1, 1, 0.6f, Interpolation.swingOut));
		
		group_show.addActor(image_roleName);
		
		//name and picture of the reveived role
		SpineActor spine_role = new SpineActor(MyUITools.roleInset[roleID]);
		spine_role.setAnimation(0, "animation", true);
		spine_role.setPosition(424, 235);
		spine_role.setScale(0);
		spine_role.setOrigin(spine_role.getWidth()/2, spine_role.getHeight()/2);
		spine_role.addAction(Actions.scaleTo(1, 1, 0.6f, Interpolation.swingOut));
		group_show.addActor(spine_role);
		GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
		MyHit.hint("恭喜获得新人物", Color.WHITE, 25);
 		
		//button to confirm to quit 
		MyImgButton button_get = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON21), 424, 405, "Sure", 4);
		button_get.setColor(1, 1, 1, 0);
		button_get.addAction(Actions.alpha(1, 0.6f));
		group_show.addActor(button_get);
		
	
		MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_PK_FAGUANG).create(spine_role.getX(), spine_role.getY()-20, effect);
		
		//spawn a particle at a random place every 10 frames
		GSimpleAction run = new GSimpleAction() {
			private int frameCount;
			@Override
			public boolean act(float delta) {
				frameCount++;
				if (frameCount%10==0) {
					MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_BOMBSTAR).create(GTools.getRandom(30, 818), GTools.getRandom(30, 450), effect);
				}
				return false;
			}
		};
		
		group_show.addAction(run);
		GStage.addToLayer(GLayer.top, group_show);
	}
}
