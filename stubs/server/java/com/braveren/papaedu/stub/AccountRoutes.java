// Part of the backend stand-in (see Backend.java): the account area of the API: the start-up
// config, ads and versions, log in (SMS code, password, WeChat), passwords, the onboarding profile,
// closing the account, and the user centre (v1/me, avatar, notifications).
package com.braveren.papaedu.stub;

import com.braveren.papaedu.stub.Backend.Raw;
import com.braveren.papaedu.stub.Backend.Reply;
import com.braveren.papaedu.stub.Backend.Req;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.Random;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class AccountRoutes {
    private static final Random RANDOM = new Random();
    private static final long EXPIRES_IN = 15 * 24 * 3600;
    /** Order states that keep an account open (unpaid, deposit paid, refund running). */
    private static final String[] OPEN_ORDER_STATES = {"100", "102", "200"};

    private AccountRoutes() {
    }

    static void register(Backend b) {
        b.store.seed("account");
        Store s = b.store;

        // Start-up
        b.on("GET", "v1/config/server_time", r -> Backend.envelope(obj("server_time", now())));
        b.on("GET", "v1/config/init", r -> Backend.envelope(s.obj("menu")));
        b.on("GET", "v1/config/refreshed", r -> Backend.envelope(s.obj("config")));
        // The app ids (AppIDBean) and the mini-program settings (MiniProgramConfigBean), encrypted as the app unwraps them.
        b.on("GET", "v1/config/live", r -> Backend.envelope(encrypted(s.obj("live_config"))));
        b.on("GET", "v2/config/increase_traffic", r -> Backend.envelope(encrypted(s.obj("increase_traffic"))));
        b.on("GET", "v1/versions", r -> Backend.envelope(s.obj("version")));
        b.on("GET", "v1/versions/modules/{module}", r -> {
            JsonElement v = s.obj("modules").get(r.str("module"));
            if (v == null) throw new Reply(404, "模块不存在");
            return Backend.envelope(obj("version", v.getAsString()));
        });
        b.on("GET", "settings/find", r -> Backend.envelope(obj("side_menu", s.obj("menu").get("side_menu"))));
        b.on("GET", "v1/ads", r -> Backend.envelope(s.where("ads", "position", r.required("position", "缺少广告位置"))));
        b.on("GET", "v1/ads/view", r -> {
            String param = r.str("param") == null ? "" : r.str("param");
            JsonObject u = r.userOrNull();
            JsonObject view = obj("param", param);
            view.add("user_id", u == null ? null : u.get("id"));
            view.addProperty("viewed_at", now());
            s.add("ad_views", view);
            return Backend.envelope(obj("views", s.where("ad_views", "param", param).size()));
        });
        b.on("POST", "v1/device_tokens", r -> {
            String token = r.required("device_token", "缺少设备标识");
            JsonObject u = r.userOrNull();
            JsonArray known = s.where("device_tokens", "device_token", token);
            JsonObject row = known.size() > 0 ? known.get(0).getAsJsonObject() : s.add("device_tokens", obj("device_token", token));
            row.add("user_id", u == null ? null : u.get("id"));
            row.addProperty("platform", r.headers.getOrDefault("platform", ""));
            return null;
        });
        b.on("GET", "v1/countries", r -> Backend.envelope(s.list("countries")));

        // Captchas and SMS codes. The captcha page (IdentifyActivity loads it; its button hands
        // ticket and randstr to the app's "Material" bridge) and the GeeTest config issue tickets
        // into store.tickets. A code is sent only for a ticket this server issued, with its
        // randstr, once: any other non-empty pair is refused. Tests take a ticket from the page
        // (GET appEmbed) or put one into store.tickets.
        b.on("GET", "appEmbed", r -> {
            String ticket = "tk" + UUID.randomUUID().toString().replace("-", "");
            String randstr = "@" + Integer.toString(1000 + RANDOM.nextInt(9000), 36);
            s.tickets.put(ticket, randstr);
            String params = "{\"params\":{\"ticket\":\"" + ticket + "\",\"randstr\":\"" + randstr + "\"}}";
            String html = "<!DOCTYPE html><html><body><button id=\"verify\" onclick='window.Material.jsToAppWithPrams("
                    + Backend.GSON.toJson(params) + ")'>验证</button><button id=\"close\" onclick='window.Material.jsToAppNoPrams()'>关闭</button></body></html>";
            return new Raw("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        });
        b.on("GET", "v1/geetest/config/native", r -> {
            String challenge = UUID.randomUUID().toString().replace("-", "");
            s.tickets.put(challenge, "geetest");
            JsonObject gee = obj("success", 1);
            gee.add("gt", s.obj("config").get("geetest_id"));
            gee.addProperty("challenge", challenge);
            gee.addProperty("new_captcha", true);
            return Backend.envelope(gee);
        });
        b.on("POST", "v2/captcha/login", r -> {
            String phone = phone(r);
            String ticket = r.str("ticket");
            String randstr = r.str("rand_str");
            if (ticket == null || randstr == null || randstr.isEmpty() || !randstr.equals(s.tickets.get(ticket))) {
                throw new Reply(422, "验证失败，请重试");
            }
            s.tickets.remove(ticket);
            return Backend.envelope(sendCode(s, phone));
        });
        b.on("POST", "captcha/{scene}/native", r -> {
            String phone = phone(r);
            String challenge = r.str("geetest_challenge");
            if (challenge == null || !"geetest".equals(s.tickets.get(challenge))
                    || blank(r.str("geetest_validate")) || blank(r.str("geetest_seccode"))) {
                throw new Reply(422, "验证失败，请重试");
            }
            String scene = r.str("scene");
            if ("register".equals(scene) && byPhone(s, phone) != null) throw new Reply(422, "该手机号已注册");
            if (("forgot".equals(scene) || "reset".equals(scene)) && byPhone(s, phone) == null) throw new Reply(422, "该手机号未注册");
            if (!"login".equals(scene) && !"register".equals(scene) && !"forgot".equals(scene) && !"reset".equals(scene)) {
                throw new Reply(404, "not found");
            }
            s.tickets.remove(challenge);
            return Backend.envelope(sendCode(s, phone));
        });

        // Log in
        b.on("POST", "v1/login/captcha", r -> {
            String phone = r.required("username", "请输入手机号码");
            JsonObject wechat = pendingWechat(s, r);
            checkCode(s, phone, r.str("captcha"));
            JsonObject u = byPhone(s, phone);
            if (u == null) u = newUser(s, phone, r.str("iso_code"));
            bindWechat(u, wechat, s);
            return Backend.envelope(login(s, u));
        });
        b.on("POST", "v1/login", r -> {
            String phone = r.required("username", "请输入手机号码");
            String password = r.required("password", "请输入密码");
            JsonObject wechat = pendingWechat(s, r);
            JsonObject u = byPhone(s, phone);
            if (u == null || !password.equals(str(u, "password"))) throw new Reply(422, "账号或密码错误");
            bindWechat(u, wechat, s);
            return Backend.envelope(login(s, u));
        });
        // One-tap login: the mobile operator's gateway turns the SDK's token into the number. The
        // OneLogin SDK stand-in's token is the SIM's number, taken here as the gateway's answer.
        b.on("POST", "v1/login/onelogin", r -> {
            r.required("process_id", "一键登录失败，请重试");
            String phone = r.required("token", "一键登录失败，请重试");
            if (!phone.matches("\\d{3,15}")) throw new Reply(422, "一键登录失败，请重试");
            JsonObject wechat = pendingWechat(s, r);
            JsonObject u = byPhone(s, phone);
            if (u == null) u = newUser(s, phone, "CN");
            bindWechat(u, wechat, s);
            return Backend.envelope(login(s, u));
        });
        // WeChat stand-in: the auth code stands for one WeChat account (its openid is derived
        // from it). A bound account logs in; an unknown one gets its openid back and no token,
        // which makes the app ask for a phone number to bind it to.
        b.on("POST", "v1/login/wechat", r -> {
            String openid = openid(r.required("code", "微信授权失败"));
            JsonArray bound = s.where("users", "wechat_openid", openid);
            if (bound.size() > 0) return Backend.envelope(login(s, bound.get(0).getAsJsonObject()));
            if (s.where("wechat_pending", "openid", openid).size() == 0) {
                JsonObject pending = obj("openid", openid);
                pending.addProperty("nickname", "微信用户" + openid.substring(0, 4));
                s.add("wechat_pending", pending);
            }
            JsonObject info = obj("openid", openid);
            info.addProperty("access_token", "");
            info.addProperty("token_type", "");
            info.addProperty("login_count", 0);
            info.addProperty("status", 0);
            return Backend.envelope(info);
        });
        b.on("POST", "v1/logout", r -> {
            r.user();
            s.tokens.remove(token(r));
            return null;
        });
        b.on("POST", "register", r -> Backend.envelope(register(s, r)));

        // Passwords and phone number
        b.on("POST", "v1/set/password", r -> {
            JsonObject u = r.user();
            u.addProperty("password", password(r.str("password")));
            return null;
        });
        b.on("POST", "v1/reset/password", r -> {
            JsonObject u = r.user();
            if (!r.required("password", "请输入原密码").equals(str(u, "password"))) throw new Reply(422, "原密码错误");
            u.addProperty("password", password(r.str("new_password")));
            return Backend.envelope(info(u, token(r)));
        });
        b.on("POST", "v1/forgot/password", r -> {
            String phone = r.required("username", "请输入手机号码");
            JsonObject u = byPhone(s, phone);
            if (u == null) throw new Reply(422, "该手机号未注册");
            String password = password(r.str("password"));
            checkCode(s, phone, r.str("captcha"));
            u.addProperty("password", password);
            return Backend.envelope(login(s, u));
        });
        b.on("POST", "v1/reset/username", r -> {
            JsonObject u = r.user();
            String phone = phone(r);
            JsonObject other = byPhone(s, phone);
            if (other == u) throw new Reply(422, "新手机号与原手机号相同");
            if (other != null) throw new Reply(422, "该手机号已被使用");
            if (blank(str(u, "password"))) throw new Reply(422, "请先设置密码");
            if (!r.required("password", "请输入密码").equals(str(u, "password"))) throw new Reply(422, "密码错误");
            checkCode(s, phone, r.str("captcha"));
            u.addProperty("username", phone);
            u.addProperty("iso_code", r.str("iso_code") == null ? "CN" : r.str("iso_code"));
            revoke(s, u);
            return null;
        });

        // WeChat binding
        b.on("POST", "v1/bind/wechat", r -> {
            JsonObject u = r.user();
            String openid = openid(r.required("code", "微信授权失败"));
            JsonArray bound = s.where("users", "wechat_openid", openid);
            if (bound.size() > 0 && bound.get(0) != u) throw new Reply(422, "该微信已绑定其他账号");
            u.addProperty("wechat_openid", openid);
            u.addProperty("wechat_nickname", "微信用户" + openid.substring(0, 4));
            return null;
        });
        b.on("POST", "v1/unbind/wechat", r -> {
            JsonObject u = r.user();
            if (blank(str(u, "wechat_openid"))) throw new Reply(422, "未绑定微信");
            u.addProperty("wechat_openid", "");
            u.addProperty("wechat_nickname", "");
            return null;
        });
        b.on("GET", "v1/socialite", r -> {
            JsonObject wechat = obj("nickname", str(r.user(), "wechat_nickname"));
            wechat.addProperty("type", 1);
            return Backend.envelope(obj("wechat", wechat));
        });

        // The onboarding profile
        b.on("GET", "v1/complete_step", r -> {
            boolean done = r.user().get("profile_done").getAsBoolean();
            JsonObject tip = obj("tip", done ? "" : "完善资料，为你推荐合适的课程");
            tip.addProperty("is_first_enter", !done);
            return Backend.envelope(tip);
        });
        b.on("GET", "v1/complete_step/options", r -> Backend.envelope(s.obj("information_options")));
        b.on("POST", "v1/complete_step", r -> {
            JsonObject u = r.user();
            String nickname = r.required("nickname", "请输入昵称");
            int category = option(s, "preparation_categories", r.num("preparation_category", 0), "请选择备考科目");
            int period = r.num("preparation_period", 0);
            int method = r.num("learning_method", 0);
            if (period != 0) option(s, "preparation_periods", period, "备考时间无效");
            if (method != 0) option(s, "learning_methods", method, "学习方式无效");
            u.addProperty("nickname", nickname);
            u.addProperty("preparation_category", category);
            u.addProperty("preparation_period", period);
            u.addProperty("learning_method", method);
            u.addProperty("register_platform", r.str("register_platform"));
            u.addProperty("profile_done", true);
            JsonObject tip = obj("tip", "资料已保存");
            tip.addProperty("is_first_enter", false);
            return Backend.envelope(tip);
        });

        // Closing the account: a request puts it in status 99 (logged out), the next login
        // reports 99, and DELETE v1/close takes the request back.
        b.on("GET", "v1/close/check", r -> Backend.envelope(closeBlockers(s, r.user())));
        b.on("POST", "v1/close", r -> {
            JsonObject u = r.user();
            if (closeBlockers(s, u).size() > 0) throw new Reply(403, "账号暂不能注销");
            if (u.get("status").getAsInt() == 99) throw new Reply(422, "账号已在注销中");
            u.addProperty("status", 99);
            u.addProperty("close_requested_at", now());
            revoke(s, u);
            return null;
        });
        b.on("DELETE", "v1/close", r -> {
            JsonObject u = r.user();
            if (u.get("status").getAsInt() != 99) throw new Reply(422, "账号未在注销中");
            u.addProperty("status", 0);
            u.remove("close_requested_at");
            return null;
        });
        b.on("POST", "v1/recall/privacy", r -> {
            r.user().addProperty("privacy_recalled_at", now());
            return null;
        });

        // User centre
        b.on("GET", "v1/me", r -> Backend.envelope(me(r.user())));
        b.on("PUT", "v1/me", r -> {
            JsonObject u = r.user();
            u.addProperty("nickname", r.required("nickname", "昵称不能为空"));
            return Backend.envelope(me(u));
        });
        b.on("PATCH", "v1/me", r -> {
            JsonObject u = r.user();
            String[][] fields = {{"nickname", "昵称不能为空"}, {"en_name", "英文名不能为空"}, {"wechat", null}};
            boolean changed = false;
            for (String[] f : fields) {
                if (r.str(f[0]) == null) continue;
                u.addProperty(f[0], f[1] == null ? r.str(f[0]).trim() : r.required(f[0], f[1]));
                changed = true;
            }
            if (!changed) throw new Reply(422, "没有要修改的内容");
            return Backend.envelope(me(u));
        });
        b.on("POST", "v1/me/avatar", r -> {
            JsonObject u = r.user();
            String file = r.required("image", "请选择图片");
            int n = u.has("avatar_uploads") ? u.get("avatar_uploads").getAsInt() + 1 : 1;
            String ext = file.contains(".") ? file.substring(file.lastIndexOf('.')) : ".jpg";
            u.addProperty("avatar_uploads", n);
            u.addProperty("avatar_file", file);
            u.addProperty("avatar_size", r.num("image_size", 0));
            // No image is stored. The avatar becomes a placeholder URL on static.example built
            // from the user's uuid, the upload counter and the file name's extension; for example,
            // a second upload of a.png gives <uuid>-2.png.
            u.addProperty("avatar", "https://static.example/avatars/" + str(u, "uuid") + "-" + n + ext);
            return Backend.envelope(obj("avatar", str(u, "avatar")));
        });
        b.on("GET", "v1/notifications", r -> Backend.page(r, notifications(s, r.user())));
        b.on("GET", "v1/notifications/status", r -> {
            int unread = 0;
            for (JsonElement n : notifications(s, r.user())) if (!n.getAsJsonObject().get("is_read").getAsBoolean()) unread++;
            return Backend.envelope(obj("notification_count", unread));
        });
        // Ids of other notice lists (the material notices) are marked read here as well.
        b.on("POST", "v1/notifications/{notification_id}/read", r -> {
            JsonObject u = r.user();
            String id = r.str("notification_id");
            if (!isRead(s, u, id)) {
                JsonObject read = obj("notification_id", id);
                read.add("user_id", u.get("id"));
                s.add("notification_reads", read);
            }
            return null;
        });
    }

    /** The phone number of the request (username), checked as the app checks it. */
    static String phone(Req r) {
        String phone = r.required("username", "请输入手机号码");
        String iso = r.str("iso_code") == null || r.str("iso_code").isEmpty() ? "CN" : r.str("iso_code");
        if ("CN".equals(iso) ? !phone.matches("\\d{11}") : !phone.matches("\\d{3,15}")) throw new Reply(422, "手机号错误");
        return phone;
    }

    static JsonObject sendCode(Store s, String phone) {
        // No SMS is sent. The code is six digits with leading zeros kept (a draw of 42 gives
        // 000042) and is only stored in smsCodes under the phone, where a newer code replaces an
        // older one, so tests read it from there.
        s.smsCodes.put(phone, String.format("%06d", RANDOM.nextInt(1_000_000)));
        return obj("tip", "验证码已发送");
    }

    /** A code is good once, for the phone it was sent to. */
    static void checkCode(Store s, String phone, String code) {
        if (blank(code)) throw new Reply(422, "请输入验证码");
        if (!code.trim().equals(s.smsCodes.get(phone))) throw new Reply(422, "验证码错误");
        s.smsCodes.remove(phone);
    }

    /** The app's password rules: 8 to 16 characters with digits, letters and symbols. */
    static String password(String p) {
        if (blank(p)) throw new Reply(422, "请输入密码");
        p = p.trim();
        if (p.length() < 8 || p.length() > 16) throw new Reply(422, "密码长度为8-16位");
        if (!p.matches(".*\\d.*") || !p.matches(".*[A-Za-z].*") || !p.matches(".*[^A-Za-z0-9].*")) {
            throw new Reply(422, "密码必须包含数字、字母及符号");
        }
        return p;
    }

    /** register (and the older screen's same call): phone, password and the SMS code. */
    static JsonObject register(Store s, Req r) {
        String phone = phone(r);
        if (byPhone(s, phone) != null) throw new Reply(422, "该手机号已注册");
        String password = r.required("password", "请输入密码");
        if (password.length() < 8) throw new Reply(422, "密码少于8位");
        checkCode(s, phone, r.str("captcha"));
        JsonObject u = newUser(s, phone, r.str("iso_code"));
        u.addProperty("password", password);
        return login(s, u);
    }

    static JsonObject byPhone(Store s, String phone) {
        JsonArray found = s.where("users", "username", phone);
        return found.size() == 0 ? null : found.get(0).getAsJsonObject();
    }

    static JsonObject newUser(Store s, String phone, String iso) {
        JsonObject u = obj("uuid", UUID.randomUUID().toString().replace("-", ""));
        u.addProperty("username", phone);
        u.addProperty("iso_code", blank(iso) ? "CN" : iso);
        u.add("password", null);
        u.addProperty("nickname", "用户" + phone.substring(phone.length() - 4));
        u.addProperty("en_name", "");
        u.addProperty("avatar", "");
        u.addProperty("wechat", "");
        u.addProperty("wechat_openid", "");
        u.addProperty("wechat_nickname", "");
        u.addProperty("login_count", 0);
        u.addProperty("status", 0);
        u.addProperty("profile_done", false);
        return s.add("users", u);
    }

    /** A login: counts it and hands out a token (LoginInfoBean). */
    static JsonObject login(Store s, JsonObject u) {
        u.addProperty("login_count", u.get("login_count").getAsInt() + 1);
        return info(u, s.issueToken(u));
    }

    static JsonObject info(JsonObject u, String token) {
        JsonObject info = obj("access_token", token);
        info.addProperty("token_type", "Bearer");
        info.addProperty("expires_in", EXPIRES_IN);
        info.addProperty("openid", "");
        info.add("identification", u.get("uuid"));
        info.add("login_count", u.get("login_count"));
        info.add("status", u.get("status"));
        info.add("sign", u.get("uuid"));
        info.add("uuid", u.get("uuid"));
        return info;
    }

    /** The token the request came with (the last word of Authorization). */
    static String token(Req r) {
        String auth = r.headers.getOrDefault("authorization", "").trim();
        return auth.substring(auth.lastIndexOf(' ') + 1);
    }

    static void revoke(Store s, JsonObject u) {
        int id = u.get("id").getAsInt();
        s.tokens.values().removeIf(v -> v == id);
    }

    static String openid(String code) {
        return "o" + UUID.nameUUIDFromBytes(code.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
    }

    /** The WeChat account waiting for a phone (openid from v1/login/wechat), or null without one. */
    private static JsonObject pendingWechat(Store s, Req r) {
        String openid = r.str("openid");
        if (blank(openid)) return null;
        JsonArray pending = s.where("wechat_pending", "openid", openid);
        if (pending.size() == 0) throw new Reply(422, "微信授权已失效，请重新授权");
        return pending.get(0).getAsJsonObject();
    }

    private static void bindWechat(JsonObject u, JsonObject pending, Store s) {
        if (pending == null) return;
        if (s.where("users", "wechat_openid", str(pending, "openid")).size() > 0) throw new Reply(422, "该微信已绑定其他账号");
        u.add("wechat_openid", pending.get("openid"));
        u.add("wechat_nickname", pending.get("nickname"));
        s.remove("wechat_pending", pending.get("id").getAsInt());
    }

    private static int option(Store s, String list, int key, String message) {
        for (JsonElement o : s.obj("information_options").getAsJsonArray(list)) {
            if (o.getAsJsonObject().get("key").getAsInt() == key) return key;
        }
        throw new Reply(422, message);
    }

    /** Why the account can't be closed yet (AccountInfoBean): its orders still open. */
    private static JsonArray closeBlockers(Store s, JsonObject u) {
        JsonArray reasons = new JsonArray();
        for (JsonElement e : s.where("orders", "user_id", u.get("id").getAsString())) {
            JsonObject o = e.getAsJsonObject();
            String state = o.has("status") ? str(o, "status") : str(o, "order_status");
            for (String open : OPEN_ORDER_STATES) {
                if (open.equals(state)) {
                    JsonObject reason = obj("title", "存在未完成的订单");
                    reason.addProperty("content", "订单" + (o.has("order_sn") ? str(o, "order_sn") : str(o, "id")) + "尚未完成，请处理后再申请注销");
                    reasons.add(reason);
                }
            }
        }
        return reasons;
    }

    private static JsonArray notifications(Store s, JsonObject u) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("notifications")) {
            JsonObject n = e.getAsJsonObject();
            if (!n.get("user_id").isJsonNull() && n.get("user_id").getAsInt() != u.get("id").getAsInt()) continue;
            JsonObject copy = n.deepCopy();
            copy.remove("user_id");
            copy.addProperty("is_read", isRead(s, u, str(n, "id")));
            out.add(copy);
        }
        return out;
    }

    private static boolean isRead(Store s, JsonObject u, String id) {
        for (JsonElement e : s.where("notification_reads", "notification_id", id)) {
            if (e.getAsJsonObject().get("user_id").getAsInt() == u.get("id").getAsInt()) return true;
        }
        return false;
    }

    /** The user as UserInfoBean reads it. */
    private static JsonObject me(JsonObject u) {
        JsonObject me = new JsonObject();
        for (String f : new String[]{"uuid", "username", "nickname", "en_name", "avatar", "wechat"}) me.add(f, u.get(f));
        return me;
    }

    /**
     * A config as the app's CryptoUtils.aesDecryptWithFixedKey reads it: the JSON AES-CBC encrypted with
     * the setting papaedu.aes.fixedKey and a fresh iv, both Base64'd into {iv, value}, Base64'd into
     * encrypt. When the setting is unset, the server picks a key and sets it for the app in the same JVM.
     */
    private static JsonObject encrypted(JsonObject config) {
        String key = aesKey("papaedu.aes.fixedKey");
        byte[] iv = new byte[16];
        RANDOM.nextBytes(iv);
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"), new IvParameterSpec(iv));
            JsonObject holder = obj("iv", Base64.getEncoder().encodeToString(iv));
            holder.addProperty("value", Base64.getEncoder().encodeToString(cipher.doFinal(Backend.GSON.toJson(config).getBytes(StandardCharsets.UTF_8))));
            return obj("encrypt", Base64.getEncoder().encodeToString(Backend.GSON.toJson(holder).getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The AES key that the setting holds, which the app reads too; when it is unset, one is picked and set for the app in the same JVM. */
    static String aesKey(String setting) {
        String key = System.getProperty(setting, "");
        if (key.isEmpty()) {
            StringBuilder k = new StringBuilder();
            for (int i = 0; i < 16; i++) k.append((char) ('a' + RANDOM.nextInt(26)));
            key = k.toString();
            System.setProperty(setting, key);
        }
        return key;
    }

    static JsonObject obj(String name, Object value) {
        JsonObject o = new JsonObject();
        o.add(name, Backend.GSON.toJsonTree(value));
        return o;
    }

    static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static boolean blank(String v) {
        return v == null || v.trim().isEmpty();
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** A time as the older screens read it (yyyy-MM-dd HH:mm:ss, China time). */
    static String time(long seconds) {
        return DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneId.of("Asia/Shanghai")).format(Instant.ofEpochSecond(seconds));
    }
}
