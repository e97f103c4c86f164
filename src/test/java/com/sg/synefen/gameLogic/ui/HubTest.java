/*
 * Drives the hub and the screens it opens through JUnit tests, each of which reaches the hub
 * through hub(mode). That helper writes records 0 and 3 from MyData, starts GMain, taps the
 * cover's mode button and waits for MyDisplayScreen. Most tests change MyData.gameData or
 * MyData.teach before calling hub, so the boot reads the gold, diamonds, unlocks and tutorial
 * flags the test wants. They then tap through a screen and check the live MyData, the saved record
 * from saved() or GRecord.readRecord, and what is drawn or shown. MyUITools.list_screen is checked
 * as the navigation history.
 */
package com.sg.synefen.gameLogic.ui;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.sg.synefen.GameDriver;
import com.sg.synefen.core.assets.PAK_ASSETS;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.data.game.TeachData;
import com.sg.synefen.gameLogic.data.record.GRecord;
import com.sg.synefen.gameLogic.data.record.MyAchieventData;
import com.sg.synefen.gameLogic.ui.group.MyCharacterStatus;
import com.sg.synefen.gameLogic.ui.group.dialog.*;
import com.sg.synefen.gameLogic.ui.screen.*;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;
import com.sg.synefen.gameLogic.ui.utils.MyUITools.ScreenID;

/**
 * The hub (MyDisplayScreen) and the roles, pets, mounts, magic, magic book and fragments screens, tried as a player
 * would: GMain on the headless backend, boot screen, cover, "normal" to the hub, taps through GMain's input processor,
 * frames through GMain.render(), purchases through the desktop billing stand-in (unpaid).
 */
public class HubTest extends GameDriver {
	@Before
	public void setUp() {
		MySignInDialog.isSignin = false;
		MySettlementScreen.buyRoleID = -1; // a settlement screen of an earlier run in this process picks the role shown
		// Every test starts with a named player, so the cover skips the head-and-name dialog.
		MyData.gameData.setPlayerName("七娃");
	}

	/** the record as given (records 0 and 3 written), GMain started, the cover's mode button tapped: the hub */
	MyDisplayScreen hub(String mode) {
		// Both records are written before start, so the boot loads exactly the state the test
		// prepared in memory.
		GRecord.writeRecord(0, MyData.gameData);
		GRecord.writeRecord(3, MyData.teach);
		start();
		// Fifteen frames let the cover finish appearing before the mode button is tapped.
		frames(15);
		tap(mode);
		return until(MyDisplayScreen.class);
	}

	/** the name on the first spine placeholder drawn in that group */
	static String spine(String group) {
		// Walks what drawn() reports for the group in drawing order; spine placeholders appear as
		// Strings, so the first String found is the first spine drawn, and null means none was
		// drawn.
		for (Object o : drawn(GStage.getStage().getRoot().findActor(group)))
			if (o instanceof String)
				return (String) o;
		return null;
	}

