/*
 * Shows a centred, focusable popup from the pop_tip_edit layout, with a title, message, input
 * field and two buttons that one STYLE constant fills in. Callers build it with an Activity
 * context, a style and an anchor view, then set the texts and listeners and call show. show
 * inflates the window once, applies the style, and displays it over a half-transparent activity
 * window. Cancel dismisses the popup and then notifies its listener. Ok passes the input to its
 * listener and leaves closing to the caller.
 */
package com.braveren.papaedu.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.braveren.papaedu.R;

public class TipPopup {

    /**
     * Must be an Activity, because showPopup casts it to dim that activity's window and restore it
     * on dismiss.
     */
    private Context context;

    private PopupWindow popupWindow;
    private int style;
    /**
     * tipText and titleText are read by applyStyle during show, so setTip and setTitle take effect
     * only on the next show.
     */
    private String tipText;
    /**
     * Holds the last trimmed entry and keeps it across clicks. When the input field is hidden, ok
     * passes whatever was stored before, or null if nothing was.
     */
    private String inputText;
    private String titleText;

    private TextView titleView;
    private TextView tipView;
    private EditText inputView;
    private TextView cancelView;
    private TextView okView;

    private OnCancelListener cancelListener;
    private OnOkListener okListener;
    /**
     * The anchor passed to showAtLocation supplies the window token, while the popup itself is
     * placed at the screen centre.
     */
    private View mRootView;

    /**
     * Each code selects one branch of applyStyle. A code with no branch leaves the inflated views
     * as the layout defines them.
     */
    public static final int STYLE_ALERT = 1;
    public static final int STYLE_COUPON_INPUT = 2;
    public static final int STYLE_CONFIRM_BACK = 3;
    public static final int STYLE_WIFI_WARNING = 4;
    public static final int STYLE_REDEEM_SUCCESS = 5;
    public static final int STYLE_DELETE = 6;
    public static final int STYLE_SAVE_ANSWER = 7;
    public static final int STYLE_RESTART = 8;
    public static final int STYLE_MODIFY = 9;
    public static final int STYLE_VERIFY_CODE = 10;
    public static final int STYLE_GENERIC = 11;
    public static final int STYLE_VIEW = 12;

    public TipPopup(Context context, int style,View view) {
        // Nothing is inflated here; the window is built on the first show.
        this.context = context;
        this.style = style;
        mRootView = view;
    }

    private void createPopup() {
        // A null parent is enough because the PopupWindow sets the size: full screen width and the
        // content's own height.
        View view = LayoutInflater.from(context).inflate(R.layout.pop_tip_edit, null);
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        this.popupWindow = new PopupWindow(view, width, height);
        // A non-null background together with outside-touchable and focusable lets a touch outside
        // the window or the back key dismiss it.
        this.popupWindow.setBackgroundDrawable(new BitmapDrawable());
        this.popupWindow.setOutsideTouchable(true);
        this.popupWindow.setFocusable(true);
        this.bindViews(view);
    }

