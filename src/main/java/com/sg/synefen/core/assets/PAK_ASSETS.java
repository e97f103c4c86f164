/*
 * Constant tables that map the program's asset handles to file names, plus the folder prefix for
 * each asset kind. Each int constant is an index into its kind's name array: IMG_* into
 * imageNameStr, SOUND_* into SOUND_NAME, and likewise for the others. PACK_* constants index the
 * rows of packNameStr, and each row marks a half-open range of IMG_* values that belong to one
 * image pack. A lookup joins a *_PATH prefix with the entry chosen by a constant. The pack ranges,
 * the image indices and the image name order depend on one another, so a change to one table means
 * checking the other two.
 */
package com.sg.synefen.core.assets;

/**
 * Only fields are declared here, so each one is implicitly public, static and final. The int,
 * boolean and String fields are compile-time constants, and Java copies such values into the
 * classes that read them. After renumbering any of them, every user has to be recompiled, or it
 * keeps the old numbers.
 */
public interface PAK_ASSETS {
  /**
   * A compile-time false, so any code that tests it is fixed when it is compiled; switching it on
   * means editing this line and rebuilding the classes that read it.
   */
  boolean isDebugMode = false;

  /**
   * PACK_* values run from 0 to 38 without gaps and serve as row indices into packNameStr, so
   * PACK_X selects the row whose third column names that pack. For example, PACK_ACTIVEVALUE = 0
   * selects {"0","11","activeValue"}, which covers image indices 0 through 10.
   */
  int PACK_ACTIVEVALUE = 0;
  int PACK_BG1 = 1;
  /**
   * The numbering follows the row order of packNameStr, where "bg10" comes right after "bg1". The
   * bg10 row covers image indices 14 to 16 (the IMG_BGJ* images), and bg2 begins at 17.
   */
  int PACK_BG10 = 2;
  int PACK_BG2 = 3;
  int PACK_BG3 = 4;
  int PACK_BG4 = 5;
  int PACK_BG5 = 6;
  int PACK_BG6 = 7;
  int PACK_BG7 = 8;
  int PACK_BG8 = 9;
  int PACK_BG9 = 10;
  /**
   * Covers image indices 41 and 42 (bgsky0 and bgsky1); the row ends at 43, where the button range
   * starts.
   */
  int PACK_BGSKY = 11;
  int PACK_BUTTON = 12;
  /**
   * The largest pack: its row spans 101 to 264, so it holds 163 images (IMG_CHARACTER103 = 101
   * through IMG_CHARACTER9BA = 263).
   */
  int PACK_CHARACTER = 13;
  int PACK_COVER = 14;
  int PACK_EQUIPMENT = 15;
  int PACK_FABAO = 16;
  int PACK_GIFT = 17;
  int PACK_HEAD = 18;
  int PACK_HELPANDABOUT = 19;
  /**
   * This row spans 394 to 402, which holds only IMG_INFERNO05 through IMG_INFERNO15. IMG_INFERNO00
   * to 04 have indices 658 to 662, which lie outside every pack row.
   */
  int PACK_INFERNOMAP = 20;
  /**
   * Its range of 402 to 441 holds four name families in turn: cj (402–413), jchd (414–419), jizi
   * (420–424) and yuandan (425–440). A name prefix therefore does not show which pack an image
   * belongs to.
   */
  int PACK_JCHD = 21;
  int PACK_JIAOXUE = 22;
  int PACK_LICAI = 23;
  int PACK_LUCKDRAW = 24;
  /**
   * Covers 451 to 459 (normal00 to normal11 as listed). IMG_NORMAL07, 08, 13 and 14 sit at 663 to
   * 666, past the end of every row.
   */
  int PACK_NORMALMAP = 25;
  int PACK_NOTICE = 26;
  int PACK_NUMBER = 27;
  int PACK_PET = 28;
  /**
   * The range 513 to 537 includes bg.jpg (513), gonggao001 (514), the public* images (515–527) and
   * shop13 through shop3 (528–536). Those shop-named images belong to this pack, not to PACK_SHOP.
   */
  int PACK_PUBLIC = 29;
  int PACK_RANKINGLIST = 30;
  int PACK_RESURRECTION = 31;
  int PACK_SETTLEMENT = 32;
  /**
   * Its row starts at 580, so only the shop images numbered 580 to 591 fall here. Any shop image
   * below 580 resolves to PACK_PUBLIC.
   */
  int PACK_SHOP = 33;
  int PACK_SIGNIN = 34;
  int PACK_TREASUREHUNT = 35;
  int PACK_TREASUREICON = 36;
  /**
   * The row spans 631 to 641 and starts with IMG_BG2 (bg2.jpg, 631) before the nine zhanshi images
   * at 632 to 640.
   */
  int PACK_ZHANSHI = 37;
  /**
   * The last pack index. Its row ends at 658, and no row covers any image index from 658 up.
   */
  int PACK_ZHUABAOXIANG = 38;

