/*
 * Declares a callback that receives a single boolean value.
 */
package com.zendenex.zendenex.interfaces;

public interface IsSelectListener {
    void getBoolType(boolean isType);
}
