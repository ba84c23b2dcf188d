// Part of the backend stand-in (see Backend.java): the course area of the API: the home feed (categories,
// course services, camps and public classes, materials, home SPUs, search), the mall catalogue (series,
// SPUs, SKUs with their stock, series ads, short videos) and courses (lists, filters, detail, schedules,
// syllabus, teachers, comments, collections, enrolment in free courses, play and stay reports).
// Seeded from seed/course.json; enrolments, collections, claims and reports are kept in the store.
package com.braveren.papaedu.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

final class CourseRoutes {
    private CourseRoutes() {
    }

    static void register(Backend b) {
        b.store.seed("course");
        Store s = b.store;

        // home feed
        b.on("GET", "v1/categories", r -> Backend.envelope(s.list("categories")));
        b.on("GET", "v1/categories/exists", r -> categoryTabs(s, r.required("category_id", "请选择分类")));
        b.on("GET", "v1/categories/activities/community_group/{type}", r -> Backend.envelope(filter(s.list("categories"),
                c -> !filter(s.where("community_groups", "category_id", c.get("id").getAsString()),
                        g -> str(g, "group_type").equals(r.str("type"))).isEmpty())));
        b.on("GET", "course_service_templates", r -> Backend.envelope(s.list("course_service_templates")));
        b.on("GET", "v1/activity/community_groups/records/{type}", r -> myGroups(s, r));
        b.on("GET", "v1/activity/community_groups/{type}/recommend", r -> Backend.envelope(map(
                filter(s.list("community_groups"), g -> str(g, "group_type").equals(r.str("type"))), g -> group(s, r, g))));
        b.on("GET", "v1/activity/community_groups/{type}", r -> groups(s, r));
        b.on("POST", "v1/activity/community_groups/{id}/records", r -> claim(s, r, "community_groups", "group_records"));
        b.on("POST", "v1/activity/community_groups/{id}/analytic", r -> report(s, r, "community_group"));
        b.on("GET", "v1/activity/materials", r -> Backend.page(r, map(filter(s.list("materials"),
                m -> matches(m, r.str("category_id"), r.str("keyword"))), m -> material(s, r, m))));
        b.on("GET", "v1/activity/materials/recommend", r -> Backend.envelope(map(filter(s.list("materials"),
                m -> m.get("is_recommend").getAsBoolean()), m -> material(s, r, m))));
        b.on("GET", "v1/activity/materials/{id}", r -> Backend.envelope(detail(material(s, r, s.get("materials", r.id("id"))))));
        b.on("POST", "v1/activity/materials/{id}/records", r -> claim(s, r, "materials", "material_records"));
        b.on("POST", "v1/activity/materials/{id}/analytic", r -> report(s, r, "material"));
        b.on("GET", "v1/mall/homepage/spus", r -> Backend.envelope(map(filter(s.list("spus"),
                p -> p.get("is_homepage").getAsBoolean()), p -> homeSpu(s, p))));
        b.on("GET", "v2/search/homepage", r -> search(s, r, r.required("keyword", "请输入搜索内容")));

        // mall catalogue
        b.on("GET", "v1/mall/categories/{category_id}/series", r -> Backend.envelope(s.where("series", "category_id", r.str("category_id"))));
        b.on("GET", "v1/mall/spus/search", r -> Backend.page(r, map(filter(s.list("spus"),
                p -> matches(p, null, r.required("keyword", "请输入搜索内容"))), p -> spu(s, p))));
        b.on("GET", "v1/mall/spus", r -> Backend.page(r, map(filter(s.list("spus"), p -> matches(p, r.str("category_id"), null)
                && (r.str("series_id") == null || str(p, "series_id").equals(r.str("series_id")))), p -> spu(s, p))));
        b.on("GET", "v1/mall/series/{series_id}/ads", r -> Backend.envelope(filter(s.where("series_ads", "series_id", r.str("series_id")),
                a -> r.str("type") == null || str(a, "type").equals(r.str("type")))));
        b.on("GET", "v1/mall/spus/{spu_id}", r -> Backend.envelope(spuDetail(s, s.get("spus", r.id("spu_id")))));
        b.on("GET", "v1/mall/spus/{spu_id}/short_videos", r -> Backend.envelope(s.get("spus", r.id("spu_id")).get("short_videos")));
        b.on("GET", "v1/mall/skus/{sku_id}", r -> Backend.envelope(sku(s.get("skus", r.id("sku_id")))));

        // courses
        b.on("GET", "v1/courses", r -> Backend.page(r, map(filter(s.list("courses"), c -> courseMatches(c, r)), c -> course(s, r, c))));
        b.on("GET", "v1/courses/collections", r -> collections(s, r));
        b.on("GET", "v1/courses/charge/filter", r -> Backend.envelope(filters(s, null)));
        b.on("GET", "v1/courses/charge/filter/{category_id}", r -> Backend.envelope(filters(s, r.str("category_id"))));
        b.on("GET", "v1/courses/free/filter", r -> Backend.envelope(filters(s, null)));
        b.on("GET", "v1/courses/free/filter/{category_id}", r -> Backend.envelope(filters(s, r.str("category_id"))));
        b.on("GET", "v1/courses/{course_id}", r -> Backend.envelope(course(s, r, s.get("courses", r.id("course_id")))));
        b.on("GET", "courses/{lesson_id}", r -> Backend.envelope(course(s, r, s.get("courses", r.id("lesson_id")))));
        b.on("GET", "v1/courses/{course_id}/schedules", r -> Backend.envelope(s.get("courses", r.id("course_id")).get("schedules")));
        b.on("GET", "v1/courses/{course_id}/relevance", r -> {
            JsonObject c = s.get("courses", r.id("course_id"));
            return Backend.page(r, map(filter(s.list("courses"), o -> o != c && str(o, "category_id").equals(str(c, "category_id"))),
                    o -> course(s, r, o)));
        });
        b.on("GET", "v1/course_teachers", r -> teachers(s, ids(r.required("course_ids[]", "请选择课程"))));
        b.on("GET", "v1/course_syllabus", r -> syllabus(s, ids(r.required("course_ids[]", "请选择课程"))));
        b.on("GET", "courses/{lesson_id}/comments", r -> Backend.page(r, s.where("course_comments", "course_id", r.str("lesson_id"))));
        b.on("GET", "courses/{lesson_id}/schedules/{schedule_id}/comments", r -> Backend.page(r, filter(
                s.where("course_comments", "course_id", r.str("lesson_id")), c -> str(c, "schedule_id").equals(r.str("schedule_id")))));
        b.on("POST", "v1/courses/{course_id}/collections", r -> {
            int uid = uid(r.user());
            if (mine(s, "course_collections", uid, "course_id", r.id("course_id")) == null) {
                if (s.find("courses", r.id("course_id")) == null) s.get("spus", r.id("course_id"));
                s.add("course_collections", record(uid, "course_id", r.id("course_id")));
            }
            return null;
        });
        b.on("DELETE", "v1/courses/{course_id}/collections", r -> {
            JsonObject c = mine(s, "course_collections", uid(r.user()), "course_id", r.id("course_id"));
            if (c != null) s.remove("course_collections", c.get("id").getAsInt());
            return null;
        });
        b.on("GET", "v1/courses/{course_id}/collections/status", r -> status(s, r, "course_collections", "is_collection"));
        b.on("POST", "v1/courses/{course_id}/plans", r -> enrol(s, r));
        b.on("GET", "v1/courses/{course_id}/plans/status", r -> status(s, r, "course_plans", "is_enroll"));
        b.on("POST", "v1/courses/{course_id}/analytic", r -> report(s, r, "course"));
        b.on("POST", "v1/courses/{course_id}/schedules/{course_schedule_id}/play", r -> report(s, r, "course_schedule_play"));
        b.on("POST", "v1/courses/{course_id}/schedules/{course_schedule_id}/watch", r -> report(s, r, "course_schedule_watch"));
    }

