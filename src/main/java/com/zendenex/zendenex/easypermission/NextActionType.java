package com.zendenex.zendenex.easypermission;

/**
 * Decision passed to NextAction.next: skip this, go on, or stop.
 */
public enum NextActionType {
	/**
	 * 忽略
	 */
	IGNORE,

	/**
	 * 继续下一步
	 */
	NEXT,

	/**
	 * 停止
	 */
	STOP,
}