  /**
   * IMG_* values index imageNameStr and run from 0 to 667. They are listed here by name, not by
   * value. The value alone also decides the pack: the image belongs to the packNameStr row whose
   * start is at or below the value and whose end is above it.
   */
  int IMG_ACTIVEVALUE0 = 0;
  int IMG_ACTIVEVALUE1 = 1;
  /**
   * The order is by text, not by number, so "activeValue10" comes before "activeValue2". As a
   * result IMG_ACTIVEVALUE10 is 2 and IMG_ACTIVEVALUE2 is 3. The same ordering holds in every
   * other numbered family below.
   */
  int IMG_ACTIVEVALUE10 = 2;
  int IMG_ACTIVEVALUE2 = 3;
  int IMG_ACTIVEVALUE3 = 4;
  int IMG_ACTIVEVALUE4 = 5;
  int IMG_ACTIVEVALUE5 = 6;
  int IMG_ACTIVEVALUE6 = 7;
  int IMG_ACTIVEVALUE7 = 8;
  int IMG_ACTIVEVALUE8 = 9;
  int IMG_ACTIVEVALUE9 = 10;
  /**
   * It is declared among the bg images but has value 513, inside the public row (513–537). Its
   * file is "bg.jpg", one of the few JPEG entries.
   */
  int IMG_BG = 513;
  /**
   * Its value 631 is the first index of the zhanshi row. It maps to "bg2.jpg".
   */
  int IMG_BG2 = 631;
  /**
   * Indices 11 to 13 make up the whole bg1 row {"11","14","bg1"}. Each bg letter family has
   * exactly three images, suffixed 0 to 2.
   */
  int IMG_BGA0 = 11;
  int IMG_BGA1 = 12;
  int IMG_BGA2 = 13;
  int IMG_BGB0 = 17;
  int IMG_BGB1 = 18;
  int IMG_BGB2 = 19;
  int IMG_BGC0 = 20;
  int IMG_BGC1 = 21;
  int IMG_BGC2 = 22;
  int IMG_BGD0 = 23;
  int IMG_BGD1 = 24;
  int IMG_BGD2 = 25;
  int IMG_BGE0 = 26;
  int IMG_BGE1 = 27;
  int IMG_BGE2 = 28;
  int IMG_BGF0 = 29;
  int IMG_BGF1 = 30;
  int IMG_BGF2 = 31;
  int IMG_BGG0 = 32;
  int IMG_BGG1 = 33;
  int IMG_BGG2 = 34;
  int IMG_BGH0 = 35;
  int IMG_BGH1 = 36;
  int IMG_BGH2 = 37;
  int IMG_BGI0 = 38;
  int IMG_BGI1 = 39;
  int IMG_BGI2 = 40;
  /**
   * These are declared after BGI but numbered 14 to 16, ahead of BGB at 17. The order follows the
   * packs: bg10 comes right after bg1 in packNameStr.
   */
  int IMG_BGJ0 = 14;
  int IMG_BGJ1 = 15;
  int IMG_BGJ2 = 16;
  /**
   * Indices 41 and 42 fill the bgsky row.
   */
  int IMG_BGSKY0 = 41;
  int IMG_BGSKY1 = 42;
  /**
   * The button family takes indices 43 to 100, 58 images in text order. The numerals it skips (no
   * IMG_BUTTON18, 20 or 44 is declared) leave no gaps in the index values.
   */
  int IMG_BUTTON0 = 43;
  int IMG_BUTTON1 = 44;
  int IMG_BUTTON10 = 45;
  int IMG_BUTTON11 = 46;
  int IMG_BUTTON12 = 47;
  int IMG_BUTTON13 = 48;
  int IMG_BUTTON14 = 49;
  int IMG_BUTTON15 = 50;
  int IMG_BUTTON16 = 51;
  int IMG_BUTTON17 = 52;
  int IMG_BUTTON19 = 53;
  int IMG_BUTTON2 = 54;
  int IMG_BUTTON21 = 55;
  int IMG_BUTTON22 = 56;
  int IMG_BUTTON23 = 57;
  int IMG_BUTTON24 = 58;
  int IMG_BUTTON25 = 59;
  int IMG_BUTTON26 = 60;
  int IMG_BUTTON27 = 61;
  int IMG_BUTTON28 = 62;
  int IMG_BUTTON29 = 63;
  int IMG_BUTTON3 = 64;
  int IMG_BUTTON30 = 65;
  int IMG_BUTTON31 = 66;
  int IMG_BUTTON32 = 67;
  int IMG_BUTTON33 = 68;
  int IMG_BUTTON34 = 69;
  int IMG_BUTTON35 = 70;
  int IMG_BUTTON36 = 71;
  int IMG_BUTTON37 = 72;
  int IMG_BUTTON38 = 73;
  int IMG_BUTTON39 = 74;
  int IMG_BUTTON4 = 75;
  int IMG_BUTTON40 = 76;
  int IMG_BUTTON41 = 77;
  int IMG_BUTTON42 = 78;
  int IMG_BUTTON43 = 79;
  int IMG_BUTTON45 = 80;
  int IMG_BUTTON46 = 81;
  int IMG_BUTTON47 = 82;
  int IMG_BUTTON48 = 83;
  int IMG_BUTTON49 = 84;
  int IMG_BUTTON5 = 85;
  int IMG_BUTTON50 = 86;
  int IMG_BUTTON51 = 87;
  int IMG_BUTTON52 = 88;
  int IMG_BUTTON53 = 89;
  int IMG_BUTTON54 = 90;
  int IMG_BUTTON55 = 91;
  int IMG_BUTTON56 = 92;
  int IMG_BUTTON57 = 93;
  int IMG_BUTTON58 = 94;
  int IMG_BUTTON59 = 95;
  int IMG_BUTTON6 = 96;
  int IMG_BUTTON60 = 97;
  int IMG_BUTTON7 = 98;
  int IMG_BUTTON8 = 99;
  int IMG_BUTTON9 = 100;
  /**
   * Character images take indices 101 to 263. Numbered characters up to 22 come in four variants
   * with suffixes a, aa, b and ba. The three-digit and two-digit plain numbers are sorted among
   * them as text: "character10a" follows "character109".
   */
  int IMG_CHARACTER103 = 101;
  int IMG_CHARACTER104 = 102;
  int IMG_CHARACTER105 = 103;
  int IMG_CHARACTER107 = 104;
  int IMG_CHARACTER108 = 105;
  int IMG_CHARACTER109 = 106;
  int IMG_CHARACTER10A = 107;
  int IMG_CHARACTER10AA = 108;
  int IMG_CHARACTER10B = 109;
  int IMG_CHARACTER10BA = 110;
  int IMG_CHARACTER110 = 111;
  int IMG_CHARACTER111 = 112;
  int IMG_CHARACTER112 = 113;
  int IMG_CHARACTER113 = 114;
  int IMG_CHARACTER114 = 115;
  int IMG_CHARACTER115 = 116;
  int IMG_CHARACTER116 = 117;
  int IMG_CHARACTER118 = 118;
  int IMG_CHARACTER119 = 119;
  int IMG_CHARACTER11A = 120;
  int IMG_CHARACTER11AA = 121;
  int IMG_CHARACTER11B = 122;
  int IMG_CHARACTER11BA = 123;
  int IMG_CHARACTER120 = 124;
  int IMG_CHARACTER121 = 125;
  int IMG_CHARACTER122 = 126;
  int IMG_CHARACTER123 = 127;
  int IMG_CHARACTER124 = 128;
  int IMG_CHARACTER125 = 129;
  int IMG_CHARACTER126 = 130;
  int IMG_CHARACTER127 = 131;
  int IMG_CHARACTER128 = 132;
  int IMG_CHARACTER129 = 133;
  int IMG_CHARACTER12A = 134;
  int IMG_CHARACTER12AA = 135;
  int IMG_CHARACTER12B = 136;
  int IMG_CHARACTER12BA = 137;
  int IMG_CHARACTER130 = 138;
  int IMG_CHARACTER131 = 139;
  int IMG_CHARACTER132 = 140;
  int IMG_CHARACTER133 = 141;
  int IMG_CHARACTER134 = 142;
  int IMG_CHARACTER135 = 143;
  int IMG_CHARACTER136 = 144;
  int IMG_CHARACTER137 = 145;
  int IMG_CHARACTER138 = 146;
  int IMG_CHARACTER139 = 147;
  int IMG_CHARACTER13A = 148;
  int IMG_CHARACTER13AA = 149;
  int IMG_CHARACTER13B = 150;
  int IMG_CHARACTER13BA = 151;
  int IMG_CHARACTER140 = 152;
  int IMG_CHARACTER141 = 153;
  int IMG_CHARACTER142 = 154;
  int IMG_CHARACTER143 = 155;
  int IMG_CHARACTER144 = 156;
  int IMG_CHARACTER145 = 157;
  int IMG_CHARACTER146 = 158;
  int IMG_CHARACTER147 = 159;
  int IMG_CHARACTER148 = 160;
  int IMG_CHARACTER149 = 161;
  int IMG_CHARACTER14A = 162;
  int IMG_CHARACTER14AA = 163;
  int IMG_CHARACTER14B = 164;
  int IMG_CHARACTER14BA = 165;
  int IMG_CHARACTER15A = 166;
  int IMG_CHARACTER15AA = 167;
  int IMG_CHARACTER15B = 168;
  int IMG_CHARACTER15BA = 169;
  int IMG_CHARACTER16A = 170;
  int IMG_CHARACTER16AA = 171;
  int IMG_CHARACTER16B = 172;
  int IMG_CHARACTER16BA = 173;
  int IMG_CHARACTER17A = 174;
  int IMG_CHARACTER17AA = 175;
  int IMG_CHARACTER17B = 176;
  int IMG_CHARACTER17BA = 177;
  int IMG_CHARACTER18A = 178;
  int IMG_CHARACTER18AA = 179;
  int IMG_CHARACTER18B = 180;
  int IMG_CHARACTER18BA = 181;
  int IMG_CHARACTER19A = 182;
  int IMG_CHARACTER19AA = 183;
  int IMG_CHARACTER19B = 184;
  int IMG_CHARACTER19BA = 185;
  int IMG_CHARACTER1A = 186;
  int IMG_CHARACTER1AA = 187;
  int IMG_CHARACTER1B = 188;
  int IMG_CHARACTER1BA = 189;
  int IMG_CHARACTER20A = 190;
  int IMG_CHARACTER20AA = 191;
  int IMG_CHARACTER20B = 192;
  int IMG_CHARACTER20BA = 193;
  int IMG_CHARACTER21A = 194;
  int IMG_CHARACTER21AA = 195;
  int IMG_CHARACTER21B = 196;
  int IMG_CHARACTER21BA = 197;
  int IMG_CHARACTER22A = 198;
  int IMG_CHARACTER22AA = 199;
  int IMG_CHARACTER22B = 200;
  int IMG_CHARACTER22BA = 201;
  int IMG_CHARACTER2A = 202;
  int IMG_CHARACTER2AA = 203;
  int IMG_CHARACTER2B = 204;
  int IMG_CHARACTER2BA = 205;
  int IMG_CHARACTER3A = 206;
  int IMG_CHARACTER3AA = 207;
  int IMG_CHARACTER3B = 208;
  int IMG_CHARACTER3BA = 209;
  int IMG_CHARACTER4A = 210;
  int IMG_CHARACTER4AA = 211;
  int IMG_CHARACTER4B = 212;
  int IMG_CHARACTER4BA = 213;
  int IMG_CHARACTER50 = 214;
  int IMG_CHARACTER51 = 215;
  int IMG_CHARACTER52 = 216;
  int IMG_CHARACTER54 = 217;
  int IMG_CHARACTER55 = 218;
  int IMG_CHARACTER56 = 219;
  int IMG_CHARACTER57 = 220;
  int IMG_CHARACTER58 = 221;
  int IMG_CHARACTER59 = 222;
  int IMG_CHARACTER5A = 223;
  int IMG_CHARACTER5AA = 224;
  int IMG_CHARACTER5B = 225;
  int IMG_CHARACTER5BA = 226;
  int IMG_CHARACTER60 = 227;
  int IMG_CHARACTER65 = 228;
  int IMG_CHARACTER67 = 229;
  int IMG_CHARACTER6A = 230;
  int IMG_CHARACTER6AA = 231;
  int IMG_CHARACTER6B = 232;
  int IMG_CHARACTER6BA = 233;
  int IMG_CHARACTER70 = 234;
  int IMG_CHARACTER73 = 235;
  int IMG_CHARACTER74 = 236;
  int IMG_CHARACTER76 = 237;
  int IMG_CHARACTER77 = 238;
  int IMG_CHARACTER78 = 239;
  int IMG_CHARACTER79 = 240;
  int IMG_CHARACTER7A = 241;
  int IMG_CHARACTER7AA = 242;
  int IMG_CHARACTER7B = 243;
  int IMG_CHARACTER7BA = 244;
  int IMG_CHARACTER80 = 245;
  int IMG_CHARACTER81 = 246;
  int IMG_CHARACTER82 = 247;
  int IMG_CHARACTER83 = 248;
  int IMG_CHARACTER85 = 249;
  int IMG_CHARACTER8A = 250;
  int IMG_CHARACTER8AA = 251;
  int IMG_CHARACTER8B = 252;
  int IMG_CHARACTER8BA = 253;
  int IMG_CHARACTER90 = 254;
  int IMG_CHARACTER91 = 255;
  int IMG_CHARACTER92 = 256;
  int IMG_CHARACTER93 = 257;
  int IMG_CHARACTER94 = 258;
  int IMG_CHARACTER95 = 259;
  int IMG_CHARACTER9A = 260;
  int IMG_CHARACTER9AA = 261;
  int IMG_CHARACTER9B = 262;
  int IMG_CHARACTER9BA = 263;
  /**
   * Cover images occupy 264 to 281. Everything here is .png except index 278 (cover13), whose file
   * is "cover13.jpg". The extension lives in imageNameStr, not in the constant name.
   */
  int IMG_COVER00 = 264;
  int IMG_COVER01 = 265;
  int IMG_COVER02 = 266;
  int IMG_COVER03 = 267;
  int IMG_COVER04 = 268;
  int IMG_COVER05 = 269;
  int IMG_COVER06 = 270;
  int IMG_COVER07 = 271;
  int IMG_COVER08 = 272;
  int IMG_COVER09 = 273;
  int IMG_COVER10 = 274;
  int IMG_COVER11 = 275;
  int IMG_COVER12 = 276;
  /**
   * cover122 sorts as text between cover12 and cover13, so it takes 277 and pushes cover13 to 278.
   */
  int IMG_COVER122 = 277;
  int IMG_COVER13 = 278;
  int IMG_COVER14 = 279;
  int IMG_COVER15 = 280;
  int IMG_COVER16 = 281;
  /**
   * Equipment images fill 282 to 322, the whole equipment row {"282","323"}. As with the other
   * families, skipped numerals (17, 38, 39) leave no gap in the values.
   */
  int IMG_EQUIPMENT0 = 282;
  int IMG_EQUIPMENT1 = 283;
  int IMG_EQUIPMENT10 = 284;
  int IMG_EQUIPMENT11 = 285;
  int IMG_EQUIPMENT12 = 286;
  int IMG_EQUIPMENT13 = 287;
  int IMG_EQUIPMENT14 = 288;
  int IMG_EQUIPMENT15 = 289;
  int IMG_EQUIPMENT16 = 290;
  int IMG_EQUIPMENT18 = 291;
  int IMG_EQUIPMENT19 = 292;
  int IMG_EQUIPMENT20 = 293;
  int IMG_EQUIPMENT21 = 294;
  int IMG_EQUIPMENT22 = 295;
  int IMG_EQUIPMENT23 = 296;
  int IMG_EQUIPMENT24 = 297;
  int IMG_EQUIPMENT25 = 298;
  int IMG_EQUIPMENT26 = 299;
  int IMG_EQUIPMENT27 = 300;
  int IMG_EQUIPMENT28 = 301;
  int IMG_EQUIPMENT29 = 302;
  int IMG_EQUIPMENT30 = 303;
  int IMG_EQUIPMENT31 = 304;
  int IMG_EQUIPMENT32 = 305;
  int IMG_EQUIPMENT33 = 306;
  int IMG_EQUIPMENT34 = 307;
  int IMG_EQUIPMENT35 = 308;
  int IMG_EQUIPMENT36 = 309;
  int IMG_EQUIPMENT37 = 310;
  int IMG_EQUIPMENT40 = 311;
  int IMG_EQUIPMENT41 = 312;
  int IMG_EQUIPMENT42 = 313;
  int IMG_EQUIPMENT43 = 314;
  int IMG_EQUIPMENT44 = 315;
  int IMG_EQUIPMENT45 = 316;
  int IMG_EQUIPMENT46 = 317;
  int IMG_EQUIPMENT47 = 318;
  int IMG_EQUIPMENT48 = 319;
  int IMG_EQUIPMENT49 = 320;
  int IMG_EQUIPMENT50 = 321;
  int IMG_EQUIPMENT51 = 322;
  /**
   * Fabao images fill 323 to 342. fabao7, 8 and 9 come last (340–342) because "fabao7" sorts after
   * "fabao27" as text.
   */
  int IMG_FABAO0 = 323;
  int IMG_FABAO11 = 324;
  int IMG_FABAO12 = 325;
  int IMG_FABAO13 = 326;
  int IMG_FABAO14 = 327;
  int IMG_FABAO15 = 328;
  int IMG_FABAO16 = 329;
  int IMG_FABAO18 = 330;
  int IMG_FABAO19 = 331;
  int IMG_FABAO20 = 332;
  int IMG_FABAO21 = 333;
  int IMG_FABAO22 = 334;
  int IMG_FABAO23 = 335;
  int IMG_FABAO24 = 336;
  int IMG_FABAO25 = 337;
  int IMG_FABAO26 = 338;
  int IMG_FABAO27 = 339;
  int IMG_FABAO7 = 340;
  int IMG_FABAO8 = 341;
  int IMG_FABAO9 = 342;
  /**
   * Gift images cover 343 to 372, ending one below the head row's start of 373.
   */
  int IMG_GIFT06 = 343;
  int IMG_GIFT07 = 344;
  int IMG_GIFT08 = 345;
  int IMG_GIFT09 = 346;
  int IMG_GIFT10 = 347;
  int IMG_GIFT11 = 348;
  int IMG_GIFT12 = 349;
  int IMG_GIFT13 = 350;
  int IMG_GIFT14 = 351;
  int IMG_GIFT15 = 352;
  int IMG_GIFT16 = 353;
  int IMG_GIFT17 = 354;
  int IMG_GIFT18 = 355;
  int IMG_GIFT19 = 356;
  int IMG_GIFT20 = 357;
  int IMG_GIFT21 = 358;
  int IMG_GIFT22 = 359;
  int IMG_GIFT24 = 360;
  int IMG_GIFT25 = 361;
  int IMG_GIFT26 = 362;
  int IMG_GIFT27 = 363;
  int IMG_GIFT28 = 364;
  int IMG_GIFT29 = 365;
  int IMG_GIFT30 = 366;
  int IMG_GIFT31 = 367;
  int IMG_GIFT32 = 368;
  int IMG_GIFT33 = 369;
  int IMG_GIFT34 = 370;
  int IMG_GIFT35 = 371;
  int IMG_GIFT36 = 372;
  /**
   * Declared here by name, but its value 514 puts it in the public row, right after IMG_BG.
   */
  int IMG_GONGGAO001 = 514;
  /**
   * Five head images at 373 to 377; the head row {"373","378"} holds exactly these.
   */
  int IMG_HEAD0 = 373;
  int IMG_HEAD1 = 374;
  int IMG_HEAD2 = 375;
  int IMG_HEAD3 = 376;
  int IMG_HEAD4 = 377;
  /**
   * Sixteen images at 378 to 393, with 10 to 15 placed before 2 to 9 by text order.
   */
  int IMG_HELPANDABOUT0 = 378;
  int IMG_HELPANDABOUT1 = 379;
  int IMG_HELPANDABOUT10 = 380;
  int IMG_HELPANDABOUT11 = 381;
  int IMG_HELPANDABOUT12 = 382;
  int IMG_HELPANDABOUT13 = 383;
  int IMG_HELPANDABOUT14 = 384;
  int IMG_HELPANDABOUT15 = 385;
  int IMG_HELPANDABOUT2 = 386;
  int IMG_HELPANDABOUT3 = 387;
  int IMG_HELPANDABOUT4 = 388;
  int IMG_HELPANDABOUT5 = 389;
  int IMG_HELPANDABOUT6 = 390;
  int IMG_HELPANDABOUT7 = 391;
  int IMG_HELPANDABOUT8 = 392;
  int IMG_HELPANDABOUT9 = 393;
  /**
   * These five constants, valued 658 to 662, map to JPEG files (inferno00.jpg to inferno04.jpg) at
   * the tail of imageNameStr. No packNameStr row reaches them, so a range lookup over the rows
   * finds no pack for them.
   */
  int IMG_INFERNO00 = 658;
  int IMG_INFERNO01 = 659;
  int IMG_INFERNO02 = 660;
  int IMG_INFERNO03 = 661;
  int IMG_INFERNO04 = 662;
  /**
   * IMG_INFERNO05 = 394 is the first index of the infernoMap row. Together with 06, 07 and 11 to
   * 15, it fills that row's eight slots up to 401.
   */
  int IMG_INFERNO05 = 394;
  int IMG_INFERNO06 = 395;
  int IMG_INFERNO07 = 396;
  int IMG_INFERNO11 = 397;
  int IMG_INFERNO12 = 398;
  int IMG_INFERNO13 = 399;
  int IMG_INFERNO14 = 400;
  int IMG_INFERNO15 = 401;
  /**
   * The cj images start the jchd row at 402, although their prefix differs from the pack name.
   */
  int IMG_CJ0 = 402;
  int IMG_CJ1 = 403;
  int IMG_CJ10 = 404;
  int IMG_CJ11 = 405;
  int IMG_CJ2 = 406;
  int IMG_CJ3 = 407;
  int IMG_CJ4 = 408;
  int IMG_CJ5 = 409;
  int IMG_CJ6 = 410;
  int IMG_CJ7 = 411;
  int IMG_CJ8 = 412;
  int IMG_CJ9 = 413;
  /**
   * Six jchd images at 414 to 419, in the middle of the jchd row.
   */
  int IMG_JCHD0 = 414;
  int IMG_JCHD1 = 415;
  int IMG_JCHD2 = 416;
  int IMG_JCHD3 = 417;
  int IMG_JCHD7 = 418;
  int IMG_JCHD8 = 419;
  /**
   * The jizi images (420–424) are also part of the jchd pack.
   */
  int IMG_JIZI02 = 420;
  int IMG_JIZI08 = 421;
  int IMG_JIZI09 = 422;
  int IMG_JIZI10 = 423;
  int IMG_JIZI11 = 424;
  /**
   * The yuandan images run from 425 to 440. 440 is the last index before the jchd row's end value
   * of 441.
   */
  int IMG_YUANDAN00 = 425;
  int IMG_YUANDAN01 = 426;
  int IMG_YUANDAN02 = 427;
  int IMG_YUANDAN03 = 428;
  int IMG_YUANDAN04 = 429;
  int IMG_YUANDAN05 = 430;
  int IMG_YUANDAN06 = 431;
  int IMG_YUANDAN07 = 432;
  int IMG_YUANDAN08 = 433;
  int IMG_YUANDAN09 = 434;
  int IMG_YUANDAN10 = 435;
  int IMG_YUANDAN11 = 436;
  int IMG_YUANDAN12 = 437;
  int IMG_YUANDAN13 = 438;
  int IMG_YUANDAN14 = 439;
  int IMG_YUANDAN15 = 440;
  /**
   * The jiaoxue images fill 441 to 445; the row has no image suffixed 001.
   */
  int IMG_JIAOXUE002 = 441;
  int IMG_JIAOXUE003 = 442;
  int IMG_JIAOXUE004 = 443;
  int IMG_JIAOXUE005 = 444;
  int IMG_JIAOXUE006 = 445;
  /**
   * Two images, 446 and 447, which is exactly the licai row.
   */
  int IMG_LICAI2 = 446;
  int IMG_LICAI3 = 447;
  /**
   * These map to "lucKDraw0.png" to "lucKDraw2.png", with that mixed case kept exactly as in the
   * pack row name "lucKDraw".
   */
  int IMG_LUCKDRAW0 = 448;
  int IMG_LUCKDRAW1 = 449;
  int IMG_LUCKDRAW2 = 450;
  /**
   * Only these nine normal images (451–459) belong to the normalMap row. The other normal images
   * are numbered from 663.
   */
  int IMG_NORMAL00 = 451;
  int IMG_NORMAL02 = 452;
  int IMG_NORMAL03 = 453;
  int IMG_NORMAL04 = 454;
  int IMG_NORMAL05 = 455;
  int IMG_NORMAL06 = 456;
  int IMG_NORMAL09 = 457;
  int IMG_NORMAL10 = 458;
  int IMG_NORMAL11 = 459;
  /**
   * Six notice images at 460 to 465.
   */
  int IMG_NOTICE1 = 460;
  int IMG_NOTICE2 = 461;
  int IMG_NOTICE3 = 462;
  int IMG_NOTICE4 = 463;
  int IMG_NOTICE5 = 464;
  int IMG_NOTICE6 = 465;
  /**
   * Fourteen number images at 466 to 479. The family has no entries for 6 or 7.
   */
  int IMG_NUMBER0 = 466;
  int IMG_NUMBER1 = 467;
  int IMG_NUMBER10 = 468;
  int IMG_NUMBER11 = 469;
  int IMG_NUMBER12 = 470;
  int IMG_NUMBER13 = 471;
  int IMG_NUMBER14 = 472;
  int IMG_NUMBER15 = 473;
  int IMG_NUMBER2 = 474;
  int IMG_NUMBER3 = 475;
  int IMG_NUMBER4 = 476;
  int IMG_NUMBER5 = 477;
  int IMG_NUMBER8 = 478;
  int IMG_NUMBER9 = 479;
  /**
   * Pet images take 480 to 512. 512 is one below the public row start of 513, which holds bg.jpg,
   * not a pet image.
   */
  int IMG_PET0 = 480;
  int IMG_PET1 = 481;
  int IMG_PET10 = 482;
  int IMG_PET11 = 483;
  int IMG_PET12 = 484;
  int IMG_PET13 = 485;
  int IMG_PET14 = 486;
  int IMG_PET15 = 487;
  int IMG_PET16 = 488;
  int IMG_PET17 = 489;
  int IMG_PET18 = 490;
  int IMG_PET19 = 491;
  int IMG_PET20 = 492;
  int IMG_PET21 = 493;
  int IMG_PET22 = 494;
  int IMG_PET23 = 495;
  int IMG_PET24 = 496;
  int IMG_PET25 = 497;
  int IMG_PET26 = 498;
  int IMG_PET27 = 499;
  int IMG_PET28 = 500;
  int IMG_PET29 = 501;
  int IMG_PET30 = 502;
  int IMG_PET31 = 503;
  int IMG_PET32 = 504;
  int IMG_PET33 = 505;
  int IMG_PET34 = 506;
  int IMG_PET4 = 507;
  int IMG_PET5 = 508;
  int IMG_PET6 = 509;
  int IMG_PET7 = 510;
  int IMG_PET8 = 511;
  int IMG_PET9 = 512;
  /**
   * The public* images sit at 515 to 527, after the two entries (bg.jpg and gonggao001) that open
   * the public row at 513.
   */
  int IMG_PUBLIC0 = 515;
  int IMG_PUBLIC001 = 516;
  int IMG_PUBLIC003 = 517;
  int IMG_PUBLIC004 = 518;
  int IMG_PUBLIC005 = 519;
  int IMG_PUBLIC006 = 520;
  int IMG_PUBLIC007 = 521;
  int IMG_PUBLIC008 = 522;
  int IMG_PUBLIC009 = 523;
  int IMG_PUBLIC010 = 524;
  int IMG_PUBLIC011 = 525;
  int IMG_PUBLIC1 = 526;
  int IMG_PUBLIC2 = 527;
  /**
   * Despite the shop prefix, values 528 to 536 fall in the public row (513–537). For example,
   * IMG_SHOP13 = 528 resolves to PACK_PUBLIC = 29, not PACK_SHOP.
   */
  int IMG_SHOP13 = 528;
  int IMG_SHOP14 = 529;
  int IMG_SHOP15 = 530;
  int IMG_SHOP16 = 531;
  int IMG_SHOP17 = 532;
  int IMG_SHOP18 = 533;
  int IMG_SHOP19 = 534;
  int IMG_SHOP23 = 535;
  int IMG_SHOP3 = 536;
  /**
   * Eight ranking images at 537 to 544; they fill the rankingList row.
   */
  int IMG_RANKINGLIST1 = 537;
  int IMG_RANKINGLIST2 = 538;
  int IMG_RANKINGLIST3 = 539;
  int IMG_RANKINGLIST4 = 540;
  int IMG_RANKINGLIST5 = 541;
  int IMG_RANKINGLIST6 = 542;
  int IMG_RANKINGLIST7 = 543;
  int IMG_RANKINGLIST8 = 544;
  /**
   * Five images at 545 to 549, the whole resurrection row.
   */
  int IMG_RESURRECTION0 = 545;
  int IMG_RESURRECTION1 = 546;
  int IMG_RESURRECTION2 = 547;
  int IMG_RESURRECTION3 = 548;
  int IMG_RESURRECTION4 = 549;
  /**
   * Settlement images fill 550 to 579, thirty entries. settlement3 to 9 come after settlement34 by
   * text order.
   */
  int IMG_SETTLEMENT10 = 550;
  int IMG_SETTLEMENT11 = 551;
  int IMG_SETTLEMENT12 = 552;
  int IMG_SETTLEMENT13 = 553;
  int IMG_SETTLEMENT14 = 554;
  int IMG_SETTLEMENT17 = 555;
  int IMG_SETTLEMENT18 = 556;
  int IMG_SETTLEMENT19 = 557;
  int IMG_SETTLEMENT20 = 558;
  int IMG_SETTLEMENT21 = 559;
  int IMG_SETTLEMENT22 = 560;
  int IMG_SETTLEMENT23 = 561;
  int IMG_SETTLEMENT24 = 562;
  int IMG_SETTLEMENT25 = 563;
  int IMG_SETTLEMENT26 = 564;
  int IMG_SETTLEMENT27 = 565;
  int IMG_SETTLEMENT28 = 566;
  int IMG_SETTLEMENT29 = 567;
  int IMG_SETTLEMENT3 = 568;
  int IMG_SETTLEMENT30 = 569;
  int IMG_SETTLEMENT31 = 570;
  int IMG_SETTLEMENT32 = 571;
  int IMG_SETTLEMENT33 = 572;
  int IMG_SETTLEMENT34 = 573;
  int IMG_SETTLEMENT4 = 574;
  int IMG_SETTLEMENT5 = 575;
  int IMG_SETTLEMENT6 = 576;
  int IMG_SETTLEMENT7 = 577;
  int IMG_SETTLEMENT8 = 578;
  int IMG_SETTLEMENT9 = 579;
  /**
   * These shop images start at 580, which is where the shop row begins. For example, IMG_SHOP0 =
   * 580 resolves to PACK_SHOP = 33.
   */
  int IMG_SHOP0 = 580;
  int IMG_SHOP1 = 581;
  int IMG_SHOP11 = 582;
  int IMG_SHOP2 = 583;
  int IMG_SHOP20 = 584;
  int IMG_SHOP21 = 585;
  int IMG_SHOP22 = 586;
  int IMG_SHOP4 = 587;
  int IMG_SHOP5 = 588;
  int IMG_SHOP7 = 589;
  int IMG_SHOP8 = 590;
  int IMG_SHOP9 = 591;
  /**
   * Two images at 592 and 593, the whole signIn row.
   */
  int IMG_SIGNIN1 = 592;
  int IMG_SIGNIN2 = 593;
  /**
   * Six treasureHunt images at 594 to 599.
   */
  int IMG_TREASUREHUNT2 = 594;
  int IMG_TREASUREHUNT3 = 595;
  int IMG_TREASUREHUNT4 = 596;
  int IMG_TREASUREHUNT5 = 597;
  int IMG_TREASUREHUNT7 = 598;
  int IMG_TREASUREHUNT8 = 599;
  /**
   * TreasureIcon images take 600 to 630. The row continues to 631 only as its exclusive end, since
   * 631 is bg2.jpg in the zhanshi row.
   */
  int IMG_TREASUREICON0 = 600;
  int IMG_TREASUREICON1 = 601;
  int IMG_TREASUREICON10 = 602;
  int IMG_TREASUREICON11 = 603;
  int IMG_TREASUREICON12 = 604;
  int IMG_TREASUREICON13 = 605;
  int IMG_TREASUREICON14 = 606;
  int IMG_TREASUREICON15 = 607;
  int IMG_TREASUREICON16 = 608;
  int IMG_TREASUREICON17 = 609;
  int IMG_TREASUREICON18 = 610;
  int IMG_TREASUREICON19 = 611;
  int IMG_TREASUREICON2 = 612;
  int IMG_TREASUREICON20 = 613;
  int IMG_TREASUREICON21 = 614;
  int IMG_TREASUREICON22 = 615;
  int IMG_TREASUREICON23 = 616;
  int IMG_TREASUREICON24 = 617;
  int IMG_TREASUREICON25 = 618;
  int IMG_TREASUREICON26 = 619;
  int IMG_TREASUREICON27 = 620;
  int IMG_TREASUREICON28 = 621;
  int IMG_TREASUREICON29 = 622;
  int IMG_TREASUREICON3 = 623;
  int IMG_TREASUREICON30 = 624;
  int IMG_TREASUREICON4 = 625;
  int IMG_TREASUREICON5 = 626;
  int IMG_TREASUREICON6 = 627;
  int IMG_TREASUREICON7 = 628;
  int IMG_TREASUREICON8 = 629;
  int IMG_TREASUREICON9 = 630;
  /**
   * The zhanshi images sit at 632 to 640, after IMG_BG2 at 631.
   */
  int IMG_ZHANSHI001 = 632;
  int IMG_ZHANSHI005 = 633;
  int IMG_ZHANSHI006 = 634;
  int IMG_ZHANSHI007 = 635;
  int IMG_ZHANSHI008 = 636;
  int IMG_ZHANSHI009 = 637;
  int IMG_ZHANSHI014 = 638;
  int IMG_ZHANSHI021 = 639;
  int IMG_ZHANSHI022 = 640;
  /**
   * The last pack-covered block: 641 to 657, matching the zhuabaoxiang row's end value of 658.
   */
  int IMG_ZHUABAOXIANG001 = 641;
  int IMG_ZHUABAOXIANG002 = 642;
  int IMG_ZHUABAOXIANG004 = 643;
  int IMG_ZHUABAOXIANG005 = 644;
  int IMG_ZHUABAOXIANG006 = 645;
  int IMG_ZHUABAOXIANG007 = 646;
  int IMG_ZHUABAOXIANG008 = 647;
  int IMG_ZHUABAOXIANG009 = 648;
  int IMG_ZHUABAOXIANG011 = 649;
  int IMG_ZHUABAOXIANG012 = 650;
  int IMG_ZHUABAOXIANG013 = 651;
  int IMG_ZHUABAOXIANG014 = 652;
  int IMG_ZHUABAOXIANG015 = 653;
  int IMG_ZHUABAOXIANG016 = 654;
  int IMG_ZHUABAOXIANG017 = 655;
  int IMG_ZHUABAOXIANG018 = 656;
  int IMG_ZHUABAOXIANG019 = 657;
  /**
   * These four normal images (663–666) are outside the normalMap row, and outside every row. Their
   * files are normal07.jpg, normal08.jpg, normal13.png and normal14.png.
   */
  int IMG_NORMAL07 = 663;
  int IMG_NORMAL08 = 664;
  int IMG_NORMAL13 = 665;
  int IMG_NORMAL14 = 666;
  /**
   * The highest image index, 667, maps to "zhonggao.jpg", the final imageNameStr entry.
   */
  int IMG_ZHONGGAO = 667;
  /**
   * One more than the highest IMG_* value, and equal to the number of entries in imageNameStr
   * (indices 0 to 667). It suits sizing per-image arrays or bounding a loop over all images.
   */
  int IMG_LEN = 668;


