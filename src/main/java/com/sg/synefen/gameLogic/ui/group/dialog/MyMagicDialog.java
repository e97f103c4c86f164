/*
 * Builds a slide-in equip panel with three slots backed by MyData.gameData.getMagicSelect(), where
 * -1 marks an empty slot and any other value indexes MyMagic.magicData. getGroup adds the
 * background, a frame for each filled slot and the treasure and book buttons. It then adds
 * initButton's per-slot equip prompt, touch area and remove button, then getMagic's per-slot icon,
 * name and skill group, and last the particle layer. Slots are tied together across these groups
 * by the index suffix in actor names ("frameN", "labelN", "equipN", "removeN", "magicN"). The
 * listener uses those names to clear a slot and save the record.
 */
package com.sg.synefen.gameLogic.ui.group.dialog;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.core.actor.GEffectGroup;
import com.sg.synefen.core.actor.MyImage;
import com.sg.synefen.core.actor.MyImgButton;
import com.sg.synefen.core.assets.MyAssets;
import com.sg.synefen.core.assets.MyAssetsTools;
import com.sg.synefen.core.assets.MyParticleTools;
import com.sg.synefen.core.assets.PAK_ASSETS;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.data.game.MyMagic;
import com.sg.synefen.gameLogic.data.record.GRecord;
import com.sg.synefen.gameLogic.ui.group.MyGroup;
import com.sg.synefen.gameLogic.ui.utils.MyDialog;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

public class MyMagicDialog extends MyGroup implements MyDialog{

	private Group group;
	private Group group_button;
	private Group group_magic;
	private GEffectGroup effect;
	@Override
	public void init() {
		group = new Group();
		this.addActor(getGroup());
		this.addListener(new MyInputListener());
		this.setY(480);
		group.addAction(Actions.moveBy(0, -480, 0.3f,Interpolation.pow5Out));
	}

	@Override
	public void exit() {
		
	}

