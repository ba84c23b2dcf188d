/*
 * Wraps the customer-service web endpoints as static calls: each builds a string parameter map,
 * sends it through HttpClient and hands the outcome to a RequestCallback. Most reply handlers read
 * an integer "code" from the reply body, treat 200 as success, fill model objects from "result" or
 * "info" through helper calls, and send other codes to onFailed. Transport failures are passed to
 * the caller's callback unchanged. The emoji package map and the company setting share a one-day
 * cache in SdkPrefs, storing the raw reply text plus a save time. fetchDaConfig and
 * uploadDaRecords block on the caller's thread; the other requests use HttpClient's async calls.
 */
package com.qiyukf.unicorn.webapi;

import android.text.TextUtils;

import com.qiyukf.nimlib.f.e_2;
import com.qiyukf.nimlib.r.h;
import com.qiyukf.nimlib.sdk.RequestCallback;
import com.qiyukf.nimlib.sdk.auth.LoginInfo;
import com.qiyukf.nimlib.ysf.attach.b_2;
import com.qiyukf.unicorn.AppConfig;
import com.qiyukf.unicorn.entity.LoginResult;
import com.qiyukf.unicorn.model.CompanySetting;
import com.qiyukf.unicorn.model.CustomField;
import com.qiyukf.unicorn.model.EmojiPackage;
import com.qiyukf.unicorn.model.EmojiPackageItem;
import com.qiyukf.unicorn.model.PreInquiryForm;
import com.qiyukf.unicorn.model.PreSessionInfo;
import com.qiyukf.unicorn.prefs.SdkPrefs;
import com.qiyukf.unicorn.webapi.http.HttpClient;
import com.qiyukf.unicorn.webapi.http.HttpException2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds no instance state; all members are static, so calls can be made in any order and share
 * only SdkPrefs, AppConfig and the logger.
 */
public class WebApi {

    /**
     * Single logger shared by every request handler below, so log lines from all endpoints go to
     * the same category.
     */
    private static final Logger logger = LoggerFactory.getLogger(WebApi.class);

    /**
     * 获取表情列表
     */
    public static void fetchEmojiPackages(final RequestCallback<List<EmojiPackageItem>> callback) {
        // Only the app key from AppConfig is sent, and the request is a GET.
        Map<String, String> params = new HashMap<>();
        params.put("appKey", AppConfig.getAppKey());

        // The emoji list is always fetched, with no cache. A missing "result" array gives
        // onSuccess with an empty list.
        HttpClient.getAsync("/webapi/emoji/emojiPackage/get", params, new RequestCallback<String>() {
            @Override
            public void onSuccess(String json) {
                // Building every item inside this try means an exception thrown while reading any
                // element goes to callback.onException instead of leaving the caller without an
                // answer.
                try {
                    List<EmojiPackageItem> packageItemList = new ArrayList<>();
                    logger.D("emojiPackage/get content={}", json);
                    TextUtils.isEmpty(json);
                    //请求返回数据
                    JSONObject jsonObject = h.a(json);
                    // The transport reported success, but the body carries its own status; only a
                    // body code of 200 counts as a usable reply.
                    int errorCode = h.a(jsonObject, "code");
                    if (errorCode == 200) {
                        JSONArray contentArray = h.g(jsonObject, "result");
                        if (contentArray == null) {
                            callback.onSuccess(packageItemList);
                            return;
                        }
                        // Items are appended in the order of the reply array, so the list handed
                        // to onSuccess keeps the server's order.
                        for (int i = 0; i < contentArray.length(); i++) {
                            //获得每一个表情包的策略
                            JSONObject obj = h.d((JSONArray) contentArray, i);
                            EmojiPackageItem emojiPackage = new EmojiPackageItem();
                            b_2.a(emojiPackage, obj);
                            packageItemList.add(emojiPackage);
                        }
                        callback.onSuccess(packageItemList);
                    } else {
                        // This reads the same "code" key again, so the caller gets the body's own
                        // status; for example, a body code of 403 arrives as onFailed(403).
                        callback.onFailed(h.a(jsonObject, "code"));
                    }
                } catch (Exception e) {
                    callback.onException(e);
                    logger.O("emojiPackage/get", e);
                }
            }

            @Override
            public void onFailed(int code) {
                // Transport-level failure codes are passed on before logging, so the caller gets
                // them as they were reported.
                callback.onFailed(code);
                logger.D("emojiPackage/get code={}", code);
            }

            @Override
            public void onException(Throwable exception) {
                callback.onException(exception);
                logger.O("emojiPackage/get", exception);
            }
        });
    }

