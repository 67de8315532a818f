/*
 * Declares a callback that receives three string values together.
 */
package com.zendenex.zendenex.interfaces;

public interface PopSelectTwoListener {
    void getSelectInfoThree(String str1, String str2, String str3);
}
