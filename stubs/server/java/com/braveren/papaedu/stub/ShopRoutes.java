// Part of the backend stand-in (see Backend.java): the shop area of the API: the cart, course orders
// (created unpaid, priced from the chosen teacher level, the quantity and the coupon, checked against
// the stock), the payment request (a billing stand-in: it answers with a WeChat/Alipay request that
// the WeChat SDK stand-in refuses and the served Alipay SDK answers with 5000 under Robolectric; it
// never marks an order paid), coupons and activation codes, delivery
// addresses and the region tree of the address picker. Seeded from seed/shop.json; the cart, coupons
// and addresses seeded there belong to the first seeded user. An order is paid only when code among
// the tests sets its "status" to 101 in the store.
package com.braveren.papaedu.stub;

import static com.braveren.papaedu.stub.CourseRoutes.filter;
import static com.braveren.papaedu.stub.CourseRoutes.level;
import static com.braveren.papaedu.stub.CourseRoutes.map;
import static com.braveren.papaedu.stub.CourseRoutes.now;
import static com.braveren.papaedu.stub.CourseRoutes.str;
import static com.braveren.papaedu.stub.CourseRoutes.subject;
import static com.braveren.papaedu.stub.CourseRoutes.uid;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

final class ShopRoutes {
    private ShopRoutes() {
    }

    static void register(Backend b) {
        b.store.seed("shop");
        Store s = b.store;
        JsonArray users = s.list("users");
        int owner = users.isEmpty() ? 0 : users.get(0).getAsJsonObject().get("id").getAsInt();
        for (String list : new String[]{"carts", "user_coupons", "addresses"}) {
            for (JsonElement e : s.list(list)) {
                if (!e.getAsJsonObject().has("user_id")) e.getAsJsonObject().addProperty("user_id", owner);
            }
        }

        // cart
        b.on("GET", "carts", r -> Backend.envelope(map(mine(s, "carts", r), c -> cartItem(s, c))));
        b.on("PUT", "carts/{cart_id}", r -> updateCart(s, r));
        b.on("DELETE", "carts", r -> {
            JsonArray carts = mine(s, "carts", r);
            for (int id : CourseRoutes.ids(r.required("cart_ids[]", "请选择要删除的课程"))) {
                if (!filter(carts, c -> c.get("id").getAsInt() == id).isEmpty()) s.remove("carts", id);
            }
            return null;
        });

        // orders and payment
        b.on("POST", "v1/course/orders", r -> createOrder(s, r));
        b.on("GET", "v1/course/orders", r -> {
            JsonArray all = filter(mine(s, "orders", r), o -> r.str("status") == null || str(o, "status").equals(r.str("status")));
            JsonArray newest = new JsonArray();
            for (int i = all.size() - 1; i >= 0; i--) newest.add(all.get(i));
            return Backend.page(r, newest);
        });
        b.on("GET", "v1/course/orders/{order_id}", r -> Backend.envelope(order(s, r, r.str("order_id"))));
        b.on("DELETE", "v1/course/orders/{order_sn}", r -> {
            JsonObject o = order(s, r, r.str("order_sn"));
            if (o.get("status").getAsInt() != 100) throw new Backend.Reply(422, "只能关闭待支付的订单");
            o.addProperty("status", 300);
            releaseCoupon(s, o);
            return null;
        });
        b.on("POST", "v1/payment/pay", r -> pay(s, r));

        // coupons
        b.on("GET", "v1/coupons/course", r -> Backend.envelope(coupons(s, r, 0)));
        b.on("GET", "v1/courses/{course_id}/coupons", r -> Backend.envelope(coupons(s, r, s.get("courses", r.id("course_id")).get("id").getAsInt())));
        b.on("POST", "v1/course/coupon_activation_codes", r -> redeem(s, r));

        // delivery addresses
        b.on("GET", "v1/areas", r -> Backend.envelope(s.list("areas")));
        b.on("GET", "v1/delivery_addresses", r -> Backend.envelope(mine(s, "addresses", r)));
        b.on("GET", "v1/delivery_addresses/default", r -> {
            JsonArray found = filter(mine(s, "addresses", r), a -> a.get("is_default").getAsBoolean());
            return Backend.envelope(found.isEmpty() ? JsonNull.INSTANCE : found.get(0));
        });
        b.on("POST", "v1/delivery_addresses", r -> saveAddress(s, r, null));
        b.on("PUT", "v1/delivery_addresses/{address_id}", r -> saveAddress(s, r, address(s, r)));
        b.on("DELETE", "v1/delivery_addresses/{address_id}", r -> {
            s.remove("addresses", address(s, r).get("id").getAsInt());
            return null;
        });
    }

