/*
 * Checks that entered codes are refused with -1, and that a redeemed gift group survives a save
 * and reload of record slot 0.
 */
package com.sg.synefen.core.code;

import static org.junit.Assert.*;

import org.junit.Test;

import com.sg.synefen.gameLogic.data.game.DataTestSupport;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.data.record.GRecord;

public class GSecretUtilTest {
	@Test
	public void anyCodeIsRefusedAndRedeemedGroupsAreKept() throws Exception {
		DataTestSupport.newGame();
		assertEquals(-1, GSecretUtil.checkNum("ABCD-1234"));
		assertEquals(-1, GSecretUtil.checkNum(""));
		assertFalse(GSecretUtil.isGiftGet(5));
		GSecretUtil.setGiftGet(5);
		// Writing slot 0 and then reloading shows the flag comes back from the record, not from
		// memory.
		GRecord.writeRecord(0, MyData.gameData);
		MyData.loadRecord();
		assertTrue(GSecretUtil.isGiftGet(5));
		assertFalse(GSecretUtil.isGiftGet(6));
	}
}
