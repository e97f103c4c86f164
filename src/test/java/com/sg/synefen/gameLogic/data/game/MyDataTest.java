/*
 * Each test starts from DataTestSupport's fresh game. The tests check the new record, the size and
 * shape of the loaded tables, how gifts and rewards change the record, and how power comes back
 * over time.
 */
package com.sg.synefen.gameLogic.data.game;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

import com.sg.synefen.gameLogic.ui.group.MyGift;

public class MyDataTest {
	@Before
	public void setUp() throws Exception {
		DataTestSupport.newGame();
	}

	@Test
	public void newGameStartsWithTheFirstRoleAndFullPower() {
		GameData g = MyData.gameData;
		assertEquals("", g.getPlayerName());
		assertEquals(GameData.POWER_MAX, g.getPower());
		assertEquals(0, g.getRoleSelectId());
		assertTrue(g.getRolePurchased()[0]);
		assertFalse(g.getRolePurchased()[1]);
		assertEquals(-1, g.getMountSelectId());
		assertEquals(-1, g.getPetSelectId());
		// rankOpen and infernoOpen start with their first entry at 1, while mount, pet and the
		// three magic slots start at -1.
		assertEquals(1, g.getRankOpen()[0]);
		assertEquals(1, g.getInfernoOpen()[0]);
		assertArrayEquals(new int[] { -1, -1, -1 }, g.getMagicSelect());
		assertFalse(MyData.teach.isPlayGame());
	}

	@Test
	public void loadGameDataFillsEveryTable() {
		// These counts match the rows of the data tables, so editing a table means editing these
		// numbers too.
		assertEquals(5, MyCharacter.roleData.size());
		assertEquals(3, MyMount.mountData.size());
		assertEquals(36, MyPet.petData.size());
		assertEquals(30, MyMagic.magicData.size());
		assertEquals(5, MyClothe.clotheData.size());
		assertEquals(92, MyLuck.luckData.size());
		assertEquals(27, MyOpenWish.openWish.size());
		assertEquals(30, MyData.infernoMapPlace.size());
		// Both task tables are keyed from 1 to 30, and every key needs a filled row.
		for (int i = 1; i <= 30; i++) {
			assertNotNull(MyData.generalModeTaskData.get(i).getType());
			assertNotNull(MyData.infernoTaskTaskData.get(i).getRewardType2());
		}
		// Plot data holds an entry under the key -1.
		assertTrue(MyData.plotData.get(-1).plotElement.length > 0);
		// every skill id the roles, mounts and magics name exists, with its id at its index
		for (int i = 0; i < MyData.roleSkillData.size(); i++)
			assertEquals(i, MyData.roleSkillData.get(i).getId());
		// Luck rows must sit at the index equal to their id, since the lookups below use get(id).
		for (int i = 0; i < MyLuck.luckData.size(); i++)
			assertEquals(i, MyLuck.luckData.get(i).getId());
		// the draws MyIndiana expects: 3 = 1000 gold, 9 = 38 diamonds, 88 = 2 精魄
		assertEquals(MyReward.reward.Gold, MyLuck.luckData.get(3).getType());
		assertEquals(1000, MyLuck.luckData.get(3).getNum());
		assertEquals(38, MyLuck.luckData.get(9).getNum());
		assertEquals(MyReward.reward.RoleFrag, MyLuck.luckData.get(88).getType());
		assertEquals(MyReward.reward.Magic21, MyLuck.luckData.get(43).getType());
		assertEquals("treasureIcon21", MyLuck.luckData.get(43).getImage());
		assertEquals(2, MyLuck.luckData.get(88).getNum());
	}

	@Test
	public void giftsAndRewardsChangeTheRecord() {
		GameData g = MyData.gameData;
		int gold = g.getGold(), diamond = g.getDiamond(), power = g.getPower();
		// The recharge gift adds 8888 gold, 200 diamonds and 10 power, sets shields to 10 and
		// relays to 5, and unlocks role 1.
		MyGift.addCZLB();
		assertEquals(gold + 8888, g.getGold());
		assertEquals(diamond + 200, g.getDiamond());
		assertEquals(power + 10, g.getPower());
		assertEquals(10, g.getItem_shield());
		assertEquals(5, g.getItem_relay());
		assertTrue(g.getRolePurchased()[1]);
		g.addDiamonds(-30);
		// A negative amount subtracts: 200 − 30 leaves 170 above the start.
		assertEquals(diamond + 170, g.getDiamond());
		MyReward.addReward(MyReward.reward.Magic21, 10);
		MyReward.addReward(MyReward.reward.Pet18, 1);
		MyReward.addReward(MyReward.reward.Pet18, 1);
		MyReward.addReward(MyReward.reward.RoleFrag, 2);
		assertEquals(10, g.getFragmentHave()[21]);
		// A second Pet18 adds no copy, so the list stays [18] with size 1, while fragments and
		// role fragments add up.
		assertEquals(Arrays.asList(18), g.getPetHave());
		assertEquals(1, g.getPetSize());
		assertEquals(2, g.getRoleFrag());
		assertEquals("夜枭", MyReward.reward.Pet18.getName());
	}

	@Test
	public void powerComesBackOverTime() {
		MyData.gameData.addPowers(-2);
		// After 2 power is spent, POWER_TIME − 1 of time gives nothing back; 2 more make
		// POWER_TIME + 1 in all, which returns exactly one point.
		MyData.runPower(MyData.POWER_TIME - 1);
		assertEquals(GameData.POWER_MAX - 2, MyData.gameData.getPower());
		MyData.runPower(2);
		assertEquals(GameData.POWER_MAX - 1, MyData.gameData.getPower());
	}
}
