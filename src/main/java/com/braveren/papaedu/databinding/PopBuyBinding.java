/*
 * Binds the pop_buy layout, whose RelativeLayout root contains text views, two RecyclerViews,
 * linear layouts and a plain View, to final fields. bind looks up nineteen child ids in a fixed
 * order, treats the root itself as popBuyRl, and hands all of them to one positional constructor.
 * Nine further fields are aliases that receive the very same view objects as earlier fields, so
 * code may use either name and sees one shared view state. A missing child stops bind with an
 * exception naming that child's id.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class PopBuyBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout bottomLl;

    /**
     * Also exposed as reduceIv. Because both names hold one view, a click listener set through
     * either name replaces one set through the other.
     */
    @NonNull
    public final TextView buyCountIncreaseTv;

    /**
     * Also exposed as addIv; state set on either name shows up on the other.
     */
    @NonNull
    public final TextView buyCountPlusTv;

    @NonNull
    public final TextView buyCountTv;

    @NonNull
    public final TextView buyCourseNameTv;

    @NonNull
    public final TextView buyCoursePriceTv;

    /**
     * Also reachable as subjectRv, so an adapter set through one name is the adapter seen through
     * the other.
     */
    @NonNull
    public final RecyclerView buySubjectGv;

    @NonNull
    public final RecyclerView buyTeacherGv;

    @NonNull
    public final TextView controlTv;

    @NonNull
    public final TextView courseDetailApplyTv;

    @NonNull
    public final TextView courseDetailConsultTv;

    @NonNull
    public final TextView courseTagTv;

    @NonNull
    public final TextView courseTimeTv;

    /**
     * Typed as a plain View, so bind checks only that this id exists, not its class; also exposed
     * as teacherLineView.
     */
    @NonNull
    public final View line;

    @NonNull
    public final LinearLayout ll;

    @NonNull
    public final LinearLayout numLl;

    /**
     * Not a child: bind assigns the root itself, so popBuyRl, rootView and getRoot all refer to
     * one RelativeLayout.
     */
    @NonNull
    public final RelativeLayout popBuyRl;

    @NonNull
    public final TextView title1;

    @NonNull
    public final TextView title2;

    @NonNull
    public final TextView title3;

    /**
     * Bound from R.id.buy_count_tv, the same view as buyCountTv; the field name differs from the
     * id.
     */
    @NonNull
    public final TextView buyNumTv;

    /**
     * Bound from R.id.buy_course_price_tv, the same view as buyCoursePriceTv; the field name differs from the
     * id.
     */
    @NonNull
    public final TextView buyPriceTv;

    /**
     * Bound from R.id.buy_subject_gv, the same view as buySubjectGv; the field name differs from the
     * id.
     */
    @NonNull
    public final RecyclerView subjectRv;

    /**
     * Bound from R.id.buy_teacher_gv, the same view as buyTeacherGv; the field name differs from the
     * id.
     */
    @NonNull
    public final RecyclerView teacherRv;

    /**
     * Bound from R.id.title2, the same view as title2; the field name differs from the
     * id.
     */
    @NonNull
    public final TextView teacherTitleTv;

    /**
     * Bound from R.id.line, the same view as line; the field name differs from the
     * id.
     */
    @NonNull
    public final View teacherLineView;

    /**
     * Bound from R.id.buy_count_plus_tv, the same view as buyCountPlusTv; the field name differs from the
     * id.
     */
    @NonNull
    public final TextView addIv;

    /**
     * Bound from R.id.buy_count_increase_tv, the same view as buyCountIncreaseTv; the field name differs from the
     * id.
     */
    @NonNull
    public final TextView reduceIv;

    /**
     * Bound from R.id.course_detail_apply_tv, the same view as courseDetailApplyTv; the field name differs from the
     * id.
     */
    @NonNull
    public final TextView buyConfirmTv;

    /**
     * Takes every view positionally. The last nine parameters fill the alias fields and must
     * receive the same objects as their counterparts, in the order buyNumTv through buyConfirmTv.
     * Since most are TextViews, swapping two compiles without complaint and binds the wrong view.
     */
    private PopBuyBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bottomLl,
            @NonNull TextView buyCountIncreaseTv, @NonNull TextView buyCountPlusTv,
            @NonNull TextView buyCountTv, @NonNull TextView buyCourseNameTv,
            @NonNull TextView buyCoursePriceTv, @NonNull RecyclerView buySubjectGv,
            @NonNull RecyclerView buyTeacherGv, @NonNull TextView controlTv,
            @NonNull TextView courseDetailApplyTv, @NonNull TextView courseDetailConsultTv,
            @NonNull TextView courseTagTv, @NonNull TextView courseTimeTv, @NonNull View line,
            @NonNull LinearLayout ll, @NonNull LinearLayout numLl,
            @NonNull RelativeLayout popBuyRl, @NonNull TextView title1, @NonNull TextView title2,
            @NonNull TextView title3, @NonNull TextView buyNumTv, @NonNull TextView buyPriceTv,
            @NonNull RecyclerView subjectRv, @NonNull RecyclerView teacherRv,
            @NonNull TextView teacherTitleTv, @NonNull View teacherLineView,
            @NonNull TextView addIv, @NonNull TextView reduceIv, @NonNull TextView buyConfirmTv) {
        this.rootView = rootView;
        this.bottomLl = bottomLl;
        this.buyCountIncreaseTv = buyCountIncreaseTv;
        this.buyCountPlusTv = buyCountPlusTv;
        this.buyCountTv = buyCountTv;
        this.buyCourseNameTv = buyCourseNameTv;
        this.buyCoursePriceTv = buyCoursePriceTv;
        this.buySubjectGv = buySubjectGv;
        this.buyTeacherGv = buyTeacherGv;
        this.controlTv = controlTv;
        this.courseDetailApplyTv = courseDetailApplyTv;
        this.courseDetailConsultTv = courseDetailConsultTv;
        this.courseTagTv = courseTagTv;
        this.courseTimeTv = courseTimeTv;
        this.line = line;
        this.ll = ll;
        this.numLl = numLl;
        this.popBuyRl = popBuyRl;
        this.title1 = title1;
        this.title2 = title2;
        this.title3 = title3;
        this.buyNumTv = buyNumTv;
        this.buyPriceTv = buyPriceTv;
        this.subjectRv = subjectRv;
        this.teacherRv = teacherRv;
        this.teacherTitleTv = teacherTitleTv;
        this.teacherLineView = teacherLineView;
        this.addIv = addIv;
        this.reduceIv = reduceIv;
        this.buyConfirmTv = buyConfirmTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopBuyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopBuyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and adds the root by hand, so that bind receives the RelativeLayout
        // itself rather than the parent.
        View root = inflater.inflate(R.layout.pop_buy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Fails fast: a null from any of the nineteen lookups skips the rest, so only the first
     * missing id in this order appears in the exception. For example, if both bottom_ll and title3
     * are absent, the message names bottom_ll.
     */
    @NonNull
    public static PopBuyBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.bottom_ll;
            LinearLayout bottomLl = rootView.findViewById(id);
            if (bottomLl == null) {
                break missingId;
            }

            id = R.id.buy_count_increase_tv;
            TextView buyCountIncreaseTv = rootView.findViewById(id);
            if (buyCountIncreaseTv == null) {
                break missingId;
            }

            id = R.id.buy_count_plus_tv;
            TextView buyCountPlusTv = rootView.findViewById(id);
            if (buyCountPlusTv == null) {
                break missingId;
            }

            id = R.id.buy_count_tv;
            TextView buyCountTv = rootView.findViewById(id);
            if (buyCountTv == null) {
                break missingId;
            }

            id = R.id.buy_course_name_tv;
            TextView buyCourseNameTv = rootView.findViewById(id);
            if (buyCourseNameTv == null) {
                break missingId;
            }

            id = R.id.buy_course_price_tv;
            TextView buyCoursePriceTv = rootView.findViewById(id);
            if (buyCoursePriceTv == null) {
                break missingId;
            }

            id = R.id.buy_subject_gv;
            RecyclerView buySubjectGv = rootView.findViewById(id);
            if (buySubjectGv == null) {
                break missingId;
            }

            id = R.id.buy_teacher_gv;
            RecyclerView buyTeacherGv = rootView.findViewById(id);
            if (buyTeacherGv == null) {
                break missingId;
            }

            id = R.id.control_tv;
            TextView controlTv = rootView.findViewById(id);
            if (controlTv == null) {
                break missingId;
            }

            id = R.id.course_detail_apply_tv;
            TextView courseDetailApplyTv = rootView.findViewById(id);
            if (courseDetailApplyTv == null) {
                break missingId;
            }

            id = R.id.course_detail_consult_tv;
            TextView courseDetailConsultTv = rootView.findViewById(id);
            if (courseDetailConsultTv == null) {
                break missingId;
            }

            id = R.id.course_tag_tv;
            TextView courseTagTv = rootView.findViewById(id);
            if (courseTagTv == null) {
                break missingId;
            }

            id = R.id.course_time_tv;
            TextView courseTimeTv = rootView.findViewById(id);
            if (courseTimeTv == null) {
                break missingId;
            }

            // Fetched as a plain View, so any view class with this id passes the check.
            id = R.id.line;
            View line = rootView.findViewById(id);
            if (line == null) {
                break missingId;
            }

            id = R.id.ll;
            LinearLayout ll = rootView.findViewById(id);
            if (ll == null) {
                break missingId;
            }

            id = R.id.num_ll;
            LinearLayout numLl = rootView.findViewById(id);
            if (numLl == null) {
                break missingId;
            }

            // No findViewById for the root; it is cast and reused. id still holds num_ll here,
            // which would matter only if a break came before the next assignment, and none does.
            RelativeLayout popBuyRl = (RelativeLayout) rootView;

            id = R.id.title1;
            TextView title1 = rootView.findViewById(id);
            if (title1 == null) {
                break missingId;
            }

            // title2 is looked up once and later passed a second time as teacherTitleTv.
            id = R.id.title2;
            TextView title2 = rootView.findViewById(id);
            if (title2 == null) {
                break missingId;
            }

            id = R.id.title3;
            TextView title3 = rootView.findViewById(id);
            if (title3 == null) {
                break missingId;
            }

            // The first twenty arguments after the root match the lookups above, with popBuyRl in
            // seventeenth place. The trailing nine repeat buyCountTv, buyCoursePriceTv,
            // buySubjectGv, buyTeacherGv, title2, line, buyCountPlusTv, buyCountIncreaseTv and
            // courseDetailApplyTv for the alias fields.
            return new PopBuyBinding((RelativeLayout) rootView, bottomLl, buyCountIncreaseTv,
                    buyCountPlusTv, buyCountTv, buyCourseNameTv, buyCoursePriceTv, buySubjectGv,
                    buyTeacherGv, controlTv, courseDetailApplyTv, courseDetailConsultTv,
                    courseTagTv, courseTimeTv, line, ll, numLl, popBuyRl, title1, title2, title3,
                    buyCountTv, buyCoursePriceTv, buySubjectGv, buyTeacherGv, title2, line,
                    buyCountPlusTv, buyCountIncreaseTv, courseDetailApplyTv);
        }
        // The name comes from the id left by the failed step, and getResourceName gives it in
        // package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
