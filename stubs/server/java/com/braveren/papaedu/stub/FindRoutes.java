// Part of the backend stand-in (see Backend.java): the find area of the API: articles with comments,
// likes and collections; radio albums (categories, series, chapters, audios, claiming, activation
// codes); the daily reading check-in (subjects, the user's plans, articles by day, records, uploads,
// certificates, orders). Seeded from seed/find.json; check-in plan dates there are days from the
// server's start. Audio and images are files this server serves (media/find/...), H5 pages under h5/.
package com.braveren.papaedu.stub;

import static com.braveren.papaedu.stub.StudyRoutes.flag;
import static com.braveren.papaedu.stub.StudyRoutes.link;
import static com.braveren.papaedu.stub.StudyRoutes.mine;
import static com.braveren.papaedu.stub.StudyRoutes.now;
import static com.braveren.papaedu.stub.StudyRoutes.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

/**
 * Answers each request by reading and writing records in b.store and returning Gson trees, which
 * either go through Backend.page or are sent as-is as Raw HTML. Several handlers change the
 * returned records directly instead of adding rows, such as play counts, push settings,
 * certificate names and used codes. register seeds the store and turns each plan's and subject
 * phase's day offsets into ISO dates counted from today before it adds any route, so every later
 * date check is measured from the day the server started. Access to a radio album and its series
 * children depends on a radio_records row for the album that top returns. A check-in plan's day
 * number is today minus started_on plus one, compared against the subject's days or trial_days.
 * That number gives the plan's status, the articles released so far and the one article that can
 * be signed today. Once the plan has at least cert_days sign records, it also makes the
 * certificate available.
 */
final class FindRoutes {
    private FindRoutes() {
    }

    static void register(Backend b) {
        b.store.seed("find");
        for (JsonElement e : b.store.list("cloud_reader_plans")) {
            JsonObject p = e.getAsJsonObject();
            p.addProperty("started_on", LocalDate.now().plusDays(p.get("starts_in_days").getAsLong()).toString());
        }
        for (JsonElement e : b.store.list("cloud_reader_subjects")) {
            JsonObject ph = e.getAsJsonObject().getAsJsonObject("phase");
            ph.addProperty("started_at", LocalDate.now().plusDays(ph.get("starts_in_days").getAsLong()).toString());
            ph.addProperty("sign_closed_at", LocalDate.now().plusDays(ph.get("sign_closes_in_days").getAsLong()).toString());
        }
        articles(b);
        radio(b);
        cloudReader(b);
        b.on("GET", "media/find/{name}", r -> StudyRoutes.file(r.str("name")));
        b.on("GET", "h5/find/{kind}/{id}", r -> page(b, r.str("kind"), r.id("id")));
    }

    // ---- articles ----

