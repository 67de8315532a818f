/*
 * Declares a callback that receives one selected string value.
 */
package com.zendenex.zendenex.interfaces;

public interface BottomPotSelectLinstener {
    void getSelectStr(String selectStr);
}
