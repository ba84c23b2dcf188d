/*
 * Connects the auth-code login screen's layout to typed view references: inflate builds the view
 * tree from R.layout.activity_auth_code_login and hands its root to bind, which finds each
 * required child by id and passes them in a fixed order to the private constructor. The result
 * holds the root and every child as final fields, with the embedded navigation bar wrapped in its
 * own NavBarLayoutBinding. If the layout lacks any required id, bind throws instead of returning a
 * partial binding.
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

public final class ActivityAuthCodeLoginBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view it receives to RelativeLayout only after all child
   * lookups succeed, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText authCodeEt;

  @NonNull
  public final TextView countryCodeTv;

  @NonNull
  public final TextView errorTipTv;

  @NonNull
  public final TextView getCodeTv;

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
   * Nested binding for the included navigation bar, so its children are reached as navBar's own
   * fields.
   */
  @NonNull
  public final NavBarLayoutBinding navBar;

  @NonNull
  public final TextView passwordLoginTv;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView userNameCloseIv;

  @NonNull
  public final EditText userNameEt;

  @NonNull
  public final ImageView wechatLoginIv;

  @NonNull
  public final LinearLayout wechatLoginLl;

  /**
   * Bound from R.id.user_name_close_iv, the same view as userNameCloseIv; the field name differs from the
   * id.
   */
  @NonNull
  public final ImageView cancelTv;

  /**
   * Only bind calls this, and argument order must match the order bind passes views; many
   * parameters share TextView, ImageView or LinearLayout, so a swap would compile but attach the
   * wrong view.
   */
  private ActivityAuthCodeLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText authCodeEt, @NonNull TextView countryCodeTv,
      @NonNull TextView errorTipTv, @NonNull TextView getCodeTv, @NonNull View line1,
      @NonNull View line2, @NonNull LinearLayout ll1, @NonNull LinearLayout ll2,
      @NonNull TextView loginTv, @NonNull NavBarLayoutBinding navBar,
      @NonNull TextView passwordLoginTv, @NonNull TextView title,
      @NonNull ImageView userNameCloseIv, @NonNull EditText userNameEt,
      @NonNull ImageView wechatLoginIv, @NonNull LinearLayout wechatLoginLl,
      @NonNull ImageView cancelTv) {
    this.rootView = rootView;
    this.authCodeEt = authCodeEt;
    this.countryCodeTv = countryCodeTv;
    this.errorTipTv = errorTipTv;
    this.getCodeTv = getCodeTv;
    this.line1 = line1;
    this.line2 = line2;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.loginTv = loginTv;
    this.navBar = navBar;
    this.passwordLoginTv = passwordLoginTv;
    this.title = title;
    this.userNameCloseIv = userNameCloseIv;
    this.userNameEt = userNameEt;
    this.wechatLoginIv = wechatLoginIv;
    this.wechatLoginLl = wechatLoginLl;
    this.cancelTv = cancelTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the caller must place getRoot into a window or
   * container itself.
   */
  @NonNull
  public static ActivityAuthCodeLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater give the root layout parameters suited to that parent, but
   * the inflater never attaches it; attaching happens only through addView when attachToParent is
   * true, which therefore needs a non-null parent.
   */
  @NonNull
  public static ActivityAuthCodeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_auth_code_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child under rootView in turn and stops at the first one that
   * findViewById returns null for; each result is also cast to its declared type, so a view of
   * another class under a listed id throws ClassCastException.
   */
  @NonNull
  public static ActivityAuthCodeLoginBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the view that was
    // absent.
    int id;
    // Every break leaves this block and falls through to the throw below; the return at its end is
    // the only normal exit.
    missingId: {
      id = R.id.auth_code_et;
      EditText authCodeEt = (EditText) rootView.findViewById(id);
      if (authCodeEt == null) {
        break missingId;
      }

      id = R.id.country_code_tv;
      TextView countryCodeTv = (TextView) rootView.findViewById(id);
      if (countryCodeTv == null) {
        break missingId;
      }

      id = R.id.error_tip_tv;
      TextView errorTipTv = (TextView) rootView.findViewById(id);
      if (errorTipTv == null) {
        break missingId;
      }

      id = R.id.get_code_tv;
      TextView getCodeTv = (TextView) rootView.findViewById(id);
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
      LinearLayout ll1 = (LinearLayout) rootView.findViewById(id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll2;
      LinearLayout ll2 = (LinearLayout) rootView.findViewById(id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.login_tv;
      TextView loginTv = (TextView) rootView.findViewById(id);
      if (loginTv == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      View navBar = rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }
      // The nav bar is found as a plain View and handed to NavBarLayoutBinding.bind, which binds
      // that included layout's own children.
      NavBarLayoutBinding binding_navBar = NavBarLayoutBinding.bind(navBar);

      id = R.id.password_login_tv;
      TextView passwordLoginTv = (TextView) rootView.findViewById(id);
      if (passwordLoginTv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.user_name_close_iv;
      ImageView userNameCloseIv = (ImageView) rootView.findViewById(id);
      if (userNameCloseIv == null) {
        break missingId;
      }

      id = R.id.user_name_et;
      EditText userNameEt = (EditText) rootView.findViewById(id);
      if (userNameEt == null) {
        break missingId;
      }

      id = R.id.wechat_login_iv;
      ImageView wechatLoginIv = (ImageView) rootView.findViewById(id);
      if (wechatLoginIv == null) {
        break missingId;
      }

      id = R.id.wechat_login_ll;
      LinearLayout wechatLoginLl = (LinearLayout) rootView.findViewById(id);
      if (wechatLoginLl == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null views.
      return new ActivityAuthCodeLoginBinding((RelativeLayout) rootView, authCodeEt, countryCodeTv,
          errorTipTv, getCodeTv, line1, line2, ll1, ll2, loginTv, binding_navBar, passwordLoginTv,
          title, userNameCloseIv, userNameEt, wechatLoginIv, wechatLoginLl, userNameCloseIv);
    }
    // getResourceName turns the numeric id into its full package:type/entry name; for example, an
    // absent error_tip_tv leaves id at R.id.error_tip_tv, giving a message ending in
    // id/error_tip_tv rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