    private static void articles(Backend b) {
        b.on("GET", "v1/articles/filter", r -> {
            JsonArray out = new JsonArray();
            out.add(filter("分类", b.store.list("article_categories")));
            out.add(filter("类型", b.store.list("article_types")));
            return out;
        });
        b.on("GET", "v1/articles/collections", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : newestFirst(mine(b, "article_collections", r.user()))) {
                out.add(article(b, b.store.get("articles", c.get("article_id").getAsInt()), r.user()));
            }
            return Backend.page(r, out);
        });
        b.on("GET", "v1/articles", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject a : newestFirst(b.store.list("articles"))) {
                if (!matches(r, "category_id", a) || !matches(r, "article_type_id", a)) continue;
                out.add(article(b, a, r.userOrNull()));
            }
            return Backend.page(r, out);
        });
        b.on("GET", "v1/articles/{article_id}", r -> article(b, b.store.get("articles", r.id("article_id")), r.userOrNull()));
        b.on("POST", "v1/articles/{article_id}/collections", r -> {
            JsonObject a = b.store.get("articles", r.id("article_id"));
            if (collection(b, a, r.user()) != null) throw new Backend.Reply(422, "已收藏");
            b.store.add("article_collections", obj("user_id", r.user().get("id"), "article_id", a.get("id"), "created_at", now()));
            return null;
        });
        b.on("DELETE", "v1/articles/{article_id}/collections", r -> {
            JsonObject c = collection(b, b.store.get("articles", r.id("article_id")), r.user());
            if (c == null) throw new Backend.Reply(422, "尚未收藏");
            b.store.remove("article_collections", c.get("id").getAsInt());
            return null;
        });
        b.on("GET", "v1/articles/{article_id}/comments", r -> {
            JsonObject a = b.store.get("articles", r.id("article_id"));
            JsonArray out = new JsonArray();
            for (JsonObject c : newestFirst(b.store.where("article_comments", "article_id", a.get("id").getAsString()))) {
                out.add(comment(b, c, r.userOrNull()));
            }
            return Backend.page(r, out);
        });
        b.on("POST", "v1/articles/{article_id}/comments", r -> {
            JsonObject a = b.store.get("articles", r.id("article_id"));
            String content = text(r);
            return comment(b, b.store.add("article_comments", obj("article_id", a.get("id"), "user_id", r.user().get("id"),
                    "user", author(b, r.user()), "content", content, "created_at", now())), r.user());
        });
        b.on("GET", "v1/articles/{article_id}/comments/{comment_id}", r -> comment(b, commentOf(b, r, "comment_id"), r.userOrNull()));
        b.on("GET", "v1/articles/{article_id}/comments/{comment_id}/replies", r -> {
            JsonObject c = commentOf(b, r, "comment_id");
            JsonArray out = new JsonArray();
            for (JsonObject reply : newestFirst(b.store.where("article_comment_replies", "comment_id", c.get("id").getAsString()))) {
                out.add(reply(reply));
            }
            return Backend.page(r, out);
        });
        b.on("POST", "v1/articles/{article_id}/comments/{article_comment_id}/replies", r -> {
            JsonObject c = commentOf(b, r, "article_comment_id");
            String content = text(r);
            return reply(b.store.add("article_comment_replies", obj("comment_id", c.get("id"), "user_id", r.user().get("id"),
                    "user", author(b, r.user()), "content", content, "created_at", now())));
        });
        b.on("POST", "v1/articles/{article_id}/comments/{article_comment_id}/like", r -> {
            JsonObject c = commentOf(b, r, "article_comment_id");
            if (like(b, c, r.user()) != null) throw new Backend.Reply(422, "已点赞");
            b.store.add("article_comment_likes", obj("comment_id", c.get("id"), "user_id", r.user().get("id")));
            return null;
        });
        b.on("DELETE", "v1/articles/{article_id}/comments/{article_comment_id}/like", r -> {
            JsonObject l = like(b, commentOf(b, r, "article_comment_id"), r.user());
            if (l == null) throw new Backend.Reply(422, "尚未点赞");
            b.store.remove("article_comment_likes", l.get("id").getAsInt());
            return null;
        });
    }

    private static JsonObject filter(String title, JsonArray values) {
        JsonArray content = new JsonArray();
        content.add(obj("key", "0", "value", "全部", "item", new JsonArray()));
        for (JsonElement e : values) {
            content.add(obj("key", e.getAsJsonObject().get("id").getAsString(), "value", e.getAsJsonObject().get("name"), "item", new JsonArray()));
        }
        return obj("title", title, "content", content);
    }

    /** A list filter: absent, empty or "0" lets every record through. */
    private static boolean matches(Backend.Req r, String name, JsonObject record) {
        String v = r.str(name);
        return v == null || v.isEmpty() || v.equals("0") || v.equals(record.get(name).getAsString());
    }

    private static JsonObject article(Backend b, JsonObject a, JsonObject user) {
        return obj("id", a.get("id").getAsString(), "title", a.get("title"), "description", a.get("description"),
                "cover_image_url", link(b, a.get("cover_image_url").getAsString()), "author", a.get("author"),
                "created_at", a.get("created_at"), "category_id", a.get("category_id").getAsString(),
                "collect_count", b.store.where("article_collections", "article_id", a.get("id").getAsString()).size(),
                "is_collection", user != null && collection(b, a, user) != null);
    }

    private static JsonObject collection(Backend b, JsonObject article, JsonObject user) {
        for (JsonElement e : mine(b, "article_collections", user)) {
            if (e.getAsJsonObject().get("article_id").getAsInt() == article.get("id").getAsInt()) return e.getAsJsonObject();
        }
        return null;
    }

    /** The comment the path names, which must belong to the path's article. */
    private static JsonObject commentOf(Backend b, Backend.Req r, String var) {
        JsonObject a = b.store.get("articles", r.id("article_id"));
        JsonObject c = b.store.get("article_comments", r.id(var));
        if (c.get("article_id").getAsInt() != a.get("id").getAsInt()) throw new Backend.Reply(404, "评论不存在");
        return c;
    }

    private static JsonObject comment(Backend b, JsonObject c, JsonObject user) {
        JsonArray replies = new JsonArray();
        List<JsonObject> all = newestFirst(b.store.where("article_comment_replies", "comment_id", c.get("id").getAsString()));
        for (int i = 0; i < Math.min(2, all.size()); i++) replies.add(reply(all.get(i)));
        return obj("id", c.get("id"), "user", userBean(b, c), "content", c.get("content"), "created_at", c.get("created_at"),
                "like_count", b.store.where("article_comment_likes", "comment_id", c.get("id").getAsString()).size(),
                "reply_count", all.size(), "is_like", user != null && like(b, c, user) != null, "replies", replies);
    }

    private static JsonObject reply(JsonObject reply) {
        return obj("user", reply.get("user"), "content", reply.get("content"), "created_at", reply.get("created_at"));
    }

    private static JsonObject userBean(Backend b, JsonObject record) {
        JsonObject u = record.getAsJsonObject("user");
        return obj("nickname", u.get("nickname"), "avatar", link(b, u.get("avatar").getAsString()));
    }

    /** How the logged-in user shows beside a comment they write. */
    private static JsonObject author(Backend b, JsonObject user) {
        return obj("nickname", user.has("nickname") ? user.get("nickname") : user.get("id").getAsString(),
                "avatar", user.has("avatar") && !user.get("avatar").isJsonNull() ? user.get("avatar").getAsString() : "");
    }

    private static JsonObject like(Backend b, JsonObject comment, JsonObject user) {
        for (JsonElement e : mine(b, "article_comment_likes", user)) {
            if (e.getAsJsonObject().get("comment_id").getAsInt() == comment.get("id").getAsInt()) return e.getAsJsonObject();
        }
        return null;
    }

    /** A comment's or reply's text: at least 10 characters, as the publish screen asks. */
    private static String text(Backend.Req r) {
        r.user();
        String content = r.required("content", "评论内容不能为空");
        if (content.length() < 10) throw new Backend.Reply(422, "评论字数不得小于10个字");
        return content;
    }

    private static List<JsonObject> newestFirst(JsonArray records) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : records) out.add(e.getAsJsonObject());
        out.sort((x, y) -> Long.compare(y.get("created_at").getAsLong(), x.get("created_at").getAsLong()));
        return out;
    }

    // ---- radio ----

    private static void radio(Backend b) {
        b.on("GET", "v1/categories/exercises/listen_channel", r -> b.store.list("radio_categories"));
        b.on("GET", "v1/exercise/listen_channel_albums", r -> {
            JsonObject user = r.num("is_activate", 0) == 1 ? r.user() : r.userOrNull();
            String parent = r.str("parent_id");
            JsonArray out = new JsonArray();
            for (JsonElement e : b.store.list("radio_albums")) {
                JsonObject a = e.getAsJsonObject();
                String p = a.has("parent_id") ? a.get("parent_id").getAsString() : null;
                if (parent != null ? !parent.equals(p) : p != null) continue;
                if (parent == null && !matches(r, "category_id", a)) continue;
                if (r.num("is_activate", 0) == 1 && !activated(b, a, user)) continue;
                out.add(album(b, a, user));
            }
            return Backend.page(r, out);
        });
        b.on("GET", "v1/exercise/listen_channel_albums/{album_id}", r -> {
            JsonObject a = b.store.get("radio_albums", r.id("album_id"));
            if (!activated(b, a, r.user())) throw new Backend.Reply(403, a.get("is_free").getAsBoolean() ? "请先领取该专辑" : "请先兑换该专辑");
            JsonArray chapters = new JsonArray();
            for (JsonElement e : a.getAsJsonArray("chapters")) {
                JsonObject c = e.getAsJsonObject();
                JsonArray audios = new JsonArray();
                for (JsonElement au : c.getAsJsonArray("audios")) {
                    JsonObject x = au.getAsJsonObject();
                    String name = "audio-" + x.get("id").getAsInt() + ".mp3";
                    audios.add(obj("id", x.get("id"), "name", x.get("name"), "content", x.get("content"),
                            "url", b.url() + "media/find/" + name, "size", StudyRoutes.mediaSize(name)));
                }
                chapters.add(obj("id", c.get("id"), "name", c.get("name"), "audios", audios));
            }
            return obj("name", a.get("name"), "speaker", a.get("speaker"), "description", a.get("description"),
                    "cover_image_url", link(b, a.get("cover_image_url").getAsString()), "version", a.get("version"), "chapters", chapters);
        });
        b.on("POST", "v1/exercise/listen_channel_albums/{album_id}/records", r -> {
            JsonObject a = b.store.get("radio_albums", r.id("album_id"));
            if (!activated(b, a, r.user())) {
                if (!free(b, a)) throw new Backend.Reply(403, "付费专辑请先兑换");
                b.store.add("radio_records", obj("user_id", r.user().get("id"), "album_id", top(b, a).get("id"), "plays", 0, "created_at", now()));
            }
            JsonObject rec = record(b, top(b, a), r.user());
            rec.addProperty("plays", rec.get("plays").getAsInt() + 1);
            return null;
        });
        b.on("DELETE", "v1/exercise/listen_channel_records", r -> {
            String ids = r.required("ids[]", "请选择要删除的专辑");
            List<JsonObject> gone = new ArrayList<>();
            for (String id : ids.split(",")) {
                JsonObject a = b.store.get("radio_albums", Integer.parseInt(id.trim()));
                if (!free(b, a)) throw new Backend.Reply(403, "已兑换的付费专辑不能删除");
                JsonObject rec = record(b, a, r.user());
                if (rec != null) gone.add(rec);
            }
            for (JsonObject rec : gone) b.store.remove("radio_records", rec.get("id").getAsInt());
            return null;
        });
        b.on("POST", "v1/exercise/listen_channel_activation_codes", r -> {
            JsonObject user = r.user();
            String code = r.required("code", "请输入兑换码");
            JsonArray found = b.store.where("radio_activation_codes", "code", code);
            if (found.size() == 0 || found.get(0).getAsJsonObject().has("used_by")) throw new Backend.Reply(422, "兑换码无效或已被使用");
            JsonObject c = found.get(0).getAsJsonObject();
            JsonObject a = b.store.get("radio_albums", c.get("album_id").getAsInt());
            int albumId = r.num("album_id", 0);
            if (albumId > 0 && top(b, b.store.get("radio_albums", albumId)) != a) throw new Backend.Reply(422, "兑换码不适用于该专辑");
            c.add("used_by", user.get("id"));
            if (record(b, a, user) == null) {
                b.store.add("radio_records", obj("user_id", user.get("id"), "album_id", a.get("id"), "plays", 0, "created_at", now()));
            }
            return obj("album_id", a.get("id"));
        });
    }

    /** A series child takes its access from its parent album. */
    private static JsonObject top(Backend b, JsonObject album) {
        return album.has("parent_id") ? b.store.get("radio_albums", album.get("parent_id").getAsInt()) : album;
    }

    private static boolean free(Backend b, JsonObject album) {
        return top(b, album).get("is_free").getAsBoolean();
    }

    private static JsonObject record(Backend b, JsonObject album, JsonObject user) {
        for (JsonElement e : mine(b, "radio_records", user)) {
            if (e.getAsJsonObject().get("album_id").getAsInt() == album.get("id").getAsInt()) return e.getAsJsonObject();
        }
        return null;
    }

    private static boolean activated(Backend b, JsonObject album, JsonObject user) {
        return user != null && record(b, top(b, album), user) != null;
    }

    private static JsonObject album(Backend b, JsonObject a, JsonObject user) {
        boolean children = b.store.where("radio_albums", "parent_id", a.get("id").getAsString()).size() > 0;
        return obj("id", a.get("id"), "name", a.get("name"), "cover_image_url", link(b, a.get("cover_image_url").getAsString()),
                "version", a.get("version"), "is_free", free(b, a), "is_activate", activated(b, a, user), "has_children", children,
                "link_method", top(b, a).get("link_method"), "link_url", top(b, a).get("link_url"), "is_select", false);
    }

    // ---- daily reading check-in ----

    private static void cloudReader(Backend b) {
        b.on("GET", "activities/cloud_reader_subjects", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : b.store.list("cloud_reader_subjects")) {
                JsonObject s = e.getAsJsonObject();
                JsonObject plan = r.userOrNull() == null ? null : current(b, s, r.userOrNull());
                boolean signed = plan != null && today(b, plan) != null && signRecord(b, plan, today(b, plan)) != null;
                out.add(obj("can_sign", plan != null, "id", s.get("id").getAsString(), "cover_image_url", link(b, s.get("cover_image_url").getAsString()),
                        "title", s.get("title"), "slogan", s.get("slogan"), "type", s.get("type"),
                        "allotment_bonus_tips", s.get("allotment_bonus_tips"), "trial_tips", s.get("trial_tips"),
                        "punch_card_subscription", obj("sign", signed, "subscription", r.userOrNull() != null && plans(b, s, r.userOrNull()).size() > 0)));
            }
            return Backend.page(r, out);
        });
        b.on("GET", "activities/cloud_reader_subjects/{subject_id}", r -> {
            JsonObject s = b.store.get("cloud_reader_subjects", r.id("subject_id"));
            JsonObject ph = s.getAsJsonObject("phase");
            return obj("can_sign", r.userOrNull() != null && current(b, s, r.userOrNull()) != null, "days", s.get("days"), "id", s.get("id"),
                    "is_open_trial", s.get("is_open_trial"), "original_price", s.get("original_price"), "price", s.get("price"),
                    "phase", obj("phase", ph.get("phase"), "sign_closed_at", ph.get("sign_closed_at"), "started_at", ph.get("started_at")),
                    "purchase_image_url", link(b, s.get("purchase_image_url").getAsString()), "refund_periods", s.get("refund_periods"),
                    "refund_periods_money", s.get("refund_periods_money"), "share_title", s.get("share_title"), "slogan", s.get("slogan"),
                    "subscription_url", b.url() + "h5/find/cloud_reader_subjects/" + s.get("id").getAsInt(), "title", s.get("title"),
                    "trial_days", s.get("trial_days"), "trial_price", s.get("trial_price"),
                    "outside_subscription_url", b.url() + "h5/find/cloud_reader_subjects/" + s.get("id").getAsInt());
        });
        b.on("GET", "activities/cloud_reader_plans", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : mine(b, "cloud_reader_plans", r.user())) {
                JsonObject p = e.getAsJsonObject();
                JsonObject s = subject(b, p);
                out.add(obj("id", p.get("id").getAsString(), "is_trial", p.get("is_trial"),
                        "phase", obj("title", s.get("title").getAsString() + " " + p.get("phase_title").getAsString(),
                                "tips", p.get("started_on").getAsString() + " 开始，共" + length(b, p) + "天"),
                        "subject", obj("type", s.get("type")), "status", obj("key", status(b, p))));
            }
            return out;
        });
        b.on("GET", "activities/cloud_reader_plans/subject/{sign_id}", r -> {
            JsonObject plan = current(b, b.store.get("cloud_reader_subjects", r.id("sign_id")), r.user());
            if (plan == null) throw new Backend.Reply(403, "你还没有进行中的打卡计划，请先报名");
            return obj("id", plan.get("id").getAsString());
        });
        b.on("GET", "activities/cloud_reader_plans/{plan_id}/me", r -> {
            JsonObject p = plan(b, r);
            JsonObject s = subject(b, p);
            int signs = mineOf(b, "cloud_reader_records", p).size();
            boolean full = signs >= length(b, p);
            int status = flag(p, "is_trial") ? 0 : status(b, p) == 3 ? 2 : 1;
            JsonObject u = r.user();
            return obj("status", status, "user", author(b, u), "tipX", status == 2 ? "本期共打卡" + signs + "天" : "",
                    "left_days", status(b, p) == 1 ? length(b, p) : status(b, p) == 2 ? length(b, p) - day(p) + 1 : 0,
                    "carve_up_money", 0, "subject_id", s.get("id").getAsString(), "bonus_pool", s.get("bonus_pool"),
                    "is_trial", p.get("is_trial"), "study_room", b.url() + "h5/find/cloud_reader_plans/" + p.get("id").getAsInt(),
                    "full_sign_qty", full ? 1 : 0, "push_time", p.get("push_time"), "is_push", p.get("is_push"),
                    "sign_times", signs, "read_times", mineOf(b, "cloud_reader_visits", p).size(),
                    "refund_fee", full && !flag(p, "is_trial") ? Double.parseDouble(s.get("refund_periods_money").getAsString()) : 0);
        });
        b.on("GET", "activities/cloud_reader_articles/today", r -> {
            JsonObject p = plan(b, r);
            JsonObject a = today(b, p);
            if (a == null) throw new Backend.Reply(404, status(b, p) == 1 ? "打卡计划尚未开始" : "今天没有打卡文章");
            return signArticle(b, p, a);
        });
        b.on("GET", "activities/cloud_reader_articles", r -> {
            JsonObject p = plan(b, r);
            JsonArray out = new JsonArray();
            for (JsonObject a : released(b, p)) out.add(signArticle(b, p, a));
            return Backend.page(r, out);
        });
        b.on("GET", "activities/cloud_reader_articles/{article_id}", r -> {
            JsonObject p = plan(b, r);
            JsonObject a = article(b, p, r.id("article_id"));
            String audio = "reader-" + a.get("id").getAsInt() + ".mp3";
            String original = "reader-" + a.get("id").getAsInt() + "-original.mp3";
            JsonObject author = a.getAsJsonObject("author").deepCopy();
            author.addProperty("avatar", link(b, author.get("avatar").getAsString()));
            JsonObject data = obj("id", a.get("id").getAsString(), "article_date", date(p, a), "title", a.get("title"),
                    "original_title", a.has("original_title") ? a.get("original_title") : a.get("title"), "tab", tab(a),
                    "audio_url", b.url() + "media/find/" + audio, "audio_duration", a.get("audio_duration"),
                    "original_audio_url", b.url() + "media/find/" + original, "original_audio_duration", a.get("original_audio_duration"),
                    "author", author, "source", source(b, subject(b, p)),
                    "banner_image_url", b.url() + "media/find/reader-" + a.get("id").getAsInt() + ".png",
                    "extend_title", "", "extend_content", "", "extend_image_url", "", "extend_video_url", "",
                    "question", a.get("question"), "tutor_reading", a.get("tutor_reading"));
            for (String f : new String[]{"content", "original_content", "vocabularies", "sentences"}) data.add(f, a.get(f));
            return data;
        });
        b.on("POST", "activities/cloud_reader_analyses/visit", r -> track(b, r, "cloud_reader_visits"));
        b.on("POST", "activities/cloud_reader_analyses/duration", r -> {
            if (r.num("duration", -1) < 0) throw new Backend.Reply(422, "duration 不能为空");
            return track(b, r, "cloud_reader_durations");
        });
        b.on("POST", "activities/cloud_reader_records", r -> track(b, r, "cloud_reader_finishes"));
        b.on("POST", "activities/cloud_reader_records/sign", r -> {
            JsonObject p = plan(b, r);
            JsonObject a = article(b, p, r.id("article_id"));
            if (a != today(b, p)) throw new Backend.Reply(403, "只能为当天的文章打卡");
            if (signRecord(b, p, a) != null) throw new Backend.Reply(422, "今天已经打过卡了");
            b.store.add("cloud_reader_records", obj("user_id", r.user().get("id"), "plan_id", p.get("id"), "article_id", a.get("id"),
                    "day", a.get("day"), "created_at", now()));
            return obj("cert_status", certStatus(b, p),
                    "recording_punch_card_image", b.url() + "media/find/punch-" + p.get("id").getAsInt() + "-" + a.get("day").getAsInt() + ".png");
        });
        b.on("POST", "activities/cloud_reader_records/share", r -> {
            JsonObject p = plan(b, r);
            JsonObject a = article(b, p, r.id("article_id"));
            JsonObject s = subject(b, p);
            track(b, r, "cloud_reader_shares");
            return obj("url", b.url() + "h5/find/cloud_reader_articles/" + a.get("id").getAsInt(),
                    "image", b.url() + "media/find/share-" + a.get("id").getAsInt() + ".png",
                    "title", s.get("share_title"), "description", a.get("title"), "invite_number", p.get("invite_number"));
        });
        b.on("POST", "activities/cloud_reader_audio", r -> {
            JsonObject p = plan(b, r);
            JsonObject a = article(b, p, r.id("article_id"));
            String file = r.required("audio", "请上传录音文件");
            if (r.num("audio_size", 0) <= 0) throw new Backend.Reply(422, "录音文件为空");
            JsonObject up = b.store.add("cloud_reader_audios", obj("user_id", r.user().get("id"), "plan_id", p.get("id"),
                    "article_id", a.get("id"), "file_name", file, "size", r.num("audio_size", 0), "created_at", now()));
            return obj("id", up.get("id"), "size", up.get("size"));
        });
        b.on("GET", "activities/cloud_reader_certs", r -> {
            JsonObject p = plan(b, r);
            int cs = certStatus(b, p);
            if (cs == 0) throw new Backend.Reply(403, "打卡满" + subject(b, p).get("cert_days").getAsInt() + "天才可领取证书");
            if (cs == 1) throw new Backend.Reply(404, "尚未领取证书");
            return cert(b, p);
        });
        b.on("PATCH", "activities/cloud_reader_subject/{plan_id}/certs", r -> {
            JsonObject p = plan(b, r);
            String name = r.required("cert_user_name", "请输入您的姓名");
            if (certStatus(b, p) == 0) throw new Backend.Reply(403, "打卡满" + subject(b, p).get("cert_days").getAsInt() + "天才可领取证书");
            if (!p.has("cert_receive_date")) p.addProperty("cert_receive_date", LocalDate.now().toString());
            p.addProperty("cert_user_name", name);
            return cert(b, p);
        });
        b.on("GET", "activities/cloud_reader_orders", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : mine(b, "cloud_reader_orders", r.user())) {
                JsonObject o = e.getAsJsonObject();
                out.add(obj("order_sn", o.get("order_sn"), "title", o.get("title"), "pay_fee", o.get("pay_fee"),
                        "created_at", o.get("created_at"), "status", o.get("status")));
            }
            return Backend.page(r, out);
        });
        b.on("PUT", "activities/cloud_reader_subscriptions/push", r -> {
            String subject = r.required("subject_id", "subject_id 不能为空");
            boolean on = r.required("is_push", "is_push 不能为空").equals("1");
            String time = on ? r.required("push_time", "请选择提醒时间") : "";
            if (on && !time.matches("\\d{1,2}:\\d{2}")) throw new Backend.Reply(422, "提醒时间格式不正确");
            JsonArray plans = plans(b, b.store.get("cloud_reader_subjects", Integer.parseInt(subject)), r.user());
            if (plans.size() == 0) throw new Backend.Reply(403, "你没有该科目的打卡计划");
            for (JsonElement e : plans) {
                e.getAsJsonObject().addProperty("is_push", on);
                if (on) e.getAsJsonObject().addProperty("push_time", time);
            }
            return null;
        });
    }

    private static JsonObject subject(Backend b, JsonObject plan) {
        return b.store.get("cloud_reader_subjects", plan.get("subject_id").getAsInt());
    }

    private static JsonArray plans(Backend b, JsonObject subject, JsonObject user) {
        JsonArray out = new JsonArray();
        for (JsonElement e : mine(b, "cloud_reader_plans", user)) {
            if (e.getAsJsonObject().get("subject_id").getAsInt() == subject.get("id").getAsInt()) out.add(e);
        }
        return out;
    }

    /** The user's plan of the subject that runs today, or null: the subject stays locked without one. */
    private static JsonObject current(Backend b, JsonObject subject, JsonObject user) {
        for (JsonElement e : plans(b, subject, user)) {
            if (status(b, e.getAsJsonObject()) == 2) return e.getAsJsonObject();
        }
        return null;
    }

    /** The plan the request's plan_id names; it must be the user's. */
    private static JsonObject plan(Backend b, Backend.Req r) {
        JsonObject p = b.store.get("cloud_reader_plans", r.id("plan_id"));
        if (p.get("user_id").getAsInt() != r.user().get("id").getAsInt()) throw new Backend.Reply(403, "这不是你的打卡计划");
        return p;
    }

    private static int length(Backend b, JsonObject plan) {
        return subject(b, plan).get(flag(plan, "is_trial") ? "trial_days" : "days").getAsInt();
    }

    /** Today's day number in the plan, from 1 on its first day. */
    private static int day(JsonObject plan) {
        return (int) ChronoUnit.DAYS.between(LocalDate.parse(plan.get("started_on").getAsString()), LocalDate.now()) + 1;
    }

    /** 1 not started, 2 running, 3 ended. */
    private static int status(Backend b, JsonObject plan) {
        int d = day(plan);
        return d < 1 ? 1 : d > length(b, plan) ? 3 : 2;
    }

    /** The subject's articles up to today (or the plan's last day), newest first. */
    private static List<JsonObject> released(Backend b, JsonObject plan) {
        int last = Math.min(day(plan), length(b, plan));
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : b.store.where("cloud_reader_articles", "subject_id", plan.get("subject_id").getAsString())) {
            if (e.getAsJsonObject().get("day").getAsInt() <= last) out.add(e.getAsJsonObject());
        }
        out.sort((x, y) -> y.get("day").getAsInt() - x.get("day").getAsInt());
        return out;
    }

    private static JsonObject today(Backend b, JsonObject plan) {
        if (status(b, plan) != 2) return null;
        for (JsonObject a : released(b, plan)) if (a.get("day").getAsInt() == day(plan)) return a;
        return null;
    }

    /** An article of the plan's subject that is already released; later ones stay locked. */
    private static JsonObject article(Backend b, JsonObject plan, int id) {
        JsonObject a = b.store.get("cloud_reader_articles", id);
        if (a.get("subject_id").getAsInt() != plan.get("subject_id").getAsInt()) throw new Backend.Reply(404, "文章不存在");
        if (!released(b, plan).contains(a)) throw new Backend.Reply(403, "文章尚未解锁");
        return a;
    }

    private static String date(JsonObject plan, JsonObject a) {
        return LocalDate.parse(plan.get("started_on").getAsString()).plusDays(a.get("day").getAsInt() - 1).toString();
    }

    private static String tab(JsonObject a) {
        return a.has("tab") ? a.get("tab").getAsString() : "第" + a.get("day").getAsInt() + "天";
    }

    private static JsonObject source(Backend b, JsonObject subject) {
        JsonObject s = subject.getAsJsonObject("source");
        return obj("name", s.get("name"), "logo", link(b, s.get("logo").getAsString()));
    }

    private static JsonObject signArticle(Backend b, JsonObject plan, JsonObject a) {
        boolean isToday = a == today(b, plan);
        return obj("id", a.get("id").getAsString(), "article_date", date(plan, a), "title", a.get("title"), "type", a.get("type"),
                "difficulty", a.get("difficulty"), "day", "第" + a.get("day").getAsInt() + "天", "tab", tab(a),
                "web_url", b.url() + "h5/find/cloud_reader_articles/" + a.get("id").getAsInt(),
                "content_image_url", b.url() + "media/find/reader-" + a.get("id").getAsInt() + ".png",
                "is_sign", signRecord(b, plan, a) != null, "can_sign", isToday, "source", source(b, subject(b, plan)));
    }

    private static JsonArray mineOf(Backend b, String list, JsonObject plan) {
        return b.store.where(list, "plan_id", plan.get("id").getAsString());
    }

    private static JsonObject signRecord(Backend b, JsonObject plan, JsonObject article) {
        for (JsonElement e : mineOf(b, "cloud_reader_records", plan)) {
            if (e.getAsJsonObject().get("article_id").getAsInt() == article.get("id").getAsInt()) return e.getAsJsonObject();
        }
        return null;
    }

    /** Records a visit, a duration, a finished reading or a share of one of the plan's articles. */
    private static Object track(Backend b, Backend.Req r, String list) {
        JsonObject p = plan(b, r);
        JsonObject a = article(b, p, r.id("article_id"));
        b.store.add(list, obj("user_id", r.user().get("id"), "plan_id", p.get("id"), "article_id", a.get("id"),
                "duration", r.num("duration", 0), "created_at", now()));
        return null;
    }

    /** 0 too few check-in days, 1 may claim the certificate, 2 claimed. */
    private static int certStatus(Backend b, JsonObject plan) {
        if (plan.has("cert_user_name")) return 2;
        return mineOf(b, "cloud_reader_records", plan).size() >= subject(b, plan).get("cert_days").getAsInt() ? 1 : 0;
    }

    private static JsonObject cert(Backend b, JsonObject plan) {
        JsonObject s = subject(b, plan);
        return obj("title", s.get("title"), "cert_name", s.get("title").getAsString() + " 结业证书",
                "cert_user_name", plan.get("cert_user_name"), "cert_number", String.format("CR%06d%06d", plan.get("id").getAsInt(), plan.get("user_id").getAsInt()),
                "cert_receive_date", plan.get("cert_receive_date"),
                "cert_image", b.url() + "media/find/cert-" + s.get("id").getAsInt() + ".png",
                "cert_sign_image", b.url() + "media/find/cert-sign-" + s.get("id").getAsInt() + ".png");
    }

    // ---- H5 pages the app opens in its web views ----

    private static Backend.Raw page(Backend b, String kind, int id) {
        String title;
        StringBuilder body = new StringBuilder();
        switch (kind) {
            case "articles": {
                JsonObject a = b.store.get("articles", id);
                title = a.get("title").getAsString();
                body.append(a.get("content").getAsString());
                break;
            }
            case "cloud_reader_articles": {
                JsonObject a = b.store.get("cloud_reader_articles", id);
                title = a.get("title").getAsString();
                for (JsonElement c : a.getAsJsonArray("content")) body.append("<p>").append(c.getAsJsonObject().get("content").getAsString()).append("</p>");
                break;
            }
            case "cloud_reader_subjects": {
                JsonObject s = b.store.get("cloud_reader_subjects", id);
                title = s.get("title").getAsString();
                body.append("<p>").append(s.get("slogan").getAsString()).append("</p><p>").append(s.get("days").getAsInt()).append("天 ¥")
                        .append(s.get("price").getAsString()).append("</p>");
                break;
            }
            case "cloud_reader_plans": {
                JsonObject p = b.store.get("cloud_reader_plans", id);
                title = subject(b, p).get("title").getAsString() + " " + p.get("phase_title").getAsString();
                body.append("<p>学习群</p>");
                break;
            }
            default:
                throw new Backend.Reply(404, "页面不存在");
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title + "</h1>"
                + body + "</body></html>";
        return new Backend.Raw("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }
}
