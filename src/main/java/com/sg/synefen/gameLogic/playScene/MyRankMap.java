package com.sg.synefen.gameLogic.playScene;

import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * 关卡地图
 * compile skeleton; filled by the play-screen work
 */
public class MyRankMap {
	public static Group group_particle1_stop;
}
