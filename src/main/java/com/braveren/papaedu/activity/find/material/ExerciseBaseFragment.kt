/*
 * Fragment counterpart of ExerciseBaseActivity: the same ids, user id and DAOs, except that the
 * ids come from the fragment arguments rather than an intent. Factories such as
 * ChooseAnswerFragment.newInstance write the ARG_ keys that onCreate reads.
 */
package com.braveren.papaedu.activity.find.material

import android.os.Bundle
import com.braveren.papaedu.activity.BaseFragment
import com.braveren.papaedu.database.DatabaseHolder
import com.braveren.papaedu.sql.greendao.AnswerModelDao
import com.braveren.papaedu.sql.greendao.PartModelDao
import com.braveren.papaedu.sql.greendao.QuestionModelDao
import com.braveren.papaedu.utils.SharedPrefUtils

open class ExerciseBaseFragment : BaseFragment() {
    var materialId: Int = 0
    var partId: Int = 0
    var questionId: Int = 0

    /**
     * Read from the uuid preference on first use and then cached; an absent value becomes an empty
     * string.
     */
    val userId: String by lazy {
        SharedPrefUtils.getString("uuid").orEmpty()
    }
    /**
     * Each DAO is fetched from DatabaseHolder.daoSession only when first used.
     */
    val partModelDao: PartModelDao by lazy {
        DatabaseHolder.daoSession.partModelDao
    }
    val questionModelDao: QuestionModelDao by lazy {
        DatabaseHolder.daoSession.questionModelDao
    }
    val answerModelDao: AnswerModelDao by lazy {
        DatabaseHolder.daoSession.answerModelDao
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments all three ids stay 0; with arguments, any missing key also gives 0.
        arguments?.let {
            materialId = it.getInt(ARG_MATERIAL_ID, 0)
            partId = it.getInt(ARG_PART_ID, 0)
            questionId = it.getInt(ARG_QUESTION_ID, 0)
        }
    }

    companion object {
        /**
         * These key strings are the same as the intent extra names read by ExerciseBaseActivity.
         */
        const val ARG_MATERIAL_ID = "materialId"
        const val ARG_PART_ID = "partId"
        const val ARG_QUESTION_ID = "questionId"
    }
}
