/*
 * Binds the activity_article_detail layout to typed references for its article content view,
 * comment list, bottom comment bar, action icons and load progress bar. inflate builds the tree
 * and passes its root to bind, which looks up each required child in order, wraps the nav_bar
 * child in a NavBarLayoutBinding, and passes all of them to the constructor. The first id it
 * cannot find ends binding with a NullPointerException naming that id. The article content view
 * uses the WebView class from the com.tencent.smtt.sdk package rather than android.webkit.WebView,
 * so code working with that field must use that package's types.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;
import com.tencent.smtt.sdk.WebView;

public final class ActivityArticleDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * An ImageView despite the Tv suffix; the declared type, not the name, decides which methods
   * apply.
   */
  @NonNull
  public final ImageView allCommentArticleTv;

  @NonNull
  public final TextView applyTv;

  @NonNull
  public final LinearLayout articleCommentBottomLl;

  @NonNull
  public final RecyclerView articleCommentRv;

  /**
   * Typed as com.tencent.smtt.sdk.WebView, not the platform WebView, so it cannot be passed where
   * android.webkit.WebView is expected.
   */
  @NonNull
  public final WebView articleContentWb;

  @NonNull
  public final ImageView collectArticleIv;

  @NonNull
  public final TextView commentTitleTv;

  @NonNull
  public final View line;

  /**
   * Nested binding for the nav_bar include; its own child views are reached through its fields.
   */
  @NonNull
  public final NavBarLayoutBinding navBar;

  @NonNull
  public final ImageView shareArticleIv;

  @NonNull
  public final TextView toCommentTv;

  @NonNull
  public final ProgressBar webPb;

  /**
   * Called only by bind once every view is found. Several arguments share the ImageView or
   * TextView type, so their order must match the call in bind, or views land in the wrong fields
   * without a compile error.
   */
  private ActivityArticleDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView allCommentArticleTv, @NonNull TextView applyTv,
      @NonNull LinearLayout articleCommentBottomLl, @NonNull RecyclerView articleCommentRv,
      @NonNull WebView articleContentWb, @NonNull ImageView collectArticleIv,
      @NonNull TextView commentTitleTv, @NonNull View line, @NonNull NavBarLayoutBinding navBar,
      @NonNull ImageView shareArticleIv, @NonNull TextView toCommentTv,
      @NonNull ProgressBar webPb) {
    this.root = rootView;
    this.allCommentArticleTv = allCommentArticleTv;
    this.applyTv = applyTv;
    this.articleCommentBottomLl = articleCommentBottomLl;
    this.articleCommentRv = articleCommentRv;
    this.articleContentWb = articleContentWb;
    this.collectArticleIv = collectArticleIv;
    this.commentTitleTv = commentTitleTv;
    this.line = line;
    this.navBar = navBar;
    this.shareArticleIv = shareArticleIv;
    this.toCommentTv = toCommentTv;
    this.webPb = webPb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; attaching, which needs a non-null
    // parent, is done by addView afterwards.
    View root = inflater.inflate(R.layout.activity_article_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArticleDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A failed lookup breaks out with id still holding the missing id; a full run returns inside
    // the block.
    missingId: {
      id = R.id.all_comment_article_tv;
      ImageView allCommentArticleTv = rootView.findViewById(id);
      if (allCommentArticleTv == null) {
        break missingId;
      }

      id = R.id.apply_tv;
      TextView applyTv = rootView.findViewById(id);
      if (applyTv == null) {
        break missingId;
      }

      id = R.id.article_comment_bottom_ll;
      LinearLayout articleCommentBottomLl = rootView.findViewById(id);
      if (articleCommentBottomLl == null) {
        break missingId;
      }

      id = R.id.article_comment_rv;
      RecyclerView articleCommentRv = rootView.findViewById(id);
      if (articleCommentRv == null) {
        break missingId;
      }

      id = R.id.article_content_wb;
      // The generic findViewById result is cast to the smtt WebView at this assignment, so a view
      // of another class under this id throws ClassCastException instead of reaching the null
      // check.
      WebView articleContentWb = rootView.findViewById(id);
      if (articleContentWb == null) {
        break missingId;
      }

      id = R.id.collect_article_iv;
      ImageView collectArticleIv = rootView.findViewById(id);
      if (collectArticleIv == null) {
        break missingId;
      }

      id = R.id.comment_title_tv;
      TextView commentTitleTv = rootView.findViewById(id);
      if (commentTitleTv == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      // Kept as a plain View; only the binding built from it on the next lines is stored.
      View navBar = rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }
      NavBarLayoutBinding binding_navBar = NavBarLayoutBinding.bind(navBar);

      id = R.id.share_article_iv;
      ImageView shareArticleIv = rootView.findViewById(id);
      if (shareArticleIv == null) {
        break missingId;
      }

      id = R.id.to_comment_tv;
      TextView toCommentTv = rootView.findViewById(id);
      if (toCommentTv == null) {
        break missingId;
      }

      id = R.id.web_pb;
      ProgressBar webPb = rootView.findViewById(id);
      if (webPb == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException
      // after all lookups have passed.
      return new ActivityArticleDetailBinding((LinearLayout) rootView, allCommentArticleTv, applyTv,
          articleCommentBottomLl, articleCommentRv, articleContentWb, collectArticleIv,
          commentTitleTv, line, binding_navBar, shareArticleIv, toCommentTv, webPb);
    }
    // Example: if every view up to comment_title_tv is found but line is not, id holds R.id.line
    // and the message ends with its full resource name in package:id/line form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
