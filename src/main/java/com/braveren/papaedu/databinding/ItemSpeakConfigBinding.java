/*
 * Binds the item_speak_config layout, whose LinearLayout root is itself exposed as partConfigLl
 * alongside four child views. Both inflate overloads end in bind, which resolves every view before
 * the private constructor stores them.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class ItemSpeakConfigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as plain View, so whatever widget carries item_part_update_flag is accepted without a
   * type check.
   */
  @NonNull
  public final View itemPartUpdateFlag;

  @NonNull
  public final TextView partChooseNumTv;

  /**
   * The same object as the root returned by getRoot, not a separate child.
   */
  @NonNull
  public final LinearLayout partConfigLl;

  @NonNull
  public final TextView partQuestionNumTv;

  @NonNull
  public final TextView partTitleTv;

  private ItemSpeakConfigBinding(@NonNull LinearLayout rootView,
      @NonNull View itemPartUpdateFlag, @NonNull TextView partChooseNumTv,
      @NonNull LinearLayout partConfigLl, @NonNull TextView partQuestionNumTv,
      @NonNull TextView partTitleTv) {
    this.rootView = rootView;
    this.itemPartUpdateFlag = itemPartUpdateFlag;
    this.partChooseNumTv = partChooseNumTv;
    this.partConfigLl = partConfigLl;
    this.partQuestionNumTv = partQuestionNumTv;
    this.partTitleTv = partTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpeakConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpeakConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_speak_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpeakConfigBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.item_part_update_flag;
      View itemPartUpdateFlag = rootView.findViewById(id);
      if (itemPartUpdateFlag == null) {
        break missingId;
      }

      id = R.id.part_choose_num_tv;
      TextView partChooseNumTv = rootView.findViewById(id);
      if (partChooseNumTv == null) {
        break missingId;
      }

      // No lookup here: the root view plays this role, so this step cannot fail on a missing id,
      // though the cast throws ClassCastException before the remaining lookups run if the root is
      // not a LinearLayout.
      LinearLayout partConfigLl = (LinearLayout) rootView;

      id = R.id.part_question_num_tv;
      TextView partQuestionNumTv = rootView.findViewById(id);
      if (partQuestionNumTv == null) {
        break missingId;
      }

      id = R.id.part_title_tv;
      TextView partTitleTv = rootView.findViewById(id);
      if (partTitleTv == null) {
        break missingId;
      }

      // Root and partConfigLl are passed as the same object, so changes made through either field
      // affect one view.
      return new ItemSpeakConfigBinding((LinearLayout) rootView, itemPartUpdateFlag,
          partChooseNumTv, partConfigLl, partQuestionNumTv, partTitleTv);
    }
    // The cast step never assigns id, so id here is always one of the four ids that were looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
