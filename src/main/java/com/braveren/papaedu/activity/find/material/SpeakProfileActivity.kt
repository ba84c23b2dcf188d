/*
 * Shows one speaking-material screen: it syncs each part's question files into the local greenDAO
 * tables, then shows the stored parts in two lists and offers a PDF export. Startup is a chain of
 * calls. loadQuestions walks the server's part list one entry at a time through loadNextQuestion
 * and loadQuestionFile. When the list is finished, loadAnswers and loadMaterialExtra run, and
 * loadAnswers leads to getProgress and refreshLists. The shared partList feeds every adapter, and
 * canDownload decides whether the PDF area opens the part picker or the extraction-code popup.
 * finishOnDismiss decides whether closing that popup also closes the screen.
 */
package com.braveren.papaedu.activity.find.material

import android.Manifest
import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.sdk.android.feedback.impl.FeedbackAPI
import com.chad.library.adapter.base.BaseQuickAdapter
import com.braveren.papaedu.R
import com.braveren.papaedu.adapter.PDFConfirmAdapter
import com.braveren.papaedu.adapter.PDFSelectAdapter
import com.braveren.papaedu.adapter.SpeakConfigAdapter
import com.braveren.papaedu.adapter.SpeakProgressAdapter
import com.braveren.papaedu.bean.AdvBean
import com.braveren.papaedu.bean.Answer
import com.braveren.papaedu.bean.BaseBean
import com.braveren.papaedu.bean.MaterialDataBean
import com.braveren.papaedu.bean.MaterialExtraBean
import com.braveren.papaedu.bean.MaterialLevelBean
import com.braveren.papaedu.bean.MaterialProgressBean
import com.braveren.papaedu.bean.PDFBean
import com.braveren.papaedu.bean.QuestionBean
import com.braveren.papaedu.bean.QuestionInfoBean
import com.braveren.papaedu.config.AppConfig
import com.braveren.papaedu.database.model.ExamPart
import com.braveren.papaedu.database.model.MaterialDetail
import com.braveren.papaedu.database.model.QuestionItem
import com.braveren.papaedu.databinding.ActivitySpeakProfileBinding
import com.braveren.papaedu.databinding.PopGetPdfCodeBinding
import com.braveren.papaedu.databinding.PopSpeakPdfBinding
import com.braveren.papaedu.databinding.PopSpeakPdfConfirmBinding
import com.braveren.papaedu.event.MaterialProgressEvent
import com.braveren.papaedu.network.BaseObserver
import com.braveren.papaedu.network.RetrofitClient
import com.braveren.papaedu.sql.greendao.AnswerModelDao
import com.braveren.papaedu.sql.greendao.PartModelDao
import com.braveren.papaedu.sql.greendao.QuestionModelDao
import com.braveren.papaedu.utils.AppLog
import com.braveren.papaedu.utils.AppUtils
import com.braveren.papaedu.utils.CryptoUtils
import com.braveren.papaedu.utils.FileCache
import com.braveren.papaedu.utils.SharedPrefUtils
import com.braveren.papaedu.utils.ToastUtils
import com.braveren.papaedu.view.dialog.LoadingDialog
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.tbruyelle.rxpermissions3.RxPermissions
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import retrofit2.HttpException

/**
 * Database writes run in coroutines from the MainScope delegate. They hop to Dispatchers.IO where
 * needed, and onDestroy cancels them.
 */
