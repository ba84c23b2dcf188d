/*
 * Binds the pop_wechat_code layout, exposing its LinearLayout root, one ImageView and two
 * TextViews. inflate builds the tree and passes it to bind. bind resolves the three children by id
 * and throws on the first one missing, so a returned binding never has a null field.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class PopWechatCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView popWechatCodeIv;

  @NonNull
  public final TextView popWechatIdTv;

  @NonNull
  public final TextView titleTv;

  private PopWechatCodeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView popWechatCodeIv, @NonNull TextView popWechatIdTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.popWechatCodeIv = popWechatCodeIv;
    this.popWechatIdTv = popWechatIdTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWechatCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWechatCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root for bind; a true attachToParent
    // then adds it by hand and needs a non-null parent.
    View view = inflater.inflate(R.layout.pop_wechat_code, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static PopWechatCodeBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for the error only: if both the image and title_tv were absent, the message
    // names pop_wechat_code_iv, because that lookup runs first.
    missingId: {
      id = R.id.pop_wechat_code_iv;
      ImageView popWechatCodeIv = (ImageView) rootView.findViewById(id);
      if (popWechatCodeIv == null) {
        break missingId;
      }

      id = R.id.pop_wechat_id_tv;
      TextView popWechatIdTv = (TextView) rootView.findViewById(id);
      if (popWechatIdTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = (TextView) rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws before any binding exists.
      return new PopWechatCodeBinding((LinearLayout) rootView, popWechatCodeIv, popWechatIdTv,
          titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