  /**
   * Each prefix ends in '/', so concatenating it with an entry from the matching *_NAME array
   * gives a relative asset path. For example, SOUND_PATH + SOUND_NAME[SOUND_GAMEBG] gives
   * "sound/gamebg.mp3".
   */
  String TEXTUREATLAS_PATH = "textureAtlas/";
  String FONT_PATH = "font/";
  String ANIMATION_PATH = "animation/";
  String GAMEPARTICLE_PATH = "gameParticle/";
  String SOUND_PATH = "sound/";
  /**
   * The prefix keeps its exact mixed case, which matters wherever file lookup is case-sensitive.
   */
  String UIPARTICLE_PATH = "UIparticle/";
  String SPINE_PATH = "spine/";

  /**
   * The only animation index; it selects the single entry of ANIMATION_NAME.
   */
  int ANIMATION_MAPOBJECTS = 0;


  /**
   * One entry, so ANIMATION_MAPOBJECTS = 0 is the only valid index.
   */
  String[] ANIMATION_NAME = {
      "mapObjects.json"
  };

  /**
   * FONT_FONT = 0 selects "font.fnt" and FONT_FONT1 = 1 selects "font.png", so the two indices
   * name two files of different types.
   */
  int FONT_FONT = 0;
  int FONT_FONT1 = 1;


