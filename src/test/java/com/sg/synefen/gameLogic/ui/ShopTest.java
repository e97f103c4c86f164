/*
 * Drives the game's menu screens by rendered frames and named taps, then checks currencies, items,
 * saved records, hint texts, billing requests in pay and which screen is current. setUp resets the
 * case flags, recreates the game, shows a blank screen so no screen from an earlier test stays
 * current, and seeds the static back stack with cover then display in GourdLegend mode. Each test
 * opens its screen with open() and then taps through one flow. returning() gives a player who is
 * past the tutorial, and goods() folds everything a draw can grant into one count.
 */
package com.sg.synefen.gameLogic.ui;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.sg.synefen.GameDriver;
import com.sg.synefen.core.actor.GNumSprite;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.data.game.GameData;
import com.sg.synefen.gameLogic.data.game.MyConstant;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.data.game.MyGamePlayData;
import com.sg.synefen.gameLogic.data.game.TeachData;
import com.sg.synefen.gameLogic.data.record.GRecord;
import com.sg.synefen.gameLogic.message.GameSpecial;
import com.sg.synefen.gameLogic.message.MySwitch;
import com.sg.synefen.gameLogic.playScene.MyRank;
import com.sg.synefen.gameLogic.ui.group.MyInfernoPlot;
import com.sg.synefen.gameLogic.ui.group.MyTreausureDisplay;
import com.sg.synefen.gameLogic.ui.group.dialog.MySureDialog;
import com.sg.synefen.gameLogic.ui.screen.*;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;
import com.sg.synefen.gameLogic.ui.utils.MyUITools.ScreenID;

/**
 * Treasure draws, shop, tasks, cornucopia, lucky draw, ranking, the level maps, prepare and the endless prop screen,
 * tapped as a player would: GMain renders the frames, a tap goes to the actor the stage hits on screen, purchases go
 * through the desktop billing stand-in (unpaid, answered on the next frame as on the render thread).
 */
public class ShopTest extends GameDriver {
	@Before
	public void setUp() {
		// These statics outlive a test in the same JVM, so they are reset before create() to give
		// every test the same case settings.
		MySwitch.isCaseA = 0;
		GameSpecial.initCaseA();
		create();
		GScreen.show(new GScreen() { // leaves whatever screen an earlier test left
			public void init() {
			}

			public void run() {
			}

			public void dispose() {
			}

			public void exitAction(boolean isBack) {
			}
		});
		GScreen.update();
		// list_screen is static and keeps the entries of earlier tests, so it is emptied and
		// refilled with cover then display, giving the first screen a test opens somewhere to go
		// back to.
		MyUITools.list_screen.clear();
		MyUITools.list_screen.add(ScreenID.MyCover);
		MyUITools.list_screen.add(ScreenID.Mydisplay);
		// This is the default mode for every test; the inferno and endless tests overwrite it.
		MyGamePlayData.modeType = MyConstant.ModeType.GourdLegend;
	}

	<T extends GScreen> T open(T screen) {
		// Forty frames let the screen finish its entrance, and the assertion makes a test fail
		// here, not at a later tap, when the switch did not happen.
		GScreen.show(screen);
		frames(40);
		assertSame(screen, GScreen.getCurrent());
		return screen;
	}

	/** a player who has been through the tutorial */
	static void returning() {
		// Each setter marks one tutorial step as done. Tests that do not call this see first-play
		// behaviour, such as the story on the normal map.
		MyData.teach.setPlayGame(true);
		MyData.teach.setXslb(true);
		MyData.teach.setPlayFisrtRank(true);
		MyData.teach.setShowDaliy(true);
		MyData.teach.setRoleUp(true);
		MyData.teach.setHintBillOpen(true);
	}

	/** everything a draw can grant, diamonds apart */
	static int goods(GameData d) {
		// The kinds are added together, so the sum shows only whether something was granted, not
		// what: 100 gold, 1 shield and 2 pets give 103. Diamonds stay out because a draw both
		// spends and may win them.
		int n = d.getGold() + d.getItem_shield() + d.getItem_deathFly() + d.getItem_relay() + d.getItem_openfly()
				+ d.getRoleFrag() + d.getPetHave().size();
		for (int f : d.getFragmentHave())
			n += f;
		return n;
	}

