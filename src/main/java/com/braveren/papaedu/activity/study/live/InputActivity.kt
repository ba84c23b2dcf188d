/*
 * A bottom-anchored input screen for a chat room. launch starts it for a result, passing the room
 * info and a face-panel flag, and onCreate reads those extras back, sizes the window and wires the
 * input layout. After each resume a delayed post opens either the face panel or the soft keyboard,
 * then clears the flag so later resumes open the keyboard. A global layout listener compares
 * visible display heights against a stored baseline, and the popup callbacks keep popupShowing
 * current. Every way out goes through finish, which reports RESULT_OK and plays the bottom slide
 * animation.
 */
package com.braveren.papaedu.activity.study.live

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import com.braveren.papaedu.R
import com.braveren.papaedu.bean.ChatRoomInfo
import com.braveren.papaedu.databinding.ActivityInputBinding
import com.braveren.papaedu.utils.AppLog
import com.braveren.papaedu.view.CustomInputLayout

/**
 * 输入框
 */
class InputActivity : FragmentActivity() {

    companion object {
        @JvmStatic
        fun launch(activity: Activity?, chatRoomInfo: ChatRoomInfo?, isFace: Boolean) {
            val intent = Intent(activity, InputActivity::class.java)
                .putExtra("ChatRoomInfo", chatRoomInfo)
                .putExtra("isFace", isFace)

            // Request code 100 is the value the launching activity receives in its
            // onActivityResult.
            activity?.startActivityForResult(intent, 100)
        }
    }

    private lateinit var binding: ActivityInputBinding
    private var chatRoomInfo: ChatRoomInfo? = null
    /**
     * A true value makes the next restoreInputView open the face panel instead of the keyboard,
     * and it is cleared after that single use.
     */
    private var faceMode = false

    // Popup state and last visible display height
    private var popupShowing = false
    /**
     * A value of 0 means no baseline height has been recorded yet, so the next layout pass only
     * stores one.
     */
    private var lastDisplayHeight: Int = 0

    private fun init() {
        // Audio input is disabled, so the recording callbacks below are left empty.
        binding.inputLayout.disableAudioInput(true)
        binding.inputLayout.setChatInputHandler(object : CustomInputLayout.ChatInputHandler {
            override fun startRecording() {
            }

            override fun stopRecording() {
            }

            override fun tooShortRecording() {
            }

            override fun cancelRecording() {
            }

            override fun popupLayoutShow() {
                popupShowing = true
            }

            override fun popupLayoutHide() {
                popupShowing = false
            }
        })

        // 计算软键盘的高度 X
        val decorView = window.decorView
        // This runs on every layout pass of the decor view; it is registered only once because
        // onCreate calls init once.
        decorView.viewTreeObserver.addOnGlobalLayoutListener {
            checkKeyboardHeight(decorView, this@InputActivity)
        }
    }

    override fun finish() {
        // The result is set before super.finish so that it is delivered; back presses and outside
        // touches also end here, so the caller always sees RESULT_OK.
        setResult(Activity.RESULT_OK)
        super.finish()
        // Called after finish, so it sets the exit animation.
        overridePendingTransition(R.anim.in_to_bottom, R.anim.out_to_bottom);
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInputBinding.inflate(layoutInflater)
        // Called before the content is shown, so it sets the enter animation.
        overridePendingTransition(R.anim.in_to_bottom, R.anim.out_to_bottom);

        setContentView(binding.root)

        chatRoomInfo = intent.getParcelableExtra("ChatRoomInfo")
        faceMode = intent.getBooleanExtra("isFace", false)

        // A touch outside the window finishes the activity through the finish override above.
        setFinishOnTouchOutside(true)
        val lp = window.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.setGravity(Gravity.BOTTOM)
        window.attributes = lp

        init()
    }

    override fun onDestroy() {
        super.onDestroy()

    }

    override fun onResume() {
        super.onResume()
        // The 100 ms delay gives the window time to lay out before the keyboard or face panel is
        // shown.
        binding.inputLayout.postDelayed({
            restoreInputView(this)
        }, 100)
    }

    // 键盘状态监听
    private fun checkKeyboardHeight(rootView: View, activity: InputActivity) {
        // 获取当前根视图在屏幕上显示的大小
        val r = Rect()
        rootView.getWindowVisibleDisplayFrame(r)

        val displayHeight = r.height()
        println("" + displayHeight)

        if (0 == activity.lastDisplayHeight) {
            activity.lastDisplayHeight = displayHeight
            return
        }

        if (activity.lastDisplayHeight == displayHeight) {
            return
        }

        // Example: with a baseline of 2000 and a new height of 1200, the drop of 800 is more than
        // 200, so the baseline becomes 1200; a drop of 150 or a rise falls through to the log line
        // and leaves the baseline unchanged.
        if (activity.lastDisplayHeight - displayHeight > 200) {
            // show keyboard
            activity.lastDisplayHeight = displayHeight
            return
        }

        AppLog.error("input11", "inputLayout: " + activity.binding.inputLayout.x)
    }

    private fun restoreInputView(activity: InputActivity) {
        if (activity.faceMode) {
            activity.binding.inputLayout.showFaceViewGroup()
        } else {
            activity.binding.inputLayout.showSoftInput()
        }
        // Clearing the flag makes the face panel a one-time choice for the first resume.
        activity.faceMode = false
    }
}
