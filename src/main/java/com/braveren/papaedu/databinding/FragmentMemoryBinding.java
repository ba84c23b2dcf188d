/*
 * Binds the fragment_memory layout, exposing its background, divider, a list and the layout and
 * text view for each of several counters as typed fields. The inflate overloads build the tree and
 * hand it to bind. bind resolves twelve child ids in a fixed order and constructs the binding only
 * if every lookup succeeds. The first lookup that returns null stops the chain and produces a
 * NullPointerException naming that id. getRoot returns the LinearLayout that was passed to bind.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class FragmentMemoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Looked up from R.id.bg, so the field name and the layout id differ.
   */
  @NonNull
  public final View background;

  @NonNull
  public final LinearLayout expectLayout;

  @NonNull
  public final TextView expectTv;

  /**
   * Looked up from R.id.line.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView moreTv;

  @NonNull
  public final RecyclerView studyRv;

  /**
   * Holds the container for the to-learn counter; its text is the separate toLearnTv field.
   */
  @NonNull
  public final LinearLayout toLearnLayout;

  @NonNull
  public final TextView toLearnTv;

  @NonNull
  public final LinearLayout toReviewLayout;

  @NonNull
  public final TextView toReviewTv;

  @NonNull
  public final LinearLayout totalLayout;

  @NonNull
  public final TextView totalTv;

  /**
   * The bg and line parameters are stored as background and divider; the other parameters keep the
   * same names as their fields.
   */
  private FragmentMemoryBinding(@NonNull LinearLayout rootView, @NonNull View bg,
      @NonNull LinearLayout expectLayout, @NonNull TextView expectTv, @NonNull View line,
      @NonNull TextView moreTv, @NonNull RecyclerView studyRv, @NonNull LinearLayout toLearnLayout,
      @NonNull TextView toLearnTv, @NonNull LinearLayout toReviewLayout,
      @NonNull TextView toReviewTv, @NonNull LinearLayout totalLayout, @NonNull TextView totalTv) {
    this.root = rootView;
    this.background = bg;
    this.expectLayout = expectLayout;
    this.expectTv = expectTv;
    this.divider = line;
    this.moreTv = moreTv;
    this.studyRv = studyRv;
    this.toLearnLayout = toLearnLayout;
    this.toLearnTv = toLearnTv;
    this.toReviewLayout = toReviewLayout;
    this.toReviewTv = toReviewTv;
    this.totalLayout = totalLayout;
    this.totalTv = totalTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentMemoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root itself; with a parent, its
    // layout params still shape the root.
    View root = inflater.inflate(R.layout.fragment_memory, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemoryBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // Ids are checked in the order bg, expect_layout, expect_tv, line, more_tv, study_rv,
    // to_learn_layout, to_learn_tv, to_review_layout, to_review_tv, total_layout, total_tv. For
    // example, if expect_tv and total_tv are both absent, the exception names expect_tv because it
    // comes third and total_tv twelfth.
    missingId: {
      id = R.id.bg;
      View bg = rootView.findViewById(id);
      if (bg == null) {
        // Breaking out leaves id set to R.id.bg, which the error path below turns into a name.
        break missingId;
      }

      id = R.id.expect_layout;
      LinearLayout expectLayout = rootView.findViewById(id);
      if (expectLayout == null) {
        break missingId;
      }

      id = R.id.expect_tv;
      TextView expectTv = rootView.findViewById(id);
      if (expectTv == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.more_tv;
      TextView moreTv = rootView.findViewById(id);
      if (moreTv == null) {
        break missingId;
      }

      id = R.id.study_rv;
      RecyclerView studyRv = rootView.findViewById(id);
      if (studyRv == null) {
        break missingId;
      }

      id = R.id.to_learn_layout;
      LinearLayout toLearnLayout = rootView.findViewById(id);
      if (toLearnLayout == null) {
        break missingId;
      }

      id = R.id.to_learn_tv;
      TextView toLearnTv = rootView.findViewById(id);
      if (toLearnTv == null) {
        break missingId;
      }

      id = R.id.to_review_layout;
      LinearLayout toReviewLayout = rootView.findViewById(id);
      if (toReviewLayout == null) {
        break missingId;
      }

      id = R.id.to_review_tv;
      TextView toReviewTv = rootView.findViewById(id);
      if (toReviewTv == null) {
        break missingId;
      }

      id = R.id.total_layout;
      LinearLayout totalLayout = rootView.findViewById(id);
      if (totalLayout == null) {
        break missingId;
      }

      id = R.id.total_tv;
      TextView totalTv = rootView.findViewById(id);
      if (totalTv == null) {
        break missingId;
      }

      // Runs only after all twelve lookups return views; the layout root must be a LinearLayout
      // for this cast to succeed.
      return new FragmentMemoryBinding((LinearLayout) rootView, bg, expectLayout, expectTv, line,
          moreTv, studyRv, toLearnLayout, toLearnTv, toReviewLayout, toReviewTv, totalLayout,
          totalTv);
    }
    // getResourceName gives the package:type/entry form, which is more readable in the message
    // than the integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
