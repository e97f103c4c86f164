/*
 * Builds the mount screen: a panel that slides in from above, a wrapping carousel of six mount
 * heads, the chosen mount's animated model, a skill grid, a hexagon stat chart and buy, use and
 * upgrade controls. getGroup must run before anything else, because it creates the widgets that
 * changeButton, initShape and initSkills later hide, show or rebuild. Static fields (mountID,
 * group, group_shape, list_headRole, ability, position, isDragged) are shared by the dialog, the
 * static initShape, the static MyHeadRole helpers and the listeners. Touches go to
 * MyInputListener: touchDown records the target, touchDragged drags the carousel, and touchUp
 * buys, selects, cancels or picks a mount, then rebuilds the buttons, chart and skills for the new
 * mountID.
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
import com.sg.synefen.core.spine.SpineActor;
import com.sg.synefen.core.tools.GTools;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.data.game.MyMount;
import com.sg.synefen.gameLogic.data.game.MyReward;
import com.sg.synefen.gameLogic.data.record.GRecord;
import com.sg.synefen.gameLogic.data.record.MyAchieventData;
import com.sg.synefen.gameLogic.message.GameSpecial;
import com.sg.synefen.gameLogic.ui.group.MyGift;
import com.sg.synefen.gameLogic.ui.group.MyGroup;
import com.sg.synefen.gameLogic.ui.group.MyHit;
import com.sg.synefen.gameLogic.ui.utils.MyDialog;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

import java.util.ArrayList;

public class MyMountDialog extends MyGroup implements MyDialog{
	/**
	 * Index of the mount now on display, shared with the static initShape and the listeners; head
	 * taps and carousel snaps reassign it.
	 */
	public static int mountID;																		// 坐骑id
	private boolean isGetMount;																			// 是否获得坐骑
	private int mountLevel;																						// 坐骑等级
	/**
	 * Three head images repeated twice, so the carousel holds two copies of each mount and can
	 * wrap without a gap.
	 */
	private static int[] headSmall = {PAK_ASSETS.IMG_CHARACTER135, PAK_ASSETS.IMG_CHARACTER136, PAK_ASSETS.IMG_CHARACTER134,
			PAK_ASSETS.IMG_CHARACTER135, PAK_ASSETS.IMG_CHARACTER136, PAK_ASSETS.IMG_CHARACTER134};								// 头像
	/**
	 * Only the first six entries place hexagon vertices; entries 6 and 7 come from getScore and
	 * getGold, and 8 and 9 stay zero.
	 */
	public static float[] ability = new float[10];													// 能力值
	/**
	 * Vertex (x, y) of each of the six hexagon corners, filled by initShape and read back when the
	 * fill triangles are built.
	 */
	private static float[][] position = new float[6][2];									// 六边形点坐标
	
	private static Group group;
	private static Group group_shape;
	/**
	 * Static, so the dialog's listener and the overlay's listener share it; touchDown resets it
	 * and touchDragged sets it once the finger moves past MyUITools.dragFlag.
	 */
	private static boolean isDragged;
	/**
	 * Full-screen overlay shown after a purchase; showMount reuses it, and the "Sure" button
	 * removes it.
	 */
	private Group group_mount;
	private Group group_role;																			// 头像组
	private Group group_skill;																			// 技能组
	private MyImage image_name;																		// 坐骑名字
	private SpineActor spine_role;																	// 主体坐骑spine
	private static ArrayList<MyHeadRole> list_headRole;										// 头像列表
	private MyImgButton button_buy;																		// 购买按钮
	private MyImgButton button_upgrade;																// 升级按钮
	private MyImage button_use;																			// 使用按钮
	private MyImage image_costType;																		// 购买消耗
	//粒子特效
	private GParticleSprite particle_buy;													// 购买粒子特效
	private GParticleSprite particle_upgrade;												// 升级粒子特效
	//属性
	private GNumSprite num_lev;																			// 等级
	private GNumSprite num_cost;																			// 消耗
	
	@Override
	public void init() {
		initGroup();
		addActor(getGroup());
		addListener(new MyInputListener());
		// The dialog sits 480 up while its inner group moves down 480 over 0.3 s, so the panel
		// slides in from above and comes to rest at 0.
		MyMountDialog.this.setY(480);
		group.addAction(Actions.moveBy(0, -480, 0.3f, Interpolation.pow5Out));
	}
	
	private void initGroup() {
		group = new Group();
		group_shape = new Group();
	}

	@Override
	public void exit() {}

	@Override
	public void run(float delta) {
		super.run(delta);
		// Re-read every frame so the level label follows gameData even when the level is changed
		// elsewhere; the label reads "level/levelMax".
		mountLevel = MyData.gameData.getMountLev()[mountID];
		if(num_lev != null) num_lev.setNum(mountLevel + "/" + MyMount.mountData.get(mountID).getLevelMax());
	}

	@Override
	public Group getGroup() {
		// A selected id of -1 means no mount is in use (the "mountCancel" branch sets it), so the
		// screen then opens on mount 0.
		mountID = MyData.gameData.getMountSelectId();
		if(mountID == -1) mountID = 0;
		MyMount mount = MyMount.mountData.get(mountID);
		//背景框
		MyImage image_background = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER50), 424, 260, 4);
		MyImage image_title = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER52), 424, 75, 4);
		MyImage image_attribute = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER65), 655, 210, 4);	
		//按钮
		button_upgrade = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON5), 655, 415, "upgrade", 4);
		image_costType = new MyImage(MyAssetsTools.getRegion(mount.getBuyCostType() == MyReward.reward.Gold ? PAK_ASSETS.IMG_CHARACTER138 : PAK_ASSETS.IMG_CHARACTER139), 630, 380, 4);
		num_cost = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER4), MyMount.mountData.get(mountID).getBuyCost(), "", -3, 0);
		num_cost.setPosition(image_costType.getX() + 20, image_costType.getY() - num_cost.getHeight() / 2);
		button_buy = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON48), 655, 430, "buy", 4);
		group.addActor(image_background);
		group.addActor(image_title);
		group.addActor(button_upgrade);
		// The particles are created here, before initRole, because initRole ends in changeButton,
		// which sets particle_buy and particle_upgrade visible or hidden.
		particle_upgrade = MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_LVUP_BUTTON02).create(button_upgrade.getX(), button_upgrade.getY(), group);
		group.addActor(button_buy);
		particle_buy = MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_LVUP_BUTTON02).create(button_buy.getX(), button_buy.getY(), group);
		group.addActor(image_costType);
		group.addActor(num_cost);
		group.addActor(image_attribute);
		//坐骑
		initRole();
		//技能
		initSkills();
		//六边形
		initShape();		
		return group;
	}
	
	/**
	 * Reuses group_skill across calls: it is detached and emptied, then refilled for the current
	 * mountID and attached to group again.
	 */
	public void initSkills(){
		if(group_skill == null){
			group_skill = new Group();
		}else{
			group_skill.remove();
			group_skill.clear();
		}
		
		int[] tempSkills = MyMount.mountData.get(mountID).getLvSkill0();
		
		ArrayList<Integer> skills = new ArrayList<Integer>();
		for (int i = 0; i < tempSkills.length; i++) {
			skills.add(tempSkills[i]);
		}
		
		// Starts at -1 so the first visible skill gets slot 0; skills whose image name is "0" have
		// no icon and take no slot.
		int skillNum = -1;
		for (int i = 0; i < tempSkills.length; i++) {
			System.out.println(MyData.roleSkillData.get(tempSkills[i]).getId() + "--------------------");
			if(!"0".equals(MyData.roleSkillData.get(tempSkills[i]).getImgName())){
				skillNum ++;
				// Two-column grid 60 px apart: even slots at x 82, odd at 142, with a new row
				// every two slots. For example, slot 3 lands at (142, 258).
				int buttonX = skillNum % 2 == 0 ? 0 : 60;
				MyImgButton button_skill = new MyImgButton(MyAssetsTools.getRegion(MyData.roleSkillData.get(tempSkills[i]).getImgName() + "a.png"), 
						82 + buttonX, 198 + skillNum / 2 * 60, "skill" +tempSkills[i], 4);
				group_skill.addActor(button_skill);
			}
		}
		
		group.addActor(group_skill);
	}
	
	/**
	 * Builds the name, level label, use button, spine model, carousel and touch area, then centres
	 * the carousel on mountID and sets the buttons.
	 */
	private void initRole(){
		GClipGroup clip_role = new GClipGroup();
		group_role = new Group();
		list_headRole = new ArrayList<MyHeadRole>();
		
		image_name = new MyImage(MyAssetsTools.getRegion(MyUITools.mountName[mountID]), 105, 140, 4);
		image_name.setX(image_name.getWidth() / 2 + 105 + 23);
		MyImage image_level = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER56), 320, 150, 4);
		// Starts out showing only "level/"; run replaces it with the full "level/max" text on the
		// next frame.
		num_lev = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER14), MyData.gameData.getMountLev()[mountID] + "/", "/", 0, 0);
		num_lev.setPosition(image_level.getX() + 25, image_level.getY() - 8);
		button_use = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON2), 435, 345, 4);
		button_use.setName("use");
		button_use.setTouchable(Touchable.enabled);
		//主体坐骑
		spine_role = new SpineActor(MyUITools.mountInset[mountID]);
		spine_role.setPosition(260, 300);
		spine_role.setAnimation(0, "animation", true);
		//头像
		for(int i = 0; i < 6; i++){
			// Heads start 80 px apart at x 28, 108, …, 428, so the six of them span the 480 px
			// loop that MyHeadRole.act wraps on.
			MyHeadRole image = new MyHeadRole(MyAssetsTools.getRegion(headSmall[i]), 28 + i * 80, 395, 4);
			image.setID(i);
			image.setTouchable(Touchable.enabled);
			// Heads i and i+3 share the name headRoleN, and touchUp takes the mount id from the
			// digit after "headRole".
			image.setName("headRole" + (i > 2 ? i - 3 : i));
			list_headRole.add(image);
			group_role.addActor(image);
		}
		group.addActor(spine_role);
		//坐骑区域的触摸检测
		Actor actor = new Actor();
		// Invisible actor named "test" over the model; touches on it are redirected to the centred
		// head, so the model can be dragged like the carousel.
		actor.setBounds(70, 135, 400, 235);
		actor.setName("test");
		actor.setTouchable(Touchable.enabled);
		group.addActor(actor);
		// Only the part of the carousel inside this clip rectangle is drawn.
		clip_role.setClip(153, 346, 230, 150);
		clip_role.addActor(group_role);
		group.addActor(image_name);
		group.addActor(image_level);
		group.addActor(num_lev);
		group.addActor(button_use);
		group.addActor(clip_role);
		// Zero-duration shift that puts the selected head at x 268, inside the 220–300 band where
		// act enlarges it. For example, mountID 1 (x 108) shifts every head by 160, and the head
		// pushed to 588 wraps to 108.
		MyHeadRole.moveList(268 - list_headRole.get(mountID).getX(), 0, list_headRole, 0);
		
		changeButton();
	}
	
	/**
	 * Static so the listener can rebuild the chart; group_shape is emptied and detached first, so
	 * each call draws one fresh chart for the current mount and level.
	 */
	public static void initShape(){
		if(group_shape != null){
			group_shape.remove();
			group_shape.clear();
		}
		int lev = MyData.gameData.getMountLev()[mountID];
		//加成计算 最大值95
		for(int i = 0; i < 10; i++){
			// Each stat becomes a radius of at most 95 px by dividing by its cap (7, 100 or 450).
			// For example, a magnet value of 3.5 gives 95 × 3.5 / 7 = 47.5.
			switch (i) {
			case 0:
				ability[i] = 95 * (MyUITools.getMountMagnet(mountID, lev) / 7f);
				break;
			case 1:
				ability[i] = 95 * (MyUITools.getMountFlyCoin(mountID, lev) / 100f);
				break;
			case 2:
				ability[i] = 95 * (MyUITools.getMountBig(mountID, lev) / 7f);
				break;
			case 3:
				ability[i] = 95 * (MyUITools.getMountEscalator(mountID, lev) / 7f);
				break;
			case 4:
				ability[i] = 95 * (MyUITools.getMountRush(mountID, lev) / 7f);
				break;
			case 5:
				ability[i] = 95 * (MyUITools.getMountHunt(mountID, lev) / 450f);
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
		// Vertex i lies at distance ability[i] from the centre (653, 209), at 60° steps: 0 and 1
		// on the minus-y side, 2 to the right, 3 and 4 on the plus-y side, 5 to the left.
		for(int i = 0; i < 6; i++){
			float x = 0;
			float y = 0;
			switch (i) {
			case 0:
				x = 653 - ability[i] / 2;
				y = (float) (209 - ability[i] * Math.sqrt(3) / 2);
				break;
			case 1:
				x = 653 + ability[i] / 2;
				y = (float) (209 - ability[i] * Math.sqrt(3) / 2);
				break;
			case 2:
				// For example, ability[2] = 95 puts this vertex at (748, 209).
				x = 653 + ability[i];
				y = 209;
				break;
			case 3:
				x = 653 + ability[i] / 2;
				y = (float) (209 + ability[i] * Math.sqrt(3) / 2);
				break;
			case 4:
				x = 653 - ability[i] / 2;
				y = (float) (209 + ability[i] * Math.sqrt(3) / 2);
				break;
			case 5:
				x = 653 - ability[i];
				y = 209;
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
		// Fans six triangles from the centre through each pair of neighbouring vertices, with
		// vertex 5 pairing back to 0, to fill the stat polygon.
		for(int i = 0; i < 6; i++){
			GShapeSprite shape_triangle = new GShapeSprite();
			shape_triangle.setColor(MyUITools.color_triangle);
			shape_triangle.createTriangle(true, 653, 209, position[i][0], position[i][1], 
					position[i + 1 > 5 ? 0 : i + 1][0], position[i + 1 > 5 ? 0 : i + 1][1]);
			group_shape.addActor(shape_triangle);
		}
		group.addActor(group_shape);
	}
	
	/**
	 * Button names set here are the strings touchUp dispatches on: a purchased mount shows "use",
	 * or "mountCancel" when it is already the selected one; an unpurchased mount shows "buy" with
	 * its cost type and amount.
	 */
	public void changeButton(){
		//按钮根据解锁是否变化
		if(MyData.gameData.getMountPurchased()[mountID]) isGetMount = true;
		else isGetMount = false;
		//按钮是否显示
		if(isGetMount) {
			button_buy.setVisible(false);
			image_costType.setVisible(false);
			num_cost.setVisible(false);
			button_use.setVisible(true);
			if(MyData.gameData.getMountSelectId() != mountID) {
				button_use.setTextureRegion(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON2));
				button_use.setName("use");
			}
			else {
				button_use.setTextureRegion(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON1));
				button_use.setName("mountCancel");
			}
			button_upgrade.setVisible(true);
		} else {
			// The cost icon and amount are refreshed here because mountID may have changed since
			// getGroup built them for the first mount.
			image_costType.setTextureRegion(MyAssetsTools.getRegion(
					MyMount.mountData.get(mountID).getBuyCostType() == MyReward.reward.Gold ? PAK_ASSETS.IMG_CHARACTER138 : PAK_ASSETS.IMG_CHARACTER139));
			button_buy.setVisible(true); 
			image_costType.setVisible(true); 
			num_cost.setNum(MyMount.mountData.get(mountID).getBuyCost());
			num_cost.setVisible(true);
			button_use.setVisible(false);
			button_upgrade.setVisible(false);
		}
		//粒子特效是否显示
		particle_buy.setVisible(button_buy.isVisible());
		// Each particle effect mirrors its button's visibility, so effects never play over a
		// hidden button.
		particle_upgrade.setVisible(button_upgrade.isVisible());
	}
	
	/**
	 * Shows the celebration overlay on the top layer: name and model grow from scale 0 with a
	 * swing, a sound and hint play, and a "Sure" button fades in.
	 */
	public void showMount(final int mountID){
		// Group.clear drops the old children, actions and listeners, so the listener added below
		// is the only one on the overlay.
		if(group_mount != null){
			group_mount.remove();
			group_mount.clear();
		}else{
			group_mount = new Group();
		}
		
		final GEffectGroup effect = new GEffectGroup();
		// A fresh listener, so a tap on "Sure" reaches touchUp, which removes the overlay.
		group_mount.addListener(new MyInputListener());
		MyImage image_background = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BGSKY0), 0, 0, 0);
		group_mount.addActor(image_background);
		group_mount.addActor(effect);
		
		MyImage image_mountName = new MyImage(MyUITools.mountName[mountID], 424, 50, 4);
		image_mountName.setScale(0);
		image_mountName.setOrigin(image_mountName.getWidth() / 2, image_mountName.getHeight() / 2);
		image_mountName.addAction(Actions.scaleTo(1, 1, 0.6f, Interpolation.swingOut));
		group_mount.addActor(image_mountName);
		
		SpineActor spine_mount = new SpineActor(MyUITools.mountInset[mountID]);
		spine_mount.setAnimation(0, "animation", true);
		spine_mount.setPosition(424, 235);
		spine_mount.setScale(0);
		spine_mount.setOrigin(spine_mount.getWidth() / 2, spine_mount.getHeight() / 2);
		spine_mount.addAction(Actions.scaleTo(1, 1, 0.6f, Interpolation.swingOut));
		group_mount.addActor(spine_mount);
		
		GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
		MyHit.hint("恭喜获得新坐骑", Color.WHITE, 25);
		
		MyImgButton button_get = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON21), 424, 405, "Sure", 4);
		button_get.setColor(1, 1, 1, 0);
		button_get.addAction(Actions.alpha(1, 0.6f));
		group_mount.addActor(button_get);
		
		MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_PK_FAGUANG).create(spine_mount.getX(), spine_mount.getY() - 20, effect);
		
		// Returns false, so the action never finishes; every tenth act call spawns a star particle
		// at a random spot in 30–818 by 30–450 until the overlay is cleared.
		group_mount.addAction(new GSimpleAction() {
			private int frameCount;
			
			@Override
			public boolean act(float delta) {
				frameCount ++;
				if(frameCount % 10 == 0){
					MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_BOMBSTAR).create(GTools.getRandom(30, 818), GTools.getRandom(30, 450), effect);
				}
				return false;
			}
		});
		
		GStage.addToLayer(GLayer.top, group_mount);
	}

	/**头像类**/
	static class MyHeadRole extends MyImage{
		/**
		 * Carousel position 0–5; the mount it stands for comes from its name, not from this field.
		 */
		int id;
		boolean isRefresh;

		public void setIsRefresh(boolean isRefresh) {
			this.isRefresh = isRefresh;
		}

		public void setID(int id) {
			this.id = id;
		}
		
		public MyHeadRole(TextureRegion region, float x, float y, int anchor) {
			super(region, x, y, anchor);
		}

		/**
		 * Lays the heads out at offx spacing so head id sits at the drag x touchx1. For example,
		 * with id 1, touchx1 300 and offx 80, heads 0–5 go to 220, 300, …, 620, and act then wraps
		 * 620 back by 480 to 140.
		 */
		public static void getHeadChoice(ArrayList<MyHeadRole> list, float touchx, float touchy, float touchx1, float touchy1, float x, float y, float offx, String selectId){
			int i = 0;
			int j = 0;
			int id = Integer.parseInt(selectId);
			for(i = 0; i < id; i++){
				list.get(i).setX(touchx1 - (id - i) * offx);
			}
			for(j = id; j < 6; j++){
				list.get(j).setX((j - id) * offx + touchx1);
			}
		}
		
		/**
		 * Each frame, wraps the head around the 480 px loop, enlarges it near the centre and lifts
		 * it along a tent-shaped curve.
		 */
		@Override
		public void act(float delta) {
			super.act(delta);
			//超出屏幕
			if(getX() < 105) setX(getX() + 480);
			// 480 is six heads at 80 px each, so moving a head by it keeps the spacing of the loop
			// intact.
			if(getX() > 585) setX(getX() - 480);
			//头像大小缩放
			if(getX() > 50 && getX() < 348){
				// Only heads between 220 and 300 are enlarged; the listener finds the centred head
				// by its scale not being 1.
				if(getX() > 220 && getX() < 300){
					setScale(1.1f);
					setOrigin(getWidth() / 2, getHeight() / 2);
				} else {
					setScale(1);
				}
			} else {
				setScale(1);
			}
			//上下移动
			if(getX() > 0 && getX() <= 500){
				// y rises linearly from 395 at x 0 to 425 at x 268, then falls back. For example,
				// x = 134 gives y = 410.
				if(getX() <= 268){
					setY(getX() / 268 * 30 + 395);
				}	else{
					if(getX() - 268 > 268){
						setY(395);
					}	else{
						setY(425 - (getX() - 268) / 268 * 30);
					}
				}
			}
		}
		
		/**
		 * With duration 0 the shift still lands through an action on the next act, not at once.
		 */
		public static void moveList(float offx, float offy, ArrayList<MyHeadRole> list, float duration){
			for(int i = 0; i < list.size(); i++){
				list.get(i).addAction(Actions.moveBy(offx, offy, duration));
			}
		}
	}
	
	/**监听类**/
	class MyInputListener extends InputListener{
		/**
		 * Cleared on touchDown and set back on touchUp or when the delayed snap action finishes.
		 */
		boolean isCanTouch = true;
		/**
		 * Mount digit as a string, handed to getHeadChoice as the index to keep under the finger.
		 */
		String temp;//临时用于存坐骑id
		/**
		 * Head that was centred when the "test" area was touched, so drags and releases there act
		 * on it.
		 */
		Actor tempActor;
		
		float touchx;
		float touchy;
		float touchx1;
		float touchy1;

		@Override
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {
			isCanTouch = false;
			touchx = x;
			touchy = y;
			isDragged = false;
			Actor tempActor = event.getTarget();
			String name = tempActor.getName();
			// Returning true only for named targets and pointers 0 or 1 keeps touchDragged and
			// touchUp from firing for other touches.
			if(name != null && pointer <= 1){
				if(name.equals("headRole0") || name.equals("headRole1") || name.equals("headRole2")){
					// "headRole" is eight characters, so index 8 is the mount digit.
					temp = name.substring(8, 9);
				}else{
					if(name.equals("test")){
						// The centred head is the one whose scale is not 1; its position replaces
						// the touch point as the drag origin.
						for(int i = 0; i < list_headRole.size(); i++){
							if(list_headRole.get(i).getScaleX() != 1){
								this.tempActor = list_headRole.get(i);
							}
						}
						temp = mountID + "";
						touchx = this.tempActor.getX();
						touchy = this.tempActor.getY();
					}
				}
				return true;
			}
			return false;
		}
		
		@Override
		public void touchDragged(InputEvent event, float x, float y, int pointer) {
			super.touchDragged(event, x, y, pointer);
			touchx1 = x;
			touchy1 = y;
			// Horizontal movement under dragFlag still counts as a tap; past it, the carousel
			// follows the finger.
			if(!(Math.abs(touchx1 - touchx) < MyUITools.dragFlag)){
				isDragged = true;
				Actor tempActor = event.getTarget();
				String name = tempActor.getName();
				if(name != null && pointer <= 1){
					if(name.equals("headRole0") || name.equals("headRole1") || name.equals("headRole2")){
						MyHeadRole.getHeadChoice(list_headRole, touchx, touchy, touchx1, touchy1, tempActor.getX(), tempActor.getY(), 80, temp);
					}else{
						if(name.equals("test")){
							tempActor = this.tempActor;
							MyHeadRole.getHeadChoice(list_headRole, touchx, touchy, touchx1, touchy1, tempActor.getX(), tempActor.getY(), 80, temp);
						}
					}
				}	
			}
		}
		
		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer,
				int button) {
			boolean isrefresh = true;
			boolean isHeadRole = true;
			
			Actor tempActor = event.getTarget();
			// A release on the touch area is treated as a release on the head that was centred at
			// touchDown.
			if("test".equals(tempActor.getName())){
				tempActor = this.tempActor;
			}
			String name = tempActor.getName();
			float headX = tempActor.getX();
			// Snap data: slot is the head's 80 px step from x 28, and remainder is how far past
			// that step it sits.
			int remainder = (int)Math.abs((headX - 28) % 80);
			int slot = (int) ((headX - 28) / 80);
			if(name != null && pointer <= 1){
				// Each currency branch checks the balance, takes the cost, marks the mount
				// purchased, counts the achievement, saves and shows the overlay; with too little,
				// it shows a hint and may open a gift pack.
				if(name.equals("buy")){
					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
					MyMount tempMount = MyMount.mountData.get(mountID);
					if(tempMount.getBuyCostType() == MyReward.reward.Gold){
						if(MyData.gameData.getGold() - tempMount.getBuyCost() >= 0){
							MyData.gameData.addGolds(-tempMount.getBuyCost());
							MyData.gameData.setMountPurchased(mountID, true);
							MyData.achieventData.saveAchievementData(MyAchieventData.AchievementType.GetMount, 1);
							GRecord.writeRecord(1, MyData.achieventData);
							showMount(mountID);
						}else{
							MyHit.hint("金币不足", new Color(Color.WHITE), 75f);
							if(GameSpecial.autoPop) group.addActor(MyGift.getInstance().getGift(MyGift.gift.czlb));
							// No purchase happened, so the refresh at the end is skipped.
							isrefresh = false;
						}
					}else if(tempMount.getBuyCostType() == MyReward.reward.Diamond){
						if(MyData.gameData.getDiamond() - tempMount.getBuyCost() >= 0){
							MyData.gameData.addDiamonds(-tempMount.getBuyCost());
							MyData.gameData.setMountPurchased(mountID, true);
							MyData.achieventData.saveAchievementData(MyAchieventData.AchievementType.GetMount, 1);
							GRecord.writeRecord(1, MyData.achieventData);
							showMount(mountID);
						}else{
							MyHit.hint("钻石不足", new Color(Color.WHITE), 75f);
							if(GameSpecial.autoPop) group.addActor(MyGift.getInstance().getGift(MyGift.gift.hhlb));
							isrefresh = false;
						}
					}
				}else if(name.equals("use")){
					if(mountID != MyData.gameData.getMountSelectId()){
						GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
						MyData.gameData.setMountSelectId(mountID);
						// Record 0 stores gameData, so the selection is saved as soon as it is
						// made.
						GRecord.writeRecord(0, MyData.gameData);
					}
				}else if (name.equals("mountCancel")){
					MyData.gameData.setMountSelectId(-1);
					GRecord.writeRecord(0, MyData.gameData);
					GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);
				}else if(name.equals("Sure")){
					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
					group_mount.remove();
					group_mount.clear();
				}else if(name.equals("headRole0") || name.equals("headRole1") || name.equals("headRole2") || name.equals("test")){
					if(!isDragged){
						// Tapping the mount already on display does nothing and skips the refresh.
						if(name.substring(8, name.length()).equals(mountID + "")){
							return;
						}else{
							// A tap moves the tapped head straight to the centre x 268.
							MyHeadRole.moveList(268 - headX, 0, list_headRole, 0);
							GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
						}
					}else{
						// A drag snaps to the nearest slot: for example, headX 150 gives slot 1
						// and remainder 42, so the heads move by 2×80 + 28 − 150 = 38, to 188.
						MyHeadRole.moveList((remainder > 40) ? ((slot + 1) * 80 + 28 - headX) : (slot * 80 + 28 - headX), 0, list_headRole, 0);
						GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
					}
					if(!isDragged){
						// Heads i and i+3 share a digit, so either copy selects the same mount.
						mountID = Integer.parseInt(name.substring(8, 9));
						System.out.println("roleid=" + mountID);
						image_name.setTextureRegion(MyAssetsTools.getRegion(MyUITools.mountName[mountID]));
						Action actionAlpha = Actions.alpha(0, 0.5f);
						GSimpleAction action = new GSimpleAction() {
							@Override
							public boolean act(float delta) {
								spine_role.setSpine(MyUITools.mountInset[mountID]);
								spine_role.setAnimation(0, "animation", true);
								spine_role.addAction(Actions.alpha(1, 0.5f));
								return true;
							}
						};
						// The model fades out over 0.5 s, then the action swaps in the new spine
						// and fades it back in.
						MyMountDialog.this.spine_role.addAction(Actions.sequence(actionAlpha, action));
						isCanTouch = true;
					}else{
						// After a drag, the refresh waits for the delayed action below, which
						// knows which head ended up centred.
						isHeadRole = false;
						// The 0.1 s delay lets the zero-duration snap and the heads' act wrap and
						// scale apply before the centred head is read.
						Action action1 = Actions.delay(0.1f);
						GSimpleAction action2 = new GSimpleAction() {
							@Override
							public boolean act(float delta) {
								// The new mount is taken from whichever head act has enlarged
								// after the snap.
								for(int i = 0; i < list_headRole.size(); i++){
									if(list_headRole.get(i).getScaleX() != 1){
										mountID = Integer.parseInt(list_headRole.get(i).getName().substring(8, 9));
										System.out.println("roleID" + mountID);
										break;
									}
								}
								System.out.println("roleid=" + mountID);
								image_name.setTextureRegion(MyAssetsTools.getRegion(MyUITools.mountName[mountID]));
								Action actionAlpha = Actions.alpha(0, 0.5f);
								GSimpleAction action = new GSimpleAction() {
									@Override
									public boolean act(float delta) {
										spine_role.setSpine(MyUITools.mountInset[mountID]);
										spine_role.setAnimation(0, "animation", true);
										spine_role.addAction(Actions.alpha(1, 0.5f));
										return true;
									}
								};
								spine_role.addAction(Actions.sequence(actionAlpha, action));
								MyInputListener.this.isCanTouch = true;
								//刷新
								changeButton();
								// Rebuilt here, after mountID changes inside the delayed action,
								// because the immediate refresh was skipped.
								initShape();
								initSkills();
								return true;
							}
						};
						Action action = Actions.sequence(action1, action2);
						MyMountDialog.this.addAction(action);
					}
				}
				//刷新
				if(isrefresh && isHeadRole){
					// Rebuilds buttons, chart and skills after a purchase, use, cancel, close or
					// tap, so they match the current mountID and saved state.
					changeButton();
					initShape();
					initSkills();
				}
				
				isCanTouch = true;
			}
		}
	}
}
