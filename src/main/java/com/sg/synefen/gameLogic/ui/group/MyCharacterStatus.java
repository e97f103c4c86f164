/*
 * Builds the selected role's status banner: a background, a quality image picked by the role's
 * advance level, a name image, a row of hearts and a level label. The banner then rises into place
 * with a bounce. init reads the role from MyData.gameData and MyCharacter.roleData, then runs its
 * helpers in a fixed order because the name image is placed from the quality image and the hearts
 * from the name image. The images are built only when screenId is 0, which is also the field's
 * default value.
 */
package com.sg.synefen.gameLogic.ui.group;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.core.actor.MyImage;
import com.sg.synefen.core.assets.MyAssets;
import com.sg.synefen.core.assets.MyAssetsTools;
import com.sg.synefen.core.assets.PAK_ASSETS;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.data.game.MyCharacter;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

public class MyCharacterStatus extends MyGroup {

	private int screenId;
	private int qualityId;
	private int nameId;
	private int heartNums;
	private int roleLev;
	private int roleID;
	private int roleLevel;
	private int backgroundId;
	private MyCharacter character;
	
	private MyImage image_roleQuality;
	private MyImage image_roleName;
	private MyImage image_heart;
	@Override
	public void init() {
		//获得当前role
		roleID = MyData.gameData.getRoleSelectId();
		character = MyCharacter.roleData.get(roleID);
		initBackground();
		initRoleQuality();
		initRoleName();
		initHeart();
		initRoleLevel();
		// Starts one full stage height below its rest position and moves up by the same amount
		// over 0.6s, ending at y=0.
		setY(-GStage.HEIGHT);
		addAction(Actions.moveBy(0, GStage.HEIGHT, 0.6f, Interpolation.bounceOut));
	}
	@Override
	public void exit() {

	}
	//1.设置要表现的界面
	public void setScreenId(int screenId){
		this.screenId = screenId;
	}
	
	//2.设置品质
	public void setQualityId(int qualityId){
		this.qualityId = qualityId;
	}
	//3.设置名字
	public void setNameId(int nameId){
		this.nameId = nameId;
	}
	//4.设置血量-爱心数量
	public void setHeartNums(MyCharacter character){
		heartNums=character.getHpMin();
		int bonusHearts=0;
		int[] hpAdds=character.getHpLevAdd();
		for(int i=0;i<hpAdds.length;i++){
			if(character.getLev()>=hpAdds[i]){
				bonusHearts++;
			}
		}
		heartNums+=bonusHearts;
	}

	private void initBackground(){
		MyImage image_background = null;
		if(screenId==0){
			image_background = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_ZHANSHI001), 450, 85, 4);
		}
		addActor(image_background);
	}

	private int getRoleLev(){
		// The role's advance level is used as the index into MyUITools.roleLev, so it must lie
		// within that array.
		roleLev = MyData.gameData.getRoleAdvance()[roleID];

		return roleLev;
	}
	
	private void initRoleQuality(){
		if(screenId==0){
			image_roleQuality = new MyImage(MyAssetsTools.getRegion(MyUITools.roleLev[getRoleLev()]), 326, 90, 4);
		}
		
		addActor(image_roleQuality);
	}
		
	private void initRoleName(){
		if(screenId==0){
			// The name is centred by offset: its x is the quality image's x plus half that image's
			// width, plus half the name region's width.
			image_roleName = new MyImage(MyAssetsTools.getRegion(MyUITools.roleName[roleID]),
					image_roleQuality.getX()+image_roleQuality.getWidth()/2+MyAssetsTools.getRegion(MyUITools.roleName[roleID]).getRegionWidth()/2, 85, 4);
		}
		addActor(image_roleName);
	}
		
	private void initHeart(){
		setHeartNums(character);
		if(screenId==0){
			// Hearts start at the name image's x plus half its width and are spaced 28 px apart;
			// initHeart must run after initRoleName because it reads image_roleName.
			for(int i=0;i<this.heartNums;i++){
					image_heart = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER55),
							image_roleName.getX()+image_roleName.getWidth()/2+i*28, 90, 4);
					addActor(image_heart);
			}
		}
	}
		
	private void initRoleLevel(){
		// The level comes from MyCharacter.getLev, not from the advance level used for the quality
		// image.
		roleLevel = character.getLev();
		if(screenId==0){
		/*style — 决定标签的渲染方式*/
		Label.LabelStyle style = new Label.LabelStyle(MyAssets.font, new Color(1,1,1,1));
		
		Label label_level = new Label("等级： "+roleLevel+"级", style);
			label_level.setPosition(410, 117);
		addActor(label_level);
		}
	}
}
