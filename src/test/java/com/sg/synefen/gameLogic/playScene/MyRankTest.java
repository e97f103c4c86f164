package com.sg.synefen.gameLogic.playScene;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

import com.sg.synefen.GameDriver;
import com.sg.synefen.core.charging.GMessage;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.data.game.MyConstant;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.data.game.MyGamePlayData;
import com.sg.synefen.gameLogic.ui.group.MyRevive;
import com.sg.synefen.gameLogic.ui.screen.MyEndlessSettlementScreen;
import com.sg.synefen.gameLogic.ui.screen.MyGamePrepareScreen;
import com.sg.synefen.gameLogic.ui.screen.MyInfernoSettlementScreen;
import com.sg.synefen.gameLogic.ui.screen.MySettlementScreen;
import com.sg.synefen.gameLogic.ui.screen.MyloadingScreen;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

/** The run, driven frame by frame through GMain, with the desktop billing stand-in (answers unpaid on the render thread). */
public class MyRankTest extends GameDriver {
	@Before
	public void setUp() {
		create();
		MyGamePlayData.modeType = MyConstant.ModeType.GourdLegend;
		MyGamePlayData.generalModeRankID = 1;
		MyGamePlayData.playMode = MyConstant.PlayMode.GeneralMode;
		MyGameOver.gameOverRecord();
		MyGamePlayData.playMode = MyConstant.PlayMode.GeneralMode;
		MyUITools.list_screen.clear();
		MyUITools.list_screen.add(MyUITools.ScreenID.MyCover);
		MyUITools.list_screen.add(MyUITools.ScreenID.MyNoramlMap);
		MyUITools.list_screen.add(MyUITools.ScreenID.MyGamePrepare);
	}

	/** A normal level: prepare starts MyloadingScreen, which hands over to the run */
	MyRankMap start(GScreen first) {
		GScreen.show(first);
		frames(1);
		for (int i = 0; i < 300 && !(GScreen.getCurrent() instanceof MyRank); i++)
			frames(1);
		assertSame(MyUITools.ScreenID.MyRank, MyUITools.screenCurrentID);
		return MyRank.map;
	}

	static boolean paused() {
		return GStage.getLayer(GLayer.map).isPause() && GStage.getLayer(GLayer.sprite).isPause();
	}

	/** Runs into a monster on the ground, with no shield or rush */
	void hitMonster(MyRankMap map) {
		map.add(MyRankMap.OBSTACLE, map.scroll + MyRankMap.X + 40, MyRankMap.GROUND);
		for (int i = 0; i < 30 && !map.dead; i++)
			frames(1);
		assertTrue(map.dead);
	}

	@Test
	public void tapJumpsAndCoinsAddGoldAndScore() {
		MyRankMap map = start(new MyloadingScreen());
		tap(424, 300);
		frames(9);
		assertTrue(map.py < MyRankMap.GROUND - 50);
		frames(60);
		assertEquals(MyRankMap.GROUND, map.py, 0);
		map.add(MyRankMap.COIN, map.scroll + MyRankMap.X + 40, MyRankMap.GROUND - 10);
		frames(10);
		assertEquals(1, (int) MySettlementData.gold);
		assertTrue(MyGamePlayData.score >= map.scroll / 2 + 10);
		assertEquals(map.scroll / MyRankMap.PX_M, MyGamePlayData.distance, 1);
	}

	@Test
	public void chestOpensIndianaAndTheRunWaitsForItsEnd() {
		MyData.gameData.setIndianaTeach(true); // tutorial seen: a plain 20 s grab
		MyRankMap map = start(new MyloadingScreen());
		map.add(MyRankMap.CHEST, map.scroll + MyRankMap.X + 40, MyRankMap.GROUND);
		frames(10);
		assertTrue(paused());
		float s = map.scroll;
		frames(19 * 60);
		assertEquals(s, map.scroll, 0);
		frames(2 * 60); // the 20 s grab ends without the box
		assertFalse(paused());
		assertTrue(map.scroll > s);
		assertFalse(MyGamePlayData.isAddIndiana);
		assertEquals(0, MyGamePlayData.baoXiangNum);
	}

	@Test
	public void boughtShieldAbsorbsOneHitAndLifeRelayCarriesOn() {
		MyData.gameData.addItemShield(1);
		MyData.gameData.addItemRelay(1);
		MyRankMap map = start(new MyloadingScreen());
		assertEquals(0, MyData.gameData.getItem_shield());
		map.add(MyRankMap.OBSTACLE, map.scroll + MyRankMap.X + 40, MyRankMap.GROUND);
		frames(30);
		assertEquals(1, MySettlementData.monster);
		assertFalse(MyRank.gameItem.shield > 0);
		map.add(MyRankMap.OBSTACLE, map.scroll + MyRankMap.X + 40, MyRankMap.GROUND);
		frames(30);
		assertFalse(map.dead);
		assertEquals(0, MyData.gameData.getItem_relay());
		assertEquals(1, MySettlementData.hurt);
		frames(120);
		hitMonster(map);
	}

