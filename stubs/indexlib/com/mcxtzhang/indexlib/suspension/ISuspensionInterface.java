/*
 * Stand-in for SuspensionIndexBar (com.mcxtzhang.indexlib.suspension.ISuspensionInterface), which no
 * registry serves. What SuspensionDecoration reads from each row: whether it has a floating
 * section title, and the title's text.
 */
package com.mcxtzhang.indexlib.suspension;

public interface ISuspensionInterface {

    boolean isShowSuspension();

    String getSuspensionTag();
}
