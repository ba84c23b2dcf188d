// Stand-in for Android-PickerView's OnItemSelectedListener (com.contrarywind:wheelview, not served
// here): told which item a WheelView stopped on.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
