/*
 * Speaking-practice screen that pages through one part's questions for a material and plays each
 * question's answer audio through a shared radio play service. It also reports progress once a
 * question has stayed open for 90 seconds. start() binds the service before launching, and
 * onCreate loads the part record and its questions from the local database and finds the starting
 * question. init() wires the pager and buttons, and every page change runs refreshQuestion(),
 * which rebuilds the audio list, saves the last-visited question and restarts the timer. onDestroy
 * stops the player, cancels the timer and unbinds the service.
 */
package com.braveren.papaedu.activity.find.material

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.braveren.papaedu.R
import com.braveren.papaedu.bean.AudiosBean
import com.braveren.papaedu.bean.BaseBean
import com.braveren.papaedu.database.model.ExamPart
import com.braveren.papaedu.database.model.MaterialDetail
import com.braveren.papaedu.database.model.QuestionItem
import com.braveren.papaedu.databinding.ActivitySpeakQuestionBinding
import com.braveren.papaedu.event.MaterialProgressEvent
import com.braveren.papaedu.network.BaseObserver
import com.braveren.papaedu.network.RetrofitClient
import com.braveren.papaedu.service.RadioPlayService
import com.braveren.papaedu.service.RadioServiceManager
import com.braveren.papaedu.sql.greendao.AnswerModelDao
import com.braveren.papaedu.sql.greendao.PartModelDao
import com.braveren.papaedu.sql.greendao.QuestionModelDao
import com.braveren.papaedu.utils.AppLog
import io.reactivex.rxjava3.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class SpeakQuestionActivity : ExerciseBaseActivity() {
    companion object {
        @JvmStatic
        fun start(
            context: Context,
            materialId: Int,
            partId: Int,
            questionId: Int
        ) {
            // The screen opens only when binding the radio service succeeds; otherwise the call
            // returns without starting anything.
            val isBind = RadioServiceManager.getInstance().bindRadioService()
            AppLog.error("Album", "dataStr isBind: $isBind")
            if (!isBind) {
                return
            }
            val intent = Intent(context, SpeakQuestionActivity::class.java)
                .putExtra("materialId", materialId)
                .putExtra("partId", partId)
                .putExtra("questionId", questionId)
            context.startActivity(intent)
        }
    }

    /**
     * Taken from the service manager in onCreate; every use goes through ?. so playback calls do
     * nothing while it is null.
     */
    private var radioPlayService: RadioPlayService? = null

    private lateinit var binding: ActivitySpeakQuestionBinding

    /**
     * Index into questions that matches the pager position; onPageSelected keeps the two in sync.
     */
    private var currentIndex = 0
    /**
     * Part row for this user, material and partId; partType 2 changes which questions load, which
     * fragment each page shows and which audio clips play.
     */
    private var part: MaterialDetail? = null

    /**
     * Loaded once in onCreate; answers and audios below are cleared and rebuilt on each
     * refreshQuestion().
     */
    private val questions = kotlin.collections.ArrayList<QuestionItem>()
    private val answers = kotlin.collections.ArrayList<ExamPart>()
    private val audios = kotlin.collections.ArrayList<AudiosBean>()

    // Progress for the current question is reported once it has been open for 90 seconds
    private var countDownTimer = object : CountDownTimer(90000, 1000) {
        // Fires 90 s after the last restartTimer(); since each refresh restarts it, leaving a
        // question earlier cancels its report.
        override fun onFinish() {
            reportProgress()
        }

        override fun onTick(millisUntilFinished: Long) {
            AppLog.error("Question countDown", "Timer: $millisUntilFinished")
        }
    }

    private fun reportProgress() {
        // With an empty list, size - 1 is -1, so index 0 returns here.
        if (currentIndex > questions.size - 1) {
            return
        }
        // In part 3 progress counts only once the related part 2 question has a chosen answer
        if (partId == 3) {
            // relationId links this part 3 question to a part 2 question; a missing row or
            // chooseId 0 stops the report.
            val choose = questionModelDao.queryBuilder()
                .where(
                    QuestionModelDao.Properties.UserId.eq(userId),
                    QuestionModelDao.Properties.MaterialId.eq(materialId),
                    QuestionModelDao.Properties.Part.eq(2),
                    QuestionModelDao.Properties.QuestionId.eq(questions[currentIndex].relationId)
                )
                .limit(1)
                .unique()
            if ((choose?.chooseId ?: 0) == 0) {
                return
            }
        }
        // The request runs on the io thread with results on the main thread; on success a
        // MaterialProgressEvent is posted for subscribers.
        RetrofitClient.getInstance().api.reportMaterialProgress(materialId, questions[currentIndex].questionId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any>(this@SpeakQuestionActivity) {
                override fun onSuccess(bean: BaseBean<Any>?) {
                    EventBus.getDefault().post(MaterialProgressEvent())
                }
            })
    }

    private fun init() {
        binding.navBar.backBarIv.setOnClickListener {
            onBackClicked(it)
        }
        binding.audioView.setNextClickListener {
            onNextClicked(it)
        }

        val adapter = QuestionFragmentAdapter(supportFragmentManager)
        binding.questionVp.adapter = adapter
        // Set before the listener is added, so the first page fires no onPageSelected; onCreate
        // calls refreshQuestion() itself.
        binding.questionVp.currentItem = currentIndex
        binding.questionVp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Runs for swipes and for code that sets currentItem. The pause comes after
            // refreshQuestion() has queued the new question's audio, so it applies to that audio.
            override fun onPageSelected(position: Int) {
                currentIndex = position
                refreshQuestion()
                setPlayWhenReady(false)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    /**
     * cancel() then start() resets the countdown to the full 90 s.
     */
    private fun restartTimer(): Unit = countDownTimer.run {
        cancel()
        start()
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    private fun onNextClicked(view: View) {
        // On the last question, or with no questions (0 >= -1), a restart dialog shows; for
        // example, with 5 questions, index 4 shows it.
        if (currentIndex >= questions.size - 1) {
            val alertDialog = AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("当前已是最后一题，是否重新开始？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定") { dialog, which ->
                    restartFromFirst(dialog, which)
                }
                .create()
            alertDialog.show()
            // getButton returns the buttons only after show(), so the colours are set after it.
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setTextColor(ContextCompat.getColor(this, R.color.theme_color))
            alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                .setTextColor(ContextCompat.getColor(this, R.color.color_black_999999))
        } else {
            // Setting currentItem fires onPageSelected, which does the refresh.
            currentIndex++
            binding.questionVp.currentItem = currentIndex
        }
    }

    private fun restartFromFirst(dialog: DialogInterface, which: Int) {
        with(binding) {
            // Setting the pager to the page it already shows fires no onPageSelected, so page 0 is
            // refreshed by hand here.
            if (questionVp.currentItem == 0) {
                currentIndex = 0
                refreshQuestion()
            }
            questionVp.currentItem = 0
        }
    }

    private fun refreshQuestion() {
        if (questions.size - 1 < currentIndex) {
            return
        }
        with(binding) {
            navBar.apply {
                // A non-zero newFlag shows the title icon.
                if (questions[currentIndex].newFlag != 0) {
                    titleIconIv.visibility = View.VISIBLE
                } else {
                    titleIconIv.visibility = View.GONE
                }
                titleBarTv.text = questions[currentIndex].title
            }
            AppLog.error("Speak Ques", "currentPosition: $currentIndex")
            answers.clear()
            val list = answerModelDao.queryBuilder()
                .where(
                    AnswerModelDao.Properties.MaterialId.eq(materialId),
                    AnswerModelDao.Properties.Part.eq(partId),
                    AnswerModelDao.Properties.MaterialQuestionId.eq(questions[currentIndex].questionId)
                )
                .list()
            if (list != null) {
                answers.addAll(list)
            }
            // The first lookup finds this question's row; if it exists, choose becomes the part 2
            // row named by its relationId, or null if that row is missing.
            var choose = questionModelDao.queryBuilder()
                .where(
                    QuestionModelDao.Properties.UserId.eq(userId),
                    QuestionModelDao.Properties.MaterialId.eq(materialId),
                    QuestionModelDao.Properties.Part.eq(partId),
                    QuestionModelDao.Properties.QuestionId.eq(questions[currentIndex].questionId)
                )
                .limit(1)
                .unique()
            if (choose != null) {
                choose = questionModelDao.queryBuilder()
                    .where(
                        QuestionModelDao.Properties.UserId.eq(userId),
                        QuestionModelDao.Properties.MaterialId.eq(materialId),
                        QuestionModelDao.Properties.Part.eq(2),
                        QuestionModelDao.Properties.QuestionId.eq(choose.relationId)
                    )
                    .limit(1)
                    .unique()
            }
            audios.clear()
            // Part 3 first plays the answer chosen for the related part 2 question
            if (partId == 3 && choose != null) {
                // chooseId > 0 means an answer was picked for the linked part 2 question; that
                // answer's content audio becomes the first clip.
                if (choose.chooseId > 0) {
                    val answer = answerModelDao.queryBuilder()
                        .where(
                            AnswerModelDao.Properties.MaterialId.eq(materialId),
                            AnswerModelDao.Properties.Part.eq(2),
                            AnswerModelDao.Properties.MaterialQuestionId.eq(choose.questionId),
                            AnswerModelDao.Properties.AnswerId.eq(choose.chooseId)
                        )
                        .limit(1)
                        .unique()
                    answer?.let { audios.add(AudiosBean(it.contentAudioUrl)) }
                }
            }
            // partType 2 adds one content clip per answer; other parts add title then content. For
            // example, 3 answers in part 3 with a chosen part 2 answer give 1 + 6 = 7 clips.
            for (answer in answers) {
                if (part?.partType == 2) {
                    audios.add(AudiosBean(answer.contentAudioUrl))
                } else {
                    audios.add(AudiosBean(answer.titleAudioUrl))
                    audios.add(AudiosBean(answer.contentAudioUrl))
                }
            }

            // Starts from the first clip; with no clips playAudioAt returns at once.
            playAudioAt(0)

            // Stores the current question as the part's last visited one in the database.
            part?.let {
                it.lastId = (questions[currentIndex].questionId)
                it.lastTitle = (questions[currentIndex].title)
                partModelDao.update(it)
            }
        }

        restartTimer()
    }

    /**
     * The service gets the whole list first, then the start index; then the view is attached and
     * given the player so its controls drive playback.
     */
    fun playAudioAt(index:Int) {
        if (audios.isEmpty()) {
            return
        }
        AppLog.error("Speak Ques", "currentPosition url:  ${audios[index]}")
        radioPlayService?.setAudios(audios)
        radioPlayService?.playAt(index)
        radioPlayService?.attachPlayerView(binding.audioView)
        binding.audioView.player = radioPlayService?.getPlayer()
    }

    fun setPlayWhenReady(playWhenReady: Boolean) {
        radioPlayService?.setPlayWhenReady(playWhenReady)
    }

    @SuppressLint("WrongConstant")
    inner class QuestionFragmentAdapter(manager: FragmentManager)
        : FragmentPagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        /**
         * Reads questions directly, so the page count follows the list filled in onCreate.
         */
        override fun getCount(): Int {
            return questions.size
        }

        override fun getItem(position: Int): Fragment {
            return if (part?.partType == 2) {
                ChooseAnswerFragment.newInstance(
                    materialId, partId, questions[position].questionId
                )
            } else {
                SpeakQuestionFragment.newInstance(
                    materialId, partId, questions[position].questionId
                )
            }
        }
    }

    /**
     * Request codes 1010 and 1011 close this screen when they return RESULT_OK; any other code or
     * result is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1010,
            1011 -> {
                if (resultCode == RESULT_OK) {
                    finish()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySpeakQuestionBinding.inflate(layoutInflater)

        setContentView(binding.root)

        radioPlayService = RadioServiceManager.getInstance().radioPlayService
        radioPlayService?.setPlayMode(RadioPlayService.PLAY_MODE_MATERIAL)

        part = partModelDao.queryBuilder()
            .where(
                PartModelDao.Properties.UserId.eq(userId),
                PartModelDao.Properties.MaterialId.eq(materialId),
                PartModelDao.Properties.PartId.eq(partId)
            )
            .limit(1)
            .unique()
        // For partType 2, only questions whose chooseId is above 0 are paged.
        if (part?.partType == 2) {
            val infoes = questionModelDao.queryBuilder()
                .where(
                    QuestionModelDao.Properties.UserId.eq(userId),
                    QuestionModelDao.Properties.MaterialId.eq(materialId),
                    QuestionModelDao.Properties.Part.eq(partId),
                    QuestionModelDao.Properties.ChooseId.gt(0)
                )
                .list()
            if (infoes != null) {
                questions.addAll(infoes)
            }
        } else {
            val infoes = questionModelDao.queryBuilder()
                .where(
                    QuestionModelDao.Properties.UserId.eq(userId),
                    QuestionModelDao.Properties.MaterialId.eq(materialId),
                    QuestionModelDao.Properties.Part.eq(partId)
                )
                .list()
            if (infoes != null) {
                questions.addAll(infoes)
            }
        }

        // If questionId matches no loaded question, currentIndex stays 0.
        for (index in questions.indices) {
            if (questionId == questions[index].questionId) {
                currentIndex = index
                break
            }
        }

        // init() must run first so the adapter and audio view are wired before refreshQuestion()
        // starts playback.
        init()
        refreshQuestion()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the timer keeps onFinish from reporting after the screen is gone; unbinding
        // matches the bind done in start().
        radioPlayService?.getPlayer()?.stop()
        countDownTimer.cancel()
        RadioServiceManager.getInstance().unbindRadioService()
    }
}
