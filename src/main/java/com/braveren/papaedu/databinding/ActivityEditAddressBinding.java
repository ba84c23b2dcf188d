/*
 * Inflates the activity_edit_address layout and holds direct references to its views, so callers
 * read fields instead of repeating findViewById. Control runs from inflate to bind to the private
 * constructor. bind looks up each view under the root, and it builds the object only when every
 * view is found. The nested nav bar is wrapped in its own NavBarLayoutBinding rather than kept as
 * a plain View. Once built, every field is final and points into the single view tree that getRoot
 * returns.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class ActivityEditAddressBinding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot, which returns it as a RelativeLayout;
   * the cast in bind ensures it has that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText addressEt;

  @NonNull
  public final Switch addressSwitch;

  @NonNull
  public final TextView addressTitleTv;

  @NonNull
  public final LinearLayout areaLl;

  @NonNull
  public final TextView areaTitleTv;

  @NonNull
  public final TextView areaTv;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final EditText nameEt;

  @NonNull
  public final TextView nameTitleTv;

  /**
   * Holds a binding rather than a view, so the nav bar's children are reached through navBar's own
   * fields.
   */
  @NonNull
  public final NavBarLayoutBinding navBar;

  @NonNull
  public final EditText phoneEt;

  @NonNull
  public final TextView phoneTitleTv;

  private ActivityEditAddressBinding(@NonNull RelativeLayout rootView, @NonNull EditText addressEt,
      @NonNull Switch addressSwitch, @NonNull TextView addressTitleTv,
      @NonNull LinearLayout areaLl, @NonNull TextView areaTitleTv, @NonNull TextView areaTv,
      @NonNull View line1, @NonNull View line2, @NonNull View line3, @NonNull View line4,
      @NonNull EditText nameEt, @NonNull TextView nameTitleTv, @NonNull NavBarLayoutBinding navBar,
      @NonNull EditText phoneEt, @NonNull TextView phoneTitleTv) {
    this.rootView = rootView;
    this.addressEt = addressEt;
    this.addressSwitch = addressSwitch;
    this.addressTitleTv = addressTitleTv;
    this.areaLl = areaLl;
    this.areaTitleTv = areaTitleTv;
    this.areaTv = areaTv;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.nameEt = nameEt;
    this.nameTitleTv = nameTitleTv;
    this.navBar = navBar;
    this.phoneEt = phoneEt;
    this.phoneTitleTv = phoneTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout params are not resolved against any container; use
    // the three-argument form when the root will sit inside a known ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can build fitting layout params for the root;
    // attaching is done by hand below, so the same path serves both cases.
    View root = inflater.inflate(R.layout.activity_edit_address, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditAddressBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its id.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call. id always holds the
    // id of the last lookup tried, which is the missing one when the block is left early.
    missingId: {
      id = R.id.address_et;
      EditText addressEt = rootView.findViewById(id);
      if (addressEt == null) {
        break missingId;
      }

      id = R.id.address_switch;
      Switch addressSwitch = rootView.findViewById(id);
      if (addressSwitch == null) {
        break missingId;
      }

      id = R.id.address_title_tv;
      TextView addressTitleTv = rootView.findViewById(id);
      if (addressTitleTv == null) {
        break missingId;
      }

      id = R.id.area_ll;
      LinearLayout areaLl = rootView.findViewById(id);
      if (areaLl == null) {
        break missingId;
      }

      id = R.id.area_title_tv;
      TextView areaTitleTv = rootView.findViewById(id);
      if (areaTitleTv == null) {
        break missingId;
      }

      id = R.id.area_tv;
      TextView areaTv = rootView.findViewById(id);
      if (areaTv == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = rootView.findViewById(id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = rootView.findViewById(id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.name_et;
      EditText nameEt = rootView.findViewById(id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.name_title_tv;
      TextView nameTitleTv = rootView.findViewById(id);
      if (nameTitleTv == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      View navBar = rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }
      // Runs only after the nav bar view is found, so any exception from NavBarLayoutBinding.bind
      // propagates before the phone views are checked.
      NavBarLayoutBinding binding_navBar = NavBarLayoutBinding.bind(navBar);

      id = R.id.phone_et;
      EditText phoneEt = rootView.findViewById(id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.phone_title_tv;
      TextView phoneTitleTv = rootView.findViewById(id);
      if (phoneTitleTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout, even when
      // every view was found.
      return new ActivityEditAddressBinding((RelativeLayout) rootView, addressEt, addressSwitch,
          addressTitleTv, areaLl, areaTitleTv, areaTv, line1, line2, line3, line4, nameEt,
          nameTitleTv, binding_navBar, phoneEt, phoneTitleTv);
    }
    // getResourceName turns the integer into the full "package:id/entry" name; a missing phone
    // field, for example, is reported by its phone_et entry, not by a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
