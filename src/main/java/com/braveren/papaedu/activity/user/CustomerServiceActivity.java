/*
 * Opens the customer-service chat screen of the Unicorn SDK and then closes itself at once.
 * onCreate initializes the SDK if needed and builds a consult source from the intent's referer and
 * optional product detail. When a stored user name exists, it also sends the user's stored profile
 * to the SDK as a JSON list of key-value entries. The chat screen opens only if the context is
 * still valid, and finish runs in every case.
 */
package com.braveren.papaedu.activity.user;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.braveren.papaedu.activity.BaseActivity;
import com.braveren.papaedu.bean.UnicornBean;
import com.braveren.papaedu.live.core.impl.utils.ProcessUtils;
import com.braveren.papaedu.utils.AppLog;
import com.braveren.papaedu.utils.SharedPrefUtils;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.ProductDetail;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFUserInfo;

import java.util.ArrayList;
import java.util.List;

public class CustomerServiceActivity extends BaseActivity {

    private String referer;
    private String userName;
    private String nickname;
    private String headIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!Unicorn.isInit()) {
            Unicorn.initSdk();
        }
        userName = SharedPrefUtils.getString("userName");
        nickname = SharedPrefUtils.getString("nickname");
        headIcon = SharedPrefUtils.getString("head_ICON");
        AppLog.error("CustomerServiceActivity", "icon: " + headIcon);
        referer = getIntent().getStringExtra("referer");

        ProductDetail productDetail = (ProductDetail) getIntent().getSerializableExtra("productDetail");

        ConsultSource source = new ConsultSource("", referer, "");

        // Without a productDetail extra the source carries only the referer.
        if (productDetail != null) {
            source.isSendProductonRobot = true;
            source.productDetail = productDetail;
        }

        // Profile data is sent only when a user name is stored. The nickname goes under real_name,
        // the user name under mobile_phone, and email is sent hidden with no value.
        if (!TextUtils.isEmpty(userName)) {
            YSFUserInfo userInfo = new YSFUserInfo();
            List<UnicornBean> list = new ArrayList<>();

            UnicornBean unicornBean = new UnicornBean();
            unicornBean.setKey("real_name");
            unicornBean.setValue(nickname);
            list.add(unicornBean);

            UnicornBean unicornBean1 = new UnicornBean();
            unicornBean1.setKey("mobile_phone");
            unicornBean1.setValue(userName);
            unicornBean1.setHidden(false);
            list.add(unicornBean1);

            UnicornBean unicornBean2 = new UnicornBean();
            unicornBean2.setKey("email");
            unicornBean2.setHidden(true);
            list.add(unicornBean2);

            // The avatar entry is added only when an icon value is stored, so the list holds three
            // or four entries.
            if (!TextUtils.isEmpty(headIcon)) {
                UnicornBean unicornBean3 = new UnicornBean();
                unicornBean3.setKey("avatar");
                unicornBean3.setValue(headIcon);
                list.add(unicornBean3);
            }

            userInfo.data = new Gson().toJson(list);
            AppLog.error("CustomerServiceActivity", "data: " + new Gson().toJson(list));

            Unicorn.setUserInfo(userInfo);
        }
        if (ProcessUtils.isValidContext(this)) {
            Unicorn.openServiceActivity(this, "示例客服", source);
        }
        finish();
    }
}