    /**
     * 获取表情包策略
     */
    public static void fetchEmojiPackageMap(final RequestCallback<List<EmojiPackage>> callback) {
        // One list serves both branches and the anonymous handler; every early return hands it
        // over empty.
        final List<EmojiPackage> packageItemList = new ArrayList<>();
        // st is read once per call; a value of 1 forces a network fetch even when the cache is
        // fresh.
        int st = e_2.f();
        //距离上次缓存1天内且网络类型不为1时，直接使用缓存里的策略
        if (System.currentTimeMillis() - SdkPrefs.getEmojiMapCacheTime() > 24 * 3600 * 1000 || st == 1) {
            // Network path. 24 * 3600 * 1000 is 86,400,000 ms, computed in int without overflow.
            // If the cache was saved at 1,000,000 and now is 90,000,000, the age of 89,000,000
            // exceeds the limit and the map is fetched; at now = 50,000,000 the age is 49,000,000
            // and the cache is used unless st is 1.
            Map<String, String> params = new HashMap<>();
            params.put("appKey", AppConfig.getAppKey());
            HttpClient.getAsync("/webapi/emoji/emojiPackage/map", params, new RequestCallback<String>() {
                @Override
                public void onSuccess(String json) {
                    try {
                        logger.D("/webapi/emoji/emojiPackage/map contemt={}", json);
                        JSONObject jsonObject = h.a(json);
                        // A reply that yields no object still ends in onSuccess with the empty
                        // list, not onFailed.
                        if (jsonObject == null) {
                            callback.onSuccess(packageItemList);
                            return;
                        }
                        int errorCode = h.a(jsonObject, "code");
                        if (errorCode == 200) {
                            JSONArray resultArray = h.g(jsonObject, "result");
                            // A 200 reply without a "result" array also succeeds with an empty
                            // list, and the cache is not updated.
                            if (resultArray == null) {
                                callback.onSuccess(packageItemList);
                                return;
                            }
                            for (int i = 0; i < resultArray.length(); i++) {
                                JSONObject packageConfig = h.d((JSONArray) resultArray, i);
                                EmojiPackage emp = new EmojiPackage();
                                b_2.a(emp, packageConfig);
                                packageItemList.add(emp);
                            }
                            //缓存到ｓｐ里
                            SdkPrefs.saveEmojiMapCache(json);
                            // The raw reply text is cached, not the parsed list, and both writes
                            // happen only after the loop has finished without throwing, so a reply
                            // that fails mid-parse leaves the previous cache and its age as they
                            // were.
                            SdkPrefs.saveEmojiMapCacheTime(System.currentTimeMillis());
                            callback.onSuccess(packageItemList);
                        } else {
                            // A non-200 body leaves the cache untouched, so the next call within
                            // the day still tries the network.
                            callback.onFailed(h.a(jsonObject, "code"));
                        }
                    } catch (Exception e) {
                        callback.onException(e);
                        logger.O("/webapi/emoji/emojiPackage/map is exception", e);
                    }
                }

                @Override
                public void onFailed(int code) {
                    callback.onFailed(code);
                    logger.D("/webapi/emoji/emojiPackage/map is error code={}", code);
                }

                @Override
                public void onException(Throwable exception) {
                    callback.onException(exception);
                    logger.O("/webapi/emoji/emojiPackage/map", exception);

                }
            });
        } else {
            // Cache path: everything here runs on the caller's thread, so the callback fires
            // before fetchEmojiPackageMap returns, while the network path answers later from
            // HttpClient.
            String packagesMap = SdkPrefs.getEmojiMapCache();
            // No cached text yet counts as success with an empty list.
            if (packagesMap == null) {
                callback.onSuccess(packageItemList);
                return;
            }
            JSONObject obj = h.a(packagesMap);
            JSONArray resultArray = h.g(obj, "result");
            if (resultArray == null) {
                callback.onSuccess(packageItemList);
                return;
            }
            // Only NullPointerException is turned into onException here; any other exception
            // raised while reading the cached items reaches the caller of fetchEmojiPackageMap.
            try {
                for (int i = 0; i < resultArray.length(); i++) {
                    JSONObject packageConfig = h.d((JSONArray) resultArray, i);
                    EmojiPackage emp = new EmojiPackage();
                    b_2.a(emp, packageConfig);
                    packageItemList.add(emp);
                }
                callback.onSuccess(packageItemList);
            } catch (NullPointerException e) {
                logger.O("emojiPackage/map is exception for read in sp", e);
                callback.onException(e);
            }
        }
    }


