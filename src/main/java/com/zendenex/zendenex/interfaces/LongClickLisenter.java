/*
 * Declares a callback that receives an int position.
 */
package com.zendenex.zendenex.interfaces;

public interface LongClickLisenter {
    void LongClickLisenter(int position);
}
