/*
 * Wraps the item_chapter_list layout, a LinearLayout root with an image view, two text views, an
 * inner LinearLayout and a RecyclerView, exposing each as a field. Both inflate overloads finish
 * in bind, which resolves the five children by ID and throws naming the first missing one. The
 * binding only holds references; this code sets no adapter or layout manager on the RecyclerView.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class ItemChapterListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chapterMoreIv;

  @NonNull
  public final TextView chapterNameTv;

  @NonNull
  public final TextView chapterPlayTv;

  @NonNull
  public final LinearLayout singleListLl;

  /**
   * Typed as RecyclerView, so bind throws ClassCastException if single_list_rv names a view of
   * another class.
   */
  @NonNull
  public final RecyclerView singleListRv;

  private ItemChapterListBinding(@NonNull LinearLayout rootView, @NonNull ImageView chapterMoreIv,
      @NonNull TextView chapterNameTv, @NonNull TextView chapterPlayTv,
      @NonNull LinearLayout singleListLl, @NonNull RecyclerView singleListRv) {
    this.rootView = rootView;
    this.chapterMoreIv = chapterMoreIv;
    this.chapterNameTv = chapterNameTv;
    this.chapterPlayTv = chapterPlayTv;
    this.singleListLl = singleListLl;
    this.singleListRv = singleListRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChapterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChapterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added to the parent if requested, so bind always receives the item
    // root and searches for the RecyclerView under it.
    View root = inflater.inflate(R.layout.item_chapter_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChapterListBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is field order. If only single_list_rv is absent, the four earlier lookups
    // succeed and the exception names single_list_rv.
    missingId: {
      ImageView chapterMoreIv = rootView.findViewById(R.id.chapter_more_iv);
      if (chapterMoreIv == null) {
        id = R.id.chapter_more_iv;
        break missingId;
      }

      TextView chapterNameTv = rootView.findViewById(R.id.chapter_name_tv);
      if (chapterNameTv == null) {
        id = R.id.chapter_name_tv;
        break missingId;
      }

      TextView chapterPlayTv = rootView.findViewById(R.id.chapter_play_tv);
      if (chapterPlayTv == null) {
        id = R.id.chapter_play_tv;
        break missingId;
      }

      LinearLayout singleListLl = rootView.findViewById(R.id.single_list_ll);
      if (singleListLl == null) {
        id = R.id.single_list_ll;
        break missingId;
      }

      RecyclerView singleListRv = rootView.findViewById(R.id.single_list_rv);
      if (singleListRv == null) {
        id = R.id.single_list_rv;
        break missingId;
      }

      return new ItemChapterListBinding((LinearLayout) rootView, chapterMoreIv, chapterNameTv,
          chapterPlayTv, singleListLl, singleListRv);
    }
    // A missing view surfaces as a NullPointerException from bind, so callers never receive a
    // binding with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
