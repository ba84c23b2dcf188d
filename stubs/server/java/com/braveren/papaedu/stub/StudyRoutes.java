// Part of the backend stand-in (see Backend.java): the study area of the API. The user's course plans
// (class, free and one-to-one) with their chapters, schedules, tasks and materials come from
// seed/study.json and from the user's course enrolments; schedule times there are minutes from the
// server's start, so one class is live today. Replays, lesson videos and chat records are files this server serves itself (media/study/...).
package com.braveren.papaedu.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

final class StudyRoutes {
    private StudyRoutes() {
    }

    static void register(Backend b) {
        b.store.seed("study");
        long base = now();
        for (String list : new String[]{"study_plans", "study_schedules", "study_tasks"}) {
            for (JsonElement e : b.store.list(list)) {
                JsonObject o = e.getAsJsonObject();
                if (o.has("expires_in_days")) o.addProperty("expired_at", base + o.get("expires_in_days").getAsLong() * 86400);
                if (o.has("start_in_minutes")) {
                    o.addProperty("started_at", base + o.get("start_in_minutes").getAsLong() * 60);
                    o.addProperty("ended_at", o.get("started_at").getAsLong() + o.get("minutes").getAsLong() * 60);
                }
            }
        }

        b.on("GET", "v1/course_plans/classes/free", r -> Backend.page(r, plans(b, r, "free")));
        b.on("GET", "v1/course_plans/classes/charge", r -> Backend.page(r, plans(b, r, "charge")));
        b.on("GET", "v1/course_plans/personal", r -> Backend.page(r, plans(b, r, "personal")));

        b.on("GET", "v1/course_plans/classes/schedules/calendar", r -> calendar(b, r, "study_schedules"));
        b.on("GET", "v1/course_plans/personal/tasks/calendar", r -> calendar(b, r, "study_tasks"));

        b.on("GET", "v1/course_plans/classes/{course_plan}/schedules", r -> {
            JsonObject plan = plan(b, r, r.id("course_plan"), false);
            JsonArray out = new JsonArray();
            for (JsonElement c : b.store.where("study_chapters", "plan_id", plan.get("id").getAsString())) {
                JsonArray children = new JsonArray();
                for (JsonElement s : b.store.where("study_schedules", "chapter_id", c.getAsJsonObject().get("id").getAsString())) {
                    children.add(lesson(b, s.getAsJsonObject(), plan, r.user()));
                }
                out.add(obj("id", c.getAsJsonObject().get("id"), "title", c.getAsJsonObject().get("title"), "children", children));
            }
            return out;
        });
        b.on("GET", "v1/course_plans/personal/{course_plan}/tasks", r -> {
            JsonObject plan = plan(b, r, r.id("course_plan"), true);
            JsonArray out = new JsonArray();
            for (JsonElement t : b.store.where("study_tasks", "plan_id", plan.get("id").getAsString())) {
                out.add(lesson(b, t.getAsJsonObject(), plan, r.user()));
            }
            return out;
        });
        b.on("GET", "v1/course_plans/classes/{course_plan}/materials", r -> {
            JsonObject plan = plan(b, r, r.id("course_plan"), false);
            JsonArray out = new JsonArray();
            for (JsonElement e : b.store.where("study_materials", "plan_id", plan.get("id").getAsString())) {
                JsonObject m = e.getAsJsonObject();
                String d = m.get("description").getAsString();
                out.add(obj("id", m.get("id"), "type", m.get("type"), "title", m.get("title"), "description", link(b, d)));
            }
            return out;
        });

        b.on("GET", "v1/course_plans/classes/schedules/{course_schedule_id}", r -> room(b, r, "study_schedules", r.id("course_schedule_id")));
        b.on("GET", "v1/course_plans/personal/tasks/{course_plan_task}", r -> room(b, r, "study_tasks", r.id("course_plan_task")));
        b.on("GET", "v1/course_plans/classes/schedules/{course_schedule_id}/playback", r -> playback(b, r, "study_schedules", r.id("course_schedule_id")));
        b.on("GET", "v1/course_plans/personal/tasks/{course_plan_task_id}/playback", r -> playback(b, r, "study_tasks", r.id("course_plan_task_id")));

        b.on("GET", "v1/course_plans/classes/schedules/{course_schedule}/encrypt", r -> {
            if (b.store.find("study_schedules", r.id("course_schedule")) == null) return CourseRoutes.encrypted(b.store, r, r.id("course_schedule"));
            JsonObject s = owned(b, r, "study_schedules", r.id("course_schedule"));
            if (!recorded(s)) throw new Backend.Reply(403, "视频尚未生成");
            String token = Integer.toHexString((s.get("id").getAsInt() + ":" + r.user().get("id").getAsString()).hashCode());
            return obj("content", "play/" + s.get("id").getAsInt() + "/" + token);
        });
        b.on("POST", "v1/course_plans/classes/schedules/{course_schedule}/play", r -> {
            JsonObject s = owned(b, r, "study_schedules", r.id("course_schedule"));
            JsonObject p = progress(b, r.user(), s, true);
            p.addProperty("plays", p.get("plays").getAsInt() + 1);
            return null;
        });
        b.on("POST", "v2/course_plans/classes/schedules/{course_schedule}/watch", r -> {
            JsonObject s = owned(b, r, "study_schedules", r.id("course_schedule"));
            int duration = r.num("duration", -1);
            int last = r.num("last_second", -1);
            if (duration < 0 || last < 0) throw new Backend.Reply(422, "duration 和 last_second 不能为空");
            JsonObject p = progress(b, r.user(), s, true);
            p.addProperty("watched", p.get("watched").getAsInt() + duration);
            p.addProperty("last_second", last);
            int total = s.has("video_duration") ? s.get("video_duration").getAsInt() : 0;
            if (total > 0 && last >= total - 2) p.addProperty("is_finished", true);
            return null;
        });

        b.on("GET", "v1/im/sign", r -> {
            JsonObject u = r.user();
            String sign = "imsig-" + u.get("id").getAsString() + "-" + Integer.toHexString(("im:" + u.get("id").getAsString()).hashCode());
            return obj("sign", sign);
        });

        b.on("GET", "media/study/{name}", r -> {
            String name = r.str("name");
            if (name.matches("chat-\\d+\\.json")) return chat(b, Integer.parseInt(name.replaceAll("\\D", "")));
            return file(name);
        });
    }

