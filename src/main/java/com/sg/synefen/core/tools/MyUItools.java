/*
 * UI helpers: unpausing every stage layer, a drag listener that scrolls an actor along one axis
 * within bounds, and a random opening voice line picked by matching a role's spine name against
 * VOICE.
 */
package com.sg.synefen.core.tools;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.utils.Array;
import com.sg.synefen.core.assets.PAK_ASSETS;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.playScene.MyFail;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

public class MyUItools {
	/** 角色 spine 名中的关键字与其配音前缀 */
	private static final String[][] VOICE = { { "qiwa", "bai" }, { "jingangwa", "hong" }, { "hudie", "die" },
			{ "shejing", "she" }, { "xiezi", "xie" } };

	/** 恢复所有图层的运行，并清除暂停标记 */
	public static void setALLRun() {
		for (GLayer l : GLayer.values()) {
			GStage.getLayer(l).setPause(false);
		}
		MyFail.isPause = false;
	}

	/**
	 * 拖动 target 滚动：沿一个方向，位置限制在 [-(contentLen-viewLen), 0]；拖过 threshold 像素才开始移动
	 */
	public static EventListener getMoveListener(final Actor target, final float contentLen, final float viewLen,
			final float threshold, final boolean horizontal) {
		return new InputListener() {
			private float start, startPos;
			private boolean moving;

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Only the first pointer drags; returning false ignores any other finger.
				if (pointer > 0)
					return false;
				start = horizontal ? event.getStageX() : event.getStageY();
				startPos = horizontal ? target.getX() : target.getY();
				moving = false;
				return true;
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				float d = (horizontal ? event.getStageX() : event.getStageY()) - start;
				// Movement waits until the drag passes threshold, then follows the pointer, even
				// back inside the threshold, until the next touch down.
				if (!moving && Math.abs(d) < threshold)
					return;
				moving = true;
				// With content 1000 and view 480, the position ranges from -520 to 0; content
				// shorter than the view stays at 0.
				float p = MathUtils.clamp(startPos + d, -Math.max(0, contentLen - viewLen), 0);
				if (horizontal)
					target.setX(p);
				else
					target.setY(p);
			}
		};
	}

	/** 播放角色（含换装，roleID 为 MyUITools.roleInset 的下标）开场配音之一 */
	public static void playRoleSound(int roleID) {
		String spine = MyUITools.roleInset[roleID];
		for (String[] v : VOICE) {
			// The first matching keyword wins, so the order in VOICE matters when a name contains
			// more than one keyword.
			if (!spine.contains(v[0]))
				continue;
			Array<Integer> ids = new Array<Integer>();
			for (int i = 0; i < PAK_ASSETS.SOUND_NAME.length; i++) {
				// Voice files are sounds whose names start with the prefix plus _gamestart_; if
				// none are found, nothing plays.
				if (PAK_ASSETS.SOUND_NAME[i].startsWith(v[1] + "_gamestart_"))
					ids.add(i);
			}
			if (ids.size > 0)
				GSound.playSound(ids.random());
			return;
		}
	}
}
