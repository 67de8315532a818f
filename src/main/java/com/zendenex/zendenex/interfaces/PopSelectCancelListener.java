/*
 * Declares a callback that receives a single string value.
 */
package com.zendenex.zendenex.interfaces;

public interface PopSelectCancelListener {
    void getSelectCancelInfo(String str);
}