  /**
   * The entries carry their extensions, so FONT_PATH + FONT_NAME[FONT_FONT] gives "font/font.fnt".
   */
  String[] FONT_NAME = {
      "font.fnt",
      "font.png"
  };

  /**
   * Game particle indices run from 0 to 70 with no gaps, so each one is a direct position in
   * GAMEPARTICLE_NAME.
   */
  int GAMEPARTICLE_ANNIU_BAODAI = 0;
  int GAMEPARTICLE_ANNIU_CHAOJIJUREN = 1;
  int GAMEPARTICLE_ANNIU_DUNPAI = 2;
  int GAMEPARTICLE_ANNIU_MOLICHONGCI = 3;
  int GAMEPARTICLE_ANNIU_RUYI = 4;
  int GAMEPARTICLE_BEIDONGJINENG = 5;
  int GAMEPARTICLE_BGPOINT = 6;
  int GAMEPARTICLE_BIG2S = 7;
  int GAMEPARTICLE_BIG2S_RED = 8;
  int GAMEPARTICLE_BIG2X15 = 9;
  int GAMEPARTICLE_BIG2X15_RED = 10;
  int GAMEPARTICLE_BIG2X2 = 11;
  int GAMEPARTICLE_BIG2X2_RED = 12;
  int GAMEPARTICLE_BOSSBEIJIZHONG = 13;
  int GAMEPARTICLE_BOSSDEATH = 14;
  int GAMEPARTICLE_BOSSFANGJINENG = 15;
  int GAMEPARTICLE_BOSSGUANKA_CHIDAOJU_DAWA = 16;
  int GAMEPARTICLE_BOSSGUANKA_CHIDAOJU_SHEJING = 17;
  int GAMEPARTICLE_BOSSGUANKA_CHIDAOJU_XIAOHUDIE = 18;
  int GAMEPARTICLE_BOSSGUANKA_CHIDAOJU_XIAOJINGANG = 19;
  int GAMEPARTICLE_BOSSGUANKA_CHIDAOJU_XIEZI = 20;
  int GAMEPARTICLE_BOSSJISHA2 = 21;
  int GAMEPARTICLE_BOSSSKILL033 = 22;
  int GAMEPARTICLE_COINDISAPPEAR = 23;
  int GAMEPARTICLE_COUNTDOWN = 24;
  int GAMEPARTICLE_DANDELION = 25;
  int GAMEPARTICLE_DAOJU1 = 26;
  int GAMEPARTICLE_DIANSHICJ = 27;
  int GAMEPARTICLE_FLY = 28;
  int GAMEPARTICLE_FLYS = 29;
  int GAMEPARTICLE_FLYX15 = 30;
  int GAMEPARTICLE_FLYX2 = 31;
  int GAMEPARTICLE_GET1K = 32;
  int GAMEPARTICLE_GUANKASHENGLI1 = 33;
  int GAMEPARTICLE_GUANKASHENGLI2 = 34;
  int GAMEPARTICLE_JINGJI_BEIJI = 35;
  int GAMEPARTICLE_JINGJI_GONGJI = 36;
  int GAMEPARTICLE_JUMP2 = 37;
  int GAMEPARTICLE_LUZHANG_HUOQUAN = 38;
  int GAMEPARTICLE_MAGNET = 39;
  int GAMEPARTICLE_MAGNETS = 40;
  int GAMEPARTICLE_MISSILEFIRE = 41;
  int GAMEPARTICLE_MISSLIELINE = 42;
  int GAMEPARTICLE_MOVEFOG = 43;
  int GAMEPARTICLE_NEON = 44;
  int GAMEPARTICLE_PAOPAO = 45;
  int GAMEPARTICLE_SAKURA = 46;
  int GAMEPARTICLE_SHIELD = 47;
  int GAMEPARTICLE_SHIELDCLEAR = 48;
  int GAMEPARTICLE_SHIELDS = 49;
  int GAMEPARTICLE_SHIELDX15 = 50;
  int GAMEPARTICLE_SHIELDX2 = 51;
  int GAMEPARTICLE_SPACE = 52;
  int GAMEPARTICLE_SPACE1 = 53;
  int GAMEPARTICLE_SPACE_BLUE = 54;
  int GAMEPARTICLE_SPEED = 55;
  int GAMEPARTICLE_SPEEDLINE = 56;
  int GAMEPARTICLE_TREAD = 57;
  int GAMEPARTICLE_TREADBIG = 58;
  int GAMEPARTICLE_UI_JIEMIANXIUGAI_BAOXIANG = 59;
  int GAMEPARTICLE_UI_JIEMIANXIUGAI_JIANTOU = 60;
  int GAMEPARTICLE_UI_MISSIONTEXT = 61;
  int GAMEPARTICLE_UI_MUBIAOFENSHU = 62;
  int GAMEPARTICLE_UI_ZHUAHUOBAOXIANG = 63;
  int GAMEPARTICLE_ULTRAMANCHIDAOJV = 64;
  int GAMEPARTICLE_VEHICLE2AIR = 65;
  int GAMEPARTICLE_VEHICLEAIR1 = 66;
  int GAMEPARTICLE_VEHICLEAIR3 = 67;
  int GAMEPARTICLE_YANCONG_SMOKE = 68;
  int GAMEPARTICLE_YANCONG_SMOKE2 = 69;
  int GAMEPARTICLE_YXZ_3XING = 70;


