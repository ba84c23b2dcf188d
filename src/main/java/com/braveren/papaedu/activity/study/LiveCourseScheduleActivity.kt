/*
 * Shows the details of one course and hosts its schedule list below them. Launcher.start puts a
 * course bean and a personal flag into the intent, and onCreate reads them back before calling
 * init. Init fills the header views, then places one of two schedule fragments into the frame. The
 * personal flag decides both how the title is built and which fragment receives the data. If the
 * bean extra is missing, only the back button and the title bar are set.
 */
package com.braveren.papaedu.activity.study

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.braveren.papaedu.R
import com.braveren.papaedu.activity.study.class_.ClassLiveScheduleFragment
import com.braveren.papaedu.activity.study.live.LiveBaseActivity
import com.braveren.papaedu.activity.study.personal.PersonalLiveScheduleFragment
import com.braveren.papaedu.bean.MyClassCourseListBean
import com.braveren.papaedu.bean.PlanModel
import com.braveren.papaedu.config.AppConfig
import com.braveren.papaedu.databinding.ActivityLiveCourseScheduleBinding
import com.braveren.papaedu.utils.DateUtils
import com.braveren.papaedu.utils.FormatUtil
import com.braveren.papaedu.view.ColorTagSpan
import java.text.DecimalFormat

/**
 * 直播课程课表
 */
class LiveCourseScheduleActivity : LiveBaseActivity() {