class SpeakProfileActivity : ExerciseBaseActivity(), CoroutineScope by MainScope() {
    companion object Launcher {
        @JvmStatic
        fun start(context: Context, materialId: Int) {
            val intent = Intent(context, SpeakProfileActivity::class.java)
                .putExtra("materialId", materialId)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivitySpeakProfileBinding
    private lateinit var pdfBinding: PopSpeakPdfBinding
    private lateinit var messagePopBinding: PopGetPdfCodeBinding
    private lateinit var pdfAdapter: PDFSelectAdapter
    private lateinit var configAdapter: SpeakConfigAdapter
    private lateinit var progressAdapter: SpeakProgressAdapter

    /**
     * Holds the cloud-drive link and password. It stays null until loadMaterial succeeds, and
     * until then the data button does nothing.
     */
    private var materialData: MaterialDataBean? = null
    /**
     * The first ad returned by loadAdvert. The popup's get-code button opens it, and it is ignored
     * while null.
     */
    private var advBean: AdvBean? = null
    private var alertDialog: AlertDialog? = null
    /**
     * The picker and confirm popups are built on first use. The picker is then reused, while the
     * confirm popup is rebuilt on every showConfirmPopup call.
     */
    private var pdfSelectPopup: PopupWindow? = null
    private var pdfConfirmPopup: PopupWindow? = null
    /**
     * Built once by initCodePopup and reused afterwards, so later loadAdvert results do not change
     * the text it already shows.
     */
    private var codePopup: PopupWindow? = null

    // 题目
    private val questionList = ArrayList<QuestionInfoBean>()
    // Part列表
    private val partList = ArrayList<MaterialDetail>()

    // 当前加载的题目下标
    private var position = 0
    /**
     * Starts true, so dismissing the code popup that loadMaterialExtra shows on its own finishes
     * the screen. The cancel button, a successful code and opening it from the PDF area set it
     * false first.
     */
    private var finishOnDismiss = true
    /**
     * Set from the server by loadMaterialExtra, and set to true locally once a code is accepted.
     */
    private var canDownload = false
    /**
     * Text from the first ad's extension, or empty when the ad has none. It is copied into the
     * popup only when the popup is first built.
     */
    private var extensionContent = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySpeakProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // init must run first because refreshLists notifies the adapters that init creates. The
        // network loads then run in parallel, and only the question chain leads on to answers,
        // extras and progress.
        init()
        refreshLists()
        loadQuestions()
        loadMaterial()
        saveQuestionTags()
        // Registers getProgress, so a MaterialProgressEvent posted from another screen reloads
        // progress here.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Cancels coroutines still saving questions or progress, so they stop touching the DAOs
        // and views after the screen is gone.
        cancel()
    }

    override fun onRestart() {
        super.onRestart()
        // Reloads partList from the database, so reference times, progress and other changes
        // written while other screens were on top show up on return.
        refreshLists()
    }

    private fun init() {
        binding.apply {
            backBarIv.setOnClickListener(::onBackClick)
            titleBarTv.text = "VIP口语素材"
            if (SharedPrefUtils.getLong("speak_get_time", 0) > SharedPrefUtils.getLong(
                    "speak_get_time", 0)
            ) {
                saveBarIv.visibility = View.VISIBLE
            } else {
                saveBarIv.visibility = View.INVISIBLE
            }
            // The notice view only becomes visible here. Nothing in this file hides it again.
            if (AppConfig.historyMessage != null) {
                noticeView.visibility = View.VISIBLE
            }
            pdfLayout.setOnClickListener(::onPdfAreaClick)
            exerciseDataIv.setOnClickListener(::onDataButtonClick)

            progressRv.layoutManager = LinearLayoutManager(this@SpeakProfileActivity)
            // Both adapters wrap the same partList instance, so every clear or add on it must be
            // followed by notifying both.
            progressAdapter = SpeakProgressAdapter(R.layout.item_speak_progress, partList)
            progressRv.adapter = progressAdapter

            partInfoRv.layoutManager = GridLayoutManager(this@SpeakProfileActivity, 3)
            configAdapter = SpeakConfigAdapter(R.layout.item_speak_config, partList)
            partInfoRv.adapter = configAdapter

            // Both item clicks open the tapped part, and each reads partList by the adapter
            // position. The two lists must therefore stay in the same order as partList.
            configAdapter.setOnItemClickListener(::onConfigItemClick)
            progressAdapter.setOnItemClickListener(::onProgressItemClick)

            exerciseHelpIv.setOnClickListener(::onFeedbackClick)
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * 点击资料按钮，弹出网盘提取码
     */
    private fun onDataButtonClick(view: View) {
        materialData?.let {
            showPasswordDialog(it)
        }
    }

    /**
     * 显示网盘提取码对话框
     */
    private fun showPasswordDialog(bean: MaterialDataBean) {
        // The buttons are styled after show(), because getButton only returns the button views
        // once the dialog has been shown.
        val dialog = AlertDialog.Builder(this)
            .setMessage("网盘资料提取码：${bean.link_password}")
            .setNegativeButton("取消", null)
            .setPositiveButton("打开网盘") { dialog, which -> openCloudDisk(bean, dialog, which) }
            .create()
        dialog.show()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)
            .setTextColor(ContextCompat.getColor(this, R.color.theme_color))
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
            .setTextColor(ContextCompat.getColor(this, R.color.color_black_999999))
    }

    private fun openCloudDisk(bean: MaterialDataBean, dialog: DialogInterface, which: Int) {
        // Copies the password even when no link is set. The browser opens only for a non-empty
        // link.
        ToastUtils.showToast("提取码复制成功")
        // 复制到粘贴板
        val manager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val data = ClipData.newPlainText("text", bean.link_password)
        manager.setPrimaryClip(data)
        // 打开url
        if (!TextUtils.isEmpty(bean.link)) {
            AppUtils.openBrowser(bean.link)
        }
    }

    /**
     * 点击获取PDF，可下载则显示选择Part，否则显示提取码弹窗
     */
    private fun onPdfAreaClick(view: View) {
        // Hides the update marker and records the current time in seconds as the last time the
        // user looked at the PDF offer.
        binding.saveBarIv.visibility = View.INVISIBLE
        SharedPrefUtils.putLong("speak_get_time", System.currentTimeMillis() / 1000)
        if (canDownload) {
            if (pdfSelectPopup == null) {
                initPdfPopup()
            }
            // The picker reads isChosen and part data from partList, which may have been reloaded
            // since the popup was last shown.
            pdfAdapter.notifyDataSetChanged()
            AppUtils.showPopupDimmed(pdfSelectPopup, binding.backBarIv, this, Gravity.CENTER)
        } else {
            // Opening the popup from this button must not close the screen when the popup is
            // dismissed. If no popup exists yet, loadAdvert creates and shows it, but only when
            // the ad list is non-empty.
            finishOnDismiss = false
            if (codePopup != null) {
                codePopup!!.showAtLocation(binding.root, Gravity.CENTER, 0, 0)
            } else {
                loadAdvert()
            }
        }
    }

    /**
     * 已加载Part，打开
     */
    private fun onConfigItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Records the open time in seconds and writes it to the database, then redraws both lists,
        // which share the same row objects.
        SpeakPartActivity.start(this, materialId, partList[position].partId)
        partList[position].referTime = System.currentTimeMillis() / 1000
        partModelDao.update(partList[position])
        configAdapter.notifyDataSetChanged()
        progressAdapter.notifyDataSetChanged()
    }

    /**
     * Part略缩图
     */
    private fun onProgressItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // A positive lastId means a question was left open before, so this jumps straight to that
        // question instead of the part overview. Only the overview path records referTime.
        if (partList[position].lastId > 0) {
            SpeakQuestionActivity.start(this,
                materialId,
                partList[position].partId,
                partList[position].lastId)
        } else {
            SpeakPartActivity.start(this, materialId, partList[position].partId)
            partList[position].referTime = System.currentTimeMillis() / 1000
            partModelDao.update(partList[position])
            progressAdapter.notifyDataSetChanged()
            configAdapter.notifyDataSetChanged()
        }
    }