  /**
   * 71 entries, each ending in ".px" and kept in its exact case, as with
   * "Bossguanka_Chidaoju_dawa.px". For example, GAMEPARTICLE_FLY = 28 picks "fly.px", and
   * GAMEPARTICLE_PATH turns that into "gameParticle/fly.px". Inserting an entry shifts every later
   * index, so the constants above must be renumbered with it.
   */
  String[] GAMEPARTICLE_NAME = {
      "anniu_baodai.px",
      "anniu_chaojijuren.px",
      "anniu_dunpai.px",
      "anniu_molichongci.px",
      "anniu_ruyi.px",
      "beidongjineng.px",
      "bgpoint.px",
      "big2S.px",
      "big2S_Red.px",
      "big2x15.px",
      "big2x15_RED.px",
      "big2x2.px",
      "big2x2_RED.px",
      "bossbeijizhong.px",
      "bossdeath.px",
      "bossfangjineng.px",
      "Bossguanka_Chidaoju_dawa.px",
      "Bossguanka_Chidaoju_shejing.px",
      "Bossguanka_Chidaoju_xiaohudie.px",
      "Bossguanka_Chidaoju_xiaojingang.px",
      "Bossguanka_Chidaoju_xiezi.px",
      "bossjisha2.px",
      "bossskill033.px",
      "coinDisappear.px",
      "countdown.px",
      "dandelion.px",
      "daoju1.px",
      "dianshiCJ.px",
      "fly.px",
      "flyS.px",
      "flyx15.px",
      "flyx2.px",
      "get1k.px",
      "guankashengli1.px",
      "guankashengli2.px",
      "jingji_beiji.px",
      "jingji_gongji.px",
      "jump2.px",
      "Luzhang_huoquan.px",
      "magnet.px",
      "magnetS.px",
      "missileFire.px",
      "misslieLine.px",
      "moveFog.px",
      "neon.px",
      "paopao.px",
      "sakura.px",
      "shield.px",
      "shieldClear.px",
      "shieldS.px",
      "shieldx15.px",
      "shieldx2.px",
      "space.px",
      "space1.px",
      "space_BLUE.px",
      "speed.px",
      "speedLine.px",
      "tread.px",
      "treadBig.px",
      "UI_JieMianXiuGai_BaoXiang.px",
      "UI_JieMianXiuGai_JianTou.px",
      "ui_missiontext.px",
      "UI_mubiaofenshu.px",
      "UI_zhuahuobaoxiang.px",
      "Ultramanchidaojv.px",
      "vehicle2air.px",
      "vehicleair1.px",
      "vehicleair3.px",
      "yancong_smoke.px",
      "yancong_smoke2.px",
      "yxz_3xing.px"
  };

  /**
   * Sound indices run from 0 to 96, each a position in SOUND_NAME. The constant names follow the
   * file names, upper-cased.
   */
  int SOUND_BAI_BOUNS_1 = 0;
  int SOUND_BAI_BOUNS_2 = 1;
  int SOUND_BAI_GAMESTART_1 = 2;
  int SOUND_BAI_GAMESTART_2 = 3;
  int SOUND_BAI_GAMESTART_3 = 4;
  int SOUND_BAI_TEACH_1 = 5;
  int SOUND_BAI_TEACH_2 = 6;
  int SOUND_BAI_TEACH_3 = 7;
  int SOUND_BG3 = 8;
  int SOUND_BG4 = 9;
  int SOUND_BOSSBG = 10;
  int SOUND_BOSSHURT = 11;
  int SOUND_BOSSITEM = 12;
  int SOUND_BOSSKILL = 13;
  int SOUND_BUNENGDAOXIA = 14;
  int SOUND_CG = 15;
  int SOUND_CHAOZAN = 16;
  int SOUND_COOL = 17;
  int SOUND_DIE_BOUNS_1 = 18;
  int SOUND_DIE_BOUNS_2 = 19;
  int SOUND_DIE_BOUNS_3 = 20;
  int SOUND_DIE_GAMESTART_1 = 21;
  int SOUND_DIE_GAMESTART_2 = 22;
  int SOUND_DIE_TEACH_2 = 23;
  int SOUND_DUOBAOCHENGGONG = 24;
  int SOUND_DUOBAOSHIBAI = 25;
  int SOUND_FAXIANHAMA = 26;
  int SOUND_GAMEBG = 27;
  int SOUND_GONGXININ = 28;
  int SOUND_GUANKAKAISHI = 29;
  int SOUND_HAOBANG = 30;
  int SOUND_HONG_BOUNS_1 = 31;
  int SOUND_HONG_BOUNS_2 = 32;
  int SOUND_HONG_BOUNS_3 = 33;
  int SOUND_HONG_GAMESTART_1 = 34;
  int SOUND_HONG_GAMESTART_2 = 35;
  int SOUND_HONG_TEACH_1 = 36;
  int SOUND_HONG_TEACH_2 = 37;
  int SOUND_I_COSUME_HEART = 38;
  int SOUND_I_MAGNET = 39;
  int SOUND_I_RUSH = 40;
  int SOUND_I_SHELL_BREAK = 41;
  int SOUND_JELLY = 42;
  int SOUND_JINJIE = 43;
  int SOUND_MISSTION = 44;
  int SOUND_NEW = 45;
  int SOUND_NICE = 46;
  int SOUND_OPENSYSTEM = 47;
  int SOUND_RENWUWANCHENG = 48;
  int SOUND_R_ALERT = 49;
  int SOUND_R_BONUS = 50;
  int SOUND_R_CH_DIE = 51;
  int SOUND_R_END_TUTORIAL = 52;
  int SOUND_R_GAME_OVER = 53;
  int SOUND_R_GET_FLYSTAR = 54;
  int SOUND_R_GET_ITEM = 55;
  int SOUND_R_GET_STAR_01 = 56;
  int SOUND_R_GET_STAR_02 = 57;
  int SOUND_R_GET_STAR_03 = 58;
  int SOUND_R_GET_STAR_04 = 59;
  int SOUND_R_GET_STAR_05 = 60;
  int SOUND_R_GET_STAR_06 = 61;
  int SOUND_R_GET_STAR_PET = 62;
  int SOUND_R_JUMP = 63;
  int SOUND_R_JUMP_BIG = 64;
  int SOUND_R_LANDING = 65;
  int SOUND_R_LANDING_BIG = 66;
  int SOUND_R_METEOR = 67;
  int SOUND_R_MONSTER_BREAK = 68;
  int SOUND_R_SCREEN_CLEAR = 69;
  int SOUND_R_SECOND_JUMP_BOY = 70;
  int SOUND_R_SECOND_JUMP_GIRL = 71;
  int SOUND_R_SPEEDUP = 72;
  int SOUND_R_SPRING = 73;
  int SOUND_SHE_BOUNS_1 = 74;
  int SOUND_SHE_BOUNS_2 = 75;
  int SOUND_SHE_BOUNS_3 = 76;
  int SOUND_SHE_GAMESTART_1 = 77;
  int SOUND_SHE_GAMESTART_2 = 78;
  int SOUND_SHE_TEACHT_1 = 79;
  int SOUND_SHE_TEACHT_3 = 80;
  int SOUND_SHUAIDAILE = 81;
  int SOUND_STAR1 = 82;
  int SOUND_STAR2 = 83;
  int SOUND_STAR3 = 84;
  int SOUND_U_BUTTOM = 85;
  int SOUND_U_CANCEL = 86;
  int SOUND_U_GETPET = 87;
  int SOUND_U_LEVEL_UP = 88;
  int SOUND_WIN = 89;
  int SOUND_XIE_BOUNS_1 = 90;
  int SOUND_XIE_BOUNS_2 = 91;
  int SOUND_XIE_BOUNS_3 = 92;
  int SOUND_XIE_GAMESTART_1 = 93;
  int SOUND_XIE_GAMESTART_2 = 94;
  int SOUND_XIE_GAMESTART_3 = 95;
  int SOUND_ZAN = 96;