    /** The caller's records in a list; 401 without login. */
    private static JsonArray mine(Store s, String list, Backend.Req r) {
        return s.where(list, "user_id", String.valueOf(uid(r.user())));
    }

    private static JsonObject pick(JsonObject from, String... fields) {
        JsonObject o = new JsonObject();
        for (String f : fields) o.add(f, from.has(f) ? from.get(f) : JsonNull.INSTANCE);
        return o;
    }

    // ---- cart ----

    /** A cart line with its course, subject and teacher level; status 1 while the level has stock. */
    private static JsonObject cartItem(Store s, JsonObject c) {
        JsonObject course = s.get("courses", c.get("course_id").getAsInt());
        JsonObject subject = subject(course, c.get("course_subject_id").getAsInt());
        JsonObject level = subject == null ? null : level(subject, c.get("teacher_level_id").getAsInt());
        JsonObject o = new JsonObject();
        o.add("id", c.get("id"));
        o.add("buy_qty", c.get("buy_qty"));
        o.addProperty("status", level != null && level.get("storage").getAsInt() > 0 ? 1 : 0);
        o.add("course", pick(course, "id", "title", "subtitle", "tag", "cover_image_url", "category_id", "class_type", "is_delivery"));
        o.add("course_attribute", level == null ? new JsonObject() : pick(level, "unit_price", "least_sale_qty", "storage"));
        o.add("course_subject", subject == null ? new JsonObject() : pick(subject, "id", "name"));
        o.add("teacher_level", level == null ? new JsonObject() : pick(level, "id", "name"));
        return o;
    }

    private static Object updateCart(Store s, Backend.Req r) {
        int id = r.id("cart_id");
        JsonArray found = filter(mine(s, "carts", r), c -> c.get("id").getAsInt() == id);
        if (found.isEmpty()) throw new Backend.Reply(404, "购物车中没有该课程");
        JsonObject cart = found.get(0).getAsJsonObject();
        JsonObject level = choose(s.get("courses", cart.get("course_id").getAsInt()), r, r.num("buy_qty", 0));
        cart.addProperty("course_subject_id", r.num("course_subject_id", 0));
        cart.addProperty("teacher_level_id", level.get("id").getAsInt());
        cart.addProperty("buy_qty", r.num("buy_qty", 0));
        return null;
    }

    /** The teacher level the request chooses in a course, checked against its minimum and its stock. */
    private static JsonObject choose(JsonObject course, Backend.Req r, int qty) {
        JsonObject subject = subject(course, r.num("course_subject_id", 0));
        if (subject == null) throw new Backend.Reply(422, "请选择科目");
        JsonObject level = level(subject, r.num("teacher_level_id", 0));
        if (level == null) throw new Backend.Reply(422, "请选择老师等级");
        if (qty < Math.max(1, level.get("least_sale_qty").getAsInt())) {
            throw new Backend.Reply(422, "购买数量不能少于" + Math.max(1, level.get("least_sale_qty").getAsInt()));
        }
        if (qty > level.get("storage").getAsInt()) throw new Backend.Reply(422, "库存不足");
        return level;
    }

    // ---- orders ----

