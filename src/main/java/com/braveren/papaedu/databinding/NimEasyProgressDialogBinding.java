/*
 * Gives typed access to a progress dialog layout rooted at a FrameLayout, exposing its ProgressBar
 * and its message TextView. Either inflate overload produces the root and passes it to bind. bind
 * resolves both children by id in order and throws naming the first one missing, so a binding that
 * exists always has both views.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class NimEasyProgressDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressMessageTextView;

  private NimEasyProgressDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar easyProgressBar, @NonNull TextView easyProgressDialogMessage) {
    this.rootView = rootView;
    this.progressBar = easyProgressBar;
    this.progressMessageTextView = easyProgressDialogMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NimEasyProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent; the returned root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NimEasyProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the root, not the parent, reaches bind; parent only
    // supplies layout params. Attaching with a null parent fails, so parent is required whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.nim_easy_progress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NimEasyProgressDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing view can be named in the exception.
    int id;
    missingId: {
      // The progress bar is looked up before the message, and that order decides which id a
      // failure reports.
      id = R.id.easy_progress_bar;
      ProgressBar easyProgressBar = rootView.findViewById(id);
      if (easyProgressBar == null) {
        break missingId;
      }

      id = R.id.easy_progress_dialog_message;
      TextView easyProgressDialogMessage = rootView.findViewById(id);
      if (easyProgressDialogMessage == null) {
        break missingId;
      }

      // Both fields are final and set once here, so the binding keeps these exact view instances
      // for its whole life.
      return new NimEasyProgressDialogBinding((FrameLayout) rootView, easyProgressBar,
          easyProgressDialogMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
