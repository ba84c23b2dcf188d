package com.braveren.papaedu.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.braveren.papaedu.utils.AppLog;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Older requests whose JSON carries its own status_code envelope. The body is parsed into the
 * given class whatever the HTTP code, an empty body is delivered as null, and results arrive on
 * the main thread. Requests are tagged with the context that started them, for cancel().
 */
public class HttpManager {

    public static final String TAG = "HttpManager";

    private static HttpManager instance;

    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(ApiInterceptors.createSigningInterceptor())
            .addInterceptor(RetrofitClient.createBaseUrlInterceptor())
            .build();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();

    public static synchronized HttpManager getInstance() {
        if (instance == null) {
            instance = new HttpManager();
        }
        return instance;
    }

    public <T> void get(Context context, String url, Class<T> clazz, ResponseCallback<T> callback) {
        enqueue(context, new Request.Builder().url(url).get(), clazz, callback);
    }

    public <T> void post(Context context, String url, Map<String, String> params, Class<T> clazz, ResponseCallback<T> callback) {
        enqueue(context, new Request.Builder().url(url).post(form(params)), clazz, callback);
    }

    public <T> void delete(Context context, String url, Map<String, String> params, Class<T> clazz, ResponseCallback<T> callback) {
        enqueue(context, new Request.Builder().url(url).delete(form(params)), clazz, callback);
    }

    /** Without params a GET, like get(). */
    public <T> void request(Context context, String url, Class<T> clazz, ResponseCallback<T> callback) {
        get(context, url, clazz, callback);
    }

    /** With params a form POST, like post(). */
    public <T> void request(Context context, String url, Map<String, String> params, Class<T> clazz, ResponseCallback<T> callback) {
        post(context, url, params, clazz, callback);
    }

    /** Cancels the queued and running requests started with this context; their callbacks never run. */
    public void cancel(Context context) {
        for (Call call : client.dispatcher().queuedCalls()) {
            if (call.request().tag() == context) call.cancel();
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (call.request().tag() == context) call.cancel();
        }
    }

    private static FormBody form(Map<String, String> params) {
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.add(entry.getKey(), entry.getValue());
        }
        return builder.build();
    }

    private <T> void enqueue(Context context, Request.Builder builder, Class<T> clazz, ResponseCallback<T> callback) {
        client.newCall(builder.tag(context).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Failures and cancels are only logged; the callbacks handle responses alone.
                AppLog.error(TAG, call.request().url() + ": " + e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                final T result;
                try {
                    String body = response.body().string();
                    result = body.trim().isEmpty() ? null : gson.fromJson(body, clazz);
                } catch (Exception e) {
                    AppLog.error(TAG, call.request().url() + ": " + e);
                    return;
                } finally {
                    response.close();
                }
                handler.post(() -> {
                    if (!call.isCanceled()) callback.onResponse(result);
                });
            }
        });
    }

    public abstract static class ResponseCallback<T> {

        /** The parsed body, or null for an empty one. Hands on to onSuccess unless overridden. */
        public void onResponse(T response) {
            onSuccess(response);
        }

        public void onSuccess(T response) {
        }
    }
}