    /**
     * 意见反馈界面
     */
    @SuppressLint("CheckResult")
    private fun onFeedbackClick(view: View) {
        // Opens the feedback screen once the permission result arrives, whether or not the
        // permissions were granted, because openFeedback does not check the flag.
        val permissions = RxPermissions(this)
        permissions
            .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .subscribe { aBoolean: Boolean -> openFeedback(aBoolean) }
    }

    private fun openFeedback(aBoolean: Boolean) {
        FeedbackAPI.setBackIcon(R.drawable.nav_back_img) //设置导航栏左侧的返回图标
        FeedbackAPI.setUserNick(SharedPrefUtils.getString("nickname")) //设置用户昵称
        FeedbackAPI.setTranslucent(true)
        FeedbackAPI.openFeedbackActivity()
    }

    // 口语刷新界面，读取数据库，更新列表
    private fun refreshLists() {
        // Loads every part row for this user and material except part 2. Part 2 rows are still
        // kept up to date elsewhere but never appear in these lists.
        partList.clear()
        val list = partModelDao.queryBuilder()
            .where(PartModelDao.Properties.UserId.eq(userId),
                PartModelDao.Properties.MaterialId.eq(materialId),
                PartModelDao.Properties.PartId.notEq(2))
            .list()
        if (list != null) {
            partList.addAll(list)
        }
        progressAdapter.notifyDataSetChanged()
        configAdapter.notifyDataSetChanged()
    }

