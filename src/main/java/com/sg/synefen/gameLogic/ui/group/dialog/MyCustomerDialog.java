/*
 * Shows a notice panel with three buttons over a dimmed full-stage backdrop; a touch listener on
 * the dialog routes each release by actor name. The panel grows from zero scale about the static
 * point originX, originY, which a caller sets before init runs. "sure" and "cancel" both shrink
 * the panel and then call free; "connect" passes a fixed string to GMain.payInter.call and plays a
 * sound, leaving the dialog open.
 */
package com.sg.synefen.gameLogic.ui.group.dialog;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.GMain;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.actor.GShapeSprite;
import com.sg.synefen.core.actor.MyImage;
import com.sg.synefen.core.actor.MyImgButton;
import com.sg.synefen.core.assets.MyAssetsTools;
import com.sg.synefen.core.assets.PAK_ASSETS;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.data.game.MyGamePlayData;
import com.sg.synefen.gameLogic.ui.group.MyGroup;
import com.sg.synefen.gameLogic.ui.utils.MyDialog;

public class MyCustomerDialog extends MyGroup implements MyDialog {
  

  /**
   * Static and read once in init as the pivot for the opening animation, so each dialog uses
   * whatever values are set when it opens.
   */
  public static float originX,originY;
  private Group group;

  
  @Override
  public void init() {
   
    // group must exist before getGroup fills it.
    group = new Group();
    this.addActor(getGroup());
    this.addListener(new MyInputListener());
    
    // Scale and origin are set after getGroup returns; the panel starts at zero scale and grows to
    // full size in 0.3 s with swingOut.
    group.setScale(0f);
    group.setOrigin(originX, originY);
    group.addAction(Actions.scaleTo(1, 1, 0.3f, Interpolation.swingOut));
  }

  @Override
  public void exit() {
  }

  @Override
  public Group getGroup() {
    // Each dialog makes its own backdrop; it is added to this before group, so it is drawn beneath
    // the panel.
    GShapeSprite mengban = new GShapeSprite();
    mengban.createRectangle(true, 0, 0, GStage.WIDTH, GStage.HEIGHT);
    mengban.setColor(MyGamePlayData.mengBanColor);
    MyImage image_background = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GONGGAO001),424,210,4);
    MyImage image_title = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NOTICE4),424,95,4);
    MyImage image_text = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NOTICE3),424,220,4);
    MyImgButton button_sure = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON24),324,350,"sure",4);
    MyImgButton button_connect = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON58),524,350,"connect",4);
    MyImgButton button_cancel = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON10),645,110,"cancel",4);
    
    
    this.addActor(mengban);
    
    group.addActor(image_background);
    group.addActor(button_cancel);
    group.addActor(image_title);
    group.addActor(image_text);
    group.addActor(button_sure);
    group.addActor(button_connect);
    
    return group;
  }
  

  class MyInputListener extends InputListener {

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer,
        int button) {
      // Claiming the touch is needed for touchUp to be called.
      return true;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer,
        int button) {
      Actor tempActor = event.getTarget();
      String name = tempActor.getName();
      // Unnamed targets and pointers above 1 do nothing.
      if(name==null||pointer>1)return;
      System.out.println(tempActor.getName());
      if(name.equals("connect")){
        GMain.payInter.call("4000000000");
        GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
      }else if(name.equals("sure")||name.equals("cancel")){
        Action action0 = Actions.scaleTo(0f, 0f, 0.3f, Interpolation.swingIn);
        // Queued after the shrink, so free runs only once the panel has scaled to zero; returning
        // true ends the action.
        GSimpleAction action_cancel = new GSimpleAction() {
          
          @Override
          public boolean act(float delta) {
            MyCustomerDialog.this.free();
            return true;
          }
        };
        group.addAction(Actions.sequence(action0,action_cancel));
        GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);
        
      }
    }
    
  }

}
