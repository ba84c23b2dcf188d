// Part of the backend stand-in (see Backend.java): the older calls that network/HttpManager makes
// (registration, the exercise bank, the older course screens). They name their own hosts; with
// papaedu.baseUrl set they reach this server with the original host in the Host header, so each
// route here answers for its host only. Their JSON carries its own status_code (0 = ok) beside
// errors and message, and an empty body where the screen takes "no body" as success.
package com.braveren.papaedu.stub;

import com.braveren.papaedu.stub.Backend.Raw;
import com.braveren.papaedu.stub.Backend.Reply;
import com.braveren.papaedu.stub.Backend.Req;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

import static com.braveren.papaedu.stub.AccountRoutes.blank;
import static com.braveren.papaedu.stub.AccountRoutes.now;
import static com.braveren.papaedu.stub.AccountRoutes.obj;
import static com.braveren.papaedu.stub.AccountRoutes.str;
import static com.braveren.papaedu.stub.AccountRoutes.time;

final class LegacyRoutes {
    private static final String EXERCISE = "service.example";
    private static final String APP = "service.app.example";
    private static final String EDU = "service.eduapp.example";
    private static final String SITE = "service.course-site.example";
    private static final String LEARNING = "service.learning-app.example";
    private static final String API = "api.learning.example";

    private LegacyRoutes() {
    }

