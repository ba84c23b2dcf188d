/*
 * Binds the activity_material_introduction layout, rooted in a RelativeLayout, to eight typed
 * child references. The single-argument inflate delegates to the three-argument one, which
 * inflates and then calls bind. bind can also be used alone on a tree inflated elsewhere. It
 * resolves the IDs one after another and either returns a fully populated instance with final
 * fields or throws, naming the first ID it could not find.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class ActivityMaterialIntroductionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backBarIv;

  @NonNull
  public final TextView exerciseBuyTv;

  @NonNull
  public final TextView exerciseCustomerServiceTv;

  @NonNull
  public final TextView exercisePriceTv;

  @NonNull
  public final ImageView infoIv;

  /**
   * Typed as LinearLayout, so the ll element must be that class or a subclass, or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView unitTv;

  @NonNull
  public final TextView verifyTv;

  /**
   * Parameters follow the field order, and bind passes its locals in that same order; five of them
   * are TextView, so a swapped pair would still compile and silently mislabel views.
   */
  private ActivityMaterialIntroductionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backBarIv, @NonNull TextView exerciseBuyTv,
      @NonNull TextView exerciseCustomerServiceTv, @NonNull TextView exercisePriceTv,
      @NonNull ImageView infoIv, @NonNull LinearLayout ll, @NonNull TextView unitTv,
      @NonNull TextView verifyTv) {
    this.rootView = rootView;
    this.backBarIv = backBarIv;
    this.exerciseBuyTv = exerciseBuyTv;
    this.exerciseCustomerServiceTv = exerciseCustomerServiceTv;
    this.exercisePriceTv = exercisePriceTv;
    this.infoIv = infoIv;
    this.ll = ll;
    this.unitTv = unitTv;
    this.verifyTv = verifyTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaterialIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and its layout parameters
    // are not resolved against any container.
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since addView is called on it directly after
   * inflation.
   */
  @NonNull
  public static ActivityMaterialIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_material_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaterialIntroductionBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so the error can name the missing view.
    int id;
    // Eight lookups run in declaration order, and a break at any of them leaves id set to that
    // lookup's ID; for example, a missing unit_tv stops at the seventh lookup, and verify_tv is
    // never searched.
    missingId: {
      id = R.id.back_bar_iv;
      ImageView backBarIv = rootView.findViewById(id);
      if (backBarIv == null) {
        break missingId;
      }

      id = R.id.exercise_buy_tv;
      TextView exerciseBuyTv = rootView.findViewById(id);
      if (exerciseBuyTv == null) {
        break missingId;
      }

      id = R.id.exercise_customer_service_tv;
      TextView exerciseCustomerServiceTv = rootView.findViewById(id);
      if (exerciseCustomerServiceTv == null) {
        break missingId;
      }

      id = R.id.exercise_price_tv;
      TextView exercisePriceTv = rootView.findViewById(id);
      if (exercisePriceTv == null) {
        break missingId;
      }

      id = R.id.info_iv;
      ImageView infoIv = rootView.findViewById(id);
      if (infoIv == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.unit_tv;
      TextView unitTv = rootView.findViewById(id);
      if (unitTv == null) {
        break missingId;
      }

      id = R.id.verify_tv;
      TextView verifyTv = rootView.findViewById(id);
      if (verifyTv == null) {
        break missingId;
      }

      // Runs only when no lookup broke out; the cast requires the inflated root to be a
      // RelativeLayout.
      return new ActivityMaterialIntroductionBinding((RelativeLayout) rootView, backBarIv,
          exerciseBuyTv, exerciseCustomerServiceTv, exercisePriceTv, infoIv, ll, unitTv, verifyTv);
    }
    // Reached only through a break; the resource name gives the message a readable ID instead of
    // the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
