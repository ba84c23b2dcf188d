/*
 * Binds the album introduction screen, whose root is a RelativeLayout holding a cover image, a
 * background image, two text views and a back button. inflate builds the tree from
 * R.layout.activity_album_introduction and always passes it to bind. bind searches for the five
 * ids in the order the fields are declared and builds the holder only when all are found. The
 * first missing one raises a NullPointerException naming its resource.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;
import com.braveren.papaedu.view.RoundImageView;

public final class ActivityAlbumIntroductionBinding implements ViewBinding {
  /**
   * Unlike most of the other screens this root is a RelativeLayout, so getRoot returns that type
   * and bind casts to it.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RoundImageView albumCoverImgIv;

  @NonNull
  public final ImageView albumIntroductionBgIv;

  @NonNull
  public final TextView albumIntroductionTv;

  @NonNull
  public final TextView albumNameTv;

  @NonNull
  public final ImageView backIv;

  /**
   * Private, so instances come only from bind, which passes every view non-null.
   */
  private ActivityAlbumIntroductionBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundImageView albumCoverImgIv, @NonNull ImageView albumIntroductionBgIv,
      @NonNull TextView albumIntroductionTv, @NonNull TextView albumNameTv,
      @NonNull ImageView backIv) {
    this.root = rootView;
    this.albumCoverImgIv = albumCoverImgIv;
    this.albumIntroductionBgIv = albumIntroductionBgIv;
    this.albumIntroductionTv = albumIntroductionTv;
    this.albumNameTv = albumNameTv;
    this.backIv = backIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityAlbumIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlbumIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater give the root matching layout params without attaching
    // it. Attaching happens only through the check below.
    View root = inflater.inflate(R.layout.activity_album_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlbumIntroductionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be named in the exception.
    int id;
    missingId: {
      // The first lookup to return null breaks out of the labelled block. The id assigned just
      // before it is then the one named in the exception.
      id = R.id.album_cover_img_iv;
      // The declared RoundImageView type is applied to whatever view carries this id. A view of
      // another class fails with ClassCastException at this assignment rather than being reported
      // as missing.
      RoundImageView albumCoverImgIv = rootView.findViewById(id);
      if (albumCoverImgIv == null) {
        break missingId;
      }

      id = R.id.album_introduction_bg_iv;
      ImageView albumIntroductionBgIv = rootView.findViewById(id);
      if (albumIntroductionBgIv == null) {
        break missingId;
      }

      id = R.id.album_introduction_tv;
      TextView albumIntroductionTv = rootView.findViewById(id);
      if (albumIntroductionTv == null) {
        break missingId;
      }

      id = R.id.album_name_tv;
      TextView albumNameTv = rootView.findViewById(id);
      if (albumNameTv == null) {
        break missingId;
      }

      id = R.id.back_iv;
      ImageView backIv = rootView.findViewById(id);
      if (backIv == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The cast fails with ClassCastException if
      // the tree's root is not a RelativeLayout.
      return new ActivityAlbumIntroductionBinding((RelativeLayout) rootView, albumCoverImgIv,
          albumIntroductionBgIv, albumIntroductionTv, albumNameTv, backIv);
    }
    // Runs only after a break, turning the failed id into its full resource name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
