// Stand-in for Android-PickerView's BasePickerView (com.contrarywind:Android-PickerView, not served
// here): shows a picker's layout at the bottom of the activity, or in a dialog, and hides it again.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

public class BasePickerView {
    protected final Context context;
    protected final PickerOptions mPickerOptions;
    protected ViewGroup contentContainer;
    protected View clickView;
    private ViewGroup decorView;
    private ViewGroup rootView;
    private Dialog mDialog;

    public BasePickerView(Context context, PickerOptions pickerOptions) {
        this.context = context;
        this.mPickerOptions = pickerOptions;
    }

    protected void initViews() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, isDialog() ? Gravity.CENTER : Gravity.BOTTOM);
        contentContainer = new FrameLayout(context);
        contentContainer.setClickable(true);
        rootView = new FrameLayout(context);
        rootView.addView(contentContainer, params);
        rootView.setOnClickListener(v -> {
            if (mPickerOptions.cancelable) dismiss();
        });
        if (isDialog()) {
            int margin = (int) (30 * context.getResources().getDisplayMetrics().density);
            params.leftMargin = margin;
            params.rightMargin = margin;
            mDialog = new Dialog(context);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setCancelable(mPickerOptions.cancelable);
            mDialog.setContentView(rootView);
        } else {
            rootView.setBackgroundColor(0x60000000);
            decorView = ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
        }
    }

    /** The picker's own layout when the app gives none: a title bar over a row of wheels. */
    protected WheelView[] createDefaultLayout(int wheelCount) {
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(mPickerOptions.bgColorTitle);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = barText(mPickerOptions.textContentCancel, mPickerOptions.textColorCancel, mPickerOptions.textSizeSubmitCancel);
        TextView title = barText(mPickerOptions.textContentTitle, mPickerOptions.textColorTitle, mPickerOptions.textSizeTitle);
        TextView submit = barText(mPickerOptions.textContentConfirm, mPickerOptions.textColorConfirm, mPickerOptions.textSizeSubmitCancel);
        title.setGravity(Gravity.CENTER);
        cancel.setOnClickListener(v -> dismiss());
        submit.setOnClickListener(v -> {
            clickView = v;
            returnData();
            dismiss();
        });
        int height = (int) (44 * density);
        bar.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height));
        bar.addView(title, new LinearLayout.LayoutParams(0, height, 1f));
        bar.addView(submit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height));
        layout.addView(bar);
        LinearLayout wheelsRow = new LinearLayout(context);
        wheelsRow.setBackgroundColor(mPickerOptions.bgColorWheel);
        WheelView[] wheels = new WheelView[wheelCount];
        for (int i = 0; i < wheelCount; i++) {
            wheels[i] = new WheelView(context);
            wheelsRow.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        layout.addView(wheelsRow);
        contentContainer.addView(layout);
        return wheels;
    }

    private TextView barText(String text, int color, int sizeSp) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, 0, padding, 0);
        return view;
    }

    /** Finds one of the picker's views in the app's layout by its id name, as the library's R would. */
    protected View findViewByName(View layout, String name) {
        int id = context.getResources().getIdentifier(name, "id", context.getPackageName());
        return id == 0 ? null : layout.findViewById(id);
    }

    public void returnData() {
    }

    /**
     * This stub adds the layout with no animation, unlike the library, which plays an entry
     * animation on the picker's content when it is shown.
     */
    public void show() {
        if (isDialog()) {
            mDialog.show();
        } else if (!isShowing()) {
            decorView.addView(rootView);
        }
    }

    public boolean isShowing() {
        return isDialog() ? mDialog.isShowing() : rootView.getParent() != null;
    }

    /**
     * This stub removes the layout at once. The library first plays an exit animation and removes
     * the layout only after that animation ends.
     */
    public void dismiss() {
        if (isDialog()) {
            mDialog.dismiss();
        } else if (rootView.getParent() != null) {
            decorView.removeView(rootView);
        }
    }

    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }

    public Dialog getDialog() {
        return mDialog;
    }

    public boolean isDialog() {
        return mPickerOptions.isDialog;
    }
}
