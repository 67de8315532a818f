/*
 * Declares a single callback for handling a permission rationale, given the permission, a
 * never-ask-again flag and a NextAction.
 */
package com.zendenex.zendenex.easypermission;

public interface RequestPermissionRationalListener {
    void onRequestPermissionRational(String permission, boolean showNeverAskAgain, NextAction action);
}
