/*
 * Gives typed access to the nine child views of the pop_sign_detail layout, whose root is a
 * LinearLayout. Both inflate overloads create the view tree and hand its root to bind, and bind
 * can also be called on a tree inflated elsewhere. bind looks the views up one by one in a fixed
 * order and constructs the binding only when every lookup succeeds, so an instance never holds a
 * null field.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class PopSignDetailBinding implements ViewBinding {
    /**
     * Exposed only through getRoot; bind casts the root it receives to LinearLayout, so a layout
     * with another root type fails there with a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView detailIv;

    @NonNull
    public final TextView joinSignTv;

    @NonNull
    public final LinearLayout ll;

    @NonNull
    public final RelativeLayout popSignOriginalServiceRl;

    @NonNull
    public final TextView signCustomerServiceTv;

    @NonNull
    public final RadioButton signExpRb;

    @NonNull
    public final RadioGroup signExpRg;

    @NonNull
    public final TextView signPriceTv;

    @NonNull
    public final RadioButton signVipRb;

    private PopSignDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView detailIv,
            @NonNull TextView joinSignTv, @NonNull LinearLayout ll,
            @NonNull RelativeLayout popSignOriginalServiceRl,
            @NonNull TextView signCustomerServiceTv, @NonNull RadioButton signExpRb,
            @NonNull RadioGroup signExpRg, @NonNull TextView signPriceTv,
            @NonNull RadioButton signVipRb) {
        this.rootView = rootView;
        this.detailIv = detailIv;
        this.joinSignTv = joinSignTv;
        this.ll = ll;
        this.popSignOriginalServiceRl = popSignOriginalServiceRl;
        this.signCustomerServiceTv = signCustomerServiceTv;
        this.signExpRb = signExpRb;
        this.signExpRg = signExpRg;
        this.signPriceTv = signPriceTv;
        this.signVipRb = signVipRb;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopSignDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no layout params from a container and is not attached,
        // so the caller must add getRoot() to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopSignDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when a parent is given, so the parent only supplies layout
        // params; passing true would make inflate return the parent instead of the layout root
        // that bind needs.
        View root = inflater.inflate(R.layout.pop_sign_detail, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopSignDetailBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks to the throw below with id still set to that view's id, and the
        // lookups after it are skipped; for example, with sign_exp_rb absent the exception names
        // sign_exp_rb and sign_exp_rg is never searched.
        missingId: {
            id = R.id.detail_iv;
            // findViewById searches rootView and its descendants; a found view of the wrong type
            // throws ClassCastException here rather than taking the missing-id path.
            ImageView detailIv = (ImageView) rootView.findViewById(id);
            if (detailIv == null) {
                break missingId;
            }

            id = R.id.join_sign_tv;
            TextView joinSignTv = (TextView) rootView.findViewById(id);
            if (joinSignTv == null) {
                break missingId;
            }

            id = R.id.ll;
            LinearLayout ll = (LinearLayout) rootView.findViewById(id);
            if (ll == null) {
                break missingId;
            }

            id = R.id.pop_sign_original_service_rl;
            RelativeLayout popSignOriginalServiceRl = (RelativeLayout) rootView.findViewById(id);
            if (popSignOriginalServiceRl == null) {
                break missingId;
            }

            id = R.id.sign_customer_service_tv;
            TextView signCustomerServiceTv = (TextView) rootView.findViewById(id);
            if (signCustomerServiceTv == null) {
                break missingId;
            }

            id = R.id.sign_exp_rb;
            RadioButton signExpRb = (RadioButton) rootView.findViewById(id);
            if (signExpRb == null) {
                break missingId;
            }

            id = R.id.sign_exp_rg;
            RadioGroup signExpRg = (RadioGroup) rootView.findViewById(id);
            if (signExpRg == null) {
                break missingId;
            }

            id = R.id.sign_price_tv;
            TextView signPriceTv = (TextView) rootView.findViewById(id);
            if (signPriceTv == null) {
                break missingId;
            }

            id = R.id.sign_vip_rb;
            RadioButton signVipRb = (RadioButton) rootView.findViewById(id);
            if (signVipRb == null) {
                break missingId;
            }

            return new PopSignDetailBinding((LinearLayout) rootView, detailIv, joinSignTv, ll,
                    popSignOriginalServiceRl, signCustomerServiceTv, signExpRb, signExpRg,
                    signPriceTv, signVipRb);
        }
        // Turns the numeric id into its full resource name, for example
        // com.braveren.papaedu:id/sign_vip_rb, so the message says which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
