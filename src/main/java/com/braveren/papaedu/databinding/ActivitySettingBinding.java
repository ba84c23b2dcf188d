/*
 * Gives typed access to the 34 required children of the activity_setting layout under its
 * RelativeLayout root. These are thirteen ImageViews, thirteen RelativeLayouts, six TextViews, one
 * FrameLayout and one included view held as a nested NavBarLayoutBinding. inflate builds the tree
 * and passes its root to bind. bind checks every id one after another and constructs the object
 * only when all are present. Otherwise it throws a NullPointerException naming the first missing
 * id. Callers therefore read fields directly without null checks, and a layout change that drops
 * or renames an id surfaces as that exception the first time the screen is bound.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; the cast in bind ensures it is a RelativeLayout, so callers
   * never need to cast it again.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cacheNext;

  @NonNull
  public final RelativeLayout cacheNextRl;

  @NonNull
  public final TextView cacheTv;

  @NonNull
  public final ImageView cancelNext;

  @NonNull
  public final RelativeLayout cancelNextRl;

  @NonNull
  public final TextView cancelTipTv;

  @NonNull
  public final FrameLayout feedLayout;

  @NonNull
  public final ImageView infoNext;

  @NonNull
  public final RelativeLayout infoRl;

  @NonNull
  public final TextView logoutTv;

  /**
   * Holds a nested binding built from the nav_bar view rather than the view itself, so the
   * included layout's children are reached as fields of navBar.
   */
  @NonNull
  public final NavBarLayoutBinding navBar;

  @NonNull
  public final TextView noReadTipTv;

  @NonNull
  public final ImageView passwordNext;

  @NonNull
  public final RelativeLayout passwordNextRl;

  @NonNull
  public final ImageView permissionNext;

  @NonNull
  public final RelativeLayout permissionRl;

  @NonNull
  public final ImageView privacyNext;

  @NonNull
  public final RelativeLayout privacyRl;

  @NonNull
  public final ImageView pushNext;

  @NonNull
  public final RelativeLayout pushRl;

  @NonNull
  public final ImageView recallNext;

  @NonNull
  public final RelativeLayout recallRl;

  @NonNull
  public final ImageView refundNext;

  @NonNull
  public final RelativeLayout refundNextRl;

  @NonNull
  public final TextView refundTv;

  @NonNull
  public final ImageView registerNext;

  @NonNull
  public final RelativeLayout registerRl;

  @NonNull
  public final ImageView sdkNext;

  @NonNull
  public final RelativeLayout sdkRl;

  @NonNull
  public final RelativeLayout serviceNextRl;

  @NonNull
  public final ImageView settingNext;

  @NonNull
  public final ImageView versionNext;

  @NonNull
  public final RelativeLayout versionNextRl;

  @NonNull
  public final TextView versionTipTv;

  /**
   * Private, so instances come only from bind, after all 34 lookups have succeeded; this is what
   * makes every public field non-null.
   */
  private ActivitySettingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cacheNext,
      @NonNull RelativeLayout cacheNextRl, @NonNull TextView cacheTv,
      @NonNull ImageView cancelNext, @NonNull RelativeLayout cancelNextRl,
      @NonNull TextView cancelTipTv, @NonNull FrameLayout feedLayout, @NonNull ImageView infoNext,
      @NonNull RelativeLayout infoRl, @NonNull TextView logoutTv, @NonNull NavBarLayoutBinding navBar,
      @NonNull TextView noReadTipTv, @NonNull ImageView passwordNext,
      @NonNull RelativeLayout passwordNextRl, @NonNull ImageView permissionNext,
      @NonNull RelativeLayout permissionRl, @NonNull ImageView privacyNext,
      @NonNull RelativeLayout privacyRl, @NonNull ImageView pushNext, @NonNull RelativeLayout pushRl,
      @NonNull ImageView recallNext, @NonNull RelativeLayout recallRl,
      @NonNull ImageView refundNext, @NonNull RelativeLayout refundNextRl,
      @NonNull TextView refundTv, @NonNull ImageView registerNext, @NonNull RelativeLayout registerRl,
      @NonNull ImageView sdkNext, @NonNull RelativeLayout sdkRl,
      @NonNull RelativeLayout serviceNextRl, @NonNull ImageView settingNext,
      @NonNull ImageView versionNext, @NonNull RelativeLayout versionNextRl,
      @NonNull TextView versionTipTv) {
    this.rootView = rootView;
    this.cacheNext = cacheNext;
    this.cacheNextRl = cacheNextRl;
    this.cacheTv = cacheTv;
    this.cancelNext = cancelNext;
    this.cancelNextRl = cancelNextRl;
    this.cancelTipTv = cancelTipTv;
    this.feedLayout = feedLayout;
    this.infoNext = infoNext;
    this.infoRl = infoRl;
    this.logoutTv = logoutTv;
    this.navBar = navBar;
    this.noReadTipTv = noReadTipTv;
    this.passwordNext = passwordNext;
    this.passwordNextRl = passwordNextRl;
    this.permissionNext = permissionNext;
    this.permissionRl = permissionRl;
    this.privacyNext = privacyNext;
    this.privacyRl = privacyRl;
    this.pushNext = pushNext;
    this.pushRl = pushRl;
    this.recallNext = recallNext;
    this.recallRl = recallRl;
    this.refundNext = refundNext;
    this.refundNextRl = refundNextRl;
    this.refundTv = refundTv;
    this.registerNext = registerNext;
    this.registerRl = registerRl;
    this.sdkNext = sdkNext;
    this.sdkRl = sdkRl;
    this.serviceNextRl = serviceNextRl;
    this.settingNext = settingNext;
    this.versionNext = versionNext;
    this.versionNextRl = versionNextRl;
    this.versionTipTv = versionTipTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no parent to derive layout params from, so the root
   * carries none until something adds it to a container.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false even when attaching is wanted, so the call returns the inflated
    // root instead of parent; bind must receive the layout's own root for the cast below to hold.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is assigned before each lookup so a break always carries the id that was just found
      // missing. Lookups run in alphabetical order of id name, cache_next through version_tip_tv.
      // So if cache_tv and version_tip_tv are both absent, only cache_tv is reported.
      id = R.id.cache_next;
      ImageView cacheNext = rootView.findViewById(R.id.cache_next);
      if (cacheNext == null) {
        break missingId;
      }

      id = R.id.cache_next_rl;
      RelativeLayout cacheNextRl = rootView.findViewById(R.id.cache_next_rl);
      if (cacheNextRl == null) {
        break missingId;
      }

      id = R.id.cache_tv;
      TextView cacheTv = rootView.findViewById(R.id.cache_tv);
      if (cacheTv == null) {
        break missingId;
      }

      id = R.id.cancel_next;
      ImageView cancelNext = rootView.findViewById(R.id.cancel_next);
      if (cancelNext == null) {
        break missingId;
      }

      id = R.id.cancel_next_rl;
      RelativeLayout cancelNextRl = rootView.findViewById(R.id.cancel_next_rl);
      if (cancelNextRl == null) {
        break missingId;
      }

      id = R.id.cancel_tip_tv;
      TextView cancelTipTv = rootView.findViewById(R.id.cancel_tip_tv);
      if (cancelTipTv == null) {
        break missingId;
      }

      // Typed as FrameLayout, so the feed_layout id must sit on a FrameLayout or a subclass; a
      // different widget type fails at this assignment with ClassCastException rather than through
      // the missing-id path.
      id = R.id.feed_layout;
      FrameLayout feedLayout = rootView.findViewById(R.id.feed_layout);
      if (feedLayout == null) {
        break missingId;
      }

      id = R.id.info_next;
      ImageView infoNext = rootView.findViewById(R.id.info_next);
      if (infoNext == null) {
        break missingId;
      }

      id = R.id.info_rl;
      RelativeLayout infoRl = rootView.findViewById(R.id.info_rl);
      if (infoRl == null) {
        break missingId;
      }

      id = R.id.logout_tv;
      TextView logoutTv = rootView.findViewById(R.id.logout_tv);
      if (logoutTv == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      // Looked up as a plain View because it is not stored; it is only handed to
      // NavBarLayoutBinding.bind on the next lines.
      View navBar = rootView.findViewById(R.id.nav_bar);
      if (navBar == null) {
        break missingId;
      }
      // Runs only after nav_bar passed its own null check, and before the remaining lookups.
      // Anything thrown inside NavBarLayoutBinding.bind propagates as is, because only the checks
      // in this method set id and reach the message at the end.
      NavBarLayoutBinding binding_navBar = NavBarLayoutBinding.bind(navBar);

      id = R.id.no_read_tip_tv;
      TextView noReadTipTv = rootView.findViewById(R.id.no_read_tip_tv);
      if (noReadTipTv == null) {
        break missingId;
      }

      id = R.id.password_next;
      ImageView passwordNext = rootView.findViewById(R.id.password_next);
      if (passwordNext == null) {
        break missingId;
      }

      id = R.id.password_next_rl;
      RelativeLayout passwordNextRl = rootView.findViewById(R.id.password_next_rl);
      if (passwordNextRl == null) {
        break missingId;
      }

      id = R.id.permission_next;
      ImageView permissionNext = rootView.findViewById(R.id.permission_next);
      if (permissionNext == null) {
        break missingId;
      }

      id = R.id.permission_rl;
      RelativeLayout permissionRl = rootView.findViewById(R.id.permission_rl);
      if (permissionRl == null) {
        break missingId;
      }

      id = R.id.privacy_next;
      ImageView privacyNext = rootView.findViewById(R.id.privacy_next);
      if (privacyNext == null) {
        break missingId;
      }

      id = R.id.privacy_rl;
      RelativeLayout privacyRl = rootView.findViewById(R.id.privacy_rl);
      if (privacyRl == null) {
        break missingId;
      }

      id = R.id.push_next;
      ImageView pushNext = rootView.findViewById(R.id.push_next);
      if (pushNext == null) {
        break missingId;
      }

      id = R.id.push_rl;
      RelativeLayout pushRl = rootView.findViewById(R.id.push_rl);
      if (pushRl == null) {
        break missingId;
      }

      id = R.id.recall_next;
      ImageView recallNext = rootView.findViewById(R.id.recall_next);
      if (recallNext == null) {
        break missingId;
      }

      id = R.id.recall_rl;
      RelativeLayout recallRl = rootView.findViewById(R.id.recall_rl);
      if (recallRl == null) {
        break missingId;
      }

      id = R.id.refund_next;
      ImageView refundNext = rootView.findViewById(R.id.refund_next);
      if (refundNext == null) {
        break missingId;
      }

      id = R.id.refund_next_rl;
      RelativeLayout refundNextRl = rootView.findViewById(R.id.refund_next_rl);
      if (refundNextRl == null) {
        break missingId;
      }

      id = R.id.refund_tv;
      TextView refundTv = rootView.findViewById(R.id.refund_tv);
      if (refundTv == null) {
        break missingId;
      }

      id = R.id.register_next;
      ImageView registerNext = rootView.findViewById(R.id.register_next);
      if (registerNext == null) {
        break missingId;
      }

      id = R.id.register_rl;
      RelativeLayout registerRl = rootView.findViewById(R.id.register_rl);
      if (registerRl == null) {
        break missingId;
      }

      id = R.id.sdk_next;
      ImageView sdkNext = rootView.findViewById(R.id.sdk_next);
      if (sdkNext == null) {
        break missingId;
      }

      id = R.id.sdk_rl;
      RelativeLayout sdkRl = rootView.findViewById(R.id.sdk_rl);
      if (sdkRl == null) {
        break missingId;
      }

      id = R.id.service_next_rl;
      // This row is the only RelativeLayout here checked without a matching image lookup of the
      // same prefix; setting_next follows as a lookup of its own.
      RelativeLayout serviceNextRl = rootView.findViewById(R.id.service_next_rl);
      if (serviceNextRl == null) {
        break missingId;
      }

      id = R.id.setting_next;
      ImageView settingNext = rootView.findViewById(R.id.setting_next);
      if (settingNext == null) {
        break missingId;
      }

      id = R.id.version_next;
      ImageView versionNext = rootView.findViewById(R.id.version_next);
      if (versionNext == null) {
        break missingId;
      }

      id = R.id.version_next_rl;
      RelativeLayout versionNextRl = rootView.findViewById(R.id.version_next_rl);
      if (versionNextRl == null) {
        break missingId;
      }

      id = R.id.version_tip_tv;
      TextView versionTipTv = rootView.findViewById(R.id.version_tip_tv);
      if (versionTipTv == null) {
        break missingId;
      }

      // Arguments must stay in the constructor's parameter order. Many neighbours share a type,
      // such as the thirteen ImageViews, so swapping two of them compiles but silently attaches
      // views to the wrong fields. The cast requires the layout root to be a RelativeLayout.
      return new ActivitySettingBinding((RelativeLayout) rootView, cacheNext, cacheNextRl, cacheTv,
          cancelNext, cancelNextRl, cancelTipTv, feedLayout, infoNext, infoRl, logoutTv,
          binding_navBar, noReadTipTv, passwordNext, passwordNextRl, permissionNext, permissionRl,
          privacyNext, privacyRl, pushNext, pushRl, recallNext, recallRl, refundNext, refundNextRl,
          refundTv, registerNext, registerRl, sdkNext, sdkRl, serviceNextRl, settingNext,
          versionNext, versionNextRl, versionTipTv);
    }
    // getResourceName expands the numeric id into its package:id/entry form, so the exception
    // message names the missing view, for example the entry cache_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