	@Test
	public void hubButtonsOpenTheirScreensAndBackReturnsThroughTheHistory() {
		hub("normal");
		// The history starts as cover then hub; each screen that is opened adds its ScreenID, and
		// leaving it removes that ID again.
		assertEquals(Arrays.asList(ScreenID.MyCover, ScreenID.Mydisplay), MyUITools.list_screen);
		Object[][] buttons = { { "character", MyRoleScreen.class, ScreenID.MyRole }, { "pet", MyPetScreen.class, ScreenID.MyPet },
				{ "mount", MyMountScreen.class, ScreenID.MyMount }, { "treasure", MyMagicScreen.class, ScreenID.MyMagic },
				{ "cornucopia", MyCornucopiaScreen.class, ScreenID.MyCornucopia }, { "mission", MyTaskScreen.class, ScreenID.MyTask },
				{ "gold", MyShopScreen.class, ScreenID.MyShop } };
		for (int i = 0; i < buttons.length; i++) {
			tap((String) buttons[i][0]);
			until((Class<?>) buttons[i][1]);
			assertEquals(Arrays.asList(ScreenID.MyCover, ScreenID.Mydisplay, buttons[i][2]), MyUITools.list_screen);
			// Even rows leave by the back button and odd rows by the BACK key, so both paths are
			// covered: character by button, pet by key, and so on.
			if (i % 2 == 0)
				tap("back");
			else
				back();
			tap("back"); // a second press while the screen slides out goes back no further
			until(MyDisplayScreen.class);
			assertEquals(Arrays.asList(ScreenID.MyCover, ScreenID.Mydisplay), MyUITools.list_screen);
		}
		// The gold button left the shop at position 1; power opens the same shop at position 3.
		assertEquals(1, MyShopDialog.positionID);
		tap("power");
		until(MyShopScreen.class);
		assertEquals(3, MyShopDialog.positionID);
		back();
		until(MyDisplayScreen.class);
		// two deep: magic -> magic book -> back -> magic -> back -> hub; the hub's own back returns to the cover
		tap("treasure");
		until(MyMagicScreen.class);
		tap("book");
		until(MyMagicBookScreen.class);
		assertEquals(Arrays.asList(ScreenID.MyCover, ScreenID.Mydisplay, ScreenID.MyMagic, ScreenID.MyMagicBook), MyUITools.list_screen);
		// The BACK key leaves the magic book, and the extra back tap while it slides must stop at
		// the magic screen.
		back();
		tap("back");
		until(MyMagicScreen.class);
		tap("back");
		until(MyDisplayScreen.class);
		// The key and then the button leave the hub, after which the history must hold only the
		// cover.
		back();
		tap("back");
		until(MyCoverScreen.class);
		assertEquals(Arrays.asList(ScreenID.MyCover), MyUITools.list_screen);
	}

	@Test
	public void startGameOpensTheMapOfTheChosenMode() {
		for (int i = 0; i <= 5; i++)
			MyData.gameData.getRankOpen()[i] = 1; // inferno and endless open
		MyData.teach.setPlayGame(true);
		Calendar c = Calendar.getInstance(); // signed in today: no sign-in dialog on the cover
		MyData.gameData.setFirstlandingYear(c.get(Calendar.YEAR));
		MyData.gameData.setFirstlandingMounth(c.get(Calendar.MONTH) + 1);
		MyData.gameData.setFirstlandingDay(c.get(Calendar.DAY_OF_MONTH));
		Object[][] modes = { { "normal", MyNormalMapScreen.class }, { "inferno", MyInfernoMapScreen.class }, { "endless", MyPropScreen.class } };
		hub("normal");
		for (Object[] m : modes) {
			// The loop returns to the cover after each mode, so every later mode enters the hub
			// through its own button; the first mode reuses the hub that hub("normal") opened.
			if (GScreen.getCurrent() instanceof MyCoverScreen) {
				tap((String) m[0]);
				until(MyDisplayScreen.class);
			}
			tap("startgame");
			until((Class<?>) m[1]);
			tap("back");
			if (m[1] != MyInfernoMapScreen.class) // the inferno map leaves at once
				tap("back"); // a second press while the map slides out goes back no further
			until(MyDisplayScreen.class);
			assertEquals(Arrays.asList(ScreenID.MyCover, ScreenID.Mydisplay), MyUITools.list_screen);
			// Two back taps from the hub lead back to the cover.
			tap("back");
			tap("back");
			until(MyCoverScreen.class);
			frames(30);
		}
	}

