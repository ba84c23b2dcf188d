/*
 * Binds the fragment_my_sign layout to typed fields for its text, image, layout, switch and
 * divider views. inflate builds the tree and passes it to bind, which looks up each required child
 * by ID in a fixed order. bind stops at the first child it cannot find and throws a
 * NullPointerException that names it. The root must be a SmartRefreshLayout and is shared by
 * rootView and signSl, so getRoot and signSl return the same object. The class sets no text and no
 * listeners; it only holds the references.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;
import com.braveren.papaedu.view.RoundImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMySignBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  /**
   * Typed as ImageView despite the tv suffix, so no text can be set through it. The layout's
   * cer_tv view must be an ImageView, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ImageView cerTv;

  @NonNull
  public final RelativeLayout classServiceRl;

  /**
   * A plain View, so only View-level properties such as visibility or background are reachable
   * through this field.
   */
  @NonNull
  public final View line3;

  /**
   * Also an ImageView despite its name, with the same type requirement on the layout's service_tv
   * view.
   */
  @NonNull
  public final ImageView serviceTv;

  @NonNull
  public final TextView signBonusNumTv;

  @NonNull
  public final RelativeLayout signBonusPoolRl;

  @NonNull
  public final TextView signBonusPoolTitleTv;

  @NonNull
  public final TextView signBonusTipTv;

  @NonNull
  public final TextView signCerNumTv;

  @NonNull
  public final RelativeLayout signCerRl;

  @NonNull
  public final TextView signCerTitleTv;

  @NonNull
  public final TextView signContentNumTv;

  @NonNull
  public final TextView signDayNumTv;

  @NonNull
  public final TextView signExpTv;

  /**
   * Project RoundImageView; the layout's sign_icon_iv must be that class or a subclass for bind to
   * succeed.
   */
  @NonNull
  public final RoundImageView signIconIv;

  @NonNull
  public final TextView signLeftDayNumTv;

  @NonNull
  public final TextView signLeftDayTitleTv;

  @NonNull
  public final TextView signLeftPeopleNumTv;

  @NonNull
  public final TextView signLeftPeopleTitleTv;

  @NonNull
  public final TextView signMoneyExplainTv;

  @NonNull
  public final TextView signMoneyNumTv;

  @NonNull
  public final TextView signMoneyTitleTv;

  @NonNull
  public final TextView signNameTv;

  @NonNull
  public final TextView signPoolNumTv;

  @NonNull
  public final TextView signPoolTv;

  @NonNull
  public final TextView signServiceNumTv;

  @NonNull
  public final TextView signServiceTitleTv;

  @NonNull
  public final SmartRefreshLayout signSl;

  @NonNull
  public final TextView signTimeOnTitleTv;

  @NonNull
  public final Switch signWarnTimeSwitch;

  @NonNull
  public final TextView signWarnTimeTv;

  @NonNull
  public final TextView t1;

  @NonNull
  public final TextView unitTv;

  @NonNull
  public final TextView unitTv2;

  @NonNull
  public final TextView unitTv3;

  @NonNull
  public final TextView unitTv4;

  @NonNull
  public final LinearLayout updateVipLl;

  @NonNull
  public final ImageView vipFlagIv;

  /**
   * Private, so instances come only from bind, after every required view has been found. Each
   * parameter maps one-to-one onto the field of the same name.
   */
  private FragmentMySignBinding(@NonNull SmartRefreshLayout rootView, @NonNull ImageView cerTv,
      @NonNull RelativeLayout classServiceRl, @NonNull View line3, @NonNull ImageView serviceTv,
      @NonNull TextView signBonusNumTv, @NonNull RelativeLayout signBonusPoolRl,
      @NonNull TextView signBonusPoolTitleTv, @NonNull TextView signBonusTipTv,
      @NonNull TextView signCerNumTv, @NonNull RelativeLayout signCerRl,
      @NonNull TextView signCerTitleTv, @NonNull TextView signContentNumTv,
      @NonNull TextView signDayNumTv, @NonNull TextView signExpTv, @NonNull RoundImageView signIconIv,
      @NonNull TextView signLeftDayNumTv, @NonNull TextView signLeftDayTitleTv,
      @NonNull TextView signLeftPeopleNumTv, @NonNull TextView signLeftPeopleTitleTv,
      @NonNull TextView signMoneyExplainTv, @NonNull TextView signMoneyNumTv,
      @NonNull TextView signMoneyTitleTv, @NonNull TextView signNameTv,
      @NonNull TextView signPoolNumTv, @NonNull TextView signPoolTv,
      @NonNull TextView signServiceNumTv, @NonNull TextView signServiceTitleTv,
      @NonNull SmartRefreshLayout signSl, @NonNull TextView signTimeOnTitleTv,
      @NonNull Switch signWarnTimeSwitch, @NonNull TextView signWarnTimeTv, @NonNull TextView t1,
      @NonNull TextView unitTv, @NonNull TextView unitTv2, @NonNull TextView unitTv3,
      @NonNull TextView unitTv4, @NonNull LinearLayout updateVipLl, @NonNull ImageView vipFlagIv) {
    // Assignments only; no view is changed or wired here.
    this.rootView = rootView;
    this.cerTv = cerTv;
    this.classServiceRl = classServiceRl;
    this.line3 = line3;
    this.serviceTv = serviceTv;
    this.signBonusNumTv = signBonusNumTv;
    this.signBonusPoolRl = signBonusPoolRl;
    this.signBonusPoolTitleTv = signBonusPoolTitleTv;
    this.signBonusTipTv = signBonusTipTv;
    this.signCerNumTv = signCerNumTv;
    this.signCerRl = signCerRl;
    this.signCerTitleTv = signCerTitleTv;
    this.signContentNumTv = signContentNumTv;
    this.signDayNumTv = signDayNumTv;
    this.signExpTv = signExpTv;
    this.signIconIv = signIconIv;
    this.signLeftDayNumTv = signLeftDayNumTv;
    this.signLeftDayTitleTv = signLeftDayTitleTv;
    this.signLeftPeopleNumTv = signLeftPeopleNumTv;
    this.signLeftPeopleTitleTv = signLeftPeopleTitleTv;
    this.signMoneyExplainTv = signMoneyExplainTv;
    this.signMoneyNumTv = signMoneyNumTv;
    this.signMoneyTitleTv = signMoneyTitleTv;
    this.signNameTv = signNameTv;
    this.signPoolNumTv = signPoolNumTv;
    this.signPoolTv = signPoolTv;
    this.signServiceNumTv = signServiceNumTv;
    this.signServiceTitleTv = signServiceTitleTv;
    this.signSl = signSl;
    this.signTimeOnTitleTv = signTimeOnTitleTv;
    this.signWarnTimeSwitch = signWarnTimeSwitch;
    this.signWarnTimeTv = signWarnTimeTv;
    this.t1 = t1;
    this.unitTv = unitTv;
    this.unitTv2 = unitTv2;
    this.unitTv3 = unitTv3;
    this.unitTv4 = unitTv4;
    this.updateVipLl = updateVipLl;
    this.vipFlagIv = vipFlagIv;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    // Returns the root passed to the constructor, which bind has already cast to
    // SmartRefreshLayout.
    return rootView;
  }

  @NonNull
  public static FragmentMySignBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not derived from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMySignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent without adding the view. The explicit addView below attaches it only when asked. If
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_my_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMySignBinding bind(@NonNull View rootView) {
    // Holds the ID being searched. Each step assigns it before its lookup, so a break leaves it
    // naming the view that was missing.
    int id;
    // Labeled block: each of the 37 lookups breaks out to the one shared error path below instead
    // of throwing on its own. The lookups run in a fixed sequence, so when several views are
    // missing only the earliest is reported. For example, with both cer_tv and vip_flag_iv absent,
    // the message names cer_tv.
    missingId: {
      id = R.id.cer_tv;
      // findViewById searches the root and its descendants and returns the first match, so if the
      // layout repeats an ID only the first view found is bound. The generic result is cast to the
      // declared type at this assignment and throws ClassCastException on a mismatch.
      ImageView cerTv = rootView.findViewById(id);
      if (cerTv == null) {
        break missingId;
      }

      id = R.id.class_service_rl;
      RelativeLayout classServiceRl = rootView.findViewById(id);
      if (classServiceRl == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = rootView.findViewById(id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.service_tv;
      ImageView serviceTv = rootView.findViewById(id);
      if (serviceTv == null) {
        break missingId;
      }

      id = R.id.sign_bonus_num_tv;
      TextView signBonusNumTv = rootView.findViewById(id);
      if (signBonusNumTv == null) {
        break missingId;
      }

      id = R.id.sign_bonus_pool_rl;
      RelativeLayout signBonusPoolRl = rootView.findViewById(id);
      if (signBonusPoolRl == null) {
        break missingId;
      }

      id = R.id.sign_bonus_pool_title_tv;
      TextView signBonusPoolTitleTv = rootView.findViewById(id);
      if (signBonusPoolTitleTv == null) {
        break missingId;
      }

      id = R.id.sign_bonus_tip_tv;
      TextView signBonusTipTv = rootView.findViewById(id);
      if (signBonusTipTv == null) {
        break missingId;
      }

      id = R.id.sign_cer_num_tv;
      TextView signCerNumTv = rootView.findViewById(id);
      if (signCerNumTv == null) {
        break missingId;
      }

      id = R.id.sign_cer_rl;
      RelativeLayout signCerRl = rootView.findViewById(id);
      if (signCerRl == null) {
        break missingId;
      }

      id = R.id.sign_cer_title_tv;
      TextView signCerTitleTv = rootView.findViewById(id);
      if (signCerTitleTv == null) {
        break missingId;
      }

      id = R.id.sign_content_num_tv;
      TextView signContentNumTv = rootView.findViewById(id);
      if (signContentNumTv == null) {
        break missingId;
      }

      id = R.id.sign_day_num_tv;
      TextView signDayNumTv = rootView.findViewById(id);
      if (signDayNumTv == null) {
        break missingId;
      }

      id = R.id.sign_exp_tv;
      TextView signExpTv = rootView.findViewById(id);
      if (signExpTv == null) {
        break missingId;
      }

      id = R.id.sign_icon_iv;
      RoundImageView signIconIv = rootView.findViewById(id);
      if (signIconIv == null) {
        break missingId;
      }

      id = R.id.sign_left_day_num_tv;
      TextView signLeftDayNumTv = rootView.findViewById(id);
      if (signLeftDayNumTv == null) {
        break missingId;
      }

      id = R.id.sign_left_day_title_tv;
      TextView signLeftDayTitleTv = rootView.findViewById(id);
      if (signLeftDayTitleTv == null) {
        break missingId;
      }

      id = R.id.sign_left_people_num_tv;
      TextView signLeftPeopleNumTv = rootView.findViewById(id);
      if (signLeftPeopleNumTv == null) {
        break missingId;
      }

      id = R.id.sign_left_people_title_tv;
      TextView signLeftPeopleTitleTv = rootView.findViewById(id);
      if (signLeftPeopleTitleTv == null) {
        break missingId;
      }

      id = R.id.sign_money_explain_tv;
      TextView signMoneyExplainTv = rootView.findViewById(id);
      if (signMoneyExplainTv == null) {
        break missingId;
      }

      id = R.id.sign_money_num_tv;
      TextView signMoneyNumTv = rootView.findViewById(id);
      if (signMoneyNumTv == null) {
        break missingId;
      }

      id = R.id.sign_money_title_tv;
      TextView signMoneyTitleTv = rootView.findViewById(id);
      if (signMoneyTitleTv == null) {
        break missingId;
      }

      id = R.id.sign_name_tv;
      TextView signNameTv = rootView.findViewById(id);
      if (signNameTv == null) {
        break missingId;
      }

      id = R.id.sign_pool_num_tv;
      TextView signPoolNumTv = rootView.findViewById(id);
      if (signPoolNumTv == null) {
        break missingId;
      }

      id = R.id.sign_pool_tv;
      TextView signPoolTv = rootView.findViewById(id);
      if (signPoolTv == null) {
        break missingId;
      }

      id = R.id.sign_service_num_tv;
      TextView signServiceNumTv = rootView.findViewById(id);
      if (signServiceNumTv == null) {
        break missingId;
      }

      id = R.id.sign_service_title_tv;
      TextView signServiceTitleTv = rootView.findViewById(id);
      if (signServiceTitleTv == null) {
        break missingId;
      }

      // No search happens here, because the root doubles as this view. The cast throws
      // ClassCastException if the root is another type, which surfaces only after the 27 lookups
      // above have succeeded.
      SmartRefreshLayout signSl = (SmartRefreshLayout) rootView;

      id = R.id.sign_time_on_title_tv;
      TextView signTimeOnTitleTv = rootView.findViewById(id);
      if (signTimeOnTitleTv == null) {
        break missingId;
      }

      id = R.id.sign_warn_time_switch;
      // Declared as android.widget.Switch, so the layout's sign_warn_time_switch must be that
      // class or a subclass.
      Switch signWarnTimeSwitch = rootView.findViewById(id);
      if (signWarnTimeSwitch == null) {
        break missingId;
      }

      id = R.id.sign_warn_time_tv;
      TextView signWarnTimeTv = rootView.findViewById(id);
      if (signWarnTimeTv == null) {
        break missingId;
      }

      id = R.id.t1;
      TextView t1 = rootView.findViewById(id);
      if (t1 == null) {
        break missingId;
      }

      id = R.id.unit_tv;
      TextView unitTv = rootView.findViewById(id);
      if (unitTv == null) {
        break missingId;
      }

      id = R.id.unit_tv2;
      TextView unitTv2 = rootView.findViewById(id);
      if (unitTv2 == null) {
        break missingId;
      }

      id = R.id.unit_tv3;
      TextView unitTv3 = rootView.findViewById(id);
      if (unitTv3 == null) {
        break missingId;
      }

      id = R.id.unit_tv4;
      TextView unitTv4 = rootView.findViewById(id);
      if (unitTv4 == null) {
        break missingId;
      }

      id = R.id.update_vip_ll;
      LinearLayout updateVipLl = rootView.findViewById(id);
      if (updateVipLl == null) {
        break missingId;
      }

      id = R.id.vip_flag_iv;
      ImageView vipFlagIv = rootView.findViewById(id);
      if (vipFlagIv == null) {
        break missingId;
      }

      // Reached only when all 37 lookups returned non-null, which is what lets every field carry
      // @NonNull.
      return new FragmentMySignBinding((SmartRefreshLayout) rootView, cerTv, classServiceRl, line3,
          serviceTv, signBonusNumTv, signBonusPoolRl, signBonusPoolTitleTv, signBonusTipTv,
          signCerNumTv, signCerRl, signCerTitleTv, signContentNumTv, signDayNumTv, signExpTv,
          signIconIv, signLeftDayNumTv, signLeftDayTitleTv, signLeftPeopleNumTv,
          signLeftPeopleTitleTv, signMoneyExplainTv, signMoneyNumTv, signMoneyTitleTv, signNameTv,
          signPoolNumTv, signPoolTv, signServiceNumTv, signServiceTitleTv, signSl, signTimeOnTitleTv,
          signWarnTimeSwitch, signWarnTimeTv, t1, unitTv, unitTv2, unitTv3, unitTv4, updateVipLl,
          vipFlagIv);
    }
    // Converts the numeric ID to its full resource name, in package:id/name form, such as one
    // ending in id/sign_exp_tv, so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException to signal the missing required view, with the resource name
    // in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