    /**
     * 发设备激活信息，用来获取登录云信的 accid 和 accid 对应的 token
     */
    public static void createUserByDevice(String appKey, String deviceId, final RequestCallback<LoginResult> callback) {
        // Initial capacity 2 matches the two keys put here; the key "deviceid" is lowercase for
        // this endpoint.
        Map<String, String> params = new HashMap<>(2);
        params.put("appKey", appKey);
        params.put("deviceid", deviceId);
        // With no callback the method returns before sending anything, so no request is made and
        // no bid is saved.
        if (callback == null) {
            return;
        }
        HttpClient.postAsync("/webapi/user/create.action", params, new RequestCallback<String>() {
            @Override
            public void onSuccess(String json) {
                try {
                    JSONObject jsonObject = h.a(json);
                    // A reply that yields no object is reported as 500, a code chosen here rather
                    // than one sent by the server.
                    if (jsonObject == null) {
                        callback.onFailed(500);
                        return;
                    }
                    LoginResult result = new LoginResult();
                    int errorCode = h.a(jsonObject, "code");
                    if (errorCode == 200) {
                        // The "info" object must carry accid and token; push and bid are read from
                        // it as well.
                        JSONObject data = h.f(jsonObject, "info");
                        logger.D("fetchLoginData accid={}", data.optString("accid"));
                        // getString throws when accid or token is absent; the catch below turns
                        // that into onException, and the bid is not saved.
                        result.setLoginInfo(new LoginInfo(data.getString("accid"), data.getString("token")));
                        // Push is enabled only when the value is exactly 1; 0, 2 or any other
                        // number gives false.
                        result.setPushEnabled(h.a(data, "push") == 1);
                        // The bid is stored before onSuccess, so code run from the callback
                        // already sees it in SdkPrefs.
                        SdkPrefs.saveBid(h.e(data, "bid"));
                        callback.onSuccess(result);
                    } else {
                        logger.p0("fetch login data error, code: " + errorCode);
                        callback.onFailed(errorCode);
                    }
                } catch (Throwable tr) {
                    // Throwable is caught around the whole handler, so an exception thrown from
                    // inside callback.onSuccess also ends up here and reaches onException.
                    callback.onException(tr);
                    logger.O("fetchLoginData is exception", tr);
                }
            }

            @Override
            public void onFailed(int code) {
                callback.onFailed(code);
            }

            @Override
            public void onException(Throwable exception) {
                callback.onException(exception);
            }
        });
    }

    //获取预咨询表单
    public static void getPreInquiryForm(String appKey, long formId, final RequestCallback<PreInquiryForm> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("appKey", appKey);
        // The form id is sent as its decimal text, for example 42 becomes "42".
        params.put("formId", String.valueOf(formId));

        HttpClient.getAsync("/webapi/openplatform/pre/inquiry/form/get", params, new RequestCallback<String>() {
            @Override
            public void onSuccess(String content) {
                try {
                    logger.D("getPreInquiryForm response content={}", content);
                    JSONObject jsonObject = h.a(content);
                    int code = h.a(jsonObject, "code");
                    // Success needs a body code of 200 and a non-null object; otherwise onFailed
                    // receives whatever code was read.
                    if (code == 200 && jsonObject != null) {
                        PreInquiryForm preInquiryForm = new PreInquiryForm();
                        // The form is filled from the "result" object of the reply before being
                        // handed to the callback.
                        b_2.a(preInquiryForm, h.f(jsonObject, "result"));
                        callback.onSuccess(preInquiryForm);
                    } else {
                        callback.onFailed(code);
                        logger.w("getPreInquiryForm is error errorCode={} content={}", code, content);
                    }
                } catch (Exception e) {
                    // Errors while building the form are passed on but, unlike transport
                    // exceptions, are not logged here.
                    callback.onException(e);
                }
            }

            @Override
            public void onFailed(int code) {
                callback.onFailed(code);
                logger.p0("getPreInquiryForm is error" + code);
            }

            @Override
            public void onException(Throwable exception) {
                callback.onException(exception);
                logger.O("getPreInquiryForm is exception", exception);
            }
        });
    }

