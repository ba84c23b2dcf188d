/*
 * Shows one part's choice questions for a material as ViewPager pages, one fragment per question,
 * and gathers the picks reported through recordAnswer into a map keyed by question id. onCreate
 * loads the part record and its questions from the local greenDAO tables, then opens on the page
 * whose id matches questionId. It closes at once if the part record is missing or no page can be
 * shown. Saving posts the picked question and answer ids as two parallel JSON lists. On success it
 * writes the returned answers back to the local tables, raises the part's chosen count and opens
 * SpeakQuestionActivity before closing. finish is overridden so that leaving with unsaved picks
 * first asks whether to save.
 */
package com.braveren.papaedu.activity.find.material

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.braveren.papaedu.R
import com.braveren.papaedu.bean.Answer
import com.braveren.papaedu.bean.BaseBean
import com.braveren.papaedu.database.model.MaterialDetail
import com.braveren.papaedu.database.model.QuestionItem
import com.braveren.papaedu.databinding.ActivitySpeakChooseBinding
import com.braveren.papaedu.network.BaseObserver
import com.braveren.papaedu.network.RetrofitClient
import com.braveren.papaedu.sql.greendao.AnswerModelDao
import com.braveren.papaedu.sql.greendao.PartModelDao
import com.braveren.papaedu.sql.greendao.QuestionModelDao
import com.braveren.papaedu.utils.ToastUtils
import com.braveren.papaedu.view.dialog.LoadingDialog
import com.squareup.moshi.Moshi
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SpeakChooseActivity : ExerciseBaseActivity(), CoroutineScope by MainScope() {

    private lateinit var binding: ActivitySpeakChooseBinding

    /**
     * Questions keep the query's order, and a list index is also the ViewPager page position.
     */
    private val questions = ArrayList<QuestionItem>()

    /**
     * Index of the page on screen, kept in step by onPageSelected and onNextClick; recordAnswer
     * files every pick against this page's question.
     */
    private var currentIndex = 0

    /**
     * Count of choices saved in earlier sessions, read from the part record; it offsets the
     * counter text and is added to the newly submitted count.
     */
    private var finishedCount = 0

    /**
     * Question id to chosen answer id; picking again on the same question replaces the earlier
     * entry, and any entry makes finish and the save button prompt.
     */
    private val selectedAnswers = hashMapOf<Int, Int>()

    private var partModel: MaterialDetail? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySpeakChooseBinding.inflate(layoutInflater)
        setContentView(binding.root)

        partModel =
            partModelDao.queryBuilder()
                .where(
                    PartModelDao.Properties.UserId.eq(userId),
                    PartModelDao.Properties.MaterialId.eq(materialId),
                    PartModelDao.Properties.PartId.eq(partId)
                )
                .limit(1)
                .unique()
        finishedCount = partModel?.chooseProblem ?: 0

        //数据
        val result = questionModelDao.queryBuilder()
            .where(
                QuestionModelDao.Properties.UserId.eq(userId),
                QuestionModelDao.Properties.MaterialId.eq(materialId),
                QuestionModelDao.Properties.Part.eq(partId)
            )
            .list()
        if (result != null) {
            questions.addAll(result)
        }
        // If no question matches questionId, currentIndex stays 0 and the first page is shown.
        for ((index, item) in questions.withIndex()) {
            if (questionId == item.questionId) {
                currentIndex = index
                break
            }
        }
        // Also catches an empty result: size 0 gives -1 < 0, so the screen closes; selectedAnswers
        // is still empty, so finish goes straight to super.finish.
        if (partModel == null || questions.size - 1 < currentIndex) {
            ToastUtils.showToast(getString(R.string.exercise_error_tip))
            finish()
            return
        }

        //展示
        init()
    }

    override fun onDestroy() {
        // Cancelling the MainScope stops a pending save coroutine from touching the database or
        // views after the activity is gone.
        cancel()
        super.onDestroy()
    }


    private fun init() {
        binding.navBar.backImage.setOnClickListener(this::onBackClick)

        // The title and tag are set by hand for the first page, because the page listener is only
        // added after currentItem is set.
        binding.navBar.titleText.text = questions[currentIndex].title

        if (questions[currentIndex].newFlag != 0)
            binding.navBar.newTag.visibility = View.VISIBLE
        else
            binding.navBar.newTag.visibility = View.GONE

        // Example: 2 saved before and 5 questions gives "已选题2/7"; the text is set only here and
        // does not change as picks are made.
        binding.bottomLayout.countText.text = "已选题${finishedCount}/${finishedCount + questions.size}"
        binding.bottomLayout.nextButton.setOnClickListener(this::onNextClick)
        binding.bottomLayout.saveButton.setOnClickListener(this::showSaveDialog)

        binding.chooseVp.adapter = ChooseFragmentAdapter(supportFragmentManager, questions)
        binding.chooseVp.currentItem = currentIndex

        binding.chooseVp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                currentIndex = position
                binding.navBar.titleText.text = questions[currentIndex].title
                if (questions[currentIndex].newFlag != 0)
                    binding.navBar.newTag.visibility = View.VISIBLE
                else
                    binding.navBar.newTag.visibility = View.GONE
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    private fun onBackClick(view: View?) = finish()

    private fun onNextClick(view: View) {
        // On the last page the user may jump back to page 0, and onPageSelected then resets
        // currentIndex.
        if (currentIndex >= questions.size - 1) {
            val alertDialog = AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("当前已是最后一题，是否重新开始？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定") { a, b -> binding.chooseVp.currentItem = 0 }
                .create()

            alertDialog.show()
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setTextColor(ContextCompat.getColor(this, R.color.theme_color))
            alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                .setTextColor(ContextCompat.getColor(this, R.color.color_black_999999))
        } else {
            // onPageSelected assigns the same index again once the page changes.
            currentIndex++
            binding.chooseVp.currentItem = currentIndex
        }
    }

    private fun showSaveDialog(view: View) {
        //没选择就不弹框
        if (selectedAnswers.isEmpty())
            return

        val alertDialog = AlertDialog.Builder(this)
            .setTitle("提示")
            .setMessage("是否保存所有选择题目？")
            .setNegativeButton("不保存", null)
            .setPositiveButton("保存") { a, b ->
                submitSelected()
            }
            .create()

        alertDialog.show()
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
            .setTextColor(ContextCompat.getColor(this, R.color.theme_color))
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
            .setTextColor(ContextCompat.getColor(this, R.color.color_black_999999))
    }

    private fun submitSelected() {
        val questionIds = arrayListOf<Int>()
        val answerIds = arrayListOf<Int>()
        // HashMap order is not fixed, but both lists are filled in the same pass, so position n of
        // each list belongs to the same pick.
        for ((id, chooseId) in selectedAnswers) {
            questionIds.add(id)
            answerIds.add(chooseId)
        }
        // A raw List adapter writes the Int lists as JSON arrays, for example [12,15].
        val adapter = Moshi.Builder().build().adapter(List::class.java)

        LoadingDialog.show(this, "")
        RetrofitClient.getInstance().api.postMaterialAnswers(
            materialId,
            adapter.toJson(questionIds),
            adapter.toJson(answerIds)
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<List<Answer>>(this) {

                override fun onSuccess(bean: BaseBean<List<Answer>>?) {
                    LoadingDialog.dismiss()
                    // A null body or null data only removes the loading dialog; the picks stay in
                    // the map, so saving can be tried again.
                    bean ?: return
                    val result = bean.data ?: return
                    // Runs on the main thread; saveAnswer moves to IO for its writes, while the
                    // part update and the lookup below run on the main thread.
                    launch(Dispatchers.Main) {
                        saveAnswer(result)
                        // Example: 2 saved earlier plus 3 submitted now stores 5.
                        partModel?.chooseProblem = questionIds.size + finishedCount
                        partModelDao.update(partModel)

                        // For part 2 the next screen opens part 3 at the current question's
                        // relationId; if no row is found, questionId keeps its earlier value.
                        if (partId == 2) {
                            val model = questionModelDao.queryBuilder()
                                .where(
                                    QuestionModelDao.Properties.UserId.eq(userId),
                                    QuestionModelDao.Properties.MaterialId.eq(materialId),
                                    QuestionModelDao.Properties.Part.eq(partId),
                                    QuestionModelDao.Properties.QuestionId.eq(questions[currentIndex].questionId)
                                )
                                .limit(1)
                                .unique()
                            if (model != null)
                                questionId = model.relationId

                            partId = 3
                        } else {
                            questionId = questions[currentIndex].questionId
                        }
                        SpeakQuestionActivity.start(
                            this@SpeakChooseActivity,
                            materialId,
                            partId,
                            questionId
                        )

                        // Clearing before finish lets the overridden finish close at once instead
                        // of asking to save again.
                        selectedAnswers.clear()
                        setResult(RESULT_OK)
                        finish()
                    }
                }

                // A failed call only removes the loading dialog through onServerError; the picks
                // are kept.
                override fun onFailure(e: Throwable?, z: Boolean) {
                    onServerError(
                        0, ""
                    )
                }

                override fun onServerError(i: Int, s: String?) {
                    LoadingDialog.dismiss()
                }
            })
    }

    /**
     * For each returned answer, stores the chosen answer id on the matching question row and
     * copies content and audio URL onto the matching answer row. A missing question row skips only
     * that update, and a missing answer row skips the rest of that item.
     */
    private suspend fun saveAnswer(options: List<Answer>) {
        withContext(Dispatchers.IO) {
            for (result in options) {
                //更新question的问题选择的答案
                val item = questionModelDao.queryBuilder()
                    .where(
                        QuestionModelDao.Properties.UserId.eq(userId),
                        QuestionModelDao.Properties.MaterialId.eq(materialId),
                        QuestionModelDao.Properties.Part.eq(partId),
                        QuestionModelDao.Properties.QuestionId.eq(result.material_question_id)
                    )
                    .limit(1)
                    .unique()
                if (item != null) {
                    item.chooseId = result.material_answer_id
                    questionModelDao.update(item)
                }

                //更新沙盒里的answer数据
                val answerBean = answerModelDao.queryBuilder()
                    .where(
                        AnswerModelDao.Properties.MaterialId.eq(materialId),
                        AnswerModelDao.Properties.Part.eq(partId),
                        AnswerModelDao.Properties.MaterialQuestionId.eq(result.material_question_id),
                        AnswerModelDao.Properties.AnswerId.eq(result.material_answer_id)
                    )
                    .limit(1)
                    .unique()
                answerBean ?: continue

                answerBean.content = result.content
                answerBean.contentAudioUrl = result.content_audio_url
                answerModelDao.update(answerBean)
            }
        }
    }

    /**
     * Goes through the overridden finish, so unsaved picks still trigger the save prompt.
     */
    override fun onBackPressed() {
        finish()
    }

    /**
     * The pick is stored under the current page's question id, so it is only correct while the
     * calling fragment is the page on screen.
     */
    fun recordAnswer(answerId: Int, needScroll: Boolean) {
        selectedAnswers[questions[currentIndex].questionId] = answerId
    }

    /**
     * "不保存" calls super.finish so the prompt is not shown again. "保存" only submits, and the screen
     * closes later through the success path.
     */
    override fun finish() {
        if (selectedAnswers.isNotEmpty()) {
            val alertDialog = AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("是否保存有选择题目？")
                .setNegativeButton("不保存") { _, _ ->
                    super.finish()
                }
                .setPositiveButton("保存") { _, _ ->
                    submitSelected()
                }
                .create()

            alertDialog.show()
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setTextColor(ContextCompat.getColor(this, R.color.theme_color))
            alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                .setTextColor(ContextCompat.getColor(this, R.color.color_black_999999))
        } else {
            super.finish()
        }
    }

    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page's fragment reaches the
     * resumed state; the others stay started.
     */
    @SuppressLint("WrongConstant")
    inner class ChooseFragmentAdapter(
        manager: FragmentManager,
        private val items: List<QuestionItem>
    ) : FragmentPagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        /**
         * Each page fragment is built from materialId, partId and that question's id, so the
         * fragment loads its own question data.
         */
        override fun getItem(i: Int): Fragment =
            QuestionChooseFragment.newInstance(
                materialId,
                partId,
                items[i].questionId
            )

        override fun getCount(): Int {
            return items.size
        }
    }


    companion object {
        const val REQUEST_CODE = 1010

        /**
         * 开始
         */
        @JvmStatic
        fun start(
            context: ExerciseBaseActivity?,
            materialID: Int,
            partId: Int,
            questionId: Int
        ) {
            // The extras hold materialId, partId and questionId under the names given here.
            val intent = Intent(context, SpeakChooseActivity::class.java)
                .putExtra("materialId", materialID)
                .putExtra("partId", partId)
                .putExtra("questionId", questionId)
            // A null context starts nothing. The RESULT_OK set after a successful save returns to
            // the caller under REQUEST_CODE.
            context?.startActivityForResult(intent, REQUEST_CODE)
        }
    }
}