    /**
     * A course enrolment (CourseRoutes keeps it in course_plans) as the study plan the study lists
     * read, under the same id, with the course's chapters and lessons.
     */
    static void enrolled(Store s, JsonObject enrolment, JsonObject course) {
        JsonObject t = s.get("teachers", course.getAsJsonArray("teacher_ids").get(0).getAsInt());
        boolean live = course.get("course_mode").getAsInt() == 1;
        int id = enrolment.get("id").getAsInt();
        s.list("study_plans").add(obj("id", id, "user_id", enrolment.get("user_id"),
                "kind", course.get("course_type").getAsInt() == 1 ? "free" : "charge",
                "expired_at", now() + course.get("valid_days").getAsLong() * 86400,
                "teacher", obj("name", t.get("name"), "avatar", t.get("avatar"), "uuid", "teacher_" + t.get("id").getAsInt()),
                "course", obj("id", course.get("id"), "name", course.get("name"), "cover_image_url", course.get("cover_image_url"),
                        "category_id", course.get("category_id"), "course_mode", course.get("course_mode"))));
        for (JsonElement c : course.getAsJsonArray("schedules")) {
            JsonObject chapter = s.add("study_chapters", obj("plan_id", id, "title", c.getAsJsonObject().get("title")));
            for (JsonElement e : c.getAsJsonObject().getAsJsonArray("children")) {
                JsonObject l = e.getAsJsonObject();
                JsonObject lesson = s.add("study_schedules", obj("plan_id", id, "chapter_id", chapter.get("id"), "title", l.get("title"),
                        "course_mode", live ? 1 : 2, "video_duration", l.get("video_duration")));
                if (!live) continue;
                lesson.add("started_at", l.get("started_at"));
                lesson.addProperty("ended_at", l.get("started_at").getAsLong() + l.get("video_duration").getAsLong());
                lesson.addProperty("live_room_id", lesson.get("id").getAsString());
            }
        }
    }

