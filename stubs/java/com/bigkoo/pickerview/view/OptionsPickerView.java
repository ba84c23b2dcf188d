// Stand-in for Android-PickerView's OptionsPickerView (com.contrarywind:Android-PickerView, not
// served here): up to three linked wheels, where turning one refills the wheels after it, and the
// selected positions returned to the app's listener.
package com.bigkoo.pickerview.view;

import android.view.LayoutInflater;
import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.List;

/**
 * Holds up to three linked wheels, built from a default or custom layout and styled from
 * PickerOptions. setPicker stores the lists. Turning wheel one refills wheel two from
 * options2Items at its position, then wheel three. Turning wheel two refills only wheel three.
 * Each refill keeps the old position, clamped to the new list. returnData sends the three
 * positions to the options listener.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private WheelView[] wheels;
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions.context, pickerOptions);
        initView();
    }

    private void initView() {
        initViews();
        if (mPickerOptions.customListener == null) {
            wheels = createDefaultLayout(3);
        } else {
            View layout = LayoutInflater.from(context).inflate(mPickerOptions.layoutRes, contentContainer);
            mPickerOptions.customListener.customLayout(layout);
            wheels = new WheelView[]{(WheelView) findViewByName(layout, "options1"),
                    (WheelView) findViewByName(layout, "options2"), (WheelView) findViewByName(layout, "options3")};
        }
        int[] offsets = {mPickerOptions.x_offset_one, mPickerOptions.x_offset_two, mPickerOptions.x_offset_three};
        for (int i = 0; i < wheels.length; i++) {
            WheelView wheel = wheels[i];
            wheel.setTextSize(mPickerOptions.textSizeContent);
            wheel.setTextColorCenter(mPickerOptions.textColorCenter);
            wheel.setDividerColor(mPickerOptions.dividerColor);
            wheel.setLineSpacingMultiplier(mPickerOptions.lineSpacingMultiplier);
            wheel.setTypeface(mPickerOptions.font);
            wheel.setTextXOffset(offsets[i]);
            wheel.isCenterLabel(mPickerOptions.isCenterLabel);
        }
        wheels[0].setOnItemSelectedListener(index -> refillOption2());
        wheels[1].setOnItemSelectedListener(index -> refillOption3());
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        wheels[0].setAdapter(new ArrayWheelAdapter<>(options1Items));
        wheels[0].setCurrentItem(0);
        wheels[1].setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        wheels[2].setVisibility(options3Items == null ? View.GONE : View.VISIBLE);
        refillOption2();
    }

    /** The second wheel keeps its position if the new list is long enough, else takes its last item. */
    private void refillOption2() {
        if (options2Items == null || options2Items.isEmpty()) return;
        List<T> items = options2Items.get(Math.min(wheels[0].getCurrentItem(), options2Items.size() - 1));
        int select = Math.max(0, Math.min(wheels[1].getCurrentItem(), items.size() - 1));
        wheels[1].setAdapter(new ArrayWheelAdapter<>(items));
        wheels[1].setCurrentItem(select);
        refillOption3();
    }

    private void refillOption3() {
        if (options3Items == null || options3Items.isEmpty()) return;
        List<List<T>> byOption2 = options3Items.get(Math.min(wheels[0].getCurrentItem(), options3Items.size() - 1));
        if (byOption2.isEmpty()) return;
        List<T> items = byOption2.get(Math.min(wheels[1].getCurrentItem(), byOption2.size() - 1));
        int select = Math.max(0, Math.min(wheels[2].getCurrentItem(), items.size() - 1));
        wheels[2].setAdapter(new ArrayWheelAdapter<>(items));
        wheels[2].setCurrentItem(select);
    }

    @Override
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(wheels[0].getCurrentItem(),
                    wheels[1].getCurrentItem(), wheels[2].getCurrentItem(), clickView);
        }
    }
}
