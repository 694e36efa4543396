/*
 * Stands in for Android-PickerView's OnOptionsSelectListener, which no registry serves: hears the options
 * confirmed in an OptionsPickerView.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
