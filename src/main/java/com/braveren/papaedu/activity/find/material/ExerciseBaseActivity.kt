/*
 * Shared base for the exercise screens: it reads the material, part and question ids from the
 * launching intent and supplies the user id and the three greenDAO DAOs. Subclasses must call
 * super.onCreate before using the ids, and any absent extra becomes 0.
 */
package com.braveren.papaedu.activity.find.material

import android.os.Bundle
import com.braveren.papaedu.activity.BaseActivity
import com.braveren.papaedu.database.DatabaseHolder
import com.braveren.papaedu.sql.greendao.AnswerModelDao
import com.braveren.papaedu.sql.greendao.PartModelDao
import com.braveren.papaedu.sql.greendao.QuestionModelDao
import com.braveren.papaedu.utils.SharedPrefUtils

open class ExerciseBaseActivity : BaseActivity() {
    var materialId: Int = 0
    var partId: Int = 0
    var questionId: Int = 0

    /**
     * Read once, on first use, from the uuid preference; orEmpty keeps the query filters non-null.
     */
    val userId: String by lazy {
        SharedPrefUtils.getString("uuid").orEmpty()
    }
    /**
     * Each DAO comes from DatabaseHolder.daoSession on first access, so the session must be set up
     * by then.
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
        materialId = intent.getIntExtra("materialId", 0)
        partId = intent.getIntExtra("partId", 0)
        questionId = intent.getIntExtra("questionId", 0)
    }
}
