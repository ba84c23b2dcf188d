/*
 * Binds the item_home_article layout so callers reach its views as fields: a RelativeLayout root
 * holding the app's own RoundImageView, a title TextView and a plain View with id left. inflate
 * builds and optionally attaches the tree, then hands it to bind. bind looks up the three children
 * in a fixed order and either returns a filled instance or throws.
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

public final class ItemHomeArticleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RoundImageView imageIv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final View leftView;

  private ItemHomeArticleBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundImageView itemHomeArticleImgIv, @NonNull TextView itemHomeArticleTitleTv,
      @NonNull View left) {
    this.root = rootView;
    this.imageIv = itemHomeArticleImgIv;
    this.titleTv = itemHomeArticleTitleTv;
    this.leftView = left;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemHomeArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params so the root keeps the sizes declared in the layout, even
    // though it is not attached here.
    View root = inflater.inflate(R.layout.item_home_article, parent, false);
    // Attaching calls addView on the parent, so it must be non-null when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeArticleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // If several children are absent, the image is checked first and is the one reported.
    missingId: {
      id = R.id.item_home_article_img_iv;
      // The result is typed as RoundImageView. A view with this id of another class throws
      // ClassCastException at the assignment instead of reaching the missing-view path.
      RoundImageView itemHomeArticleImgIv = rootView.findViewById(id);
      if (itemHomeArticleImgIv == null) {
        break missingId;
      }

      id = R.id.item_home_article_title_tv;
      TextView itemHomeArticleTitleTv = rootView.findViewById(id);
      if (itemHomeArticleTitleTv == null) {
        break missingId;
      }

      id = R.id.left;
      // left is looked up as a plain View, so any view class with that id is accepted.
      View left = rootView.findViewById(id);
      if (left == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemHomeArticleBinding((RelativeLayout) rootView, itemHomeArticleImgIv,
          itemHomeArticleTitleTv, left);
    }
    // The numeric id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
