/*
 * Binds the login screen layout to typed, final references so callers reach each widget without
 * repeated lookups. Callers either inflate the activity_login layout through one of the two
 * inflate methods or hand an already inflated tree to bind. Both paths end in bind, which looks up
 * all 24 child IDs in a fixed order and builds the object only when every one is found. The
 * nav_bar child is wrapped in its own NavBarLayoutBinding, so its inner widgets are reached
 * through that object. Once built, an instance holds only final references.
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
import com.braveren.papaedu.view.ServiceLayout;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Cast from the view given to bind, so the layout's top element must be a RelativeLayout;
   * getRoot returns this same view unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText authCodeEt;

  @NonNull
  public final LinearLayout codeLl;

  @NonNull
  public final TextView countryCodeTv;

  @NonNull
  public final TextView errorTipTv;

  @NonNull
  public final TextView forgetPasswordTv;

  @NonNull
  public final TextView getCodeTv;

  /**
   * Typed only as View, so the lookup accepts whatever widget class the layout uses for line1; the
   * same holds for line2.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final TextView loginTv;

  /**
   * Holds a nested binding, not a View: bind finds the nav_bar element and hands it to
   * NavBarLayoutBinding.bind, so widgets inside it are reached as navBar's own fields.
   */
  @NonNull
  public final NavBarLayoutBinding navBar;

  @NonNull
  public final ImageView oneLoginIv;

  @NonNull
  public final ImageView passwordCloseIv;

  @NonNull
  public final EditText passwordEt;

  @NonNull
  public final LinearLayout passwordLl;

  @NonNull
  public final ImageView passwordVisibleIv;

  @NonNull
  public final TextView phoneLoginTv;

  @NonNull
  public final LinearLayout quickLoginLayout;

  @NonNull
  public final TextView registerTv;

  /**
   * Uses the app's ServiceLayout class; if the service_layout element were some other class, the
   * assignment after findViewById in bind would throw ClassCastException.
   */
  @NonNull
  public final ServiceLayout serviceLayout;

  @NonNull
  public final ImageView userNameCloseIv;

  @NonNull
  public final EditText userNameEt;

  @NonNull
  public final ImageView wechatLoginIv;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is left null; several
   * parameters share a type, so bind's argument order must match this list exactly or views land
   * in the wrong fields without a compile error.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull EditText authCodeEt,
      @NonNull LinearLayout codeLl, @NonNull TextView countryCodeTv,
      @NonNull TextView errorTipTv, @NonNull TextView forgetPasswordTv,
      @NonNull TextView getCodeTv, @NonNull View line1, @NonNull View line2,
      @NonNull LinearLayout ll1, @NonNull LinearLayout ll2, @NonNull TextView loginTv,
      @NonNull NavBarLayoutBinding navBar, @NonNull ImageView oneLoginIv,
      @NonNull ImageView passwordCloseIv, @NonNull EditText passwordEt,
      @NonNull LinearLayout passwordLl, @NonNull ImageView passwordVisibleIv,
      @NonNull TextView phoneLoginTv, @NonNull LinearLayout quickLoginLayout,
      @NonNull TextView registerTv, @NonNull ServiceLayout serviceLayout,
      @NonNull ImageView userNameCloseIv, @NonNull EditText userNameEt,
      @NonNull ImageView wechatLoginIv) {
    this.rootView = rootView;
    this.authCodeEt = authCodeEt;
    this.codeLl = codeLl;
    this.countryCodeTv = countryCodeTv;
    this.errorTipTv = errorTipTv;
    this.forgetPasswordTv = forgetPasswordTv;
    this.getCodeTv = getCodeTv;
    this.line1 = line1;
    this.line2 = line2;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.loginTv = loginTv;
    this.navBar = navBar;
    this.oneLoginIv = oneLoginIv;
    this.passwordCloseIv = passwordCloseIv;
    this.passwordEt = passwordEt;
    this.passwordLl = passwordLl;
    this.passwordVisibleIv = passwordVisibleIv;
    this.phoneLoginTv = phoneLoginTv;
    this.quickLoginLayout = quickLoginLayout;
    this.registerTv = registerTv;
    this.serviceLayout = serviceLayout;
    this.userNameCloseIv = userNameCloseIv;
    this.userNameEt = userNameEt;
    this.wechatLoginIv = wechatLoginIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the result is detached and the layout's root parameters are
   * not resolved against any container.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to inflate with attach set to false so layout parameters are built from it,
   * while attaching is done separately by addView; attachToParent true with a null parent makes
   * addView throw a NullPointerException.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and its descendants, so rootView must be the top of an
   * activity_login tree; a tree from another layout fails at the first missing ID or at the cast.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so the error can name the missing view.
    int id;
    // A break out of this labeled block skips the return and falls through to the throw with id
    // still holding the ID that was not found. Lookups stop at the first miss: if login_tv is
    // absent, ten lookups succeed, the eleventh breaks, and the remaining thirteen never run.
    missingId: {
      id = R.id.auth_code_et;
      EditText authCodeEt = rootView.findViewById(id);
      if (authCodeEt == null) {
        break missingId;
      }

      id = R.id.code_ll;
      LinearLayout codeLl = rootView.findViewById(id);
      if (codeLl == null) {
        break missingId;
      }

      id = R.id.country_code_tv;
      TextView countryCodeTv = rootView.findViewById(id);
      if (countryCodeTv == null) {
        break missingId;
      }

      id = R.id.error_tip_tv;
      TextView errorTipTv = rootView.findViewById(id);
      if (errorTipTv == null) {
        break missingId;
      }

      id = R.id.forget_password_tv;
      TextView forgetPasswordTv = rootView.findViewById(id);
      if (forgetPasswordTv == null) {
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

      id = R.id.login_tv;
      TextView loginTv = rootView.findViewById(id);
      if (loginTv == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      // Kept as a plain View because only NavBarLayoutBinding.bind needs it; that call runs right
      // after the null check, before the remaining lookups.
      View navBar = rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }
      NavBarLayoutBinding binding_navBar = NavBarLayoutBinding.bind(navBar);

      id = R.id.one_login_iv;
      ImageView oneLoginIv = rootView.findViewById(id);
      if (oneLoginIv == null) {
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

      id = R.id.password_ll;
      LinearLayout passwordLl = rootView.findViewById(id);
      if (passwordLl == null) {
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

      id = R.id.quick_login_layout;
      LinearLayout quickLoginLayout = rootView.findViewById(id);
      if (quickLoginLayout == null) {
        break missingId;
      }

      id = R.id.register_tv;
      TextView registerTv = rootView.findViewById(id);
      if (registerTv == null) {
        break missingId;
      }

      id = R.id.service_layout;
      ServiceLayout serviceLayout = rootView.findViewById(id);
      if (serviceLayout == null) {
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

      id = R.id.wechat_login_iv;
      ImageView wechatLoginIv = rootView.findViewById(id);
      if (wechatLoginIv == null) {
        break missingId;
      }

      // Reached only when all 24 lookups found a view; the cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new ActivityLoginBinding((RelativeLayout) rootView, authCodeEt, codeLl, countryCodeTv,
          errorTipTv, forgetPasswordTv, getCodeTv, line1, line2, ll1, ll2, loginTv,
          binding_navBar, oneLoginIv, passwordCloseIv, passwordEt, passwordLl, passwordVisibleIv,
          phoneLoginTv, quickLoginLayout, registerTv, serviceLayout, userNameCloseIv, userNameEt,
          wechatLoginIv);
    }
    // getResourceName turns the numeric ID into a package:type/entry name, so a missing login_tv
    // produces a message ending in a name of the form package:id/login_tv rather than a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
