/*
 * Defines every reward kind and grants rewards to the saved game data. Fixed kinds carry their own
 * name and image. Magic fragments (ids 10–39) take theirs from MyMagic.magicData, and pets (ids
 * 100–135) take theirs from the pet tables in MyUITools. addReward changes MyData.gameData and
 * then writes record 0 straight away, so every grant is saved at once.
 */
package com.sg.synefen.gameLogic.data.game;

import com.sg.synefen.core.assets.PAK_ASSETS;
import com.sg.synefen.gameLogic.data.record.GRecord;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

/** 奖励种类与发放 */
public class MyReward {
	/**
	 * The ids are not contiguous: the fixed kinds use 0–6 and 150, fragments use 10–39, and pets
	 * use 100–135. The getters and addReward use these ranges to choose a branch.
	 */
	public enum reward {
		Gold(0, "金币", "shop14"), Diamond(1, "钻石", "shop17"), Shield(2, "护盾", "equipment24"),
		DeathFly(3, "终极冲刺", "equipment26"), Relay(4, "生命接力", "equipment28"), OpenFly(5, "开局冲刺", "equipment25"),
		Power(6, "体力", "shop16"), RoleFrag(150, "精魄", "shop23"),
		Magic0(10), Magic1(11), Magic2(12), Magic3(13), Magic4(14), Magic5(15), Magic6(16), Magic7(17), Magic8(18),
		Magic9(19), Magic10(20), Magic11(21), Magic12(22), Magic13(23), Magic14(24), Magic15(25), Magic16(26),
		Magic17(27), Magic18(28), Magic19(29), Magic20(30), Magic21(31), Magic22(32), Magic23(33), Magic24(34),
		Magic25(35), Magic26(36), Magic27(37), Magic28(38), Magic29(39),
		Pet0(100), Pet1(101), Pet2(102), Pet3(103), Pet4(104), Pet5(105), Pet6(106), Pet7(107), Pet8(108),
		Pet9(109), Pet10(110), Pet11(111), Pet12(112), Pet13(113), Pet14(114), Pet15(115), Pet16(116),
		Pet17(117), Pet18(118), Pet19(119), Pet20(120), Pet21(121), Pet22(122), Pet23(123), Pet24(124),
		Pet25(125), Pet26(126), Pet27(127), Pet28(128), Pet29(129), Pet30(130), Pet31(131), Pet32(132),
		Pet33(133), Pet34(134), Pet35(135);

		private final int id;
		private final String name, imageName;

		reward(int id, String name, String imageName) {
			this.id = id;
			this.name = name;
			this.imageName = imageName;
		}

		/** 法宝碎片 10~39 与宠物 100~135 */
		reward(int id) {
			// Name and image stay null, so the getters fall back to the table lookups.
			this(id, null, null);
		}

		public int getID() {
			return id;
		}

		public String getName() {
			if (name != null)
				return name;
			// Named kinds have already returned, so an id below 100 is a fragment: Magic0 (id 10)
			// reads magicData entry 0.
			if (id < 100)
				return MyMagic.magicData.get(id - 10).getName() + "碎片";
			// Each pet kind spans six ids: Pet13 (id 113) gives (113-100)/6 = 2.
			return MyUITools.petNames[(id - 100) / 6];
		}

		public String getImageName() {
			if (imageName != null)
				return imageName;
			if (id < 100)
				return MyMagic.magicData.get(id - 10).getImgName();
			// The .png extension is dropped so the pet image name has the same form as the other
			// image names.
			return PAK_ASSETS.imageNameStr[MyUITools.petInset[(id - 100) / 6]].replace(".png", "");
		}

		@Override
		public String toString() {
			return getName();
		}
	}

	/** 发放奖励 */
	public static void addReward(reward type, int num) {
		GameData d = MyData.gameData;
		switch (type) {
		case Gold:
			d.addGold(num);
			break;
		case Diamond:
			d.addDiamond(num);
			break;
		case Shield:
			d.addItemShield(num);
			break;
		case DeathFly:
			d.addItemDeathFly(num);
			break;
		case Relay:
			d.addItemRelay(num);
			break;
		case OpenFly:
			d.addItemOpenFly(num);
			break;
		case Power:
			d.addPower(num);
			break;
		case RoleFrag:
			d.addRoleFrag(num);
			break;
		default:
			// Every kind not listed above is a fragment or a pet. Fragment id 15 adds num to slot
			// 5 of the owned fragments. Pet id 103 adds pet 3 once and ignores num.
			if (type.getID() < 100)
				d.getFragmentHave()[type.getID() - 10] += num;
			else
				d.addPets(type.getID() - 100);
		}
		// The whole game data is saved to record 0 after each grant, even when num is 0.
		GRecord.writeRecord(0, d);
	}
}
