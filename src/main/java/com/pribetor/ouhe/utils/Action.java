package com.pribetor.ouhe.utils;

/**
 * 通用接口动作  
 */
public interface Action {

	/**
	 * 执行动作  
	 */
	void execute();
	
}