	@Test
	public void giftButtonsOpenTheirPacksAndTheTrialPackGoesOnceBought() {
		hub("normal");
		// Each row holds the hub button, the pack suffix used in giftBuy and the one billing
		// request that the purchase must send.
		String[][] gifts = { { "chaozhilb", "czlb", "send 3" }, { "haohualb", "hhlb", "send 4" }, { "xiangyaolb", "xylb", "send 6" },
				{ "tiyanlb", "tylb", "send 5" } };
		for (String[] g : gifts) {
			paid = g[1].equals("tylb"); // the others answer unpaid
			tap(g[0]);
			// Eighty frames let the pack finish opening.
			frames(80);
			// pay is cleared so the assertion sees only this purchase's request.
			pay.clear();
			tap("giftBuy" + g[1]);
			frames(2);
			assertEquals(g[0], Arrays.asList(g[2]), pay);
			List<String> h = hints();
			// The last hint is the result of the purchase: the trial pack's contents when paid,
			// 购买失败 otherwise.
			assertEquals(g[0], paid ? "获得护盾X1,钻石X15,金币X1500" : "购买失败", h.get(h.size() - 1));
			// giftCancel is tapped only when it is still on the stage.
			if (GStage.getStage().getRoot().findActor("giftCancel") != null)
				tap("giftCancel");
			frames(30);
		}
		// Only the trial pack was paid, so the saved gold must be 2000 plus its 1500.
		assertEquals(2000 + 1500, saved().getGold());
		assertTrue(saved().isGetTYLB());
		assertNull(GStage.getStage().getRoot().findActor("tiyanlb"));
		tap("back");
		until(MyCoverScreen.class);
		frames(30);
		tap("normal");
		until(MyDisplayScreen.class);
		assertNull("the trial pack shows only until bought", GStage.getStage().getRoot().findActor("tiyanlb"));
		assertNotNull(GStage.getStage().getRoot().findActor("chaozhilb"));
	}

	@Test
	public void roleUpgradeWithEnoughGoldRaisesTheLevelWithoutShowsTheHint() {
		// Adding the difference sets gold to exactly 100, the level 1 cost, so a single upgrade
		// ends at 0.
		MyData.gameData.addGold(100 - MyData.gameData.getGold());
		MyData.teach.setXslb(true);
		hub("normal");
		assertNotNull(label(find(MyCharacterStatus.class), "等级： 1级"));
		tap("character");
		until(MyRoleScreen.class);
		tap("upgrade");
		frames(30);
		assertNotNull(find(MyRoleUpgradeDialog.class));
		tap("upbygold"); // level 1 costs 100 gold
		// One upgrade takes level 1, as the hub label shows, to level 2.
		assertEquals(2, MyData.gameData.getRoleLev()[0]);
		assertEquals(0, MyData.gameData.getGold());
		// dailyData counts today's upgrades, and this was the first.
		assertEquals(1, MyData.dailyData.getRoleUpgradeNum());
		tap("upbygold"); // level 2 costs 200
		assertTrue(hints().contains("金币不足"));
		assertEquals(2, MyData.gameData.getRoleLev()[0]);
		assertEquals(0, MyData.gameData.getGold());
		tap("upgradeCancel");
		frames(30);
		assertNull(find(MyRoleUpgradeDialog.class));
		tap("back");
		until(MyDisplayScreen.class);
		assertNotNull(label(find(MyCharacterStatus.class), "等级： 2级"));
		main.pause(); // the app goes to the background: the record keeps the level
		assertEquals(2, saved().getRoleLev()[0]);
		assertEquals(0, saved().getGold());
	}

	@Test
	public void roleBuyWithEnoughDiamondsWithoutShowsTheHint() {
		// Diamonds are set to exactly 300: enough for role 1 but not for role 3.
		MyData.gameData.addDiamond(300 - MyData.gameData.getDiamond());
		hub("normal");
		tap("character");
		until(MyRoleScreen.class);
		tap("headRole3"); // 葫芦金刚 costs 600
		frames(40);
		assertEquals(3, MyRoleDiaog.roleID);
		tap("buy");
		assertTrue(hints().contains("钻石不足"));
		assertFalse(MyData.gameData.getRolePurchased()[3]);
		assertEquals(300, MyData.gameData.getDiamond());
		tap("headRole1"); // 蝎子大王 costs 300
		frames(40);
		tap("buy");
		assertTrue(MyData.gameData.getRolePurchased()[1]);
		assertEquals(0, MyData.gameData.getDiamond());
		// Buying a role raises the HaveRole achievement in record 1 at once.
		assertEquals(1, GRecord.readRecord(1, MyAchieventData.class).getAchievementData(MyAchieventData.AchievementType.HaveRole));
		frames(40);
		tap("Sure");
		// Once the purchase is confirmed, the use button shows for the bought role.
		assertTrue(GStage.getStage().getRoot().findActor("use").isVisible());
		main.pause();
		assertTrue(saved().getRolePurchased()[1]);
		assertEquals(0, saved().getDiamond());
	}

