/*
 * Base for screens that finish a login: it locks them to portrait, stores the new login and
 * decides where to go next. saveLoginInfo writes the token and related fields to preferences and
 * AppConfig, records the user's identification in the local database if it is new, and then calls
 * navigateAfterLogin. That method asks the server for tips and either opens profile setup on first
 * entry or, when this is the only screen left, clears the stack and opens home.
 */
package com.braveren.papaedu.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.braveren.papaedu.activity.home.HomeActivity;
import com.braveren.papaedu.activity.login.InformationOneActivity;
import com.braveren.papaedu.application.MyApplication;
import com.braveren.papaedu.config.AppConfig;
import com.braveren.papaedu.bean.BaseBean;
import com.braveren.papaedu.bean.LoginInfoBean;
import com.braveren.papaedu.bean.TipBean;
import com.braveren.papaedu.database.model.UserIdentity;
import com.braveren.papaedu.database.DatabaseHolder;
import com.braveren.papaedu.network.BaseObserver;
import com.braveren.papaedu.network.RetrofitClient;
import com.braveren.papaedu.utils.ActivityStack;
import com.braveren.papaedu.utils.SharedPrefUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.schedulers.Schedulers;

import org.greenrobot.greendao.AbstractDao;

public class FloatViewBaseActivity extends BaseActivity {


    /**
     * ActivityStack size decides the route: home is opened only when fewer than two screens
     * remain, after all of them are finished.
     */
    protected void navigateAfterLogin() {
        RetrofitClient.getInstance().getApi()
                .getTips()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<TipBean>(this) {
                    @Override
                    public void onServerError(int code, String message) {

                        //只剩当前页面时，关闭所有页面并进入首页
                        if (ActivityStack.activities.size() < 2) {
                            ActivityStack.finishAll();
                            Intent intentHome = new Intent(FloatViewBaseActivity.this, HomeActivity.class);
                            startActivity(intentHome);
                        }
                    }

                    @Override
                    public void onSuccess(BaseBean<TipBean> result) {

                        ActivityStack.finishPending();
                        SharedPrefUtils.putBoolean("information", true);
                        // First entry takes priority over the home redirect, so a new user goes to
                        // profile setup even when this is the last screen.
                        if (result != null && result.getData() != null && result.getData().isIs_first_enter()) {
                            //第一次进入，先完善资料
                            startActivity(new Intent(FloatViewBaseActivity.this, InformationOneActivity.class));
                        } else if (ActivityStack.activities.size() < 2) {
                            //只剩当前页面时，关闭所有页面并进入首页
                            ActivityStack.finishAll();
                            Intent intentHome = new Intent(FloatViewBaseActivity.this, HomeActivity.class);
                            startActivity(intentHome);

                        }
                    }

                    @Override
                    public void onFailure(Throwable e, boolean isNet) {
                        ActivityStack.finishPending();
                        //只剩当前页面且不在首页时，关闭所有页面并进入首页
                        if (!(FloatViewBaseActivity.this instanceof HomeActivity) && ActivityStack.activities.size() < 2) {
                            ActivityStack.finishAll();
                            Intent intentHome = new Intent(FloatViewBaseActivity.this, HomeActivity.class);
                            startActivity(intentHome);
                        }
                    }
                });
    }

    protected void saveLoginInfo(LoginInfoBean loginInfoBean, String userName) {

        AppConfig.needLogin = false;

        SharedPreferences.Editor editor = MyApplication.getSharedPrefs().edit();

        editor.putString("userName", userName);//存储用户名
        editor.putString("access_token_name", loginInfoBean.getAccess_token());
        editor.putString("token_type_name", loginInfoBean.getToken_type());
        editor.putLong("expires_in", loginInfoBean.getExpires_in());
        // Stored in seconds, e.g. 1,700,000,000,123 ms becomes 1,700,000,000.
        editor.putLong("refreshTime", System.currentTimeMillis() / 1000);
        editor.putString("uuid", loginInfoBean.getSign());

        // Removes the user_sign entry that logout blanks.
        editor.remove("user_sign");

        // commit writes synchronously, so the token is on disk before navigation starts.
        editor.commit();

        AppConfig.cachedAccessToken = loginInfoBean.getAccess_token();
        AppConfig.tokenType = loginInfoBean.getToken_type();


        // Database errors are only printed, so a failed identity insert never blocks navigation.
        try {
            AbstractDao userIdentityDao = DatabaseHolder.INSTANCE.getDaoSession().getUserIdentityDao();

            UserIdentity userIdentity = (UserIdentity) userIdentityDao.load(loginInfoBean.getIdentification());
            // A row is inserted only when none exists for this identification, so repeat logins
            // keep the existing row.
            if (userIdentity == null) {
                userIdentityDao.insertOrReplace(new UserIdentity(loginInfoBean.getIdentification()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        navigateAfterLogin();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //如果当前不是竖屏则设置竖屏
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
}