    private static JsonObject createOrder(Store s, Backend.Req r) {
        int uid = uid(r.user());
        JsonObject course = s.find("courses", r.num("course_id", 0));
        if (course == null) throw new Backend.Reply(422, "课程不存在");
        int qty = r.num("purchase_qty", 0);
        JsonObject level = choose(course, r, qty);
        JsonObject delivery = null;
        if (course.get("is_delivery").getAsBoolean()) {
            int addressId = r.num("delivery_address_id", 0);
            JsonArray found = filter(s.where("addresses", "user_id", String.valueOf(uid)), a -> a.get("id").getAsInt() == addressId);
            if (found.isEmpty()) throw new Backend.Reply(422, "请填写收货地址");
            delivery = pick(found.get(0).getAsJsonObject(), "name", "mobile", "district", "address");
        }
        String mobile = r.required("mobile", "请填写手机号");
        String weChat = r.required("we_chat", "请填写微信号");
        JsonObject coupon = null;
        if (r.num("coupon_id", 0) > 0) {
            JsonArray usable = coupons(s, r, course.get("id").getAsInt());
            JsonArray found = filter(usable, c -> c.get("id").getAsInt() == r.num("coupon_id", 0));
            if (found.isEmpty()) throw new Backend.Reply(422, "该优惠券不可用");
            coupon = found.get(0).getAsJsonObject();
        }
        float unitPrice = level.get("unit_price").getAsFloat();
        float total = Math.max(0f, unitPrice * qty - (coupon == null ? 0f : coupon.get("money").getAsFloat()));

        JsonObject detail = new JsonObject();
        detail.add("course", pick(course, "id", "category_id", "name", "subtitle", "cover_image_url", "valid_days",
                "course_type", "class_type", "tag", "started_at", "course_mode"));
        detail.add("course_subject", subject(course, r.num("course_subject_id", 0)).get("name"));
        detail.add("teacher_level", level.get("name"));
        detail.addProperty("unit_price", unitPrice);
        detail.addProperty("purchase_qty", qty);
        JsonArray details = new JsonArray();
        details.add(detail);

        JsonObject o = s.add("orders", new JsonObject());
        o.addProperty("user_id", uid);
        o.addProperty("order_sn", String.format("%d%06d", now(), o.get("id").getAsInt()));
        // Every order starts unpaid, even one that a coupon covers: only the tests' own code marks one paid.
        o.addProperty("status", 100);
        o.addProperty("pay_fee", String.format("%.2f", total));
        o.add("paid_at", JsonNull.INSTANCE);
        o.addProperty("created_at", now());
        o.add("course_id", course.get("id"));
        o.add("coupon", coupon == null ? JsonNull.INSTANCE : pick(coupon, "id", "title", "money"));
        o.add("delivery", delivery == null ? JsonNull.INSTANCE : delivery);
        o.add("details", details);
        o.addProperty("mobile", mobile);
        o.addProperty("we_chat", weChat);
        if (coupon != null) s.get("user_coupons", coupon.get("id").getAsInt()).add("used_order_sn", o.get("order_sn"));
        return Backend.envelope(pick(o, "order_sn", "status"));
    }

    /** The caller's order by its number; 404 when there is none. */
    private static JsonObject order(Store s, Backend.Req r, String sn) {
        JsonArray found = filter(mine(s, "orders", r), o -> str(o, "order_sn").equals(sn));
        if (found.isEmpty()) throw new Backend.Reply(404, "订单不存在");
        return found.get(0).getAsJsonObject();
    }

    private static void releaseCoupon(Store s, JsonObject order) {
        for (JsonElement e : s.where("user_coupons", "used_order_sn", str(order, "order_sn"))) {
            e.getAsJsonObject().add("used_order_sn", JsonNull.INSTANCE);
        }
    }

    /**
     * The billing stand-in: it checks the order, keeps the request in "payments" and answers the
     * payment request the app hands to the WeChat SDK stand-in (which refuses it) or to the served
     * Alipay SDK (which answers 5000 under Robolectric). The order stays unpaid.
     */
    private static JsonObject pay(Store s, Backend.Req r) {
        int uid = uid(r.user());
        String type = r.required("order_type", "缺少订单类型");
        String sn = r.required("order_sn", "缺少订单号");
        String payType = r.required("pay_type", "请选择支付方式");
        if (!payType.equals("wechat") && !payType.equals("alipay")) throw new Backend.Reply(422, "不支持的支付方式");
        String fee = "";
        JsonArray reader = filter(mine(s, "cloud_reader_orders", r), o -> str(o, "order_sn").equals(sn));
        if (type.equals("course")) {
            // a check-in plan's order (MySignPlanActivity pays it as a course order) has a status object
            JsonObject o = reader.isEmpty() ? order(s, r, sn) : reader.get(0).getAsJsonObject();
            JsonElement st = o.get("status");
            if ((st.isJsonObject() ? st.getAsJsonObject().get("key") : st).getAsInt() != 100) throw new Backend.Reply(422, "订单不是待支付状态");
            fee = str(o, "pay_fee");
        }
        JsonObject payment = new JsonObject();
        payment.addProperty("user_id", uid);
        payment.addProperty("order_type", type);
        payment.addProperty("order_sn", sn);
        payment.addProperty("pay_type", payType);
        payment.addProperty("status", "unpaid");
        payment.addProperty("created_at", now());
        s.add("payments", payment);

        JsonObject o = new JsonObject();
        if (payType.equals("alipay")) {
            o.addProperty("order_info", "app_id=stand-in&method=alipay.trade.app.pay&out_trade_no=" + sn
                    + "&total_amount=" + fee + "&sign=" + md5(sn + payment.get("id")));
        } else {
            o.addProperty("appid", "wx-stand-in");
            o.addProperty("partnerid", "stand-in");
            o.addProperty("prepayid", "prepay-" + payment.get("id").getAsInt());
            o.addProperty("package", "Sign=WXPay");
            o.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
            o.addProperty("timestamp", String.valueOf(now()));
            o.addProperty("sign", md5(str(o, "prepayid") + str(o, "noncestr") + str(o, "timestamp")));
        }
        return Backend.envelope(o);
    }

