/*
 * Plays whole runs by stepping frames and tapping through GameDriver's helpers, then reads the
 * run's static state in MyRank, MyGamePlayData and MySettlementData as well as the saved game.
 * setUp resets a general-mode rank 1 and a screen history that ends at the prepare screen. start
 * waits for MyRank, meet and the hit helpers put map objects in front of the player, and paused
 * steps one frame to compare the scroll. Most of this state is static, so each test sets what it
 * needs before start.
 */
package com.sg.synefen.gameLogic.playScene;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.sg.synefen.GameDriver;
import com.sg.synefen.core.charging.GMessage;
import com.sg.synefen.core.spine.SpineActor;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.data.game.MyCharacter;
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
		// playMode is set again after gameOverRecord, so every test begins in general mode
		// whatever that call leaves behind.
		MyGamePlayData.playMode = MyConstant.PlayMode.GeneralMode;
		// The history ends at MyGamePrepare, the screen that a run left through the menu returns
		// to.
		MyUITools.list_screen.clear();
		MyUITools.list_screen.add(MyUITools.ScreenID.MyCover);
		MyUITools.list_screen.add(MyUITools.ScreenID.MyNoramlMap);
		MyUITools.list_screen.add(MyUITools.ScreenID.MyGamePrepare);
	}

	/** A normal level: prepare starts MyloadingScreen, which hands over to the run */
	MyRankMap start(GScreen first) {
		GScreen.show(first);
		frames(1);
		// Allows up to 300 single frames for the loading screen to hand over; the id check then
		// fails a run that never arrived.
		for (int i = 0; i < 300 && !(GScreen.getCurrent() instanceof MyRank); i++)
			frames(1);
		assertSame(MyUITools.ScreenID.MyRank, MyUITools.screenCurrentID);
		return MyRank.map;
	}

	/** the run stands still over a frame */
	boolean paused() {
		// This costs one frame, in which a run that is not paused moves its scroll.
		float s = MyRank.map.scroll;
		frames(1);
		return MyRank.map.scroll == s;
	}

	/** Runs into monsters on the ground, the blinking after each hit cut short, until the hearts of this life are gone */
	void loseALife(MyRankMap map) {
		// The target is the current hurt count plus this life's remaining hearts. Each pass clears
		// blink, so the blinking after the last hit cannot absorb the next obstacle; that obstacle
		// sits 40 px ahead on the ground and is reached within 15 frames, and 20 passes bound the
		// loop.
		int hurt = MySettlementData.hurt + map.hearts;
		for (int i = 0; i < 20 && MySettlementData.hurt < hurt; i++) {
			MyRank.gameItem.blink = 0;
			map.add(MyRankMap.OBSTACLE, map.scroll + MyRankMap.X + 40, MyRankMap.GROUND);
			frames(15);
		}
		assertEquals(hurt, MySettlementData.hurt);
	}

	void hitMonster(MyRankMap map) {
		loseALife(map);
		assertTrue(map.dead);
	}

	static SpineActor spine(Group g, String name) {
		for (Actor a : g.getChildren()) {
			// Depth first: the first SpineActor whose drawn(...) text contains the name is
			// returned; otherwise the search goes into nested groups, giving null when nothing
			// matches.
			SpineActor s = a instanceof SpineActor && drawn(a).contains(name) ? (SpineActor) a
					: a instanceof Group ? spine((Group) a, name) : null;
			if (s != null)
				return s;
		}
		return null;
	}

	/** The run's object of that kind put right in front of the player, then 10 frames */
	void meet(MyRankMap map, int kind, int type) {
		// Adding X + 40 to the scroll puts the object just ahead of the player.
		map.add(kind, type, map.scroll + MyRankMap.X + 40, MyRankMap.GROUND);
		frames(10);
	}

	@Test
	public void tapJumpsAndCoinsAddGoldAndScore() {
		MyRankMap map = start(new MyloadingScreen());
		tap(424, 300);
		frames(9);
		// y grows downward, so a smaller py is higher: more than 50 px up after 9 frames, and back
		// on the ground after 60 more.
		assertTrue(map.py < MyRankMap.GROUND - 50);
		frames(60);
		assertEquals(MyRankMap.GROUND, map.py, 0);
		map.add(MyRankMap.COIN, map.scroll + MyRankMap.X + 40, MyRankMap.GROUND - 10);
		frames(10);
		assertEquals(1, (int) MySettlementData.gold);
		// One coin counts as 1 gold; the score must be at least half the scroll plus 10, and the
		// distance is the scroll in PX_M units, within one metre.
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
		// At 60 frames a second, 19 s of grab leave the scroll where it was.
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
		// The bought shield is taken out of stock as the run starts.
		assertEquals(0, MyData.gameData.getItem_shield());
		map.add(MyRankMap.OBSTACLE, map.scroll + MyRankMap.X + 40, MyRankMap.GROUND);
		frames(30);
		// The first obstacle meets the shield: it counts as a monster and uses the shield up.
		assertEquals(1, MySettlementData.monster);
		assertFalse(MyRank.gameItem.shield > 0);
		loseALife(map);
		// Losing this life's hearts spends the relay instead: the player stays alive with full
		// hearts, and after 120 frames the next life lost is the last.
		assertFalse(map.dead);
		assertEquals(0, MyData.gameData.getItem_relay());
		assertEquals(map.maxHearts, map.hearts);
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
		// 29 frames into the revive countdown the buy button is pressed; the unpaid answer arrives
		// on the next frame, when isStop turns true and the failure hint shows.
		touch(GStage.getStage().getRoot(), "giftBuyscfhlb");
		assertFalse(MyRevive.isStop);
		frames(1);
		assertTrue(MyRevive.isStop);
		assertEquals("购买失败", hint());
		// The rest of the countdown runs out and settlement follows; isRankOver stays false
		// because the run was not finished.
		frames(5 * 60 + 10);
		assertTrue(GScreen.getCurrent() instanceof MySettlementScreen);
		assertFalse(MyGamePlayData.isRankOver);
	}

	@Test
	public void paidReviveBringsPlayerBack() {
		MyRankMap map = start(new MyloadingScreen());
		hitMonster(map);
		tap("revive");
		// sendSuccess with the revive pack as payIndex acts as a completed payment, and the revive
		// takes effect within that call: alive, panel removed, one rebirth, full hearts and a
		// rush.
		GMessage.payIndex = GMessage.PP_SCFHLB;
		GMessage.sendSuccess();
		assertFalse(map.dead);
		assertFalse(paused());
		assertNull(MyRank.revive.getParent());
		assertEquals(1, MyGamePlayData.reBirth);
		assertEquals(map.maxHearts, map.hearts);
		assertTrue(MyRank.gameItem.rush > 0);
		float s = map.scroll;
		frames(10);
		assertTrue(map.scroll > s);
	}

	@Test
	public void heartsAreTheLivesOfTheRoleAtItsLevel() {
		// maxHearts is the role's hpMin plus one, and one heart icon is made per heart.
		MyData.gameData.addRoleLevs(0, 19); // 七娃 at level 20: one heart more than the 3 of level 1
		MyRankMap map = start(new MyloadingScreen());
		MyRank rank = (MyRank) GScreen.getCurrent();
		assertEquals(MyCharacter.roleData.get(0).getHpMin() + 1, map.maxHearts);
		assertEquals(4, rank.hearts.length);
		meet(map, MyRankMap.OBSTACLE, 0);
		assertEquals(3, map.hearts);
		// One hit leaves 3 hearts and hides the fourth icon.
		assertFalse(rank.hearts[3].isVisible());
		assertTrue(rank.hearts[2].isVisible());
		meet(map, MyRankMap.OBSTACLE, 0); // blinking: no hit counts
		assertEquals(3, map.hearts);
		// After 90 frames the blinking is over, and draining the 3 hearts left makes 4 hurts in
		// all.
		frames(90);
		hitMonster(map);
		assertEquals(4, MySettlementData.hurt);
	}

	@Test
	public void pickupTimesAddRoleMountAndPet() {
		MyData.gameData.addRoleLevs(0, 79); // 七娃 at 80: magnet 5
		MyData.gameData.setMountSelectId(1); // 熊猫 at 1: magnet 1
		MyData.gameData.setPetSelectId(24); // 九色鹿: magnet 3
		MyRankMap map = start(new MyloadingScreen());
		meet(map, MyRankMap.ITEM, 0);
		// 5 + 1 + 3 = 9 s of magnet; the 10 frames of meet, about 0.17 s, fit within the 0.2
		// tolerance.
		assertEquals(5 + 1 + 3, MyRank.gameItem.magnet, 0.2f);
	}

	@Test
	public void skillsOfTheTierAndEquippedTreasuresAct() {
		MyData.gameData.getMagicSelect()[0] = 25; // 七彩葫芦, 七娃's own: 冲刺时间+15秒
		MyData.gameData.setRoleSelectId(1); // 蝎子大王: 坚甲, a shield from the start
		// Starting MyRank directly skips loading, and each start below reads the role and magic
		// selections anew.
		MyRankMap map = start(new MyRank());
		assertTrue(MyRank.gameItem.shield > 0);
		// Treasure 25 adds nothing while role 1 is chosen.
		meet(map, MyRankMap.ITEM, 4);
		assertEquals(1.5f, MyRank.gameItem.rush, 0.2f); // 蝎子大王's rush alone
		MyData.gameData.setRoleSelectId(3); // 葫芦金刚: 三段跳
		map = start(new MyRank());
		tap(600, 300);
		tap(600, 300);
		tap(600, 300);
		// Three taps in a row make three jumps without landing.
		assertEquals(3, map.jumps);
		MyData.gameData.setRoleSelectId(0);
		map = start(new MyRank());
		meet(map, MyRankMap.COIN, 0);
		assertEquals(1.055f, MySettlementData.gold, 0.001f); // level 1 gives 0.5%, the tier's skill 金币加成+5%
		meet(map, MyRankMap.ITEM, 0);
		assertEquals(1, MyRank.gameItem.magnet, 0.2f); // 七娃's magnet, no treasure equipped
		MyData.gameData.getMagicSelect()[1] = 0; // 乾坤圈: 磁铁时间+1秒
		MyData.gameData.getMagicSelect()[2] = 4; // 宝莲灯: 金币加成+1%
		map = start(new MyRank());
		meet(map, MyRankMap.COIN, 0);
		// Treasure 4 adds 1%: 1 + 0.005 + 0.05 + 0.01 = 1.065. Treasure 0 then adds 1 s to the
		// magnet, and for role 0 treasure 25 adds 15 s to its rush of 1.
		assertEquals(1.065f, MySettlementData.gold, 0.001f);
		meet(map, MyRankMap.ITEM, 0);
		assertEquals(2, MyRank.gameItem.magnet, 0.2f);
		meet(map, MyRankMap.ITEM, 4);
		assertEquals(1 + 15, MyRank.gameItem.rush, 0.2f);
	}

	@Test
	public void skillButtonUsesTheRolesSkillAndLeftHandSwapsTheAreas() {
		MyData.gameData.setRoleSelectId(3); // 葫芦金刚: 金刚神力
		MyRankMap map = start(new MyRank());
		MyRank rank = (MyRank) GScreen.getCurrent();
		// By default the skill button sits left of the centre x 424 and the jump button right of
		// it, so a tap at x 100 uses the skill instead of jumping.
		assertTrue(rank.button_skill.getX() < 424 && rank.button_jump.getX() > 424);
		tap(100, 300);
		assertTrue(MyRank.gameItem.big > 0);
		assertEquals(MyRankMap.GROUND, map.py, 0);
		assertTrue(MyRankMap.group_particle1_stop.hasChildren());
		meet(map, MyRankMap.OBSTACLE, 0);
		assertEquals(1, MySettlementData.monster);
		frames(60);
		tap(100, 300); // cooling down
		// meet's 10 frames plus these 60 make about 1.17 s since the skill was used, and the tap
		// during cooling does not restart it.
		assertEquals(MyRankMap.SKILL_COOL - 1.2f, MyRank.gameItem.skill, 0.1f);
		// With operation off the two areas swap sides; with showButton off the buttons are hidden,
		// yet their areas still answer taps.
		MyData.gameData.setOperation(false);
		MyData.gameData.setShowButton(false);
		map = start(new MyRank());
		rank = (MyRank) GScreen.getCurrent();
		assertTrue(rank.button_skill.getX() > 424 && rank.button_jump.getX() < 424);
		assertFalse(rank.button_skill.isVisible() || rank.button_jump.isVisible());
		tap(100, 300);
		assertTrue(map.py < MyRankMap.GROUND);
		assertFalse(MyRank.gameItem.big > 0);
		tap(700, 300);
		assertTrue(MyRank.gameItem.big > 0);
	}

	@Test
	public void wellTimedGrabsWinTheChestAtRank1() {
		MyData.gameData.setIndianaTeach(true); // tutorial seen: a plain 20 s grab
		MyRankMap map = start(new MyloadingScreen());
		meet(map, MyRankMap.CHEST, 0);
		MyIndiana indiana = find(MyIndiana.class);
		SpineActor hand = spine(indiana, "hand");
		int grabs = 0;
		for (int i = 0; i < 20 * 60 && grabs < 5 && spine(indiana, "finger") == null; i++) {
			float x = hand.getX(), y = hand.getY();
			// A grab is tapped only while the hand is in this box, and then up to 120 frames pass
			// waiting for the hand to move; the loop ends at 5 grabs, at 20 s, or once the finger
			// appears.
			if (x > 362 && x < 468 && y > 172 && y < 268) { // the perfect zone
				tap(424, 240);
				grabs++;
				for (int f = 0; f < 120 && hand.getX() == x && hand.getY() == y; f++)
					frames(1);
			} else
				frames(1);
		}
		assertNotNull("the bar is empty", spine(indiana, "finger"));
		// A 16 px drag to the right, starting at the centre, opens the won chest, which is counted
		// 5 s later.
		GStage.getStage().touchDown(424, 240, 0, 0);
		GStage.getStage().touchDragged(440, 240, 0);
		GStage.getStage().touchUp(440, 240, 0, 0);
		frames(5 * 60);
		assertEquals(1, MyGamePlayData.baoXiangNum);
	}

	@Test
	public void characterPickupAddsToTheCollection() {
		MyRankMap map = start(new MyRank());
		meet(map, MyRankMap.FONT, 2);
		// Type 2 is counted in shujiaoFontNum3 and saved at index 2 of fontShujia.
		assertEquals(1, MyGamePlayData.shujiaoFontNum3);
		assertEquals(1, saved().getFontShujia()[2]);
	}

	@Test
	public void reachingTheTaskLengthOpensSettlementWithTheRunsFigures() {
		MyRankMap map = start(new MyloadingScreen());
		map.add(MyRankMap.COIN, map.scroll + MyRankMap.X + 40, MyRankMap.GROUND - 10);
		frames(10);
		// The scroll is set 5 px short of the task length less 10 m, so the run's end comes within
		// two frames.
		map.scroll = (MyRank.generalModeTask.getLength() - 10) * MyRankMap.PX_M - 5;
		frames(2);
		assertTrue(GScreen.getCurrent() instanceof MySettlementScreen);
		assertTrue(MyGamePlayData.isRankOver);
		assertEquals(MyGamePlayData.score, MySettlementData.getScore());
		assertEquals(1, MySettlementData.getGold());
		// The run's gold and score reach the settlement, and of the two tasks only the first is
		// done.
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
		// "go" starts a countdown: at 169 frames the run still stands, and by 189 it moves and the
		// pause panel is gone.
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
		// Quitting returns to the last entry of the history set in setUp.
		assertTrue(GScreen.getCurrent() instanceof MyGamePrepareScreen);
	}

	@Test
	public void pauseMenuQuitOfAnEndlessRunKeepsItsGoldAndScore() {
		MyGamePlayData.modeType = MyConstant.ModeType.endLess;
		MyRankMap map = start(new MyRank());
		MyData.gameData.setMaxScore(0); // no best score yet
		map.add(MyRankMap.COIN, map.scroll + MyRankMap.X + 40, MyRankMap.GROUND - 10);
		frames(10);
		tap("pause");
		int gold = MyData.gameData.getGold(), score = MyGamePlayData.score;
		tap("menu");
		tap("yes");
		// Quitting an endless run still banks its coin and, with the best score reset to 0,
		// records its score as the best.
		assertEquals(gold + 1, MyData.gameData.getGold());
		assertEquals(score, MyData.gameData.getMaxScore());
	}

	@Test
	public void infernoEndsOnItsSettlementWhoseExitGivesTheGoldAndCountsTheDailyTask() {
		MyGamePlayData.modeType = MyConstant.ModeType.inferno;
		MyGamePlayData.infernoRankID = 1;
		// Slot 1 of the history becomes the inferno screen for this mode.
		MyUITools.list_screen.set(1, MyUITools.ScreenID.MyInferno);
		MyRankMap map = start(new MyloadingScreen());
		map.add(MyRankMap.COIN, map.scroll + MyRankMap.X + 40, MyRankMap.GROUND - 10);
		frames(10);
		map.scroll = (MyRank.generalModeTask.getLength() - 10) * MyRankMap.PX_M - 5;
		frames(2);
		assertTrue(GScreen.getCurrent() instanceof MyInfernoSettlementScreen);
		assertEquals(1, MyGamePlayData.finishNum); // distance done, gold and monsters not
		int gold = MyData.gameData.getGold();
		frames(60);
		// After 60 frames on the settlement, the pass is declined and continue pays out.
		tap("settleCanel"); // no pass bought
		tap("continue");
		int got = MyData.gameData.getGold() - gold;
		assertTrue("the run's 1 gold, and the rank's 600 when that reward is drawn: " + got, got == 1 || got == 601);
		assertEquals(1, MyData.dailyData.getInfernoNum());
	}

	@Test
	public void endlessEndsOnItsSettlement() {
		MyGamePlayData.modeType = MyConstant.ModeType.endLess;
		hitMonster(start(new MyRank()));
		// Five seconds of countdown plus 10 frames lead to the endless settlement.
		frames(5 * 60 + 10);
		assertTrue(GScreen.getCurrent() instanceof MyEndlessSettlementScreen);
	}

	@Test
	public void withTheOperatorsCaseAGrabsGiftShowsOnceAndItsCloseLetsTheRunGoOn() {
		// System properties last for the whole JVM, so later tests in the same run also see this
		// case.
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
		// The taps stop once giftX is on the stage, with 1200 taps as the bound.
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
		// Two frames after the gift closes, the settlement is showing.
		frames(2);
		assertTrue(GScreen.getCurrent() instanceof MySettlementScreen);
	}
}
