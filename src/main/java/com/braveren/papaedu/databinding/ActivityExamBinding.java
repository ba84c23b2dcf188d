/*
 * Inflates activity_exam and holds its views as final fields: the bottom bar, the root layout, a
 * WebView from the com.tencent.smtt.sdk package, three image views and a progress bar. inflate
 * passes the root to bind, which looks up each child by id and aborts with a NullPointerException
 * on the first absent one. Unlike the other fields, examLl is not looked up: it is the root
 * itself, so examLl and the private rootView refer to the same object.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;
import com.tencent.smtt.sdk.WebView;

public final class ActivityExamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomControlLl;

  @NonNull
  public final LinearLayout examLl;

  /**
   * Typed as the com.tencent.smtt.sdk WebView, not android.webkit.WebView; the view at exam_wv
   * must be of this class for the assignment in bind to succeed.
   */
  @NonNull
  public final WebView examWv;

  @NonNull
  public final ImageView webBackIv;

  @NonNull
  public final ImageView webGoIv;

  @NonNull
  public final ProgressBar webPb;

  @NonNull
  public final ImageView webShareIv;

  private ActivityExamBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomControlLl, @NonNull LinearLayout examLl, @NonNull WebView examWv,
      @NonNull ImageView webBackIv, @NonNull ImageView webGoIv, @NonNull ProgressBar webPb,
      @NonNull ImageView webShareIv) {
    this.rootView = rootView;
    this.bottomControlLl = bottomControlLl;
    this.examLl = examLl;
    this.examWv = examWv;
    this.webBackIv = webBackIv;
    this.webGoIv = webGoIv;
    this.webPb = webPb;
    this.webShareIv = webShareIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExamBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_exam, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExamBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.bottom_control_ll;
      LinearLayout bottomControlLl = rootView.findViewById(id);
      if (bottomControlLl == null) {
        break missingId;
      }

      // The root doubles as exam_ll, so it needs no lookup or null check. The cast throws
      // ClassCastException if the root is not a LinearLayout, and it does so before any later view
      // is looked up.
      LinearLayout examLl = (LinearLayout) rootView;

      id = R.id.exam_wv;
      WebView examWv = rootView.findViewById(id);
      if (examWv == null) {
        break missingId;
      }

      id = R.id.web_back_iv;
      ImageView webBackIv = rootView.findViewById(id);
      if (webBackIv == null) {
        break missingId;
      }

      id = R.id.web_go_iv;
      ImageView webGoIv = rootView.findViewById(id);
      if (webGoIv == null) {
        break missingId;
      }

      id = R.id.web_pb;
      ProgressBar webPb = rootView.findViewById(id);
      if (webPb == null) {
        break missingId;
      }

      id = R.id.web_share_iv;
      ImageView webShareIv = rootView.findViewById(id);
      if (webShareIv == null) {
        break missingId;
      }

      // The root object reaches the constructor twice, once as rootView and once as examLl.
      return new ActivityExamBinding((LinearLayout) rootView, bottomControlLl, examLl, examWv,
          webBackIv, webGoIv, webPb, webShareIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view by resource name; an absent web_pb, for example, aborts bind before
    // web_share_iv is ever checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