	@Test
	public void treasureDrawIsFreeInTheTutorialThenCosts30DiamondsOrShowsTheHint() {
		open(new MyTreasureScreen());
		int diamonds = MyData.gameData.getDiamond();
		// A new player must be short of the 30 diamond price, or the paid draw that is refused
		// below would go through.
		assertTrue(diamonds < 30);
		tap("treasure"); // the tutorial's draw is free: 10 fragments of magic 21
		frames(60);
		assertNotNull(find(MyTreausureDisplay.class));
		assertEquals(10, saved().getFragmentHave()[21]);
		assertEquals(diamonds, saved().getDiamond());
		// The free draw also completes the role-up step, read back from record 3, where the teach
		// data is saved.
		assertTrue(GRecord.readRecord(3, TeachData.class).isRoleUp());
		tap("cancel");
		assertNull(find(MyTreausureDisplay.class));

		// The second draw is no longer free and the balance is under 30, so only the
		// not-enough-diamonds hint appears and no display opens.
		tap("treasure");
		assertTrue(hints().contains("钻石不足"));
		assertNull(find(MyTreausureDisplay.class));
		tap("rareTreasure");
		assertNull(find(MyTreausureDisplay.class));

		// Tops the balance up to exactly 100, so one paid draw leaves a known 70.
		MyData.gameData.addDiamonds(100 - diamonds);
		int goods = goods(MyData.gameData);
		tap("treasure");
		frames(60);
		GameData s = saved();
		int won = s.getDiamond() - 70; // one draw: 30 spent, maybe 5 won
		// A 5 diamond prize gives 75 (won 5) and must leave goods() unchanged. Any other prize
		// keeps 70 (won 0) and must raise goods(), so the check holds whichever prize came up.
		assertTrue("a diamond prize or another", won == 5 ? goods(s) == goods : won == 0 && goods(s) > goods);
		// Two draws went through in this test, the free one and the paid one; the refused taps add
		// none.
		assertEquals(2, MyData.dailyData.getTreasureNum());
	}

	@Test
	public void shopOpensAtTheTabOfTheBarButtonSellsForDiamondsAndPaidGiftsAnswerUnpaid() {
		returning();
		open(new MyTreasureScreen());
		tap("power");
		frames(40);
		assertTrue(GScreen.getCurrent() instanceof MyShopScreen);
		int diamonds = MyData.gameData.getDiamond(), power = MyData.gameData.getPower();
		tap("7"); // 10 power for 20 diamonds, on the power tab
		// A diamond sale takes effect at once with no confirm dialog, unlike the paid pack below.
		assertEquals(diamonds - 20, MyData.gameData.getDiamond());
		assertEquals(power + 10, MyData.gameData.getPower());

		tap("5"); // 65 diamonds for 6 yuan: confirm, then billing answers unpaid
		frames(30);
		assertTrue(texts(find(MySureDialog.class)).contains("是否花费6元购买钻石X65？"));
		tap("promptyes");
		frames(30);
		// pay lists the billing requests made: exactly one was sent, with id 1.
		assertEquals("[send 1]", pay.toString());
		assertNull(find(MySureDialog.class));
		assertTrue(hints().contains("购买失败"));
		assertEquals(diamonds - 20, MyData.gameData.getDiamond());

		// Four taps on the left arrow move from the power tab to the tab that sells gold.
		for (int i = 0; i < 4; i++)
			tap("left");
		int gold = MyData.gameData.getGold();
		tap("2"); // 5000 gold for 15 diamonds
		// The checks need a start of 20 diamonds: 20 − 20 for power leaves 0, so this buy is
		// refused, and 0 + 15 − 15 gives the 0 saved at the end.
		assertTrue(hints().contains("钻石不足"));
		MyData.gameData.addDiamonds(15);
		tap("2");
		assertEquals(gold + 5000, saved().getGold());
		assertEquals(0, saved().getDiamond());
	}

