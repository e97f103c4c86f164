package com.sg.synefen.gameLogic.playScene;

import org.junit.Test;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.gameLogic.data.game.*;

public class BotTmpTest extends MyRankTest {
	@Test
	public void bot() throws Exception {
		for (int rank = 1; rank <= 30; rank++) {
			setUp();
			MyGamePlayData.generalModeRankID = rank;
			MyGamePlayData.playMode = rank % 5 == 0 ? MyConstant.PlayMode.bossMode : MyConstant.PlayMode.GeneralMode;
			MyRankMap map = start(new MyRank());
			int f = 0;
			while (GScreen.getCurrent() instanceof MyRank && !map.dead && f < 60 * 200) {
				for (Actor a : map.getChildren()) {
					MyRankMap.Obj o = (MyRankMap.Obj) a;
					if ((o.kind == MyRankMap.OBSTACLE || o.kind == MyRankMap.BOSS) && o.getX() > MyRankMap.X && o.getX() < MyRankMap.X + 110 && (map.py == MyRankMap.GROUND || map.vy > 0 && map.py > 300)) { map.jump(); break; }
					if (o.kind == MyRankMap.CHEST && o.getX() < MyRankMap.X + 100 && map.py == MyRankMap.GROUND) map.jump();
				}
				for (Actor a : map.getChildren()) { MyRankMap.Obj o = (MyRankMap.Obj) a; if (o.kind == 0 && o.getX() > MyRankMap.X + 60 && o.getX() < MyRankMap.X + 80 && o.getY() < 300 && map.py == MyRankMap.GROUND) { map.jump(); break; } }
				if (MyGamePlayData.isAddIndiana && !MyGamePlayData.isIndianaOver) { MyGamePlayData.isIndianaOver = true; com.sg.synefen.core.tools.MyUItools.setALLRun(); }
				frames(1); f++;
			}
			if (map.dead) { System.out.print("DEATH py=" + map.py + " vy=" + map.vy + " jumps=" + map.jumps + " objs:"); for (Actor a : map.getChildren()) { MyRankMap.Obj o = (MyRankMap.Obj) a; if (o.getX() < 400 && o.kind != 0) System.out.print(" k" + o.kind + "@" + (int) o.getX() + "," + (int) o.getY()); } System.out.println(); }
			System.out.println("BOT rank " + rank + " dead=" + map.dead + " dist=" + MyGamePlayData.distance + " score=" + MyGamePlayData.score + " gold=" + (int) MySettlementData.gold
				+ " monster=" + MySettlementData.monster + " item=" + MySettlementData.item + " over=" + MyGamePlayData.isRankOver + " boss=" + MyGamePlayData.isBossBeKill + " t=" + (f / 60) + " tasks=" + MySettlementData.isGourdLegendTask1finish() + MySettlementData.isGourdLegendTask2finish() + MySettlementData.isGourdLegendTask3finish());
			tearDown();
		}
	}
}