    // ---- shared small helpers (FindRoutes uses them too) ----

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** A JSON object from name/value pairs. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v : Backend.GSON.toJsonTree(v));
        }
        return o;
    }

    /** A seed path to a file this server serves ("media/...") made absolute; other text stays. */
    static String link(Backend b, String s) {
        return s != null && (s.startsWith("media/") || s.startsWith("h5/")) ? b.url() + s : s;
    }

    static int mediaSize(String name) {
        return 4096 + Math.floorMod(name.hashCode(), 4096);
    }

    /** A small generated file: a real 8x8 PNG for images, otherwise mediaSize(name) bytes. */
    static Backend.Raw file(String name) {
        if (!name.matches("[a-z0-9-]+\\.(png|mp3|mp4|pdf)")) throw new Backend.Reply(404, "文件不存在");
        String ext = name.substring(name.lastIndexOf('.') + 1);
        if (ext.equals("png")) {
            BufferedImage img = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
            for (int i = 0; i < 64; i++) img.setRGB(i % 8, i / 8, name.hashCode() * (i + 1));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(img, "png", out);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return new Backend.Raw("image/png", out.toByteArray());
        }
        byte[] bytes = new byte[mediaSize(name)];
        byte[] seed = name.getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) (seed[i % seed.length] ^ i);
        String type = ext.equals("mp3") ? "audio/mpeg" : ext.equals("mp4") ? "video/mp4" : "application/pdf";
        return new Backend.Raw(type, bytes);
    }

    /** The records of a list that belong to the user. */
    static JsonArray mine(Backend b, String list, JsonObject user) {
        return b.store.where(list, "user_id", user.get("id").getAsString());
    }

    static boolean flag(JsonObject o, String name) {
        return o.has(name) && o.get(name).getAsBoolean();
    }

    // ---- study ----

    private static JsonArray plans(Backend b, Backend.Req r, String kind) {
        boolean expired = r.num("is_expired", 0) == 1;
        CourseRoutes.enrolPaid(b.store, r.user().get("id").getAsInt());
        JsonArray out = new JsonArray();
        for (JsonElement e : mine(b, "study_plans", r.user())) {
            JsonObject p = e.getAsJsonObject();
            if (!p.get("kind").getAsString().equals(kind) || (p.get("expired_at").getAsLong() < now()) != expired) continue;
            out.add(planBean(b, p));
        }
        return out;
    }

    private static JsonObject planBean(Backend b, JsonObject p) {
        JsonObject course = p.has("course") ? p.getAsJsonObject("course").deepCopy() : null;
        if (course != null) course.addProperty("cover_image_url", link(b, course.get("cover_image_url").getAsString()));
        JsonObject bean = obj("id", p.get("id"), "expired_at", p.get("expired_at"), "course", course);
        if (p.get("kind").getAsString().equals("free")) return bean;
        boolean personal = p.get("kind").getAsString().equals("personal");
        JsonArray items = b.store.where(personal ? "study_tasks" : "study_schedules", "plan_id", p.get("id").getAsString());
        long first = 0, last = 0;
        int finished = 0;
        JsonObject next = null;
        for (JsonElement e : items) {
            JsonObject s = e.getAsJsonObject();
            if (!s.has("started_at")) continue;
            if (status(s) >= 2) finished++;
            else if (next == null || s.get("started_at").getAsLong() < next.get("started_at").getAsLong()) next = s;
            first = first == 0 ? s.get("started_at").getAsLong() : Math.min(first, s.get("started_at").getAsLong());
            last = Math.max(last, s.get("ended_at").getAsLong());
        }
        float total = personal ? p.get("total_period").getAsFloat() : items.size();
        bean.addProperty("category_id", p.has("category_id") ? p.get("category_id").getAsInt() : course.get("category_id").getAsInt());
        bean.addProperty("course_subject", p.has("course_subject") ? p.get("course_subject").getAsString() : "");
        bean.addProperty("teacher", p.getAsJsonObject("teacher").get("name").getAsString());
        bean.addProperty("total_period", total);
        bean.addProperty("finished_period", finished);
        bean.addProperty("usable_period", personal ? total - items.size() : total - finished);
        bean.add("plan_started_at", first == 0 ? null : Backend.GSON.toJsonTree(first));
        bean.add("plan_ended_at", last == 0 ? null : Backend.GSON.toJsonTree(last));
        bean.add("next_started_at", next == null ? null : next.get("started_at"));
        bean.add("next_ended_at", next == null ? null : next.get("ended_at"));
        return bean;
    }

    /** The user's own, unexpired plan; personal tells which kind the route serves. */
    private static JsonObject plan(Backend b, Backend.Req r, int id, boolean personal) {
        JsonObject p = b.store.get("study_plans", id);
        if (p.get("user_id").getAsInt() != r.user().get("id").getAsInt()) throw new Backend.Reply(403, "这不是你的课程");
        if (p.get("kind").getAsString().equals("personal") != personal) throw new Backend.Reply(404, "not found");
        if (p.get("expired_at").getAsLong() < now()) throw new Backend.Reply(403, "课程已过期");
        return p;
    }

    /** A schedule or task of one of the user's unexpired plans. */
    private static JsonObject owned(Backend b, Backend.Req r, String list, int id) {
        JsonObject s = b.store.get(list, id);
        plan(b, r, s.get("plan_id").getAsInt(), list.equals("study_tasks"));
        return s;
    }

    /** 0 not started, 1 live, 2 ended, 3 cancelled. */
    private static int status(JsonObject s) {
        if (flag(s, "cancelled")) return 3;
        if (!s.has("started_at")) return 2;
        long t = now();
        return t < s.get("started_at").getAsLong() ? 0 : t <= s.get("ended_at").getAsLong() ? 1 : 2;
    }

    /** Video lessons are always there to watch; a live class once it ended and was recorded. */
    private static boolean recorded(JsonObject s) {
        return !s.has("started_at") || flag(s, "recorded") && status(s) >= 2;
    }

    /** The user's watch progress of a lesson; kept in the state only once the user plays it. */
    private static JsonObject progress(Backend b, JsonObject user, JsonObject s, boolean keep) {
        for (JsonElement e : mine(b, "study_progress", user)) {
            if (e.getAsJsonObject().get("schedule_id").getAsInt() == s.get("id").getAsInt()) return e.getAsJsonObject();
        }
        JsonObject p = obj("user_id", user.get("id"), "schedule_id", s.get("id"), "plays", 0, "watched", 0, "last_second", 0, "is_finished", false);
        return keep ? b.store.add("study_progress", p) : p;
    }

    /** One lesson (schedule or task) as PersonalScheduleListBean reads it. */
    private static JsonObject lesson(Backend b, JsonObject s, JsonObject plan, JsonObject user) {
        int id = s.get("id").getAsInt();
        int mode = s.has("course_mode") ? s.get("course_mode").getAsInt() : 1;
        boolean recorded = recorded(s);
        boolean live = s.has("started_at");
        int duration = s.has("video_duration") ? s.get("video_duration").getAsInt() : 0;
        String video = "video-" + id + ".mp4";
        JsonObject p = progress(b, user, s, false);
        JsonArray started = new JsonArray();
        if (recorded && live) started.add(obj("time", s.get("started_at"), "duration", duration));
        JsonObject course = plan.has("course") ? plan.getAsJsonObject("course") : null;
        return obj("id", id, "title", s.get("title"), "course_mode", mode,
                "category_id", course != null ? course.get("category_id") : plan.get("category_id"),
                "course_subject", plan.has("course_subject") ? plan.get("course_subject") : "",
                "started_at", live ? s.get("started_at") : null, "ended_at", live ? s.get("ended_at") : null,
                "im_record_url", recorded && live ? b.url() + "media/study/chat-" + id + ".json" : "",
                "is_audition", false, "is_online_course", true, "is_recorded", recorded, "status", status(s),
                "teacher", plan.getAsJsonObject("teacher").get("name"), "video_duration", duration,
                "last_second", p.get("last_second"), "is_finished", p.get("is_finished"),
                "video_size", recorded ? mediaSize(video) : 0, "video_started_at", started,
                "video_url", recorded ? b.url() + "media/study/" + video : "");
    }

    private static JsonArray calendar(Backend b, Backend.Req r, String list) {
        String[] range = r.required("between_at[]", "between_at 不能为空").split(",");
        long from = Long.parseLong(range[0].trim());
        long to = Long.parseLong(range[range.length - 1].trim());
        JsonArray out = new JsonArray();
        for (JsonElement e : b.store.list(list)) {
            JsonObject s = e.getAsJsonObject();
            JsonObject plan = b.store.get("study_plans", s.get("plan_id").getAsInt());
            if (!s.has("started_at") || plan.get("user_id").getAsInt() != r.user().get("id").getAsInt()
                    || plan.get("expired_at").getAsLong() < now()) continue;
            long start = s.get("started_at").getAsLong();
            if (start < from || start > to) continue;
            JsonObject course = plan.has("course") ? plan.getAsJsonObject("course") : null;
            out.add(obj("id", s.get("id"), "title", s.get("title"),
                    "course_subject", plan.has("course_subject") ? plan.get("course_subject") : "",
                    "started_at", start, "ended_at", s.get("ended_at"), "status", status(s),
                    "category_id", course != null ? course.get("category_id") : plan.get("category_id"),
                    "is_audition", false, "is_online_course", true, "is_recorded", recorded(s),
                    "teacher", plan.getAsJsonObject("teacher").get("name"),
                    "course", course == null ? null : obj("id", course.get("id"), "category_id", course.get("category_id"), "name", course.get("name"))));
        }
        return out;
    }

    /** The live room of a schedule or task, with the server's time in the envelope. */
    private static JsonObject room(Backend b, Backend.Req r, String list, int id) {
        JsonObject s = owned(b, r, list, id);
        if (!s.has("started_at")) throw new Backend.Reply(403, "该课节不是直播课");
        if (status(s) == 3) throw new Backend.Reply(403, "该课程已取消");
        if (status(s) == 2) throw new Backend.Reply(403, "该课程已结束");
        if (s.get("started_at").getAsLong() - now() > 30 * 60) throw new Backend.Reply(403, "课程开始前30分钟才可进入教室");
        JsonObject plan = b.store.get("study_plans", s.get("plan_id").getAsInt());
        JsonObject t = plan.getAsJsonObject("teacher");
        JsonObject data = obj("id", s.get("id"), "started_at", s.get("started_at"), "ended_at", s.get("ended_at"),
                "is_video_call", flag(s, "is_video_call"), "live_room_id", s.get("live_room_id"),
                "teacher", obj("avatar", link(b, t.get("avatar").getAsString()), "name", t.get("name"), "uuid", t.get("uuid")),
                "course", plan.has("course") ? obj("name", plan.getAsJsonObject("course").get("name")) : null);
        return obj("code", 0, "message", "ok", "status_code", 200, "server_time", now(), "data", data);
    }

    private static JsonObject playback(Backend b, Backend.Req r, String list, int id) {
        JsonObject s = owned(b, r, list, id);
        JsonObject l = lesson(b, s, b.store.get("study_plans", s.get("plan_id").getAsInt()), r.user());
        if (!l.get("is_recorded").getAsBoolean()) throw new Backend.Reply(403, "回放生成中");
        return obj("id", id, "im_record_url", l.get("im_record_url"), "is_recorded", true, "status", l.get("status"),
                "video_started_at", l.get("video_started_at"), "video_url", l.get("video_url"));
    }

    /** The chat record of a recorded class, as the replay's message list reads it. */
    private static Backend.Raw chat(Backend b, int id) {
        JsonObject s = b.store.find("study_schedules", id);
        if (s == null) s = b.store.find("study_tasks", id);
        if (s == null || !recorded(s) || !s.has("started_at")) throw new Backend.Reply(404, "聊天记录不存在");
        JsonArray out = new JsonArray();
        if (s.has("chat")) {
            for (JsonElement e : s.getAsJsonArray("chat")) {
                JsonObject m = e.getAsJsonObject();
                out.add(obj("timestamp", s.get("started_at").getAsLong() + m.get("second").getAsLong(),
                        "from_account", obj("nickname", m.get("nickname"), "identity", m.get("identity")),
                        "body", obj("msg_type", "TIMTextElem", "msg_content", obj("text", m.get("text")))));
            }
        }
        return new Backend.Raw("application/json; charset=utf-8", Backend.GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
    }
}
