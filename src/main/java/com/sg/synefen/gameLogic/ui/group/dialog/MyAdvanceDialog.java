/*
 * Shows an advancement panel for the role in MyRoleDiaog.roleID, drawn over a dimmed backdrop. The
 * left part draws the role with one star and level image per advance step reached. The right part
 * previews the next step's skill and stats, with its stone and gold cost. init builds the panel
 * through getGroup, which calls initLeft and initRight; both read MyData.gameData and rebuild
 * their sub-groups in place. A touch listener routes releases by actor name: "cancel" shrinks the
 * dialog and calls free, and "advanceUpgrade" checks gold and then stone, spends them, raises the
 * level, rebuilds both parts, refreshes MyRoleDiaog and saves the record.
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
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.actor.GEffectGroup;
import com.sg.synefen.core.actor.GShapeSprite;
import com.sg.synefen.core.actor.MyImage;
import com.sg.synefen.core.actor.MyImgButton;
import com.sg.synefen.core.assets.MyAssets;
import com.sg.synefen.core.assets.MyAssetsTools;
import com.sg.synefen.core.assets.MyParticleTools;
import com.sg.synefen.core.assets.PAK_ASSETS;
import com.sg.synefen.core.spine.SpineActor;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.data.game.MyCharacter;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.data.game.MyGamePlayData;
import com.sg.synefen.gameLogic.data.record.GRecord;
import com.sg.synefen.gameLogic.message.GameSpecial;
import com.sg.synefen.gameLogic.ui.group.MyGift;
import com.sg.synefen.gameLogic.ui.group.MyGroup;
import com.sg.synefen.gameLogic.ui.group.MyHit;
import com.sg.synefen.gameLogic.ui.utils.MyDialog;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

public class MyAdvanceDialog extends MyGroup implements MyDialog {
  

  /**
   * Static, so every instance shares one backdrop sprite; addActor in getGroup moves it from any
   * earlier dialog into this one, since a scene2d actor has a single parent.
   */
  private static GShapeSprite mengban = new GShapeSprite();
  private Group group, group_left, group_right;
  /**
   * initRight caches these from the current advance level, so the touch listener checks and
   * charges the same cost that the panel displays.
   */
  private int roleAdvance,costSone,costGold;
  
  @Override
  public void init() {
   
    // group must exist before getGroup runs, because getGroup fills it and initLeft and initRight
    // attach to it.
    group = new Group();
    this.addActor(getGroup());
    // The listener sits on the whole dialog, so a touch on any child, the backdrop included,
    // reaches it with that child as the event target.
    this.addListener(new MyInputListener());
  }

 
  
  @Override
  public void exit() {
  }



  @Override
  public Group getGroup() {
    // Redraws the shared full-stage rectangle on each call; it is added to this before group is
    // returned and added, so it is drawn beneath the panel.
    mengban.createRectangle(true, 0, 0, GStage.WIDTH, GStage.HEIGHT);
    mengban.setColor(MyGamePlayData.mengBanColor);
    MyImage image_background = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER73),424,235,4);
    MyImgButton button_cancel = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON10),765,75,"cancel",4);
    
    this.addActor(mengban);
    group.addActor(image_background);
    group.addActor(button_cancel);
    
    initLeft();
    initRight();
    
    
    // The panel starts at zero scale and grows to full size in 0.3 s about the point 424,240, with
    // an overshooting swingOut ease.
    group.setScale(0f);
    group.setOrigin(424, 240);
    group.addAction(Actions.scaleTo(1, 1, 0.3f, Interpolation.swingOut));
    return group;
  }

  
  
  private void initLeft(){
    // The first call creates the group; later calls, after an upgrade, detach it and drop all its
    // children so old level images do not pile up, then rebuild and re-add it.
    if(group_left==null){
      group_left = new Group();
    }else{
      group_left.remove();
      group_left.clear();
    }
    // The role animation is tinted to 40% grey so the star and level images drawn over it stand
    // out.
    SpineActor spine_role = new SpineActor(MyUITools.roleInset[MyRoleDiaog.roleID]);
    spine_role.setPosition(255, 270);
    spine_role.setColor(0.4f, 0.4f, 0.4f, 1f);
    group_left.addActor(spine_role);
    
    MyImage image_star = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER76),255,270,4);
    group_left.addActor(image_star);

    MyImage image_lev0 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER77),130,370,4);
    group_left.addActor(image_lev0);
    // Each threshold adds its pair on top of the earlier ones: level 2 shows the level 0 image
    // plus the pairs for 1 and 2, and level 3 shows all three pairs.
    if(MyData.gameData.getRoleAdvance()[MyRoleDiaog.roleID]>=1){
      MyImage image_star0 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER82),162,293,4);
      MyImage image_lev1 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER78),200,250,4);
      group_left.addActor(image_star0);
      group_left.addActor(image_lev1);
    }
    if(MyData.gameData.getRoleAdvance()[MyRoleDiaog.roleID]>=2){
      MyImage image_star1 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER81),272,240,4);
      MyImage image_lev2 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER79),343,307,4);
      group_left.addActor(image_star1);
      group_left.addActor(image_lev2);
    }
    if(MyData.gameData.getRoleAdvance()[MyRoleDiaog.roleID]>=3){
      MyImage image_star2 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER83),355,234,4);
      MyImage image_lev3 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER80),380,170,4);
      group_left.addActor(image_star2);
      group_left.addActor(image_lev3);
    }
    
    
    this.group.addActor(group_left);
  }
  
  private void initRight(){
    if(group_right==null){
      group_right = new Group();
    }else{
      group_right.remove();
      group_right.clear();
    }
    
    int advanceLevel = MyData.gameData.getRoleAdvance()[MyRoleDiaog.roleID];
    // Shows the next level's image while below the cap: level 1 uses roleLev[2], and level 3 stays
    // on roleLev[3].
    TextureRegion region = MyAssetsTools.getRegion(MyUITools.roleLev[advanceLevel+(MyData.gameData.getRoleAdvance()[MyRoleDiaog.roleID]<3?1:0)]);
    MyImage image_lev = new MyImage(region,510,140,4);
    
    TextureRegion region1 = MyAssetsTools.getRegion(MyUITools.roleName[MyRoleDiaog.roleID]);
    // Places the name beside the level image, offset by half its width plus half the
    // IMG_CHARACTER119 width plus 10 px; the offset measures that region, not region1.
    float nameX = 510+image_lev.getWidth()/2+MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER119).getRegionWidth()/2+10;
    MyImage image_roleName = new MyImage(region1,nameX,140,4);
    
    int skill1,skill2,skill3;
    
    // Level 0 reads getSkill1, level 1 reads getSkill2, and levels 2 and 3 read getSkill3. Entries
    // 0 and 1 feed the attribute text. The skill3 entry moves one slot later per level and per
    // role band: role 0 uses 2, 3, 4; roles 1 and 2 use 3, 4, 5; roles 3 and 4 use 4, 5, 6. Any
    // other role or level falls back to id 0.
    switch (MyData.gameData.getRoleAdvance()[MyRoleDiaog.roleID]) {
    case 0:
     
      skill1 = MyCharacter.roleData.get(MyRoleDiaog.roleID).getSkill1()[0];
      skill2 = MyCharacter.roleData.get(MyRoleDiaog.roleID).getSkill1()[1];
      switch (MyRoleDiaog.roleID) {
      case 0:
        skill3 = MyCharacter.roleData.get(MyRoleDiaog.roleID).getSkill1()[2];
        break;
      case 1:
      case 2:
        skill3 = MyCharacter.roleData.get(MyRoleDiaog.roleID).getSkill1()[3];
        break;
      case 3:
      case 4:
        skill3 = MyCharacter.roleData.get(MyRoleDiaog.roleID).getSkill1()[4];
        break;
      default:
        skill3 = 0;
        break;
      }
     
      break;
    case 1:
     
      skill1 = MyCharacter.roleData.get(MyRoleDiaog.roleID).getSkill2()[0];
      skill2 = MyCharacter.roleData.get(MyRoleDiaog.roleID).getSkill2()[1];
      switch (MyRoleDiaog.roleID) {
      case 0:
        skill3 = MyCharacter.roleData.get(MyRoleDiaog.roleID).getSkill2()[3];
        break;
      case 1:
      case 2:
        skill3 = MyCharacter.roleData.get(MyRoleDiaog.roleID).getSkill2()[4];
        break;
      case 3:
      case 4:
        skill3 = MyCharacter.roleData.get(MyRoleDiaog.roleID).getSkill2()[5];
        break;
      default:
        skill3 = 0;
        break;
      }
     
      break;
    case 2:
    case 3:
      
      skill1 = MyCharacter.roleData.get(MyRoleDiaog.roleID).getSkill3()[0];
      skill2 = MyCharacter.roleData.get(MyRoleDiaog.roleID).getSkill3()[1];
      switch (MyRoleDiaog.roleID) {
      case 0:
        skill3 = MyCharacter.roleData.get(MyRoleDiaog.roleID).getSkill3()[4];
        break;
      case 1:
      case 2:
        skill3 = MyCharacter.roleData.get(MyRoleDiaog.roleID).getSkill3()[5];
        break;
      case 3:
      case 4:
        skill3 = MyCharacter.roleData.get(MyRoleDiaog.roleID).getSkill3()[6];
        break;
      default:
        skill3 = 0;
        break;
      }
     
      break;
    default:
      skill1 = skill2 = skill3 = 0;
      break;
    }
    System.out.println(skill3 + "skillid"+MyData.roleSkillData.get(skill3).getImgName()+".png========"+MyData.gameData.getRoleAdvance()[MyRoleDiaog.roleID]);
    TextureRegion region2 = MyAssetsTools.getRegion(MyData.roleSkillData.get(skill3).getImgName()+".png");
    MyImage image_skill = new MyImage(region2,535,245,4);
    // Named so that the upgrade handler can find this image with findActor and place the skill
    // effect on it.
    image_skill.setName("imageSkill");
    TextureRegion region3 = MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON6);
    MyImgButton button_upgrade = new MyImgButton(region3,628,425,"advanceUpgrade",4);
    
    String info = MyData.roleSkillData.get(skill3).getInfo();
    Label label_skill = new Label(info, new Label.LabelStyle(MyAssets.font,  MyUITools.color_text3));
    label_skill.setWrap(true);
    label_skill.setAlignment(Align.topLeft);
    label_skill.setWidth(185);
    label_skill.setFontScale(0.9f);
    label_skill.setPosition(590, 210);
    
    // The two attribute lines are the infos of skill1 and skill2, joined by CRLF.
    String attributeText = MyData.roleSkillData.get(skill1).getInfo()+"\r\n"+MyData.roleSkillData.get(skill2).getInfo();
    Label label_attribute = new Label(attributeText, new Label.LabelStyle(MyAssets.font,  MyUITools.color_text3));
    label_attribute.setFontScale(0.9f);
    label_attribute.setPosition(590, 315);
    roleAdvance = MyData.gameData.getRoleAdvance()[MyRoleDiaog.roleID];
    int[] advanceCost = MyCharacter.roleData.get(MyRoleDiaog.roleID).getAdvance();
    // The advance array holds a stone and gold pair per level, with the level clamped to 2: level
    // 1 reads indices 2 and 3, and levels 2 and 3 both read 4 and 5.
    costSone = advanceCost[(roleAdvance>2?2:roleAdvance)*2];
    costGold = advanceCost[(roleAdvance>2?2:roleAdvance)*2+1];
    String costSoneText = costSone+"";
    Label label_costStone = new Label(costSoneText, new Label.LabelStyle(MyAssets.font,  Color.WHITE));
    label_costStone.setFontScale(0.8f);
    label_costStone.setPosition(580, 367);
    
    String costGoldText = costGold+"";
    Label label_costGold = new Label(costGoldText, new Label.LabelStyle(MyAssets.font,  Color.WHITE));
    label_costGold.setFontScale(0.8f);
    label_costGold.setPosition(685, 367);
    
    group_right.addActor(image_lev);
    group_right.addActor(image_roleName);
    group_right.addActor(image_skill);
    group_right.addActor(label_skill);
    group_right.addActor(label_attribute);
    // At level 3 the button and cost labels are left out, so no further upgrade can start from
    // this panel.
    if(roleAdvance!=3){
      group_right.addActor(button_upgrade);
      MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_LVUP_BUTTON02).create(button_upgrade.getX(), button_upgrade.getY(), group_right);
      group_right.addActor(label_costGold);
      group_right.addActor(label_costStone);
    }
    group.addActor(group_right);
  }
  
  /**
   * Spots for the light effect after an upgrade, indexed by the new advance level minus one:
   * reaching level 1 uses 200,265.
   */
  float[][] position = {{200f,265f},{343f,322f},{380f,185}};
  class MyInputListener extends InputListener {

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer,
        int button) {
      // Returning true claims the touch, so that touchUp is delivered for it.
      return true;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer,
        int button) {
      Actor tempActor = event.getTarget();
      String name = tempActor.getName();
      // Only named actors act as buttons, and pointers above 1 are ignored.
      if(name==null||pointer>1)return;
      System.out.println(tempActor.getName());
      if(name.equals("cancel")){
        Action action0 = Actions.scaleTo(0f, 0f, 0.3f, Interpolation.swingIn);
        // Runs after the shrink in the sequence and calls free; returning true ends the action.
        GSimpleAction action_cancel = new GSimpleAction() {
          
          @Override
          public boolean act(float delta) {
            MyAdvanceDialog.this.free();
            return true;
          }
        };
        group.addAction(Actions.sequence(action0,action_cancel));
        GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);
        
      }else if(name.equals("advanceUpgrade")){
        // Gold is checked before stone, so when both are short only the gold hint shows; when
        // GameSpecial.autoPop is set, a gift panel from MyGift is also added to this dialog.
        if (costGold > MyData.gameData.getGold()){
          MyHit.hint("金币不足",new Color(Color.WHITE), 75);
          if(GameSpecial.autoPop){
            addActor(MyGift.getInstance().getGift(MyGift.gift.czlb));
          }
          GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
        }else if (costSone > MyData.gameData.getRoleFrag()) {
          MyHit.hint("精魄不足",new Color(Color.WHITE), 75);
          GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
        }else{
          // This guard skips a level already at 3; when it fails nothing is charged, but the
          // panels are still rebuilt and the record saved.
          if(MyData.gameData.getRoleAdvance()[MyRoleDiaog.roleID]<3){
            MyData.gameData.addRoleAdvances(MyRoleDiaog.roleID);
            MyData.gameData.addGolds(-costGold);
            MyData.gameData.addRoleFrags(-costSone);
            GSound.playSound(PAK_ASSETS.SOUND_JINJIE);
          }
          // Both parts are rebuilt from the new level first; MyRoleDiaog's static views are
          // refreshed next, and then the record is written to slot 0.
          initLeft();
          initRight();
          MyRoleDiaog.initShape();
          MyRoleDiaog.setHeartNums(MyCharacter.roleData.get(MyRoleDiaog.roleID));
          MyRoleDiaog.initRoleStatus();
          MyRoleDiaog. initSkills();
          GRecord.writeRecord(0, MyData.gameData);
          GEffectGroup effectUpgrade = new GEffectGroup();
          // findActor searches group recursively, so it finds the imageSkill that initRight just
          // rebuilt; the effect group goes into group_right and is cleared on its next rebuild.
          MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_JINJIE_JINENG).create(group.findActor("imageSkill").getX(),group.findActor("imageSkill").getY(), effectUpgrade);
          
          group_right.addActor(effectUpgrade);
          // Indexes position by the new level minus one; for example, going from level 1 to 2 puts
          // the light at 343,322.
          MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_JINJIE_LIGHT01).create(position[MyData.gameData.getRoleAdvance()[MyRoleDiaog.roleID]-1][0],position[MyData.gameData.getRoleAdvance()[MyRoleDiaog.roleID]-1][1], group_right);
        }
      }
    }
    
  }

}
