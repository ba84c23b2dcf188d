/*
 * Shows a single speaking-practice material card. It fetches the "ielts_speaking" material list,
 * keeps the first entry that is not free, and fills the card with that entry's cover, texts and
 * either an activated badge or a price. Loading runs loadMaterial, then refreshMaterial, then
 * loadHistoryMessage, then refreshHistoryMessage; the fetched message is stored in
 * AppConfig.historyMessage and read back from there. Taps on the card are routed by login state
 * and material status to login, the profile screen or the introduction screen, and a successful
 * result triggers a reload. A notice dot compares the message's update time with a stored
 * "exercise_time" stamp, which opening the notice refreshes.
 */
package com.braveren.papaedu.activity.find.material

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AlertDialog

import com.bumptech.glide.Glide
import com.braveren.papaedu.activity.BaseActivity
import com.braveren.papaedu.application.MyApplication
import com.braveren.papaedu.bean.BaseBean
import com.braveren.papaedu.bean.HistoryMessageBean
import com.braveren.papaedu.bean.MaterialInfoBean
import com.braveren.papaedu.bean.MessageStatusBean
import com.braveren.papaedu.config.AppConfig
import com.braveren.papaedu.databinding.ActivityExerciseListBinding
import com.braveren.papaedu.network.BaseObserver
import com.braveren.papaedu.network.RetrofitClient
import com.braveren.papaedu.utils.SharedPrefUtils
import com.braveren.papaedu.view.NoticeMaterialView
import com.braveren.papaedu.view.dialog.LoadingDialog

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

import io.reactivex.rxjava3.schedulers.Schedulers