    private void applyStyle() {
        // Runs on every show, so tip and title changes made between shows appear. The style itself
        // is fixed by the constructor. Several branches hide cancelView or tipView, and only the
        // coupon and verify-code styles show inputView. The redeem style shows a fixed prefix
        // followed by tipText, so a tip of X reads as prefix plus X.
        if (style == STYLE_ALERT) {
            titleView.setText("提示");
            tipView.setText(tipText);
            inputView.setVisibility(View.GONE);
            cancelView.setText("取消");
            okView.setText("确定");
        } else if (style == STYLE_COUPON_INPUT) {
            titleView.setText("请输入优惠码");
            tipView.setVisibility(View.GONE);
            inputView.setVisibility(View.VISIBLE);
            inputView.setHint("请输入优惠码");
            cancelView.setVisibility(View.GONE);
            okView.setText("确定");
        }else if (style == STYLE_CONFIRM_BACK) {
            titleView.setText(titleText);
            tipView.setText(tipText);
            inputView.setVisibility(View.GONE);
            cancelView.setText("取消");
            cancelView.setVisibility(View.GONE);
            okView.setText("确定");
        }else if (style == STYLE_WIFI_WARNING) {
            titleView.setText("提示");
            tipView.setText("当前网络不是wifi，是否播放");
            inputView.setVisibility(View.GONE);
            cancelView.setText("取消");
            cancelView.setVisibility(View.GONE);
            okView.setText("继续播放");
        }else if (style == STYLE_REDEEM_SUCCESS) {
            titleView.setText("兑换成功");
            tipView.setText("有效期至：" + tipText);
            inputView.setVisibility(View.GONE);
            cancelView.setText("取消");
            cancelView.setVisibility(View.GONE);
            okView.setText("确认");
        }else if (style == STYLE_DELETE) {
            titleView.setText("删除提示");
            tipView.setText("确认删除选中的离线课程？");
            inputView.setVisibility(View.GONE);
            cancelView.setText("取消");
            okView.setText("确定");
        }else if (style == STYLE_SAVE_ANSWER) {
            titleView.setText("提示");
            tipView.setText("是否保存已经选择的题目？");
            inputView.setVisibility(View.GONE);
            cancelView.setText("不保存");
            okView.setText("保存");
        }else if (style == STYLE_RESTART) {
            titleView.setText("提示");
            tipView.setText("当前已是最后一题，是否重新开始？");
            inputView.setVisibility(View.GONE);
            cancelView.setText("取消");
            okView.setText("重新开始");
        }else if (style == STYLE_MODIFY) {
            titleView.setText("提示");
            tipView.setText(tipText);
            inputView.setVisibility(View.GONE);
            cancelView.setText("取消");
            okView.setText("确认修改");
        }else if (style == STYLE_VERIFY_CODE) {
            titleView.setText("提示");
            tipView.setText(tipText);
            inputView.setVisibility(View.VISIBLE);
            inputView.setHint("请输入验证码");
            cancelView.setText("取消");
            okView.setText("确定");
        }else if (style == STYLE_VIEW) {
            titleView.setText("提示");
            tipView.setText(tipText);
            inputView.setVisibility(View.GONE);
            cancelView.setText("取消");
            okView.setText("前往查看");
        }
    }

    private void bindViews(View view) {
        this.titleView = view.findViewById(R.id.pop_title_tv);
        this.tipView = view.findViewById(R.id.pop_tip_tv);
        this.inputView = view.findViewById(R.id.pop_content_et);
        this.cancelView = view.findViewById(R.id.pop_cancel_tv);
        this.okView = view.findViewById(R.id.pop_ok_tv);
        // Dismissing first runs the dismiss listener, which restores the activity window before
        // the cancel callback runs.
        this.cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TipPopup.this.popupWindow.dismiss();
                if (TipPopup.this.cancelListener != null) {
                    TipPopup.this.cancelListener.cancel();
                }

            }
        });
        // Without a listener the button does nothing. A visible input is read trimmed and then
        // cleared, so the field starts empty next time. The popup stays open until the listener
        // calls dismiss.
        this.okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TipPopup.this.okListener != null) {
                    if (TipPopup.this.inputView.getVisibility() == View.VISIBLE) {
                        TipPopup.this.inputText = TipPopup.this.inputView.getText().toString().trim();
                        TipPopup.this.inputView.setText("");
                    }
                    TipPopup.this.okListener.onOk(TipPopup.this.inputText);
                }

            }
        });
    }

    public void dismiss() {
        // Does nothing before the first show or once the window is already closed.
        if (this.popupWindow != null && this.popupWindow.isShowing()) {
            this.popupWindow.dismiss();
        }

    }

    public void setCancelListener(OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setOkListener(OnOkListener okListener) {
        this.okListener = okListener;
    }

    public void showPopup(PopupWindow popupWindow) {
        // A window that is already showing is not shown again, so repeated show calls do not stack
        // popups. The activity window's alpha drops to 0.5 while it is open.
        if (popupWindow != null && !popupWindow.isShowing()) {
            popupWindow.showAtLocation(mRootView, Gravity.CENTER, 0, 0);
            WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
            lp.alpha = 0.5f;
            ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            ((Activity) context).getWindow().setAttributes(lp);
            // This listener runs on every path that closes the popup, including the buttons, an
            // outside touch, the back key and dismiss. It sets dimAmount and alpha back to 1.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
                    lp.dimAmount = 1f;
                    ((Activity) context).getWindow().setAttributes(lp);
                    lp.alpha = 1f;
                    ((Activity) context).getWindow().setAttributes(lp);
                }
            });
        }
    }

    public void setTip(String content) {
        tipText = content;
    }


    public void setTitle(String title) {
        titleText = title;
    }


    public void show() {
        // The window and its views are built once per instance and reused. applyStyle runs on
        // every show so that the current texts apply.
        if (this.popupWindow == null) {
            this.createPopup();
        }

        this.applyStyle();
        this.showPopup(this.popupWindow);
    }

    public interface OnCancelListener {
        void cancel();
    }

    public interface OnOkListener {
        void onOk(String input);
    }
}
