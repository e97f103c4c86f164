/*
 * MyImage that can be touched from construction on; its name is what listeners switch on, so
 * buttons with the same name get the same handling.
 */
package com.sg.synefen.core.actor;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.sg.synefen.core.assets.MyAssetsTools;

/**
 * 图片按钮：可点击，名字即事件目标的名字（监听器按 getTarget().getName() 分派）
 */
public class MyImgButton extends MyImage {

	public MyImgButton(TextureRegion region, float x, float y, String name, int anchor) {
		super(region, x, y, name, anchor, Touchable.enabled);
	}

	public MyImgButton(int imageId, float x, float y, String name, int anchor) {
		this(MyAssetsTools.getRegion(imageId), x, y, name, anchor);
	}
}
