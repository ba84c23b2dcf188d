/*
 * Lets the user replace the stored answer to one material question, then records the change both
 * on the server and in the local database. onCreate loads the part and question rows for the ids
 * that ExerciseBaseActivity reads from the intent, and init embeds a QuestionChooseFragment for
 * picking a new option. The confirm button checks selectedId against the current answerId and the
 * part's remaining changeNum, then asks for confirmation before submitChange sends the request. On
 * success the code decrements changeNum, rewrites the question's chooseId and the matching answer
 * row, returns RESULT_OK and opens SpeakQuestionActivity.
 */
package com.braveren.papaedu.activity.find.material

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.braveren.papaedu.R
import com.braveren.papaedu.bean.Answer
import com.braveren.papaedu.bean.BaseBean
import com.braveren.papaedu.database.model.MaterialDetail
import com.braveren.papaedu.database.model.QuestionItem
import com.braveren.papaedu.databinding.ActivityChangeChooseBinding
import com.braveren.papaedu.network.BaseObserver
import com.braveren.papaedu.network.RetrofitClient
import com.braveren.papaedu.sql.greendao.AnswerModelDao
import com.braveren.papaedu.sql.greendao.PartModelDao
import com.braveren.papaedu.sql.greendao.QuestionModelDao
import com.braveren.papaedu.utils.ToastUtils
import com.braveren.papaedu.view.dialog.LoadingDialog
import io.reactivex.rxjava3.schedulers.Schedulers

class ChangeChooseActivity : ExerciseBaseActivity() {
    private lateinit var binding: ActivityChangeChooseBinding

    /**
     * Row for the current part; its changeNum is the number of changes still allowed, checked
     * before submitting and decremented after a successful change. If no row matches it stays
     * null, and the check then treats the count as 0.
     */
    private var partModel: MaterialDetail? = null
    private var questionModel: QuestionItem? = null
    /**
     * Id of the answer already chosen, passed in by start; choosing the same id again is rejected.
     */
    private var answerId: Int = 0

    companion object {
        const val REQUEST_CODE = 1011

        /**
         * Opens this screen for a result under REQUEST_CODE. The extra names match those read in
         * ExerciseBaseActivity.onCreate and, for answerId, here. A null activity makes the call do
         * nothing.
         */
        @JvmStatic
        fun start(
            activity: ExerciseBaseActivity?,
            materialId: Int,
            partId: Int,
            questionId: Int,
            answerId: Int,
        ) {
            val intent = Intent(activity, ChangeChooseActivity::class.java)
                .putExtra("materialId", materialId)
                .putExtra("partId", partId)
                .putExtra("questionId", questionId)
                .putExtra("answerId", answerId)
            activity?.startActivityForResult(intent, REQUEST_CODE)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChangeChooseBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The default is the field's own initial value, so a missing extra leaves answerId at 0.
        answerId = intent.getIntExtra("answerId", answerId)
        // Runs after super.onCreate, so materialId, partId and questionId are already filled from
        // the intent; unique() yields null when nothing matches.
        partModel = partModelDao.queryBuilder()
            .where(
                PartModelDao.Properties.UserId.eq(userId),
                PartModelDao.Properties.MaterialId.eq(materialId),
                PartModelDao.Properties.PartId.eq(partId),
            )
            .limit(1)
            .unique()

        // This row supplies the title through its subtitle, and its chooseId is overwritten after
        // a successful change.
        questionModel = questionModelDao.queryBuilder()
            .where(
                QuestionModelDao.Properties.UserId.eq(userId),
                QuestionModelDao.Properties.MaterialId.eq(materialId),
                QuestionModelDao.Properties.Part.eq(partId),
                QuestionModelDao.Properties.QuestionId.eq(questionId),
            )
            .limit(1)
            .unique()

        init()
    }

    /**
     * The option the user picked as the replacement; 0 means nothing is chosen and blocks
     * confirmation. It is public, and this class assigns it only in this initializer.
     */
    var selectedId: Int = 0

    /**
     * 初始化
     */
    private fun init() {
        binding.navBar.back.setOnClickListener { finish() }
        binding.navBar.title.text = questionModel?.subtitle

        binding.confirmChangeTv.setOnClickListener {
            // The checks run in order: no selection, then same as the current answer, then no
            // changes left, and each one stops with a toast. For example, selectedId 5 with
            // answerId 5 is rejected before changeNum is looked at.
            if (selectedId == 0) {
                ToastUtils.showToast("未选择")
                return@setOnClickListener
            }
            if (selectedId == answerId) {
                ToastUtils.showToast("与已选择ID相同，请重新选择")
                return@setOnClickListener
            }
            if ((partModel?.changeNum ?: 0) < 1) {
                ToastUtils.showToast("修改次数已用完")
                return@setOnClickListener
            }
            val alertDialog = AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("是否确认修改本题？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确认修改") { _, _ -> submitChange() }
                .create()
            alertDialog.show()
            // Button colours are set after show() because AlertDialog.getButton returns null until
            // the dialog has been shown.
            alertDialog.apply {
                this.getButton(AlertDialog.BUTTON_POSITIVE)
                    .setTextColor(ContextCompat.getColor(this@ChangeChooseActivity,
                        R.color.theme_color))
                this.getButton(AlertDialog.BUTTON_NEGATIVE)
                    .setTextColor(ContextCompat.getColor(this@ChangeChooseActivity,
                        R.color.color_black_999999))
            }
        }

        val questionFragment: QuestionChooseFragment = QuestionChooseFragment.newInstance(
            materialId, partId, questionId, true
        )
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.change_fl, questionFragment)
        // commitAllowingStateLoss lets the transaction go through even after the activity state
        // was saved, at the risk of losing it on restore.
        transaction.commitAllowingStateLoss()
    }

