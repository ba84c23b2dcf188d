/*
 * Holds typed references to the views of the certificate screen layout, so callers reach them as
 * fields instead of calling findViewById. The layout is built through inflate or
 * inflateWithParent, which both end in bind. bind looks up every required view under the root,
 * builds the nested navigation-bar binding, and only then calls the private constructor. If any
 * required view is absent, no instance is created and bind throws instead, so every public field
 * of a returned binding refers to a real view.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

/**
 * My certificate view binding
 */
public final class ActivityMyCertificateBinding implements ViewBinding {
    /**
     * Top-level LinearLayout of the inflated layout; kept private and handed out only through
     * getRoot, which the ViewBinding interface requires.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * A nested binding rather than a plain view: bind finds the view with id bar and wraps it with
     * NavBarLayoutBinding.bind, so callers reach the bar's children through this object.
     */
    @NonNull
    public final NavBarLayoutBinding navBar;
    @NonNull
    public final RelativeLayout cerRl;
    @NonNull
    public final ImageView certIv;
    @NonNull
    public final TextView certNameTitleTv;
    @NonNull
    public final TextView certNameTv;
    @NonNull
    public final TextView certNumTv;
    @NonNull
    public final TextView certTimeTv;
    @NonNull
    public final TextView certTitleTv;
    @NonNull
    public final TextView certUserNameTitleTv;
    @NonNull
    public final TextView certUserNameTv;
    @NonNull
    public final Button checkCerBtn;
    @NonNull
    public final RelativeLayout checkCerRl;
    @NonNull
    public final View l1View;
    @NonNull
    public final View line1View;
    @NonNull
    public final View line2View;
    @NonNull
    public final EditText nameEt;
    @NonNull
    public final ImageView papaeduIcon;

