/*
 * Declares a callback that receives a single int id.
 */
package com.zendenex.zendenex.interfaces;

public interface RadioSelectListener {
    void getRadioSelectId(int id);
}
