/*
 * Builds the OkHttp interceptors for API calls. One logs full requests and responses through
 * AppLog, with the Authorization value masked. The other adds auth, device and version headers
 * plus a sign header, then proceeds and rebuilds the response body. The sign is computed over a
 * query-style string built from the same timestamp, path and app fields that are sent as headers,
 * read from MyApplication.context2 and AppConfig.
 */
package com.braveren.papaedu.network

import android.text.TextUtils
import android.webkit.WebSettings
import com.braveren.papaedu.application.MyApplication
import com.braveren.papaedu.config.AppConfig
import com.braveren.papaedu.utils.AppLog
import com.braveren.papaedu.utils.DateUtils
import com.tencent.qcloud.tim.uikit.utils.MD5Utils
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor

/** 请求拦截器 */
object ApiInterceptors {

    const val TAG = "InterceptorUtil"
    @JvmStatic
    fun createLoggingInterceptor() =
        HttpLoggingInterceptor { message -> logMessage(message) }
            .apply { redactHeader("Authorization") }
            .setLevel(HttpLoggingInterceptor.Level.BODY)

    private fun logMessage(message: String) {
        AppLog.error(TAG, "log: $message")
    }

    @JvmStatic
    fun createSigningInterceptor(): Interceptor = Interceptor { chain ->
        signRequest( chain )
    }

    private fun  signRequest( chain: Interceptor.Chain): Response {
        // Read once, so the signed timestamp and the timestamp header carry the same value.
        val timestamp = DateUtils.getShanghaiNowSeconds()

        val signBuilder = StringBuffer()
        signBuilder.append("app-name=papaedu")
        if (!TextUtils.isEmpty(MyApplication.context2.getAndroidId())) {
            signBuilder.append("&device-id=").append(MyApplication.context2.getAndroidId())
        }
        // Only the path is signed, without host or query. One leading slash is dropped, so
        // /user/info becomes user/info.
        var url = chain.request().url.toUri().path
        if (url.startsWith("/")) {
            url = Regex("^/").replace(url, "")
        }
        AppLog.error(TAG, "url: $url")
        signBuilder.append("&path=").append(url)
        signBuilder.append("&platform=android")
        signBuilder.append("&timestamp=").append(timestamp)
        var userAgent = ""
        // If the user agent can't be read, it stays empty. It is then left out of the signed
        // string, but the User-Agent header is still sent, with an empty value.
        try {
            userAgent = WebSettings.getDefaultUserAgent(MyApplication.context2)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (!TextUtils.isEmpty(userAgent)) {
            signBuilder.append("&user-agent=").append(userAgent)
        }
        signBuilder.append("&version=").append(MyApplication.context2.getVersionName())
        // A fixed suffix follows the last field with no separator, so changing any field, its
        // order or its text changes the digest.
        signBuilder.append("YOUR_SIGN_SECRET")
        val newRequest = chain.request().newBuilder()
            .addHeader("Content-Type", "application/json;charSet=UTF-8")
            .removeHeader("User-Agent")
            .addHeader("User-Agent", userAgent)
            .addHeader(
                "Authorization",
                AppConfig.tokenType + " " + AppConfig.cachedAccessToken
            )
            .addHeader("platform", "android")
            .addHeader("timestamp", "" + timestamp)
            .addHeader("version", MyApplication.context2.getVersionName())
            .addHeader("channel", "papaedu")
            .addHeader("device-id", MyApplication.context2.getAndroidId())
            .addHeader("app-name", "papaedu")
            .addHeader("sign", MD5Utils.getMD5String(signBuilder.toString()))
            .build()

        val response = chain.proceed(newRequest)
        // The content type is taken before string(), which consumes the body, so a new body has to
        // be built for callers.
        val mediaType = response.body?.contentType()
        val content = response.body?.string() ?: ""
        var result = content
        // 去掉响应体外层的 ImMessage(...) 包装
        if (content.startsWith("ImMessage(") && content.endsWith(")")) {
            // Skips the 10 characters of ImMessage( and the closing ), so ImMessage({...}) yields
            // {...}.
            result = content.substring(10, content.length - 1)
        }
        return response.newBuilder().body(ResponseBody.create(mediaType, result)).build()
    }
}
