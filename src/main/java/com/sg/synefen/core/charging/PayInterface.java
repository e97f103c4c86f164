package com.sg.synefen.core.charging;

/**
 * 计费接口
 */
public interface PayInterface {

	public void send(int payIndex);
	
	public void updataPlayer();
	
	public void exit();
	
	public String[] initSGManger();
	
	public void call(String number);
	
	public void moreGame();
	
	public void getName();
	
	public void pause();
	
}
