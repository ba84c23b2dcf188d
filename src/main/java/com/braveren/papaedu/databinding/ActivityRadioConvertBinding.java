/*
 * Binds the radio-convert layout: a nav bar, an ImageView, an EditText, a TextView and a WebView.
 * inflate builds the tree from R.layout.activity_radio_convert and passes it to bind. bind looks
 * up nav_bar first and wraps it with NavBarLayoutBinding.bind, then checks the remaining four IDs
 * in order. The first missing view aborts with an exception naming its ID; otherwise all five go
 * to the private constructor.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class ActivityRadioConvertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Holds the nested nav-bar binding, not a View, so the nav bar's children are reached through
   * that object.
   */
  @NonNull
  public final NavBarLayoutBinding navBar;

  @NonNull
  public final ImageView orderNoClearIv;

  @NonNull
  public final EditText orderNoEt;

  @NonNull
  public final TextView orderVerifyTv;

  @NonNull
  public final WebView radioInfoWv;

  private ActivityRadioConvertBinding(@NonNull LinearLayout rootView,
      @NonNull NavBarLayoutBinding navBar, @NonNull ImageView orderNoClearIv,
      @NonNull EditText orderNoEt, @NonNull TextView orderVerifyTv, @NonNull WebView radioInfoWv) {
    this.root = rootView;
    this.navBar = navBar;
    this.orderNoClearIv = orderNoClearIv;
    this.orderNoEt = orderNoEt;
    this.orderVerifyTv = orderVerifyTv;
    this.radioInfoWv = radioInfoWv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityRadioConvertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRadioConvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching supplies layout params while keeping the layout
    // root as the returned View. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_radio_convert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRadioConvertBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported by name.
    int id;
    // Lookup order decides which ID is reported when several are missing. Here nav_bar is checked
    // first, so its absence masks any later gaps.
    missingId: {
      id = R.id.nav_bar;
      View navBar = rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }
      // Runs only after nav_bar was found, and before the other lookups, so any exception from
      // NavBarLayoutBinding.bind stops binding at this point.
      NavBarLayoutBinding binding_navBar = NavBarLayoutBinding.bind(navBar);

      id = R.id.order_no_clear_iv;
      ImageView orderNoClearIv = rootView.findViewById(id);
      if (orderNoClearIv == null) {
        break missingId;
      }

      id = R.id.order_no_et;
      EditText orderNoEt = rootView.findViewById(id);
      if (orderNoEt == null) {
        break missingId;
      }

      id = R.id.order_verify_tv;
      TextView orderVerifyTv = rootView.findViewById(id);
      if (orderVerifyTv == null) {
        break missingId;
      }

      id = R.id.radio_info_wv;
      WebView radioInfoWv = rootView.findViewById(id);
      if (radioInfoWv == null) {
        break missingId;
      }

      // All five lookups succeeded. The root must be a LinearLayout, or the cast throws
      // ClassCastException.
      return new ActivityRadioConvertBinding((LinearLayout) rootView, binding_navBar,
          orderNoClearIv, orderNoEt, orderVerifyTv, radioInfoWv);
    }
    // Example: if order_no_et is missing, the break at its check leaves id equal to
    // R.id.order_no_et. The message then names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
