/*
 * Declares a callback that receives one selected string value.
 */
package com.zendenex.zendenex.interfaces;

public interface ListItemSelectLinstener {
    void getSelectStr(String selectStr);
}
