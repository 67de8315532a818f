/*
 * Declares a result callback; HttpRetrofitNet passes the code first, then the JSON.
 */
package com.zendenex.zendenex.interfaces;

public interface NetListener {
    void getRetCodeString(String errmsg, String retcode);
}
