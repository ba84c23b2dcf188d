/*
 * Handles API responses that arrive as BaseBean. Each emitted bean goes to onSuccess, and each
 * error becomes a toast plus one of two hooks: onServerError for HTTP errors, with a code and
 * message, or onFailure for other throwables, with a flag marking network problems. hideToast
 * suppresses toasts and, for HTTP errors, all body parsing. A 401 in either mode sets
 * AppConfig.needLogin and clears the cached access token in memory and in shared preferences.
 * Subclasses must implement onSuccess and may override the two hooks, which do nothing by default.
 */
package com.braveren.papaedu.network;

import android.accounts.NetworkErrorException;
import android.content.Context;
import android.text.TextUtils;

import com.braveren.papaedu.config.AppConfig;
import com.braveren.papaedu.bean.BaseBean;
import com.braveren.papaedu.utils.SharedPrefUtils;
import com.braveren.papaedu.utils.ToastUtils;
import com.braveren.papaedu.utils.AppLog;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.lang.reflect.ParameterizedType;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import retrofit2.HttpException;

public abstract class BaseObserver<T> implements Observer<BaseBean<T>> {

    public static final String TAG = "BaseObserver";

    //是否隐藏Toast
    private boolean hideToast;

    private Context context;

    public BaseObserver(Context mContext) {
        this.context = mContext;
    }

    public BaseObserver(Context mContext, boolean isHideToast) {
        this.context = mContext;
        this.hideToast = isHideToast;
    }

    @Override
    public void onSubscribe(final Disposable disposable) {

    }

    @Override
    public void onNext(BaseBean
                               t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        AppLog.info(TAG, "Internet Throwable: " + e.toString());
        // SocketTimeoutException is not a java.util.concurrent.TimeoutException, so socket
        // timeouts are not caught here and are handled by their own branch further down.
        if (e instanceof java.net.ConnectException || e instanceof TimeoutException || e instanceof NetworkErrorException
                || e instanceof java.net.UnknownHostException) {
            if (!hideToast) {
                // An unknown host is shown as a lost connection; the other network errors get a
                // generic retry message.
                if (e instanceof java.net.UnknownHostException) {
                    ToastUtils.showToast("网络断开，请检查网络");
                } else {
                    ToastUtils.showToast("网络请求失败，请检查网络稍候重试");
                }
            }
            onFailure(e, true);
        } else if (e instanceof HttpException) {
            final HttpException httpException = (HttpException) e;
            final int code = httpException.code();

            // With toasts hidden, every HTTP error skips the handling below, except that a 401
            // still clears the cached token, and only the raw code and message are passed on.
            if (hideToast) {
                if (code == 401) {
                    AppConfig.needLogin = true;
                    AppConfig.cachedAccessToken = "";
                    SharedPrefUtils.putString("access_token_name", "");
                }
                // In this mode the reported code is always the HTTP status and the message is the
                // HTTP reason phrase.
                onServerError(code, ((HttpException) e).message());
                return;
            }

            try {
                if (code == 401) {
                    AppConfig.needLogin = true;
                    AppConfig.cachedAccessToken = "";
                    SharedPrefUtils.putString("access_token_name", "");

                    ToastUtils.showToast("登录已过期，请重新登录");
                    onServerError(httpException.code(), httpException.message());
                    return;
                } else if (code == 400 || code == 403 || code == 422 || code == 429) {
                    // Any failure while reading or parsing this body, including a missing error
                    // body, drops into the catch below.
                    final String string = httpException.response().errorBody().string();
                    AppLog.info(TAG, "HttpException 1: " + string);

                    final ParameterizedType parameterizedType = Types.newParameterizedType(BaseBean.class,
                            Object.class);
                    // The body is parsed as BaseBean with an Object payload, using a fresh Moshi
                    // instance, because the expected data type does not matter for error bodies.
                    final BaseBean bean = (BaseBean) new Moshi.Builder().build().adapter(parameterizedType).fromJson(string);
                    if (bean == null) {
                        ToastUtils.showToast(httpException.getMessage());
                        onServerError(httpException.code(), httpException.message());
                        return;
                    }
                    // For a 400 with a positive business code, that code and message replace the
                    // HTTP status in the callback.
                    if (code == 400 && bean.getCode() > 0) {
                        ToastUtils.showToast(bean.getMessage());
                        onServerError(bean.getCode(), bean.getMessage());
                        return;
                    }
                    // Otherwise a non-empty errors field is shown in preference to the message.
                    if (!TextUtils.isEmpty(bean.getErrors())) {
                        ToastUtils.showToast(bean.getErrors());
                        onServerError(httpException.code(), bean.getErrors());
                        return;
                    }
                    if (code == 429) {
                        // The server message is shown unless it is empty or contains "too many" in
                        // any case. For example, "Too Many Attempts." is replaced by the fixed
                        // friendly text.
                        if (!TextUtils.isEmpty(bean.getMessage()) && !bean.getMessage().toLowerCase().contains("too many")) {
                            ToastUtils.showToast(bean.getMessage());
                        } else {
                            ToastUtils.showToast("你的手速太快了，示例应用都跟不上了~");
                        }
                    } else {
                        ToastUtils.showToast(bean.getMessage());
                    }
                    onServerError(httpException.code(), bean.getMessage());
                    return;
                }
                // A 404, 405 or 500 shows its toast and then reaches onServerError below. Any
                // other code is also sent to the crash reporter and returns early.
                if (code == 404) {
                    ToastUtils.showToast("请求不存在，请联系助教");
                } else if (code == 405) {
                    ToastUtils.showToast("服务器异常:" + code + "，请联系助教");
                } else if (code == 500) {
                    ToastUtils.showToast("服务器异常:" + code + "，请联系助教");
                } else {
                    ToastUtils.showToast("请求错误:" + code);
                    onServerError(httpException.code(), httpException.message());
                    CrashReport.postCatchedException(e);
                    return;
                }
                onServerError(httpException.code(), httpException.message());
            } catch (Exception ex) {
                ex.printStackTrace();
                // The crash report carries the original HttpException e, not the parsing error ex.
                CrashReport.postCatchedException(e);
                ToastUtils.showToast("数据异常，请联系助教");
                onServerError(httpException.code(), httpException.message());
            }
        } else if (e instanceof NullPointerException) {
            // A NullPointerException is delivered as a success with a null bean, so onSuccess
            // implementations must accept null.
            onSuccess(null);
        } else if (e instanceof SocketTimeoutException) {
            if (!hideToast) {
                ToastUtils.showToast("网络连接超时，请检查网络");
            }
            onFailure(e, true);
        } else if (e instanceof JsonDataException) {
            if (!hideToast) {
                ToastUtils.showToast("数据解析异常");
            }
            CrashReport.postCatchedException(e);
            onFailure(e, false);
        } else {
            if (!hideToast) {
                ToastUtils.showToast("未知错误");
            }
            CrashReport.postCatchedException(e);
            onFailure(e, false);
        }
    }

    @Override
    public void onComplete() {

    }

    /**
     * 返回成功
     */
    public abstract void onSuccess(BaseBean<T> bean);

    /**
     * 服务器返回异常
     */
    public void onServerError(int code, String message) {

    }

    /**
     * 请求失败，isNetWorkError为true时表示网络异常或超时
     */
    public void onFailure(Throwable e, boolean isNetWorkError) {

    }
}
