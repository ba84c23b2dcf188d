// Stand-in for Android-PickerView's CustomListener (com.contrarywind:Android-PickerView, not served
// here): handed the picker's own layout once it is inflated.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
