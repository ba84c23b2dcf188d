/*
 * Binds the rts_control_layout: a RelativeLayout root holding five TextViews used as buttons and a
 * tip. inflate builds the tree and passes it to bind. bind looks up the five children by id and
 * treats the root as the control layout, so only the TextViews can be reported as missing.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class RtsControlLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView chooseColorBtn;

  @NonNull
  public final TextView clearAllBtn;

  /**
   * Holds the same object as rootView, so getRoot() and controlLayout always return one view.
   */
  @NonNull
  public final RelativeLayout controlLayout;

  @NonNull
  public final TextView fileBtn;

  @NonNull
  public final TextView joinTipText;

  @NonNull
  public final TextView playBackBtn;

  /**
   * Only bind calls this, passing rootView twice: once as the root and once as controlLayout.
   */
  private RtsControlLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView chooseColorBtn, @NonNull TextView clearAllBtn,
      @NonNull RelativeLayout controlLayout, @NonNull TextView fileBtn,
      @NonNull TextView joinTipText, @NonNull TextView playBackBtn) {
    this.rootView = rootView;
    this.chooseColorBtn = chooseColorBtn;
    this.clearAllBtn = clearAllBtn;
    this.controlLayout = controlLayout;
    this.fileBtn = fileBtn;
    this.joinTipText = joinTipText;
    this.playBackBtn = playBackBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RtsControlLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RtsControlLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root; true would return the
    // parent, which the RelativeLayout cast in bind would then be applied to. addView needs a
    // non-null parent.
    View view = inflater.inflate(R.layout.rts_control_layout, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static RtsControlLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so a break reports that view; e.g. with clear_all_btn
    // absent the message names it and file_btn is never searched.
    missingId: {
      id = R.id.choose_color_btn;
      TextView chooseColorBtn = (TextView) rootView.findViewById(id);
      if (chooseColorBtn == null) {
        break missingId;
      }

      id = R.id.clear_all_btn;
      TextView clearAllBtn = (TextView) rootView.findViewById(id);
      if (clearAllBtn == null) {
        break missingId;
      }

      // The root view itself is the control layout
      RelativeLayout controlLayout = (RelativeLayout) rootView;

      // No id is assigned for controlLayout, so if file_btn is missing, id moves from
      // clear_all_btn straight to file_btn and the message is still correct.
      id = R.id.file_btn;
      TextView fileBtn = (TextView) rootView.findViewById(id);
      if (fileBtn == null) {
        break missingId;
      }

      id = R.id.join_tip_text;
      TextView joinTipText = (TextView) rootView.findViewById(id);
      if (joinTipText == null) {
        break missingId;
      }

      id = R.id.play_back_btn;
      TextView playBackBtn = (TextView) rootView.findViewById(id);
      if (playBackBtn == null) {
        break missingId;
      }

      // Both RelativeLayout casts act on the same rootView; a root of another type throws
      // ClassCastException at the earlier cast, before any lookups after clear_all_btn.
      return new RtsControlLayoutBinding((RelativeLayout) rootView, chooseColorBtn, clearAllBtn,
          controlLayout, fileBtn, joinTipText, playBackBtn);
    }
    // getResourceName yields the package-qualified name, for example
    // "com.braveren.papaedu:id/join_tip_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