    private static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- coupons ----

    /** The caller's unused coupons, those usable for a course when courseId is above 0. */
    private static JsonArray coupons(Store s, Backend.Req r, int courseId) {
        return map(filter(mine(s, "user_coupons", r), c -> {
            if (c.get("used_order_sn") != null && !c.get("used_order_sn").isJsonNull()) return false;
            JsonArray only = s.get("coupons", c.get("coupon_id").getAsInt()).getAsJsonArray("course_ids");
            return courseId <= 0 || only.isEmpty() || only.contains(new JsonPrimitive(courseId));
        }), c -> coupon(s, c));
    }

    /** A coupon of the caller, by the id of their own copy. */
    private static JsonObject coupon(Store s, JsonObject mine) {
        JsonObject o = pick(s.get("coupons", mine.get("coupon_id").getAsInt()), "title", "money", "expired_at", "description");
        o.add("id", mine.get("id"));
        return o;
    }

    private static JsonObject redeem(Store s, Backend.Req r) {
        int uid = uid(r.user());
        String code = r.required("code", "请输入兑换码");
        JsonArray found = s.where("coupon_codes", "code", code);
        if (found.isEmpty()) throw new Backend.Reply(422, "兑换码无效");
        JsonObject c = found.get(0).getAsJsonObject();
        if (c.get("used").getAsBoolean()) throw new Backend.Reply(422, "兑换码已被使用");
        c.addProperty("used", true);
        c.addProperty("used_by", uid);
        JsonObject mine = new JsonObject();
        mine.addProperty("user_id", uid);
        mine.add("coupon_id", c.get("coupon_id"));
        mine.add("used_order_sn", JsonNull.INSTANCE);
        return Backend.envelope(coupon(s, s.add("user_coupons", mine)));
    }

    // ---- addresses ----

    private static JsonObject address(Store s, Backend.Req r) {
        int id = r.id("address_id");
        JsonArray found = filter(mine(s, "addresses", r), a -> a.get("id").getAsInt() == id);
        if (found.isEmpty()) throw new Backend.Reply(404, "地址不存在");
        return found.get(0).getAsJsonObject();
    }

    /** Fills an address (a new one when a is null) from the form; a default one clears the caller's other defaults. */
    private static Object saveAddress(Store s, Backend.Req r, JsonObject a) {
        int uid = uid(r.user());
        String name = r.str("name"), mobile = r.str("mobile"), district = r.str("district"), address = r.str("address");
        String[][] checks = {{name, "请输入收货人姓名"}, {mobile, "请输入收货人手机号"}, {district, "请输入收货人地址"}, {address, "请输入收货人详细地址"}};
        for (String[] c : checks) {
            if (c[0] == null || c[0].trim().isEmpty()) throw new Backend.Reply(422, c[1]);
        }
        boolean isDefault = "1".equals(r.str("is_default")) || "true".equals(r.str("is_default"));
        if (isDefault) {
            for (JsonElement e : s.where("addresses", "user_id", String.valueOf(uid))) e.getAsJsonObject().addProperty("is_default", false);
        }
        if (a == null) a = s.add("addresses", new JsonObject());
        a.addProperty("user_id", uid);
        a.addProperty("name", name.trim());
        a.addProperty("mobile", mobile.trim());
        a.addProperty("district", district.trim());
        a.addProperty("address", address.trim());
        a.addProperty("is_default", isDefault);
        return null;
    }
}