	@Test
	public void roleSelectTakesTheShownRoleToTheHubAndSkillsShowTheirInfo() {
		// Role 2 is already owned, so picking it needs no purchase.
		MyData.gameData.setRolePurchased(2, true);
		MyData.teach.setXslb(true);
		hub("normal");
		// On this record the hub first draws the spine of role 0.
		assertEquals(MyUITools.roleInset[0], spine("characterGroup"));
		tap("character");
		until(MyRoleScreen.class);
		tap("headRole2");
		frames(40);
		tap("use");
		assertEquals(2, saved().getRoleSelectId());
		tap("skill7");
		frames(30);
		assertNotNull(find(MySkillInfoDialog.class));
		// The dialog shows the info text of roleSkillData entry 7.
		assertNotNull(label(find(MySkillInfoDialog.class), MyData.roleSkillData.get(7).getInfo()));
		tap("sure");
		frames(30);
		assertNull(find(MySkillInfoDialog.class));
		tap("back");
		until(MyDisplayScreen.class);
		assertEquals(MyUITools.roleInset[2], spine("characterGroup"));
	}

	@Test
	public void advanceWithGoldAndSpiritsRaisesTheTierWithoutShowsTheHint() {
		MyData.gameData.addGold(2000 - MyData.gameData.getGold()); // tier 1: 100 spirits, 2000 gold
		MyData.gameData.addRoleFrag(100);
		MyData.teach.setXslb(true);
		hub("normal");
		tap("character");
		until(MyRoleScreen.class);
		tap("advance");
		frames(30);
		tap("advanceUpgrade");
		// One advance uses both amounts exactly, bringing gold and spirits to 0, and is saved at
		// once.
		assertEquals(1, MyData.gameData.getRoleAdvance()[0]);
		assertEquals(0, MyData.gameData.getGold());
		assertEquals(0, MyData.gameData.getRoleFrag());
		assertEquals(1, saved().getRoleAdvance()[0]);
		tap("advanceUpgrade"); // tier 2 costs 5000 gold
		assertTrue(hints().contains("金币不足"));
		assertEquals(1, MyData.gameData.getRoleAdvance()[0]);
		tap("cancel");
		frames(30);
		assertNull(find(MyAdvanceDialog.class));
		// roleLev[1] is the badge image for tier 1.
		assertTrue("the role panel's tier badge", shows(find(MyRoleDiaog.class), MyUITools.roleLev[1]));
	}

	@Test
	public void petHatchForGoldAndDiamondsAndTheCarriedPet() {
		// Gold and diamonds are set to exactly one hatch's cost each.
		MyData.gameData.addGold(3000 - MyData.gameData.getGold());
		MyData.gameData.addDiamond(50 - MyData.gameData.getDiamond());
		hub("normal");
		tap("pet");
		until(MyPetScreen.class);
		tap("goldPet");
		// The gold hatch gives pet 0 and is saved before the egg animation plays.
		assertEquals(Arrays.asList(0), saved().getPetHave());
		assertEquals(0, saved().getGold());
		frames(90); // the egg shakes, then the pet shows
		tap("sure");
		assertTrue(MyData.teach.isPlayFisrtRank());
		tap("diamondPet");
		// The diamond hatch adds pet 27.
		assertEquals(Arrays.asList(0, 27), saved().getPetHave());
		assertEquals(0, saved().getDiamond());
		frames(90);
		tap("sure");
		tap("goldPet");
		assertTrue(hints().contains("金币不足"));
		assertEquals(2, MyData.gameData.getPetHave().size());
		// No pet is carried until one is tapped.
		assertEquals(-1, MyData.gameData.getPetSelectId());
		// Each tap on the pet's slot toggles carrying it: 27, then -1, then 27 again on the third
		// tap.
		tap("petPosition27");
		assertEquals(27, MyData.gameData.getPetSelectId());
		tap("petPosition27");
		assertEquals(-1, MyData.gameData.getPetSelectId());
		tap("petPosition27");
		tap("back");
		until(MyDisplayScreen.class);
		// petInset is indexed by pet id divided by 6, so pet 27 uses entry 4.
		assertTrue(shows(GStage.getStage().getRoot().findActor("characterGroup"), MyUITools.petInset[27 / 6]));
		main.pause();
		assertEquals(27, saved().getPetSelectId());
	}