    /**
     * Private so that bind is the only way to create an instance, which guarantees each argument
     * was found and checked for null before it gets here.
     */
    private ActivityMyCertificateBinding(
            @NonNull LinearLayout rootView,
            @NonNull NavBarLayoutBinding navBar,
            @NonNull RelativeLayout cerRl,
            @NonNull ImageView certIv,
            @NonNull TextView certNameTitleTv,
            @NonNull TextView certNameTv,
            @NonNull TextView certNumTv,
            @NonNull TextView certTimeTv,
            @NonNull TextView certTitleTv,
            @NonNull TextView certUserNameTitleTv,
            @NonNull TextView certUserNameTv,
            @NonNull Button checkCerBtn,
            @NonNull RelativeLayout checkCerRl,
            @NonNull View l1View,
            @NonNull View line1View,
            @NonNull View line2View,
            @NonNull EditText nameEt,
            @NonNull ImageView papaeduIcon
    ) {
        this.rootView = rootView;
        this.navBar = navBar;
        this.cerRl = cerRl;
        this.certIv = certIv;
        this.certNameTitleTv = certNameTitleTv;
        this.certNameTv = certNameTv;
        this.certNumTv = certNumTv;
        this.certTimeTv = certTimeTv;
        this.certTitleTv = certTitleTv;
        this.certUserNameTitleTv = certUserNameTitleTv;
        this.certUserNameTv = certUserNameTv;
        this.checkCerBtn = checkCerBtn;
        this.checkCerRl = checkCerRl;
        this.l1View = l1View;
        this.line1View = line1View;
        this.line2View = line2View;
        this.nameEt = nameEt;
        this.papaeduIcon = papaeduIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and no attach, so the returned root is detached; the caller must place
     * it, for example by handing getRoot() to an activity's setContentView.
     */
    @NonNull
    public static ActivityMyCertificateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    /**
     * Inflation always uses attachToRoot false, so a non-null parent only supplies layout params,
     * and the inflater returns the layout's own root rather than the parent, which is the view
     * bind needs. When attachToParent is true, parent must be non-null because it is dereferenced
     * for addView.
     */
    @NonNull
    public static ActivityMyCertificateBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_my_certificate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findViewById searches the whole subtree, so a view can sit at any depth under rootView.
     * Lookups run in a fixed order, so when several views are missing only the first is reported:
     * if both cert_iv and name_et were absent, the message names cert_iv.
     */
    @NonNull
    public static ActivityMyCertificateBinding bind(@NonNull View rootView) {
        // Look up each required view; on the first missing one, leave the block with its id.
        int id;
        missingId:
        {
            id = R.id.bar;
            View bar = rootView.findViewById(id);
            if (bar == null) {
                break missingId;
            }
            // The nav bar's own binding is built as soon as its container is found, before the
            // remaining lookups; any failure inside that call surfaces from here rather than from
            // the checks below.
            NavBarLayoutBinding navBar = NavBarLayoutBinding.bind(bar);
            id = R.id.cer_rl;
            RelativeLayout cerRl = rootView.findViewById(id);
            if (cerRl == null) {
                break missingId;
            }
            id = R.id.cert_iv;
            ImageView certIv = rootView.findViewById(id);
            if (certIv == null) {
                break missingId;
            }
            id = R.id.cert_name_title_tv;
            TextView certNameTitleTv = rootView.findViewById(id);
            if (certNameTitleTv == null) {
                break missingId;
            }
            id = R.id.cert_name_tv;
            TextView certNameTv = rootView.findViewById(id);
            if (certNameTv == null) {
                break missingId;
            }
            id = R.id.cert_num_tv;
            TextView certNumTv = rootView.findViewById(id);
            if (certNumTv == null) {
                break missingId;
            }
            id = R.id.cert_time_tv;
            TextView certTimeTv = rootView.findViewById(id);
            if (certTimeTv == null) {
                break missingId;
            }
            id = R.id.cert_title_tv;
            TextView certTitleTv = rootView.findViewById(id);
            if (certTitleTv == null) {
                break missingId;
            }
            id = R.id.cert_user_name_title_tv;
            TextView certUserNameTitleTv = rootView.findViewById(id);
            if (certUserNameTitleTv == null) {
                break missingId;
            }
            id = R.id.cert_user_name_tv;
            TextView certUserNameTv = rootView.findViewById(id);
            if (certUserNameTv == null) {
                break missingId;
            }
            id = R.id.check_cer_btn;
            Button checkCerBtn = rootView.findViewById(id);
            if (checkCerBtn == null) {
                break missingId;
            }
            id = R.id.check_cer_rl;
            RelativeLayout checkCerRl = rootView.findViewById(id);
            if (checkCerRl == null) {
                break missingId;
            }
            id = R.id.l1;
            View l1View = rootView.findViewById(id);
            if (l1View == null) {
                break missingId;
            }
            id = R.id.line1;
            View line1View = rootView.findViewById(id);
            if (line1View == null) {
                break missingId;
            }
            id = R.id.line2;
            View line2View = rootView.findViewById(id);
            if (line2View == null) {
                break missingId;
            }
            id = R.id.name_et;
            EditText nameEt = rootView.findViewById(id);
            if (nameEt == null) {
                break missingId;
            }
            id = R.id.papaedu_icon;
            ImageView papaeduIcon = rootView.findViewById(id);
            if (papaeduIcon == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a LinearLayout; another root type
            // throws ClassCastException even when every child view was found.
            return new ActivityMyCertificateBinding((LinearLayout) rootView, navBar, cerRl,
                    certIv, certNameTitleTv, certNameTv, certNumTv, certTimeTv, certTitleTv,
                    certUserNameTitleTv, certUserNameTv, checkCerBtn, checkCerRl, l1View,
                    line1View, line2View, nameEt, papaeduIcon);
        }
        // id still holds the value assigned just before the break, so it identifies the lookup
        // that returned null; getResourceName turns it into the readable "package:id/name" form
        // used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