    /**
     * Chooses the one-on-one branch (true) or the class branch (false) in init, both for the
     * header text and for the fragment that gets placed.
     */
    private var personal: Boolean = false
    /**
     * Null when the intent has no bean, in which case init skips everything after the nav bar.
     */
    private var listBean: MyClassCourseListBean? = null
    private lateinit var binding: ActivityLiveCourseScheduleBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLiveCourseScheduleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // These keys must match the extras written by Launcher.start.
        personal = intent.getBooleanExtra("isPersonal", false)
        listBean = intent.getParcelableExtra("dataBean")
        // Must run after the binding is inflated and both extras are read, because init uses all
        // three.
        init()
    }

    private fun init() {
        binding.navBar.backBarIv.setOnClickListener { finish() }
        binding.navBar.titleBarTv.text = "课程详情"

        listBean?.let {
            if (personal) {
                val categoryList = AppConfig.categoryList
                var abbr = ""
                var name = ""

                // 一对一场景：直接根据 category_id 查表，并使用其 abbr/name
                if (!categoryList.isNullOrEmpty() && it.category_id != 0) {
                    // If no category matches, abbr and name stay empty, so the title falls through
                    // to the plain-text branch with no tag.
                    val category = categoryList.firstOrNull { c -> c.id == it.category_id }
                    if (category != null) {
                        // The spaces pad the tag. If the category's abbr is empty, this gives only
                        // two spaces, which isNotBlank rejects, so no empty tag is drawn.
                        abbr = " ${category.abbr} "
                        name = category.name
                    }
                }

                // A category name "A" and a subject "B" give "AB1v1". An empty name leaves just
                // the subject plus "1v1".
                val text = "$name${it.course_subject}" + "1v1"

                // 如果 abbr 有值，添加 ColorTagSpan
                if (abbr.isNotBlank()) {
                    // The tag span covers only indices 0 to abbr.length. The two spaces after it
                    // keep the tag visually apart from the text.
                    val spannableString = SpannableString("$abbr  $text")
                    spannableString.setSpan(
                        ColorTagSpan(Color.parseColor("#FF667482"), Color.WHITE, 11),
                        0,
                        abbr.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    binding.courseInfo.courseNameTv.text = spannableString
                } else {
                    // 没有 abbr，直接显示名称
                    binding.courseInfo.courseNameTv.text = text
                }
                // Writes the built title back into the bean's course, which is later handed to
                // PersonalLiveScheduleFragment. Nothing happens if course is null.
                it.course?.name = text
            } else {
                binding.courseInfo.totalPeriodTitleTv.text = "总课节"
                binding.courseInfo.progressTitleTv.text = "已完成课节/剩余课节 "
                //课程名称
                val abbr = it.course?.let { it1 -> FormatUtil.getCategoryAbbr(it1.category_id )}
                val spannableStringBuilder = SpannableStringBuilder()
                if (abbr?.isNotBlank() == true) {
                    val spannableString = SpannableString( abbr)
                    spannableString.setSpan(
                        ColorTagSpan(Color.parseColor("#FF667482"), Color.WHITE, 11),
                        0,
                        abbr.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    spannableStringBuilder.append(spannableString)
                    spannableStringBuilder.append(" ")
                }

                var courseModelSpannableString: SpannableString? = null
                // Only course_mode 1 gets the live tag. Any other value, or a null course, falls
                // to the video tag.
                if (listBean?.course?.course_mode == 1) {   //直播
                    courseModelSpannableString = SpannableString(" 直播 ")
                    val courseModelColorTagSpan = ColorTagSpan(
                        Color.parseColor("#DEF7E6"),
                        ContextCompat.getColor(this, R.color.theme_color),
                        12,
                        2
                    )
                    // The range 0 to 4 spans the whole four-character padded label, so the tag
                    // background covers both padding spaces.
                    courseModelSpannableString.setSpan(
                        courseModelColorTagSpan,
                        0,
                        4,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                } else {
                    courseModelSpannableString = SpannableString(" 视频 ")
                    val courseModelColorTagSpan = ColorTagSpan(
                        Color.parseColor("#E3F1FA"),
                        Color.parseColor("#225375"),
                        12,
                        2
                    )
                    courseModelSpannableString.setSpan(
                        courseModelColorTagSpan,
                        0,
                        4,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }

                spannableStringBuilder.append(courseModelSpannableString)
                spannableStringBuilder.append(" ")
                // The course name follows the category tag and the mode tag. A missing name
                // appends nothing visible.
                spannableStringBuilder.append(listBean?.course?.name ?: "")
                binding.courseInfo.courseNameTv.text = spannableStringBuilder
            }
            //有效期
            binding.courseInfo.expireTimeTv.text = DateUtils.formatServerTime("yyyy/MM/dd", it.expired_at)
            // The pattern keeps at most one decimal and drops a trailing zero, so 12.0 shows "12"
            // and 12.5 shows "12.5".
            var format = DecimalFormat("#####.#")
            val totalPeriodDesc: String = format.format(it.total_period)
            val finishedPeriodDesc: String = format.format(it.finished_period)
            // The remaining count is total minus finished. For example, total 100 and finished 30
            // show as "30/70".
            val unfinishedPeriodDesc: String = format.format(it.total_period - it.finished_period)

            // 总课节
            binding.courseInfo.totalPeriodTv.text = totalPeriodDesc

            // 已完成课节/剩余课节 例如：0/100
            val completedTotalSchedule = "$finishedPeriodDesc/$unfinishedPeriodDesc"
            val completedTotalScheduleSpannable = SpannableString(completedTotalSchedule)
            // Only the finished part, characters 0 to finishedPeriodDesc.length, gets the theme
            // colour. The slash and remaining count keep the default colour.
            completedTotalScheduleSpannable.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        this,
                        R.color.theme_color
                    )
                ),
                0, finishedPeriodDesc.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            binding.courseInfo.progressTv.text = completedTotalScheduleSpannable

            //下次上课
            val nextStartedAt = it.next_started_at
            val nextEndedAt = it.next_ended_at
            // A start time of 0 counts as no scheduled lesson, the same as a null start or end,
            // and shows "-".
            if (nextStartedAt != null && nextEndedAt != null && nextStartedAt != 0L) {
                val sb = StringBuilder()
                // Shows the full date only for the start time, for example "2020/01/02 10:00 -
                // 11:00". The end date is omitted.
                sb.append(DateUtils.formatServerTime("yyyy/MM/dd HH:mm", nextStartedAt))
                    .append(" - ").append(DateUtils.formatServerTime("HH:mm", nextEndedAt))
                binding.courseInfo.nextTimeTv.text = sb
            } else {
                binding.courseInfo.nextTimeTv.text = "-"
            }
            if (personal) {
                // The teacher line is set only for one-on-one courses. In the class branch the
                // view keeps its layout default.
                binding.courseInfo.teacherTv.text = it.teacher + "老师"
            }

            val transaction = supportFragmentManager.beginTransaction()
            if (personal) {
                transaction.replace(
                    R.id.schedule_fl,
                    PersonalLiveScheduleFragment.newInstance(it, "")
                )
            } else {
                //班课
                val planModel = PlanModel()
                // A null course gives 0 or an empty string for each field copied from it. planId
                // and expireTime come straight from the bean.
                planModel.classId = it.course?.id ?: 0
                planModel.coverImage = it.course?.cover_image_url ?: ""
                planModel.planId = it.id
                planModel.expireTime = it.expired_at
                planModel.name = it.course?.name ?: ""
                planModel.category_id = it.course?.category_id ?: 0
                transaction.replace(
                    R.id.schedule_fl,
                    ClassLiveScheduleFragment.newInstance(planModel)
                )
            }
            // Unlike commit, this does not throw if the activity's state has already been saved.
            // The replacement may be lost if the activity is later restored.
            transaction.commitAllowingStateLoss()
        }
    }

    companion object Launcher{
        @JvmStatic
        fun start(context: Context?, dataBean: MyClassCourseListBean, isPersonal: Boolean) {
            val intent = Intent(context, LiveCourseScheduleActivity::class.java)
                .putExtra("dataBean", dataBean)
                .putExtra("isPersonal", isPersonal)
            // With a null context the intent is built, but the safe call skips starting the
            // activity.
            context?.startActivity(intent)
        }
    }
}