class ExerciseListActivity : BaseActivity() {
    private lateinit var binding: ActivityExerciseListBinding
    /**
     * Set true only when a card tap sends the user to login, so the material list is reloaded once
     * the activity is visible again; onStart clears it after use.
     */
    private var reloadOnStart = false
    /**
     * Holds the chosen material; it stays null until a load finds an entry that is not free, and
     * every click handler does nothing with it while null.
     */
    private var material: MaterialInfoBean? = null
    /**
     * Passed to both introduction launches, but onActivityResult does not check it, so any result
     * equal to RESULT_OK reloads.
     */
    private val materialRequestCode = 20001

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityExerciseListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        loadMaterial()
    }

    /**
     * On the first start after onCreate the flag is still false, so no second load happens; after
     * returning from login with the flag set, this reloads exactly once.
     */
    override fun onStart() {
        super.onStart()
        if (reloadOnStart) {
            loadMaterial()
            reloadOnStart = false
        }
    }

    /**
     * Reloads after the introduction screen returns RESULT_OK, so a purchased or reactivated
     * material shows its new status; other result codes leave the card unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            loadMaterial()
        }
    }

    private fun loadMaterial() {
        // The dialog is dismissed on success, on server error and on failure, because onFailure
        // routes through onServerError.
        LoadingDialog.show(this, "")
        RetrofitClient.getInstance().getApiService().getMaterials("ielts_speaking")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<List<MaterialInfoBean>>(this) {
                override fun onServerError(code: Int, message: String) {
                    LoadingDialog.dismiss()
                }

                override fun onFailure(e: Throwable, flag: Boolean) {
                    onServerError(0, "")
                }

                override fun onSuccess(bean: BaseBean<List<MaterialInfoBean>>?) {
                    LoadingDialog.dismiss()
                    // A null response or null data returns after dismissing the dialog, leaving
                    // the card as it was.
                    if (bean == null) {
                        return
                    }
                    if (bean.data == null) {
                        return
                    }
                    // Use the first material that is not free
                    for (tmp in bean.data!!) {
                        if (!tmp.is_free) {
                            material = tmp
                            break
                        }
                    }
                    // Runs even when every entry is free; refreshMaterial then hides the card if
                    // no material has been chosen.
                    refreshMaterial()
                }
            })
    }

    /**
     * Wires the click handlers that decide between login, messages, notices and the material
     * flows.
     */
    private fun initView() {
        binding.backButton.setOnClickListener { onBackClicked() }
        binding.titleText.text = "雅思口语练习"
        binding.materialLayout.noticeButton.setOnClickListener { onNoticeClicked() }
        binding.messageButton.setOnClickListener { onMessageClicked() }
        binding.materialLayout.root.setOnClickListener { onMaterialCardClicked() }
    }

    /**
     * Fetches the message for the chosen material's id. It writes the result to the shared
     * AppConfig.historyMessage, which refreshHistoryMessage reads from, so the store must happen
     * before the refresh.
     */
    private fun loadHistoryMessage(id: Int) {
        RetrofitClient.getInstance().getApiService().getHistoryMessage(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<HistoryMessageBean>(this) {
                override fun onSuccess(bean: BaseBean<HistoryMessageBean>?) {
                    if (bean == null) {
                        return
                    }
                    if (bean.data == null) {
                        return
                    }
                    AppConfig.historyMessage = bean.data
                    refreshHistoryMessage()
                }
            })
    }

    private fun loadMessageStatus() {
        RetrofitClient.getInstance().getApiService().getMessageStatus()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<MessageStatusBean>(this) {
                override fun onSuccess(bean: BaseBean<MessageStatusBean>?) {
                    if (bean == null) {
                        return
                    }
                    if (bean.data == null) {
                        return
                    }
                    if (bean.data!!.notification_count > 0) {
                        binding.materialLayout.noticeDot.visibility = View.VISIBLE
                    } else {
                        binding.materialLayout.noticeDot.visibility = View.INVISIBLE
                    }
                }
            })
    }

    /**
     * A null material hides the card and loads no message; otherwise the card is filled and the
     * message is requested for that id.
     */
    private fun refreshMaterial() {
        if (material == null) {
            binding.materialLayout.root.visibility = View.GONE
        }
        material?.let {
            binding.materialLayout.root.visibility = View.VISIBLE
            Glide.with(MyApplication.contextProperty)
                .load(it.cover_image_url)
                .apply(MyApplication.squareImageOptions)
                .into(binding.materialLayout.coverImage)
            binding.materialLayout.titleText.text = it.title
            binding.materialLayout.descriptionText.text = it.description
            binding.materialLayout.tabText.text = it.tab
            // Status 1 shows the activated badge in place of the price; any other status shows the
            // price block.
            if (it.status == 1) {
                binding.materialLayout.priceLayout.visibility = View.GONE
                binding.materialLayout.activatedLayout.visibility = View.VISIBLE
            } else {
                binding.materialLayout.priceLayout.visibility = View.VISIBLE
                binding.materialLayout.activatedLayout.visibility = View.GONE
                if (it.favourable_description.isNullOrBlank()) {
                    // INVISIBLE rather than GONE keeps the text's space, so the layout does not
                    // shift when there is no offer.
                    binding.materialLayout.favourableText.visibility = View.INVISIBLE
                } else {
                    binding.materialLayout.favourableText.visibility = View.VISIBLE
                    binding.materialLayout.favourableText.text = it.favourable_description
                }
                // For example, a price of 99 and a tab of "month" give "99元/month".
                binding.materialLayout.priceText.text = "${it.price}元/${it.tab}"
            }
            loadHistoryMessage(it.id)
        }
    }

    /**
     * The message layout becomes visible as soon as a message has loaded, even if its content is
     * null.
     */
    private fun refreshHistoryMessage() {
        binding.materialLayout.messageLayout.visibility = View.VISIBLE
        binding.materialLayout.messageText.text = AppConfig.historyMessage?.content
        // The stamp is in seconds, as written by onNoticeClicked, and defaults to 0 if the notice
        // was never opened.
        val stamp = SharedPrefUtils.getLong("exercise_time", 0L)
        // The dot shows when the message was updated after the last notice open. For example, a
        // stamp of 0 and an updated_at of 1000 show it. A null message counts as 0, so 0 < 0 is
        // false and the dot stays hidden.
        if (stamp < (AppConfig.historyMessage?.updated_at ?: 0L)) {
            binding.materialLayout.noticeDot.visibility = View.VISIBLE
        } else {
            binding.materialLayout.noticeDot.visibility = View.INVISIBLE
        }
    }

    private fun onBackClicked() { finish() }

    private fun onNoticeClicked() {
        binding.materialLayout.noticeDot.visibility = View.GONE
        NoticeMaterialView(this).show()
        // Stores seconds, not milliseconds, so the value is on the same scale as the comparison in
        // refreshHistoryMessage.
        SharedPrefUtils.putLong("exercise_time", System.currentTimeMillis() / 1000)
    }

    private fun onMessageClicked() {
        // When AppConfig.needLogin is true, goLogin runs instead of opening messages,
        // and no reload waits for onStart.
        if (AppConfig.needLogin) {
            goLogin()
            reloadOnStart = false
        } else {
            material?.let {
                startActivity(Intent(this, ExerciseMessageActivity::class.java)
                    .putExtra("materialId", it.id))
            }
        }
    }

    /**
     * When login is needed, this sets reloadOnStart so the card refreshes after the user returns.
     * Otherwise it routes by status: 1 opens the profile, 0 opens the introduction for a result,
     * and any other value asks to reactivate.
     */
    private fun onMaterialCardClicked() {
        if (AppConfig.needLogin) {
            goLogin()
            reloadOnStart = true
            return
        }
        material?.let {
            when (it.status) {
                1 -> SpeakProfileActivity.start(this, it.id)
                0 -> {
                    startActivityForResult(Intent(this, MaterialIntroductionActivity::class.java).apply {
                        putExtra("id", it.id)
                        putExtra("price", it.price)
                    }, materialRequestCode)
                }
                else -> {
                    // Not cancelable, so it closes only through a button; cancel does nothing and
                    // confirm opens the same introduction flow used for status 0.
                    val dialog = AlertDialog.Builder(this)
                        .setMessage("口语素材已过期，点击重新激活")
                        .setCancelable(false)
                        .setNegativeButton("取消") { dialog: DialogInterface?, which: Int ->
                            onCancelClicked(dialog, which)
                        }
                        .setPositiveButton("确定") { dialog: DialogInterface?, which: Int ->
                            onConfirmPurchase(it, dialog, which)
                        }
                        .create()
                    dialog.show()
                    // getButton is called after show(), because AlertDialog creates its buttons
                    // only when the dialog is shown.
                    dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(AppConfig.GREEN_COLOR)
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(AppConfig.GREEN_COLOR)
                }
            }
        }
    }

    private fun onCancelClicked(dialog: DialogInterface?, which: Int) {}

    /**
     * Launches with the same extras and request code as a tap on a status 0 card, so a successful
     * reactivation reloads through onActivityResult.
     */
    private fun onConfirmPurchase(material: MaterialInfoBean, dialog: DialogInterface?, which: Int) {
        startActivityForResult(Intent(this, MaterialIntroductionActivity::class.java).apply {
            putExtra("id", material.id)
            putExtra("price", material.price)
        }, materialRequestCode)
    }
}