    /**
     * 将 CRM 信息发送给服务端
     */
    public static void createUserByCrm(String appKey, String deviceId, String foreignId, String crmInfo, String authToken, final RequestCallback<LoginResult> callback) {
        // Same endpoint as createUserByDevice, with foreignid, crminfo and authtoken sent along
        // with the app key and device id.
        Map<String, String> params = new HashMap<>(2);
        params.put("appKey", appKey);
        params.put("deviceid", deviceId);
        params.put("foreignid", foreignId);
        params.put("crminfo", crmInfo);
        params.put("authtoken", authToken);

        HttpClient.postAsync("/webapi/user/create.action", params, new RequestCallback<String>() {
            @Override
            public void onSuccess(String content) {
                try {
                    JSONObject resp = h.a(content);
                    LoginResult result = new LoginResult();
                    int errorCode = h.a(resp, "code");
                    // Reply handling mirrors createUserByDevice: accid and token are required,
                    // push is on only for 1, and the bid is saved before onSuccess.
                    if (errorCode == 200) {
                        JSONObject data = h.f(resp, "info");
                        logger.D("fetchCrmData accid={}", data.optString("accid"));
                        result.setLoginInfo(new LoginInfo(data.getString("accid"), data.getString("token")));
                        result.setPushEnabled(h.a(data, "push") == 1);
                        SdkPrefs.saveBid(h.e(data, "bid"));
                        callback.onSuccess(result);
                    } else {
                        logger.D("fetch login data error, code={} ", errorCode);
                        callback.onFailed(errorCode);
                    }
                } catch (Throwable t) {
                    // This handler logs before forwarding the error; callers see the same
                    // onException either way.
                    logger.O("fetchCrmData is catch", t);
                    callback.onException(t);
                }
            }

            @Override
            public void onFailed(int code) {
                callback.onFailed(code);
            }

            @Override
            public void onException(Throwable exception) {
                callback.onException(exception);
            }
        });
    }
    //获取预咨询信息
    public static void getPreSessionInfo(String deviceId, String foreignId, final RequestCallback<PreSessionInfo> callback){
        Map<String, String> params = new HashMap<>();
        // This endpoint takes camelCase keys (deviceId, foreignId, appKey, fromType); they must
        // stay as spelled.
        params.put("deviceId", deviceId);
        // foreignId is sent only when it is neither null nor empty, so anonymous users send just
        // the device id.
        if (!TextUtils.isEmpty(foreignId)) {
            params.put("foreignId", String.valueOf(foreignId));
        }
        params.put("appKey", AppConfig.getAppKey());
        // The platform name is a fixed "Android" for every call.
        params.put("fromType", "Android");

        HttpClient.getAsync("/webapi/user/getPreSessionInfo", params, new RequestCallback<String>() {
            @Override
            public void onSuccess(String content) {
                // Logged before parsing, so the raw reply appears in the log even if parsing later
                // throws.
                logger.D("getPreSessionInfo response content={}", content);
                try {
                    JSONObject jsonObject = h.a(content);
                    int code = h.a(jsonObject, "code");
                    if (code == 200 && jsonObject != null) {
                        PreSessionInfo preSessionInfo = new PreSessionInfo();
                        b_2.a(preSessionInfo, h.f(jsonObject, "result"));
                        callback.onSuccess(preSessionInfo);
                    } else {
                        // A non-200 body code goes to the caller without a log line, unlike
                        // transport failures.
                        callback.onFailed(code);
                    }
                } catch (Exception e) {
                    callback.onException(e);
                }
            }

            @Override
            public void onFailed(int code) {
                callback.onFailed(code);
                logger.p0("getPreSessionInfo is error" + code);
            }

            @Override
            public void onException(Throwable exception) {
                callback.onException(exception);
                logger.O("getPreSessionInfo is exception", exception);
            }
        });
    }
    //用户访问历史
    public static void uploadAccessHistory(String appkey, String deviceId, String uri, String title) {
        // Nothing is returned and no callback is taken; outcomes are only logged. Keys here are
        // lowercase (appkey, deviceid).
        Map<String, String> params = new HashMap<>(4);
        params.put("appkey", appkey);
        params.put("deviceid", deviceId);
        params.put("uri", uri);
        params.put("title", title);

        // The try catches anything thrown while the request is being queued, so the caller of
        // uploadAccessHistory gets no exception from this call.
        try {
            HttpClient.getAsync("/webapi/user/accesshistory.action", params, new RequestCallback<String>() {
                // The reply body is ignored; a completed request needs no further handling.
                @Override
                public void onSuccess(String content) {
                }

                @Override
                public void onFailed(int code) {
                    logger.D("/webapi/user/accesshistory.action request is failed code={}", code);
                }

                @Override
                public void onException(Throwable exception) {
                    logger.O("/webapi/user/accesshistory.action request is exception", exception);
                }
            });
        } catch (Throwable tr) {
            logger.O("/webapi/user/accesshistory.action request is exception", tr);
        }
    }
    //获取埋点配置
    public static void fetchDaConfig(final RequestCallback<JSONObject> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("appKey", AppConfig.getAppKey());

        try {
            // getSync waits for the reply and returns its text, so the callback runs on the
            // caller's thread before fetchDaConfig returns.
            String content = HttpClient.getSync("/webapi/user/da/config", params);
            logger.p0("/webapi/user/da/config" + content);
            // A null or empty reply is reported as 500, a code chosen here.
            if (TextUtils.isEmpty(content)) {
                callback.onFailed(500);
                return;
            }

            // The whole reply object is handed over without checking its "code"; the consumer must
            // interpret it.
            callback.onSuccess(h.a(content));
        } catch (HttpException2 e) {
            // Only HttpException2 is caught; any other exception propagates to the caller.
            callback.onException(e);
        }
    }
    //上传埋点数据
    public static int uploadDaRecords(String records) {
        String host = HttpClient.getHost();
        String appKey = AppConfig.getAppKey();
        // Here bid is the app's package name, not the bid saved from the login reply.
        String bid = AppConfig.getContext().getPackageName();

        // The records string goes into the query as given. With app key K, package com.example.app
        // and records abc, the path is "/mobileda/da.gif?ak=K&bid=com.example.app&r=abc"; only %s
        // specifiers are used, so the default locale does not change the output.
        String path = String.format(Locale.getDefault(), "%s?ak=%s&bid=%s&r=%s", "/mobileda/da.gif", appKey, bid, records);

        int numCode;
        // A requestPath call that returns without throwing counts as 200, whatever the body held;
        // an HttpException2 supplies its own code instead.
        try {
            HttpClient.requestPath(host, path);
            numCode = 200;
        } catch (HttpException2 e) {
            numCode = e.getCode();
        }

        logger.D("upload records, code={}", numCode);

        // The result is either 200 or the HttpException2 code; other exceptions are not caught and
        // reach the caller.
        return numCode;
    }