  /**
   * 97 entries that mix .ogg and .mp3, with the extension kept in each string. For example,
   * SOUND_BG3 = 8 gives "bg3.mp3" while SOUND_BG4 = 9 gives "bg4.ogg". Code that builds a path
   * must use the stored name, not infer an extension from the constant.
   */
  String[] SOUND_NAME = {
      "bai_bouns_1.ogg",
      "bai_bouns_2.ogg",
      "bai_gamestart_1.ogg",
      "bai_gamestart_2.ogg",
      "bai_gamestart_3.ogg",
      "bai_teach_1.ogg",
      "bai_teach_2.ogg",
      "bai_teach_3.ogg",
      "bg3.mp3",
      "bg4.ogg",
      "bossbg.mp3",
      "bosshurt.ogg",
      "bossitem.mp3",
      "bossKill.ogg",
      "bunengdaoxia.ogg",
      "CG.mp3",
      "chaozan.ogg",
      "cool.ogg",
      "die_bouns_1.ogg",
      "die_bouns_2.ogg",
      "die_bouns_3.ogg",
      "die_gamestart_1.ogg",
      "die_gamestart_2.ogg",
      "die_teach_2.ogg",
      "duobaochenggong.mp3",
      "duobaoshibai.mp3",
      "faxianhama.mp3",
      "gamebg.mp3",
      "gongxinin.ogg",
      "guankakaishi.ogg",
      "haobang.ogg",
      "hong_bouns_1.ogg",
      "hong_bouns_2.ogg",
      "hong_bouns_3.ogg",
      "hong_gamestart_1.ogg",
      "hong_gamestart_2.ogg",
      "hong_teach_1.ogg",
      "hong_teach_2.ogg",
      "i_cosume_heart.ogg",
      "i_magnet.ogg",
      "i_rush.ogg",
      "i_shell_break.ogg",
      "jelly.ogg",
      "jinjie.ogg",
      "misstion.ogg",
      "new.mp3",
      "nice.ogg",
      "opensystem.ogg",
      "renwuwancheng.ogg",
      "r_alert.ogg",
      "r_bonus.ogg",
      "r_ch_die.ogg",
      "r_end_tutorial.ogg",
      "r_game_over.ogg",
      "r_get_flystar.ogg",
      "r_get_item.ogg",
      "r_get_star_01.ogg",
      "r_get_star_02.ogg",
      "r_get_star_03.ogg",
      "r_get_star_04.ogg",
      "r_get_star_05.ogg",
      "r_get_star_06.ogg",
      "r_get_star_pet.ogg",
      "r_jump.ogg",
      "r_jump_big.ogg",
      "r_landing.ogg",
      "r_landing_big.ogg",
      "r_meteor.ogg",
      "r_monster_break.ogg",
      "r_screen_clear.ogg",
      "r_second_jump_boy.ogg",
      "r_second_jump_girl.ogg",
      "r_speedup.ogg",
      "r_spring.ogg",
      "she_bouns_1.ogg",
      "she_bouns_2.ogg",
      "she_bouns_3.ogg",
      "she_gamestart_1.ogg",
      "she_gamestart_2.ogg",
      "she_teacht_1.ogg",
      "she_teacht_3.ogg",
      "shuaidaile.ogg",
      "star1.mp3",
      "star2.mp3",
      "star3.mp3",
      "u_buttom.ogg",
      "u_cancel.ogg",
      "u_getpet.ogg",
      "u_level_up.ogg",
      "win.mp3",
      "xie_bouns_1.ogg",
      "xie_bouns_2.ogg",
      "xie_bouns_3.ogg",
      "xie_gamestart_1.ogg",
      "xie_gamestart_2.ogg",
      "xie_gamestart_3.ogg",
      "zan.ogg"
  };

  /**
   * Spine indices run from 0 to 52, each a position in SPINE_NAME.
   */
  int SPINE_ATTACKBOSS = 0;
  int SPINE_BAOXIANG = 1;
  int SPINE_BOSS_BIHU = 2;
  int SPINE_BOSS_JINCHIBANG = 3;
  int SPINE_BOSS_QIANJILAOREN = 4;
  int SPINE_BOSS_WUGONG = 5;
  int SPINE_CHUANSHANJIA = 6;
  int SPINE_CIWEI = 7;
  int SPINE_CZLB = 8;
  int SPINE_EXPRESSION = 9;
  int SPINE_FINGER = 10;
  int SPINE_HAMO = 11;
  int SPINE_HAND = 12;
  int SPINE_HHLB = 13;
  int SPINE_HUDIESKIN0 = 14;
  int SPINE_HUDIESKIN1 = 15;
  int SPINE_HULU = 16;
  int SPINE_JINGANGWASKIN0 = 17;
  int SPINE_JINGANGWASKIN1 = 18;
  int SPINE_JIUSELU = 19;
  int SPINE_JIUWEIHU = 20;
  int SPINE_LOOT = 21;
  int SPINE_MAOTOUYING = 22;
  int SPINE_MAPPART1 = 23;
  int SPINE_MAPPART2 = 24;
  int SPINE_MAPPART3 = 25;
  int SPINE_MAPPART4 = 26;
  int SPINE_MIFENG = 27;
  int SPINE_QILIN = 28;
  int SPINE_QIWASKIN0 = 29;
  int SPINE_QIWASKIN1 = 30;
  int SPINE_RENWU01QIWA = 31;
  int SPINE_RENWU02QIWAPF = 32;
  int SPINE_RENWU03JINGANGWA = 33;
  int SPINE_RENWU04JINGANGWAPF = 34;
  int SPINE_RENWU05HUDIE = 35;
  int SPINE_RENWU05XIEZI = 36;
  int SPINE_RENWU06HUDIEPF = 37;
  int SPINE_RENWU07SHEJING = 38;
  int SPINE_RENWU08SHEJINGPF = 39;
  int SPINE_RENWU10XIEZIPF = 40;
  int SPINE_RESULTTC = 41;
  int SPINE_SHEJINGSKIN0 = 42;
  int SPINE_SHEJINGSKIN1 = 43;
  int SPINE_TYLB = 44;
  int SPINE_XHTIPS = 45;
  int SPINE_XIEZIDAWANGSKIN0 = 46;
  int SPINE_XIEZIDAWANGSKIN1 = 47;
  int SPINE_XIONGMAO = 48;
  int SPINE_XYLB = 49;
  int SPINE_ZQHULU = 50;
  int SPINE_ZQQILIN = 51;
  int SPINE_ZQXIONGMAO = 52;


  /**
   * 53 entries that carry no file extension, unlike the sound and particle names, so SPINE_PATH +
   * SPINE_NAME[i] yields only a base path such as "spine/hulu" for SPINE_HULU = 16.
   */
  String[] SPINE_NAME = {
      "attackboss",
      "baoxiang",
      "boss_bihu",
      "boss_jinchibang",
      "boss_qianjilaoren",
      "boss_wugong",
      "chuanshanjia",
      "ciwei",
      "CZLB",
      "expression",
      "finger",
      "hamo",
      "hand",
      "HHLB",
      "hudieskin0",
      "hudieskin1",
      "hulu",
      "jingangwaskin0",
      "jingangwaskin1",
      "jiuselu",
      "jiuweihu",
      "Loot",
      "maotouying",
      "mapPART1",
      "mapPART2",
      "mapPART3",
      "mapPART4",
      "mifeng",
      "qilin",
      "qiwaskin0",
      "qiwaskin1",
      "renwu01qiwa",
      "renwu02qiwaPF",
      "renwu03jingangwa",
      "renwu04jingangwaPF",
      "renwu05hudie",
      "renwu05xiezi",
      "renwu06hudiePF",
      "renwu07shejing",
      "renwu08shejingPF",
      "renwu10xieziPF",
      "ResultTC",
      "shejingskin0",
      "shejingskin1",
      "TYLB",
      "XHTips",
      "xiezidawangskin0",
      "xiezidawangskin1",
      "xiongmao",
      "XYLB",
      "ZQhulu",
      "ZQqilin",
      "ZQxiongmao"
  };

  /**
   * Three atlas indices, 0 to 2, into TEXTUREATLAS_NAME.
   */
  int TEXTUREATLAS_GAMEPARTICLE = 0;
  int TEXTUREATLAS_MAPOBJECTS = 1;
  int TEXTUREATLAS_UIPARTICLE = 2;


  /**
   * Base names without extensions, in the same order as the three indices above. For example,
   * TEXTUREATLAS_MAPOBJECTS = 1 picks "mapObjects".
   */
  String[] TEXTUREATLAS_NAME = {
      "gameParticle",
      "mapObjects",
      "uiParticle"
  };

  /**
   * UI particle indices run from 0 to 63, each a position in UIPARTICLE_NAME.
   */
  int UIPARTICLE_BOMBSTAR = 0;
  int UIPARTICLE_CHENGJIU_JIESSUO = 1;
  int UIPARTICLE_MAPSUO1 = 2;
  int UIPARTICLE_MAPSUO2 = 3;
  int UIPARTICLE_ORANGEPOINTAPPEAR = 4;
  int UIPARTICLE_PK_FAGUANG = 5;
  int UIPARTICLE_UI_BOX_OPEN = 6;
  int UIPARTICLE_UI_BOX_OPEN1 = 7;
  int UIPARTICLE_UI_BUTTON_BEGIN = 8;
  int UIPARTICLE_UI_BUTTON_JUBAOPEN = 9;
  int UIPARTICLE_UI_BUTTON_KEFU = 10;
  int UIPARTICLE_UI_BUTTON_LIBAO = 11;
  int UIPARTICLE_UI_BUTTON_MIBAO = 12;
  int UIPARTICLE_UI_BUTTON_RENWU = 13;
  int UIPARTICLE_UI_BUTTON_SHANGDIAN = 14;
  int UIPARTICLE_UI_BUTTON_XUNBAO = 15;
  int UIPARTICLE_UI_BUYLUCK = 16;
  int UIPARTICLE_UI_BUYPROP = 17;
  int UIPARTICLE_UI_BUYPROP_CHAOZHILIBAO = 18;
  int UIPARTICLE_UI_BUYPROP_GOUMAI = 19;
  int UIPARTICLE_UI_BUYPROP_HAOHUALIBAO = 20;
  int UIPARTICLE_UI_CHONGWUDAN01 = 21;
  int UIPARTICLE_UI_CHONGWUDAN02 = 22;
  int UIPARTICLE_UI_CHONGWU_BG = 23;
  int UIPARTICLE_UI_DADITU_EFFECT005 = 24;
  int UIPARTICLE_UI_DEXING = 25;
  int UIPARTICLE_UI_FABAO_BGLIGHT = 26;
  int UIPARTICLE_UI_FUHUOANNIU = 27;
  int UIPARTICLE_UI_JIAHAO = 28;
  int UIPARTICLE_UI_JIFEIDIAN_FLASH = 29;
  int UIPARTICLE_UI_JINBIORZUANSHI = 30;
  int UIPARTICLE_UI_JINJIE_JINENG = 31;
  int UIPARTICLE_UI_JINJIE_LIGHT01 = 32;
  int UIPARTICLE_UI_JUBAOPEN_YUEKA = 33;
  int UIPARTICLE_UI_JUBAOPEN_ZHOUKA = 34;
  int UIPARTICLE_UI_JUESE_JIESUO = 35;
  int UIPARTICLE_UI_LIBAO_CHAOZHILIBAO = 36;
  int UIPARTICLE_UI_LIBAO_HAOHUALIBAO = 37;
  int UIPARTICLE_UI_LIBAO_XIANGYAOLIBAO = 38;
  int UIPARTICLE_UI_LVUP_BUTTON01 = 39;
  int UIPARTICLE_UI_LVUP_BUTTON02 = 40;
  int UIPARTICLE_UI_LVUP_JINDUTIAO = 41;
  int UIPARTICLE_UI_LVUP_LIGHT01 = 42;
  int UIPARTICLE_UI_LVUP_SJL = 43;
  int UIPARTICLE_UI_MAIN_JUQING = 44;
  int UIPARTICLE_UI_MAIN_TIAOZHAN = 45;
  int UIPARTICLE_UI_MAIN_WUXIAN = 46;
  int UIPARTICLE_UI_MAP_EFFECT = 47;
  int UIPARTICLE_UI_MAP_PAO = 48;
  int UIPARTICLE_UI_MAP_PAO1 = 49;
  int UIPARTICLE_UI_QIANDAO_DUIHUAKUANG = 50;
  int UIPARTICLE_UI_RANKUP_FLASH = 51;
  int UIPARTICLE_UI_SHANGCHENG_BUTTON01 = 52;
  int UIPARTICLE_UI_SHENGLI_BUTTON01 = 53;
  int UIPARTICLE_UI_SHENGLI_POINT01 = 54;
  int UIPARTICLE_UI_TEACH_FINGER = 55;
  int UIPARTICLE_UI_TEACH_JIESUAN = 56;
  int UIPARTICLE_UI_TONGGUANJL_BOOM = 57;
  int UIPARTICLE_UI_XUNBAO1 = 58;
  int UIPARTICLE_UI_XUNBAO10 = 59;
  int UIPARTICLE_UI_XUNBAO2 = 60;
  int UIPARTICLE_UI_XUNBAO_BUTTON10 = 61;
  int UIPARTICLE_UI_XUNBAO_FRAME = 62;
  int UIPARTICLE_UI_ZANTING_CHAOZHILIBAO = 63;


