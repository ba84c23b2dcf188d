/*
 * Binds the pop_radio_play_list layout, a LinearLayout root with an album RecyclerView,
 * download-all and play-all controls, and a close container. bind resolves four ids and then
 * passes three of the found views twice to the constructor, so seven public fields point at four
 * distinct views. For example, albumListRv and chapterRv are the same RecyclerView object. Any
 * change made through one field of a pair is seen through the other.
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

public final class PopRadioPlayListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView albumListRv;

  @NonNull
  public final ImageView allDownloadIv;

  @NonNull
  public final TextView allPlayTv;

  @NonNull
  public final LinearLayout closePopLl;

  /**
   * Bound from R.id.album_list_rv, the same view as albumListRv; the field name differs from the
   * id.
   */
  @NonNull
  public final RecyclerView chapterRv;

  /**
   * Bound from R.id.all_play_tv, the same view as allPlayTv; the field name differs from the
   * id.
   */
  @NonNull
  public final TextView playAllTv;

  /**
   * Bound from R.id.all_download_iv, the same view as allDownloadIv; the field name differs from the
   * id.
   */
  @NonNull
  public final ImageView downloadAllTv;

  /**
   * Takes seven views, but bind supplies only four distinct objects; the constructor itself
   * neither checks nor requires that the pairs are identical.
   */
  private PopRadioPlayListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView albumListRv, @NonNull ImageView allDownloadIv,
      @NonNull TextView allPlayTv, @NonNull LinearLayout closePopLl,
      @NonNull RecyclerView chapterRv, @NonNull TextView playAllTv,
      @NonNull ImageView downloadAllTv) {
    this.rootView = rootView;
    this.albumListRv = albumListRv;
    this.allDownloadIv = allDownloadIv;
    this.allPlayTv = allPlayTv;
    this.closePopLl = closePopLl;
    this.chapterRv = chapterRv;
    this.playAllTv = playAllTv;
    this.downloadAllTv = downloadAllTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopRadioPlayListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopRadioPlayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards keeps root as the layout's root; parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.pop_radio_play_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopRadioPlayListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Only four ids are looked up, so a failure message always names one of these four ids and
    // never one of the extra field names.
    missingId: {
      id = R.id.album_list_rv;
      RecyclerView albumListRv = rootView.findViewById(id);
      if (albumListRv == null) {
        break missingId;
      }

      id = R.id.all_download_iv;
      ImageView allDownloadIv = rootView.findViewById(id);
      if (allDownloadIv == null) {
        break missingId;
      }

      id = R.id.all_play_tv;
      TextView allPlayTv = rootView.findViewById(id);
      if (allPlayTv == null) {
        break missingId;
      }

      id = R.id.close_pop_ll;
      LinearLayout closePopLl = rootView.findViewById(id);
      if (closePopLl == null) {
        break missingId;
      }

      // The last three arguments reuse the views just found, matched by type, so swapping them
      // would not compile; the root must be a LinearLayout for the cast.
      return new PopRadioPlayListBinding((LinearLayout) rootView, albumListRv, allDownloadIv,
          allPlayTv, closePopLl, albumListRv, allPlayTv, allDownloadIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