    static void register(Backend b) {
        b.store.seed("legacy");
        Store s = b.store;

        // Registration (RegisterActivity)
        on(b, EDU, "POST", "register", r -> ok(AccountRoutes.register(s, r)));
        on(b, EDU, "POST", "captcha/sms/register", r -> {
            String phone = r.required("mobile", "请输入手机号码");
            if (!phone.trim().matches("\\d{11}")) throw new Reply(422, "请输入正确的手机号");
            if (AccountRoutes.byPhone(s, phone.trim()) != null) throw new Reply(422, "该手机号已注册");
            JsonObject sent = ok(null);
            sent.add("tip", AccountRoutes.sendCode(s, phone.trim()).get("tip"));
            return sent;
        });

        // The exercise bank (ExerciseFragment, ExercisePayActivity, TaoBaoActivity, ExerciseProfileActivity)
        on(b, EXERCISE, "GET", "exercises/exercises", r -> {
            JsonArray all = new JsonArray();
            for (JsonElement e : s.list("legacy_exercises")) all.add(exercise(s, e.getAsJsonObject(), r.userOrNull()));
            return page(r, all);
        });
        on(b, EXERCISE, "GET", "exercises/exercises/{exercise_id}", r ->
                ok(exercise(s, found(s, "legacy_exercises", r, "exercise_id", "习题不存在"), r.userOrNull())));
        // A Taobao order number is a code sold with one exercise: it opens that exercise for its days.
        on(b, EXERCISE, "GET", "exercises/cdkey/validate", r -> {
            JsonObject u = r.user();
            JsonArray keys = s.where("legacy_cdkeys", "code", r.required("cdkey", "请输入订单号"));
            if (keys.size() == 0) throw new Reply(422, "订单号无效");
            JsonObject key = keys.get(0).getAsJsonObject();
            if (!key.get("used_by").isJsonNull() && key.get("used_by").getAsInt() != u.get("id").getAsInt()) {
                throw new Reply(422, "该订单号已被使用");
            }
            if (key.get("used_by").isJsonNull()) {
                key.add("used_by", u.get("id"));
                key.addProperty("ended_at", now() + key.get("days").getAsLong() * 86400);
                JsonObject access = obj("user_id", u.get("id"));
                access.add("exercise_id", key.get("exercise_id"));
                access.add("ended_at", key.get("ended_at"));
                s.add("legacy_exercise_access", access);
            }
            return ok(obj("ended_at", key.get("ended_at")));
        });
        on(b, EXERCISE, "GET", "ads", r -> {
            JsonArray images = new JsonArray();
            for (JsonElement e : s.where("ads", "position", r.required("position", "缺少广告位置"))) {
                JsonObject ad = e.getAsJsonObject();
                JsonObject image = obj("image", str(ad, "image_url"));
                image.add("id", ad.get("id"));
                image.add("title", ad.get("title"));
                images.add(image);
            }
            return ok(images);
        });
        on(b, EXERCISE, "GET", "exercises/configs", r -> {
            JsonArray configs = new JsonArray();
            for (JsonElement e : s.list("legacy_exercise_parts")) {
                JsonArray problems = e.getAsJsonObject().getAsJsonArray("problems");
                int fresh = 0;
                for (JsonElement p : problems) if (p.getAsJsonObject().get("is_new").getAsBoolean()) fresh++;
                JsonObject config = obj("part", e.getAsJsonObject().get("part"));
                config.addProperty("new_problem_qty", fresh);
                config.addProperty("total_problem_qty", problems.size());
                configs.add(config);
            }
            return ok(configs);
        });
        on(b, EXERCISE, "GET", "exercises/progresses", r -> {
            JsonObject u = r.user();
            JsonArray progresses = new JsonArray();
            for (JsonElement e : s.list("legacy_exercise_parts")) {
                String part = e.getAsJsonObject().get("part").getAsString();
                JsonObject progress = obj("part", e.getAsJsonObject().get("part"));
                progress.addProperty("percent", 0);
                progress.addProperty("last_content", "");
                for (JsonElement p : s.where("legacy_exercise_progress", "part", part)) {
                    if (p.getAsJsonObject().get("user_id").getAsInt() != u.get("id").getAsInt()) continue;
                    progress.add("percent", p.getAsJsonObject().get("percent"));
                    progress.add("last_content", p.getAsJsonObject().get("last_content"));
                }
                progresses.add(progress);
            }
            return ok(progresses);
        });
        // The problems of each part newer than the version the app already has (pN_version).
        on(b, EXERCISE, "GET", "exercises/problems", r -> {
            JsonArray problems = new JsonArray();
            for (JsonElement e : s.list("legacy_exercise_parts")) {
                JsonObject part = e.getAsJsonObject();
                if (part.get("version").getAsInt() <= r.num("p" + part.get("part").getAsInt() + "_version", 0)) continue;
                for (JsonElement p : part.getAsJsonArray("problems")) {
                    JsonObject problem = p.getAsJsonObject().deepCopy();
                    problem.add("part", part.get("part"));
                    problem.add("version", part.get("version"));
                    problems.add(problem);
                }
            }
            JsonObject out = ok(null);
            out.add("problems", problems);
            return out;
        });

        // The older course screens
        on(b, EXERCISE, "GET", "lessons", r -> {
            JsonArray all = new JsonArray();
            for (JsonElement e : s.list("legacy_lessons")) {
                JsonObject lesson = e.getAsJsonObject();
                int category = r.num("category_id", 0);
                if (category != 0 && lesson.get("category_id").getAsInt() != category) continue;
                if (r.str("lesson_type") != null && lesson.get("lesson_type").getAsInt() != r.num("lesson_type", -1)) continue;
                all.add(detail(lesson));
            }
            return page(r, all);
        });
        on(b, EXERCISE, "GET", "lessons/{lesson_id}/schedules", r -> {
            JsonArray schedules = new JsonArray();
            for (JsonElement e : lesson(s, r).getAsJsonArray("schedules")) {
                JsonObject schedule = e.getAsJsonObject().deepCopy();
                schedule.remove("video_url");
                schedules.add(schedule);
            }
            return page(r, schedules);
        });
        on(b, EDU, "GET", "lessons/{lesson_id}/teachers", r -> ok(lesson(s, r).get("teacher_details")));
        on(b, SITE, "GET", "lessons/{lesson_id}", r -> ok(detail(lesson(s, r))));
        on(b, SITE, "GET", "lessons/{lesson_id}/collections", r ->
                ok(obj("is_collection", collection(s, r.user(), lesson(s, r)) != null)));
        on(b, SITE, "POST", "lessons/{lesson_id}/collections", r -> {
            JsonObject u = r.user();
            JsonObject lesson = lesson(s, r);
            if (collection(s, u, lesson) == null) {
                JsonObject c = obj("user_id", u.get("id"));
                c.add("lesson_id", lesson.get("id"));
                s.add("legacy_collections", c);
            }
            return ok(null);
        });
        on(b, SITE, "DELETE", "lessons/{lesson_id}/collections", r -> {
            JsonObject c = collection(s, r.user(), lesson(s, r));
            if (c != null) s.remove("legacy_collections", c.get("id").getAsInt());
            return ok(null);
        });
        on(b, SITE, "POST", "carts", r -> {
            JsonObject u = r.user();
            JsonObject lesson = found(s, "legacy_lessons", r, "lesson_id", "课程不存在");
            JsonObject level = null;
            for (JsonElement a : lesson.getAsJsonArray("attributes")) {
                if (a.getAsJsonObject().get("id").getAsInt() != r.num("lesson_course_id", -1)) continue;
                for (JsonElement l : a.getAsJsonObject().getAsJsonArray("teacher_level")) {
                    if (l.getAsJsonObject().get("id").getAsInt() == r.num("teacher_level_id", -1)) level = l.getAsJsonObject();
                }
            }
            if (level == null) throw new Reply(400, "请选择课程科目和老师级别");
            int qty = r.num("buy_qty", 0);
            if (qty < level.get("least_sale_qty").getAsInt()) throw new Reply(400, "最少购买" + level.get("least_sale_qty").getAsInt() + "节");
            JsonObject line = null;
            for (JsonElement e : s.where("legacy_carts", "teacher_level_id", level.get("id").getAsString())) {
                if (e.getAsJsonObject().get("user_id").getAsInt() == u.get("id").getAsInt()) line = e.getAsJsonObject();
            }
            int total = qty + (line == null ? 0 : line.get("buy_qty").getAsInt());
            if (total > level.get("storage").getAsInt()) throw new Reply(400, "库存不足");
            if (line == null) {
                line = s.add("legacy_carts", obj("user_id", u.get("id")));
                line.add("lesson_id", lesson.get("id"));
                line.addProperty("lesson_course_id", r.num("lesson_course_id", -1));
                line.add("teacher_level_id", level.get("id"));
            }
            line.addProperty("buy_qty", total);
            return empty();
        });
        on(b, APP, "GET", "users/courses", r -> {
            JsonObject u = r.user();
            JsonArray courses = new JsonArray();
            for (JsonElement e : s.where("legacy_enrolments", "user_id", u.get("id").getAsString())) {
                JsonObject lesson = s.find("legacy_lessons", e.getAsJsonObject().get("lesson_id").getAsInt());
                if (lesson == null) continue;
                JsonObject course = obj("status", state(lesson));
                JsonObject brief = new JsonObject();
                for (String f : new String[]{"id", "name", "cover_image", "class_type"}) brief.add(f, lesson.get(f));
                course.add("lesson", brief);
                // the row (CollectionListAdapter) reads the lesson as a course
                JsonObject row = obj("cover_image_url", str(lesson, "cover_image"));
                for (String f : new String[]{"id", "name", "category_id", "class_type", "guide_price"}) row.add(f, lesson.get(f));
                course.add("course", row);
                courses.add(course);
            }
            return page(r, courses);
        });
        on(b, APP, "GET", "lessons/{lesson_id}/schedules/{schedule_id}/comments/validation", r ->
                ok(obj("is_comment", canComment(s, r.user(), lesson(s, r), r.num("schedule_id", -1)))));
        on(b, LEARNING, "POST", "lessons/comments", r -> {
            JsonObject u = r.user();
            JsonObject lesson = found(s, "legacy_lessons", r, "lesson_id", "课程不存在");
            String content = r.required("content", "请输入评论内容");
            int star = r.num("star", 0);
            if (star < 1 || star > 5) throw new Reply(422, "请选择评分");
            if (!canComment(s, u, lesson, r.num("lesson_schedule_id", -1))) throw new Reply(403, "暂不能评论这节课");
            JsonObject comment = obj("user_id", u.get("id"));
            comment.add("lesson_id", lesson.get("id"));
            comment.addProperty("lesson_schedule_id", r.num("lesson_schedule_id", -1));
            comment.addProperty("star", star);
            comment.addProperty("content", content);
            comment.addProperty("created_at", time(now()));
            s.add("legacy_comments", comment);
            return empty();
        });
        // The player reports each viewing of a replay (CoursePlayActivity). Its URL has "//" before
        // "lessons", a request target the JDK's HttpServer turns away (400) before any route: the
        // route answers the path with one slash.
        on(b, LEARNING, "POST", "lessons/schedules/playback", r -> {
            JsonObject u = r.user();
            JsonObject lesson = found(s, "legacy_lessons", r, "lesson_id", "课程不存在");
            int scheduleId = r.num("lesson_schedule_id", -1);
            if (schedule(lesson, scheduleId) == null) throw new Reply(404, "课节不存在");
            JsonObject view = view(s, u, scheduleId);
            if (view == null) {
                view = s.add("legacy_views", obj("user_id", u.get("id")));
                view.add("lesson_id", lesson.get("id"));
                view.addProperty("schedule_id", scheduleId);
                view.addProperty("view_times", 0);
            }
            view.addProperty("view_times", view.get("view_times").getAsInt() + 1);
            view.addProperty("latest_viewed_at", time(now()));
            return ok(viewDetail(view));
        });
        // A class's video as the offline download fetches it (its length, then its bytes): one byte
        // for each second of the class. Served from this server's own address.
        b.on("GET", "videos/{schedule_id}", r -> {
            for (JsonElement e : s.list("legacy_lessons")) {
                JsonObject schedule = schedule(e.getAsJsonObject(), r.num("schedule_id", -1));
                if (schedule == null || blank(str(schedule, "video_duration"))) continue;
                String[] time = str(schedule, "video_duration").split(":");
                return new Raw(200, "video/mp4", new byte[Integer.parseInt(time[0]) * 60 + Integer.parseInt(time[1])]);
            }
            throw new Reply(404, "视频不存在");
        });
        on(b, API, "GET", "lessons/{lesson_id}/exercises", r -> ok(lesson(s, r).get("exercises")));
        on(b, API, "GET", "lessons/{lesson_id}/services", r -> ok(lesson(s, r).get("services")));
        on(b, API, "GET", "lessons/{lesson_id}/schedules/playback", r -> {
            JsonObject u = r.userOrNull();
            JsonArray replays = new JsonArray();
            for (JsonElement e : lesson(s, r).getAsJsonArray("schedules")) {
                JsonObject replay = e.getAsJsonObject().deepCopy();
                if (blank(str(replay, "video_url"))) continue;
                replay.add("detail", viewDetail(u == null ? null : view(s, u, replay.get("id").getAsInt())));
                replays.add(replay);
            }
            return ok(replays);
        });
    }