  /**
   * 64 ".px" entries, kept in their exact mixed case. For example, UIPARTICLE_UI_TEACH_FINGER = 55
   * picks "ui_teach_finger.px", which UIPARTICLE_PATH turns into "UIparticle/ui_teach_finger.px".
   */
  String[] UIPARTICLE_NAME = {
      "bombstar.px",
      "ChengJiu_JieSsuo.px",
      "mapsuo1.px",
      "mapsuo2.px",
      "Orangepointappear.px",
      "PK_FaGuang.px",
      "UI_box_open.px",
      "UI_box_open1.px",
      "UI_button_begin.px",
      "UI_button_jubaopen.px",
      "UI_button_kefu.px",
      "UI_button_libao.px",
      "UI_button_mibao.px",
      "UI_button_renwu.px",
      "UI_button_shangdian.px",
      "UI_button_xunbao.px",
      "UI_buyLuck.px",
      "UI_buyprop.px",
      "UI_buyprop_chaozhilibao.px",
      "UI_buyprop_goumai.px",
      "UI_buyprop_haohualibao.px",
      "UI_chongwudan01.px",
      "UI_chongwudan02.px",
      "UI_chongwu_bg.px",
      "ui_daditu_effect005.px",
      "UI_dexing.px",
      "UI_fabao_bglight.px",
      "UI_FuHuoAnNiu.px",
      "UI_jiahao.px",
      "UI_jifeidian_flash.px",
      "UI_jinbiORzuanshi.px",
      "UI_JinJie_JiNeng.px",
      "UI_jinjie_light01.px",
      "UI_jubaopen_yueka.px",
      "UI_jubaopen_zhouka.px",
      "UI_juese_jiesuo.px",
      "UI_libao_chaozhilibao.px",
      "UI_libao_haohualibao.px",
      "UI_libao_xiangyaolibao.px",
      "UI_lVUP_button01.px",
      "UI_lVUP_button02.px",
      "UI_LVUP_jindutiao.px",
      "UI_LVUP_light01.px",
      "UI_lVUP_SJL.px",
      "ui_main_juqing.px",
      "ui_main_tiaozhan.px",
      "ui_main_wuxian.px",
      "UI_map_effect.px",
      "UI_map_pao.px",
      "UI_map_pao1.px",
      "UI_qiandao_duihuakuang.px",
      "UI_rankup_flash.px",
      "UI_shangcheng_button01.px",
      "UI_shengli_button01.px",
      "UI_shengli_point01.px",
      "ui_teach_finger.px",
      "UI_teach_jiesuan.px",
      "UI_tongguanJL_boom.px",
      "UI_xunbao1.px",
      "UI_xunbao10.px",
      "UI_xunbao2.px",
      "UI_xunbao_button10.px",
      "UI_xunbao_frame.px",
      "UI_zanting_chaozhilibao.px"
  };

