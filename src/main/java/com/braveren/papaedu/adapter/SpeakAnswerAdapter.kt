/*
 * Binds exam parts to rows with a numbered title, an optional title-audio button, content text
 * with an optional content-audio button, and an expand/collapse toggle. The playing row is derived
 * from the shared RadioPlayService's current index. How that index maps to rows depends on
 * item.part and on currentPart.chooseId. Four child views are registered for clicks, so the
 * hosting screen receives play and expand taps.
 */
package com.braveren.papaedu.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.braveren.papaedu.R
import com.braveren.papaedu.application.MyApplication
import com.braveren.papaedu.database.model.ExamPart
import com.braveren.papaedu.database.model.QuestionItem
import com.braveren.papaedu.service.RadioPlayService
import com.braveren.papaedu.service.RadioServiceManager

class SpeakAnswerAdapter(@LayoutRes layoutId: Int, data: MutableList<ExamPart>):BaseQuickAdapter<ExamPart, BaseViewHolder>(layoutId, data){


    init {
        //注册需要响应点击的子控件
        addChildClickViewIds(R.id.question_play_anim_iv, R.id.item_part_title_tv, R.id.expand_flag_tv,R.id.item_part_content_rl)
    }


    /**
     * 播放服务实例
     */
    var playService:RadioPlayService? = RadioServiceManager.getInstance().radioPlayService
    /**
     * 当前题目
     */
    var currentPart:QuestionItem? = null

    /**
     * 默认展开
     */
    var defaultExpanded:Boolean = true

    override fun convert(holder: BaseViewHolder, item: ExamPart) {
        // One is subtracted when a header exists so the numbering matches data positions: with a
        // header, adapter position 1 is titled "(1) ...".
        val position:Int = if (hasHeaderLayout()) holder.bindingAdapterPosition-1 else holder.bindingAdapterPosition
        holder.setText(R.id.item_part_title_tv, "(${position+1}) ${item.title}")
        val play_anim_iv = holder.getView<ImageView>(R.id.question_play_anim_iv)
        val play_iv = holder.getView<ImageView>(R.id.item_part_content_play_iv)

        val playPosition = playService?.getCurrentIndex() ?: 0
        val init: Int
        val isQuestion:Boolean

        // For parts 1 and 3 the index is read as two entries per row, with even entries for title
        // audio and odd ones for content, so 5 gives row 2 with content audio. With a chosen
        // sub-item in part 3 it is shifted by one: 3 gives row 1 with title audio, and 0 gives -1,
        // matching no row. Part 2 maps one to one and never counts as title audio.
        if (item.part == 3 && (currentPart?.chooseId ?: 0) > 0) {
            //是某一小问，某一单项选开启的位置
            init = if (playPosition>0)  (playPosition - 1) / 2 else -1
            isQuestion = (playPosition - 1) % 2 == 0
        } else if (item.part == 1 || item.part == 3) {
            //是第一部分或者是第三部分不单独选择某一子项，开启的位置
            init = playPosition / 2
            isQuestion = playPosition % 2 == 0
        } else {
            //是第二部分开启的位置
            init = playPosition
            isQuestion = false
        }

        // Rows that are not playing are reset to static icons because holders are recycled and may
        // still show an animation.
        if (init == position) {
            // While playing, the matching icon animates: the title icon for question
            // audio, the content icon otherwise.
            if (playService?.isPlaying==true) {
                if (isQuestion) {
                    Glide.with(MyApplication.contextProperty).asGif().load(R.drawable.exercise_video_big).into(play_anim_iv)
                    play_iv.setImageResource(R.drawable.listen_answer)
                } else {
                    play_anim_iv.setImageResource(R.drawable.listen_question)
                    Glide.with(MyApplication.contextProperty).asGif().load(R.drawable.exercise_video_small).into(play_iv)
                }
            } else {
                play_iv.setImageResource(R.drawable.listen_answer)
                play_anim_iv.setImageResource(R.drawable.listen_question)
            }
        } else {
            play_iv.setImageResource(R.drawable.listen_answer)
            play_anim_iv.setImageResource(R.drawable.listen_question)
        }

        if (TextUtils.isEmpty(item.contentAudioUrl)) {
            play_iv.visibility = View.GONE
            holder.setText(R.id.item_part_content_tv, item.content)
        } else {
            play_iv.visibility = View.VISIBLE
            // The text is indented by six spaces only when the content play icon is visible;
            // without content audio it is shown unindented.
            holder.setText(R.id.item_part_content_tv, "      " + item.content)

        }

        if (TextUtils.isEmpty(item.titleAudioUrl)) {
            play_anim_iv.visibility = View.GONE
        } else {
            play_anim_iv.visibility = View.VISIBLE
        }

        val expand_flag_tv = holder.getView<TextView>(R.id.expand_flag_tv)
        // isExpand true hides the content and offers the expand label; false shows it and offers
        // the collapse label. setBounds is required because setCompoundDrawables draws a drawable
        // using only the bounds already set on it.
        if (item.isExpand) {
            holder.getView<RelativeLayout>(R.id.item_part_content_rl).visibility = View.GONE
            val drawable = ContextCompat.getDrawable(MyApplication.contextProperty, R.drawable.exercise_expand)
            drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            expand_flag_tv.setCompoundDrawables(drawable, null, null, null)
            expand_flag_tv.text = " 展开"
        } else {
            holder.getView<RelativeLayout>(R.id.item_part_content_rl).visibility = View.VISIBLE
            val drawable = ContextCompat.getDrawable(MyApplication.contextProperty, R.drawable.exercise_hide)
            drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            expand_flag_tv.setCompoundDrawables(drawable, null, null, null)
            expand_flag_tv.text = " 收起"
        }

    }

}