	@Test
	public void mountBuyUpgradeAndRide() {
		// 20100 gold covers 20000 for the mount and leaves 100 for one upgrade.
		MyData.gameData.addGold(20100 - MyData.gameData.getGold());
		hub("normal");
		tap("mount");
		until(MyMountScreen.class);
		// The mount screen opens on mount 0.
		assertEquals(0, MyMountDialog.mountID);
		tap("buy"); // 葫芦 costs 20000 gold
		assertTrue(MyData.gameData.getMountPurchased()[0]);
		assertEquals(100, MyData.gameData.getGold());
		frames(40);
		tap("Sure");
		tap("use");
		assertEquals(0, saved().getMountSelectId());
		tap("upgrade");
		frames(30);
		tap("upbygold"); // level 1 costs 100
		assertEquals(2, MyData.gameData.getMountLev()[0]);
		assertEquals(0, MyData.gameData.getGold());
		tap("upbygold");
		assertTrue(hints().contains("金币不足"));
		assertEquals(2, MyData.gameData.getMountLev()[0]);
		tap("upgradeCancel");
		frames(30);
		assertNull(find(MyMountUpgradeDialog.class));
		tap("headRole1"); // 熊猫 costs 300 diamonds
		frames(40);
		assertEquals(1, MyMountDialog.mountID);
		tap("buy");
		assertTrue(hints().contains("钻石不足"));
		assertFalse(MyData.gameData.getMountPurchased()[1]);
		tap("back");
		until(MyDisplayScreen.class);
		assertEquals(MyUITools.mountInset[0], spine("characterGroup")); // the mount, ahead of the role
		main.pause();
		assertEquals(2, saved().getMountLev()[0]);
		assertTrue(saved().getMountPurchased()[0]);
	}

	@Test
	public void fragmentsExchangeForTheTutorialMagicThenEquipIt() {
		MyData.gameData.getFragmentHave()[5] = 3; // 定海珠 needs 10
		hub("normal");
		tap("treasure");
		until(MyMagicScreen.class);
		tap("treasure");
		until(MyTreasureScreen.class);
		tap("treasure"); // the tutorial's free draw: 10 fragments of 降妖杖
		frames(150);
		// The free draw fills fragment slot 21 with its 10 fragments.
		assertEquals(10, MyData.gameData.getFragmentHave()[21]);
		tap("cancel");
		frames(30);
		tap("back");
		tap("back");
		until(MyMagicScreen.class);
		// Leaving the treasure screen returns the history to cover, hub and magic.
		assertEquals(Arrays.asList(ScreenID.MyCover, ScreenID.Mydisplay, ScreenID.MyMagic), MyUITools.list_screen);
		tap("equip0");
		until(MyFragmentScreen.class);
		// equip0 opens the dialog on its fragment tab, with the flag set true.
		assertTrue(MyFragmentDialog.isFragmentOrMagic);
		MyFragmentDialog dialog = find(MyFragmentDialog.class);
		assertTrue(shows(dialog, PAK_ASSETS.IMG_FABAO23) && !shows(dialog, PAK_ASSETS.IMG_FABAO22)); // the title says 碎片
		tap("fragGet");
		assertTrue(shows(dialog, PAK_ASSETS.IMG_FABAO22) && !shows(dialog, PAK_ASSETS.IMG_FABAO23)); // on the treasure tab, 法宝
		// Exchanging the 10 fragments adds magic 21 and raises magicSize to 1.
		assertEquals(Arrays.asList(21), saved().getMagicHave());
		assertEquals(1, saved().getMagicSize());
		frames(40);
		tap("Sure");
		tap("fragEquip");
		assertEquals(21, saved().getMagicSelect()[0]);
		// Equipping sets hintBillOpen in the tutorial record, record 3.
		assertTrue(GRecord.readRecord(3, TeachData.class).isHintBillOpen());
		tap("shadow1"); // the fragment tab: 定海珠 3/10
		tap("fragGet");
		assertTrue(hints().contains("碎片不足"));
		assertEquals(Arrays.asList(21), MyData.gameData.getMagicHave());
	}

