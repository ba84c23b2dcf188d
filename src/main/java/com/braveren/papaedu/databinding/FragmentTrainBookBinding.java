/*
 * Binds fragment_train_book, whose root is itself a SmartRefreshLayout, to twenty children. These
 * are an AppBarLayout with a CollapsingToolbarLayout, an ExcelPanel, two plain Views, and fifteen
 * TextViews, most of whose IDs come in pairs such as book_title_tv and book_tv. The root serves
 * twice: it is stored both as the binding's root and as bookRefresh, with no separate lookup. bind
 * checks the twenty child IDs one by one and builds the instance only when all exist; inflate
 * simply creates the tree and delegates to it.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.braveren.papaedu.R;
import com.braveren.papaedu.view.excelpanel.ExcelPanel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentTrainBookBinding implements ViewBinding {
  /**
   * Same object as bookRefresh; this field backs getRoot so it can return the SmartRefreshLayout
   * type.
   */
  @NonNull
  private final SmartRefreshLayout rootLayout;

  /**
   * Not looked up by ID: bind takes it from the root itself, so it is identical to rootLayout.
   */
  @NonNull
  public final SmartRefreshLayout bookRefresh;

  @NonNull
  public final TextView bookTitleTv;

  @NonNull
  public final TextView bookTv;

  @NonNull
  public final TextView categoryTv;

  @NonNull
  public final AppBarLayout courseDetailAppBar;

  @NonNull
  public final CollapsingToolbarLayout courseDetailCtl;

  @NonNull
  public final ExcelPanel excel;

  @NonNull
  public final TextView finishTitleTv;

  @NonNull
  public final TextView finishTv;

  /**
   * Typed as plain View, as is line, so the lookup accepts any view class under that ID; callers
   * get only View methods without a cast.
   */
  @NonNull
  public final View infoBg;

  @NonNull
  public final TextView invalidTitleTv;

  @NonNull
  public final TextView invalidTv;

  @NonNull
  public final TextView leftTitleTv;

  @NonNull
  public final TextView leftTv;

  @NonNull
  public final View line;

  @NonNull
  public final TextView listTitleTv;

  @NonNull
  public final TextView teacherTitleTv;

  @NonNull
  public final TextView teacherTv;

  @NonNull
  public final TextView tipTv;

  @NonNull
  public final TextView totalTitleTv;

  @NonNull
  public final TextView totalTv;

  private FragmentTrainBookBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull SmartRefreshLayout bookRefresh, @NonNull TextView bookTitleTv,
      @NonNull TextView bookTv, @NonNull TextView categoryTv,
      @NonNull AppBarLayout courseDetailAppBar,
      @NonNull CollapsingToolbarLayout courseDetailCtl, @NonNull ExcelPanel excel,
      @NonNull TextView finishTitleTv, @NonNull TextView finishTv, @NonNull View infoBg,
      @NonNull TextView invalidTitleTv, @NonNull TextView invalidTv, @NonNull TextView leftTitleTv,
      @NonNull TextView leftTv, @NonNull View line, @NonNull TextView listTitleTv,
      @NonNull TextView teacherTitleTv, @NonNull TextView teacherTv, @NonNull TextView tipTv,
      @NonNull TextView totalTitleTv, @NonNull TextView totalTv) {
    this.rootLayout = rootView;
    this.bookRefresh = bookRefresh;
    this.bookTitleTv = bookTitleTv;
    this.bookTv = bookTv;
    this.categoryTv = categoryTv;
    this.courseDetailAppBar = courseDetailAppBar;
    this.courseDetailCtl = courseDetailCtl;
    this.excel = excel;
    this.finishTitleTv = finishTitleTv;
    this.finishTv = finishTv;
    this.infoBg = infoBg;
    this.invalidTitleTv = invalidTitleTv;
    this.invalidTv = invalidTv;
    this.leftTitleTv = leftTitleTv;
    this.leftTv = leftTv;
    this.line = line;
    this.listTitleTv = listTitleTv;
    this.teacherTitleTv = teacherTitleTv;
    this.teacherTv = teacherTv;
    this.tipTv = tipTv;
    this.totalTitleTv = totalTitleTv;
    this.totalTv = totalTv;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentTrainBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrainBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent supplied only for layout params; when attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_train_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrainBookBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a SmartRefreshLayout throws
      // ClassCastException at once, not a missing-view error. It also leaves id unset, which
      // compiles because no break can happen before the first assignment.
      SmartRefreshLayout bookRefresh = (SmartRefreshLayout) rootView;

      id = R.id.book_title_tv;
      TextView bookTitleTv = rootView.findViewById(id);
      if (bookTitleTv == null) {
        break missingId;
      }

      id = R.id.book_tv;
      TextView bookTv = rootView.findViewById(id);
      if (bookTv == null) {
        break missingId;
      }

      id = R.id.category_tv;
      TextView categoryTv = rootView.findViewById(id);
      if (categoryTv == null) {
        break missingId;
      }

      id = R.id.course_detail_app_bar;
      AppBarLayout courseDetailAppBar = rootView.findViewById(id);
      if (courseDetailAppBar == null) {
        break missingId;
      }

      id = R.id.course_detail_ctl;
      CollapsingToolbarLayout courseDetailCtl = rootView.findViewById(id);
      if (courseDetailCtl == null) {
        break missingId;
      }

      // ExcelPanel comes from this app's view package. findViewById's generic return type lets the
      // result land here without a cast, and a view of another class under this ID would fail with
      // ClassCastException at assignment rather than come back null.
      id = R.id.excel;
      ExcelPanel excel = rootView.findViewById(id);
      if (excel == null) {
        break missingId;
      }

      id = R.id.finish_title_tv;
      TextView finishTitleTv = rootView.findViewById(id);
      if (finishTitleTv == null) {
        break missingId;
      }

      id = R.id.finish_tv;
      TextView finishTv = rootView.findViewById(id);
      if (finishTv == null) {
        break missingId;
      }

      id = R.id.info_bg;
      View infoBg = rootView.findViewById(id);
      if (infoBg == null) {
        break missingId;
      }

      id = R.id.invalid_title_tv;
      TextView invalidTitleTv = rootView.findViewById(id);
      if (invalidTitleTv == null) {
        break missingId;
      }

      id = R.id.invalid_tv;
      TextView invalidTv = rootView.findViewById(id);
      if (invalidTv == null) {
        break missingId;
      }

      id = R.id.left_title_tv;
      TextView leftTitleTv = rootView.findViewById(id);
      if (leftTitleTv == null) {
        break missingId;
      }

      id = R.id.left_tv;
      TextView leftTv = rootView.findViewById(id);
      if (leftTv == null) {
        break missingId;
      }

      // Worked case for ordering: if both line and tip_tv were absent, the break here reports only
      // line, because lookups stop at the first missing ID.
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.list_title_tv;
      TextView listTitleTv = rootView.findViewById(id);
      if (listTitleTv == null) {
        break missingId;
      }

      id = R.id.teacher_title_tv;
      TextView teacherTitleTv = rootView.findViewById(id);
      if (teacherTitleTv == null) {
        break missingId;
      }

      id = R.id.teacher_tv;
      TextView teacherTv = rootView.findViewById(id);
      if (teacherTv == null) {
        break missingId;
      }

      id = R.id.tip_tv;
      TextView tipTv = rootView.findViewById(id);
      if (tipTv == null) {
        break missingId;
      }

      id = R.id.total_title_tv;
      TextView totalTitleTv = rootView.findViewById(id);
      if (totalTitleTv == null) {
        break missingId;
      }

      id = R.id.total_tv;
      TextView totalTv = rootView.findViewById(id);
      if (totalTv == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field, so both leading arguments are the same
      // SmartRefreshLayout. The argument order must match the constructor's parameter list
      // exactly, since many share the TextView type and a swap would still compile.
      return new FragmentTrainBookBinding((SmartRefreshLayout) rootView, bookRefresh, bookTitleTv,
          bookTv, categoryTv, courseDetailAppBar, courseDetailCtl, excel, finishTitleTv, finishTv,
          infoBg, invalidTitleTv, invalidTv, leftTitleTv, leftTv, line, listTitleTv, teacherTitleTv,
          teacherTv, tipTv, totalTitleTv, totalTv);
    }
    // id names whichever of the twenty lookups returned null, and getResourceName renders it as a
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
