/*
 * Binds the activity_exercise_list layout. bindView looks up six ids in order, wraps info_layout
 * in a MaterialInfoLayoutBinding, and returns an instance whose fields hold the found views. Four
 * extra fields, backButton, titleText, materialLayout and messageButton, receive the very same
 * objects as backBarIv, titleBarTv, infoLayout and messageIv. Either name of a pair therefore
 * reaches one view, and a change made through one shows through the other. The inflate overloads
 * only create the view tree and delegate to bindView, which throws with the resource name of the
 * first id it cannot find.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class ActivityExerciseListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBarIv;

  @NonNull
  public final MaterialInfoLayoutBinding infoLayout;

  @NonNull
  public final FrameLayout messageFl;

  @NonNull
  public final ImageView messageIv;

  @NonNull
  public final ImageView messageUnreadFlag;

  @NonNull
  public final TextView titleBarTv;

  /**
   * Bound from R.id.back_bar_iv, the same view as backBarIv; the field name differs from the
   * id.
   */
  @NonNull
  public final ImageView backButton;

  /**
   * Bound from R.id.title_bar_tv, the same view as titleBarTv; the field name differs from the
   * id.
   */
  @NonNull
  public final TextView titleText;

  /**
   * Bound from R.id.info_layout, the same view as infoLayout; the field name differs from the
   * id.
   */
  @NonNull
  public final MaterialInfoLayoutBinding materialLayout;

  /**
   * Bound from R.id.message_iv, the same view as messageIv; the field name differs from the
   * id.
   */
  @NonNull
  public final ImageView messageButton;

  /**
   * Takes eleven views in a fixed positional order, and the last four repeat earlier arguments.
   * Reordering these parameters must be matched in the call inside bindView.
   */
  private ActivityExerciseListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backBarIv, @NonNull MaterialInfoLayoutBinding infoLayout,
      @NonNull FrameLayout messageFl, @NonNull ImageView messageIv,
      @NonNull ImageView messageUnreadFlag, @NonNull TextView titleBarTv,
      @NonNull ImageView backButton, @NonNull TextView titleText,
      @NonNull MaterialInfoLayoutBinding materialLayout, @NonNull ImageView messageButton) {
    this.rootView = rootView;
    this.backBarIv = backBarIv;
    this.infoLayout = infoLayout;
    this.messageFl = messageFl;
    this.messageIv = messageIv;
    this.messageUnreadFlag = messageUnreadFlag;
    this.titleBarTv = titleBarTv;
    this.backButton = backButton;
    this.titleText = titleText;
    this.materialLayout = materialLayout;
    this.messageButton = messageButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExerciseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExerciseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_exercise_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bindView(root);
  }

  @NonNull
  public static ActivityExerciseListBinding bindView(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    missingId: {
      id = R.id.back_bar_iv;
      ImageView backBarIv = rootView.findViewById(id);
      if (backBarIv == null) {
        break missingId;
      }

      id = R.id.info_layout;
      // Fetched as a plain View because only the included layout's root is needed here; its
      // children are resolved by the nested bind call below.
      View infoLayout = rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }
      MaterialInfoLayoutBinding binding_infoLayout = MaterialInfoLayoutBinding.bind(infoLayout);

      id = R.id.message_fl;
      FrameLayout messageFl = rootView.findViewById(id);
      if (messageFl == null) {
        break missingId;
      }

      id = R.id.message_iv;
      ImageView messageIv = rootView.findViewById(id);
      if (messageIv == null) {
        break missingId;
      }

      id = R.id.message_unread_flag;
      ImageView messageUnreadFlag = rootView.findViewById(id);
      if (messageUnreadFlag == null) {
        break missingId;
      }

      id = R.id.title_bar_tv;
      TextView titleBarTv = rootView.findViewById(id);
      if (titleBarTv == null) {
        break missingId;
      }

      // The alias fields get no lookup of their own: backBarIv, titleBarTv, binding_infoLayout and
      // messageIv are passed a second time. Each alias is therefore identical to its partner and
      // cannot be absent unless the partner is.
      return new ActivityExerciseListBinding((LinearLayout) rootView, backBarIv, binding_infoLayout,
          messageFl, messageIv, messageUnreadFlag, titleBarTv, backBarIv, titleBarTv,
          binding_infoLayout, messageIv);
    }
    // Reached only by a break, with id still set to the lookup that returned null. For example, if
    // the first two lookups succeed but message_fl is absent, id is R.id.message_fl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