	@Test
	public void magicEquipRemoveAndTheBook() {
		// One magic is owned and magicSize is 1; the tutorial flags are set before start.
		MyData.gameData.getMagicHave().add(3);
		MyData.gameData.setMagicSize(1);
		MyData.teach.setRoleUp(true);
		MyData.teach.setHintBillOpen(true);
		hub("normal");
		tap("treasure");
		until(MyMagicScreen.class);
		tap("equip1");
		until(MyFragmentScreen.class);
		// equip1 opens the dialog for slot 1 on its magic tab, with the flag set false.
		assertEquals(1, MyFragmentDialog.magicID);
		assertFalse(MyFragmentDialog.isFragmentOrMagic);
		tap("fragEquip");
		// Only slot 1 holds magic 3; -1 marks the empty slots.
		assertArrayEquals(new int[] { -1, 3, -1 }, saved().getMagicSelect());
		tap("back");
		tap("back");
		until(MyMagicScreen.class);
		assertEquals(Arrays.asList(ScreenID.MyCover, ScreenID.Mydisplay, ScreenID.MyMagic), MyUITools.list_screen);
		assertNotNull(label(find(MyMagicDialog.class), "火尖枪"));
		tap("remove1");
		// remove1 empties slot 1 again, and the change is saved at once.
		assertArrayEquals(new int[] { -1, -1, -1 }, saved().getMagicSelect());
		tap("book");
		until(MyMagicBookScreen.class);
		tap("magic12");
		frames(30);
		assertNotNull(label(find(MyTreasureInfoDialog.class), "如意钩"));
		tap("sure");
		frames(30);
		assertNull(find(MyTreasureInfoDialog.class));
		Actor grid = GStage.getStage().getRoot().findActor("magicGroup");
		tap("right");
		frames(70);
		// Each arrow moves the grid by 650 units, and seventy frames let the move finish.
		assertEquals(-650, grid.getX(), 0.1f);
		tap("left");
		frames(70);
		assertEquals(0, grid.getX(), 0.1f);
	}

	@Test
	public void withTheOperatorsCaseAShortageInRoleMountPetAndPropShowsItsGift() {
		System.setProperty("sg.case", "1");
		for (int i = 0; i <= 5; i++)
			MyData.gameData.getRankOpen()[i] = 1; // endless open, for its prop screen
		// Forty diamonds fall short of both role 1 (300) and the pet (50).
		MyData.gameData.addDiamond(40 - MyData.gameData.getDiamond());
		hub("normal");
		tap("character");
		until(MyRoleScreen.class);
		tap("headRole1"); // 蝎子大王 costs 300 diamonds
		frames(40);
		tap("buy");
		// closeGift is called after each shortage in turn: role, mount, pet and then prop.
		closeGift();
		tap("back");
		until(MyDisplayScreen.class);
		tap("mount");
		until(MyMountScreen.class);
		tap("buy"); // 葫芦 costs 20000 gold
		closeGift();
		tap("back");
		until(MyDisplayScreen.class);
		tap("pet");
		until(MyPetScreen.class);
		tap("diamondPet"); // 50 diamonds
		closeGift();
		tap("back");
		until(MyDisplayScreen.class);
		tap("back");
		until(MyCoverScreen.class);
		frames(30);
		tap("endless");
		until(MyDisplayScreen.class);
		tap("startgame");
		until(MyPropScreen.class);
		tap("button3"); // a life relay for 3000 gold
		closeGift();
	}
}
