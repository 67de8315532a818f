/*
 * Declares a callback that receives a single string value.
 */
package com.zendenex.zendenex.interfaces;

public interface PopSelectShareListener {
    void getSelectShareInfo(String str);
}
