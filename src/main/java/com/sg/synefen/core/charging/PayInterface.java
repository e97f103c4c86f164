/*
 * Platform billing bridge reached through GMain.payInter; send starts a payment for one GMessage
 * PP_ index.
 */
package com.sg.synefen.core.charging;

/**
 * 计费接口
 */
public interface PayInterface {

	public void send(int payIndex);
	
	public void updataPlayer();
	
	public void exit();
	
	/** 运营参数(sg Manager)：第一项为计费弹窗方案 MySwitch.isCaseA，没有参数时为空数组 */
	public String[] initSGManger();
	
	public void call(String number);
	
	public void moreGame();
	
	public void getName();
	
	public void pause();
	
}
