/*
 * Shows one speaking-exercise part of a material: a header with progress and either a banner or a
 * tip, a grid of tag filters, and the part's question list, all read from the local greenDAO
 * tables. onCreate loads the part row and, only if it exists, runs init, loadTags and
 * reloadQuestions in that order, because loadTags fills the tags list that reloadQuestions indexes
 * by the tag adapter's selected position. The questions and tags lists are shared with their
 * adapters, so every reload mutates them in place and then notifies. A MaterialProgressEvent
 * triggers a server fetch that refreshes the stored percent. Returning from a child screen with
 * RESULT_OK, or restarting, rebuilds the list.
 */
package com.braveren.papaedu.activity.find.material

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.braveren.papaedu.R
import com.braveren.papaedu.adapter.MaterialTagAdapter
import com.braveren.papaedu.adapter.SpeakQuestionAdapter
import com.braveren.papaedu.application.MyApplication
import com.braveren.papaedu.bean.BaseBean
import com.braveren.papaedu.bean.MaterialLevelBean
import com.braveren.papaedu.bean.MaterialProgressBean
import com.braveren.papaedu.config.AppConfig
import com.braveren.papaedu.database.model.MaterialDetail
import com.braveren.papaedu.database.model.QuestionItem
import com.braveren.papaedu.databinding.ActivitySpeakPartBinding
import com.braveren.papaedu.databinding.HeaderSpeakPartLayoutBinding
import com.braveren.papaedu.event.MaterialProgressEvent
import com.braveren.papaedu.network.BaseObserver
import com.braveren.papaedu.network.RetrofitClient
import com.braveren.papaedu.sql.greendao.PartModelDao
import com.braveren.papaedu.sql.greendao.QuestionModelDao
import com.braveren.papaedu.utils.FileCache
import com.braveren.papaedu.utils.ToastUtils
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class SpeakPartActivity : ExerciseBaseActivity() {

    /**
     * Part row loaded in onCreate and again in onRestart; null means no matching row, and onCreate
     * then closes the screen.
     */
    private var part: MaterialDetail? = null
    private lateinit var binding: ActivitySpeakPartBinding
    private lateinit var headerBinding: HeaderSpeakPartLayoutBinding
    /**
     * Handed to SpeakQuestionAdapter by reference and only cleared and refilled, never reassigned,
     * so the adapter always sees the current contents.
     */
    private val questions = ArrayList<QuestionItem>()
    private lateinit var questionAdapter: SpeakQuestionAdapter
    /**
     * Tag filter titles; position 0 holds the catch-all entry added by setupTagList, and any other
     * position is matched against the TagTitle column.
     */
    private val tags = ArrayList<String>()
    private lateinit var tagAdapter: MaterialTagAdapter

    companion object {
        @JvmStatic
        fun start(context: Context, materialId: Int, partId: Int) {
            context.startActivity(
                Intent(context, SpeakPartActivity::class.java)
                    .putExtra("materialId", materialId)
                    .putExtra("partId", partId)
            )
        }
    }

    /**
     * Inserts the catch-all entry at position 0, then hides the grid when it is the only entry,
     * meaning loadTags kept no tag. Example: two kept tags give size 3, so the grid is shown with
     * a new five-column adapter whose clicks store the selected position and reload the questions.
     */
    private fun setupTagList() {
        tags.add(0, "全部")
        tags.let {
            if (it.size == 1) headerBinding.questionTypeRv.visibility = View.GONE
            else {
                headerBinding.questionTypeRv.visibility = View.VISIBLE
                headerBinding.questionTypeRv.layoutManager = GridLayoutManager(this, 5)
                tagAdapter = MaterialTagAdapter(R.layout.item_material_tag, tags)
                headerBinding.questionTypeRv.adapter = tagAdapter
                tagAdapter.setOnItemClickListener { _, _, p2 ->
                    tagAdapter.selectedPosition = p2
                    tagAdapter.notifyDataSetChanged()
                    reloadQuestions()
                }
            }
        }
    }


    /**
     * Needs part to be set and must run before loadTags and reloadQuestions, since both use
     * headerBinding, tagAdapter and questionAdapter created here.
     */
    private fun init() {
        binding.navBar.backBarIv.setOnClickListener { finish() }
        // Part id 3 gets a combined title instead of the stored one.
        binding.navBar.titleBarTv.text = if (part?.partId == 3) "Part2&Part3" else part?.title
        // The notice bar is shown whenever AppConfig.historyMessage is non-null; nothing here
        // hides it again.
        AppConfig.historyMessage?.also { binding.noticeView.visibility = View.VISIBLE }
        // The header is inflated without a parent and set as the list's header view, so it scrolls
        // with the questions.
        headerBinding = HeaderSpeakPartLayoutBinding.inflate(layoutInflater)
        headerBinding.questionTypeRv.layoutManager = GridLayoutManager(this, 5)
        tagAdapter = MaterialTagAdapter(R.layout.item_material_tag, tags)
        headerBinding.questionTypeRv.adapter = tagAdapter
        tagAdapter.setOnItemClickListener { _, _, p2 ->
            tagAdapter.selectedPosition = p2
            tagAdapter.notifyDataSetChanged()
            reloadQuestions()
        }
        binding.questionListRv.layoutManager = LinearLayoutManager(this)
        questionAdapter = SpeakQuestionAdapter(R.layout.item_material_free_list, questions)
        questionAdapter.setHeaderView(headerBinding.root)
        binding.questionListRv.adapter = questionAdapter
        part?.also {
            // partType picks the header form: type 2 hides the banner and may show a text tip; any
            // other type hides the tip and uses the banner.
            questionAdapter.mode = it.partType
            headerBinding.partCompleteView.progress = it.percent
            if (it.partType == 2) {
                headerBinding.partBannerIv.visibility = View.GONE
                // The tip appears only while it has not been dismissed (isHasTip false) and there
                // is description text to show.
                if (!it.isHasTip && !it.descriptionContent.isNullOrBlank()) {
                    headerBinding.partTipRl.visibility = View.VISIBLE
                    headerBinding.partTipTv.text = it.descriptionContent
                    headerBinding.descriptionTitleTv.text = it.descriptionTitle
                    headerBinding.partCloseTipIv.setOnClickListener { _ ->
                        headerBinding.partTipRl.visibility = View.GONE
                        it.isHasTip = true
                        partModelDao.update(it)
                    }
                } else headerBinding.partTipRl.visibility = View.GONE
            } else {
                // The banner is made visible and loaded only when an image URL is present.
                if (!it.descriptionImageUrl.isNullOrBlank()) {
                    headerBinding.partBannerIv.visibility = View.VISIBLE
                    Glide.with(MyApplication.context).load(it.descriptionImageUrl)
                        .apply(RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                        .into(headerBinding.partBannerIv)
                }
                headerBinding.partTipRl.visibility = View.GONE
                headerBinding.partBannerIv.setOnClickListener {
                    PartDetailActivity.launch(this@SpeakPartActivity, materialId, partId)
                }
            }
        }
        // A view keeps a single click listener, so this one replaces the listener set in the type
        // 2 branch. It hides the tip and saves isHasTip = true in a transaction, so the tip stays
        // hidden on later visits.
        headerBinding.partCloseTipIv.setOnClickListener {
            headerBinding.partTipRl.visibility = View.GONE
            part?.also { model ->
                model.isHasTip = true
                partModelDao.updateInTx(model)
            }
        }
        // A tap stores referTime in whole seconds (12,345,678 ms becomes 12,345) and saves that
        // question before opening it.
        questionAdapter.setOnItemClickListener { _, _, position ->
            questions[position].referTime = System.currentTimeMillis() / 1000
            questionModelDao.update(questions[position])
            questionAdapter.notifyDataSetChanged()
            // In a type 2 part, a question with chooseId 0 opens the choosing screen; every other
            // question opens the question screen directly.
            if (part?.partType == 2 && questions[position].chooseId == 0)
                SpeakChooseActivity.start(
                    this,
                    materialId,
                    partId,
                    questions[position].questionId
                )
            else SpeakQuestionActivity.start(
                this,
                materialId,
                partId,
                questions[position].questionId
            )
        }
        // Resumes at the part's lastId when it is above 0. Otherwise it opens the first listed
        // question under the same type 2 and chooseId rule as a tap, or shows a toast when the
        // list is empty.
        headerBinding.partStartTv.setOnClickListener {
            part?.also {
                if (it.lastId > 0) SpeakQuestionActivity.start(
                    this,
                    materialId,
                    it.partId,
                    it.lastId
                )
                else {
                    if (questions.isNotEmpty()) {
                        if (it.partType == 2 && questions[0].chooseId == 0)
                            SpeakChooseActivity.start(
                                this,
                                materialId,
                                partId,
                                questions[0].questionId
                            )
                        else SpeakQuestionActivity.start(
                            this,
                            materialId,
                            it.partId,
                            questions[0].questionId
                        )
                    } else ToastUtils.showToast("题目不存在")
                }
            }
        }
    }

    /**
     * Rebuilds questions for this user, material and part, adding a TagTitle match unless position
     * 0 is selected. Type 2 parts use two queries appended in order, so rows with chooseId 0 come
     * before rows with chooseId above 0; rows matching neither condition are not listed. Other
     * types use one query with no chooseId condition.
     */
    private fun reloadQuestions() {
        questions.clear()
        if (tagAdapter.selectedPosition == 0) {
            if (part?.partType == 2) {
                questions.addAll(
                    questionModelDao.queryBuilder()
                        .where(
                            QuestionModelDao.Properties.UserId.eq(userId),
                            QuestionModelDao.Properties.MaterialId.eq(materialId),
                            QuestionModelDao.Properties.Part.eq(partId),
                            QuestionModelDao.Properties.ChooseId.eq(0)
                        )
                        .list()
                )
                questions.addAll(
                    questionModelDao.queryBuilder()
                        .where(
                            QuestionModelDao.Properties.UserId.eq(userId),
                            QuestionModelDao.Properties.MaterialId.eq(materialId),
                            QuestionModelDao.Properties.Part.eq(partId),
                            QuestionModelDao.Properties.ChooseId.gt(0)
                        )
                        .list()
                )
            } else
                questions.addAll(
                    questionModelDao.queryBuilder()
                        .where(
                            QuestionModelDao.Properties.UserId.eq(userId),
                            QuestionModelDao.Properties.MaterialId.eq(materialId),
                            QuestionModelDao.Properties.Part.eq(partId)
                        )
                        .list()
                )
        } else {
            // Same split as above with the selected tag added; with tags [catch-all, X, Y] and
            // position 2 selected, only rows tagged Y are listed.
            if (part?.partType == 2) {
                questions.addAll(
                    questionModelDao.queryBuilder()
                        .where(
                            QuestionModelDao.Properties.UserId.eq(userId),
                            QuestionModelDao.Properties.MaterialId.eq(materialId),
                            QuestionModelDao.Properties.Part.eq(partId),
                            QuestionModelDao.Properties.ChooseId.eq(0),
                            QuestionModelDao.Properties.TagTitle.eq(tags[tagAdapter.selectedPosition])
                        )
                        .list()
                )
                questions.addAll(
                    questionModelDao.queryBuilder()
                        .where(
                            QuestionModelDao.Properties.UserId.eq(userId),
                            QuestionModelDao.Properties.MaterialId.eq(materialId),
                            QuestionModelDao.Properties.Part.eq(partId),
                            QuestionModelDao.Properties.ChooseId.gt(0),
                            QuestionModelDao.Properties.TagTitle.eq(tags[tagAdapter.selectedPosition])
                        )
                        .list()
                )
            } else
                questions.addAll(
                    questionModelDao.queryBuilder()
                        .where(
                            QuestionModelDao.Properties.UserId.eq(userId),
                            QuestionModelDao.Properties.MaterialId.eq(materialId),
                            QuestionModelDao.Properties.Part.eq(partId),
                            QuestionModelDao.Properties.TagTitle.eq(tags[tagAdapter.selectedPosition])
                        )
                        .list()
                )
        }
        // The whole list was replaced, so a full notify is used rather than per-item updates.
        questionAdapter.notifyDataSetChanged()
    }

    /**
     * Reads the cached tag JSON from FileCache with no network call. It keeps, in cache order,
     * only tag names that have at least one question for this user, material and part. A missing
     * or blank cache leaves only the catch-all entry, which hides the grid.
     */
    private fun loadTags() {
        // Moshi needs the parameterized list type to parse a JSON array into MaterialLevelBean
        // items.
        val type = Types.newParameterizedType(MutableList::class.java, MaterialLevelBean::class.java)
        val adapter = Moshi.Builder().build().adapter<List<MaterialLevelBean>>(type)
        val cache = FileCache.getInstance().readCache("v1/exercise/material_question_tags?type=1")
        tags.clear()
        cache?.takeIf { it.isNotBlank() }?.also {
            (adapter.fromJson(it)).also { tagList ->
                tagList?.forEach { bean ->
                    questionModelDao.queryBuilder()
                        .where(
                            QuestionModelDao.Properties.UserId.eq(userId),
                            QuestionModelDao.Properties.MaterialId.eq(materialId),
                            QuestionModelDao.Properties.Part.eq(partId),
                            QuestionModelDao.Properties.TagTitle.eq(bean.name)
                        )
                        .list()?.apply {
                            if (isNotEmpty()) tags.add(bean.name)
                        }
                }
            }
        }
        setupTagList()
    }

    /**
     * Called for each MaterialProgressEvent on the default EventBus while registered, from
     * onCreate until onDestroy. The event's content is unused; it only triggers a fresh progress
     * fetch for the material.
     */
    @Subscribe
    fun getProgress(event: MaterialProgressEvent?) {
        // The request runs on the io scheduler and results arrive on the main thread, so onSuccess
        // may update the progress view.
        RetrofitClient.getInstance().getApi().getMaterialProgress(materialId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<List<MaterialProgressBean>>(this) {
                override fun onSuccess(bean: BaseBean<List<MaterialProgressBean>>?) {
                    bean?.data?.forEach {
                        // Only this part's entry is applied: its percent goes into the in-memory
                        // part, the database row and the header view.
                        if (it.part == partId) {
                            part?.percent = it.percent
                            partModelDao.update(part)
                            headerBinding.partCompleteView.progress = it.percent
                        }
                    }
                }
            })
    }

    /**
     * Any child screen finishing with RESULT_OK rebuilds the list, so changes saved there become
     * visible.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            reloadQuestions()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySpeakPartBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // limit(1) means unique() sees at most one row; with no match it yields null.
        part = partModelDao.queryBuilder()
            .where(
                PartModelDao.Properties.UserId.eq(userId),
                PartModelDao.Properties.MaterialId.eq(materialId),
                PartModelDao.Properties.PartId.eq(partId)
            )
            .limit(1)
            .unique()
        // Setup and EventBus registration happen only when the part row exists; otherwise an error
        // toast is shown and the screen closes.
        part?.run {
            init()
            loadTags()
            reloadQuestions()
            EventBus.getDefault().register(this@SpeakPartActivity)
        } ?: run {
            ToastUtils.showToast(getString(R.string.exercise_error_tip))
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering stops getProgress from being delivered once the screen is destroyed.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Reloads the part row and the question list so database values changed while the screen was
     * stopped are read again; tags and the header are not refreshed here.
     */
    override fun onRestart() {
        super.onRestart()
        part = partModelDao.queryBuilder()
            .where(
                PartModelDao.Properties.UserId.eq(userId),
                PartModelDao.Properties.MaterialId.eq(materialId),
                PartModelDao.Properties.PartId.eq(partId)
            )
            .limit(1)
            .unique()
        reloadQuestions()
    }
}
