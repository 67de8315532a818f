/*
 * Declares an empty public class with no fields, methods or behavior.
 */
package com.zendenex.zendenex.beans.toolbeans.brandbeans;

public class CollectSellCreateBean {
}
