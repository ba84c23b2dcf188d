/*
 * Shows and edits the signed-in user's profile: avatar, nickname, phone, English name and WeChat
 * binding. Fields are first filled from SharedPrefUtils. Text edits happen in child activities
 * started for a result, and onActivityResult writes their outcome back into the binding. A new
 * avatar goes through a storage-permission check, a PictureSelector gallery with a square UCrop
 * step, and then a multipart upload whose returned URL is stored under "head_ICON". Binding WeChat
 * sends an auth request to the WeChat app, gets the code back through an EventBus
 * WeChatLoginEvent, posts it to the server and refreshes the displayed WeChat nickname; unbinding
 * goes through a confirmation dialog.
 */
package com.braveren.papaedu.activity.user;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.engine.CropFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnPermissionsInterceptListener;
import com.luck.picture.lib.interfaces.OnRequestPermissionListener;
import com.braveren.papaedu.config.AppConfig;
import com.braveren.papaedu.activity.BaseActivity;
import com.braveren.papaedu.application.MyApplication;
import com.braveren.papaedu.bean.BaseBean;
import com.braveren.papaedu.bean.VerifyBean;
import com.braveren.papaedu.bean.WechatBean;
import com.braveren.papaedu.databinding.ActivityPersonalInfoBinding;
import com.braveren.papaedu.event.WeChatLoginEvent;
import com.braveren.papaedu.network.BaseObserver;
import com.braveren.papaedu.network.RetrofitClient;
import com.braveren.papaedu.utils.AppLog;
import com.braveren.papaedu.utils.AppUtils;
import com.braveren.papaedu.utils.ImageEngineUtils;
import com.braveren.papaedu.utils.SharedPrefUtils;
import com.braveren.papaedu.utils.ToastUtils;
import com.braveren.papaedu.view.dialog.LoadingDialog;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropImageEngine;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.Nullable;

