/*
 * Stand-in for Android-PickerView's WheelView (com.contrarywind.listener.OnItemSelectedListener),
 * written from the app's anonymous implementation: told the index the wheel settles on.
 */
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
