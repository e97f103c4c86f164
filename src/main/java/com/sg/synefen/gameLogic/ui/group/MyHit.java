/*
 * Shows a short floating message on the top stage layer: a label centred on a notice image at the
 * given height, with a particle burst. After 3 s it fades out in steps and then removes itself.
 * Each call builds its own group and effect, so several hints can be on screen at once.
 */
package com.sg.synefen.gameLogic.ui.group;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.actor.GEffectGroup;
import com.sg.synefen.core.actor.GGroupEx;
import com.sg.synefen.core.actor.MyImage;
import com.sg.synefen.core.assets.MyAssets;
import com.sg.synefen.core.assets.MyParticleTools;
import com.sg.synefen.core.assets.PAK_ASSETS;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GStage;

// 提示
public class MyHit {

    /**
     * y is the vertical centre shared by the notice image, the label and the particle burst.
     */
    public static void hint(String hintContent, Color color, float y) {

        final GGroupEx hintGroup = new GGroupEx();
        Label hintString = new Label(hintContent, new Label.LabelStyle(MyAssets.font,
                color));
        MyImage base = new MyImage(PAK_ASSETS.IMG_NOTICE2, 424, y,
                4);

        // Centres the label on (424, y); for example, a label 200 wide and 30 tall at y 25 is
        // placed at (324, 10).
        hintString.setPosition(424 - hintString.getWidth() / 2, y - hintString.getHeight() / 2);
        hintGroup.addActor(base);
        hintGroup.addActor(hintString);

        final GEffectGroup gEffectGroup = new GEffectGroup();
        MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_CHENGJIU_JIESSUO).create(424, y, gEffectGroup);

        GStage.addToLayer(GLayer.most, hintGroup);
        GStage.addToLayer(GLayer.most, gEffectGroup);

        Action delay = Actions.delay(3f);
        Action action = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

            /** this hint's own alpha, so hints shown together fade each at its pace */
            private float alpha = 1f;

            @Override
            public boolean run(float delta, Actor actor) {
                if (alpha >= 1f) {
                    alpha = 1f;
                }
                hintGroup.setColor(1f, 1f, 1f, alpha);
                // Each step sets the current alpha and then lowers it by 0.1, so eleven steps give
                // 1.0, 0.9 and so on down to about 0.
                alpha -= 0.1;
                return true;
            }
        });
        Action delay1 = Actions.delay(0.04f);
        // Eleven fade steps separated by 0.04 s pauses take roughly 0.44 s after the 3 s delay.
        Action changAlpha = Actions.repeat(11, Actions.sequence(action,
                delay1));
        // Detaches the hint, frees the particle group and empties the hint group once the fade has
        // finished.
        Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

            @Override
            public boolean run(float delta, Actor actor) {
                hintGroup.remove();
                gEffectGroup.free();
                hintGroup.clear();
                return true;
            }
        });
        SequenceAction show = Actions.sequence(delay, changAlpha, remove);
        hintGroup.addAction(show);
    }
}
