/*
 * Declares a callback that receives positions of any type plus matching strings.
 */
package com.zendenex.zendenex.interfaces;

import java.util.List;

public interface IsSelectListsListener {

    public void getSelectLists(List<?> positions, List<String> strInfos);

}