import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class PersonalInfoActivity extends BaseActivity {
    public static final int REQUEST_CODE_OTHER = 10001;
    /**
     * WeChat auth code for the bind request in progress; empty means no bind is running.
     */
    String wechatCode;
    private ActivityPersonalInfoBinding binding;

    /**
     * Request codes for the phone and nickname screens; onActivityResult matches results against
     * them.
     */
    public static int REQUEST_CHANGE_PHONE = 101, REQUEST_MODIFY_NICKNAME = 102;

    @Override
    public void finish() {
        // Every exit through finish, including the back button, reports RESULT_OK to the caller,
        // whether or not anything was edited.
        setResult(RESULT_OK);
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so every field keeps the value it showed before.
        if (resultCode == RESULT_OK) {
            // Gallery picks and camera shots both come back as the picker's result list.
            if (requestCode == PictureConfig.CHOOSE_REQUEST || requestCode == PictureConfig.REQUEST_CAMERA) {
                List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                if (selectList != null && selectList.size() > 0) {
                    // Only the first entry is used, which matches single selection; the compressed
                    // path wins when the picker compressed the image, otherwise the cropped file
                    // is uploaded.
                    uploadAvatar(selectList.get(0).isCompressed() ? selectList.get(0).getCompressPath() : selectList.get(0).getCutPath());
                }
            } else if (requestCode == REQUEST_CHANGE_PHONE) {
                // The new phone number comes back as the intent extra "username"; the other fields
                // are reread from SharedPrefUtils instead.
                binding.personalPhone.setText(data.getStringExtra("username"));
            } else if (requestCode == REQUEST_MODIFY_NICKNAME) {
                binding.personalNickname.setText(SharedPrefUtils.getString("nickname"));
            } else if (requestCode == 10) {
                binding.personalEnglishName.setText(SharedPrefUtils.getString("en_name"));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPersonalInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        init();
        // The WeChat nickname label is filled from the server on every creation rather than from
        // stored preferences.
        fetchWechatInfo();
        // Registration lets weChatAuth receive the WeChatLoginEvent after the WeChat app returns;
        // onDestroy unregisters so no event reaches a destroyed activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    private void init() {
        binding.navBar.titleText.setText("个人信息");
        binding.navBar.backButton.setOnClickListener(this::onBackClicked);
        binding.navBar.getRoot().setBackgroundColor(Color.WHITE);

        // The avatar comes from the URL cached under "head_ICON", which uploadAvatar updates after
        // a successful upload.
        Glide.with(MyApplication.Companion.getContextProperty()).load(SharedPrefUtils.getString("head_ICON")).apply(MyApplication.defaultOptions).into(binding.userImage);
        binding.personalNickname.setText(SharedPrefUtils.getString("nickname"));
        binding.personalPhone.setText(SharedPrefUtils.getString("userName"));
        binding.personalWechat.setText(SharedPrefUtils.getString("user_wx"));
        binding.personalEnglishName.setText(SharedPrefUtils.getString("en_name"));

        binding.englishNameLayout.setOnClickListener(this::onEnglishNameClicked);
        binding.userImage.setOnClickListener(this::onAvatarClicked);
        binding.nicknameLayout.setOnClickListener(this::onNicknameClicked);
        binding.usernameLayout.setOnClickListener(this::onPhoneClicked);
        binding.personalWechatName.setOnClickListener(this::onWechatClicked);
    }

    private void onBackClicked(View view) {
        finish();
    }

    private void onEnglishNameClicked(View view) {
        Intent intent = new Intent(this, ModifyNicknameActivity.class);
        // The nickname screen is reused with type 10, and the same value serves as the request
        // code so the result lands in the English-name branch.
        intent.putExtra("type", 10);
        startActivityForResult(intent, 10);
    }

    private void onAvatarClicked(View view) {
        checkStoragePermissionAndOpen();
    }

    /**
     * 检查存储权限并打开图库（头像设置）
     */
    private void checkStoragePermissionAndOpen() {
        // The gallery opens when either WRITE_EXTERNAL_STORAGE or the version-specific
        // storagePermission() is granted; the explanation dialog appears only when both are
        // missing. Example: on API 33 with READ_MEDIA_IMAGES granted, the gallery opens at once.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, storagePermission()) != PackageManager.PERMISSION_GRANTED) {
            showPermissionDialog(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else {
            openGallery();
        }
    }

    private void showPermissionDialog(String permissionType) {
        // CAMERA gets the camera wording; any other permission gets the photo-album wording.
        String description = permissionType.equals(Manifest.permission.CAMERA)
                ? "启用相机权限，修改个人头像、扫描二维码、拍摄并上传照片"
                : "启用相册权限，修改个人头像或保存图片到本地";

        // Authorize always requests the storage permission, because onAuthorizeClicked ignores
        // which dialog it came from; cancel only shows a toast.
        new AlertDialog.Builder(this).setTitle("乐学课堂权限申请").setMessage(description).setPositiveButton("授权", (dialog1, which) -> onAuthorizeClicked(dialog1, which)).setNegativeButton("取消", (dialog1, which) -> {
            ToastUtils.showToast("权限被拒绝，无法使用本功能");
        }).create().show();
    }

    private void onAuthorizeClicked(DialogInterface dialog, int which) {
        requestPermission(storagePermission());
    }

    /**
     * API 33 (TIRAMISU) and later use READ_MEDIA_IMAGES; older versions use
     * WRITE_EXTERNAL_STORAGE.
     */
    private static String storagePermission() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.WRITE_EXTERNAL_STORAGE;
    }

    /**
     * 请求权限并处理结果
     */
    private void requestPermission(String permissionType) {
        // RxPermissions emits one Boolean for the single permission, and that Boolean is passed on
        // together with the requested type.
        new RxPermissions(this).request(permissionType).subscribe(aBoolean -> onPermissionResult(permissionType, aBoolean));
    }

    private void onPermissionResult(String permissionType, Boolean aBoolean) throws Throwable {
        if (aBoolean) {
            // A granted camera permission leads on to the storage dialog. Any other grant opens
            // the gallery.
            if (permissionType == Manifest.permission.CAMERA) {
                showPermissionDialog(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            } else {
                openGallery();
            }
        } else {
            // On denial the toast tells the user to enable the permission in system settings; no
            // further request is made.
            String msg = permissionType == Manifest.permission.CAMERA ? "请在手机设置里打开相机权限" : "请在手机设置里打开存储权限";
            ToastUtils.showToast(msg);
        }
    }


    /**
     * 打开图库选择
     */
    private void openGallery() {
        // One tap returns a single image without a confirm step. A camera tile is offered, the
        // crop engine forces a square crop, and the result arrives in onActivityResult under
        // CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(ImageEngineUtils.getEngine())
                .setCropEngine(new CropEngineImpl())
                .setPermissionsInterceptListener(new PermissionsInterceptor())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .isDisplayCamera(true)
                .isPreviewImage(true)
                .isDirectReturnSingle(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 上传头像
     */
    private void uploadAvatar(String absolutePath) {
        File file = new File(absolutePath);
        // A missing file stops here, before the loading dialog is shown, so there is no dialog
        // left to dismiss.
        if (!file.exists()) {
            ToastUtils.showToast("图片上传失败");
            return;
        }
        LoadingDialog.show(this, "");
        // The file is sent as multipart field "image" under its own file name.
        RequestBody imageBody = RequestBody.create(file, MediaType.parse("image/*"));
        MultipartBody.Part part = MultipartBody.Part.createFormData("image", file.getName(), imageBody);
        RetrofitClient.getInstance()
                .getApi()
                .uploadAvatar(part)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<VerifyBean>(this) {
                    @Override
                    public void onServerError(int code, @Nullable String message) {
                        // Server errors, and failures routed here, only dismiss the dialog; the
                        // old avatar stays and no message is shown.
                        LoadingDialog.dismiss();
                    }

                    @Override
                    public void onFailure(@Nullable Throwable e, boolean isNetworkError) {
                        onServerError(0, "");
                    }

                    @Override
                    public void onSuccess(@Nullable BaseBean<VerifyBean> t) {
                        // The returned URL is stored so later screens load the new avatar; the
                        // view itself is loaded from the local file, so it updates even when the
                        // reply carries no data.
                        if (t != null && t.getData() != null) {
                            String url = t.getData().getAvatar();
                            SharedPrefUtils.putString("head_ICON", url);
                        }
                        Glide.with(MyApplication.Companion.getContextProperty()).load(absolutePath).apply(MyApplication.defaultOptions).into(binding.userImage);
                        LoadingDialog.dismiss();
                    }
                });
    }

    private void onNicknameClicked(View view) {
        startActivityForResult(new Intent(this, ModifyNicknameActivity.class), REQUEST_MODIFY_NICKNAME);
    }

    private void onPhoneClicked(View view) {
        startActivityForResult(new Intent(this, ChangePhoneActivity.class), REQUEST_CHANGE_PHONE);
    }

    private void onWechatClicked(View view) {
        // The label text decides the action: "未绑定" starts binding, and any other text offers to
        // unbind. fetchWechatInfo and unbindWechat set that label.
        if (TextUtils.equals(binding.personalWechatName.getText(), "未绑定")) {

            // The app id is registered with the WeChat API before each request is sent.
            MyApplication.Companion.getWxApi().registerApp("YOUR_WECHAT_APP_ID");

            if (AppUtils.isWeChatInstalled(this)) {
                // The auth code from this request arrives later as a WeChatLoginEvent handled by
                // weChatAuth; the state value is sent along, and weChatAuth only logs the state it
                // gets back.
                final SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "lexue";
                MyApplication.Companion.getWxApi().sendReq(req);
                AppLog.error("WX", "isLogin = $isLogin");
            } else {
                ToastUtils.showToast("请检查手机上是否安装微信");
            }
        } else {
            // The dialog cannot be cancelled, so only its two buttons close it; confirm calls
            // unbindWechat through UnbindConfirmListener.
            final AlertDialog alertDialog = new AlertDialog.Builder(this)
                    .setTitle("确认解绑")
                    .setMessage("解绑微信账号后将无法继续使用微信登陆该乐学账号")
                    .setCancelable(false)
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确认", new UnbindConfirmListener(this))
                    .create();
            alertDialog.show();
            alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(AppConfig.GREEN_COLOR);
            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(AppConfig.GREEN_COLOR);
        }
    }

    /**
     * Package-private so UnbindConfirmListener can call it from the dialog.
     */
    final void unbindWechat() {
        RetrofitClient.getInstance()
                .getApi()
                .unbindWechat()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>(this) {

                    // On a server error the label is left as it was and nothing is shown to the
                    // user.
                    @Override
                    public void onServerError(int code, @Nullable String message) {

                    }

                    @Override
                    public void onFailure(@Nullable Throwable e, boolean isNetworkError) {
                        onServerError(0, "");
                    }

                    @Override
                    public void onSuccess(@Nullable BaseBean<Object> t) {
                        ToastUtils.showToast("解绑成功");
                        // Resetting the label makes the next tap on it start a new binding.
                        binding.personalWechatName.setText("未绑定");
                    }
                });
    }

    /**
     * Runs on the main thread because it writes wechatCode and calls bindWechat. A non-empty
     * wechatCode makes later events return early; bindWechat clears it once the request ends.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void weChatAuth(WeChatLoginEvent event) {
        if (!TextUtils.isEmpty(wechatCode))
            return;
        // A null event is ignored and leaves wechatCode empty, so the next event is still
        // accepted.
        if (event != null) {
            wechatCode = event.getCode();
            String state = event.getState();
            AppLog.error("weChatAuth-Login", wechatCode);
            AppLog.error("weChatAuth-state", state);
            // bindWechat reads the field, so the code has to be stored before this call.
            bindWechat();
        }
    }

    private void bindWechat() {
        RetrofitClient.getInstance()
                .getApi()
                .bindWechat(wechatCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>(this) {
                    @Override
                    public void onServerError(int code, @Nullable String message) {
                        // onFailure routes here too, so any failed bind also lets weChatAuth
                        // accept a new code.
                        wechatCode = "";
                    }

                    @Override
                    public void onFailure(@Nullable Throwable e, boolean isNetworkError) {
                        onServerError(0, "");
                    }

                    @Override
                    public void onSuccess(@Nullable BaseBean<Object> t) {
                        ToastUtils.showToast("绑定成功");
                        wechatCode = "";
                        // The label is refreshed from the server so it shows the newly bound
                        // nickname.
                        fetchWechatInfo();
                    }
                });
    }

    private void fetchWechatInfo() {
        RetrofitClient.getInstance()
                .getApi()
                .getWechatInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WechatBean>(this) {
                    @Override
                    public void onServerError(int code, @Nullable String message) {

                    }

                    @Override
                    public void onFailure(@Nullable Throwable e, boolean isNetworkError) {
                        onServerError(0, "");
                    }

                    @Override
                    public void onSuccess(@Nullable BaseBean<WechatBean> t) {
                        // When the reply has no wechat object, the label keeps its current text;
                        // an empty nickname shows "未绑定".
                        if (t != null && t.getData() != null && t.getData().getWechat() != null) {
                            if (TextUtils.isEmpty(t.getData().getWechat().getNickname()))
                                binding.personalWechatName.setText("未绑定");
                            else
                                binding.personalWechatName.setText(t.getData().getWechat().getNickname());
                        }
                    }
                });
    }


    /**
     * Camera permission handler for the picker. hasPermissions checks every entry of
     * permissionArray. On a grant, requestPermission reports only CAMERA as granted; on
     * denial it does not invoke the callback.
     */
    private class PermissionsInterceptor implements OnPermissionsInterceptListener {

        /**
         * 请求权限
         */

        @Override
        public void requestPermission(Fragment fragment, final String[] permissionArray,
                OnRequestPermissionListener call) {
            // The wording is always the camera text, whatever permissionArray holds; the cancel
            // button only shows a toast and never calls call.
            new AlertDialog.Builder(fragment.getContext()).setTitle("乐学课堂权限申请").setMessage("启用相机权限，修改个人头像、扫描二维码、拍摄并上传照片").setPositiveButton("授权", (dialog1, which) -> {
                RxPermissions rxPermissions = new RxPermissions(fragment);
                // Only CAMERA is requested, so any other entries in permissionArray are never
                // asked for here.
                rxPermissions.request(Manifest.permission.CAMERA).subscribe(aBoolean -> {
                    if (aBoolean) {
                        call.onCall(new String[]{Manifest.permission.CAMERA}, true);
                    } else {
                        ToastUtils.showToast("请在手机设置里打开相机权限");
                    }
                });
            }).setNegativeButton("取消", (dialog1, which) -> {
                ToastUtils.showToast("权限被拒绝，无法使用本功能");
            }).create().show();
        }

        /**
         * 检查是否有权限
         */
        @Override
        public boolean hasPermissions(Fragment fragment, String[] permissionArray) {
            // Starts true, so an empty array counts as granted; each entry is ANDed in. Example:
            // CAMERA granted and storage denied gives false.
            boolean granted = true;
            for (String permission : permissionArray) {
                granted = granted && ContextCompat.checkSelfPermission(PersonalInfoActivity.this, permission) == PackageManager.PERMISSION_GRANTED;
            }
            return granted;
        }
    }

    /**
     * 裁剪参数自定义
     */
    private UCrop.Options createCropOptions() {
        UCrop.Options options = new UCrop.Options();
        // The rotate and scale controls are hidden, and the frame and grid stay visible so the
        // user can place the square crop.
        options.setHideBottomControls(true);
        options.setShowCropFrame(true);
        options.setShowCropGrid(true);
        // A 1:1 ratio makes every uploaded avatar square.
        options.withAspectRatio(1, 1);
        options.isCropDragSmoothToCenter(false);
        // Skipping the crop is not allowed, so each image must be cropped before it is returned.
        options.isForbidSkipMultipleCrop(true);
        return options;
    }

    /**
     * The picker calls onStartCrop with its source and destination URIs; the crop result goes back
     * to the picker fragment under the same request code.
     */
    private class CropEngineImpl implements CropFileEngine {
        @Override
        public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
            UCrop.Options options = createCropOptions();
            UCrop uCrop = UCrop.of(srcUri, destinationUri, dataSource);
            uCrop.withOptions(options);
            uCrop.setImageEngine(new UCropImageEngine() {
                @Override
                public void loadImage(Context context, String url, ImageView imageView) {
                    // A null context means there is nowhere to load, so the call is skipped.
                    if (context == null) {
                        return;
                    }
                    // Crop previews are decoded at 180×180 pixels and tied to this activity's
                    // lifecycle.
                    Glide.with(PersonalInfoActivity.this).load(url).override(180, 180).into(imageView);
                }

                @Override
                public void loadImage(Context context, Uri url, int maxWidth, int maxHeight, OnCallbackListener<Bitmap> call) {
                    // The bitmap is decoded within UCrop's maxWidth × maxHeight and handed to
                    // UCrop through call.
                    Glide.with(PersonalInfoActivity.this).asBitmap().load(url).override(maxWidth, maxHeight).into(new com.bumptech.glide.request.target.CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                            if (call != null) {
                                call.onCall(resource);
                            }
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                            // A cleared load reports null to UCrop, so the callback fires even
                            // when no bitmap was delivered.
                            if (call != null) {
                                call.onCall(null);
                            }
                        }
                    });
                }
            });
            // Starting from the picker's fragment sends the crop result back to that fragment
            // rather than to this activity.
            uCrop.start(fragment.requireActivity(), fragment, requestCode);
        }
    }
}
