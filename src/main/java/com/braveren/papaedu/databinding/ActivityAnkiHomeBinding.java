/*
 * Binds the anki home layout, a LinearLayout root with one FrameLayout child. inflate loads
 * R.layout.activity_anki_home and hands the root to bind. bind returns the holder when the child
 * id is present and otherwise throws a NullPointerException naming that id.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class ActivityAnkiHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final FrameLayout ankiFl;

  private ActivityAnkiHomeBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout ankiFl) {
    this.root = rootView;
    this.ankiFl = ankiFl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityAnkiHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnkiHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since the view is added to it by hand
    // below.
    View root = inflater.inflate(R.layout.activity_anki_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnkiHomeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be named in the exception.
    int id;
    missingId: {
      // Only one view is required, so the exception path is taken exactly when anki_fl is absent
      // from the tree.
      id = R.id.anki_fl;
      FrameLayout ankiFl = rootView.findViewById(id);
      if (ankiFl == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout. Any other root type throws ClassCastException even
      // though the child was found.
      return new ActivityAnkiHomeBinding((LinearLayout) rootView, ankiFl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