    // 加载改错情况
    private fun loadAnswers() {
        // Runs only after the whole question chain ends, so selected answers can be matched
        // against the question and answer rows just written.
        val observable = RetrofitClient.getInstance().api.getChooseAnswers(materialId)
        observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<List<Answer>>(this) {
                // On a failed request only the loading dialog is closed, and progress is not
                // fetched.
                override fun onFailure(e: Throwable?, b: Boolean) {
                    LoadingDialog.dismiss() // 关闭Loading框
                }

                override fun onServerError(code: Int, msg: String?) {
                    getProgress(null)
                }

                override fun onSuccess(bean: BaseBean<List<Answer>>?) {
                    if (bean == null) return
                    val data = bean.data ?: return
                    // Saving runs in a coroutine so saveChooseAnswer can move its bulk work to IO.
                    // Progress is fetched only after the selections are stored.
                    launch(Dispatchers.Main) { // 移动到协程中载入数据
                        saveChooseAnswer(data)
                        getProgress(null)
                    }
                }
            })
    }

    // 加载素材内容
    private fun loadMaterial() {
        // The loading dialog opened here stays up while the question chain runs. The dismiss calls
        // in getProgress or loadAnswers close it.
        LoadingDialog.show(this, "")
        RetrofitClient.getInstance().api.getMaterialData(materialId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<MaterialDataBean>(this) {
                override fun onSuccess(bean: BaseBean<MaterialDataBean>?) {
                    if (bean == null) return
                    if (bean.data == null) return
                    materialData = bean.data
                }
            })
    }

    // 加载素材额外信息
    private fun loadMaterialExtra() {
        // Called at the end of the question chain, so the part 2 row it updates already exists if
        // the server sent part 2.
        val observable = RetrofitClient.getInstance().api.getMaterialExtra(materialId)
        observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<MaterialExtraBean>(this) {
                override fun onSuccess(bean: BaseBean<MaterialExtraBean>?) {
                    if (bean == null) return
                    if (bean.data == null) return
                    val data = bean.data
                    // Drives onPdfAreaClick: true opens the part picker, false opens the code
                    // popup.
                    canDownload = data!!.can_download

                    // 更新Part 2的可重选次数
                    val part = partModelDao.queryBuilder()
                        .where(PartModelDao.Properties.UserId.eq(userId),
                            PartModelDao.Properties.MaterialId.eq(materialId),
                            PartModelDao.Properties.PartId.eq(2))
                        .limit(1)
                        .unique()
                    // Stores the allowed re-selection count on the part 2 row. Nothing changes if
                    // that part has not been saved locally.
                    if (part != null) {
                        part.changeNum = data.reelect_number
                        partModelDao.update(part)
                    }

                    // 加载广告图
                    if (canDownload) return
                    // The popup opens automatically only when downloading is not allowed and the
                    // popup has never been shown. showCodePopup sets this flag, so later visits
                    // skip it.
                    val hidePop = SharedPrefUtils.getBoolean("hidePdfPop", false)
                    if (hidePop) return
                    loadAdvert()
                }
            })
    }

    // 加载广告生成PDF
    private fun loadAdvert() {
        // Fetches ads for a fixed position id. Only the first entry is used, and an empty list
        // shows no popup.
        val call = RetrofitClient.getInstance().api.getAdsByPosition("62")
        call.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<List<AdvBean>>(this) {
                override fun onSuccess(bean: BaseBean<List<AdvBean>>?) {
                    if (bean == null) return
                    if (bean.data == null) return
                    // Missing extension content becomes an empty string, so the message text is
                    // never set to null.
                    if (bean.data!!.isNotEmpty()) {
                        advBean = bean.data!![0]
                        extensionContent = if (bean.data!![0].extension != null) {
                            bean.data!![0].extension!!.content ?: ""
                        } else ""
                        showCodePopup()
                    }
                }

            })
    }

    /**
     * Marks the popup as shown in preferences before showing it, so loadMaterialExtra never opens
     * it on its own again.
     */
    private fun showCodePopup() {
        if (codePopup == null) {
            initCodePopup()
        }
        SharedPrefUtils.putBoolean("hidePdfPop", true)
        if (codePopup != null) {
            codePopup!!.showAtLocation(binding.root, Gravity.CENTER, 0, 0)
        }
        if (codePopup != null) {
            // Set on every show, so dismissing the popup by any route checks finishOnDismiss.
            codePopup!!.setOnDismissListener(::onCodePopupDismiss)
        }
    }

    /**
     * Dismissing the popup without cancelling or entering a valid code, for example with the back
     * key, closes the whole screen while finishOnDismiss is still true.
     */
    private fun onCodePopupDismiss() {
        if (finishOnDismiss) {
            finish()
        }
    }

    // 加载所有Part的题目，写入数据库
    private fun loadQuestions() {
        // Gets the list of parts with version and file URL, then downloads them strictly one after
        // another.
        val observable = RetrofitClient.getInstance().api.getQuestionInfoList(materialId)
        observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<List<QuestionInfoBean>>(this) {
                override fun onSuccess(bean: BaseBean<List<QuestionInfoBean>>?) {
                    // Switches the loading text to the saving message before checking the
                    // response, so this dialog stays until progress loading dismisses it.
                    LoadingDialog.showCancelable(this@SpeakProfileActivity, "题目保存中", false)
                    if (bean == null) return
                    if (bean.data == null) return
                    // Restarts the walk at the first entry of a fresh list.
                    position = 0
                    questionList.clear()
                    questionList.addAll(bean.data!!)
                    loadNextQuestion()
                }
            })
    }

    /**
     * 加载下一个题目，下载本地题目文件
     */
    private fun loadNextQuestion() {
        // The end test is position > size - 1. For example, with 3 parts, position 3 ends the
        // chain and starts loading answers and extras.
        if (questionList.size - 1 < position) {
            loadAnswers()
            loadMaterialExtra()
            return
        }
        // Finds the stored row for this list entry's part to compare versions.
        val part = partModelDao.queryBuilder()
            .where(PartModelDao.Properties.UserId.eq(userId),
                PartModelDao.Properties.MaterialId.eq(materialId),
                PartModelDao.Properties.PartId.eq(questionList[position].part))
            .limit(1)
            .unique()
        val version = questionList[position].version
        // An unchanged version skips the download and recurses right away. A run of unchanged
        // parts therefore nests one call deeper per part.
        if (part != null && version == part.version) {
            // 没有更新，获取下一个题目
            position++
            loadNextQuestion()
        } else {
            // A new part records a fetch time in seconds under the same key onPdfAreaClick writes.
            // An existing part gets a new updateTime and turns the update marker visible.
            if (part == null) { // 本地没有该Part时记录获取时间
                SharedPrefUtils.putLong("speak_get_time",
                    System.currentTimeMillis() / 1000)
            } else {
                part.updateTime = System.currentTimeMillis() / 1000
                partModelDao.update(part)
                binding.saveBarIv.visibility = View.VISIBLE
            }
            loadQuestionFile(questionList[position])
        }
    }

    /**
     * 加载问题文件，写入数据库
     */
    private fun loadQuestionFile(bean: QuestionInfoBean) {
        // Every outcome must end in position++ followed by loadNextQuestion, otherwise later parts
        // and the answer, extra and progress loads never run.
        val call = RetrofitClient.getInstance().api.fetchCachedUrl(bean.file_url)
        call.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResponseBody> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(body: ResponseBody) {
                    val json = body?.string()
                    // The body is decrypted with the entry's iv, and the result is expected to be
                    // a JSON array of QuestionBean.
                    val data = CryptoUtils.aesDecryptWithDefaultKey(json, bean.iv)
                    AppLog.error("question-3", "json: $data")
                    if (!data.isNullOrBlank()) {
                        val moshi = Moshi.Builder().build()
                        val type = Types.newParameterizedType(MutableList::class.java,
                            QuestionBean::class.java)
                        val adapter = moshi.adapter<List<QuestionBean>>(type)
                        val list = adapter.fromJson(data)
                        if (list != null) {
                            // The index is advanced only after saveQuestions returns, because
                            // savePartInfo inside it reads questionList[position] for the current
                            // entry.
                            launch(Dispatchers.Main) { // 移动到协程中载入数据
                                saveQuestions(bean.type, bean.part, list)
                                position++
                                loadNextQuestion()
                            }
                        }
                    } else {
                        // An empty or blank decrypted result skips this part without touching its
                        // stored questions or part row, so its version stays old.
                        position++
                        loadNextQuestion()
                    }
                }

                override fun onError(e: Throwable) {
                    // A 404 gets its own message. Any other error shows the exception message.
                    // Either way the chain moves on to the next part.
                    if ((e is HttpException) && e.code() == 404) {
                        ToastUtils.showToast(bean.title + "题目文件不存在，请联系助教")
                    } else {
                        ToastUtils.showToast(bean.title + "题目文件错误，" + e?.message)
                    }
                    position++
                    loadNextQuestion()
                }

                override fun onComplete() {}
            })
    }

    /**
     * 保存所有的问题到本地数据库
     */
    private suspend fun saveQuestions(type: Int, part: Int, list: List<QuestionBean>) {
        AppLog.error("saveQuestion", "Inter--------------------" + list.size)
        // 先查询，后删除
        val questions = questionModelDao.queryBuilder()
            .where(QuestionModelDao.Properties.UserId.eq(userId),
                QuestionModelDao.Properties.MaterialId.eq(materialId),
                QuestionModelDao.Properties.Part.eq(part))
            .list()
        // The delete runs on the main thread before the IO block, so every question row for this
        // part is gone before the new list is written.
        questionModelDao.deleteInTx(questions)
        // 删除成功，再进行更新操作
        withContext(Dispatchers.IO) {
            // Because the rows were deleted above, this lookup normally finds nothing. The update
            // branch only runs when the file holds a question for another part or a repeated id.
            for (bean in list) {
                var question = questionModelDao.queryBuilder()
                    .where(QuestionModelDao.Properties.UserId.eq(userId),
                        QuestionModelDao.Properties.MaterialId.eq(materialId),
                        QuestionModelDao.Properties.Part.eq(bean.part),
                        QuestionModelDao.Properties.QuestionId.eq(bean.id))
                    .limit(1)
                    .unique()
                if (question == null) {
                    question = QuestionItem()
                    question.relationId = bean.relation_id
                    question.userId = userId
                    question.materialId = materialId
                    question.part = bean.part
                    question.questionId = bean.id
                    question.title = bean.title
                    question.content = bean.content
                    question.newFlag = bean.is_new
                    question.tagTitle = bean.tag
                    question.timestampUpdatedAt = bean.updated_at
                    question.answerNum = bean.answers.size
                    // For part 4, the first answer becomes the default choice. saveChooseAnswer
                    // later overwrites chooseId with the server's actual selection.
                    if (bean.part == 4 && bean.answers.isNotEmpty()) {
                        question.chooseId = bean.answers[0].id
                    }
                    questionModelDao.insertOrReplace(question)
                } else {
                    question.relationId = bean.relation_id
                    question.title = bean.title
                    question.content = bean.content
                    question.newFlag = bean.is_new
                    question.tagTitle = bean.tag
                    question.answerNum = bean.answers.size
                    question.timestampUpdatedAt = bean.updated_at
                    if (bean.part == 4 && bean.answers.isNotEmpty()) {
                        question.chooseId = bean.answers[0].id
                    }
                    questionModelDao.update(question)
                }
                // Answer rows are not deleted with their questions. saveAnswers updates the
                // existing rows in place and adds new ones.
                if (bean.answers.isNotEmpty()) {
                    saveAnswers(bean.part, bean.id, bean.answers)
                }
            }
            // 保存当前读取完毕的题目列表
            val questionInfo = questionList[position]
            // The part row is written last, after its questions, with the version from the list
            // entry. A later run then treats this part as up to date.
            savePartInfo(questionInfo)
        }
    }

    /**
     * 保存题目的所有答案
     */
    private suspend fun saveAnswers(part: Int, questionId: Int, list: List<Answer>) {
        // Answer rows are matched by material, part, question id and answer id, with no user
        // filter.
        for (item in list) {
            val answer = answerModelDao.queryBuilder()
                .where(AnswerModelDao.Properties.MaterialId.eq(materialId),
                    AnswerModelDao.Properties.Part.eq(part),
                    AnswerModelDao.Properties.MaterialQuestionId.eq(questionId),
                    AnswerModelDao.Properties.AnswerId.eq(item.id))
                .limit(1)
                .unique()
            // A missing answer is inserted, and continue skips the update path below.
            if (answer == null) {
                val newAnswer = ExamPart()
                newAnswer.materialId = materialId
                newAnswer.part = part
                newAnswer.materialQuestionId = questionId
                newAnswer.answerId = item.id
                newAnswer.scoreRange = item.score_range
                newAnswer.title = item.title
                newAnswer.summary = item.summary
                newAnswer.titleAudioUrl = item.title_audio_url
                newAnswer.content = item.content
                newAnswer.contentAudioUrl = item.content_audio_url
                answerModelDao.insertOrReplace(newAnswer)
                continue
            }
            // Existing answers keep their ids and links and refresh only their text, score range
            // and audio fields.
            answer.scoreRange = item.score_range
            answer.title = item.title
            answer.summary = item.summary
            answer.titleAudioUrl = item.title_audio_url
            answer.content = item.content
            answer.contentAudioUrl = item.content_audio_url
            answerModelDao.update(answer)
        }
    }

    /**
     * 保存Part信息
     */
    private suspend fun savePartInfo(bean: QuestionInfoBean) {
        // Looks up by user, material and part. The new row takes every field from the list entry.
        val part: MaterialDetail? = partModelDao.queryBuilder()
            .where(PartModelDao.Properties.UserId.eq(userId),
                PartModelDao.Properties.MaterialId.eq(materialId),
                PartModelDao.Properties.PartId.eq(bean.part))
            .limit(1)
            .unique()
        if (part == null) {
            val newPart = MaterialDetail()
            newPart.userId = userId
            newPart.materialId = materialId
            newPart.partId = bean.part
            // Part 4 is always stored with type 2, and every other part keeps the server type. For
            // example, part 3 with type 1 stores 1, and part 4 with type 1 stores 2.
            newPart.partType = if (bean.part == 4) 2 else bean.type
            newPart.version = bean.version
            newPart.title = bean.title
            newPart.totalProblem = bean.total_question_count
            newPart.newProblem = bean.new_question_count
            newPart.descriptionTitle = bean.description_title
            newPart.descriptionContent = bean.description_content
            newPart.descriptionImageUrl = bean.description_image_url
            partModelDao.insertOrReplace(newPart)
        } else {
            part.version = bean.version
            part.title = bean.title
            part.partType = if (bean.part == 4) 2 else bean.type
            part.totalProblem = bean.total_question_count
            part.newProblem = bean.new_question_count
            part.descriptionTitle = bean.description_title
            part.descriptionContent = bean.description_content
            part.descriptionImageUrl = bean.description_image_url
            partModelDao.update(part)
        }
    }

    /**
     * 保存所有的选中状态
     */
    private suspend fun saveChooseAnswer(list: List<Answer>) {
        // 先清除以前的
        val parts = partModelDao.queryBuilder()
            .where(PartModelDao.Properties.UserId.eq(userId),
                PartModelDao.Properties.MaterialId.eq(materialId))
            .whereOr(PartModelDao.Properties.PartId.eq(2), PartModelDao.Properties.PartId.eq(4))
            .list()
        // Resets the selection count of parts 2 and 4 before counting the server's selections
        // again, so repeated runs never add up twice.
        if (parts != null) {
            AppLog.error("answer--", "part.size: " + parts.size)
            // 清空
            for (item in parts) {
                // Only the in-memory rows change here. updateInTx writes them all in one
                // transaction.
                item.chooseProblem = 0
            }
            partModelDao.updateInTx(parts)
        }
        withContext(Dispatchers.IO) {
            // Multiple where calls are combined with AND, so this clears only part 2 questions
            // that currently have a choice. Part 4 choices are just overwritten by the loop below.
            val answer = questionModelDao.queryBuilder()
                .where(QuestionModelDao.Properties.UserId.eq(userId),
                    QuestionModelDao.Properties.MaterialId.eq(materialId))
                .where(QuestionModelDao.Properties.Part.eq(2))
                .where(QuestionModelDao.Properties.ChooseId.gt(0))
                .list()
            if (answer != null) {
                AppLog.error("answer--", "answer.size: " + answer.size)
                for (question in answer) {
                    question.chooseId = 0
                }
                questionModelDao.updateInTx(answer)
            }
            // 再进行增加
            for (item in list) {
                // Each server selection sets the question's chooseId, copies its edited content
                // onto the matching answer row and adds one to its part's count.
                val db_question = questionModelDao.queryBuilder()
                    .where(QuestionModelDao.Properties.UserId.eq(userId),
                        QuestionModelDao.Properties.MaterialId.eq(materialId),
                        QuestionModelDao.Properties.Part.eq(item.part),
                        QuestionModelDao.Properties.QuestionId.eq(item.material_question_id))
                    .limit(1)
                    .unique()
                if (db_question != null) {
                    // A selection whose question is not stored locally is skipped for the question
                    // row, but its answer and part count are still processed.
                    db_question.chooseId = item.material_answer_id // 记录选中的答案
                    questionModelDao.update(db_question)
                }

                // 更新选中答案的内容
                val answer = answerModelDao.queryBuilder()
                    .where(AnswerModelDao.Properties.MaterialId.eq(materialId),
                        AnswerModelDao.Properties.Part.eq(item.part),
                        AnswerModelDao.Properties.MaterialQuestionId.eq(item.material_question_id),
                        AnswerModelDao.Properties.AnswerId.eq(item.material_answer_id))
                    .limit(1)
                    .unique()
                if (answer != null) {
                    answer.content = item.content
                    answer.contentAudioUrl = item.content_audio_url
                    answerModelDao.update(answer)
                }

                // Part 信息读取更新
                val part = partModelDao.queryBuilder()
                    .where(PartModelDao.Properties.UserId.eq(userId),
                        PartModelDao.Properties.MaterialId.eq(materialId),
                        PartModelDao.Properties.PartId.eq(item.part))
                    .limit(1)
                    .unique()
                if (part != null) {
                    // Counts once per selection entry. For example, three selections in part 4
                    // leave that part's count at 3.
                    part.chooseProblem = part.chooseProblem + 1
                    partModelDao.update(part)
                }
            }
        }
    }

    // Part 的进度信息
    @Subscribe
    fun getProgress(event: MaterialProgressEvent?) {
        // Called directly with null after answers load, and by EventBus whenever a
        // MaterialProgressEvent is posted.
        val call = RetrofitClient.getInstance().api.getMaterialProgress(materialId)
        call.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<List<MaterialProgressBean>>(this) {
                override fun onFailure(e: Throwable?, b: Boolean) {
                    onServerError(0, "")
                }

                override fun onServerError(code: Int, msg: String?) {
                    LoadingDialog.dismiss() // 关闭Loading框
                }

                override fun onSuccess(bean: BaseBean<List<MaterialProgressBean>>?) {
                    val data = bean?.data
                    if (data != null) {
                        // The coroutine saves, then reloads the lists. The dismiss below runs
                        // right away, without waiting for the save.
                        async(Dispatchers.Main) {
                            saveProgress(data)
                            refreshLists()
                        }
                    }
                    // Reached even when data is null, so the loading dialog from the question
                    // chain always closes on success.
                    LoadingDialog.dismiss() // 关闭Loading框
                }
            })
    }

    // 存储进度
    private suspend fun saveProgress(dataList: List<MaterialProgressBean>) {
        withContext(Dispatchers.IO) {
            // Each progress entry updates its part's percent and each listed question's exercise
            // count. Parts or questions not stored locally are skipped.
            for (item in dataList) {
                val part = partModelDao.queryBuilder()
                    .where(PartModelDao.Properties.UserId.eq(userId),
                        PartModelDao.Properties.MaterialId.eq(materialId),
                        PartModelDao.Properties.PartId.eq(item.part))
                    .limit(1)
                    .unique()
                if (part != null) {
                    part.percent = item.percent
                    partModelDao.update(part)
                }
                val questions = item.questions
                for (question in questions) {
                    // The elvis continue moves on to the next question when no row matches.
                    val questionItem = questionModelDao.queryBuilder()
                        .where(QuestionModelDao.Properties.UserId.eq(userId),
                            QuestionModelDao.Properties.MaterialId.eq(materialId),
                            QuestionModelDao.Properties.Part.eq(item.part),
                            QuestionModelDao.Properties.QuestionId.eq(question.material_question_id))
                        .limit(1)
                        .unique() ?: continue
                    questionItem.exerciseNum = question.exercise_count
                    questionModelDao.update(questionItem)
                }
            }
        }
    }

    // 缓存题目标签
    private fun saveQuestionTags() {
        // Fetches tags for type 1 and caches the JSON under a request-style key, presumably so
        // other screens can read the tags without a request.
        val call = RetrofitClient.getInstance().api.getMaterialQuestionTags(1)
        call.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<List<MaterialLevelBean>>(this) {
                override fun onSuccess(bean: BaseBean<List<MaterialLevelBean>>?) {
                    if (bean == null) return
                    val data = bean.data ?: return
                    val type = Types.newParameterizedType(List::class.java,
                        MaterialLevelBean::class.java)
                    val adapter = Moshi.Builder().build().adapter<List<MaterialLevelBean>>(type)
                    // The cache key names the same type parameter as the request, so cached data
                    // matches what was fetched.
                    FileCache.getInstance().writeCache(adapter.toJson(data),
                        "v1/exercise/material_question_tags?type=1")
                }
            })
    }

    private fun initCodePopup() {
        // A full-screen, focusable popup that ignores outside touches. Only its buttons or the
        // back key dismiss it.
        messagePopBinding = PopGetPdfCodeBinding.inflate(layoutInflater)
        val contentView = messagePopBinding.root
        codePopup = PopupWindow(contentView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT, false)
        // Sets an empty background drawable on the popup.
        codePopup!!.setBackgroundDrawable(BitmapDrawable())
        codePopup!!.isOutsideTouchable = false
        codePopup!!.isFocusable = true
        // Shows the ad's extension text as the popup message.
        messagePopBinding.messageText.text = extensionContent

        // 监听输入框
        messagePopBinding.edit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                // The submit button is enabled only while the input holds non-blank text, and its
                // background and text color change with it.
                if (editable.isNullOrBlank()) {
                    messagePopBinding.getPdfText.isEnabled = false
                    messagePopBinding.getPdfText.setBackgroundResource(R.drawable.shape_e6_rec2_outline)
                    messagePopBinding.getPdfText.setTextColor(ContextCompat.getColor(
                        this@SpeakProfileActivity,
                        R.color.color_black_999999))
                } else {
                    messagePopBinding.getPdfText.isEnabled = true
                    messagePopBinding.getPdfText.setBackgroundResource(R.drawable.shape_theme_rec2_solid)
                    messagePopBinding.getPdfText.setTextColor(ContextCompat.getColor(
                        this@SpeakProfileActivity,
                        R.color.status_color))
                }
            }
        })

        // The three buttons open the ad, submit the code, or close the popup without finishing the
        // screen.
        messagePopBinding.getCodeText.setOnClickListener(::onOpenAdvClick)
        messagePopBinding.getPdfText.setOnClickListener(::onCodeSubmitClick)
        messagePopBinding.cancelText.setOnClickListener(::onCodeCancelClick)
    }

    private fun onOpenAdvClick(view: View) {
        if (advBean != null) {
            AppUtils.handleAdvClick(this, advBean!!)
        }
    }

    private fun onCodeSubmitClick(view: View) {
        // The code is trimmed before being sent. An empty field cannot be submitted because the
        // watcher disables the button.
        val code = messagePopBinding.edit.text.toString().trim()
        submitPdfCode(code)
    }

    private fun onCodeCancelClick(view: View) {
        // Must be set before dismiss, because the dismiss listener reads it synchronously.
        finishOnDismiss = false
        if (codePopup != null) {
            codePopup!!.dismiss()
        }
    }

    private fun submitPdfCode(code: String) {
        // Any response the base observer treats as success counts as a valid code. The body is not
        // inspected.
        LoadingDialog.show(this, "")
        val call = RetrofitClient.getInstance().api.verifyPdfCode(materialId, code)
        call.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any>(this) {
                override fun onFailure(e: Throwable?, b: Boolean) {
                    onServerError(0, "")
                }

                override fun onServerError(code: Int, msg: String?) {
                    LoadingDialog.dismiss() // 关闭Loading框
                }

                override fun onSuccess(bean: BaseBean<Any>?) {
                    // Closes the code popup without finishing the screen and unlocks downloading
                    // for the rest of this session, so later taps open the picker directly.
                    finishOnDismiss = false
                    codePopup?.dismiss()
                    LoadingDialog.dismiss()
                    // Opens the part picker right away, building it on first use.
                    canDownload = true
                    if (pdfSelectPopup == null) {
                        initPdfPopup()
                    }
                    pdfAdapter.notifyDataSetChanged()
                    AppUtils.showPopupDimmed(pdfSelectPopup, binding.backBarIv, this@SpeakProfileActivity, Gravity.CENTER)
                }
            })
    }

    private fun initPdfPopup() {
        // The picker shows partList itself, so a selection is stored on the shared part rows as
        // isChosen.
        pdfBinding = PopSpeakPdfBinding.inflate(layoutInflater)
        val contentView = pdfBinding.root
        pdfSelectPopup = PopupWindow(contentView,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            false)
        pdfSelectPopup!!.isFocusable = true
        pdfSelectPopup!!.isOutsideTouchable = false

        pdfBinding.exercisePartList.layoutManager = LinearLayoutManager(this)
        // Passes the material id along with the shared list.
        pdfAdapter = PDFSelectAdapter(R.layout.item_pop_speak_pdf, partList, materialId)
        pdfBinding.exercisePartList.adapter = pdfAdapter
        pdfAdapter.setOnItemClickListener(::onPdfItemClick)

        pdfBinding.cancelImage.setOnClickListener(::onPdfCancelClick)
        pdfBinding.okText.setOnClickListener(::onPdfNextClick)
    }

    private fun onPdfItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Toggles the choice on the shared row, so the choice survives closing and reopening the
        // picker while the rows are unchanged.
        partList[position].isChosen = !partList[position].isChosen
        pdfAdapter.notifyDataSetChanged()
    }

    private fun onPdfCancelClick(view: View) {
        if (pdfSelectPopup != null) {
            pdfSelectPopup!!.dismiss()
        }
    }

    private fun onPdfNextClick(view: View) {
        // Collects the chosen rows in list order. An empty result keeps the picker open and shows
        // a hint.
        val datas = ArrayList<MaterialDetail>()
        for (data in partList) {
            if (data.isChosen) {
                datas.add(data)
            }
        }
        // The confirm step only starts with at least one chosen part.
        if (datas.isEmpty()) {
            ToastUtils.showToast("请选择")
        } else {
            pdfSelectPopup?.dismiss()
            showConfirmPopup(datas)
        }
    }

    private fun showConfirmPopup(dataList: ArrayList<MaterialDetail>) {
        // Builds a new confirm popup every time, showing just the chosen rows in three columns.
        val confirmBinding = PopSpeakPdfConfirmBinding.inflate(layoutInflater)
        val contentView = confirmBinding.root
        // Replaces any earlier confirm popup reference.
        pdfConfirmPopup = PopupWindow(contentView,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            false)
        pdfConfirmPopup!!.isFocusable = true
        pdfConfirmPopup!!.isOutsideTouchable = false

        confirmBinding.exercisePartList.layoutManager = GridLayoutManager(this, 3)
        val adapter =
            PDFConfirmAdapter(R.layout.item_pdf_confirm_again, dataList, materialId)
        confirmBinding.exercisePartList.adapter = adapter

        confirmBinding.titleText.text = "请再次确认生成题型及数量"
        confirmBinding.okText.text = "确认并生成"
        confirmBinding.cancelImage.setOnClickListener(::onConfirmCancelClick)
        confirmBinding.okText.setOnClickListener(::onConfirmGenerateClick)

        AppUtils.showPopupDimmed(pdfConfirmPopup, binding.backBarIv, this@SpeakProfileActivity, Gravity.CENTER)
    }

    private fun onConfirmCancelClick(view: View) {
        pdfConfirmPopup?.dismiss()
    }

    private fun onConfirmGenerateClick(view: View) {
        generatePdf()
    }

    private fun generatePdf() {
        // Reads the choices again from partList rather than from the confirm list, collecting part
        // ids in list order.
        val chooseIds = ArrayList<Int>()
        for (data in partList) {
            if (data.isChosen) {
                chooseIds.add(data.partId)
            }
        }
        // Guards against an empty choice, for example if partList was reloaded while the confirm
        // popup was open.
        if (chooseIds.isEmpty()) {
            ToastUtils.showToast("请选择要生成的Part")
            return
        }
        LoadingDialog.show(this@SpeakProfileActivity, "PDF生成中")
        // Sends the material id and chosen part ids. On success the confirm popup closes and the
        // returned URL opens in the browser.
        val call = RetrofitClient.getInstance().api.generatePdf(materialId, chooseIds)
        call.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<PDFBean>(this) {
                override fun onFailure(e: Throwable?, b: Boolean) {
                    onServerError(0, "")
                }

                override fun onServerError(code: Int, msg: String?) {
                    LoadingDialog.dismiss() // 关闭Loading框
                }

                override fun onSuccess(bean: BaseBean<PDFBean>?) {
                    LoadingDialog.dismiss()
                    pdfConfirmPopup?.dismiss()
                    if (bean == null) return
                    if (bean.data == null) return
                    // Opens the generated PDF URL only when the response carries data, otherwise
                    // nothing more happens.
                    AppUtils.openBrowser(bean.data!!.url)
                }
            })
    }
}
