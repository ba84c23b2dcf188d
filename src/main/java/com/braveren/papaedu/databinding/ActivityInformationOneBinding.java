/*
 * Binds the first information-entry screen: a LinearLayout root with a back ImageView, an inner
 * LinearLayout, a RecyclerView, title, next and subject TextViews, and a nickname EditText.
 * inflate creates the tree from activity_information_one and hands it to bind. bind resolves the
 * seven children in a fixed order and builds the instance only when all are present. The fields
 * are public and final, so callers read the views directly and the set never changes after bind.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class ActivityInformationOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBarIv;

  @NonNull
  public final LinearLayout informationOneLl;

  @NonNull
  public final RecyclerView informationRv;

  @NonNull
  public final TextView informationTitleTv;

  @NonNull
  public final TextView nextTv;

  @NonNull
  public final EditText nicknameEt;

  @NonNull
  public final TextView subjectTv;

  /**
   * Only bind calls this, so every argument has already been checked non-null.
   */
  private ActivityInformationOneBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backBarIv, @NonNull LinearLayout informationOneLl,
      @NonNull RecyclerView informationRv, @NonNull TextView informationTitleTv,
      @NonNull TextView nextTv, @NonNull EditText nicknameEt, @NonNull TextView subjectTv) {
    this.rootView = rootView;
    this.backBarIv = backBarIv;
    this.informationOneLl = informationOneLl;
    this.informationRv = informationRv;
    this.informationTitleTv = informationTitleTv;
    this.nextTv = nextTv;
    this.nicknameEt = nicknameEt;
    this.subjectTv = subjectTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInformationOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInformationOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root and uses parent only for
    // layout params; that root is what bind expects.
    View root = inflater.inflate(R.layout.activity_information_one, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInformationOneBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one is reported.
    int id;
    // Lookups run in the order back_bar_iv, information_one_ll, information_rv,
    // information_title_tv, next_tv, nickname_et, subject_tv. The first null one breaks here with
    // id set to it, so only that view is reported even if later ones are also absent.
    missingId: {
      id = R.id.back_bar_iv;
      ImageView backBarIv = rootView.findViewById(R.id.back_bar_iv);
      if (backBarIv == null) {
        break missingId;
      }

      id = R.id.information_one_ll;
      LinearLayout informationOneLl = rootView.findViewById(R.id.information_one_ll);
      if (informationOneLl == null) {
        break missingId;
      }

      id = R.id.information_rv;
      RecyclerView informationRv = rootView.findViewById(R.id.information_rv);
      if (informationRv == null) {
        break missingId;
      }

      id = R.id.information_title_tv;
      TextView informationTitleTv = rootView.findViewById(R.id.information_title_tv);
      if (informationTitleTv == null) {
        break missingId;
      }

      id = R.id.next_tv;
      TextView nextTv = rootView.findViewById(R.id.next_tv);
      if (nextTv == null) {
        break missingId;
      }

      id = R.id.nickname_et;
      EditText nicknameEt = rootView.findViewById(R.id.nickname_et);
      if (nicknameEt == null) {
        break missingId;
      }

      id = R.id.subject_tv;
      TextView subjectTv = rootView.findViewById(R.id.subject_tv);
      if (subjectTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ActivityInformationOneBinding((LinearLayout) rootView, backBarIv, informationOneLl,
          informationRv, informationTitleTv, nextTv, nicknameEt, subjectTv);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
