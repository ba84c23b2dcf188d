/*
 * Holds typed references to the views of the pop_pdf_vertify layout: a FrameLayout root with
 * several text views, a code input, a progress bar, a close icon and a NumberPicker in a
 * RelativeLayout. Callers either inflate the layout through one of the inflate methods or pass an
 * already inflated root to bind. Both paths end in bind, which looks up all twelve ids under that
 * root and only then builds the instance. All fields are final, so a binding keeps pointing at the
 * views found at bind time, and getRoot returns the root to place in a window or container.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

/**
 * Instances can only come from bind because the constructor is private, so every public view field
 * is non-null once an instance is returned.
 */
public final class PopPdfVertifyBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which is the method the ViewBinding interface
   * requires.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView errorContentTv;

  @NonNull
  public final TextView examTimeTv;

  @NonNull
  public final View line;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final TextView okTv;

  @NonNull
  public final ImageView popCodeCloseIv;

  @NonNull
  public final EditText popInputCodeEt;

  @NonNull
  public final TextView popOkTv;

  @NonNull
  public final View timeLine;

  @NonNull
  public final NumberPicker timeNp;

  @NonNull
  public final RelativeLayout timePickerRl;

  /**
   * Only assigns the fields; all lookups and null checks happen in bind, so the arguments arrive
   * already checked.
   */
  private PopPdfVertifyBinding(@NonNull FrameLayout rootView, @NonNull TextView cancelTv,
      @NonNull TextView errorContentTv, @NonNull TextView examTimeTv, @NonNull View line,
      @NonNull ProgressBar loadingView, @NonNull TextView okTv, @NonNull ImageView popCodeCloseIv,
      @NonNull EditText popInputCodeEt, @NonNull TextView popOkTv, @NonNull View timeLine,
      @NonNull NumberPicker timeNp, @NonNull RelativeLayout timePickerRl) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.errorContentTv = errorContentTv;
    this.examTimeTv = examTimeTv;
    this.line = line;
    this.loadingView = loadingView;
    this.okTv = okTv;
    this.popCodeCloseIv = popCodeCloseIv;
    this.popInputCodeEt = popInputCodeEt;
    this.popOkTv = popOkTv;
    this.timeLine = timeLine;
    this.timeNp = timeNp;
    this.timePickerRl = timePickerRl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container until it is added
   * somewhere.
   */
  @NonNull
  public static PopPdfVertifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because parent.addView is called on it
   * directly; when it is false, parent may be null.
   */
  @NonNull
  public static PopPdfVertifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards keeps root as the layout's own root
    // view, while a non-null parent still supplies matching LayoutParams; passing true here would
    // make inflate return the parent instead.
    View root = inflater.inflate(R.layout.pop_pdf_vertify, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so if an id is missing the exception is thrown after
      // the view is already attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopPdfVertifyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each break leaves id holding the id that was just looked up; because the success path
    // returns inside the block, the code after it runs only on failure.
    missingId: {
      id = R.id.cancel_tv;
      TextView cancelTv = rootView.findViewById(id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.error_content_tv;
      TextView errorContentTv = rootView.findViewById(id);
      if (errorContentTv == null) {
        break missingId;
      }

      id = R.id.exam_time_tv;
      TextView examTimeTv = rootView.findViewById(id);
      if (examTimeTv == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ProgressBar loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.ok_tv;
      TextView okTv = rootView.findViewById(id);
      if (okTv == null) {
        break missingId;
      }

      id = R.id.pop_code_close_iv;
      ImageView popCodeCloseIv = rootView.findViewById(id);
      if (popCodeCloseIv == null) {
        break missingId;
      }

      id = R.id.pop_input_code_et;
      EditText popInputCodeEt = rootView.findViewById(id);
      if (popInputCodeEt == null) {
        break missingId;
      }

      id = R.id.pop_ok_tv;
      TextView popOkTv = rootView.findViewById(id);
      if (popOkTv == null) {
        break missingId;
      }

      id = R.id.time_line;
      View timeLine = rootView.findViewById(id);
      if (timeLine == null) {
        break missingId;
      }

      id = R.id.time_np;
      NumberPicker timeNp = rootView.findViewById(id);
      if (timeNp == null) {
        break missingId;
      }

      id = R.id.time_picker_rl;
      RelativeLayout timePickerRl = rootView.findViewById(id);
      if (timePickerRl == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; a root of another type fails here
      // with ClassCastException rather than with the missing-view message.
      return new PopPdfVertifyBinding((FrameLayout) rootView, cancelTv, errorContentTv, examTimeTv,
          line, loadingView, okTv, popCodeCloseIv, popInputCodeEt, popOkTv, timeLine, timeNp,
          timePickerRl);
    }
    // getResourceName gives the full name in the form package:type/entry, so a missing time_np
    // produces a message ending in id/time_np.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
