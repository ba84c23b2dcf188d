/*
 * Binds activity_web: a RelativeLayout root with an included navigation bar, a TextView, a
 * ProgressBar and a WebView. Either inflate overload builds the tree and hands it to bind. bind
 * resolves nav_bar first, wrapping it in a NavBarLayoutBinding, then tip_tv, web_pb and web_wv. It
 * throws NullPointerException naming the first one it cannot find.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class ActivityWebBinding implements ViewBinding {
  /**
   * Unlike most of these bindings the root is a RelativeLayout, and getRoot returns that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NavBarLayoutBinding navBar;

  @NonNull
  public final TextView tipTv;

  @NonNull
  public final ProgressBar webPb;

  /**
   * Holds only the WebView reference; this binding loads nothing and sets no WebView options.
   */
  @NonNull
  public final WebView webWv;

  private ActivityWebBinding(@NonNull RelativeLayout rootView, @NonNull NavBarLayoutBinding navBar,
      @NonNull TextView tipTv, @NonNull ProgressBar webPb, @NonNull WebView webWv) {
    this.rootView = rootView;
    this.navBar = navBar;
    this.tipTv = tipTv;
    this.webPb = webPb;
    this.webWv = webWv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns this layout's own RelativeLayout root instead of the parent.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nav_bar;
      View navBar = rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }
      // The nested binding is created before tip_tv, web_pb and web_wv are checked.
      NavBarLayoutBinding binding_navBar = NavBarLayoutBinding.bind(navBar);

      id = R.id.tip_tv;
      TextView tipTv = rootView.findViewById(id);
      if (tipTv == null) {
        break missingId;
      }

      id = R.id.web_pb;
      ProgressBar webPb = rootView.findViewById(id);
      if (webPb == null) {
        break missingId;
      }

      id = R.id.web_wv;
      WebView webWv = rootView.findViewById(id);
      if (webWv == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a root of any other type throws ClassCastException.
      return new ActivityWebBinding((RelativeLayout) rootView, binding_navBar, tipTv, webPb, webWv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
