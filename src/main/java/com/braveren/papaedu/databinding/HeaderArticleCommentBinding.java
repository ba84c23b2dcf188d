/*
 * Wraps the header_article_comment layout under a LinearLayout root. inflate creates the tree and
 * always delegates to bind. bind resolves four children by id, a WebView, a RecommendListView, a
 * TextView and a ProgressBar, and constructs the instance only after all are found. A missing id
 * ends in an exception naming that id.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;
import com.braveren.papaedu.view.RecommendListView;

public final class HeaderArticleCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView articleContentWb;

  @NonNull
  public final RecommendListView articleRecommendLv;

  @NonNull
  public final TextView commentTitleTv;

  @NonNull
  public final ProgressBar webPb;

  /**
   * Private so that only bind, after its null checks, can create instances.
   */
  private HeaderArticleCommentBinding(@NonNull LinearLayout rootView,
      @NonNull WebView articleContentWb, @NonNull RecommendListView articleRecommendLv,
      @NonNull TextView commentTitleTv, @NonNull ProgressBar webPb) {
    this.rootView = rootView;
    this.articleContentWb = articleContentWb;
    this.articleRecommendLv = articleRecommendLv;
    this.commentTitleTv = commentTitleTv;
    this.webPb = webPb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderArticleCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderArticleCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, shapes the root's LayoutParams but is not attached to here. addView
    // below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.header_article_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderArticleCommentBinding bind(@NonNull View rootView) {
    int id;
    // Each step records id before searching, so a break reports the first absent view. If
    // article_content_wb is missing, the other three are never looked up.
    missingId: {
      id = R.id.article_content_wb;
      WebView articleContentWb = rootView.findViewById(id);
      if (articleContentWb == null) {
        break missingId;
      }

      id = R.id.article_recommend_lv;
      // The assignment casts the found view to RecommendListView, so a different view class with
      // this id throws ClassCastException rather than taking the missing-id path.
      RecommendListView articleRecommendLv = rootView.findViewById(id);
      if (articleRecommendLv == null) {
        break missingId;
      }

      id = R.id.comment_title_tv;
      TextView commentTitleTv = rootView.findViewById(id);
      if (commentTitleTv == null) {
        break missingId;
      }

      id = R.id.web_pb;
      ProgressBar webPb = rootView.findViewById(id);
      if (webPb == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new HeaderArticleCommentBinding((LinearLayout) rootView, articleContentWb,
          articleRecommendLv, commentTitleTv, webPb);
    }
    // Turns the numeric id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
