package com.braveren.papaedu.shop;

import static org.junit.Assert.assertNotNull;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.braveren.papaedu.stub.Backend;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Rows of the shop screens' lists, laid out as the screen would show them. */
final class ShopScreens {
    private ShopScreens() {
    }

    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** A pending order for one speaking class, placed on the server as the checkout places it; its number. */
    static String placeOrder(Backend backend, String token) throws Exception {
        FormBody form = new FormBody.Builder().add("course_id", "1").add("course_subject_id", "11").add("teacher_level_id", "21")
                .add("purchase_qty", "1").add("delivery_address_id", "1").add("mobile", "13900001111").add("we_chat", "papa_wx").build();
        Request request = new Request.Builder().url(backend.url() + "v1/course/orders").header("Authorization", "Bearer " + token).post(form).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject body = JsonParser.parseString(response.body().string()).getAsJsonObject();
            return body.getAsJsonObject("data").get("order_sn").getAsString();
        }
    }

    /** The pay buttons' double-tap guard keeps its last tap in a static: a fresh app starts without one. */
    static void forgetLastTap() {
        try {
            java.lang.reflect.Field last = com.braveren.papaedu.utils.ClickGuard.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
