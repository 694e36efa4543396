/*
 * Stands in for Android-PickerView's selection callback (com.contrarywind.listener.OnItemSelectedListener).
 */
package com.contrarywind.listener;

public interface OnItemSelectedListener {

    void onItemSelected(int index);
}
