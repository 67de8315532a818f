/*
 * Stand-in for the smarttop AddressSelector (com.smarttop.library.widget.OnAddressSelectedListener),
 * written from the app's anonymous implementation. Levels below the last one chosen are null.
 */
package com.smarttop.library.widget;

import com.smarttop.library.bean.City;
import com.smarttop.library.bean.County;
import com.smarttop.library.bean.Province;
import com.smarttop.library.bean.Street;

public interface OnAddressSelectedListener {
    void onAddressSelected(Province province, City city, County county, Street street);
}
