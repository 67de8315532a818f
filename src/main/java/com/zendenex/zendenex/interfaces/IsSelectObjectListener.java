/*
 * Declares a generic callback returning the same type it receives.
 */
package com.zendenex.zendenex.interfaces;

public interface IsSelectObjectListener {

    public <T> T getObjectInfo(T t);

}
