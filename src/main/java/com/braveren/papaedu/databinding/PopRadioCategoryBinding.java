/*
 * Binds the pop_radio_category layout: a RelativeLayout root with a close icon, a BlurLayout
 * background, a category RecyclerView and a title. inflate creates the view tree and hands its
 * root to bind, which resolves the four ids in order and returns a binding only when all of them
 * are present. getRoot gives back that root.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;
import com.braveren.papaedu.utils.blurkit.BlurLayout;

public final class PopRadioCategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closePopIv;

  @NonNull
  public final BlurLayout popBgBlur;

  @NonNull
  public final RecyclerView radioCategoryRv;

  @NonNull
  public final TextView title;

  private PopRadioCategoryBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closePopIv,
      @NonNull BlurLayout popBgBlur, @NonNull RecyclerView radioCategoryRv,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.closePopIv = closePopIv;
    this.popBgBlur = popBgBlur;
    this.radioCategoryRv = radioCategoryRv;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopRadioCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopRadioCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps root as the layout's root view; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.pop_radio_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopRadioCategoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The first missing id among close_pop_iv, pop_bg_blur, radio_category_rv and title stops the
    // search, and the later ids are not looked up.
    missingId: {
      id = R.id.close_pop_iv;
      ImageView closePopIv = rootView.findViewById(id);
      if (closePopIv == null) {
        break missingId;
      }

      id = R.id.pop_bg_blur;
      // BlurLayout is the app's own type from utils.blurkit; a view of another type under
      // pop_bg_blur throws ClassCastException at this assignment instead of being reported as
      // missing.
      BlurLayout popBgBlur = rootView.findViewById(id);
      if (popBgBlur == null) {
        break missingId;
      }

      id = R.id.radio_category_rv;
      RecyclerView radioCategoryRv = rootView.findViewById(id);
      if (radioCategoryRv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout for this cast to succeed.
      return new PopRadioCategoryBinding((RelativeLayout) rootView, closePopIv, popBgBlur,
          radioCategoryRv, title);
    }
    // Turns the int saved at the failing lookup into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
