/*
 * Binds fragment_study_card: keeps the FrameLayout root and its RecyclerView card_rv so callers
 * reach them as fields instead of repeating lookups. inflate and bind share one path, with inflate
 * creating the tree and bind checking it. The only ways it fails are a wrong root type or a
 * missing card_rv.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class FragmentStudyCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final RecyclerView cardRv;

  private FragmentStudyCardBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView cardRv) {
    this.rootLayout = rootView;
    this.cardRv = cardRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentStudyCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_study_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudyCardBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.card_rv;
      RecyclerView cardRv = rootView.findViewById(id);
      if (cardRv == null) {
        break missingId;
      }

      // Reached only when card_rv was found; the FrameLayout cast throws ClassCastException if the
      // layout root is of another type.
      return new FragmentStudyCardBinding((FrameLayout) rootView, cardRv);
    }
    // For a missing card_rv, getResourceName gives its full resource name, which is appended to
    // the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
