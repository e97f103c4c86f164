/*
 * Drives the boot screen and the cover through JUnit tests. Each test starts GMain through the
 * inherited driver, taps named actors or stage points and advances frames. It then checks both the
 * live MyData state and the record that GRecord wrote. setUp resets static flags and the sg.case
 * system property before every test, and tearDown clears GameSpecial.isExit, because these statics
 * outlive a single test in the same JVM. Tests that need a returning player call startNamed, which
 * writes a named record to slot 0 before start so that the head-and-name dialog is skipped.
 */
package com.sg.synefen.gameLogic.ui;

import static org.junit.Assert.*;

import java.util.Calendar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.GameDriver;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.data.game.GameData;
import com.sg.synefen.gameLogic.data.game.MyConstant;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.data.game.MyGamePlayData;
import com.sg.synefen.gameLogic.data.record.GRecord;
import com.sg.synefen.gameLogic.message.GameSpecial;
import com.sg.synefen.gameLogic.ui.group.ChongZhi;
import com.sg.synefen.gameLogic.ui.group.ShuJiaFont;
import com.sg.synefen.gameLogic.ui.group.Turntable;
import com.sg.synefen.gameLogic.ui.group.dialog.*;
import com.sg.synefen.gameLogic.ui.screen.MyCoverScreen;
import com.sg.synefen.gameLogic.ui.screen.MyDisplayScreen;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

/**
 * The boot screen and the cover with what its buttons open, tried as a player would: GMain started on the headless
 * backend, taps and the BACK key through GMain's input processor, frames through GMain.render(), purchases through the
 * desktop billing stand-in (unpaid, answered on the next frame as on the render thread).
 */
public class CoverTest extends GameDriver {
	@Before
	public void setUp() {
		System.setProperty("sg.case", "1"); // the SG manager's case 1 (autoPop): the wheel, rebate and collection buttons show
		// isSignin is static, so it is reset here; a value left by an earlier test in this JVM
		// would otherwise carry over into this one.
		MySignInDialog.isSignin = false;
		// Also static, and set before start() so that every test begins with the tutorial flag in
		// the same state.
		MyUITools.isTeachFinished = true;
	}

	@After
	public void tearDown() {
		// exitPromptFromBackAndTheBackKey sets this true; if it were left set, every later back
		// tap would take that exit path instead of the game's prompt.
		GameSpecial.isExit = false;
	}

	/** a returning player's record (a name chosen) */
	MyCoverScreen startNamed() {
		// Slot 0 is written before start(), so the boot loads a record that already has a name,
		// and the cover opens without MyHeadChoiceDialog (see coverButtonsOpenWhatTheyName).
		MyData.gameData.setPlayerName("七娃");
		GRecord.writeRecord(0, MyData.gameData);
		return start();
	}

	@Test
	public void newUserChoosesHeadAndNameFirstAndTheRecordKeepsThem() {
		// No name was written, so start() sees a first launch.
		start();
		MyHeadChoiceDialog head = find(MyHeadChoiceDialog.class);
		assertNotNull("a new user's first start asks for head and name", head);
		// Head 5 is picked by its actor name, and the saved head id asserted at the end must be
		// this same number.
		tap(head, "5");
		tap(head, "sure");
		frames(30); // the name page slides up
		// The name page fills name1 with a default name; the test reads that text instead of
		// typing one, then checks that exactly this text is saved.
		String name = ((Label) head.findActor("name1")).getText().toString();
		assertFalse(name.isEmpty());
		tap(head, "sure1");
		assertNull(find(MyHeadChoiceDialog.class));
		assertEquals(5, saved().getPlayerHeadId());
		assertEquals(name, saved().getPlayerName());
	}