    /**
     * 提交更新
     */
    private fun submitChange() {
        // The loading dialog stays up until one of the observer callbacks dismisses it.
        LoadingDialog.show(this, "")
        // The request runs on the io scheduler and callbacks arrive on the main thread, so the DAO
        // updates and UI calls below run there.
        RetrofitClient.getInstance().api.changeMaterialAnswer(
            materialId, questionId, selectedId
        )
            .subscribeOn(Schedulers.io())
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Answer>(this) {
                override fun onServerError(code: Int, msg: String?) {
                    LoadingDialog.dismiss()
                }

                override fun onFailure(e: Throwable?, networkError: Boolean) {
                    // Failures are handled the same way as server errors: only the loading dialog
                    // is dismissed, and the screen stays open for another try.
                    onServerError(0, "")
                }

                override fun onSuccess(bean: BaseBean<Answer>?) {
                    LoadingDialog.dismiss()
                    // Local updates happen only when the response carries data; a response without
                    // data still ends the screen with RESULT_OK below. For example, changeNum 2
                    // becomes 1 here.
                    bean?.data?.let {
                        partModel?.changeNum = (partModel?.changeNum ?: 0) - 1
                        partModelDao.update(partModel)
                        questionModel?.chooseId = it.material_answer_id
                        questionModelDao.update(questionModel)
                        // The answer row is found by the ids the server returned, not by
                        // selectedId, and it takes the returned content and audio url.
                        val answerModel = answerModelDao.queryBuilder()
                            .where(
                                AnswerModelDao.Properties.MaterialId.eq(materialId),
                                AnswerModelDao.Properties.Part.eq(partId),
                                AnswerModelDao.Properties.MaterialQuestionId.eq(it.material_question_id),
                                AnswerModelDao.Properties.AnswerId.eq(it.material_answer_id)
                            )
                            .limit(1)
                            .unique()
                        answerModel?.let { answerModel ->
                            answerModel.content = it.content
                            answerModel.contentAudioUrl = it.content_audio_url
                            answerModelDao.update(answerModel)
                        }
                    }
                    // RESULT_OK reaches the caller that started this screen with REQUEST_CODE; the
                    // speaking screen is then launched from this finishing activity.
                    setResult(Activity.RESULT_OK)
                    finish()
                    SpeakQuestionActivity.start(
                        this@ChangeChooseActivity,
                        materialId,
                        3,
                        questionModel?.relationId ?: 0
                    )
                }
            })
    }
}
