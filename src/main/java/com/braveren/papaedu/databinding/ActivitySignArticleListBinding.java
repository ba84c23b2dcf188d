/*
 * Wraps the activity_sign_article_list layout, whose LinearLayout root holds a ViewPager and a
 * SlidingTabLayout, both required. inflate builds the tree and passes its root to bind, which
 * looks up the two children in turn. It constructs the object only when both are found, otherwise
 * it throws a NullPointerException naming the first one missing.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.braveren.papaedu.R;

public final class ActivitySignArticleListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager signContentVp;

  /**
   * Comes from the com.flyco.tablayout library rather than the platform, so inflating this layout
   * needs that library present.
   */
  @NonNull
  public final SlidingTabLayout signTitleSl;

  private ActivitySignArticleListBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager signContentVp, @NonNull SlidingTabLayout signTitleSl) {
    this.rootView = rootView;
    this.signContentVp = signContentVp;
    this.signTitleSl = signTitleSl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignArticleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignArticleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater derive layout params from parent while
    // still returning the inflated root, which bind needs.
    View root = inflater.inflate(R.layout.activity_sign_article_list, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignArticleListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      ViewPager signContentVp = rootView.findViewById(R.id.sign_content_vp);
      if (signContentVp == null) {
        // id is set only when the view is absent; this gives the same result as setting it first,
        // because id is read only after a break.
        id = R.id.sign_content_vp;
        break missingId;
      }

      SlidingTabLayout signTitleSl = rootView.findViewById(R.id.sign_title_sl);
      if (signTitleSl == null) {
        id = R.id.sign_title_sl;
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, the type getRoot returns.
      return new ActivitySignArticleListBinding((LinearLayout) rootView, signContentVp,
          signTitleSl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