    //获取leave模式自定义字段
    public static void getLeaveCustomFields(String bid, long groupId, final RequestCallback<List<CustomField>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("appKey", AppConfig.getAppKey());
        params.put("bid", bid);
        // groupid is sent as decimal text, and fromtype is the fixed "Android".
        params.put("groupid", String.valueOf(groupId));
        params.put("fromtype", "Android");

        // Built once per call and captured by the handler, so each call gets its own list.
        final List<CustomField> list = new ArrayList<>();

        HttpClient.getAsync("/webapi/user/getLeaveCustomfield", params, new RequestCallback<String>() {
            @Override
            public void onSuccess(String content) {
                logger.D("/webapi/user/getLeaveCustomfield content={}", content);
                JSONObject jsonObject = h.a(content);
                int code = h.a(jsonObject, "code");
                if (code == 200) {
                    JSONArray array = h.g(jsonObject, "result");
                    // The null check sits in the loop condition, so a 200 reply without "result"
                    // gives onSuccess with an empty list.
                    for (int i = 0; array != null && i < array.length(); i++) {
                        JSONObject jsonObject1 = h.d(array, i);
                        CustomField customField = new CustomField();
                        b_2.a(customField, jsonObject1);
                        list.add(customField);
                    }
                    callback.onSuccess(list);
                } else {
                    callback.onFailed(code);
                    logger.w("getModelResponseList is error errorcode={} content={},", code, content);
                }
            }

            @Override
            public void onFailed(int code) {
                callback.onFailed(code);
                // No reply text exists on a transport failure, so null is logged in place of the
                // content.
                logger.w("getModelResponseList is error errorCode={} content={}", code, null);
            }

            @Override
            public void onException(Throwable exception) {
                callback.onException(exception);
                logger.O("getModelResponseList is exception", exception);
            }
        });
    }