	@Test
	public void cornucopiaCardsAnswerUnpaidAndABoughtCardIsClaimedOncePerDay() {
		returning();
		open(new MyCornucopiaScreen());
		tap("week");
		frames(30);
		assertTrue(texts(find(MySureDialog.class)).contains("是否花费10元购买超值银卡？"));
		tap("promptyes");
		frames(30);
		// The week card is billing id 11, and unpaid it leaves both the flag and its buy button as
		// they were.
		assertEquals("[send 11]", pay.toString());
		assertTrue(hints().contains("购买失败"));
		assertFalse(MyData.gameData.isBuyWeek());
		assertNotNull(GStage.getStage().getRoot().findActor("week"));

		MyData.gameData.setBuyWeek(true); // as a paid card leaves it
		// The screen is reopened so it builds its claim state from the flag just set.
		open(new MyCornucopiaScreen());
		int diamonds = MyData.gameData.getDiamond(), gold = MyData.gameData.getGold();
		tap("weekGet");
		// The tap on weekGot after the claim must add nothing, so the totals below match a single
		// grant of 58 diamonds, 588 gold and 2 role fragments.
		tap("weekGot");
		GameData s = saved();
		assertTrue(s.isWeekGet());
		assertEquals(diamonds + 58, s.getDiamond());
		assertEquals(gold + 588, s.getGold());
		assertEquals(2, s.getRoleFrag());
	}

	@Test
	public void luckyDrawGrantsTheTurnedCardAndUnpaidBuyAllLeavesToTheRankingRise() {
		returning();
		// A high score and a stored ranking of 9999 make the recomputed general ranking differ
		// from the stored one. That difference is the rise that sends buyAll to the ranking
		// screen.
		MyData.gameData.getRankScore()[0] = 4000;
		MyGamePlayData.generalRanking = 9999;
		// backID 1 is where the draw returns when there is no rise; the end of the test checks
		// that this is the normal map.
		MyLuckyDrawScreen.backID = 1;
		open(new MyLuckyDrawScreen());
		int goods = goods(MyData.gameData) + MyData.gameData.getDiamond();
		tap("3");
		tapOver(GStage.getStage().getRoot().findActor("5")); // a second tile while the first turns: no second draw
		frames(90);
		GameData s = saved();
		assertTrue(goods(s) + s.getDiamond() > goods);
		// Exactly one grant hint shows that the tile tapped while the first one turned drew
		// nothing.
		assertEquals(1, hints().stream().filter(h -> h.startsWith("恭喜您获得")).count());
		for (int i = 0; i < 8; i++)
			assertEquals(Touchable.disabled, GStage.getStage().getRoot().findActor("" + i).getTouchable());
		tap("buyAll");
		frames(90);
		// buyAll sends billing id 10 and moves on, although the answer is unpaid.
		assertEquals("[send 10]", pay.toString());
		assertTrue(GScreen.getCurrent() instanceof MyRankingScreen);
		assertEquals(MyUITools.getGeneralRanking(), MyRankingScreen.rankingUpNew);
		// The stored ranking now equals the recomputed one, which is why the next draw below finds
		// no rise.
		assertEquals(MyUITools.getGeneralRanking(), MyGamePlayData.generalRanking);
		// a later draw without a rise goes back where it came from
		open(new MyLuckyDrawScreen());
		tap("3");
		frames(90);
		tap("undo");
		frames(40);
		assertTrue(GScreen.getCurrent() instanceof MyNormalMapScreen);
	}

	@Test
	public void rankingShowsThePlayersFiguresAndTheOvertakenOneBelow() {
		MyData.gameData.setPlayerName("七娃");
		MyRankingScreen.rankingUpOld = 9999;
		MyRankingScreen.rankingUpNew = 9085; // as the endless settlement sets them
		MyRankingScreen.scoreUp = 9140;
		MyRankingScreen.isGeneralOrEndless = false;
		// backID 4 leads to the prop screen, as checked after sure.
		MyRankingScreen.backID = 4;
		open(new MyRankingScreen());
		frames(60);
		Group up = GStage.getStage().getRoot().findActor("groupUp"), down = GStage.getStage().getRoot().findActor("groupDown");
		assertTrue(texts(up).contains("七娃"));
		List<Integer> mine = nums(up), theirs = nums(down);
		// nums() keeps child order, so the player's group lists the score before the ranking.
		assertEquals("[9140, 9085]", mine.toString());
		// The overtaken player sits one place below the new ranking (9085 + 1 = 9086), with a
		// score under the player's 9140.
		assertEquals(9086, (int) theirs.get(1));
		assertTrue(theirs.get(0) < 9140);
		tap("sure");
		frames(30);
		assertTrue(GScreen.getCurrent() instanceof MyPropScreen);
	}

