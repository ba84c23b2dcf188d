/*
 * Binds the fragment_book_schedule layout, whose root is a LinearLayout, to thirty public view
 * fields. The layout holds text views, edit fields, three RecyclerViews, an AppBarLayout with a
 * CollapsingToolbarLayout, a CoordinatorLayout and a RoundedImageView. The inflate overloads build
 * the tree and delegate to bind. bind resolves 29 of the fields by id, one after another, and
 * takes the remaining field, bookRefresh, from the root itself. The first failed lookup ends bind
 * with an exception naming that id; otherwise every field is filled through the private
 * constructor. No field is ever null after construction, so callers can use them without checks.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.braveren.papaedu.R;

public final class FragmentBookScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout averageLayout;

  @NonNull
  public final TextView averageScoreTv;

  @NonNull
  public final TextView bookInfoTv;

  /**
   * Holds the same object as rootView, because bind assigns the root to it instead of searching
   * for a child.
   */
  @NonNull
  public final LinearLayout bookRefresh;

  @NonNull
  public final View categoryBg;

  @NonNull
  public final TextView categoryTv;

  @NonNull
  public final AppBarLayout courseDetailAppBar;

  @NonNull
  public final CollapsingToolbarLayout courseDetailCtl;

  @NonNull
  public final RecyclerView dayRv;

  @NonNull
  public final EditText enNameEt;

  @NonNull
  public final TextView helloTv;

  @NonNull
  public final LinearLayout lastLayout;

  @NonNull
  public final TextView lastScoreTv;

  @NonNull
  public final CoordinatorLayout layout;

  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View lineBg;

  @NonNull
  public final TextView listTitleTv;

  @NonNull
  public final LinearLayout nextLayout;

  @NonNull
  public final TextView nextTv;

  @NonNull
  public final TextView nicknameTv;

  @NonNull
  public final RecyclerView scheduleRv;

  @NonNull
  public final RecyclerView teacherRv;

  @NonNull
  public final TextView tipTv;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView topScoreTv;

  @NonNull
  public final RoundedImageView userHead;

  @NonNull
  public final EditText wechatEt;

  @NonNull
  public final RelativeLayout wxLayout;

  /**
   * The argument order at the single call in bind must match this parameter list. Many parameters
   * share a type (TextView, View, LinearLayout, EditText, RecyclerView), so two swapped arguments
   * would still compile and would silently point fields at the wrong views.
   */
  private FragmentBookScheduleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout averageLayout, @NonNull TextView averageScoreTv,
      @NonNull TextView bookInfoTv, @NonNull LinearLayout bookRefresh,
      @NonNull View categoryBg, @NonNull TextView categoryTv,
      @NonNull AppBarLayout courseDetailAppBar,
      @NonNull CollapsingToolbarLayout courseDetailCtl, @NonNull RecyclerView dayRv,
      @NonNull EditText enNameEt, @NonNull TextView helloTv, @NonNull LinearLayout lastLayout,
      @NonNull TextView lastScoreTv, @NonNull CoordinatorLayout layout, @NonNull View line,
      @NonNull View line1, @NonNull View line2, @NonNull View lineBg,
      @NonNull TextView listTitleTv, @NonNull LinearLayout nextLayout, @NonNull TextView nextTv,
      @NonNull TextView nicknameTv, @NonNull RecyclerView scheduleRv,
      @NonNull RecyclerView teacherRv, @NonNull TextView tipTv, @NonNull LinearLayout topLayout,
      @NonNull TextView topScoreTv, @NonNull RoundedImageView userHead, @NonNull EditText wechatEt,
      @NonNull RelativeLayout wxLayout) {
    this.rootView = rootView;
    this.averageLayout = averageLayout;
    this.averageScoreTv = averageScoreTv;
    this.bookInfoTv = bookInfoTv;
    this.bookRefresh = bookRefresh;
    this.categoryBg = categoryBg;
    this.categoryTv = categoryTv;
    this.courseDetailAppBar = courseDetailAppBar;
    this.courseDetailCtl = courseDetailCtl;
    this.dayRv = dayRv;
    this.enNameEt = enNameEt;
    this.helloTv = helloTv;
    this.lastLayout = lastLayout;
    this.lastScoreTv = lastScoreTv;
    this.layout = layout;
    this.line = line;
    this.line1 = line1;
    this.line2 = line2;
    this.lineBg = lineBg;
    this.listTitleTv = listTitleTv;
    this.nextLayout = nextLayout;
    this.nextTv = nextTv;
    this.nicknameTv = nicknameTv;
    this.scheduleRv = scheduleRv;
    this.teacherRv = teacherRv;
    this.tipTv = tipTv;
    this.topLayout = topLayout;
    this.topScoreTv = topScoreTv;
    this.userHead = userHead;
    this.wechatEt = wechatEt;
    this.wxLayout = wxLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The returned root is the same instance exposed as bookRefresh.
    return rootView;
  }

  @NonNull
  public static FragmentBookScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; addView below does the attaching, so passing
    // true for attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_book_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookScheduleBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // The lookups below run in this order and stop at the first null, with id holding the
      // failing step's value. For example, if average_layout and average_score_tv resolve but
      // book_info_tv does not, the exception names book_info_tv and the later views are never
      // searched.
      id = R.id.average_layout;
      // findViewById is generic, so the cast to each declared type happens at assignment. A view
      // that exists under an id but has another class throws ClassCastException here, not the
      // missing-view exception.
      LinearLayout averageLayout = rootView.findViewById(id);
      if (averageLayout == null) {
        break missingId;
      }

      id = R.id.average_score_tv;
      TextView averageScoreTv = rootView.findViewById(id);
      if (averageScoreTv == null) {
        break missingId;
      }

      id = R.id.book_info_tv;
      TextView bookInfoTv = rootView.findViewById(id);
      if (bookInfoTv == null) {
        break missingId;
      }

      // This step has no id and no null check. The root is cast to LinearLayout and reused, so a
      // wrong root type fails here with ClassCastException before category_bg is searched.
      LinearLayout bookRefresh = (LinearLayout) rootView;

      id = R.id.category_bg;
      View categoryBg = rootView.findViewById(id);
      if (categoryBg == null) {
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

      id = R.id.day_rv;
      RecyclerView dayRv = rootView.findViewById(id);
      if (dayRv == null) {
        break missingId;
      }

      id = R.id.en_name_et;
      EditText enNameEt = rootView.findViewById(id);
      if (enNameEt == null) {
        break missingId;
      }

      id = R.id.hello_tv;
      TextView helloTv = rootView.findViewById(id);
      if (helloTv == null) {
        break missingId;
      }

      id = R.id.last_layout;
      LinearLayout lastLayout = rootView.findViewById(id);
      if (lastLayout == null) {
        break missingId;
      }

      id = R.id.last_score_tv;
      TextView lastScoreTv = rootView.findViewById(id);
      if (lastScoreTv == null) {
        break missingId;
      }

      // The field named layout comes from the id named layout and is typed CoordinatorLayout. It
      // is one of the descendants of the root, unlike bookRefresh, which is the root.
      id = R.id.layout;
      CoordinatorLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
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

      id = R.id.line_bg;
      View lineBg = rootView.findViewById(id);
      if (lineBg == null) {
        break missingId;
      }

      id = R.id.list_title_tv;
      TextView listTitleTv = rootView.findViewById(id);
      if (listTitleTv == null) {
        break missingId;
      }

      id = R.id.next_layout;
      LinearLayout nextLayout = rootView.findViewById(id);
      if (nextLayout == null) {
        break missingId;
      }

      id = R.id.next_tv;
      TextView nextTv = rootView.findViewById(id);
      if (nextTv == null) {
        break missingId;
      }

      id = R.id.nickname_tv;
      TextView nicknameTv = rootView.findViewById(id);
      if (nicknameTv == null) {
        break missingId;
      }

      id = R.id.schedule_rv;
      RecyclerView scheduleRv = rootView.findViewById(id);
      if (scheduleRv == null) {
        break missingId;
      }

      id = R.id.teacher_rv;
      RecyclerView teacherRv = rootView.findViewById(id);
      if (teacherRv == null) {
        break missingId;
      }

      id = R.id.tip_tv;
      TextView tipTv = rootView.findViewById(id);
      if (tipTv == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.top_score_tv;
      TextView topScoreTv = rootView.findViewById(id);
      if (topScoreTv == null) {
        break missingId;
      }

      id = R.id.user_head;
      RoundedImageView userHead = rootView.findViewById(id);
      if (userHead == null) {
        break missingId;
      }

      id = R.id.wechat_et;
      EditText wechatEt = rootView.findViewById(id);
      if (wechatEt == null) {
        break missingId;
      }

      id = R.id.wx_layout;
      RelativeLayout wxLayout = rootView.findViewById(id);
      if (wxLayout == null) {
        break missingId;
      }

      // Reached only after all 29 id lookups succeed. The root is cast to LinearLayout a second
      // time for rootView, so rootView and bookRefresh end up as the same view.
      return new FragmentBookScheduleBinding((LinearLayout) rootView, averageLayout,
          averageScoreTv, bookInfoTv, bookRefresh, categoryBg, categoryTv, courseDetailAppBar,
          courseDetailCtl, dayRv, enNameEt, helloTv, lastLayout, lastScoreTv, layout, line, line1,
          line2, lineBg, listTitleTv, nextLayout, nextTv, nicknameTv, scheduleRv, teacherRv,
          tipTv, topLayout, topScoreTv, userHead, wechatEt, wxLayout);
    }
    // getResourceName turns the int id into its package:type/entry name so the message is
    // readable. It runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