    //获取公司配置信息
    public static void getCompanySetting(String appKey, String fromType, String bundleId, long templateId, final RequestCallback<CompanySetting> callback) {
        // One CompanySetting is filled by whichever branch runs and is the object handed to
        // onSuccess.
        final CompanySetting info = new CompanySetting();
        int st = e_2.f();
        //距离上次缓存1天内且网络类型不为1时，直接使用缓存里的策略
        if (System.currentTimeMillis() - SdkPrefs.getCompanySettingCacheTime() > 24 * 3600 * 1000 || st == 1) {
            // Same 86,400,000 ms age rule as the emoji map, but with its own save time, so the two
            // caches expire independently.
            Map<String, String> params = new HashMap<>();
            params.put("appKey", appKey);
            params.put("fromType", fromType);
            params.put("bundleid", bundleId);
            params.put("templateId", String.valueOf(templateId));
            // Sent as a POST, with templateId as decimal text.
            HttpClient.postAsync("/webapi/sdk/setting", params, new RequestCallback<String>() {
                @Override
                public void onSuccess(String json) {
                    logger.D("/webapi/sdk/setting content={}", json);
                    try {
                        logger.D("CompanySettingResponse response content={}", json);
                        JSONObject jsonObject = h.a(json);
                        int code = h.a(jsonObject, "code");
                        if (code == 200 && jsonObject != null) {
                            JSONObject object = h.f(jsonObject, "result");
                            b_2.a(info, object);
                            //保存缓存
                            SdkPrefs.saveCompanySettingCache(json);
                            // The full raw reply and its time are saved only after the "result"
                            // object has been applied, and only for a 200 reply.
                            SdkPrefs.saveCompanySettingCacheTime(System.currentTimeMillis());
                            callback.onSuccess(info);
                        } else {
                            callback.onFailed(code);
                            logger.w("getModelResponseList is error errorCode={} content={}", code, json);
                        }
                    } catch (Exception e) {
                        callback.onException(e);
                    }
                }

                @Override
                public void onFailed(int code) {
                    callback.onFailed(code);
                    logger.p0("getModelResponseList is error" + code);
                }

                @Override
                public void onException(Throwable exception) {
                    callback.onException(exception);
                    logger.O("getModelResponseList is exception", exception);
                }
            });
        } else {
            // Cache path: runs on the caller's thread and answers before getCompanySetting
            // returns.
            String packagesMap = SdkPrefs.getCompanySettingCache();
            JSONObject jsonObject = h.a(packagesMap);
            logger.p0("getModelResponseList use cache" + packagesMap);
            // The cached text is the full reply, so it is read through the same "result" key as a
            // live one; a change to what is saved must keep that shape.
            b_2.a(info, h.f(jsonObject, "result"));
            callback.onSuccess(info);
        }
    }

    //拉取未读消息
    public static void getUnreadMessageHistory(final Map<String, String> params, final RequestCallback<JSONArray> callback) {
        // The caller builds the whole parameter map; it is passed on as is.
        HttpClient.getAsync("/webapi/sdk/user/message/history",params,new RequestCallback<String>(){
            @Override
            public void onSuccess(String pullHistoricalMsg) {
                logger.D("服务端返回未读消息的 json={}", pullHistoricalMsg);
                JSONObject jsonObject = h.a(pullHistoricalMsg);
                // A reply that yields no object is reported as 500.
                if (jsonObject == null) {
                    callback.onFailed(500);
                    return;
                }
                // The code is read twice from the same object, so onFailed gets the same value
                // that failed the check.
                if (h.a(jsonObject, "code") != 200) {
                    callback.onFailed(h.a(jsonObject, "code"));
                    return;
                }

                JSONArray jaResult = h.g(jsonObject, "result");
                // The "result" value goes to the callback without a null check, unlike the emoji
                // methods, which answer with an empty list.
                callback.onSuccess(jaResult);
            }

            @Override
            public void onFailed(int code) {
                callback.onFailed(code);

            }

            @Override
            public void onException(Throwable exception) {
                callback.onException(exception);

            }
        });
    }

