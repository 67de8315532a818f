/*
 * Abstract permission callback: onGrant gets GrantResult values keyed by string, onCancel one
 * permission.
 */
package com.zendenex.zendenex.easypermission;

import java.util.Map;

public abstract class PermissionRequestListener {
	/**
	 * 成功授权
	 */
	abstract public void onGrant(Map<String, GrantResult> resultList);

	/**
	 * 取消授权
	 */
	abstract public void onCancel(String permission);
}
