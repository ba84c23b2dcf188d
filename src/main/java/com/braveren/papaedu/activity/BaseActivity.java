/*
 * Shared base screen that sets up the status bar, registers itself with ActivityStack, restores
 * the cached login token and category list, and loads the encrypted live-video configuration when
 * none is in memory. It also runs the in-app update flow: checkVersion asks the server for the
 * latest version, showUpdateDialog offers it, startDownload queues the APK and registers a
 * completion receiver, and onDownloadComplete installs the file or first sends the user to the
 * unknown-sources settings, whose result returns through onActivityResult. The download id is kept
 * both in a field and in shared preferences, and the receiver matches broadcasts against the
 * stored copy. Logout, the login prompt and sending a verification code after a captcha result are
 * handled here too.
 */
package com.braveren.papaedu.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Window;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.braveren.papaedu.R;
import com.braveren.papaedu.activity.login.LoginActivity;
import com.braveren.papaedu.application.MyApplication;
import com.braveren.papaedu.bean.AppIDBean;
import com.braveren.papaedu.bean.BaseBean;
import com.braveren.papaedu.bean.CategoriesBean;
import com.braveren.papaedu.bean.EncryptBean;
import com.braveren.papaedu.bean.LiveConfigBean;
import com.braveren.papaedu.bean.MainMenu;
import com.braveren.papaedu.bean.MenuBean;
import com.braveren.papaedu.bean.VersionBean;
import com.braveren.papaedu.config.AppConfig;
import com.braveren.papaedu.network.BaseObserver;
import com.braveren.papaedu.network.RetrofitClient;
import com.braveren.papaedu.network.UpdateDownloader;
import com.braveren.papaedu.utils.AppLog;
import com.braveren.papaedu.utils.AppUtils;
import com.braveren.papaedu.utils.ActivityStack;
import com.braveren.papaedu.utils.CryptoUtils;
import com.braveren.papaedu.utils.FileCache;
import com.braveren.papaedu.utils.ScreenUtil;
import com.braveren.papaedu.utils.SharedPrefUtils;
import com.braveren.papaedu.utils.StatusBarUtils;
import com.braveren.papaedu.utils.ToastUtils;
import com.braveren.papaedu.view.dialog.LoadingDialog;
import com.braveren.papaedu.classroom.config.TuiCallback;
import com.braveren.papaedu.classroom.option.ImManager;
import com.qiyukf.unicorn.api.Unicorn;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaseActivity extends AppCompatActivity {
    /**
     * Id of the update download queued by startDownload; it is also written to preferences so the
     * receiver can match completion broadcasts against it.
     */
    private long downloadId;
    /**
     * Last version info returned by checkVersion; it is assigned only when the response carries
     * data.
     */
    private VersionBean versionBean;
    private String apkFileName;// apk的文件名
    /**
     * Non-null only from startDownload until the first matching completion or onDestroy; both
     * paths unregister it and then null it, so it is never unregistered twice.
     */
    private DownloadCompleteReceiver downloadReceiver;

    protected void initStatusBar() {
        int statusColor = ContextCompat.getColor(this, R.color.status_color);
        StatusBarUtils.setColor(this, statusColor);
    }

    /**
     * Builds and shows the update prompt; an empty download URL shows nothing at all.
     */
    public void showUpdateDialog(VersionBean result) {
        String apkDownloadUrl = result.getDownload_url();//获取下载地址

        if (TextUtils.isEmpty(apkDownloadUrl)) {
            return;
        }

        // The last segment after '/' becomes the file name, e.g. a URL ending in
        // /files/app-2.1.apk gives app-2.1.apk, and installApk later looks the file up under this
        // same name.
        String[] splits = apkDownloadUrl.split("/");
        apkFileName = splits[splits.length - 1];

        //弹出对话框
        StringBuilder content = new StringBuilder("更新内容：");

        // Each entry of the change list goes on its own line under the heading.
        for (int i = 0; i < result.getContent().size(); i++) {
            content.append("\n");
            String s = result.getContent().get(i);
            content.append(s);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle("版本更新啦");
        builder.setMessage(content);//更新文字

        // A forced update makes the dialog non-cancelable and adds no dismiss button, so the
        // update button is the only way out.
        if (result.isIs_force()) {
            builder.setCancelable(false);
        } else {
            builder.setNegativeButton("下次再说", (dialog, which) -> {
            });

        }

        builder.setPositiveButton("立即更新", (dialog, which) -> startDownload(apkDownloadUrl, dialog, which));

        AlertDialog alertDialog = builder.create();

        alertDialog.show();

        // getButton returns the buttons only after show() has built the dialog's views, so the
        // tinting must come after show().
        Button buttonNegative = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);//取消
        buttonNegative.setTextColor(ContextCompat.getColor(this, R.color.theme_color));

        Button buttonPositive = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);//马上更新
        buttonPositive.setTextColor(ContextCompat.getColor(this, R.color.theme_color));

    }

    /**
     * The completion receiver is registered before the download is queued so the broadcast cannot
     * arrive unobserved; the returned id is then saved where the receiver reads it.
     */
    private void startDownload(String apkDownloadUrl, DialogInterface dialog, int which) {
        //下载文件
        AppLog.error("APK", "apkUrl: " + apkDownloadUrl);
        AppLog.error("APK", "fileName: " + apkFileName);

        if (TextUtils.isEmpty(apkDownloadUrl)) {
            return;
        }

        downloadReceiver = new DownloadCompleteReceiver();
        //动态注册广播接收者
        IntentFilter filter = new IntentFilter();
        filter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        registerReceiver(downloadReceiver, filter);

        UpdateDownloader manager = new UpdateDownloader(this, true);
        downloadId = manager.download(apkDownloadUrl, "", "", apkFileName);

        ToastUtils.showToastInContext(this, "通知栏开始下载更新...");

        // Overwrites any earlier stored id, so only the most recently queued download is matched
        // on completion.
        SharedPrefUtils.putLong("downloadId", downloadId);
    }

    /**
     * Reacts only to download-complete broadcasts; a broadcast whose id differs from the stored
     * one returns early, so other downloads never trigger an install.
     */
    private class DownloadCompleteReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
                //下载的id
                long downId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                // Compared against the value in preferences rather than the outer field, so the
                // check uses whatever startDownload or installApk last wrote.
                long downloadId = SharedPrefUtils.getLong("downloadId", -1);
                //如果与保存的id不一致，就不执行了
                if (downloadId != downId) {
                    return;
                }
                AppLog.error("home11", "DownloadCompletedReceiver: " + downId);
                BaseActivity.this.onDownloadComplete();
            }
        }
    }

    //下载apk完成的回调
    public void onDownloadComplete() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            boolean isGranted = getPackageManager().canRequestPackageInstalls();//是否有安装位置来源的权限
            AppLog.error("home11", "boolean: " + isGranted);
            if (isGranted) {
                installApk(downloadId);
            } else {
                ToastUtils.showToastInContext(this, "请打开应用权限");
                openUnknownSourcesSettings();
            }
        } else {
            installApk(downloadId);
        }
        // 收到下载完成的广播，注销广播
        if (downloadReceiver != null) {
            unregisterReceiver(downloadReceiver);
            downloadReceiver = null;
        }
    }

    /**
     * 安装apk的方法
     */
    private void installApk(long downloadId) {
        // The file is looked up in the app's external Downloads directory under apkFileName; with
        // no name or no file on disk it returns without starting anything and leaves the stored
        // download id unchanged.
        if (TextUtils.isEmpty(apkFileName)) {
            return;
        }
        //获取下载文件的信息
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), apkFileName);
        if (!file.exists()) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri contentUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);//这里要和manifest的内容提供者名字一致
            AppLog.error("home11", "Uri: " + contentUri);
            //以下是固定写法
            // 版本在7.0以上是不能直接通过uri访问的
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // NEW_TASK lets the installer start as its own task, and the grant flags let it read
            // the content URI.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
            // 给目标应用一个临时授权
            grantUriPermission(getPackageName(), contentUri,
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                            | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);
        } else {//Android7.0以下
            //以下是固定写法
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setDataAndType(Uri.fromFile(file),
                    "application/vnd.android.package-archive");
            startActivity(intent);

        }

        // Resetting the stored id to 0 means a repeated completion broadcast for the same download
        // no longer matches in the receiver.
        SharedPrefUtils.putLong("downloadId", 0);
    }

    // 跳转到系统的未知来源应用安装权限界面
    private void openUnknownSourcesSettings() {
        // The package: URI opens this app's own entry in the install-unknown-apps settings; the
        // result comes back in onActivityResult under installRequestCode.
        String packageName = "package:" + getPackageName();
        Uri selfPackageUri = Uri.parse(packageName);//获取本应用的Uri
        Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, selfPackageUri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivityForResult(intent, installRequestCode);

    }
    //判断安装位置来源权限是否有权限的请求码
    private final int installRequestCode = 1002;

    /**
     * Starts the package installer for the file named by apkFileName, using a file URI below
     * Nougat and a FileProvider content URI from Nougat on; it checks neither that the file exists
     * nor the install permission, and does not clear the stored download id.
     */
    public void openApk() {
        File apkFile = new File(this.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), apkFileName);

        Intent installApk = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            uri = Uri.fromFile(apkFile);
        } else {
            // setFlags replaces any earlier flags, so NEW_TASK is added after it rather than
            // before.
            installApk.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            uri = FileProvider.getUriForFile(this, this.getPackageName() + ".provider", apkFile);
        }
        installApk.setDataAndType(uri, "application/vnd.android.package-archive");
        installApk.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(installApk);

    }

    /**
     * Fetches version info on the io scheduler and handles the result on the main thread. A newer
     * server version with a download URL opens the update dialog; otherwise the 'latest version'
     * toast appears only when clickButton is true, so automatic checks stay silent. Server errors
     * and network failures are ignored.
     */
    public void checkVersion(boolean clickButton) {

        //检测更新
        RetrofitClient.getInstance().getApi()
                .getVersion()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<VersionBean>(this) {
                    @Override
                    public void onSuccess(BaseBean<VersionBean> result) {
                        if (result == null) {
                            return;
                        }
                        if (result.getData() != null) {
                            versionBean = result.getData();
                            String serverVersionName = versionBean.getVersion();

                            String presentVersion = MyApplication.Companion.getContextProperty().getVersionName();

                            if (AppUtils.isServerVersionNewer(presentVersion, serverVersionName)) {
                                //有新版本
                                if (!TextUtils.isEmpty(versionBean.getDownload_url())) {
                                    showUpdateDialog(versionBean);
                                }
                            } else {
                                if (clickButton) {
                                    ToastUtils.showToast("当前已是最新版本");
                                }
                            }
                        }
                    }

                    @Override
                    public void onServerError(int code, String message) {

                    }

                    @Override
                    public void onFailure(Throwable e, boolean isNet) {

                    }
                });
    }


    /**
     * Opens the login screen; the screens call it where a feature needs a logged-in user.
     */
    public void goLogin() {
        startActivity(new Intent(this, LoginActivity.class));
    }

    /**
     * Asks the user to log in before going on, and opens login on yes.
     */
    public void showLoginPrompt() {
        new AlertDialog.Builder(this)
                .setTitle("温馨提示")
                .setMessage("请先登录")
                .setNegativeButton("取消", null)
                .setPositiveButton("去登录", (dialog, which) -> goLogin())
                .show();
    }

    //以下全是关于登出的内容
    public void logout() {
        // Clears the in-memory and stored tokens and marks login as needed before opening login;
        // the next onCreate then finds needLogin true and an empty token, so it reloads nothing.
        Unicorn.logout();//退出网易七鱼sdk
        AppConfig.needLogin = true;
        AppConfig.cachedAccessToken = "";
        SharedPrefUtils.putString("user_sign", "");
        SharedPrefUtils.putString("access_token_name", "");
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful result with this request code carries the phone, area code and captcha
        // ticket and randstr; it is consumed here by sending the code and returns before the share
        // and install handling.
        if (resultCode == Activity.RESULT_OK && requestCode == 9999999) {
            String phoneNew = data.getStringExtra("phone");
            String area = data.getStringExtra("code");
            String ticket = data.getStringExtra("ticket");
            String randStr = data.getStringExtra("randstr");
            sendVerificationCode(phoneNew, area, ticket, randStr);
            return;
        }
        //友盟分享回调
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

        // Back from the unknown-sources settings: install only if the permission is now granted,
        // otherwise explain why nothing happened; below Oreo nothing is done here.
        if (requestCode == installRequestCode) {
            AppLog.error("home11", "boolean: ----------");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                boolean isGranted = getPackageManager().canRequestPackageInstalls();//是否有安装位置来源的权限
                AppLog.error("home11", "boolean:11 " + isGranted);
                if (isGranted) {
                    installApk(downloadId);
                } else {
                    ToastUtils.showToastInContext(this, "未获得安装权限，无法安装更新");
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before any content view is set.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);

        initStatusBar();
        ScreenUtil.setStatusBarDarkMode(this);

        // Every screen registers here and is removed in onDestroy, so ActivityStack holds the live
        // screens.
        ActivityStack.addActivity(this);

        // When logged in but the in-memory token is empty (for example after the process restarted
        // and static fields were reset), the token and its type are reloaded from preferences; if
        // the token is still empty, the user is treated as logged out.
        if (!AppConfig.needLogin && TextUtils.isEmpty(AppConfig.cachedAccessToken)) {
            AppConfig.cachedAccessToken = SharedPrefUtils.getString("access_token_name");
            AppConfig.tokenType = SharedPrefUtils.getString("token_type_name");
        }

        if (TextUtils.isEmpty(AppConfig.cachedAccessToken)) {
            AppConfig.needLogin = true;
        }

        // With no categories in memory they are parsed from the file cache entry for the
        // categories endpoint; an empty cache leaves the list as it was.
        if (AppConfig.categoryList == null || AppConfig.categoryList.size() < 1) {
            String categoryStr = FileCache.getInstance().readCache("https://nmapi.braveren.com/v1/categories");
            AppLog.error("homecache", "categoryStr: " + categoryStr);
            if (!TextUtils.isEmpty(categoryStr)) {
                AppConfig.categoryList = JSON.parseObject(categoryStr, new TypeReference<BaseBean<List<CategoriesBean>>>() {
                }).getData();
            }
        }

        //还没有腾讯云的配置时，主动去获取
        if (AppConfig.trtcAppId == 0) {
            initTencentCloud();
        }
    }

    private void initTencentCloud() {
        // The payload is decoded in three steps: Base64 to a JSON string, that JSON to an
        // EncryptBean holding value and iv, then AES decryption of the value into JSON with the
        // app ids. The TRTC and VOD ids go into AppConfig and are then used to initialise the chat
        // UI kit and ImManager. A failure before the id is assigned is only printed and leaves
        // trtcAppId at 0, so the next screen tries again.
        RetrofitClient.getInstance().getApi()
                .getLiveConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LiveConfigBean>(this) {
                    @Override
                    public void onSuccess(BaseBean<LiveConfigBean> liveConfigBeanBaseBean) {

                        if (liveConfigBeanBaseBean == null || liveConfigBeanBaseBean.getData() == null) {
                            return;
                        }
                        try {

                            String config = new String(Base64.decode(liveConfigBeanBaseBean.getData().getEncrypt(), Base64.DEFAULT), "UTF-8");

                            EncryptBean encryptBean = new Moshi.Builder().build().adapter(EncryptBean.class).fromJson(config);

                            String result = CryptoUtils.aesDecryptWithFixedKey(encryptBean.getValue(), encryptBean.getIv());

                            AppIDBean appIDBean = new Moshi.Builder().build().adapter(AppIDBean.class).fromJson(result);
                            //直播 TRTC
                            AppConfig.trtcAppId = appIDBean.getTencent_cloud().getTrtc().getSdk_app_id();
                            //点播 VOD
                            AppConfig.vodAppId = appIDBean.getTencent_cloud().getVod().getSub_app_id();
                            AppLog.error("live", "appId: " + AppConfig.trtcAppId);
                            TUIKit.init(MyApplication.Companion.getContextProperty(), AppConfig.trtcAppId, new TuiCallback().getConfigs());
                            ImManager.getInstance().init(MyApplication.Companion.getContextProperty(), AppConfig.trtcAppId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Page pause and resume are reported to the analytics SDK in matching pairs.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onDestroy() {
        AppUtils.fixInputMethodLeak(this);
        super.onDestroy();
        ActivityStack.removeActivity(this);
        // Also unregistered here in case the download did not complete while this screen was
        // alive.
        if (downloadReceiver != null) {
            unregisterReceiver(downloadReceiver);
            downloadReceiver = null;
        }

    }

    /**
     * Applies the cached init-config response to AppConfig; a missing or unparsable cache clears
     * HomeCacheTime in preferences instead.
     */
    private void loadCachedMenu() {
        FileCache fileCache = FileCache.getInstance();
        String time = fileCache.readCache("https://nmapi.braveren.com/v1/config/init");
        if (!TextUtils.isEmpty(time)) {
            JsonAdapter<MenuBean> jsonAdapter = new Moshi.Builder().build().adapter(MenuBean.class);

            try {
                MenuBean menuBean = jsonAdapter.fromJson(time);
                if (menuBean != null) {
                    applyMenuConfig(menuBean);
                }
            } catch (Exception e) {
                e.printStackTrace();
                SharedPrefUtils.putString("HomeCacheTime", "");
            }
        } else {
            SharedPrefUtils.putString("HomeCacheTime", "");
        }
    }

    /**
     * Each entry's command selects which AppConfig URL receives its content; unknown commands and
     * privacy_policy_url are skipped, and a later duplicate command overwrites an earlier one.
     */
    private void applyMenuConfig(MenuBean result) {
        AppConfig.ad_mini_program_path = result.getAd_mini_program_path();
        if (result.getText() != null) {
            for (MainMenu mainMenu : result.getUrl()) {

                if (TextUtils.equals(mainMenu.getCommand(), "privacy_policy_url")) {
                    // 隐私政策地址不在这里处理
                } else if (TextUtils.equals(mainMenu.getCommand(), "server_terms_url")) {
                    AppConfig.SERVICE_AGREEMENT_URL = mainMenu.getContent();
                } else if (TextUtils.equals(mainMenu.getCommand(), "user_agreement_url")) {
                    AppConfig.USER_AGREEMENT_URL = mainMenu.getContent();
                } else if (TextUtils.equals(mainMenu.getCommand(), "about_us_url")) {
                    AppConfig.ABOUT_US_URL = mainMenu.getContent();
                } else if (TextUtils.equals(mainMenu.getCommand(), "third_sdk_url")) {
                    AppConfig.THIRD_PARTY_SDK_LIST_URL = mainMenu.getContent();
                } else if (TextUtils.equals(mainMenu.getCommand(), "privacy_protect_url")) {
                    AppConfig.PRIVACY_SUMMARY_URL = mainMenu.getContent();
                } else if (TextUtils.equals(mainMenu.getCommand(), "permission_url")) {
                    AppConfig.PERMISSION_LIST_URL = mainMenu.getContent();
                } else if (TextUtils.equals(mainMenu.getCommand(), "sku_share_url")) {
                    AppConfig.SKU_SHARE_URL = mainMenu.getContent();
                } else if (TextUtils.equals(mainMenu.getCommand(), "course_share_url")) {
                    AppConfig.EXCELLENT_SHARE_URL = mainMenu.getContent();
                } else if (TextUtils.equals(mainMenu.getCommand(), "material_share_url")) {
                    AppConfig.MATERIAL_SHARE_URL = mainMenu.getContent();
                } else if (TextUtils.equals(mainMenu.getCommand(), "community_group_share_url")) {
                    AppConfig.COMMUNITY_GROUP_SHARE_URL = mainMenu.getContent();
                }
            }
        }
    }

    /**
     * Empty hook called after a verification code is sent successfully; subclasses override it to
     * react to that.
     */
    protected void startCountdown() {
    }

    /**
     * Shows a loading dialog and posts the captcha ticket, random string, phone and area code;
     * network failures go through onServerError, so both failure kinds dismiss the dialog and show
     * the same toast.
     */
    private void sendVerificationCode(String phoneNew, String area, String ticket, String randStr) {
        LoadingDialog.show(this, "");
        Map<String, String> map = new HashMap<>();
        map.put("ticket", ticket);
        map.put("rand_str", randStr);
        //手机号加区号
        map.put("username", phoneNew);
        map.put("iso_code", area);
        RetrofitClient.getInstance().getApi()
                .sendVerifyCode(map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>(this) {

                    @Override
                    public void onServerError(int code, String message) {
                        LoadingDialog.dismiss();
                        ToastUtils.showToast("验证码发送失败，请重试");

                    }

                    @Override
                    public void onFailure(Throwable e, boolean isNet) {
                        onServerError(0, "");
                    }

                    @Override
                    public void onSuccess(BaseBean<Object> result) {
                        LoadingDialog.dismiss();
                        ToastUtils.showToast("验证码发送成功");
                        startCountdown();
                    }
                });
    }
}
