/*
 * Binds choose_answer_title_layout, a LinearLayout root with one TextView looked up as
 * part2_title_tv; inflate builds the tree and defers to bind, which throws a NullPointerException
 * naming that id if it is absent.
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

public final class ChooseAnswerTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView part2TitleText;

  private ChooseAnswerTitleLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView part2TitleText) {
    this.root = rootView;
    this.part2TitleText = part2TitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ChooseAnswerTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseAnswerTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so parent supplies layout params only; passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.choose_answer_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseAnswerTitleLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.part2_title_tv;
      TextView part2TitleText = rootView.findViewById(id);
      if (part2TitleText == null) {
        break missingId;
      }

      // Reached only when the lookup succeeded; the cast requires a LinearLayout root and throws
      // ClassCastException otherwise.
      return new ChooseAnswerTitleLayoutBinding((LinearLayout) rootView, part2TitleText);
    }
    // The only way here is the break above, so id always holds part2_title_tv at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