	@Test
	public void coverButtonsOpenWhatTheyName() {
		startNamed();
		assertNull(find(MyHeadChoiceDialog.class));
		// Each row holds the button name, the class it must open and the actor that closes it; the
		// customer dialog closes with sure, and the wheel and character panels close with close or
		// cancel.
		Object[][] buttons = { { "help", MyHelpAndAboutDialog.class, "cancel" }, { "announcement", MyNoticeDialog.class, "cancel" },
				{ "customer", MyCustomerDialog.class, "sure" }, { "set", MySettingDialog.class, "cancel" },
				{ "turntable", Turntable.class, "cancel" }, { "reward", ChongZhi.class, "close" },
				{ "collectFont", ShuJiaFont.class, "close" } };
		for (Object[] b : buttons) {
			Class<?> type = (Class<?>) b[1];
			tap((String) b[0]);
			// Twenty frames let the opening animation finish before find looks for the dialog.
			frames(20);
			Group dialog = (Group) find(type);
			assertNotNull(b[0] + " opens " + type.getSimpleName(), dialog);
			if (type == MyCustomerDialog.class) {
				// connect records a call request in pay; its string form lists each recorded
				// request in order.
				tap(dialog, "connect");
				assertEquals("[call 4000000000]", pay.toString());
			} else if (type == MyHelpAndAboutDialog.class) {
				// Switching to the about tab must show the parent of the game name and hide the
				// parent of the help text.
				tap(dialog, "about");
				assertTrue(label(dialog, MyUITools.gameName).getParent().isVisible());
				assertFalse(label(dialog, MyUITools.gameHelp).getParent().isVisible());
			}
			tap(dialog, (String) b[2]);
			// Thirty frames let the closing animation remove the dialog from the stage before the
			// null check.
			frames(30);
			assertNull(b[0] + " closes", find(type));
		}
		// the menu button folds the panel of help/key/customer/notice/settings away and back
		Group menu = GStage.getStage().getRoot().findActor("help").getParent();
		tap("menu");
		frames(15);
		// A scale of 0 after fifteen frames means the panel is folded; the second tap must bring
		// it back to scale 1.
		assertEquals(0, menu.getScaleX(), 0);
		tap("menu");
		frames(15);
		assertEquals(1, menu.getScaleX(), 0);
	}

	@Test
	public void withoutTheOperatorsCaseTheCoverHasNoWheelRebateOrCollection() {
		// With the property cleared, the cover does not build the three buttons at all, so
		// findActor returns null rather than a hidden actor.
		System.clearProperty("sg.case");
		startNamed();
		for (String b : new String[] { "turntable", "reward", "collectFont" })
			assertNull(b, GStage.getStage().getRoot().findActor(b));
	}

	@Test
	public void settingsSwitchAtOnceAndAreSaved() {
		startNamed();
		tap("set");
		frames(20);
		MySettingDialog set = find(MySettingDialog.class);
		// music turns music off and mode turns the operation flag off; sound is not touched, so it
		// must stay true.
		tap(set, "music");
		tap(set, "mode");
		// This is checked before sure is tapped: the music change reaches memory at once, not only
		// on save.
		assertFalse(MyData.gameData.isMusic());
		tap(set, "sure");
		frames(30);
		assertNull(find(MySettingDialog.class));
		assertFalse(saved().isMusic());
		assertFalse(saved().isOperation());
		assertTrue(saved().isSound());
	}

