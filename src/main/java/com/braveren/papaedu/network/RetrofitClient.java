/*
 * Holds one lazily created OkHttp client, one Retrofit instance and the PapaeduApi built from
 * them. Interceptors run in the order added (signing, logging, then base-URL rewrite), so signing
 * and logging see the request before any host override. Response bodies go through
 * NullBodyConverterFactory before Moshi, and calls are adapted by RxCallAdapterFactory. getApi,
 * getService and getApiService all return the same api object.
 */
package com.braveren.papaedu.network;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

import com.braveren.papaedu.network.adapter.RxCallAdapterFactory;

public class RetrofitClient {

    private static volatile RetrofitClient instance;

    // With the system property papaedu.baseUrl set (e.g. http://127.0.0.1:8080/), every backend
    // request (the base URL below, HttpManager's hosts, full URLs) goes to that server instead;
    // the original host stays in the Host header. It is read at each request.
    static Interceptor createBaseUrlInterceptor() {
        return chain -> {
            Request request = chain.request();
            HttpUrl override = HttpUrl.parse(System.getProperty("papaedu.baseUrl", ""));
            // A property value that HttpUrl.parse cannot read yields null, and the request goes on
            // unchanged.
            if (override == null) {
                return chain.proceed(request);
            }
            // Only scheme, host and port are replaced; path and query are kept.
            HttpUrl url = request.url().newBuilder().scheme(override.scheme())
                    .host(override.host()).port(override.port()).build();
            return chain.proceed(request.newBuilder().url(url).header("Host", request.url().host()).build());
        };
    }

    OkHttpClient        okHttpClient;
    Retrofit            retrofit;
    private PapaeduApi api;

    //获取单例
    public static RetrofitClient getInstance() {
        // Double-checked locking on the volatile field creates the client at most once, even when
        // several threads call this method.
        if (instance == null) {
            synchronized (RetrofitClient.class) {
                if (instance == null) {
                    instance = new RetrofitClient();
                }
            }
        }
        return instance;
    }

    public RetrofitClient() {

        okHttpClient = new OkHttpClient.Builder()
                .cookieJar(new CookieJar() {
                    // Cookies are kept in memory and keyed by host only. Each response replaces
                    // that host's whole list, and a host with no cookies gets an empty list.
                    private final HashMap<String, List<Cookie>> cookieStore = new HashMap<>();

                    @Override
                    public synchronized void saveFromResponse(HttpUrl httpUrl, List<Cookie> list) {
                        cookieStore.put(httpUrl.host(), list);
                    }

                    @Override
                    public synchronized List<Cookie> loadForRequest(HttpUrl httpUrl) {
                        List<Cookie> cookies = cookieStore.get(httpUrl.host());
                        return cookies != null ? cookies : new ArrayList<>();
                    }
                })
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(ApiInterceptors.createSigningInterceptor())
                .addInterceptor(ApiInterceptors.createLoggingInterceptor())
                .addInterceptor(createBaseUrlInterceptor())
                .build();

        retrofit = new Retrofit.Builder()
                .addConverterFactory(new NullBodyConverterFactory())
                .addConverterFactory(MoshiConverterFactory.create())
                .addCallAdapterFactory(RxCallAdapterFactory.create())
                .baseUrl("https://api.example/")
                .client(okHttpClient)
                .build();

        // The API proxy is created once here and shared by all three getters.
        api = retrofit.create(PapaeduApi.class);
    }

    public PapaeduApi getApi() {
        return api;
    }

    public PapaeduApi getService() { return api; }

    public PapaeduApi getApiService() { return api; }

}
