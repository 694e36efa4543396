/*
 * Stands in for Android-PickerView's item type, which no registry serves: the text a picker shows for an
 * item.
 */
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
