/*
 * Stand-in for the smarttop AddressSelector fork (com.smarttop.library.SelectProvinceListener), written
 * from the app's implementation: AddressSelectorHttp asks it for the cities of the province picked,
 * and the app answers with AddressSelectorHttp.retrieveCitiesWith.
 */
package com.smarttop.library;

public interface SelectProvinceListener {
    /** A province was picked; id is its Province.id as text. */
    void getSelectProvinceId(String id);
}
