/*
 * Orders pets by star ascending, then by id ascending; the subtraction assumes values small enough
 * not to overflow.
 */
package com.sg.synefen.gameLogic.ui.utils;

import java.util.Comparator;

import com.sg.synefen.gameLogic.data.game.MyPet;

/** 宠物排序：星级低的在前，同星级按 id */
public class MyPetComparator implements Comparator<MyPet> {
	@Override
	public int compare(MyPet a, MyPet b) {
		if (a.getStar() != b.getStar())
			return a.getStar() - b.getStar();
		return a.getId() - b.getId();
	}
}
