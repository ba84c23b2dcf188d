/*
 * Binds the booking-details screen layout to typed fields: inflate builds
 * R.layout.activity_book_info and passes its root to bind. bind resolves seventeen required
 * children by id, among them an included nav bar wrapped in NavBarLayoutBinding, and hands them to
 * the private constructor. The binding holds a LinearLayout root and final references to the text,
 * image, container and RecyclerView children. bind either returns a complete binding or throws
 * naming the first id it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class ActivityBookInfoBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the received view to LinearLayout only after all lookups
   * succeed, so a wrong root type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView categoryTv;

  /**
   * Nested binding for the included nav bar, so its children are reached through navBar rather
   * than this class.
   */
  @NonNull
  public final NavBarLayoutBinding navBar;

  @NonNull
  public final TextView okTv;

  @NonNull
  public final ImageView oneIcon;

  @NonNull
  public final TextView ruleTitleTv;

  @NonNull
  public final TextView ruleTv;

  @NonNull
  public final TextView teacherNameTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final ImageView twoIcon;

  @NonNull
  public final LinearLayout typeContainer;

  @NonNull
  public final ImageView typeHideIv;

  @NonNull
  public final LinearLayout typeOneLl;

  @NonNull
  public final TextView typeOneTv;

  @NonNull
  public final RecyclerView typeRv;

  @NonNull
  public final TextView typeTv;

  @NonNull
  public final LinearLayout typeTwoLl;

  @NonNull
  public final TextView typeTwoTv;

  /**
   * Called only from bind with views in declared order; many parameters share TextView, ImageView
   * or LinearLayout, so reordering arguments compiles yet binds the wrong views.
   */
  private ActivityBookInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView categoryTv,
      @NonNull NavBarLayoutBinding navBar, @NonNull TextView okTv, @NonNull ImageView oneIcon,
      @NonNull TextView ruleTitleTv, @NonNull TextView ruleTv, @NonNull TextView teacherNameTv,
      @NonNull TextView timeTv, @NonNull ImageView twoIcon, @NonNull LinearLayout typeContainer,
      @NonNull ImageView typeHideIv, @NonNull LinearLayout typeOneLl, @NonNull TextView typeOneTv,
      @NonNull RecyclerView typeRv, @NonNull TextView typeTv, @NonNull LinearLayout typeTwoLl,
      @NonNull TextView typeTwoTv) {
    this.rootView = rootView;
    this.categoryTv = categoryTv;
    this.navBar = navBar;
    this.okTv = okTv;
    this.oneIcon = oneIcon;
    this.ruleTitleTv = ruleTitleTv;
    this.ruleTv = ruleTv;
    this.teacherNameTv = teacherNameTv;
    this.timeTv = timeTv;
    this.twoIcon = twoIcon;
    this.typeContainer = typeContainer;
    this.typeHideIv = typeHideIv;
    this.typeOneLl = typeOneLl;
    this.typeOneTv = typeOneTv;
    this.typeRv = typeRv;
    this.typeTv = typeTv;
    this.typeTwoLl = typeTwoLl;
    this.typeTwoTv = typeTwoTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so the root gets fitting layout parameters, but attaches only through
   * addView when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static ActivityBookInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_book_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in a fixed order and stops at the first null from findViewById; each
   * found view is cast to its field type, so a different widget class under a listed id throws
   * ClassCastException instead.
   */
  @NonNull
  public static ActivityBookInfoBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it still names the view that was not found.
    int id;
    missingId: {
      id = R.id.category_tv;
      TextView categoryTv = (TextView) rootView.findViewById(id);
      if (categoryTv == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      View navBar = rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }
      // The nav bar root is found as a plain View and wrapped by NavBarLayoutBinding.bind, which
      // binds that include's own children.
      NavBarLayoutBinding binding_navBar = NavBarLayoutBinding.bind(navBar);

      id = R.id.ok_tv;
      TextView okTv = (TextView) rootView.findViewById(id);
      if (okTv == null) {
        break missingId;
      }

      id = R.id.one_icon;
      ImageView oneIcon = (ImageView) rootView.findViewById(id);
      if (oneIcon == null) {
        break missingId;
      }

      id = R.id.rule_title_tv;
      TextView ruleTitleTv = (TextView) rootView.findViewById(id);
      if (ruleTitleTv == null) {
        break missingId;
      }

      id = R.id.rule_tv;
      TextView ruleTv = (TextView) rootView.findViewById(id);
      if (ruleTv == null) {
        break missingId;
      }

      id = R.id.teacher_name_tv;
      TextView teacherNameTv = (TextView) rootView.findViewById(id);
      if (teacherNameTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = (TextView) rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.two_icon;
      ImageView twoIcon = (ImageView) rootView.findViewById(id);
      if (twoIcon == null) {
        break missingId;
      }

      id = R.id.type_container;
      LinearLayout typeContainer = (LinearLayout) rootView.findViewById(id);
      if (typeContainer == null) {
        break missingId;
      }

      id = R.id.type_hide_iv;
      ImageView typeHideIv = (ImageView) rootView.findViewById(id);
      if (typeHideIv == null) {
        break missingId;
      }

      id = R.id.type_one_ll;
      LinearLayout typeOneLl = (LinearLayout) rootView.findViewById(id);
      if (typeOneLl == null) {
        break missingId;
      }

      id = R.id.type_one_tv;
      TextView typeOneTv = (TextView) rootView.findViewById(id);
      if (typeOneTv == null) {
        break missingId;
      }

      id = R.id.type_rv;
      // Cast to RecyclerView; a view of another class under type_rv throws ClassCastException here
      // rather than returning null.
      RecyclerView typeRv = (RecyclerView) rootView.findViewById(id);
      if (typeRv == null) {
        break missingId;
      }

      id = R.id.type_tv;
      TextView typeTv = (TextView) rootView.findViewById(id);
      if (typeTv == null) {
        break missingId;
      }

      id = R.id.type_two_ll;
      LinearLayout typeTwoLl = (LinearLayout) rootView.findViewById(id);
      if (typeTwoLl == null) {
        break missingId;
      }

      id = R.id.type_two_tv;
      TextView typeTwoTv = (TextView) rootView.findViewById(id);
      if (typeTwoTv == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups found views.
      return new ActivityBookInfoBinding((LinearLayout) rootView, categoryTv, binding_navBar, okTv,
          oneIcon, ruleTitleTv, ruleTv, teacherNameTv, timeTv, twoIcon, typeContainer, typeHideIv,
          typeOneLl, typeOneTv, typeRv, typeTv, typeTwoLl, typeTwoTv);
    }
    // If type_rv were absent, id would still hold R.id.type_rv here, and the message would end
    // with its resource name, id/type_rv, rather than the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
