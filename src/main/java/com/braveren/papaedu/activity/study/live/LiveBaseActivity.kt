/*
 * Handles entering a live classroom. enterLiveRoom fetches room data from either the personal or
 * the regular endpoint, builds chatRoomInfo from it, then logs into IM, first fetching and storing
 * a user sign when none is stored. A successful login leads to checkPermissionsAndEnter, which
 * requires a network connection before requesting camera, microphone and storage permissions
 * through RxPermissions. audioPermState and cameraPermState are written per result in onNext and
 * read in onComplete, which opens the chat room only when both are granted; otherwise it shows a
 * rationale dialog or a settings dialog. onActivityResult shows kick-out or course-ended dialogs,
 * and syncServerTime stores the offset between the server clock and the local clock.
 */
package com.braveren.papaedu.activity.study.live

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.braveren.papaedu.R
import com.braveren.papaedu.activity.FloatViewBaseActivity
import com.braveren.papaedu.bean.BaseBean
import com.braveren.papaedu.bean.ChatRoomInfo
import com.braveren.papaedu.bean.IMSignBean
import com.braveren.papaedu.bean.RoomDataBean
import com.braveren.papaedu.bean.SeverTimeBean
import com.braveren.papaedu.bean.Teacher
import com.braveren.papaedu.classroom.option.ImManager
import com.braveren.papaedu.config.AppConfig
import com.braveren.papaedu.network.BaseObserver
import com.braveren.papaedu.network.RetrofitClient
import com.braveren.papaedu.utils.AppLog
import com.braveren.papaedu.utils.AppUtils
import com.braveren.papaedu.utils.NetworkUtil
import com.braveren.papaedu.utils.SharedPrefUtils
import com.braveren.papaedu.utils.ToastUtils
import com.braveren.papaedu.view.dialog.ConfirmDialog
import com.braveren.papaedu.view.dialog.LoadingDialog
import com.tbruyelle.rxpermissions3.Permission
import com.tbruyelle.rxpermissions3.RxPermissions
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

open class LiveBaseActivity : FloatViewBaseActivity() {
    // 权限 麦 0：默认状态 1：已授权 2：被拒绝
    private var audioPermState = 0

    // 权限 视频 0：默认状态 1：已授权 2：被拒绝
    private var cameraPermState = 0
    /**
     * Assigned in onCreate, so loginIm does nothing until super.onCreate has run.
     */
    var imManager: ImManager? = null

    /**
     * Set only by enterLiveRoom's success path; requestPermissions' onComplete force-unwraps it,
     * so entering the room needs enterLiveRoom to have succeeded first.
     */
    var chatRoomInfo: ChatRoomInfo? = null

    private fun loginIm() {
        // The uuid and sign are read from shared preferences; a successful login dismisses the
        // loading dialog and continues to the permission check.
        imManager?.login(
            SharedPrefUtils.getString("uuid"),
            SharedPrefUtils.getString("user_sign"),
            object : ImManager.SendCallback<Any?> {
                override fun onSuccess(item: Any?) {
                    LoadingDialog.dismiss()
                    checkPermissionsAndEnter()
                }

                override fun onError(module: String?, errCode: Int, errMsg: String?) {
                    LoadingDialog.dismiss()
                    // Code 6206 and any code not listed clear the stored sign, so the next
                    // enterLiveRoom fetches a fresh one through fetchImSign; codes 9520 and 7501
                    // only show a toast and keep the sign.
                    when (errCode) {
                        6206 -> {
                            SharedPrefUtils.putString("user_sign", "")
                            ToastUtils.showToast("登录失败，请重试")
                        }
                        9520 -> ToastUtils.showToast("登录超时，请重试")
                        7501 -> ToastUtils.showToast(
                            "登录中，请稍候"
                        )
                        else -> {
                            SharedPrefUtils.putString("user_sign", "")
                            ToastUtils.showToast("进入房间失败，请重试：$errCode")
                        }
                    }

                    AppLog.error("IM LOGIN", "登录失败, err:$errCode  msg: $errMsg")
                }
            })
    }

