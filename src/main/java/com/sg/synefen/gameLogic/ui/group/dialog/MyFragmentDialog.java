/*
 * Builds a two-mode treasure dialog with scene2d. In one mode it lists owned items; in the other
 * it lists fragment counts for items not yet owned. getGroup draws the frame and two tab images,
 * then initLeft fills a clipped, scrollable grid and initRight draws the detail panel for one id.
 * One MyInputListener routes every tap by the touched actor's name: grid cells, tabs, equip, get,
 * and the overlay's confirm button. The static isFragmentOrMagic chooses the mode, and the static
 * magicID is the equip slot index. fragHave and fragNeed carry the detail panel's counts into the
 * get handler.
 */
package com.sg.synefen.gameLogic.ui.group.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.utils.Align;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.actor.GClipGroup;
import com.sg.synefen.core.actor.GEffectGroup;
import com.sg.synefen.core.actor.GNumSprite;
import com.sg.synefen.core.actor.MyImage;
import com.sg.synefen.core.actor.MyImgButton;
import com.sg.synefen.core.assets.MyAssets;
import com.sg.synefen.core.assets.MyAssetsTools;
import com.sg.synefen.core.assets.MyParticleTools;
import com.sg.synefen.core.assets.PAK_ASSETS;
import com.sg.synefen.core.tools.GTools;
import com.sg.synefen.core.tools.MyUItools;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.data.game.MyMagic;
import com.sg.synefen.gameLogic.data.record.GRecord;
import com.sg.synefen.gameLogic.ui.group.MyGroup;
import com.sg.synefen.gameLogic.ui.group.MyHit;
import com.sg.synefen.gameLogic.ui.utils.MyDialog;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

public class MyFragmentDialog extends MyGroup implements MyDialog {
	
