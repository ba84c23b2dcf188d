/*
 * Binds the part-config row, whose LinearLayout root serves both as the root and as the
 * partConfigLl field. Either inflate overload creates the layout and passes it to bind. bind finds
 * the three TextViews by id and throws, naming the first one it cannot find. Otherwise it returns
 * a binding whose fields are fixed for its lifetime.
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

public final class ItemPartConfigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView partChooseNumTv;

  @NonNull
  public final LinearLayout partConfigLl;

  @NonNull
  public final TextView partQuestionNumTv;

  @NonNull
  public final TextView partTitleTv;

  private ItemPartConfigBinding(@NonNull LinearLayout rootView,
      @NonNull TextView partChooseNumTv, @NonNull LinearLayout partConfigLl,
      @NonNull TextView partQuestionNumTv, @NonNull TextView partTitleTv) {
    this.root = rootView;
    this.partChooseNumTv = partChooseNumTv;
    this.partConfigLl = partConfigLl;
    this.partQuestionNumTv = partQuestionNumTv;
    this.partTitleTv = partTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPartConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root carries no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPartConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attaching happens through addView, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_part_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPartConfigBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it identifies the view that was absent.
    missingId: {
      id = R.id.part_choose_num_tv;
      TextView partChooseNumTv = rootView.findViewById(id);
      if (partChooseNumTv == null) {
        break missingId;
      }

      // partConfigLl is the root itself, so no lookup or null check is needed. This cast and the
      // one in the constructor call both require the root to be a LinearLayout.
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

      return new ItemPartConfigBinding((LinearLayout) rootView, partChooseNumTv, partConfigLl,
          partQuestionNumTv, partTitleTv);
    }
    // The missing id is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