  /**
   * Each row is {start, end, name}. Start and end are decimal strings, so callers must parse them
   * to ints. Start is the first IMG_* index in the pack and end is one past the last. Each row
   * starts where the previous one ends, so together the rows cover 0 to 657 without overlap. For
   * example, IMG_HEAD2 = 375 falls in {"373","378","head"}. The row position equals the matching
   * PACK_* value, and Java accepts the trailing comma after the last row.
   */
  String[][] packNameStr = {
      {"0","11","activeValue"},
      {"11","14","bg1"},
      {"14","17","bg10"},
      {"17","20","bg2"},
      {"20","23","bg3"},
      {"23","26","bg4"},
      {"26","29","bg5"},
      {"29","32","bg6"},
      {"32","35","bg7"},
      {"35","38","bg8"},
      {"38","41","bg9"},
      {"41","43","bgsky"},
      {"43","101","button"},
      {"101","264","character"},
      {"264","282","cover"},
      {"282","323","equipment"},
      {"323","343","fabao"},
      {"343","373","gift"},
      {"373","378","head"},
      {"378","394","helpAndAbout"},
      {"394","402","infernoMap"},
      {"402","441","jchd"},
      {"441","446","jiaoxue"},
      {"446","448","licai"},
      {"448","451","lucKDraw"},
      {"451","460","normalMap"},
      {"460","466","notice"},
      {"466","480","number"},
      {"480","513","pet"},
      {"513","537","public"},
      {"537","545","rankingList"},
      {"545","550","resurrection"},
      {"550","580","settlement"},
      {"580","592","shop"},
      {"592","594","signIn"},
      {"594","600","treasureHunt"},
      {"600","631","treasureIcon"},
      {"631","641","zhanshi"},
      {"641","658","zhuabaoxiang"},
  };
  /**
   * Entries are in IMG_* value order, so imageNameStr[IMG_X] is the file for IMG_X. The length,
   * 668, equals IMG_LEN. Extensions vary (.png or .jpg) and are part of each entry. Inserting or
   * reordering a name shifts every later index, and that would also require changing the IMG_*
   * values and the packNameStr bounds.
   */
  String[] imageNameStr = {
      "activeValue0.png",
      "activeValue1.png",
      "activeValue10.png",
      "activeValue2.png",
      "activeValue3.png",
      "activeValue4.png",
      "activeValue5.png",
      "activeValue6.png",
      "activeValue7.png",
      "activeValue8.png",
      "activeValue9.png",
      "bga0.png",
      "bga1.png",
      "bga2.png",
      "bgj0.png",
      "bgj1.png",
      "bgj2.png",
      "bgb0.png",
      "bgb1.png",
      "bgb2.png",
      "bgc0.png",
      "bgc1.png",
      "bgc2.png",
      "bgd0.png",
      "bgd1.png",
      "bgd2.png",
      "bge0.png",
      "bge1.png",
      "bge2.png",
      "bgf0.png",
      "bgf1.png",
      "bgf2.png",
      "bgg0.png",
      "bgg1.png",
      "bgg2.png",
      "bgh0.png",
      "bgh1.png",
      "bgh2.png",
      "bgi0.png",
      "bgi1.png",
      "bgi2.png",
      "bgsky0.png",
      "bgsky1.png",
      "button0.png",
      "button1.png",
      "button10.png",
      "button11.png",
      "button12.png",
      "button13.png",
      "button14.png",
      "button15.png",
      "button16.png",
      "button17.png",
      "button19.png",
      "button2.png",
      "button21.png",
      "button22.png",
      "button23.png",
      "button24.png",
      "button25.png",
      "button26.png",
      "button27.png",
      "button28.png",
      "button29.png",
      "button3.png",
      "button30.png",
      "button31.png",
      "button32.png",
      "button33.png",
      "button34.png",
      "button35.png",
      "button36.png",
      "button37.png",
      "button38.png",
      "button39.png",
      "button4.png",
      "button40.png",
      "button41.png",
      "button42.png",
      "button43.png",
      "button45.png",
      "button46.png",
      "button47.png",
      "button48.png",
      "button49.png",
      "button5.png",
      "button50.png",
      "button51.png",
      "button52.png",
      "button53.png",
      "button54.png",
      "button55.png",
      "button56.png",
      "button57.png",
      "button58.png",
      "button59.png",
      "button6.png",
      "button60.png",
      "button7.png",
      "button8.png",
      "button9.png",
      "character103.png",
      "character104.png",
      "character105.png",
      "character107.png",
      "character108.png",
      "character109.png",
      "character10a.png",
      "character10aa.png",
      "character10b.png",
      "character10ba.png",
      "character110.png",
      "character111.png",
      "character112.png",
      "character113.png",
      "character114.png",
      "character115.png",
      "character116.png",
      "character118.png",
      "character119.png",
      "character11a.png",
      "character11aa.png",
      "character11b.png",
      "character11ba.png",
      "character120.png",
      "character121.png",
      "character122.png",
      "character123.png",
      "character124.png",
      "character125.png",
      "character126.png",
      "character127.png",
      "character128.png",
      "character129.png",
      "character12a.png",
      "character12aa.png",
      "character12b.png",
      "character12ba.png",
      "character130.png",
      "character131.png",
      "character132.png",
      "character133.png",
      "character134.png",
      "character135.png",
      "character136.png",
      "character137.png",
      "character138.png",
      "character139.png",
      "character13a.png",
      "character13aa.png",
      "character13b.png",
      "character13ba.png",
      "character140.png",
      "character141.png",
      "character142.png",
      "character143.png",
      "character144.png",
      "character145.png",
      "character146.png",
      "character147.png",
      "character148.png",
      "character149.png",
      "character14a.png",
      "character14aa.png",
      "character14b.png",
      "character14ba.png",
      "character15a.png",
      "character15aa.png",
      "character15b.png",
      "character15ba.png",
      "character16a.png",
      "character16aa.png",
      "character16b.png",
      "character16ba.png",
      "character17a.png",
      "character17aa.png",
      "character17b.png",
      "character17ba.png",
      "character18a.png",
      "character18aa.png",
      "character18b.png",
      "character18ba.png",
      "character19a.png",
      "character19aa.png",
      "character19b.png",
      "character19ba.png",
      "character1a.png",
      "character1aa.png",
      "character1b.png",
      "character1ba.png",
      "character20a.png",
      "character20aa.png",
      "character20b.png",
      "character20ba.png",
      "character21a.png",
      "character21aa.png",
      "character21b.png",
      "character21ba.png",
      "character22a.png",
      "character22aa.png",
      "character22b.png",
      "character22ba.png",
      "character2a.png",
      "character2aa.png",
      "character2b.png",
      "character2ba.png",
      "character3a.png",
      "character3aa.png",
      "character3b.png",
      "character3ba.png",
      "character4a.png",
      "character4aa.png",
      "character4b.png",
      "character4ba.png",
      "character50.png",
      "character51.png",
      "character52.png",
      "character54.png",
      "character55.png",
      "character56.png",
      "character57.png",
      "character58.png",
      "character59.png",
      "character5a.png",
      "character5aa.png",
      "character5b.png",
      "character5ba.png",
      "character60.png",
      "character65.png",
      "character67.png",
      "character6a.png",
      "character6aa.png",
      "character6b.png",
      "character6ba.png",
      "character70.png",
      "character73.png",
      "character74.png",
      "character76.png",
      "character77.png",
      "character78.png",
      "character79.png",
      "character7a.png",
      "character7aa.png",
      "character7b.png",
      "character7ba.png",
      "character80.png",
      "character81.png",
      "character82.png",
      "character83.png",
      "character85.png",
      "character8a.png",
      "character8aa.png",
      "character8b.png",
      "character8ba.png",
      "character90.png",
      "character91.png",
      "character92.png",
      "character93.png",
      "character94.png",
      "character95.png",
      "character9a.png",
      "character9aa.png",
      "character9b.png",
      "character9ba.png",
      "cover00.png",
      "cover01.png",
      "cover02.png",
      "cover03.png",
      "cover04.png",
      "cover05.png",
      "cover06.png",
      "cover07.png",
      "cover08.png",
      "cover09.png",
      "cover10.png",
      "cover11.png",
      "cover12.png",
      "cover122.png",
      "cover13.jpg",
      "cover14.png",
      "cover15.png",
      "cover16.png",
      "equipment0.png",
      "equipment1.png",
      "equipment10.png",
      "equipment11.png",
      "equipment12.png",
      "equipment13.png",
      "equipment14.png",
      "equipment15.png",
      "equipment16.png",
      "equipment18.png",
      "equipment19.png",
      "equipment20.png",
      "equipment21.png",
      "equipment22.png",
      "equipment23.png",
      "equipment24.png",
      "equipment25.png",
      "equipment26.png",
      "equipment27.png",
      "equipment28.png",
      "equipment29.png",
      "equipment30.png",
      "equipment31.png",
      "equipment32.png",
      "equipment33.png",
      "equipment34.png",
      "equipment35.png",
      "equipment36.png",
      "equipment37.png",
      "equipment40.png",
      "equipment41.png",
      "equipment42.png",
      "equipment43.png",
      "equipment44.png",
      "equipment45.png",
      "equipment46.png",
      "equipment47.png",
      "equipment48.png",
      "equipment49.png",
      "equipment50.png",
      "equipment51.png",
      "fabao0.png",
      "fabao11.png",
      "fabao12.png",
      "fabao13.png",
      "fabao14.png",
      "fabao15.png",
      "fabao16.png",
      "fabao18.png",
      "fabao19.png",
      "fabao20.png",
      "fabao21.png",
      "fabao22.png",
      "fabao23.png",
      "fabao24.png",
      "fabao25.png",
      "fabao26.png",
      "fabao27.png",
      "fabao7.png",
      "fabao8.png",
      "fabao9.png",
      "gift06.png",
      "gift07.png",
      "gift08.png",
      "gift09.png",
      "gift10.png",
      "gift11.png",
      "gift12.png",
      "gift13.png",
      "gift14.png",
      "gift15.png",
      "gift16.png",
      "gift17.png",
      "gift18.png",
      "gift19.png",
      "gift20.png",
      "gift21.png",
      "gift22.png",
      "gift24.png",
      "gift25.png",
      "gift26.png",
      "gift27.png",
      "gift28.png",
      "gift29.png",
      "gift30.png",
      "gift31.png",
      "gift32.png",
      "gift33.png",
      "gift34.png",
      "gift35.png",
      "gift36.png",
      "head0.png",
      "head1.png",
      "head2.png",
      "head3.png",
      "head4.png",
      "helpAndAbout0.png",
      "helpAndAbout1.png",
      "helpAndAbout10.png",
      "helpAndAbout11.png",
      "helpAndAbout12.png",
      "helpAndAbout13.png",
      "helpAndAbout14.png",
      "helpAndAbout15.png",
      "helpAndAbout2.png",
      "helpAndAbout3.png",
      "helpAndAbout4.png",
      "helpAndAbout5.png",
      "helpAndAbout6.png",
      "helpAndAbout7.png",
      "helpAndAbout8.png",
      "helpAndAbout9.png",
      "inferno05.png",
      "inferno06.png",
      "inferno07.png",
      "inferno11.png",
      "inferno12.png",
      "inferno13.png",
      "inferno14.png",
      "inferno15.png",
      "cj0.png",
      "cj1.png",
      "cj10.png",
      "cj11.png",
      "cj2.png",
      "cj3.png",
      "cj4.png",
      "cj5.png",
      "cj6.png",
      "cj7.png",
      "cj8.png",
      "cj9.png",
      "jchd0.png",
      "jchd1.png",
      "jchd2.png",
      "jchd3.png",
      "jchd7.png",
      "jchd8.png",
      "jizi02.png",
      "jizi08.png",
      "jizi09.png",
      "jizi10.png",
      "jizi11.png",
      "yuandan00.png",
      "yuandan01.png",
      "yuandan02.png",
      "yuandan03.png",
      "yuandan04.png",
      "yuandan05.png",
      "yuandan06.png",
      "yuandan07.png",
      "yuandan08.png",
      "yuandan09.png",
      "yuandan10.png",
      "yuandan11.png",
      "yuandan12.png",
      "yuandan13.png",
      "yuandan14.png",
      "yuandan15.png",
      "jiaoxue002.png",
      "jiaoxue003.png",
      "jiaoxue004.png",
      "jiaoxue005.png",
      "jiaoxue006.png",
      "licai2.png",
      "licai3.png",
      "lucKDraw0.png",
      "lucKDraw1.png",
      "lucKDraw2.png",
      "normal00.png",
      "normal02.png",
      "normal03.png",
      "normal04.png",
      "normal05.png",
      "normal06.png",
      "normal09.png",
      "normal10.png",
      "normal11.png",
      "notice1.png",
      "notice2.png",
      "notice3.png",
      "notice4.png",
      "notice5.png",
      "notice6.png",
      "number0.png",
      "number1.png",
      "number10.png",
      "number11.png",
      "number12.png",
      "number13.png",
      "number14.png",
      "number15.png",
      "number2.png",
      "number3.png",
      "number4.png",
      "number5.png",
      "number8.png",
      "number9.png",
      "pet0.png",
      "pet1.png",
      "pet10.png",
      "pet11.png",
      "pet12.png",
      "pet13.png",
      "pet14.png",
      "pet15.png",
      "pet16.png",
      "pet17.png",
      "pet18.png",
      "pet19.png",
      "pet20.png",
      "pet21.png",
      "pet22.png",
      "pet23.png",
      "pet24.png",
      "pet25.png",
      "pet26.png",
      "pet27.png",
      "pet28.png",
      "pet29.png",
      "pet30.png",
      "pet31.png",
      "pet32.png",
      "pet33.png",
      "pet34.png",
      "pet4.png",
      "pet5.png",
      "pet6.png",
      "pet7.png",
      "pet8.png",
      "pet9.png",
      "bg.jpg",
      "gonggao001.png",
      "public0.png",
      "public001.png",
      "public003.png",
      "public004.png",
      "public005.png",
      "public006.png",
      "public007.png",
      "public008.png",
      "public009.png",
      "public010.png",
      "public011.png",
      "public1.png",
      "public2.png",
      "shop13.png",
      "shop14.png",
      "shop15.png",
      "shop16.png",
      "shop17.png",
      "shop18.png",
      "shop19.png",
      "shop23.png",
      "shop3.png",
      "rankingList1.png",
      "rankingList2.png",
      "rankingList3.png",
      "rankingList4.png",
      "rankingList5.png",
      "rankingList6.png",
      "rankingList7.png",
      "rankingList8.png",
      "resurrection0.png",
      "resurrection1.png",
      "resurrection2.png",
      "resurrection3.png",
      "resurrection4.png",
      "settlement10.png",
      "settlement11.png",
      "settlement12.png",
      "settlement13.png",
      "settlement14.png",
      "settlement17.png",
      "settlement18.png",
      "settlement19.png",
      "settlement20.png",
      "settlement21.png",
      "settlement22.png",
      "settlement23.png",
      "settlement24.png",
      "settlement25.png",
      "settlement26.png",
      "settlement27.png",
      "settlement28.png",
      "settlement29.png",
      "settlement3.png",
      "settlement30.png",
      "settlement31.png",
      "settlement32.png",
      "settlement33.png",
      "settlement34.png",
      "settlement4.png",
      "settlement5.png",
      "settlement6.png",
      "settlement7.png",
      "settlement8.png",
      "settlement9.png",
      "shop0.png",
      "shop1.png",
      "shop11.png",
      "shop2.png",
      "shop20.png",
      "shop21.png",
      "shop22.png",
      "shop4.png",
      "shop5.png",
      "shop7.png",
      "shop8.png",
      "shop9.png",
      "signIn1.png",
      "signIn2.png",
      "treasureHunt2.png",
      "treasureHunt3.png",
      "treasureHunt4.png",
      "treasureHunt5.png",
      "treasureHunt7.png",
      "treasureHunt8.png",
      "treasureIcon0.png",
      "treasureIcon1.png",
      "treasureIcon10.png",
      "treasureIcon11.png",
      "treasureIcon12.png",
      "treasureIcon13.png",
      "treasureIcon14.png",
      "treasureIcon15.png",
      "treasureIcon16.png",
      "treasureIcon17.png",
      "treasureIcon18.png",
      "treasureIcon19.png",
      "treasureIcon2.png",
      "treasureIcon20.png",
      "treasureIcon21.png",
      "treasureIcon22.png",
      "treasureIcon23.png",
      "treasureIcon24.png",
      "treasureIcon25.png",
      "treasureIcon26.png",
      "treasureIcon27.png",
      "treasureIcon28.png",
      "treasureIcon29.png",
      "treasureIcon3.png",
      "treasureIcon30.png",
      "treasureIcon4.png",
      "treasureIcon5.png",
      "treasureIcon6.png",
      "treasureIcon7.png",
      "treasureIcon8.png",
      "treasureIcon9.png",
      "bg2.jpg",
      "zhanshi001.png",
      "zhanshi005.png",
      "zhanshi006.png",
      "zhanshi007.png",
      "zhanshi008.png",
      "zhanshi009.png",
      "zhanshi014.png",
      "zhanshi021.png",
      "zhanshi022.png",
      "zhuabaoxiang001.png",
      "zhuabaoxiang002.png",
      "zhuabaoxiang004.png",
      "zhuabaoxiang005.png",
      "zhuabaoxiang006.png",
      "zhuabaoxiang007.png",
      "zhuabaoxiang008.png",
      "zhuabaoxiang009.png",
      "zhuabaoxiang011.png",
      "zhuabaoxiang012.png",
      "zhuabaoxiang013.png",
      "zhuabaoxiang014.png",
      "zhuabaoxiang015.png",
      "zhuabaoxiang016.png",
      "zhuabaoxiang017.png",
      "zhuabaoxiang018.png",
      "zhuabaoxiang019.png",
      "inferno00.jpg",
      "inferno01.jpg",
      "inferno02.jpg",
      "inferno03.jpg",
      "inferno04.jpg",
      "normal07.jpg",
      "normal08.jpg",
      "normal13.png",
      "normal14.png",
      "zhonggao.jpg",
  };
}
