/*
 * Stand-in for the smarttop AddressSelector fork (com.smarttop.library.SelectCityListener), written
 * from the app's implementation: AddressSelectorHttp asks it for the counties of the city picked,
 * and the app answers with AddressSelectorHttp.retrieveCountiesWith.
 */
package com.smarttop.library;

public interface SelectCityListener {
    /** A city was picked; id is its City.id as text. */
    void getSelectCityId(String id);
}
