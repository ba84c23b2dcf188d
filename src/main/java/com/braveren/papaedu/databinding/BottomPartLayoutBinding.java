/*
 * Binds bottom_part_layout, a LinearLayout root, to eight view fields drawn from six ids. Two
 * fields, countText and nextButton, receive the same objects as tipBottomTv and partContentNextTv,
 * so the layout only has to declare the six ids that bind looks up. Inflation creates the tree
 * detached, optionally adds it to the parent, and hands it to bind, which throws for the first id
 * it cannot resolve.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class BottomPartLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ImageView bottomIv;

  @NonNull
  public final RelativeLayout partContentBottomRl;

  @NonNull
  public final TextView partContentNextTv;

  @NonNull
  public final TextView tipBottomTv;

  @NonNull
  public final TextView titleBottomTv;

  /**
   * Bound from R.id.tip_bottom_tv, the same view as tipBottomTv; the field name differs from the
   * id.
   */
  @NonNull
  public final TextView countText;

  /**
   * Bound from R.id.part_content_next_tv, the same view as partContentNextTv; the field name differs from the
   * id.
   */
  @NonNull
  public final TextView nextButton;

  /**
   * Looked up from R.id.save_button; unlike countText and nextButton it is a view of its own, not
   * a second name for another field.
   */
  @NonNull
  public final TextView saveButton;

  /**
   * Parameters follow field declaration order; countText and nextButton sit before saveButton, so
   * the call in bind must pass the aliases in those two slots.
   */
  private BottomPartLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView bottomIv,
      @NonNull RelativeLayout partContentBottomRl, @NonNull TextView partContentNextTv,
      @NonNull TextView tipBottomTv, @NonNull TextView titleBottomTv, @NonNull TextView countText,
      @NonNull TextView nextButton, @NonNull TextView saveButton) {
    this.rootLayout = rootView;
    this.bottomIv = bottomIv;
    this.partContentBottomRl = partContentBottomRl;
    this.partContentNextTv = partContentNextTv;
    this.tipBottomTv = tipBottomTv;
    this.titleBottomTv = titleBottomTv;
    this.countText = countText;
    this.nextButton = nextButton;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static BottomPartLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomPartLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that addView below, not the inflater, decides whether the root
    // joins parent.
    View root = inflater.inflate(R.layout.bottom_part_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomPartLayoutBinding bind(@NonNull View rootView) {
    // Set before each lookup so the exception after the block can report which view was absent.
    int id;
    missingId: {
      id = R.id.bottom_iv;
      ImageView bottomIv = rootView.findViewById(id);
      if (bottomIv == null) {
        break missingId;
      }

      id = R.id.part_content_bottom_rl;
      RelativeLayout partContentBottomRl = rootView.findViewById(id);
      if (partContentBottomRl == null) {
        break missingId;
      }

      id = R.id.part_content_next_tv;
      TextView partContentNextTv = rootView.findViewById(id);
      if (partContentNextTv == null) {
        break missingId;
      }

      id = R.id.tip_bottom_tv;
      TextView tipBottomTv = rootView.findViewById(id);
      if (tipBottomTv == null) {
        break missingId;
      }

      id = R.id.title_bottom_tv;
      TextView titleBottomTv = rootView.findViewById(id);
      if (titleBottomTv == null) {
        break missingId;
      }
      // Checked last, so when save_button and an earlier id are both missing, the earlier id is
      // the one reported.
      id = R.id.save_button;
      TextView saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }


      // tipBottomTv and partContentNextTv each appear twice; text set through countText shows in
      // the same view as tipBottomTv.
      return new BottomPartLayoutBinding((LinearLayout) rootView, bottomIv, partContentBottomRl,
          partContentNextTv, tipBottomTv, titleBottomTv, tipBottomTv, partContentNextTv,
          saveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
