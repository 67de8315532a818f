/*
 * Declares a generic callback that returns the argument's type, plus a flag.
 */
package com.zendenex.zendenex.interfaces;

public interface IsSelecReturnListener {

    public <T> T getTInfo(T t, boolean b);

}
