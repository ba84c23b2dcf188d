// Stand-in for FlycoTabLayout's SlidingTabLayout (com.flyco.tablayout:FlycoTabLayout_Lib, not
// served here): a scrolling strip of the ViewPager's page titles with an indicator under the
// current one; tapping a tab turns the pager to it and paging moves the selection. Tabs can carry
// a red dot or number badge.
package com.flyco.tablayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint msgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint msgTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** The badge of each tab that shows one: a number, or empty text for a dot. */
    private final SparseArray<String> msgs = new SparseArray<>();
    private final float indicatorHeight;
    private final float textSize;
    private int textSelectColor;
    private final int textUnselectColor;
    private ViewPager viewPager;
    private int currentTab;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        float density = context.getResources().getDisplayMetrics().density;
        indicatorPaint.setColor(color(context, attrs, "tl_indicator_color", Color.WHITE));
        indicatorHeight = dimension(context, attrs, "tl_indicator_height", 2 * density);
        textSize = dimension(context, attrs, "tl_textsize",
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics()));
        textSelectColor = color(context, attrs, "tl_textSelectColor", Color.WHITE);
        textUnselectColor = color(context, attrs, "tl_textUnselectColor", 0xAAFFFFFF);
        msgPaint.setColor(0xFFF84539);
        msgTextPaint.setColor(Color.WHITE);
        msgTextPaint.setTextAlign(Paint.Align.CENTER);
        msgTextPaint.setTextSize(10 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setViewPager(ViewPager vp) {
        if (vp == null || vp.getAdapter() == null) {
            throw new IllegalStateException("ViewPager or ViewPager adapter can not be NULL !");
        }
        viewPager = vp;
        vp.removeOnPageChangeListener(this);
        vp.addOnPageChangeListener(this);
        notifyDataSetChanged();
    }

    /**
     * Private here, while the library makes it public so the tabs can be rebuilt after the pager's
     * adapter changes.
     */
    private void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            int padding = (int) (20 * getResources().getDisplayMetrics().density);
            tab.setPadding(padding, 0, padding, 0);
            final int position = i;
            tab.setOnClickListener(v -> {
                if (viewPager.getCurrentItem() != position) viewPager.setCurrentItem(position);
            });
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1f));
        }
        currentTab = viewPager.getCurrentItem();
        updateTabSelection();
    }

    public void setTextSelectColor(int textSelectColor) {
        this.textSelectColor = textSelectColor;
        updateTabSelection();
    }

    /** Shows a number badge on the tab; a number of 0 or less shows nothing. */
    public void showMsg(int position, int num) {
        if (num <= 0) {
            hideMsg(position);
            return;
        }
        msgs.put(position, String.valueOf(num));
        invalidate();
    }

    public void showDot(int position) {
        msgs.put(position, "");
        invalidate();
    }

    public void hideMsg(int position) {
        msgs.remove(position);
        invalidate();
    }

    /**
     * Empty here, so the indicator jumps to a tab only when onPageSelected runs; the library moves
     * it along with the swipe.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentTab = position;
        updateTabSelection();
        View tab = tabsContainer.getChildAt(position);
        if (tab != null) smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private void updateTabSelection() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            ((TextView) tabsContainer.getChildAt(i)).setTextColor(i == currentTab ? textSelectColor : textUnselectColor);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < msgs.size(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(msgs.keyAt(i));
            if (tab == null) continue;
            String text = msgs.valueAt(i);
            float textRight = tab.getLeft() + (tab.getWidth() + tab.getPaint().measureText(tab.getText().toString())) / 2;
            float cy = (getHeight() - tab.getTextSize()) / 2;
            if (text.isEmpty()) {
                canvas.drawCircle(textRight + 3 * density, cy, 3 * density, msgPaint);
            } else {
                float r = 8 * density;
                canvas.drawCircle(textRight + r / 2, cy, r, msgPaint);
                canvas.drawText(text, textRight + r / 2, cy - (msgTextPaint.descent() + msgTextPaint.ascent()) / 2, msgTextPaint);
            }
        }
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab == null) return;
        canvas.drawRect(tab.getLeft(), getHeight() - indicatorHeight, tab.getRight(), getHeight(), indicatorPaint);
    }

    /** Reads one of the library's attributes by name, as its R.styleable would. */
    static int color(Context context, AttributeSet attrs, String name, int defValue) {
        TypedArray a = obtain(context, attrs, name);
        if (a == null) return defValue;
        int value = a.getColor(0, defValue);
        a.recycle();
        return value;
    }

    static float dimension(Context context, AttributeSet attrs, String name, float defValue) {
        TypedArray a = obtain(context, attrs, name);
        if (a == null) return defValue;
        float value = a.getDimension(0, defValue);
        a.recycle();
        return value;
    }

    private static TypedArray obtain(Context context, AttributeSet attrs, String name) {
        int id = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        // Attributes are looked up by name in the app's resources, so an undeclared name (id 0) or
        // a null attrs falls back to the caller's default, unlike the library's own styleable.
        return attrs == null || id == 0 ? null : context.obtainStyledAttributes(attrs, new int[]{id});
    }
}
