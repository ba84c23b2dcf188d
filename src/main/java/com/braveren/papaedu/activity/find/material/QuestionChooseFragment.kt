/*
 * Shows one question and its candidate answers, loaded from the local database, and lets the user
 * pick exactly one answer. onCreate reads the change-mode flag from the arguments. onViewCreated
 * then loads the part, the question and its answers and fills the header text and the list. Each
 * click goes to selectAnswer, which keeps a single answer flagged and passes its id to the host
 * activity.
 */
package com.braveren.papaedu.activity.find.material

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.braveren.papaedu.R
import com.braveren.papaedu.adapter.QuestionChooseAdapter
import com.braveren.papaedu.database.model.ExamPart
import com.braveren.papaedu.database.model.MaterialDetail
import com.braveren.papaedu.database.model.QuestionItem
import com.braveren.papaedu.databinding.ChooseAnswerTitleLayoutBinding
import com.braveren.papaedu.databinding.FragmentQuestionChooseBinding
import com.braveren.papaedu.sql.greendao.AnswerModelDao
import com.braveren.papaedu.sql.greendao.PartModelDao
import com.braveren.papaedu.sql.greendao.QuestionModelDao

class QuestionChooseFragment : ExerciseBaseFragment() {
    private lateinit var binding: FragmentQuestionChooseBinding
    private lateinit var chooseAdapter: QuestionChooseAdapter
    /**
     * Read from the "isChange" argument. It picks the header text and decides which host activity
     * type receives the selection.
     */
    private var changeMode : Boolean = false

    private var questionModel: QuestionItem? = null
    private var partModel: MaterialDetail? = null
    /**
     * Backing list handed to the adapter. Each item's isExpand flag acts as its selected state.
     */
    private val answers = ArrayList<ExamPart>()

    companion object {
        @JvmStatic
        fun newInstance(
            materialId: Int, partId: Int, questionId: Int, isChange: Boolean = false
        ): QuestionChooseFragment {
            // The three ids and the flag are stored in the arguments bundle. isChange defaults to
            // false.
            val fragment = QuestionChooseFragment()
            val args = Bundle()
            args.putInt("materialId", materialId)
            args.putInt("partId", partId)
            args.putInt("questionId", questionId)
            args.putBoolean("isChange", isChange)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without arguments, changeMode stays false.
        if (arguments != null) {
            changeMode = requireArguments().getBoolean("isChange")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentQuestionChooseBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // limit(1).unique() yields the first matching row, or null when none matches. Later reads
        // therefore use safe calls.
        partModel = partModelDao.queryBuilder().where(
            PartModelDao.Properties.UserId.eq(userId),
            PartModelDao.Properties.MaterialId.eq(materialId),
            PartModelDao.Properties.PartId.eq(partId),
        ).limit(1).unique()

        questionModel = questionModelDao.queryBuilder().where(
            QuestionModelDao.Properties.UserId.eq(userId),
            QuestionModelDao.Properties.MaterialId.eq(materialId),
            QuestionModelDao.Properties.Part.eq(partId),
            QuestionModelDao.Properties.QuestionId.eq(questionId)
        ).limit(1).unique()

        // Unlike the two queries above, this one has no userId condition.
        val answerList = answerModelDao.queryBuilder().where(
            AnswerModelDao.Properties.MaterialId.eq(materialId),
            AnswerModelDao.Properties.Part.eq(partId),
            AnswerModelDao.Properties.MaterialQuestionId.eq(questionId)
        ).list()

        // Clearing first keeps the list from growing each time the view is recreated.
        answers.clear()
        if (answerList != null) {
            answers.addAll(answerList)

            // Starting with every flag false means no answer shows as selected when the screen
            // opens.
            for (item in answers) {
                if (item.isExpand)
                    item.isExpand = false
            }
        }

        val headerBinding = ChooseAnswerTitleLayoutBinding.inflate(layoutInflater)
        if (changeMode) {
            // In change mode the header appends a notice and the part's changeNum. With changeNum
            // 2, the question content is followed by a blank line, the notice, then 2.
            headerBinding.part2TitleText.text = StringBuilder().append(questionModel?.content)
                .append("\n\n本题已选定答案，剩余修改次数：").append(partModel?.changeNum)
        } else {
            headerBinding.part2TitleText.text = questionModel?.content
        }

        binding.questionRv.layoutManager = LinearLayoutManager(context)
        chooseAdapter = QuestionChooseAdapter(R.layout.item_question_choose, answers)
        val headerView = headerBinding.root
        // The header is attached before the adapter is set on the RecyclerView.
        chooseAdapter.addHeaderView(headerView)
        binding.questionRv.adapter = chooseAdapter
        chooseAdapter.setOnItemClickListener { adapters, view, position ->
           selectAnswer(adapters, view, position)
        }
    }

    // Marks only the clicked answer as selected and reports it to the host activity.
    private fun selectAnswer(adapters: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        // For a click at position 2 of four answers, index 2 gets isExpand true and indices 0, 1
        // and 3 get false.
        for (index in answers.indices) {
            if (index == position) {
                answers[position].isExpand = true

                if(changeMode){
                    val activity = activity
                    if(activity is ChangeChooseActivity){
                        // Change mode only stores the chosen answerId on the activity and does not
                        // call recordAnswer.
                        activity.selectedId = answers[position].answerId
                    }
                }else{
                    val activity = activity
                    if(activity is SpeakChooseActivity){
                        // The second argument is always true here, because isExpand was set just
                        // above.
                        activity.recordAnswer(answers[position].answerId, answers[position].isExpand)
                    }
                }
            } else {
                answers[index].isExpand = false
            }
        }

        // A full refresh is used because the previously selected row and the new one both change.
        chooseAdapter.notifyDataSetChanged()
    }
}