	@Test
	public void signInOnANewDayGrantsTheDaysRewardOnce() {
		// The first-landing date is set to yesterday so that today's start counts as a new day.
		Calendar yesterday = Calendar.getInstance();
		yesterday.add(Calendar.DAY_OF_MONTH, -1);
		MyData.gameData.setFirstlandingYear(yesterday.get(Calendar.YEAR));
		// The month is stored 1-based, while Calendar.MONTH is 0-based, hence the +1.
		MyData.gameData.setFirstlandingMounth(yesterday.get(Calendar.MONTH) + 1);
		MyData.gameData.setFirstlandingDay(yesterday.get(Calendar.DAY_OF_MONTH));
		MyData.gameData.setLandingDays(8); // the next day is day 0 of the nine: 1000 gold
		MyData.teach.setPlayGame(true);
		// Record 3 is written with playGame set, so the start reads a player past the first run.
		GRecord.writeRecord(3, MyData.teach);
		int gold = MyData.gameData.getGold();
		startNamed();
		MySignInDialog sign = find(MySignInDialog.class);
		assertNotNull(sign);
		// The reward is already in the saved record when the dialog shows, before signGet is
		// tapped, and the landing day has moved to today.
		assertEquals(gold + 1000, saved().getGold());
		assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_MONTH), saved().getFirstlandingDay());
		// back() sends the BACK key; while the sign-in dialog is up it must not open the exit
		// prompt.
		back();
		assertNull("no exit prompt over the sign-in", GStage.getStage().getRoot().findActor("promptDialog"));
		tap(sign, "signGet");
		assertNull(find(MySignInDialog.class));
		// One frame lets the hint posted by signGet show up in hints().
		frames(1);
		assertTrue(hints().contains("恭喜您获得金币X1000"));
		// A second start on the same day must neither reopen the dialog nor add the gold again.
		start(); // the same day again
		assertNull(find(MySignInDialog.class));
		assertEquals(gold + 1000, MyData.gameData.getGold());
	}

	@Test
	public void wheelSpinsOnceFreeAndGrantsAPrize() {
		startNamed();
		GameData g = MyData.gameData;
		int gold = g.getGold(), diamond = g.getDiamond(), relay = g.getItem_relay();
		tap("turntable");
		frames(20);
		// The spin button is hit by its stage coordinates, not by name.
		tap(424, 262); // the spin button
		// Polls for up to 900 frames until the free spin is marked used, so the test does not
		// depend on the exact length of the spin.
		for (int i = 0; i < 900 && g.getMoonFreeTurntable() == 0; i++)
			frames(1);
		assertEquals(1, g.getMoonFreeTurntable());
		// The wheel may land on any of three prizes, so exactly one resource must have changed by
		// its amount: 1000 gold, 20 diamonds or 10 relays.
		assertTrue(g.getGold() == gold + 1000 && g.getDiamond() == diamond && g.getItem_relay() == relay
				|| g.getGold() == gold && g.getDiamond() == diamond + 20 && g.getItem_relay() == relay
				|| g.getGold() == gold && g.getDiamond() == diamond && g.getItem_relay() == relay + 10);
		assertTrue(hints().toString(), hints().get(0).startsWith("恭喜获得"));
		tap(424, 262); // no free spin left and nothing spent
		frames(1);
		assertTrue(hints().contains("消费任意一次即可获得一次抽奖机会！"));
		assertEquals(1, g.getMoonFreeTurntable());
	}

	@Test
	public void giftAfterTheWheelAnswersUnpaidWithTheHint() {
		startNamed();
		GameSpecial.isFShowTurntable = true; // the operator's mode: the wheel ends on the gift
		try {
			int diamond = MyData.gameData.getDiamond();
			tap("turntable");
			frames(20);
			assertNull("no close button in this mode", find(Turntable.class).findActor("cancel"));
			tap(424, 262);
			// Waits for up to 1500 frames for the gift button to appear on the sprite layer once
			// the wheel ends.
			for (int i = 0; i < 1500 && GStage.getLayer(GLayer.sprite).findActor("giftBuyczlb") == null; i++)
				frames(1);
			tap("giftBuyczlb");
			// send 3 is the same request that HubTest's gift table expects from the czlb pack.
			assertEquals("[send 3]", pay.toString());
			// The unpaid answer arrives on a later frame, so two frames pass before the hint and
			// the resources are checked.
			frames(2);
			assertTrue(hints().contains("购买失败"));
			assertEquals(diamond, MyData.gameData.getDiamond());
			// An unpaid purchase adds nothing to spendRMB.
			assertEquals(0, MyData.gameData.getSpendRMB());
			frames(30);
			assertNull(GStage.getStage().getRoot().findActor("giftBuyczlb"));
		} finally {
			GameSpecial.isFShowTurntable = false;
		}
	}

	@Test
	public void rebateAndCharacterClaimsChangeTheRecordOnce() {
		// 60 yuan spent reaches tier 0 (30) but not tier 2 (80); one character of the set counts
		// as collected.
		MyData.gameData.addSpendRMBs(60);
		MyData.gameData.getFontShujia()[0] = 1;
		startNamed();
		GameData g = MyData.gameData;
		int gold = g.getGold(), diamond = g.getDiamond();
		tap("reward");
		frames(20);
		tap(630, 166); // tier 0: 30 yuan spent
		assertEquals(gold + 5000, g.getGold());
		assertTrue(g.getFanliGet()[0]);
		// A second tap on the tier already claimed must leave gold unchanged and post 已领取.
		tap(630, 166);
		assertEquals(gold + 5000, g.getGold());
		tap(630, 356); // tier 2 needs 80
		assertEquals(diamond, g.getDiamond());
		assertFalse(g.getFanliGet()[2]);
		frames(1);
		// The hints from all three taps are checked together after one frame.
		assertTrue(hints().containsAll(java.util.Arrays.asList("获得5000金币~~", "已领取", "还没达到要求哦~~")));
		tap(find(ChongZhi.class), "close");
		tap("collectFont");
		frames(20);
		tap(630, 166); // the first character, collected once
		assertEquals(diamond + 30, g.getDiamond());
		// Collecting uses up the character, setting its count back to 0, and adds the 30 diamonds
		// to fontReward as well.
		assertEquals(0, g.getFontShujia()[0]);
		assertEquals(30, g.getFontReward());
		tap(630, 166);
		assertEquals(diamond + 30, g.getDiamond());
		frames(1);
		assertTrue(hints().contains("还没收集到这个字哦~~"));
	}

	@Test
	public void madeUpActivationCodeIsRefused() {
		startNamed();
		int gold = MyData.gameData.getGold(), diamond = MyData.gameData.getDiamond();
		// Set before the tap so that the key dialog receives this made-up code.
		code = "8H3K-20QX";
		tap("key");
		frames(2);
		assertTrue(hints().contains("激活码不正确"));
		assertEquals(1, GStage.getLayer(GLayer.map).getChildren().size); // the mask is gone again
		assertEquals(gold, MyData.gameData.getGold());
		assertEquals(diamond, MyData.gameData.getDiamond());
		// A refused code must set none of the gift flags.
		for (boolean b : MyData.gameData.getGiftGet())
			assertFalse(b);
	}

	@Test
	public void exitPromptFromBackAndTheBackKey() {
		start();
		back(); // the first start: no exit prompt while the name is being chosen
		assertNull(GStage.getStage().getRoot().findActor("promptDialog"));
		MyHeadChoiceDialog head = find(MyHeadChoiceDialog.class);
		tap(head, "sure");
		frames(30);
		tap(head, "sure1");
		// Set after the name is chosen, so the next back is handled as past the first run.
		MyData.teach.setPlayGame(true); // after the first run
		back();
		frames(20);
		Group prompt = GStage.getStage().getRoot().findActor("promptDialog");
		assertTrue(prompt instanceof MyPromptDialog);
		tap(prompt, "promptno");
		frames(30);
		assertNull(GStage.getStage().getRoot().findActor("promptDialog"));
		back(); // the key asks once per visit
		assertNull(GStage.getStage().getRoot().findActor("promptDialog"));
		tap("back"); // the button asks each time
		frames(20);
		prompt = GStage.getStage().getRoot().findActor("promptDialog");
		assertNotNull(prompt);
		tap(prompt, "promptcancel");
		frames(30);
		GameSpecial.isExit = true; // the operator's own exit dialog
		tap("back");
		// With isExit set, back hands over to the billing exit call, and the game's own prompt
		// does not appear.
		assertEquals("[exit]", pay.toString());
		assertNull(GStage.getStage().getRoot().findActor("promptDialog"));
	}

	@Test
	public void exitPromptYesSavesProgressBeforeTheProcessEnds() {
		startNamed();
		MyData.teach.setPlayGame(true);
		MyData.gameData.addGold(50000); // a shop gift, kept only in memory so far
		tap("back");
		frames(20);
		// System.exit must not end the test JVM: a security manager refuses it (allowed by surefire's argLine)
		System.setSecurityManager(new SecurityManager() {
			// Every other permission is allowed, so only exit is refused.
			public void checkPermission(java.security.Permission p) {
			}

			public void checkExit(int status) {
				// Throwing turns System.exit into an exception that the test can catch and read
				// the status from.
				throw new SecurityException("exit " + status);
			}
		});
		try {
			tap(GStage.getStage().getRoot().findActor("promptDialog"), "promptyes");
			fail("yes ends the process");
		} catch (SecurityException e) {
			assertEquals("exit 0", e.getMessage());
		} finally {
			// Removed in finally so that later tests run without it.
			System.setSecurityManager(null);
		}
		// Gold in memory matches the saved record, so yes wrote the record before it called exit.
		assertEquals(MyData.gameData.getGold(), saved().getGold());
	}

	@Test
	public void modeButtonsLeadToTheDisplayScreenOrSayWhatUnlocksThem() {
		startNamed();
		// Both modes are still locked on this record, so both taps stay on the cover and only post
		// their unlock hints.
		tap("inferno");
		tap("endless");
		frames(60);
		assertTrue(GScreen.getCurrent() instanceof MyCoverScreen);
		assertTrue(hints().containsAll(java.util.Arrays.asList("葫芦传说解锁第3关后解锁", "葫芦传说解锁第5关后解锁")));
		tap("normal");
		until(MyDisplayScreen.class, 100);
		// normal sets screenID 0 and the GourdLegend mode.
		assertEquals(0, MyDisplayScreen.screenID);
		assertEquals(MyConstant.ModeType.GourdLegend, MyGamePlayData.modeType);
	}

	@Test
	public void savedProgressShowsAgainAfterARestart() {
		start();
		MyHeadChoiceDialog head = find(MyHeadChoiceDialog.class);
		tap(head, "sure");
		frames(30);
		tap(head, "sure1");
		// Entries 0 to 5 are opened, which is enough for the level 3 and level 5 unlocks named in
		// the hints above.
		for (int i = 0; i < 6; i++) // five normal levels passed
			MyData.gameData.getRankOpen()[i] = 1;
		GRecord.writeRecord(0, MyData.gameData);
		MyData.gameData = new GameData(); // nothing kept in memory
		start();
		assertNull("the name is kept", find(MyHeadChoiceDialog.class));
		// Each row holds the button, the expected screenID and the expected mode type.
		Object[][] modes = { { "inferno", 1, MyConstant.ModeType.inferno }, { "endless", 2, MyConstant.ModeType.endLess } };
		for (Object[] m : modes) {
			tap((String) m[0]);
			until(MyDisplayScreen.class, 100);
			assertEquals(m[1], MyDisplayScreen.screenID);
			assertEquals(m[2], MyGamePlayData.modeType);
			// Frames before and after back let the slide animations finish, so the next tap lands
			// on the cover.
			frames(15);
			tap("back");
			until(MyCoverScreen.class, 300);
			frames(15);
		}
	}
}