    /** A route for one host whose errors (and 401) come back in the older envelope. */
    private static void on(Backend b, String host, String method, String path, Backend.Handler h) {
        b.on(host, method, path, r -> {
            try {
                return h.handle(r);
            } catch (Reply e) {
                JsonObject body = obj("status_code", e.status);
                String message = e.status == 401 ? "请先登录" : e.getMessage();
                body.addProperty("message", message);
                body.addProperty("errors", message);
                return new Raw(e.status, "application/json; charset=utf-8", Backend.GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
            }
        });
    }

    /** The older envelope (with code too, so that Backend sends it as it is). */
    private static JsonObject ok(JsonElement data) {
        JsonObject out = obj("code", 0);
        out.addProperty("status_code", 0);
        out.addProperty("message", "ok");
        out.add("data", data);
        return out;
    }

    private static JsonObject page(Req r, JsonArray all) {
        JsonObject out = Backend.page(r, all);
        out.addProperty("status_code", 0);
        return out;
    }

    private static Raw empty() {
        return new Raw(200, "application/json; charset=utf-8", new byte[0]);
    }

    private static JsonObject found(Store s, String list, Req r, String name, String message) {
        JsonObject o = s.find(list, r.num(name, -1));
        if (o == null) throw new Reply(404, message);
        return o;
    }

    private static JsonObject lesson(Store s, Req r) {
        return found(s, "legacy_lessons", r, "lesson_id", "课程不存在");
    }

    /** A lesson as CourseDetailBean.DataBean reads it (its lists of schedules etc. left out). */
    private static JsonObject detail(JsonObject lesson) {
        JsonObject d = lesson.deepCopy();
        for (String f : new String[]{"schedules", "teacher_details", "exercises", "services"}) d.remove(f);
        return d;
    }

    /** An exercise with the user's status: 0 not bought, 1 open, 2 expired. */
    private static JsonObject exercise(Store s, JsonObject exercise, JsonObject u) {
        JsonObject e = exercise.deepCopy();
        int status = 0;
        if (u != null) {
            for (JsonElement a : s.where("legacy_exercise_access", "exercise_id", exercise.get("id").getAsString())) {
                JsonObject access = a.getAsJsonObject();
                if (access.get("user_id").getAsInt() != u.get("id").getAsInt()) continue;
                status = access.get("ended_at").getAsLong() > now() ? 1 : Math.max(status, 2);
            }
        }
        e.addProperty("status", status);
        return e;
    }

    private static JsonObject schedule(JsonObject lesson, int scheduleId) {
        for (JsonElement e : lesson.getAsJsonArray("schedules")) {
            if (e.getAsJsonObject().get("id").getAsInt() == scheduleId) return e.getAsJsonObject();
        }
        return null;
    }

    /** 0 not started, 1 running, 2 over: from the lesson's class times. */
    private static int state(JsonObject lesson) {
        String now = time(now());
        int past = 0;
        JsonArray schedules = lesson.getAsJsonArray("schedules");
        for (JsonElement e : schedules) if (str(e.getAsJsonObject(), "taught_at").compareTo(now) < 0) past++;
        return past == 0 ? 0 : past == schedules.size() ? 2 : 1;
    }

    private static JsonObject collection(Store s, JsonObject u, JsonObject lesson) {
        for (JsonElement e : s.where("legacy_collections", "lesson_id", lesson.get("id").getAsString())) {
            if (e.getAsJsonObject().get("user_id").getAsInt() == u.get("id").getAsInt()) return e.getAsJsonObject();
        }
        return null;
    }

    /** An enrolled user comments once on each class of the lesson. */
    private static boolean canComment(Store s, JsonObject u, JsonObject lesson, int scheduleId) {
        if (schedule(lesson, scheduleId) == null) return false;
        boolean enrolled = false;
        for (JsonElement e : s.where("legacy_enrolments", "lesson_id", lesson.get("id").getAsString())) {
            enrolled |= e.getAsJsonObject().get("user_id").getAsInt() == u.get("id").getAsInt();
        }
        for (JsonElement e : s.where("legacy_comments", "lesson_schedule_id", String.valueOf(scheduleId))) {
            if (e.getAsJsonObject().get("user_id").getAsInt() == u.get("id").getAsInt()) return false;
        }
        return enrolled;
    }

    private static JsonObject view(Store s, JsonObject u, int scheduleId) {
        for (JsonElement e : s.where("legacy_views", "schedule_id", String.valueOf(scheduleId))) {
            if (e.getAsJsonObject().get("user_id").getAsInt() == u.get("id").getAsInt()) return e.getAsJsonObject();
        }
        return null;
    }

    /** The viewing record as ReplayBean.DetailBean reads it (empty before the first viewing). */
    private static JsonObject viewDetail(JsonObject view) {
        JsonObject d = obj("latest_viewed_at", view == null ? "" : str(view, "latest_viewed_at"));
        d.addProperty("view_times", view == null ? 0 : view.get("view_times").getAsInt());
        return d;
    }
}
