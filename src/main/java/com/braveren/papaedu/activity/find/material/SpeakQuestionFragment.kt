/*
 * Shows one speaking-exercise question as a list of answer items, and each item can play audio
 * through the host SpeakQuestionActivity. In part 3 it also adds a header tied to a related part 2
 * question. onViewCreated loads the question, the related part 2 question and the answers from the
 * greenDAO tables. It then builds SpeakAnswerAdapter over the answers list and turns item clicks
 * into track indexes for the activity. The fragment registers with the shared RadioPlayService to
 * switch the header play icon as playback changes, and unregisters in onDestroyView.
 */
package com.braveren.papaedu.activity.find.material

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.braveren.papaedu.R
import com.braveren.papaedu.adapter.SpeakAnswerAdapter
import com.braveren.papaedu.application.MyApplication
import com.braveren.papaedu.database.model.ExamPart
import com.braveren.papaedu.database.model.QuestionItem
import com.braveren.papaedu.databinding.FragmentChooseAnswerBinding
import com.braveren.papaedu.databinding.FragmentSpeakQuestionBinding
import com.braveren.papaedu.service.RadioPlayService
import com.braveren.papaedu.service.RadioServiceManager
import com.braveren.papaedu.sql.greendao.AnswerModelDao
import com.braveren.papaedu.sql.greendao.QuestionModelDao
import com.braveren.papaedu.utils.ToastUtils

