/*
 * Stands in for Android-PickerView's wheel data (com.contrarywind.adapter.WheelAdapter), which no registry serves.
 */
package com.contrarywind.adapter;

public interface WheelAdapter<T> {

    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