	static List<Integer> nums(Group g) {
		// Only GNumSprite children count, in child order, so callers compare by position.
		List<Integer> n = new ArrayList<Integer>();
		for (Actor a : g.getChildren())
			if (a instanceof GNumSprite)
				n.add(((GNumSprite) a).getNum());
		return n;
	}

	@Test
	public void normalMapOpensItsStoryOnFirstPlayAndAnOpenLevelLeadsToPrepare() {
		open(new MyNormalMapScreen());
		MyInfernoPlot plot = find(MyInfernoPlot.class);
		assertNotNull(plot);
		// Five taps at one screen point step through the story until it leaves its parent.
		for (int i = 0; i < 5; i++)
			tap(424, 240);
		assertNull(plot.getParent());
		// hit() with touchable set returns the topmost touchable actor at that point; a locked
		// level 2 must not answer there as rank1.
		assertNotEquals("rank1", GStage.getStage().hit(168 + 5, 200 + 5, true).getName()); // level 2 is locked
		tap("rank0");
		frames(30);
		assertTrue(GScreen.getCurrent() instanceof MyGamePrepareScreen);
		// Level ids are one-based, while the button names count from 0.
		assertEquals(1, MyGamePlayData.generalModeRankID);
		assertSame(MyConstant.PlayMode.GeneralMode, MyGamePlayData.playMode);
	}

	@Test
	public void bigLevelGateOpensForFiveDiamondsAStar() {
		returning();
		// Levels 0 to 10 are open with no stars, so the gate at actor10 must be paid for every
		// star it needs.
		for (int i = 0; i <= 10; i++)
			MyData.gameData.getRankOpen()[i] = 1;
		MyData.gameData.addDiamonds(200 - MyData.gameData.getDiamond());
		open(new MyNormalMapScreen()); // opens on the page of level 11
		tap("actor10");
		frames(30);
		Actor yes = GStage.getStage().getRoot().findActor("promptyes");
		tap("promptyes");
		// tapOver sends a second tap at the confirm button while the panel closes; it must not
		// charge again.
		tapOver(yes); // a second tap while the panel closes
		frames(30);
		assertEquals(1, saved().getBigRankOpen()[1]);
		// 28 stars short at 5 diamonds each costs 140, which leaves 60.
		assertEquals(200 - 28 * 5, saved().getDiamond());
		assertFalse(hints().contains("钻石不足"));
		assertNull(GStage.getStage().getRoot().findActor("actor10"));
	}

	@Test
	public void bigLevelGateCostsNothingWithMoreStarsThanItNeeds() {
		returning();
		for (int i = 0; i <= 10; i++) {
			MyData.gameData.getRankOpen()[i] = 1;
			MyData.gameData.getRankStar()[i] = 3; // 30 stars, 28 needed
		}
		MyData.gameData.addDiamonds(20 - MyData.gameData.getDiamond());
		open(new MyNormalMapScreen());
		tap("actor10");
		frames(30);
		tap("promptyes");
		frames(30);
		assertEquals(1, saved().getBigRankOpen()[1]);
		assertEquals(20, saved().getDiamond());
	}

	@Test
	public void prepareSetsTheLevelsModeAndStartSpendsPowerOnTheWayToLoading() {
		returning();
		// Level 5 is one whose prepare screen sets bossMode, which is checked after reopening.
		MyGamePlayData.generalModeRankID = 5;
		open(new MyGamePrepareScreen());
		tap("back");
		tap("back"); // a second tap while it slides out goes back no further
		frames(40);
		// Back leads to the display screen that setUp left on top of the back stack.
		assertTrue(GScreen.getCurrent() instanceof MyDisplayScreen);
		open(new MyGamePrepareScreen());
		assertSame(MyConstant.PlayMode.bossMode, MyGamePlayData.playMode);
		MyData.gameData.addPowers(-MyData.gameData.getPower());
		tap("start");
		assertTrue(hints().contains("体力不足"));
		assertTrue(GScreen.getCurrent() instanceof MyGamePrepareScreen);
		// With 2 power the start spends 1, leaving the 1 checked below.
		MyData.gameData.addPowers(2);
		tap("start");
		frames(1);
		assertTrue(GScreen.getCurrent() instanceof MyloadingScreen);
		assertEquals(1, MyData.gameData.getPower());
	}

