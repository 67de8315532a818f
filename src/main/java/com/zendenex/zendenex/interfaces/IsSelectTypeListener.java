/*
 * Declares a callback that receives a single int value.
 */
package com.zendenex.zendenex.interfaces;

public interface IsSelectTypeListener {
    void getIntType(int type);
}
