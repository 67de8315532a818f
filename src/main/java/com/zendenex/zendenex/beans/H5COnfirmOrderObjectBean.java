/*
 * Holds two untyped payloads with plain accessors; because both fields are Object, callers must
 * cast or serialize whatever they store and read back.
 */
package com.zendenex.zendenex.beans;

public class H5COnfirmOrderObjectBean {

    private Object balanceParams;
    private Object createParams;


    public Object getBalanceParams() {
        return balanceParams;
    }

    public void setBalanceParams(Object balanceParams) {
        this.balanceParams = balanceParams;
    }

    public Object getCreateParams() {
        return createParams;
    }

    public void setCreateParams(Object createParams) {
        this.createParams = createParams;
    }


}