	@Test
	public void infernoMapLevelLeadsToPrepareWithTheTasksRoleAndLoading() {
		returning();
		MyGamePlayData.modeType = MyConstant.ModeType.inferno;
		MyUITools.list_screen.add(ScreenID.MyInferno);
		open(new MyInfernoMapScreen());
		tap("inferno0");
		frames(30);
		assertTrue(GScreen.getCurrent() instanceof MyGamePrepareScreen);
		// inferno0 opens task 1; ids are one-based here too.
		assertEquals(1, MyGamePlayData.infernoRankID);
		assertSame(MyData.infernoTaskTaskData.get(1).getPlayMode(), MyGamePlayData.playMode);
		assertNull(GStage.getStage().getRoot().findActor("role")); // the task picks role, mount and pet
		int power = MyData.gameData.getPower();
		tap("start");
		frames(1);
		assertTrue(GScreen.getCurrent() instanceof MyloadingScreen);
		// Starting costs one power here, as in general mode.
		assertEquals(power - 1, MyData.gameData.getPower());
	}

	@Test
	public void infernoChestGivesItsRoleAt30Stars() {
		returning();
		MyGamePlayData.modeType = MyConstant.ModeType.inferno;
		MyUITools.list_screen.add(ScreenID.MyInferno);
		// Ten levels at 3 stars each give the 30 stars that chest 0 asks for.
		for (int i = 0; i < 10; i++)
			MyData.gameData.getInfernoStar()[i] = 3;
		open(new MyInfernoMapScreen());
		tap("bx0");
		frames(40);
		// The role and the opened chest are saved before the Sure tap closes the panel.
		assertTrue(saved().getRolePurchased()[1]);
		assertTrue(saved().getInfernoBXopen()[0]);
		tap("Sure");
		assertTrue(hints().contains("恭喜获得蝎子大王"));
		assertNull(GStage.getStage().getRoot().findActor("Sure"));
	}

	@Test
	public void propScreenSellsWishAndItemsForGoldAndStartsTheEndlessRun() {
		returning();
		MyGamePlayData.modeType = MyConstant.ModeType.endLess;
		// -1 marks that no wish is chosen, so the check below sees that the purchase chose one.
		MyGamePlayData.endLessWishId = -1;
		open(new MyPropScreen());
		int gold = MyData.gameData.getGold();
		tap("button2"); // a wish for 400 gold
		assertEquals(gold - 400, MyData.gameData.getGold());
		assertNotEquals(-1, MyGamePlayData.endLessWishId);
		tap("button3"); // a life relay for 3000 gold
		// After the wish the balance is under 3000, so the relay is refused.
		assertTrue(hints().contains("金币不足"));
		MyData.gameData.addGolds(3000);
		tap("button3");
		assertEquals(1, MyData.gameData.getItem_relay());
		tap("start");
		// Start goes straight to the run scene, MyRank, without the loading screen.
		frames(2);
		assertTrue(GScreen.getCurrent() instanceof MyRank);
		assertSame(MyConstant.PlayMode.GeneralMode, MyGamePlayData.playMode);
	}

	@Test
	public void taskScreenJoinsTheMapAndTheShopAndGoesBack() {
		returning();
		open(new MyNormalMapScreen());
		// The shop's back button returns to the screen that opened it, here the task screen, and
		// back() then returns to the map, so the back stack is followed twice.
		tap("mission");
		frames(40);
		assertTrue(GScreen.getCurrent() instanceof MyTaskScreen);
		tap("power");
		frames(40);
		assertTrue(GScreen.getCurrent() instanceof MyShopScreen);
		tap("back");
		frames(40);
		assertTrue(GScreen.getCurrent() instanceof MyTaskScreen);
		back();
		frames(39);
		assertTrue(GScreen.getCurrent() instanceof MyNormalMapScreen);
	}
}
