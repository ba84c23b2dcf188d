/*
 * Provides a base Fragment that turns a MainMenu command string into navigation: list screens, web
 * pages opened with a numeric code, another installed app, or an upgrade dialog for unrecognized
 * commands. Several commands first check AppConfig.needLogin and hand off to the host
 * BaseActivity; if the host is not a BaseActivity, the safe cast makes those paths do nothing. The
 * fragment also keeps its attached Context and a flag that is true between onViewCreated and
 * onDestroyView. showDeleteTip combines a stored user id, a one-time preference flag and a
 * database query to show a notice at most once.
 */
package com.braveren.papaedu.activity

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.braveren.papaedu.R
import com.braveren.papaedu.activity.find.article.ArticleListActivity
import com.braveren.papaedu.activity.find.material.h5.MaterialWebActivity
import com.braveren.papaedu.activity.find.radio.RadioListActivity
import com.braveren.papaedu.activity.find.train.TrainIntroductionActivity
import com.braveren.papaedu.activity.home.NewPublicActivity
import com.braveren.papaedu.activity.home.ScoreActivity
import com.braveren.papaedu.activity.home.WebActivity
import com.braveren.papaedu.activity.lesson.ExcellentClassActivity
import com.braveren.papaedu.bean.MainMenu
import com.braveren.papaedu.config.AppConfig
import com.braveren.papaedu.database.DatabaseHolder
import com.braveren.papaedu.sql.greendao.NewClassModelDao
import com.braveren.papaedu.utils.AppUtils
import com.braveren.papaedu.utils.SharedPrefUtils
import com.braveren.papaedu.utils.ToastUtils
import com.braveren.papaedu.view.dialog.ConfirmDialog
import org.json.JSONObject

open class BaseFragment : Fragment() {
    @JvmField
    var attachedContext: Context? = null
    private var viewReady = false

    fun handleMenuCommand(bean: MainMenu) {
        // The blank and "none" commands return without any navigation.
        when (bean.command) {
            "" -> return
            "none" -> return
            "article" -> ArticleListActivity.start(context)
            "essay_correct_report" -> {
                // When needLogin is set, the restricted-feature handler runs instead of
                // opening the page.
                if (AppConfig.needLogin) {
                    (activity as? BaseActivity)?.showLoginPrompt()
                } else {
                    // Passes 1 as the last argument, where the exercise branch passes 2.
                    MaterialWebActivity.launcher.launch(context,
                        "https://m.edu-site.example/essay_correct_report",1)
                }
            }
            "exercise" -> {
                if (AppConfig.needLogin) {
                    (activity as? BaseActivity)?.showLoginPrompt()
                } else {
                    val extra = bean.extra
                    // With no extra, the default exercise URL is used. Otherwise extra must be
                    // JSON such as {"url":"..."}: malformed JSON throws, and a missing url key
                    // yields an empty string.
                    if (extra.isNullOrBlank()) {
                        val url = "https://m.edu-site.example/exercise/index"
                        MaterialWebActivity.launcher.launch(context, url,2)
                    } else {
                        val content = JSONObject(extra)
                        val url = content.optString("url")
                        MaterialWebActivity.launcher.launch(context, url,2)
                    }
                }
            }
            "exam" -> {
                try {
                    // Any exception from launching the app by package name is caught, logged and
                    // turned into a toast.
                    AppUtils.launchApp("com.braveren.gmat")
                } catch (e: Exception) {
                    e.printStackTrace()
                    ToastUtils.showToast("请检查是否安装示例GMAT APP")
                }
            }
            "free_course" -> NewPublicActivity.start(context)
            "charge_course" -> ExcellentClassActivity.start(context, bean.content.toInt(), 0)
            "listen_channel" -> {
                startActivity(Intent(context, RadioListActivity::class.java))
            }
            "material" -> ScoreActivity.start(context, -1, 0)
            "jump_url" -> WebActivity.start(context, bean.content, 10)
            "community_group" -> ScoreActivity.start(context, 1, 0)
            "training_speaking" -> {
                if (AppConfig.needLogin) {
                    // Here needLogin leads to the introduction screen rather than the login
                    // prompt; otherwise the subclass hook runs.
                    startActivity(Intent(context, TrainIntroductionActivity::class.java))
                } else {
                    openSpeakingTraining()
                }
            }
            else -> {
                // Unknown command: ask the user to update the app
                AlertDialog.Builder(requireContext())
                    .setTitle("温馨提示")
                    .setMessage("请升级最新版本体验该功能")
                    .setNegativeButton("以后再说", ::onCancelClick)
                    .setPositiveButton("检查更新") { di, i ->
                        (activity as? BaseActivity)?.checkVersion(true)
                    }
                    .setCancelable(true)
                    .create().also {
                        // The dialog must be shown first, because AlertDialog buttons only exist
                        // after show(), and getButton would return null before it.
                        it.show()
                        it.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(AppConfig.GREEN_COLOR)
                        it.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(AppConfig.GREEN_COLOR)
                    }
            }
        }
    }

    /**
     * Opens training_speaking for a logged-in user. No-op by default; subclasses override it.
     */
    open fun openSpeakingTraining() {

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Kept until the fragment is attached again; onDetach is not overridden, so it is not
        // cleared here.
        attachedContext = context
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewReady = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewReady = false
    }

    fun isViewReady() = viewReady

    /**
     * Lets callers set the flag outside the view lifecycle callbacks.
     */
    fun setViewReady(isReady: Boolean) {
        viewReady = isReady
    }

    fun showDeleteTip() {
        val userName = SharedPrefUtils.getString("userId")
        // No stored user id means there is nobody to warn, so the method stops before touching the
        // database.
        if (userName.isNullOrBlank()) return

        val hasShow = SharedPrefUtils.getBoolean("showDelTip", false)
        if (hasShow) return

        // Finds rows whose UserName equals the stored value. If there are none, the flag stays
        // unset, so the check runs again on the next call.
        val list = DatabaseHolder.daoSession.newClassModelDao.queryBuilder()
            .where(NewClassModelDao.Properties.UserName.eq(userName)).list()
        if (list.isNullOrEmpty()) return

        // The flag is written before the dialog appears, so the notice is never shown again even
        // if it is dismissed.
        SharedPrefUtils.putBoolean("showDelTip", true)

        // The confirm callback is empty, so the dialog only informs the user.
        ConfirmDialog.show(
            context,
            "提示",
            "由于 App 带来重大更新，本次更新后，宝宝之前缓存到手机/平板上的课程视频需要重新下载。辛苦宝宝在 Wifi 环境下操作哦，由此带来的不便也请宝宝谅解。",
            getString(R.string.ok),
            true
        ) { }
    }

    companion object {
        /**
         * Does nothing; AlertDialog already dismisses itself when the negative button is tapped.
         */
        private fun onCancelClick(di: DialogInterface, i: Int) = Unit
    }
}
