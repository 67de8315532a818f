/*
 * Declares a callback that receives a single string value.
 */
package com.zendenex.zendenex.interfaces;

public interface PopSelectListener {
    void getSelectInfo(String str);
}
