/*
 * Holds direct references to the collect-flag image, the info text and the title text of a
 * study-card item. inflate creates the layout and passes its root to bind. bind finds each of the
 * three views by ID and builds the holder, or throws a NullPointerException naming the first ID
 * that has no matching view. The root must be a RelativeLayout.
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

/**
 * A view binding class for the layout {@code item_anki_study_card.xml}.
 *
 */
public final class ItemAnkiStudyCardBinding implements ViewBinding {
  /**
   * The root view of this layout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view {@code R.id.collect_flag_iv}.
   */
  @NonNull
  public final ImageView collectFlagIv;

  /**
   * The view {@code R.id.info_tv}.
   */
  @NonNull
  public final TextView infoTv;

  /**
   * The view {@code R.id.title_tv}.
   */
  @NonNull
  public final TextView titleTv;

  /**
   * Reached only from bind once all three lookups are non-null.
   */
  private ItemAnkiStudyCardBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView collectFlagIv, @NonNull TextView infoTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.collectFlagIv = collectFlagIv;
    this.infoTv = infoTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnkiStudyCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnkiStudyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by the inflater itself. With attachToParent true, parent must
    // be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.item_anki_study_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnkiStudyCardBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to that lookup's ID. If info_tv is absent,
    // for example, title_tv is never looked up.
    missingId: {
      id = R.id.collect_flag_iv;
      ImageView collectFlagIv = rootView.findViewById(id);
      if (collectFlagIv == null) {
        break missingId;
      }

      id = R.id.info_tv;
      TextView infoTv = rootView.findViewById(id);
      if (infoTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires the inflated or supplied root to be a RelativeLayout.
      return new ItemAnkiStudyCardBinding((RelativeLayout) rootView, collectFlagIv, infoTv, titleTv);
    }
    // Only a break reaches this line, so id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
