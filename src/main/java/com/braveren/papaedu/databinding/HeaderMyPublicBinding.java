/*
 * Holds the four views of the header_my_public layout under a LinearLayout root. Either call
 * inflate, which hands the new root to bind, or call bind on a view already inflated from this
 * layout. bind finds each view by ID in a fixed order and throws at the first one that is absent.
 * The fields are final and set once in the private constructor.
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

public final class HeaderMyPublicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout publicCampLayout;

  @NonNull
  public final RecyclerView publicCampRv;

  @NonNull
  public final TextView publicCampTitleTv;

  @NonNull
  public final TextView publicCourseTitleTv;

  private HeaderMyPublicBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout publicCampLayout, @NonNull RecyclerView publicCampRv,
      @NonNull TextView publicCampTitleTv, @NonNull TextView publicCourseTitleTv) {
    this.root = rootView;
    this.publicCampLayout = publicCampLayout;
    this.publicCampRv = publicCampRv;
    this.publicCampTitleTv = publicCampTitleTv;
    this.publicCourseTitleTv = publicCourseTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static HeaderMyPublicBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against any container, so
    // whoever adds getRoot() to a container supplies its params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderMyPublicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_my_public, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderMyPublicBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // Checks run in this order: public_camp_layout, public_camp_rv, public_camp_title_tv,
      // public_course_title_tv. If both the RecyclerView and a title are absent, only
      // public_camp_rv is reported.
      LinearLayout publicCampLayout = rootView.findViewById(R.id.public_camp_layout);
      if (publicCampLayout == null) {
        id = R.id.public_camp_layout;
        break missingId;
      }

      RecyclerView publicCampRv = rootView.findViewById(R.id.public_camp_rv);
      if (publicCampRv == null) {
        id = R.id.public_camp_rv;
        break missingId;
      }

      TextView publicCampTitleTv = rootView.findViewById(R.id.public_camp_title_tv);
      if (publicCampTitleTv == null) {
        id = R.id.public_camp_title_tv;
        break missingId;
      }

      TextView publicCourseTitleTv = rootView.findViewById(R.id.public_course_title_tv);
      if (publicCourseTitleTv == null) {
        id = R.id.public_course_title_tv;
        break missingId;
      }

      // The cast requires the passed view to be a LinearLayout; any other root type fails with
      // ClassCastException before a binding exists.
      return new HeaderMyPublicBinding((LinearLayout) rootView, publicCampLayout, publicCampRv,
          publicCampTitleTv, publicCourseTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