	/**
	 * Each sub-group is reused across rebuilds: the init methods detach and clear the old one
	 * instead of allocating again.
	 */
	private Group group,group_left,group_right,group_magic;
	/**
	 * num is the number of grid cells. fragHave and fragNeed are set by initRight in fragment mode
	 * and read later when "fragGet" is tapped.
	 */
	private int num,fragHave,fragNeed;
	/**
	 * initLeft also uses this as its loop variable, so after it runs it holds the last listed id.
	 * initRight sets it again whenever it is given an id other than -1.
	 */
	private int selectID;
	private MyImage image_title;
	/**
	 * Read as an index into getMagicSelect() by both initRight and the equip handler, so callers
	 * set it before showing the dialog.
	 */
	public static int magicID;
	public static boolean isFragmentOrMagic;//true碎片，false法宝；
	/**
	 * Set by tab switches so that the next initLeft puts the grid back at scroll offset 0.
	 */
	private boolean isChangeScreen;
	@Override
	public void init() {
		addActor(getGroup());
		addListener(new MyInputListener());
		setY(480);
		group.addAction(Actions.moveBy(0, -480, .3f,Interpolation.pow5Out));
	}
	@Override
	public void exit() {

	}
	@Override
	public Group getGroup() {
		// A new root group is made on every call, so calling getGroup again discards the earlier
		// content.
		group=new Group();
		MyImage image_background=new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_SHOP3),424,260,4);
		MyImage image_pendant=new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_FABAO11),795,228,4);
		image_title=new MyImage(MyAssetsTools.getRegion(isFragmentOrMagic?PAK_ASSETS.IMG_FABAO23:PAK_ASSETS.IMG_FABAO22),424,75,4);
		MyImage image_frame=new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_FABAO7), 545, 279,4);//边卡
		group.addActor(image_background);
		group.addActor(image_frame);
		group.addActor(image_title);
		group.addActor(image_pendant);
		// Two tab images sit at y=163 and y=271. The tutorial flag decides which one starts
		// visible: shadow0 while the hint is not yet open, shadow1 after. Tapping the visible tab
		// hides it and shows the other.
		for(int i=0;i<2;i++){
			MyImage image_shadow=new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_ACTIVEVALUE7),808,i*108+65+98,4);//头卡
			image_shadow.setName("shadow"+i);
			image_shadow.setTouchable(Touchable.enabled);
			if(!MyData.teach.isHintBillOpen()){
				if(i==1){
					image_shadow.setVisible(false);
				}
			}else{
				if(i==0){
					image_shadow.setVisible(false);
				}
			}
			group.addActor(image_shadow);
		}
		initLeft();
		// The first owned item is the default selection. -1 tells initRight to draw nothing,
		// unless the tutorial override replaces it.
		if(MyData.gameData.getMagicHave().size()>0){
			selectID=MyData.gameData.getMagicHave().get(0);
		}else{
			selectID=-1;
		}
		initRight(selectID);
		return group;
	}
	private void initLeft(){
		if(group_left!=null){
			group_left.remove();
			group_left.clear();
		}else{
			group_left=new Group();
		}
		if(isChangeScreen){
			group_left.setY(0);
			isChangeScreen=false;
		}
		GClipGroup clip_group=new GClipGroup();
		num=MyData.gameData.getMagicHave().size();
		// Has room for 30 ids. The loop below writes one slot for each fragment that qualifies.
		int[] fragmentIds=new int[30];
		if(isFragmentOrMagic){
			num=0;
			for(int i=0;i<MyData.gameData.getFragmentHave().length;i++){
				// A fragment qualifies when its count is non-zero and the matching item is not
				// already owned.
				if(MyData.gameData.getFragmentHave()[i]!=0&&!MyData.gameData.getMagicHave().contains(i)){
					fragmentIds[num]=i;
					num++;
				}
			}
		}
		Actor actor=new Actor();
		// This invisible touchable actor spans the whole scrollable area, so drags over empty
		// space still reach the move listener on group_left.
		actor.setBounds(45,115, 440, 2640);
		actor.setTouchable(Touchable.enabled);
		group_left.addActor(actor);
		for(int i=0;i<num;i++){
			if(isFragmentOrMagic){
				selectID=fragmentIds[i];
			}else{
				selectID=MyData.gameData.getMagicHave().get(i);
			}
			System.out.println(selectID+"::::"+MyData.gameData.getFragmentHave().length);
			MyMagic magic=MyMagic.magicData.get(selectID);
			// The grid has 4 columns with a 110px pitch. For example, cell i=5 is column 1, row 1,
			// giving x=210 and y=280.
			MyImage image_frame=new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_FABAO13),i%4*110+100,i/4*110+85+85,4);
			image_frame.setTouchable(Touchable.enabled);
			// The listener parses the id back out of this name, for example "magic12" gives 12.
			image_frame.setName("magic"+selectID);
			MyImage image_frag=new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_TREASUREICON30), image_frame.getX()-35, image_frame.getY()+35,4);
			image_frag.setOrigin(image_frag.getWidth()/2,image_frag.getHeight()/2);
			image_frag.setScale(.8f);
			MyImage image_magic=new MyImage(MyAssetsTools.getRegion(magic.getImgName()+".png"), image_frame.getX(), image_frame.getY(),4);
			MyImage image_magicLev=new MyImage(MyUITools.magicLev[magic.getLevel()],image_frame.getX()+25, image_frame.getY()+33 ,4);
			image_magicLev.setOrigin(image_magicLev.getWidth()/2, image_magicLev.getHeight()/2);
			image_magicLev.setScale(.7f);
			group_left.addActor(image_frame);
			group_left.addActor(image_magic);
			if(isFragmentOrMagic){
				group_left.addActor(image_frag);
			}
			group_left.addActor(image_magicLev);
			if(magic.getBelongRoleID()!=-1){
				MyImage image_belongRole=new MyImage(MyUITools.roleBelong[magic.getBelongRoleID()],image_frame.getX()+30, image_frame.getY()-30,4);
				group_left.addActor(image_belongRole);
			}
			if(!isFragmentOrMagic){
				for(int j=0;j<3;j++){
					// Marks the item as equipped if it is in any of the first 3 slots.
					if(MyData.gameData.getMagicSelect()[j]==selectID){
						MyImage image_magicSelect=new MyImage(PAK_ASSETS.IMG_FABAO9,image_frame.getX(), image_frame.getY(),4);
						group_left.addActor(image_magicSelect);
						break;
					}
				}
			}else{
				// Shows the count as "have/need", for example "3/10", with "/" drawn from the same
				// digit strip.
				GNumSprite num_frag=new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_FABAO16),MyData.gameData.getFragmentHave()[selectID]+"/"+magic.getFlag(),"/",-2,0);
				num_frag.setPosition(image_frame.getX()-image_frame.getWidth()/2, image_frame.getY()-40);
				group_left.addActor(num_frag);
			}
		}
		// Content height is the row count, ceil(num/4), times 110. For example, num=9 gives 3 rows
		// and 330px, exactly the 330px viewport, so nothing scrolls.
		group_left.addListener(MyUItools.getMoveListener(group_left,(num%4==0?num/4:num/4+1)*110,330,5,false));
		// The clip rectangle matches the invisible hit area's x, y and width, giving a 440x330
		// visible window.
		clip_group.setClip(45,115,440,330);
		clip_group.addActor(group_left);
		group.addActor(clip_group);
	}
	/**
	 * The magicID parameter shadows the static slot index. Code below that needs the slot uses the
	 * qualified name MyFragmentDialog.magicID.
	 */
	private void initRight(int magicID){
		if(group_right!=null){
			group_right.remove();
			group_right.clear();
		}else{
			group_right=new Group();
		}
		// While the tutorial hint is not yet open, the panel always shows item 21, whatever was
		// passed in.
		if(!MyData.teach.isHintBillOpen()){
			magicID=21;
		}
		// With -1 the old panel has already been removed, so the right side stays empty.
		if(magicID!=-1){
			selectID =magicID;
			MyMagic magic=MyMagic.magicData.get(magicID);
			MyImage image_frame=new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_FABAO13), 575,175 ,4);
			MyImage image_magic=new MyImage(MyAssetsTools.getRegion(magic.getImgName()+".png"),  image_frame.getX() ,image_frame.getY() ,4);
			MyImage image_magicLev=new MyImage(MyUITools.magicLev[magic.getLevel()],image_frame.getX()+25, image_frame.getY()+33 ,4);
			image_magicLev.setOrigin(image_magicLev.getWidth()/2, image_magicLev.getHeight()/2);
			image_magicLev.setScale(.7f);
			Label label_name=new Label(magic.getName(),new LabelStyle(MyAssets.font,MyUITools.color_text3));
			label_name.setPosition(image_frame.getX()+60, image_frame.getY()-50);
			label_name.setFontScale(1.1f);
			MyImage image_point1=new MyImage(PAK_ASSETS.IMG_FABAO8, 530, 255,4);
			// The first skill's text is always shown, and a second line is added only when the
			// item has more than one skill.
			Label label_attribute=new Label("宝物基础属性:\r\n"+MyData.roleSkillData.get(magic.getSkill()[0]).getInfo()
					+(magic.getSkill().length>1? "\r\n"+MyData.roleSkillData.get(magic.getSkill()[1]).getInfo():""),new LabelStyle(MyAssets.font, MyUITools.color_text3));
			label_attribute.setPosition(530+18, 270-27);
			MyImage image_point2=new MyImage(PAK_ASSETS.IMG_FABAO8, 530, 325,4);
			Label label_belong=new Label("专属角色:\r\n"+(magic.getBelongRoleID()==-1?"":MyUITools.roleString[magic.getBelongRoleID()]),new LabelStyle(MyAssets.font,MyUITools.color_text3));
			label_belong.setPosition(530+18, 315);
			group_right.addActor(image_frame);
			group_right.addActor(image_magic);
			group_right.addActor(image_magicLev);
			group_right.addActor(label_name);
			if(isFragmentOrMagic){
				Label label_progress=new Label("收集进度:",new LabelStyle(MyAssets.font,MyUITools.color_text3));
				label_progress.setPosition(image_frame.getX()+60, image_frame.getY()-20);
				fragHave=MyData.gameData.getFragmentHave()[magicID];
				fragNeed=magic.getFlag();
				// The displayed count is clamped to the requirement. The get handler compares
				// these clamped values, so having enough means fragHave equals fragNeed.
				if(fragHave>fragNeed){
					fragHave=fragNeed;
				}
				Label label_num=new Label(fragHave+"/"+fragNeed,new LabelStyle(MyAssets.font,MyUITools.color_text3));
				label_num.setPosition(725, 155);
				group_right.addActor(label_progress);
				group_right.addActor(label_num);
			}
			group_right.addActor(image_point1);
			group_right.addActor(label_attribute);
			group_right.addActor(image_point2);
			group_right.addActor(label_belong);
			if(isFragmentOrMagic){
				// The get button appears only for items the player does not already own.
				if(!MyData.gameData.getMagicHave().contains(selectID)){
					MyImgButton button_get=new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON17), 730-75, 405,"fragGet",4);
					group_right.addActor(button_get);
				}
			}else{
				// The equip button is hidden when the item is in the current slot or in any of the
				// first 3 slots.
				if(MyData.gameData.getMagicSelect()[MyFragmentDialog.magicID]!=magicID){
					boolean isEquipped=false;
					for(int i=0;i<3;i++){
						if(MyData.gameData.getMagicSelect()[i]==magicID){
							isEquipped=true;
							break;
						}
					}
					if(!isEquipped){
						MyImgButton button_equip=new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON49), 730-75, 405,"fragEquip",4);
						group_right.addActor(button_equip);
					}
				}
			}
			if(magic.getBelongRoleID()!=-1){
				MyImage image_belongRole=new MyImage(MyUITools.roleBelong[magic.getBelongRoleID()],image_frame.getX()+30, image_frame.getY()-30,4);
				group_right.addActor(image_belongRole);
			}
			group.addActor(group_right);
		}
	}
	/**
	 * Opens a full-screen reveal on the top layer. The icon and level badge scale in with
	 * swingOut, and the name, text and button fade in over 0.6s. The overlay gets its own listener
	 * instance so that its "Sure" button can close it.
	 */
	public void showMagic(int magicID){
		if(group_magic!=null){
			group_magic.remove();
			group_magic.clear();
		}else{
			group_magic=new Group();
		}
		final GEffectGroup effect=new GEffectGroup();
		MyMagic magic=MyMagic.magicData.get(magicID);
		MyImage image_background=new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BGSKY0), 0,0,0);
		group_magic.addActor(image_background);
		group_magic.addActor(effect);
		MyImage image_magic=new MyImage(MyAssetsTools.getRegion(magic.getImgName()+".png"), 424, 160,4);
		image_magic.setScale(0);
		image_magic.setOrigin(image_magic.getWidth()/2,image_magic.getHeight()/2);
		image_magic.addAction(Actions.scaleTo(1, 1, .6f,Interpolation.swingOut));
		group_magic.addActor(image_magic);
		MyImage image_magicLev=new MyImage(MyUITools.magicLev[magic.getLevel()],image_magic.getX()+25, image_magic.getY()+33 ,4);
		image_magicLev.setScale(0);
		image_magicLev.setOrigin(image_magicLev.getWidth()/2,image_magicLev.getHeight()/2);
		image_magicLev.addAction(Actions.scaleTo(.7f, .7f, .6f,Interpolation.swingOut));
		group_magic.addActor(image_magicLev);
		Label label_name=new Label(magic.getName(),new LabelStyle(MyAssets.font,MyUITools.color_magic));
		label_name.setFontScale(1.7f);
		// The name is centred on x=424 by hand, using its unscaled width times the 1.7 font scale.
		label_name.setPosition(424-label_name.getWidth()*1.7f/2, image_magic.getY()+75);
		label_name.setColor(1, 1, 1, 0);
		label_name.addAction(Actions.alpha(1,.6f));
		group_magic.addActor(label_name);
		Label label_attribute=new Label("宝物基础属性:\r\n"+MyData.roleSkillData.get(magic.getSkill()[0]).getInfo()
				+(magic.getSkill().length>1? "\r\n"+MyData.roleSkillData.get(magic.getSkill()[1]).getInfo():""),new LabelStyle(MyAssets.font, MyUITools.color_magic));
		label_attribute.setWrap(true);
		label_attribute.setAlignment(Align.topLeft);
		label_attribute.setWidth(230);
		label_attribute.setPosition(label_name.getX(), label_name.getY()+45);
		label_attribute.setColor(1, 1, 1, 0);
		label_attribute.addAction(Actions.alpha(1,.6f));
		group_magic.addActor(label_attribute);
		GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
		MyHit.hint("恭喜获得新法宝", Color.WHITE, 25);
		MyImgButton button_get=new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON21), 424, 405,"Sure",4);
		button_get.setColor(1, 1, 1, 0);
		button_get.addAction(Actions.alpha(1,.6f));
		group_magic.addActor(button_get);
		MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_PK_FAGUANG).create(image_magic.getX(),image_magic.getY()-20 ,effect);
		group_magic.addListener(new MyInputListener());
		// act always returns false, so this action never finishes. Every tenth frame it spawns a
		// star burst at a random point with x in 30–818 and y in 30–450, until the overlay is
		// cleared.
		group_magic.addAction(new GSimpleAction(){
			
			private int frameCount;
			@Override
			public boolean act(float delta) {
				if(++frameCount%10==0){
					MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_BOMBSTAR).create(GTools.getRandom(30, 818),GTools.getRandom(30, 450) ,effect);
				}
				return false;
			}
		});
		GStage.addToLayer(GLayer.top, group_magic);
	}
	/**
	 * One instance is attached to the dialog and another to the reveal overlay. All dispatch
	 * happens in touchUp, based on the touched actor's name.
	 */
	class MyInputListener extends InputListener{
		boolean isDragged;
		float tempY;
		@Override
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {
			// Returning true makes scene2d deliver the matching touchUp to this listener.
			isDragged=false;
			return true;
		}
		float tempY1;
		@Override
		public void touchDragged(InputEvent event, float x, float y,
				int pointer) {
			
		}
		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer,
				int button) {
			Actor tempActor=event.getTarget();
			String name=tempActor.getName();
			// Unnamed actors are ignored, and so are touches from a third or later finger.
			if(name!=null&&pointer<2){
				System.out.println(name);
				// The length check guarantees there is text after "magic" for parseInt to read.
				if(name.length()>5&&"magic".equals(name.substring(0,5))){
					if(isDragged){
						isDragged=false;
						return;
					}
					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
					selectID=Integer.parseInt(name.substring(5,name.length()));
					initRight(selectID);
				}
				// Switches to owned-item mode, then shows the first owned item, or an empty panel
				// if nothing is owned.
				if(name.equals("shadow0")){
					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
					isFragmentOrMagic=false;
					isChangeScreen=true;
					findActor("shadow0").setVisible(false);
					findActor("shadow1").setVisible(true);
					image_title.setTextureRegion(MyAssetsTools.getRegion(PAK_ASSETS.IMG_FABAO22));
					initLeft();
					if(MyData.gameData.getMagicHave().size()>0){
						initRight(MyData.gameData.getMagicHave().get(0));
					}else{
						initRight(-1);
					}
				}else if(name.equals("shadow1")){
					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
					isChangeScreen=true;
					isFragmentOrMagic=true;
					findActor("shadow0").setVisible(true);
					findActor("shadow1").setVisible(false);
					image_title.setTextureRegion(MyAssetsTools.getRegion(PAK_ASSETS.IMG_FABAO23));
					initLeft();
					// Uses the same filter as initLeft, so the detail panel opens on the fragment
					// in the first grid cell.
					int fragmentID=-1;
					for(int  s=0;s<MyData.gameData.getFragmentHave().length;s++){
						if(MyData.gameData.getFragmentHave()[s]!=0&&!MyData.gameData.getMagicHave().contains(s)){
							fragmentID=s;
							break;
						}
					}
					initRight(fragmentID);
				}else if(name.equals("fragEquip")){
					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
					// Writes the selected item into the slot chosen by the static magicID and
					// saves record 0. Both sides are then redrawn so the equipped marker and
					// buttons update.
					MyData.gameData.getMagicSelect()[MyFragmentDialog.magicID]=selectID;
					GRecord.writeRecord(0, MyData.gameData);
					initRight(selectID);
					initLeft();
					// The first equip completes the tutorial: the hint flag is set and teaching
					// state is saved as record 3.
					if(!MyData.teach.isHintBillOpen()){
						MyData.teach.removeTeach();
						MyData.teach.setHintBillOpen(true);
						GRecord.writeRecord(3, MyData.teach);
					}
				}else if(name.equals("fragGet")){
					// Uses the counts from the most recent initRight, which is the panel currently
					// on screen.
					if(fragHave<fragNeed){
						MyHit.hint("碎片不足", new Color(Color.WHITE), 75);
						GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
					}else{
						GSound.playSound(PAK_ASSETS.SOUND_U_GETPET);
						// The id is kept because initLeft and initRight below overwrite selectID.
						int magicID=selectID;
						MyData.gameData.getMagicHave().add(selectID);
						MyData.gameData.setMagicSize(MyData.gameData.getMagicSize()+1);
						GRecord.writeRecord(0, MyData.gameData);
						isFragmentOrMagic=false;
						findActor("shadow0").setVisible(false);
						findActor("shadow1").setVisible(true);
						image_title.setTextureRegion(MyAssetsTools.getRegion(PAK_ASSETS.IMG_FABAO22));
						isChangeScreen=true;
						initLeft();
						// The list cannot be empty here because an item was just added.
						initRight(MyData.gameData.getMagicHave().get(0));
						showMagic(magicID);
					}
				}else if(name.equals("Sure")){
					// Closes the reveal overlay. Its endless particle action goes with it when the
					// group is cleared.
					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
					group_magic.remove();
					group_magic.clear();
				}
			}
		}
		
	}
	
}
