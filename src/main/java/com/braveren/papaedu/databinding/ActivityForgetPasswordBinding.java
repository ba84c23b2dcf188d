/*
 * Binds the activity_forget_password layout: a RelativeLayout root holding 20 required children,
 * including three EditTexts, several TextViews, ImageViews and LinearLayouts, three views typed
 * only as View, and a nested nav bar binding. inflate creates the tree and passes it to bind. bind
 * resolves the children in a fixed order and either returns a binding whose fields are all
 * non-null or throws NullPointerException naming the first absent ID.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class ActivityForgetPasswordBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it is given to RelativeLayout, so a tree with another
   * root type throws ClassCastException after every child has been found.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText authCodeEt;

  @NonNull
  public final LinearLayout changeLl;

  @NonNull
  public final TextView countryCodeTv;

  @NonNull
  public final LinearLayout forgetLl;

  @NonNull
  public final TextView getCodeTv;

  /**
   * line1, line2 and line4 are declared as View in bind, so a view of any class carrying these IDs
   * satisfies the lookup.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line4;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final TextView loginTv;

  /**
   * Holds the binding produced by NavBarLayoutBinding.bind over the nav_bar view, not the view
   * itself.
   */
  @NonNull
  public final NavBarLayoutBinding navBar;

  @NonNull
  public final TextView okTv;

  @NonNull
  public final ImageView passwordCloseIv;

  @NonNull
  public final EditText passwordEt;

  @NonNull
  public final ImageView passwordVisibleIv;

  @NonNull
  public final TextView phoneLoginTv;

  @NonNull
  public final ImageView userNameCloseIv;

  @NonNull
  public final EditText userNameEt;

  /**
   * Takes the resolved views in the same order that bind passes them. Because it is private, the
   * only way to construct an instance is through bind, which null-checks each argument first.
   */
  private ActivityForgetPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText authCodeEt, @NonNull LinearLayout changeLl,
      @NonNull TextView countryCodeTv, @NonNull LinearLayout forgetLl, @NonNull TextView getCodeTv,
      @NonNull View line1, @NonNull View line2, @NonNull View line4, @NonNull LinearLayout ll1,
      @NonNull LinearLayout ll2, @NonNull LinearLayout ll3, @NonNull TextView loginTv,
      @NonNull NavBarLayoutBinding navBar, @NonNull TextView okTv,
      @NonNull ImageView passwordCloseIv, @NonNull EditText passwordEt,
      @NonNull ImageView passwordVisibleIv, @NonNull TextView phoneLoginTv,
      @NonNull ImageView userNameCloseIv, @NonNull EditText userNameEt) {
    this.rootView = rootView;
    this.authCodeEt = authCodeEt;
    this.changeLl = changeLl;
    this.countryCodeTv = countryCodeTv;
    this.forgetLl = forgetLl;
    this.getCodeTv = getCodeTv;
    this.line1 = line1;
    this.line2 = line2;
    this.line4 = line4;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.loginTv = loginTv;
    this.navBar = navBar;
    this.okTv = okTv;
    this.passwordCloseIv = passwordCloseIv;
    this.passwordEt = passwordEt;
    this.passwordVisibleIv = passwordVisibleIv;
    this.phoneLoginTv = phoneLoginTv;
    this.userNameCloseIv = userNameCloseIv;
    this.userNameEt = userNameEt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout parameters from a parent;
   * the caller must attach getRoot() itself, for example via setContentView.
   */
  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters from parent without
    // attaching, so the inflater returns the layout's own root rather than parent; that root is
    // then added explicitly and handed to bind.
    View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
    // Resolve each required view; the first one missing is reported by its ID.
    int id;
    missingId: {
      // id is overwritten before each lookup, so when a break fires it still holds the ID that
      // just failed; for example, if auth_code_et exists but change_ll does not, id is
      // R.id.change_ll at the break.
      id = R.id.auth_code_et;
      EditText authCodeEt = rootView.findViewById(id);
      if (authCodeEt == null) {
        break missingId;
      }

      id = R.id.change_ll;
      LinearLayout changeLl = rootView.findViewById(id);
      if (changeLl == null) {
        break missingId;
      }

      id = R.id.country_code_tv;
      TextView countryCodeTv = rootView.findViewById(id);
      if (countryCodeTv == null) {
        break missingId;
      }

      id = R.id.forget_ll;
      LinearLayout forgetLl = rootView.findViewById(id);
      if (forgetLl == null) {
        break missingId;
      }

      id = R.id.get_code_tv;
      TextView getCodeTv = rootView.findViewById(id);
      if (getCodeTv == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = rootView.findViewById(id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = rootView.findViewById(id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll2;
      LinearLayout ll2 = rootView.findViewById(id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll3;
      LinearLayout ll3 = rootView.findViewById(id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.login_tv;
      TextView loginTv = rootView.findViewById(id);
      if (loginTv == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      View navBar = rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }
      // The nav bar is bound right after it is found and before ok_tv is checked, so if that call
      // throws, later IDs such as ok_tv are never examined.
      NavBarLayoutBinding navBar_ = NavBarLayoutBinding.bind(navBar);

      id = R.id.ok_tv;
      TextView okTv = rootView.findViewById(id);
      if (okTv == null) {
        break missingId;
      }

      id = R.id.password_close_iv;
      ImageView passwordCloseIv = rootView.findViewById(id);
      if (passwordCloseIv == null) {
        break missingId;
      }

      id = R.id.password_et;
      EditText passwordEt = rootView.findViewById(id);
      if (passwordEt == null) {
        break missingId;
      }

      id = R.id.password_visible_iv;
      ImageView passwordVisibleIv = rootView.findViewById(id);
      if (passwordVisibleIv == null) {
        break missingId;
      }

      id = R.id.phone_login_tv;
      TextView phoneLoginTv = rootView.findViewById(id);
      if (phoneLoginTv == null) {
        break missingId;
      }

      id = R.id.user_name_close_iv;
      ImageView userNameCloseIv = rootView.findViewById(id);
      if (userNameCloseIv == null) {
        break missingId;
      }

      id = R.id.user_name_et;
      EditText userNameEt = rootView.findViewById(id);
      if (userNameEt == null) {
        break missingId;
      }

      return new ActivityForgetPasswordBinding((RelativeLayout) rootView, authCodeEt, changeLl,
          countryCodeTv, forgetLl, getCodeTv, line1, line2, line4, ll1, ll2, ll3, loginTv, navBar_,
          okTv, passwordCloseIv, passwordEt, passwordVisibleIv, phoneLoginTv, userNameCloseIv,
          userNameEt);
    }
    // Reached only through a break. getResourceName turns the numeric id into a name of the form
    // package:id/entry, for example ending in id/change_ll, which is appended to the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