    //上报服务端脉冲文件发送服务器的状态：成功/失败
    public static void reportPulseFileStatus(final String fileUrl, final String deviceId, final long fileSize, final String deviceName,
                                             final String status, final String errorMsg, final String taskId, final RequestCallback<Integer> callback) {
        // Six keys are put in either branch, within the initial capacity of 7.
        Map<String, String> params = new HashMap<>(7);
        // Only the exact text "finish" counts as success; any other status, including null, takes
        // the failure branch. fileSize and fileUrl are sent only on success, errorMsg only on
        // failure.
        if ("finish".equals(status)) {
            params.put("deviceName", deviceName);
            params.put("deviceId", deviceId);
            params.put("fileSize", String.valueOf(fileSize));
            params.put("fileUrl", fileUrl);
            params.put("status", "1");//上传成功1/ 失败2
            params.put("taskId", taskId);
        } else {
            params.put("deviceName", deviceName);
            params.put("deviceId", deviceId);
            params.put("status", "2");//上传成功1/ 失败2
            params.put("errorMsg", errorMsg);
            params.put("taskId", taskId);
        }

        // This endpoint uses the /nuwa prefix instead of /webapi, on the same HttpClient.
        HttpClient.postAsync("/nuwa/api/log/report", params, new RequestCallback<String>() {
            @Override
            public void onSuccess(String json) {
                JSONObject jsonObject;
                try {
                    jsonObject = h.a(json);
                    if (jsonObject == null) {
                        callback.onFailed(500);
                        return;
                    }

                    int success = h.a(jsonObject, "code");
                    if (success == 200) {
                        // onSuccess receives the body code itself, which on this path is 200.
                        callback.onSuccess(success);
                    } else {
                        logger.w("HTTP", "upload pulse file error, code={}", success);
                        callback.onFailed(success);
                    }
                } catch (Throwable t) {
                    callback.onException(t);
                    logger.O("upload pulse file is exception", t);
                }
            }

            @Override
            public void onFailed(int code) {
                callback.onFailed(code);
            }

            @Override
            public void onException(Throwable exception) {
                callback.onException(exception);
            }
        });
    }

    /**
     * 获取视频协议参数
     */
    public static void getVideoProtocolUrl(String appKey, String deviceId, String foreignId, final RequestCallback<String> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("appKey", appKey);
        params.put("deviceId", deviceId);
        // foreignId is sent only when non-empty, under the key "foreingId".
        if (!TextUtils.isEmpty(foreignId)) {
            params.put("foreingId", foreignId);
        }
        HttpClient.getAsync("/webapi/user/video/protocol/check.action", params, new RequestCallback<String>() {
            @Override
            public void onSuccess(String json) {
                JSONObject jsonObject;
                try {
                    jsonObject = h.a(json);
                    int success = h.a(jsonObject, "code");
                    if (success == 200) {
                        // The URL is the "protocolUrl" text inside the reply's "result" object,
                        // passed to onSuccess as read.
                        JSONObject data = h.f(jsonObject, "result");
                        String protocolUrl = h.e(data, "protocolUrl");
                        callback.onSuccess(protocolUrl);
                    } else {
                        logger.D("get video protocol error, code={} ", success);
                        callback.onFailed(success);
                    }
                } catch (Throwable t) {
                    logger.O("get video protocol is catch", t);
                    callback.onException(t);
                }
            }

            @Override
            public void onFailed(int code) {
                // Transport failures are logged with the same message as a non-200 body code, so
                // the log does not tell the two apart.
                logger.D("get video protocol error, code={} ", code);
                callback.onFailed(code);
            }

            @Override
            public void onException(Throwable exception) {
                logger.O("get video protocol is catch", exception);
                callback.onException(exception);
            }
        });
    }
}