class SpeakQuestionFragment : ExerciseBaseFragment(), RadioPlayService.PlaybackListener {
    companion object {
        @JvmStatic
        fun newInstance(materialId: Int, partId: Int, questionId: Int): SpeakQuestionFragment {
            val fragment = SpeakQuestionFragment()
            val bundle = Bundle().apply {
                putInt("materialId", materialId)
                putInt("partId", partId)
                putInt("questionId", questionId)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var headerBinding: FragmentChooseAnswerBinding
    private lateinit var binding: FragmentSpeakQuestionBinding
    private lateinit var answerAdapter: SpeakAnswerAdapter
    /**
     * This is the part 2 question related to the shown question. It stays null when the shown
     * question or its related question is not found.
     */
    private var currentQuestion: QuestionItem? = null
    private var radioService: RadioPlayService? = null
    /**
     * This is the chosen answer shown in the header. Clicking it plays track 0, and
     * onPlayerStateChanged checks for track 0 to animate its icon.
     */
    private var currentAnswer: ExamPart? = null

    //用来存放答案对象
    private val answers: ArrayList<ExamPart> = ArrayList()

    /**
     * Must run after headerBinding and answerAdapter are created. If the related part 2 question
     * has a chosen answer, it shows that answer's summary and content, a click that plays track 0,
     * and a link to change the choice. Otherwise it hides the answer area and offers a link to
     * choose one.
     */
    private fun setupHeader() {
        headerBinding.part2TitleTv.visibility = View.VISIBLE
        headerBinding.part3TitleTv.visibility = View.VISIBLE
        answerAdapter.addHeaderView(headerBinding.root)


        // A null or zero chooseId counts as no choice made.
        if ((currentQuestion?.chooseId ?: 0) > 0) {
            //答案对象
            val answer = answerModelDao.queryBuilder()
                .where(
                    AnswerModelDao.Properties.MaterialId.eq(materialId),
                    AnswerModelDao.Properties.Part.eq(2),
                    AnswerModelDao.Properties.MaterialQuestionId.eq(currentQuestion?.questionId),
                    AnswerModelDao.Properties.AnswerId.eq(currentQuestion?.chooseId)
                )
                .limit(1)
                .unique()
            // If no matching answer row exists, the header keeps its layout defaults and gets no
            // click handlers.
            answer?.let { model ->
                currentAnswer = model
                headerBinding.answerTipTv.text = currentQuestion?.content
                headerBinding.answerSummaryTv.text = model.summary
                // The play icon is shown only when the answer has audio, and only then is the
                // content text prefixed with spaces.
                if (model.contentAudioUrl.isNullOrBlank()) {
                    headerBinding.answerContentTv.text = model.content
                    headerBinding.answerContentPlayIv.visibility = View.INVISIBLE
                } else {
                    headerBinding.answerContentPlayIv.visibility = View.VISIBLE
                    headerBinding.answerContentTv.text = "      ${model.content}"
                }
                headerBinding.answerContentTv.setOnClickListener {
                    (activity as? SpeakQuestionActivity)?.playAudioAt(0)
                    (activity as? SpeakQuestionActivity)?.setPlayWhenReady(true)
                }

                headerBinding.tipGoTv.setOnClickListener {
                    ChangeChooseActivity.start(
                        activity as? SpeakQuestionActivity,
                        materialId,
                        2,
                        currentQuestion?.questionId ?: 0,
                        model.answerId
                    )
                }
            }

        } else {
            headerBinding.answerContentLl.visibility = View.GONE
            headerBinding.tipTv.text = "还未选题，"
            headerBinding.tipGoTv.text = "去选题"
            headerBinding.tipGoTv.setOnClickListener {
                // currentQuestion is read when the click happens, so it holds whatever
                // onViewCreated set.
                if (currentQuestion == null) {
                    ToastUtils.showToast("没有相关的题目数据")
                } else {
                    //答案列表对象
                    val list = answerModelDao.queryBuilder()
                        .where(
                            AnswerModelDao.Properties.MaterialId.eq(materialId),
                            AnswerModelDao.Properties.Part.eq(2),
                            AnswerModelDao.Properties.MaterialQuestionId.eq(currentQuestion?.questionId)
                        ).list()
                    // The choose screen opens only when part 2 answers exist for this question, so
                    // it never opens on an empty list.
                    if (list.isNullOrEmpty()) {
                        ToastUtils.showToast("没有相关的题目数据")
                    } else {
                        //跳转选择页面
                        SpeakChooseActivity.start(
                            activity as? SpeakQuestionActivity,
                            materialId,
                            2,
                            currentQuestion?.questionId ?: 0
                        )

                    }
                }
            }

        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSpeakQuestionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Inflated without a parent because it is added to the adapter as a header view, not to
        // this fragment's layout.
        headerBinding = FragmentChooseAnswerBinding.inflate(layoutInflater)

        //先获取当前题目，再获取与之关联的 PART 2 题目
        val question = questionModelDao.queryBuilder()
            .where(
                QuestionModelDao.Properties.UserId.eq(userId),
                QuestionModelDao.Properties.MaterialId.eq(materialId),
                QuestionModelDao.Properties.Part.eq(partId),
                QuestionModelDao.Properties.QuestionId.eq(questionId)
            )
            .limit(1)
            .unique()

        // The second lookup takes the shown question's relationId and finds the part 2 question
        // with that id for the same user and material.
        if (question != null) {
            currentQuestion = questionModelDao.queryBuilder()
                .where(
                    QuestionModelDao.Properties.UserId.eq(userId),
                    QuestionModelDao.Properties.MaterialId.eq(materialId),
                    QuestionModelDao.Properties.Part.eq(2),
                    QuestionModelDao.Properties.QuestionId.eq(question.relationId)
                )
                .limit(1)
                .unique()
        }

        val answerList = answerModelDao.queryBuilder()
            .where(
                AnswerModelDao.Properties.MaterialId.eq(materialId),
                AnswerModelDao.Properties.Part.eq(partId),
                AnswerModelDao.Properties.MaterialQuestionId.eq(questionId)
            )
            .list()
        //添加到集合
        answers.clear()
        // answers is cleared and refilled in place, and the adapter holds this same list. Expand
        // toggles made on it therefore appear after notifyDataSetChanged.
        if (answerList != null) {
            answers.addAll(answerList)
        }
        binding.questionRv.layoutManager = LinearLayoutManager(context)
        answerAdapter = SpeakAnswerAdapter(
            R.layout.item_speak_question,
            answers
        )

        binding.questionRv.adapter = answerAdapter
        //添加头部View
        if (partId == 3) {
            //把头部信息传入
            answerAdapter.currentPart = currentQuestion
            //设置头部信息
            setupHeader()
        }
        // A title click plays track position times two, and a content click plays the next track.
        // In part 3 with a chosen answer, every index is shifted by one because track 0 plays the
        // header answer. Example: part 3 with a choice, position 1 gives track 3 for the title and
        // 4 for the content. Without a choice, the same position gives 2 and 3.
        answerAdapter.setOnItemChildClickListener { adapter, view, position ->
            val correctPosition =
                if (partId == 3) {
                    //如果是第三部分，选择了选项就根据当前的position算出在答案集合里的position
                    if ((currentQuestion?.chooseId ?: 0) > 0) {
                        position * 2 + 1
                    } else {
                        position * 2
                    }
                } else {
                    position * 2
                }
            when (view.id) {
                R.id.question_play_anim_iv, R.id.item_part_title_tv -> {
                    // defaultExpanded records whether the last play came from a title or icon
                    // click (true) or from a content click (false).
                    answerAdapter.defaultExpanded = true
                    (activity as? SpeakQuestionActivity)?.playAudioAt(correctPosition)
                    (activity as? SpeakQuestionActivity)?.setPlayWhenReady(true)
                }

                R.id.item_part_content_rl -> {
                    answerAdapter.defaultExpanded = false
                    // In part 4 a content click plays the same track as the title instead of the
                    // next one.
                    if (partId == 4) {
                        (activity as? SpeakQuestionActivity)?.playAudioAt(correctPosition)
                    } else {
                        (activity as? SpeakQuestionActivity)?.playAudioAt(correctPosition + 1)
                    }
                    (activity as? SpeakQuestionActivity)?.setPlayWhenReady(true)
                }

                // Only this branch changes the list. Here position indexes answers directly,
                // without the part 3 offset.
                R.id.expand_flag_tv -> {
                    //修改折叠状态
                    answers[position].isExpand = !answers[position].isExpand
                }
            }
            //通知刷新
            answerAdapter.notifyDataSetChanged()
        }

        //添加监听器
        radioService = RadioServiceManager.getInstance().radioPlayService
        radioService?.addListener(this)
    }

    /**
     * This removal pairs with addListener in onViewCreated. It stops playback callbacks from
     * reaching the header views and adapter after the view is destroyed.
     */
    override fun onDestroyView() {
        radioService?.removeListener(this)
        super.onDestroyView()
    }

    /**
     * The header icon becomes an animated GIF only while the service is playing track 0 and the
     * header answer has audio. Every other state, including having no chosen answer, shows the
     * static listen icon. The adapter is refreshed on each state change so the list items redraw
     * too.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        if (!currentAnswer?.contentAudioUrl.isNullOrBlank()) {
            if (radioService?.isPlaying == true && radioService?.getCurrentIndex() == 0) {
                Glide.with(MyApplication.context)
                    .asGif()
                    .load(R.drawable.exercise_video_small)
                    .into(headerBinding.answerContentPlayIv)
            } else {
                headerBinding.answerContentPlayIv.setImageResource(R.drawable.listen_answer)
            }
        } else {
            headerBinding.answerContentPlayIv.setImageResource(R.drawable.listen_answer)
        }
        answerAdapter.notifyDataSetChanged()
    }

    /**
     * The remaining playback callbacks are not used and do nothing.
     */
    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters?) {}

    override fun onLoadingChanged(isLoading: Boolean) {}

    override fun onPositionDiscontinuity() {}

    override fun onTracksChanged(trackGroups: TrackGroupArray?, trackSelections: TrackSelectionArray?) {}

    override fun onPlayerError(error: ExoPlaybackException?) {}

    override fun onTimelineChanged(timeline: Timeline?, manifest: Any?) {}
}
