/*
 * Turns the layout R.layout.activity_change_phone into a typed holder for three EditTexts, three
 * TextViews and the nav bar. inflate builds the views, and bind looks each child up by id. The nav
 * bar is wrapped in its own NavBarLayoutBinding as soon as it is found, partway through the
 * lookups. bind throws on the first missing child with its resource name, so callers get either
 * every field set or an exception.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class ActivityChangePhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText authCodeEt;

  @NonNull
  public final TextView completeTv;

  @NonNull
  public final TextView countryCodeTv;

  @NonNull
  public final TextView getCodeTv;

  /**
   * This is a nested binding rather than a raw View, so the nav bar's own children are reached
   * through it.
   */
  @NonNull
  public final NavBarLayoutBinding navBar;

  @NonNull
  public final EditText newPhoneEt;

  @NonNull
  public final EditText passwordEt;

  private ActivityChangePhoneBinding(@NonNull LinearLayout rootView,
      @NonNull EditText authCodeEt, @NonNull TextView completeTv, @NonNull TextView countryCodeTv,
      @NonNull TextView getCodeTv, @NonNull NavBarLayoutBinding navBar,
      @NonNull EditText newPhoneEt, @NonNull EditText passwordEt) {
    this.rootView = rootView;
    this.authCodeEt = authCodeEt;
    this.completeTv = completeTv;
    this.countryCodeTv = countryCodeTv;
    this.getCodeTv = getCodeTv;
    this.navBar = navBar;
    this.newPhoneEt = newPhoneEt;
    this.passwordEt = passwordEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the layout's own top view, which bind casts to
    // LinearLayout. Adding it to parent happens separately below.
    View root = inflater.inflate(R.layout.activity_change_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePhoneBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The lookups run in this order: auth_code_et, complete_tv, country_code_tv, get_code_tv,
    // nav_bar, new_phone_et, password_et. The first null decides which id the message reports.
    missingId: {
      id = R.id.auth_code_et;
      EditText authCodeEt = (EditText) rootView.findViewById(id);
      if (authCodeEt == null) {
        break missingId;
      }

      id = R.id.complete_tv;
      TextView completeTv = (TextView) rootView.findViewById(id);
      if (completeTv == null) {
        break missingId;
      }

      id = R.id.country_code_tv;
      TextView countryCodeTv = (TextView) rootView.findViewById(id);
      if (countryCodeTv == null) {
        break missingId;
      }

      id = R.id.get_code_tv;
      TextView getCodeTv = (TextView) rootView.findViewById(id);
      if (getCodeTv == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      View navBar = rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }
      // If new_phone_et or password_et turns out to be missing, this nested binding is dropped
      // with everything else and the method still throws.
      NavBarLayoutBinding binding_navBar = NavBarLayoutBinding.bind(navBar);

      id = R.id.new_phone_et;
      EditText newPhoneEt = (EditText) rootView.findViewById(id);
      if (newPhoneEt == null) {
        break missingId;
      }

      id = R.id.password_et;
      EditText passwordEt = (EditText) rootView.findViewById(id);
      if (passwordEt == null) {
        break missingId;
      }

      return new ActivityChangePhoneBinding((LinearLayout) rootView, authCodeEt, completeTv,
          countryCodeTv, getCodeTv, binding_navBar, newPhoneEt, passwordEt);
    }
    // getResourceName turns the numeric id into a package:type/entry name. For example, when only
    // the last lookup fails, the result is "com.braveren.papaedu:id/password_et".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