	@Override
	public Group getGroup() {
		// The particle layer must exist before initButton, which spawns each slot's background
		// light into it. It is added to the group last, so particles draw over everything else.
		effect = new GEffectGroup();
		
		MyImage image_background = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_FABAO0),
				424,260,4);
		
		MyImgButton button_treasure = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON19),
				424,430,"treasure",4);
		MyImgButton button_book = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_FABAO27),
				780,135,"book",4);
		
		group.addActor(image_background);
		for(int i =0;i<3;i++){
			// A frame is added only for filled slots, so "frameN" exists only where a remove
			// button is shown.
			if(MyData.gameData.getMagicSelect()[i]!=-1){
				MyImage image_frame = new MyImage(
						MyAssetsTools.getRegion(PAK_ASSETS.IMG_FABAO24),
						185+245*i,358,4);
				image_frame.setName("frame"+i);
				group.addActor(image_frame);
			}
		}
		group.addActor(button_treasure);
		group.addActor(button_book);
		// Because initButton runs before getMagic, the slot content groups draw above the prompts
		// and remove buttons.
		initButton();
		
		getMagic();
		
		MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_BUTTON_BEGIN).create(button_treasure.getX(), button_treasure.getY(), effect);
		
		group.addActor(effect);
		return group;
	}
	
	/**
	 * Each call builds a fresh group_magic and replaces the field, so the listener's "magicN"
	 * lookups go to the latest one.
	 */
	public void getMagic(){
		int[] magics = MyData.gameData.getMagicSelect();
		
		group_magic = new Group();
		for(int i=0;i<3;i++){
			if(magics[i]!=-1){
				MyMagic magic = MyMagic.magicData.get(magics[i]);
				
				Group tempGroup = new Group();
				tempGroup.setName("magic"+i);
				
				MyImage image_magic = new MyImage(
						MyAssetsTools.getRegion(magic.getImgName()+".png"),
						184+242*i,222,4);
				MyImage image_magic1 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_FABAO25),
						184+240*i,220,4);
				image_magic1.setName("whiteFrame"+i);
				
				MyImage image_lev = new MyImage(MyAssetsTools.getRegion(
						MyUITools.magicLev[magic.getLevel()]),185+242*i,260,4);
				image_lev.setOrigin(image_lev.getWidth()/2, image_lev.getHeight()/2);
				image_lev.setScale(0.7f);
				
				Label label_name = new Label(magic.getName(), 
						new Label.LabelStyle(MyAssets.font, MyUITools.color_text5));
				label_name.setFontScale(0.9f);
				// Subtracting half the width times the 0.9 font scale centres the name on
				// 185+242*i. For slot 1 that is x 427.
				label_name.setPosition(185-label_name.getWidth()/2*0.9f+242*i, 330);
				
				tempGroup.addActor(image_magic);
				tempGroup.addActor(image_magic1);
				tempGroup.addActor(image_lev);
				
				if(magic.getBelongRoleID()!=-1){
					MyImage image_belongRole = new MyImage(
							MyAssetsTools.getRegion(MyUITools.roleBelong[magic.getBelongRoleID()]),
							225+i*242,185,4);
					tempGroup.addActor(image_belongRole);
				}
				
				tempGroup.addActor(label_name);
				
				// Up to two skill ids are shown, each parsed to an Integer key into roleSkillData,
				// with its info drawn at y 350 and y 365.
				if(magic.getSkill().length>0){
					Label label_describle = new Label(MyData.roleSkillData.get(Integer.valueOf(magic.getSkill()[0])).getInfo(),
						new Label.LabelStyle(MyAssets.font, MyUITools.color_text6));
					label_describle.setFontScale(0.7f);
					label_describle.setPosition(185-label_describle.getWidth()/2*0.7f+242*i, 350);
					tempGroup.addActor(label_describle);
				}
				if(magic.getSkill().length>1){
					Label label_describle = new Label(MyData.roleSkillData.get(Integer.valueOf(magic.getSkill()[1])).getInfo(),
						new Label.LabelStyle(MyAssets.font, MyUITools.color_text6));
					label_describle.setFontScale(0.7f);
					label_describle.setPosition(185-label_describle.getWidth()/2*0.7f+242*i, 350+15);
					tempGroup.addActor(label_describle);
				}
				
				group_magic.addActor(tempGroup);
			}
		}
		group.addActor(group_magic);
	}
	
	private void initButton(){
		int[] magics = MyData.gameData.getMagicSelect();
		
		MyData.gameData.getMagicSelect();
		
		group_button = new Group();
		for(int n=0;n<3;n++){
			
			Label label_equip = new Label("点击装备", new Label.LabelStyle(MyAssets.font, MyUITools.color_triangle));
			label_equip.setName("label"+n);
			label_equip.setPosition(145+n*242, 215);
			
			// An invisible 100×80 actor named "equipN" serves as the named touch target over the
			// slot.
			Actor actor = new Actor();
			actor.setName("equip"+n);
			actor.setWidth(100);
			actor.setHeight(80);
			actor.setPosition(140+n*242, 180);
			
			MyImgButton button_remove = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON16),
					185+n*242,295,"remove"+n,4);
			
			// An empty slot shows the equip prompt and a filled slot shows the remove button, so
			// exactly one of the two is visible per slot.
			if(magics[n]==-1){
				label_equip.setVisible(true);
				button_remove.setVisible(false);
			}else{
				label_equip.setVisible(false);
				button_remove.setVisible(true);
			}
			group_button.addActor(label_equip);
			group_button.addActor(actor);
			group_button.addActor(button_remove);
			
			MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_FABAO_BGLIGHT).create(
					180+n*242, 220, effect);
		}
		group.addActor(group_button);
	}
	
	class MyInputListener extends InputListener{

		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer,
				int button) {
			// Returning true is what makes scene2d deliver touchUp for this press.
			return true;
		}
		
		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer,
				int button) {
			Actor tempActor = event.getTarget();
			String name = tempActor.getName();
			if(name==null){
				
			}else if(pointer>1){
				
			}else{
				System.out.println(name);
				if(name.equals("remove0")||name.equals("remove1")||name.equals("remove2")){
					GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);
					// Index 6 is the digit after "remove"; for example, "remove2" gives '2', which
					// builds the sibling actor names for that slot.
					char slot = name.charAt(6);
					group_button.findActor("label"+slot).setVisible(true);
					group_magic.findActor("magic"+slot).setVisible(false);
					group_button.findActor("remove"+slot).setVisible(false);
					group_button.findActor("equip"+slot).setVisible(true);
					group.findActor("frame"+slot).setVisible(false);
					
					// Clearing the slot to -1 and writing record 0 saves the empty slot. The
					// visibility changes above restore the same state initButton builds for an
					// empty slot.
					MyData.gameData.getMagicSelect()[Integer.parseInt(""+slot)] = -1;
					GRecord.writeRecord(0, MyData.gameData);
				}
			}
		}
	}
}
