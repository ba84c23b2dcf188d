/*
 * Holds direct references to the title, info and collect text views and the round image of an
 * article list item. inflate creates the layout and passes its root to bind. bind looks up the
 * four views by ID in a fixed order. It builds the holder once all are found, and throws on the
 * first missing one, naming its ID. The root must be a RelativeLayout.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;
import com.braveren.papaedu.view.RoundImageView;

/**
 * A view binding class for the layout {@code item_article_list.xml}.
 *
 */
public final class ItemArticleListBinding implements ViewBinding {
  /**
   * The root view of this layout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view {@code R.id.item_article_collect_tv}.
   */
  @NonNull
  public final TextView itemArticleCollectTv;

  /**
   * The view {@code R.id.item_article_img_iv}.
   */
  @NonNull
  public final RoundImageView itemArticleImgIv;

  /**
   * The view {@code R.id.item_article_info_tv}.
   */
  @NonNull
  public final TextView itemArticleInfoTv;

  /**
   * The view {@code R.id.item_article_title_tv}.
   */
  @NonNull
  public final TextView itemArticleTitleTv;

  /**
   * Private, and reached only from bind after every lookup is non-null.
   */
  private ItemArticleListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemArticleCollectTv, @NonNull RoundImageView itemArticleImgIv,
      @NonNull TextView itemArticleInfoTv, @NonNull TextView itemArticleTitleTv) {
    this.rootView = rootView;
    this.itemArticleCollectTv = itemArticleCollectTv;
    this.itemArticleImgIv = itemArticleImgIv;
    this.itemArticleInfoTv = itemArticleInfoTv;
    this.itemArticleTitleTv = itemArticleTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleListBinding inflate(@NonNull LayoutInflater inflater) {
    // Suited to callers that attach the returned root themselves, since no parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The branch below attaches, and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_article_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleListBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it at the failing ID. If
    // item_article_info_tv is absent, for example, item_article_title_tv is never looked up.
    missingId: {
      id = R.id.item_article_collect_tv;
      TextView itemArticleCollectTv = rootView.findViewById(id);
      if (itemArticleCollectTv == null) {
        break missingId;
      }

      id = R.id.item_article_img_iv;
      // If a view with this ID is not a RoundImageView, the generic findViewById result fails its
      // implicit cast with ClassCastException.
      RoundImageView itemArticleImgIv = rootView.findViewById(id);
      if (itemArticleImgIv == null) {
        break missingId;
      }

      id = R.id.item_article_info_tv;
      TextView itemArticleInfoTv = rootView.findViewById(id);
      if (itemArticleInfoTv == null) {
        break missingId;
      }

      id = R.id.item_article_title_tv;
      TextView itemArticleTitleTv = rootView.findViewById(id);
      if (itemArticleTitleTv == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout.
      return new ItemArticleListBinding((RelativeLayout) rootView, itemArticleCollectTv,
          itemArticleImgIv, itemArticleInfoTv, itemArticleTitleTv);
    }
    // Reached only by a break, so id names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