    // ---- small helpers shared with ShopRoutes ----

    static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int uid(JsonObject user) {
        return user == null ? 0 : user.get("id").getAsInt();
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static JsonArray filter(JsonArray all, Predicate<JsonObject> keep) {
        JsonArray out = new JsonArray();
        for (JsonElement e : all) if (keep.test(e.getAsJsonObject())) out.add(e);
        return out;
    }

    interface View {
        JsonObject of(JsonObject o);
    }

    static JsonArray map(JsonArray all, View view) {
        JsonArray out = new JsonArray();
        for (JsonElement e : all) out.add(view.of(e.getAsJsonObject()));
        return out;
    }

    /** The record of the given user in a list whose field equals the id, or null. */
    static JsonObject mine(Store s, String list, int uid, String field, int id) {
        for (JsonElement e : s.where(list, "user_id", String.valueOf(uid))) {
            if (str(e.getAsJsonObject(), field).equals(String.valueOf(id))) return e.getAsJsonObject();
        }
        return null;
    }

    static JsonObject record(int uid, String field, int id) {
        JsonObject o = new JsonObject();
        o.addProperty("user_id", uid);
        o.addProperty(field, id);
        o.addProperty("created_at", now());
        return o;
    }

    static List<Integer> ids(String csv) {
        List<Integer> out = new ArrayList<>();
        for (String p : csv.split(",")) {
            try {
                out.add(Integer.parseInt(p.trim()));
            } catch (NumberFormatException e) {
                throw new Backend.Reply(422, "课程参数有误");
            }
        }
        return out;
    }

    /** A subject (attribute) of a course, or null. */
    static JsonObject subject(JsonObject course, int id) {
        for (JsonElement e : course.getAsJsonArray("attributes")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    /** A teacher level of a subject, the first one when id is 0, or null. */
    static JsonObject level(JsonObject subject, int id) {
        for (JsonElement e : subject.getAsJsonArray("teacher_level")) {
            if (id == 0 || e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    /** Whether the user has a paid (101) order holding the course. */
    static boolean paid(Store s, int uid, int courseId) {
        for (JsonElement e : s.where("orders", "user_id", String.valueOf(uid))) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("status").getAsInt() == 101 && str(o, "course_id").equals(String.valueOf(courseId))) return true;
        }
        return false;
    }

    /**
     * The play address of a course's own lesson (course detail and SPU schedules) as EncryptVideoBean reads it: a trial
     * lesson for everyone, another one only for a user enrolled in or paying for its course.
     */
    static JsonObject encrypted(Store s, Backend.Req r, int id) {
        for (JsonElement c : s.list("courses")) {
            for (JsonElement chapter : c.getAsJsonObject().getAsJsonArray("schedules")) {
                for (JsonElement e : chapter.getAsJsonObject().getAsJsonArray("children")) {
                    JsonObject l = e.getAsJsonObject();
                    if (l.get("id").getAsInt() != id) continue;
                    boolean trial = l.has("is_audition") && l.get("is_audition").getAsBoolean();
                    int uid = uid(trial ? r.userOrNull() : r.user());
                    int course = c.getAsJsonObject().get("id").getAsInt();
                    if (!trial && mine(s, "course_plans", uid, "course_id", course) == null && !paid(s, uid, course)) {
                        throw new Backend.Reply(403, "请先报名或购买该课程");
                    }
                    JsonObject o = new JsonObject();
                    o.addProperty("content", "play/" + id + "/" + Integer.toHexString((id + ":" + uid).hashCode()));
                    return o;
                }
            }
        }
        throw new Backend.Reply(404, "not found");
    }

    /** Enrols the user in the course of each of their orders that is paid and not yet enrolled, as an order turning paid does. */
    static void enrolPaid(Store s, int uid) {
        for (JsonElement e : s.where("orders", "user_id", String.valueOf(uid))) {
            JsonObject o = e.getAsJsonObject(), c = s.get("courses", o.get("course_id").getAsInt());
            if (o.get("status").getAsInt() != 101 || mine(s, "course_plans", uid, "course_id", c.get("id").getAsInt()) != null) continue;
            StudyRoutes.enrolled(s, s.add("course_plans", record(uid, "course_id", c.get("id").getAsInt())), c);
            c.addProperty("enrolls", c.get("enrolls").getAsInt() + 1);
        }
    }

    // ---- views ----

    /** A course as the lists and the detail read it, with the caller's enrolment. */
    static JsonObject course(Store s, Backend.Req r, JsonObject c) {
        JsonObject o = c.deepCopy();
        o.remove("schedules");
        o.addProperty("is_enroll", mine(s, "course_plans", uid(r.userOrNull()), "course_id", c.get("id").getAsInt()) != null);
        o.addProperty("enroll_count", o.get("enrolls").getAsString());
        return o;
    }

    private static boolean matches(JsonObject o, String category, String keyword) {
        return (category == null || category.isEmpty() || str(o, "category_id").equals(category))
                && (keyword == null || (str(o, "name") + str(o, "title") + str(o, "keyword")).contains(keyword));
    }

    private static boolean courseMatches(JsonObject c, Backend.Req r) {
        String days = r.str("days");
        long start = c.get("started_at").getAsLong();
        return matches(c, r.str("category_id"), r.str("keyword"))
                && (r.str("course_type") == null || str(c, "course_type").equals(r.str("course_type")))
                && (r.str("class_type") == null || str(c, "class_type").equals(r.str("class_type")))
                && (r.str("course_tag_template_id") == null || str(c, "course_tag_template_id").equals(r.str("course_tag_template_id")))
                && (days == null || days.isEmpty() || start >= now() && start <= now() + Long.parseLong(days) * 86400);
    }

    /** A camp or public class as the course lists read it. */
    private static JsonObject group(Store s, Backend.Req r, JsonObject g) {
        JsonObject o = g.deepCopy();
        int id = g.get("id").getAsInt();
        int count = g.get("enrolls").getAsInt() + s.where("group_records", "community_group_id", String.valueOf(id)).size();
        o.addProperty("name", str(g, "title"));
        o.addProperty("enrolls", count);
        o.addProperty("enroll_count", String.valueOf(count));
        o.addProperty("is_enroll", mine(s, "group_records", uid(r.userOrNull()), "community_group_id", id) != null);
        return o;
    }

    private static JsonObject material(Store s, Backend.Req r, JsonObject m) {
        JsonObject o = m.deepCopy();
        o.addProperty("is_enroll", mine(s, "material_records", uid(r.userOrNull()), "material_id", m.get("id").getAsInt()) != null);
        return o;
    }

    /** The detail of a camp, public class or material, with the seconds left until it starts. */
    private static JsonObject detail(JsonObject o) {
        o.addProperty("countdown", Math.max(0, o.get("started_at").getAsLong() - now()));
        return o;
    }

    private static int stockStatus(JsonObject sku) {
        int stock = sku.get("stock").getAsInt();
        return stock <= 0 ? -1 : stock <= 3 ? 2 : 1;
    }

    private static JsonObject sku(JsonObject k) {
        JsonObject o = k.deepCopy();
        o.addProperty("stock_status", stockStatus(k));
        return o;
    }

    /** An SPU as the catalogue lists and the search read it. */
    private static JsonObject spu(Store s, JsonObject p) {
        JsonArray skus = s.where("skus", "spu_id", str(p, "id"));
        JsonObject o = new JsonObject();
        JsonArray infos = new JsonArray();
        float min = Float.MAX_VALUE;
        boolean multiple = false;
        int defaultSku = 0;
        for (JsonElement e : skus) {
            JsonObject k = e.getAsJsonObject();
            float price = k.get("price").getAsFloat();
            multiple |= min != Float.MAX_VALUE && price != min;
            min = Math.min(min, price);
            if (defaultSku == 0 && k.get("stock").getAsInt() > 0) defaultSku = k.get("id").getAsInt();
            JsonObject info = new JsonObject();
            info.addProperty("name", str(k, "path"));
            info.addProperty("path", str(k, "path"));
            info.addProperty("stock_status", stockStatus(k));
            infos.add(info);
        }
        for (String f : new String[]{"id", "category_id", "type", "name", "title", "cover_image_url", "summary", "tips", "tag"}) {
            if (p.has(f)) o.add(f, p.get(f));
        }
        o.addProperty("price", skus.isEmpty() ? 0 : min);
        o.addProperty("is_multiple_price", multiple);
        o.addProperty("default_sku_id", defaultSku == 0 && !skus.isEmpty() ? skus.get(0).getAsJsonObject().get("id").getAsInt() : defaultSku);
        o.add("skus", infos);
        return o;
    }

    private static JsonObject homeSpu(Store s, JsonObject p) {
        JsonObject o = spu(s, p);
        if (p.has("course")) o.add("course", p.get("course"));
        o.addProperty("has_short_video", !p.getAsJsonArray("short_videos").isEmpty());
        return o;
    }

    private static JsonObject spuDetail(Store s, JsonObject p) {
        JsonObject o = p.deepCopy();
        JsonArray skus = new JsonArray();
        boolean syllabus = false, teachers = false;
        for (JsonElement e : s.where("skus", "spu_id", str(p, "id"))) {
            JsonObject k = e.getAsJsonObject();
            JsonObject v = new JsonObject();
            v.add("id", k.get("id"));
            v.add("path", k.get("path"));
            v.addProperty("stock_status", stockStatus(k));
            skus.add(v);
            for (JsonElement id : k.getAsJsonArray("course_ids")) {
                JsonObject c = s.find("courses", id.getAsInt());
                syllabus |= c != null && !c.getAsJsonArray("schedules").isEmpty();
                teachers |= c != null && !c.getAsJsonArray("teacher_ids").isEmpty();
            }
        }
        o.remove("short_videos");
        o.add("skus", skus);
        o.addProperty("has_syllabus", syllabus);
        o.addProperty("has_teachers", teachers);
        return o;
    }

    // ---- handlers ----

    private static JsonObject categoryTabs(Store s, String category) {
        JsonObject o = new JsonObject();
        JsonArray courses = s.where("courses", "category_id", category);
        o.addProperty("free_course", !filter(courses, c -> c.get("course_type").getAsInt() == 1).isEmpty());
        o.addProperty("charge_course", !filter(courses, c -> c.get("course_type").getAsInt() != 1).isEmpty());
        o.addProperty("material", !s.where("materials", "category_id", category).isEmpty());
        o.addProperty("training_camp", !filter(s.where("community_groups", "category_id", category),
                g -> str(g, "group_type").equals("training_camp")).isEmpty());
        return Backend.envelope(o);
    }

    /** v1/activity/community_groups/{type}: a list of camps or public classes, or one of them by its id. */
    private static JsonObject groups(Store s, Backend.Req r) {
        String key = r.str("type");
        if (key.matches("\\d+")) return Backend.envelope(detail(group(s, r, s.get("community_groups", Integer.parseInt(key)))));
        return Backend.page(r, map(filter(s.list("community_groups"), g -> str(g, "group_type").equals(key)
                && matches(g, r.str("category_id"), r.str("keyword"))), g -> group(s, r, g)));
    }

    /** The caller's camps or public classes; is_expired=0 keeps the ones not ended yet. */
    private static JsonObject myGroups(Store s, Backend.Req r) {
        JsonArray out = new JsonArray();
        String expired = r.str("is_expired");
        for (JsonElement e : s.where("group_records", "user_id", String.valueOf(uid(r.user())))) {
            JsonObject g = s.find("community_groups", e.getAsJsonObject().get("community_group_id").getAsInt());
            if (g == null || !str(g, "group_type").equals(r.str("type"))) continue;
            if (expired != null && (g.get("ended_at").getAsLong() < now()) != expired.equals("1")) continue;
            JsonObject item = new JsonObject();
            item.add("community_group", group(s, r, g));
            out.add(item);
        }
        return Backend.page(r, out);
    }

    /** Joins a camp or public class, or claims a material, once per user. */
    private static Object claim(Store s, Backend.Req r, String list, String records) {
        int uid = uid(r.user());
        int id = s.get(list, r.id("id")).get("id").getAsInt();
        String field = list.equals("materials") ? "material_id" : "community_group_id";
        if (mine(s, records, uid, field, id) == null) s.add(records, record(uid, field, id));
        return null;
    }

    /** Keeps a stay, browse, play or watch report as the app sent it. */
    private static Object report(Store s, Backend.Req r, String kind) {
        JsonObject o = r.body.deepCopy();
        o.addProperty("kind", kind);
        o.addProperty("user_id", uid(r.userOrNull()));
        r.vars.forEach(o::addProperty);
        s.add("analytics", o);
        return null;
    }

    private static JsonObject search(Store s, Backend.Req r, String keyword) {
        JsonArray out = new JsonArray();
        addGroup(out, "课程", "spu", "spu", map(filter(s.list("spus"), p -> matches(p, null, keyword)), p -> spu(s, p)));
        JsonArray courses = filter(s.list("courses"), c -> matches(c, null, keyword));
        addGroup(out, "免费课", "free_course", "course_free_course", map(filter(courses, c -> c.get("course_type").getAsInt() == 1), c -> course(s, r, c)));
        addGroup(out, "精品课", "charge_course", "course_charge_course", map(filter(courses, c -> c.get("course_type").getAsInt() != 1), c -> course(s, r, c)));
        addGroup(out, "训练营", "community_group", "community_group", map(filter(s.list("community_groups"), g -> matches(g, null, keyword)), g -> group(s, r, g)));
        addGroup(out, "资料", "material", "material", map(filter(s.list("materials"), m -> matches(m, null, keyword)), m -> material(s, r, m)));
        return Backend.envelope(out);
    }

    private static void addGroup(JsonArray out, String title, String list, String view, JsonArray content) {
        if (content.isEmpty()) return;
        JsonObject g = new JsonObject();
        g.addProperty("title", title);
        g.addProperty("list", list);
        g.addProperty("view", view);
        g.addProperty("tab", list);
        g.add("content", content);
        out.add(g);
    }

    /** The filter groups of the course lists: class type, subject tag and start time. */
    private static JsonArray filters(Store s, String category) {
        JsonArray tags = new JsonArray();
        tags.add(option("", "全部", null));
        for (JsonElement e : s.list("course_tags")) {
            JsonObject t = e.getAsJsonObject();
            if (category == null || str(t, "category_id").equals(category)) tags.add(option(str(t, "id"), str(t, "name"), null));
        }
        JsonArray types = new JsonArray();
        types.add(option("", "全部", tags));
        types.add(option("0", "开班上课", tags));
        types.add(option("1", "即时上课", tags));
        JsonArray subjects = map(tags, t -> option(str(t, "key"), str(t, "value"), tags));
        JsonArray times = new JsonArray();
        times.add(option("", "全部", null));
        times.add(option("7", "7天内开课", null));
        times.add(option("30", "30天内开课", null));
        JsonArray out = new JsonArray();
        out.add(filterGroup("类型", types));
        out.add(filterGroup("科目", subjects));
        out.add(filterGroup("时间", times));
        return out;
    }

    private static JsonObject option(String key, String value, JsonArray item) {
        JsonObject o = new JsonObject();
        o.addProperty("key", key);
        o.addProperty("value", value);
        if (item != null) o.add("item", item);
        return o;
    }

    private static JsonObject filterGroup(String title, JsonArray content) {
        JsonObject o = new JsonObject();
        o.addProperty("title", title);
        o.addProperty("mode", 0);
        o.add("content", content);
        return o;
    }

    private static JsonObject collections(Store s, Backend.Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.where("course_collections", "user_id", String.valueOf(uid(r.user())))) {
            int id = e.getAsJsonObject().get("course_id").getAsInt();
            JsonObject c = s.find("courses", id);
            JsonObject item = new JsonObject();
            item.add("course", c != null ? course(s, r, c) : spu(s, s.get("spus", id)));
            out.add(item);
        }
        return Backend.page(r, out);
    }

    private static JsonObject teachers(Store s, List<Integer> courseIds) {
        JsonArray out = new JsonArray();
        for (int id : courseIds) {
            JsonObject c = s.find("courses", id);
            if (c == null) continue;
            for (JsonElement t : c.getAsJsonArray("teacher_ids")) {
                JsonObject teacher = s.get("teachers", t.getAsInt());
                if (!out.contains(teacher)) out.add(teacher);
            }
        }
        return Backend.envelope(out);
    }

    private static JsonObject syllabus(Store s, List<Integer> courseIds) {
        JsonArray out = new JsonArray();
        for (int id : courseIds) {
            JsonObject c = s.find("courses", id);
            if (c == null) continue;
            for (JsonElement e : c.getAsJsonArray("schedules")) {
                JsonObject chapter = new JsonObject();
                chapter.add("id", e.getAsJsonObject().get("id"));
                chapter.add("title", e.getAsJsonObject().get("title"));
                chapter.add("sections", e.getAsJsonObject().get("children"));
                out.add(chapter);
            }
        }
        return Backend.envelope(out);
    }

    /** The caller's collection or enrolment state of a course. */
    private static JsonObject status(Store s, Backend.Req r, String list, String flag) {
        int courseId = r.id("course_id");
        JsonObject user = list.equals("course_plans") ? r.userOrNull() : r.user();
        JsonObject found = mine(s, list, uid(user), "course_id", courseId);
        JsonObject o = new JsonObject();
        o.addProperty(flag, found != null);
        o.addProperty("id", courseId);
        o.addProperty("course_plan_id", found != null && list.equals("course_plans") ? found.get("id").getAsInt() : 0);
        return Backend.envelope(o);
    }

    /** Enrols the caller in a free course, or in a paid one whose order is paid; 403 otherwise. */
    private static JsonObject enrol(Store s, Backend.Req r) {
        int uid = uid(r.user());
        JsonObject c = s.get("courses", r.id("course_id"));
        int courseId = c.get("id").getAsInt();
        JsonObject plan = mine(s, "course_plans", uid, "course_id", courseId);
        if (plan == null) {
            if (c.get("course_type").getAsInt() != 1 && !paid(s, uid, courseId)) throw new Backend.Reply(403, "请先购买该课程");
            plan = s.add("course_plans", record(uid, "course_id", courseId));
            StudyRoutes.enrolled(s, plan, c);
            c.addProperty("enrolls", c.get("enrolls").getAsInt() + 1);
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", plan.get("id").getAsInt());
        o.addProperty("course_plan_id", plan.get("id").getAsInt());
        o.addProperty("is_enroll", true);
        return Backend.envelope(o);
    }
}
