// Stand-in for Android-PickerView's IPickerViewData (com.contrarywind:Android-PickerView, not
// served here): an item that tells a wheel the text to show for it.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
