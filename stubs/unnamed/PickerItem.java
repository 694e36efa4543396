/*
 * Stands in for Android-PickerView's item type (IPickerViewData), which no registry serves, under the name the
 * app uses: the text a picker shows for an item.
 */
package unnamed;

public interface PickerItem {
    String getPickerViewText();
}