	@Test
	public void monsterEndsLifeAndRefusedReviveResumesCountdownToSettlement() {
		hitMonster(start(new MyloadingScreen()));
		assertTrue(paused());
		assertNotNull(MyRank.revive.getParent());
		assertSame(MyConstant.MyInterface.GameRelive, MyGamePlayData.face);
		tap("revive");
		frames(29);
		touch(GStage.getStage().getRoot(), "giftBuyscfhlb");
		assertFalse(MyRevive.isStop);
		frames(1);
		assertTrue(MyRevive.isStop);
		assertEquals("购买失败", hint());
		frames(5 * 60 + 10);
		assertTrue(GScreen.getCurrent() instanceof MySettlementScreen);
		assertFalse(MyGamePlayData.isRankOver);
	}

	@Test
	public void paidReviveBringsPlayerBack() {
		MyRankMap map = start(new MyloadingScreen());
		hitMonster(map);
		tap("revive");
		GMessage.payIndex = GMessage.PP_SCFHLB;
		GMessage.sendSuccess();
		assertFalse(map.dead);
		assertFalse(paused());
		assertNull(MyRank.revive.getParent());
		assertEquals(1, MyGamePlayData.reBirth);
		assertTrue(MyRank.gameItem.rush > 0);
		float s = map.scroll;
		frames(10);
		assertTrue(map.scroll > s);
	}

	@Test
	public void reachingTheTaskLengthOpensSettlementWithTheRunsFigures() {
		MyRankMap map = start(new MyloadingScreen());
		map.add(MyRankMap.COIN, map.scroll + MyRankMap.X + 40, MyRankMap.GROUND - 10);
		frames(10);
		map.scroll = (MyRank.generalModeTask.getLength() - 10) * MyRankMap.PX_M - 5;
		frames(2);
		assertTrue(GScreen.getCurrent() instanceof MySettlementScreen);
		assertTrue(MyGamePlayData.isRankOver);
		assertEquals(MyGamePlayData.score, MySettlementData.getScore());
		assertEquals(1, MySettlementData.getGold());
		assertTrue(MySettlementData.isGourdLegendTask1finish());
		assertFalse(MySettlementData.isGourdLegendTask2finish());
	}

	@Test
	public void backPausesAndGoResumesAfterTheCountdown() {
		MyRankMap map = start(new MyloadingScreen());
		back();
		assertTrue(paused());
		float s = map.scroll;
		tap("go");
		frames(169);
		assertEquals(s, map.scroll, 0);
		frames(20);
		assertFalse(paused());
		assertTrue(map.scroll > s);
		assertNull(GStage.getLayer(GLayer.ui).findActor("gamePause"));
	}

	@Test
	public void pauseMenuLeavesForTheScreenItCameFrom() {
		start(new MyloadingScreen());
		tap("pause");
		tap("menu");
		tap("yes");
		assertTrue(GScreen.getCurrent() instanceof MyGamePrepareScreen);
	}

	@Test
	public void infernoEndsOnItsSettlement() {
		MyGamePlayData.modeType = MyConstant.ModeType.inferno;
		MyGamePlayData.infernoRankID = 1;
		MyRankMap map = start(new MyloadingScreen());
		map.scroll = (MyRank.generalModeTask.getLength() - 10) * MyRankMap.PX_M - 5;
		frames(2);
		assertTrue(GScreen.getCurrent() instanceof MyInfernoSettlementScreen);
		assertEquals(1, MyGamePlayData.finishNum); // distance done, gold and monsters not
	}

	@Test
	public void endlessEndsOnItsSettlement() {
		MyGamePlayData.modeType = MyConstant.ModeType.endLess;
		hitMonster(start(new MyRank()));
		frames(5 * 60 + 10);
		assertTrue(GScreen.getCurrent() instanceof MyEndlessSettlementScreen);
	}

	@Test
	public void withTheOperatorsCaseAGrabsGiftShowsOnceAndItsCloseLetsTheRunGoOn() {
		System.setProperty("sg.case", "1");
		start(); // the boot screen takes the SG manager's case
		MyData.gameData.setIndianaTeach(true);
		MyRankMap map = start(new MyloadingScreen());
		map.add(MyRankMap.CHEST, map.scroll + MyRankMap.X + 40, MyRankMap.GROUND);
		frames(21 * 60); // the 20 s timer runs out: one gift panel, the run waits for it
		assertTrue(paused());
		closeGift();
		assertFalse(paused());
		map.add(MyRankMap.CHEST, map.scroll + MyRankMap.X + 40, MyRankMap.GROUND);
		frames(10);
		// taps while the hand waits at its start, right of the grab zones: five misses use up the tries
		int n = 0;
		for (; n < 1200 && GStage.getStage().getRoot().findActor("giftX") == null; n++)
			tap(424, 240);
		assertTrue("the tries ran out before the time", n < 10 * 60);
		frames(21 * 60); // the timer stopped behind that panel
		closeGift();
		assertFalse(paused());
		float s = map.scroll;
		frames(10);
		assertTrue(map.scroll > s);
	}

	@Test
	public void withTheOperatorsCaseARefusedGiftAfterTheReviveTimeoutLeadsToTheSettlement() {
		System.setProperty("sg.case", "1");
		start();
		hitMonster(start(new MyloadingScreen()));
		closeGift(); // the revive gift shows at once; closed, the countdown goes on
		frames(5 * 60 + 30); // it runs out: the revive gift once more
		tap("giftBuyscfhlb"); // unpaid: the gift again
		frames(60);
		closeGift();
		frames(2);
		assertTrue(GScreen.getCurrent() instanceof MySettlementScreen);
	}
}