    /**
     * 请求权限
     */
    private fun requestPermissions() {
        // requestEach emits one Permission per requested name, and then onComplete decides whether
        // to enter the room.
        RxPermissions(this)
            .requestEach(
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
            )
            .subscribe(object : Observer<Permission> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(permission: Permission) {
                    if (permission == null) return
                    if (permission.granted) {
                        // Results are told apart only by name. Only CAMERA writes
                        // cameraPermState; storage writes neither state.
                        if (permission.name.contains("RECORD_AUDIO")) {
                            audioPermState = 1
                        } else if (permission.name.contains("CAMERA")) {
                            cameraPermState = 1
                        }
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        if (permission.name.contains("RECORD_AUDIO")) {
                            audioPermState = 2
                        } else if (permission.name.contains("CAMERA")) {
                            cameraPermState = 2
                        }
                    } else {
                        if (permission.name.contains("RECORD_AUDIO")) {
                            audioPermState = 0
                        } else if (permission.name.contains("CAMERA")) {
                            cameraPermState = 0
                        }
                    }

                    AppLog.error("checkPermission", "权限是：" + permission.name + ": " + permission.granted)
                }

                // An error leaves this empty handler as the end of the stream, so onComplete does
                // not run and no dialog or navigation follows.
                override fun onError(e: Throwable) {

                }

                override fun onComplete() {
                    // Example: camera 1 with audio 2 shows the rationale dialog, and camera 1 with
                    // audio 0 shows the denied dialog; the storage result never affects this
                    // choice.
                    if (cameraPermState == 1 && audioPermState == 1) {
                        ChatRoomActivity.launcher.startChatRoom(this@LiveBaseActivity, chatRoomInfo!!)
                    } else if (audioPermState == 2 || cameraPermState == 2) {
                        showRationaleDialog()
                    } else {
                        showDeniedDialog()
                    }
                }

            })
    }

    private fun fetchImSign() {
        RetrofitClient.getInstance().getApi().getImSign()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<IMSignBean>(this) {
                override fun onSuccess(response: BaseBean<IMSignBean>?) {
                    response?.data?.apply {
                        // The sign is stored before logging in, so loginIm reads it back from
                        // shared preferences.
                        sign.let {
                            SharedPrefUtils.putString("user_sign", it)
                            loginIm()
                        }
                    }
                }

                override fun onServerError(code: Int, msg: String?) {
                    super.onServerError(code, msg)
                }

                override fun onFailure(e: Throwable?, netError: Boolean) {
                    super.onFailure(e, netError)
                }
            })
    }

    /**
     * 请求权限对话框
     */
    fun showRationaleDialog() {
        // "Cancel" does nothing, while "OK" runs the whole permission request again.
        AlertDialog.Builder(this)
            .setTitle("提示信息")
            .setMessage("进入课堂，需要同意相关权限")
            .setNegativeButton("取消") { dialog, which -> onRationaleCancel(dialog, which) }
            .setPositiveButton("确定") { dialog, which -> onRequestConfirm(dialog, which) }
            .show()
    }

    /**
     * 权限被拒定对话框
     */
    fun showDeniedDialog() {
        // "OK" opens the app's system settings page, and "Cancel" does nothing.
        AlertDialog.Builder(this)
            .setTitle("提示信息")
            .setMessage("当前应用缺少必要权限，部分功无法使用。如若需要，请单击【确定】按钮前往设置中心进行权限授权。")
            .setNegativeButton("取消") { dialog, which -> onDeniedCancel(dialog, which)}
            .setPositiveButton("确定") { dialog, which -> openSettings(dialog, which) }
            .show()
    }

    open fun checkPermissionsAndEnter() {
        // Without a network connection only a toast is shown and nothing is requested.
        if (!NetworkUtil.isNetworkConnected(this)) {
            ToastUtils.showToast(resources.getString(R.string.no_net_tip))
            return
        }

        // When all three permissions are already granted, requestPermissions runs directly, and
        // its results are all granted, so the room opens; otherwise an explanation dialog comes
        // first, and "Authorize" requests the permissions while "Cancel" shows a denial toast.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.RECORD_AUDIO
            ) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissions()
        } else {
            androidx.appcompat.app.AlertDialog.Builder(this)
                .setTitle("示例课堂权限申请")
                .setMessage("启用麦克风权限，您可以在直播上课中进行语音沟通")
                .setPositiveButton("授权") { dialogInterface, _ ->
                    onAuthorizeConfirm(dialogInterface, 0)
                }
                .setNegativeButton("取消") { dialogInterface, _ -> onPermissionDenied(dialogInterface, 0) }
                .create()
                .show()
        }
    }

    private fun onAuthorizeConfirm(dialog: DialogInterface, which: Int) {
        requestPermissions()
    }

    private fun onPermissionDenied(dialog: DialogInterface, which: Int) {
        ToastUtils.showToast("权限被拒绝，无法使用本功能")
    }


    private fun onRationaleCancel(dialog: DialogInterface, which: Int) {}

    private fun onDeniedCancel(dialog: DialogInterface, which: Int) {}

    private fun onRequestConfirm(dialog: DialogInterface, which: Int) {
        requestPermissions()
    }

    /**
     * 打开设置界面
     */
    private fun openSettings(dialog: DialogInterface, which: Int) {
        AppUtils.openAppSettings()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK results with request code 10001 are handled; every other result is
        // ignored.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                10001 -> {
                    // Missing data or a false isKick extra shows the kick-out dialog; a true
                    // isKick extra instead picks a message from the reason extra.
                    if (data == null || !data.getBooleanExtra("isKick", false)) {
                        val content: String = getString(R.string.kickout_content)
                        ConfirmDialog.show(
                            this,
                            getString(R.string.kickout_notify), content,
                            getString(R.string.ok), true,
                        ) { v -> onKickExit(v) }

                    } else {
                        val content: String
                        // Example: a reason containing "断网" gives the network-error message; any
                        // other reason, including an empty or missing one, gives the course-ended
                        // message.
                        content = if (!TextUtils.isEmpty(data.getStringExtra("reason"))) {
                            val reason = data.getStringExtra("reason")
                            if (reason != null && reason.contains("断网")) {
                                "网络异常，请检查网络状态。"
                            } else {
                                "该课程已结束"
                            }
                        } else {
                            "该课程已结束"
                        }
                        ConfirmDialog.show(this, "提示", content, getString(R.string.ok), true) { v ->
                            onKickConfirm(v)
                        }
                    }
                }
            }
        }
    }

    private fun onKickConfirm(v: View) {

    }

    private fun onKickExit(v: View) {

    }

    open override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The IM manager is obtained here, so a subclass must call super.onCreate before anything
        // triggers a login.
        imManager = ImManager.getInstance()
    }

    /**
     * 读取房间信息
     */
    fun enterLiveRoom(roomId: Int, room_name: String, isPersonal: Boolean) {
        // isPersonal selects the endpoint and also decides below where the room name comes from.
        val observable = if (isPersonal) {
            RetrofitClient.getInstance().getApi().getPersonalRoomData(roomId)
        } else {
            RetrofitClient.getInstance().getApi().getRoomData(roomId)
        }

        observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<RoomDataBean>(this) {
                override fun onSuccess(response: BaseBean<RoomDataBean>?) {
                    response?.data?.let { roomDataBean ->
                        ChatRoomInfo().apply {
                            this.isPersonal = isPersonal
                            if (isPersonal) {
                                // Personal rooms use the name passed in; other rooms take the
                                // course name, and leave roomName unset when the course is null.
                                this.roomName = room_name
                            } else {
                                roomDataBean.course?.let { this.roomName = it.name }
                            }

                            startTime = roomDataBean.started_at
                            endTime = roomDataBean.ended_at
                            this.roomId = roomDataBean.live_room_id.toInt()
                            scheduleId = roomDataBean.id.toString()
                            camera = roomDataBean.is_video_call
                            roomDataBean.teacher?.let { it: Teacher ->
                                avatar = it.avatar
                                nickName = it.name
                                uuid = it.uuid
                            }
                        }.also { this@LiveBaseActivity.chatRoomInfo = it }

                        // 先登录 IM，再跳转课堂
                        if (SharedPrefUtils.getString("user_sign").isNullOrBlank()) {
                            fetchImSign()
                        } else {
                            loginIm()
                        }
                    }

                    // This runs after the block above, so it writes to the freshly built info when
                    // data was present, or to any previously held info when data is null; a
                    // missing response stores 0.
                    chatRoomInfo?.serviceTime = response?.server_time ?: 0
                }
            })
    }

    /**
     * 同步服务器时间
     */
    fun syncServerTime() {
        RetrofitClient.getInstance().getApi().getServerTime()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<SeverTimeBean>(this) {
                override fun onSuccess(response: BaseBean<SeverTimeBean>?) {
                    response?.data?.apply {
                        // The offset is server seconds minus local seconds. Example: server_time
                        // 5000 with a local clock of 4,990,000 ms gives 5000 − 4990 = 10.
                        AppConfig.serverTimeOffsetSeconds = server_time - System.currentTimeMillis() / 1000
                    }
                }
            })
    }
}
