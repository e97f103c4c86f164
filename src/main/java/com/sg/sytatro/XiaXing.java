package com.sg.sytatro;

/**
 * sg Manager 初始化：没有可用的管理参数，返回空数组
 */
public class XiaXing {

	public static String[] initSGManager() {
		return new String[0];
	}
}
