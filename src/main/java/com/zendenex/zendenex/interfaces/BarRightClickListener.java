/*
 * Declares one no-argument callback, onBarRightClick, for implementers.
 */
package com.zendenex.zendenex.interfaces;

public interface BarRightClickListener {
    public void onBarRightClick();
}
