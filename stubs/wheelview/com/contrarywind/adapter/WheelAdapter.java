/*
 * Stand-in for Android-PickerView's WheelView (com.contrarywind.adapter.WheelAdapter), which no
 * registry serves. Written from the app's ArrayWheelAdapter: the items a WheelView shows.
 */
package com.contrarywind.adapter;

public interface WheelAdapter<T> {

    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
