/*
 * Callback that receives a NextActionType telling whether to ignore, continue or stop.
 */
package com.zendenex.zendenex.easypermission;

public interface NextAction {
	void next(NextActionType nextActionType);
}
