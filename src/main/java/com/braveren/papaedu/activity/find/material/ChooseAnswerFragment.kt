/*
 * Shows the answer currently chosen for one question, read only from the local database.
 * newInstance stores the ids as arguments, ExerciseBaseFragment.onCreate reads them back, and
 * onViewCreated looks up the question and then the answer whose id equals the question's chooseId.
 * The change row is always hidden.
 */
package com.braveren.papaedu.activity.find.material

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.braveren.papaedu.databinding.FragmentChooseAnswerBinding
import com.braveren.papaedu.sql.greendao.AnswerModelDao
import com.braveren.papaedu.sql.greendao.QuestionModelDao

class ChooseAnswerFragment : ExerciseBaseFragment() {
    private lateinit var binding: FragmentChooseAnswerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    companion object {
        /**
         * Factory method to create a new instance of
         * this fragment using the provided parameters.
         */
        @JvmStatic
        fun newInstance(materialId: Int,
                        partId: Int,
                        questionId: Int) =
            ChooseAnswerFragment().apply {
                // The keys are the ARG_ constants that ExerciseBaseFragment.onCreate reads back;
                // any missing key becomes 0 there.
                arguments = Bundle().apply {
                    putInt(ARG_MATERIAL_ID, materialId)
                    putInt(ARG_PART_ID, partId)
                    putInt(ARG_QUESTION_ID, questionId)
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? =
        FragmentChooseAnswerBinding.inflate(inflater, container, false)
            .apply {
                // binding is lateinit and is set here, so it is ready by onViewCreated, which runs
                // after this view is returned.
                binding = this
            }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The lookup also filters on userId; if no row matches, nothing is filled in and the text
        // views keep their layout content.
        val questionModel = questionModelDao.queryBuilder()
            .where(
                QuestionModelDao.Properties.UserId.eq(userId),
                QuestionModelDao.Properties.Part.eq(partId),
                QuestionModelDao.Properties.MaterialId.eq(materialId),
                QuestionModelDao.Properties.QuestionId.eq(questionId),
            )
            .limit(1)
            .unique()

        questionModel?.let {
            // The answer is matched by the question's chooseId, so the latest saved choice is what
            // gets shown.
            val answerModel = answerModelDao.queryBuilder()
                .where(
                    AnswerModelDao.Properties.MaterialId.eq(materialId),
                    AnswerModelDao.Properties.Part.eq(partId),
                    AnswerModelDao.Properties.MaterialQuestionId.eq(questionId),
                    AnswerModelDao.Properties.AnswerId.eq(questionModel.chooseId)
                )
                .limit(1)
                .unique()

            answerModel?.let {
                binding.answerTipTv.text = questionModel.content
                binding.answerSummaryTv.text = answerModel.summary
                binding.answerContentTv.text = answerModel.content
            }
        }
        // Hidden whether or not an answer was found.
        binding.answerChangeLl.visibility = View.GONE
    }
}
