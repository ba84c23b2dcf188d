// Part of the backend stand-in (see Backend.java): speaking material books (activation, parts, question
// files, chosen answers, progress, PDF export, notices), forecasts, consult seats, the exercise list and
// the speaking-training bookings (plans, teachers, slots, appointments, account), seeded from
// stubs/server/seed/material.json. The files these answers link to (question files, audio, pictures,
// videos, PDFs) are served under files/material/.
package com.braveren.papaedu.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Registers the material, forecast, seat, exercise and speaking-training routes on Backend,
 * reading and changing JsonObjects kept in its Store after seeding "material". Each handler goes
 * through on, which wraps its result in an envelope with code 0 and status_code 200 unless the
 * result is a Raw body or already has status_code. Book routes call activeBook, which needs a
 * logged-in user whose status for the book is 1: free, a paid order or an unexpired activation.
 * account charges uncancelled bookings, in start order, to the oldest record that has sessions
 * left and expires after the start.
 */
final class MaterialRoutes {
    private static final SecureRandom RANDOM = new SecureRandom();

    private MaterialRoutes() {
    }

    static void register(Backend b) {
        b.store.seed("material");
        Store s = b.store;

        // ---- material books ----
        on(b, "GET", "v1/exercise/material_books/{material_book_id}", r -> {
            String key = r.str("material_book_id");
            if (!key.matches("\\d+")) {
                // the list of one kind of book (abbr), each with the user's status
                JsonObject u = r.userOrNull();
                JsonArray out = new JsonArray();
                for (JsonElement e : s.where("material_books", "abbr", key)) {
                    JsonObject book = e.getAsJsonObject();
                    JsonObject info = pick(book, "id", "title", "description", "price", "tab", "favourable_description",
                            "taobao_command", "is_free");
                    info.addProperty("cover_image_url", abs(b, str(book, "cover_image_url")));
                    info.addProperty("status", u == null ? 0 : status(s, u, book));
                    out.add(info);
                }
                return out;
            }
            JsonObject book = activeBook(b, r);
            JsonObject data = new JsonObject();
            data.addProperty("link", abs(b, str(book, "link")));
            data.addProperty("link_password", str(book, "link_password"));
            return data;
        });
        on(b, "GET", "v1/exercise/material_books/{material_book_id}/notices", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : notices(s, r.id("material_book_id"))) out.add(notice(e.getAsJsonObject()));
            return Backend.page(r, out);
        });
        on(b, "GET", "v1/exercise/material_books/{material_book_id}/notices/preview", r -> {
            JsonArray all = notices(s, r.id("material_book_id"));
            if (all.size() == 0) return null;
            JsonObject latest = notice(all.get(0).getAsJsonObject());
            latest.addProperty("notification_count", all.size());
            return latest;
        });
        on(b, "GET", "v1/exercise/material_books/{material_book_id}/parts", r -> {
            JsonObject book = activeBook(b, r);
            JsonArray out = new JsonArray();
            for (JsonObject part : parts(s, num(book, "id"))) {
                JsonObject info = pick(part, "id", "part", "type", "title", "version", "description_title", "description_content");
                info.addProperty("description_image_url", abs(b, str(part, "description_image_url")));
                info.addProperty("file_url", abs(b, "files/material/parts/" + num(part, "id")));
                info.addProperty("iv", iv(part));
                JsonArray questions = s.where("material_questions", "material_part_id", str(part, "id"));
                int fresh = 0;
                for (JsonElement q : questions) fresh += num(q.getAsJsonObject(), "is_new");
                info.addProperty("total_question_count", questions.size());
                info.addProperty("new_question_count", fresh);
                out.add(info);
            }
            return out;
        });
        on(b, "GET", "v1/exercise/material_books/{material_book_id}/parts/{material_part_id}/details", r -> {
            JsonObject book = activeBook(b, r);
            JsonArray out = new JsonArray();
            for (JsonElement e : s.where("material_part_ads", "material_book_id", str(book, "id"))) {
                JsonObject ad = e.getAsJsonObject();
                if (num(ad, "part") != r.num("material_part_id", -1)) continue;
                JsonObject o = pick(ad, "title", "subtitle");
                o.addProperty("content", abs(b, str(ad, "content")));
                out.add(o);
            }
            return out;
        });
        on(b, "GET", "v1/exercise/material_question_tags", r -> s.where("material_question_tags", "type", r.required("type", "type is required")));

        // what the user practised: one count per question, reported after a question stayed on screen
        on(b, "GET", "v1/exercise/material_books/{material_id}/progresses", r -> {
            JsonObject book = activeBook(b, r);
            int uid = uid(r);
            JsonArray out = new JsonArray();
            for (JsonObject part : parts(s, num(book, "id"))) {
                JsonArray questions = new JsonArray();
                int done = 0;
                JsonArray all = s.where("material_questions", "material_part_id", str(part, "id"));
                for (JsonElement e : all) {
                    JsonObject p = progress(s, uid, num(e.getAsJsonObject(), "id"));
                    if (p == null) continue;
                    done++;
                    questions.add(pick(p, "material_question_id", "exercise_count"));
                }
                JsonObject o = new JsonObject();
                o.addProperty("part", num(part, "part"));
                o.addProperty("percent", all.size() == 0 ? 0 : done * 100 / all.size());
                o.add("questions", questions);
                out.add(o);
            }
            return out;
        });
        on(b, "POST", "v1/exercise/material_books/{material_book_id}/progresses", r -> {
            JsonObject book = activeBook(b, r);
            int uid = uid(r);
            JsonObject q = question(s, book, Integer.parseInt(r.required("material_question_id", "material_question_id is required")));
            JsonObject p = progress(s, uid, num(q, "id"));
            if (p == null) {
                p = new JsonObject();
                p.addProperty("user_id", uid);
                p.addProperty("material_book_id", num(book, "id"));
                p.addProperty("material_question_id", num(q, "id"));
                p.addProperty("exercise_count", 0);
                s.add("material_progresses", p);
            }
            p.addProperty("exercise_count", num(p, "exercise_count") + 1);
            return pick(p, "material_question_id", "exercise_count");
        });

        // the answers the user picked (Part 2 cue cards); a pick is changed only while changes are left
        on(b, "GET", "v1/exercise/material_books/{material_book_id}/records", r -> {
            JsonObject book = activeBook(b, r);
            JsonArray out = new JsonArray();
            for (JsonObject rec : records(s, uid(r), num(book, "id"))) out.add(record(b, rec));
            return out;
        });
        on(b, "POST", "v1/exercise/material_books/{material_book_id}/records", r -> {
            JsonObject book = activeBook(b, r);
            int uid = uid(r);
            JsonArray qids = ids(r.required("material_question_ids", "material_question_ids is required"));
            JsonArray aids = ids(r.required("material_answer_ids", "material_answer_ids is required"));
            if (qids.size() == 0 || qids.size() != aids.size()) throw new Backend.Reply(422, "one answer is needed for each question");
            List<JsonObject> picked = new ArrayList<>();
            for (int i = 0; i < qids.size(); i++) {
                JsonObject q = question(s, book, qids.get(i).getAsInt());
                answer(q, aids.get(i).getAsInt());
                if (recordOf(s, uid, num(q, "id")) != null) throw new Backend.Reply(422, "question " + num(q, "id") + " already has an answer");
                JsonObject rec = new JsonObject();
                rec.addProperty("user_id", uid);
                rec.addProperty("material_book_id", num(book, "id"));
                rec.addProperty("part", num(q, "part"));
                rec.addProperty("material_question_id", num(q, "id"));
                rec.addProperty("material_answer_id", aids.get(i).getAsInt());
                picked.add(rec);
            }
            JsonArray out = new JsonArray();
            for (JsonObject rec : picked) out.add(record(b, s.add("material_records", rec)));
            return out;
        });
        on(b, "PUT", "v1/exercise/material_books/{material_book_id}/records", r -> {
            JsonObject book = activeBook(b, r);
            int uid = uid(r);
            JsonObject q = question(s, book, Integer.parseInt(r.required("material_question_id", "material_question_id is required")));
            int aid = Integer.parseInt(r.required("material_answer_id", "material_answer_id is required"));
            answer(q, aid);
            JsonObject rec = recordOf(s, uid, num(q, "id"));
            if (rec == null) throw new Backend.Reply(422, "this question has no answer to change");
            JsonObject sub = subscription(s, uid, book);
            if (num(sub, "reelect_number") < 1) throw new Backend.Reply(403, "no changes left");
            sub.addProperty("reelect_number", num(sub, "reelect_number") - 1);
            rec.addProperty("material_answer_id", aid);
            return record(b, rec);
        });

        // download rights (unlocked with the code the book's advert hands out) and changes left
        on(b, "GET", "v1/exercise/material_books/{material_book_id}/subscriptions", r -> {
            JsonObject book = activeBook(b, r);
            return pick(subscription(s, uid(r), book), "can_download", "reelect_number");
        });
        on(b, "POST", "v1/exercise/material_books/{material_book_id}/subscriptions", r -> {
            JsonObject book = activeBook(b, r);
            String code = r.required("download_captcha", "please enter the code");
            if (!code.equals(str(book, "download_captcha"))) throw new Backend.Reply(422, "the code is not valid");
            JsonObject sub = subscription(s, uid(r), book);
            sub.addProperty("can_download", true);
            return pick(sub, "can_download", "reelect_number");
        });
        on(b, "GET", "v1/exercise/material_books/{material_id}/parts/export", r -> {
            JsonObject book = activeBook(b, r);
            int uid = uid(r);
            if (!subscription(s, uid, book).get("can_download").getAsBoolean()) throw new Backend.Reply(403, "PDF download is not unlocked");
            String wanted = r.required("parts[]", "choose at least one part");
            JsonArray chosen = new JsonArray();
            for (String p : wanted.split(",")) {
                int part = Integer.parseInt(p.trim());
                if (parts(s, num(book, "id")).stream().noneMatch(x -> num(x, "part") == part)) throw new Backend.Reply(422, "no part " + part);
                chosen.add(part);
            }
            JsonObject export = new JsonObject();
            export.addProperty("user_id", uid);
            export.addProperty("material_book_id", num(book, "id"));
            export.add("parts", chosen);
            s.add("material_exports", export);
            JsonObject data = new JsonObject();
            data.addProperty("url", abs(b, "files/material/exports/" + num(export, "id") + ".pdf"));
            return data;
        });

        // buying goes through the billing stand-in, which leaves the order unpaid; a code opens the book
        on(b, "POST", "v1/exercise/material_books/orders", r -> {
            JsonObject u = r.user();
            JsonObject book = s.get("material_books", Integer.parseInt(r.required("material_book_id", "material_book_id is required")));
            JsonObject order = new JsonObject();
            order.addProperty("order_sn", "M" + System.currentTimeMillis() + RANDOM.nextInt(1000));
            order.addProperty("order_type", "exercise_material");
            order.addProperty("user_id", num(u, "id"));
            order.addProperty("material_book_id", num(book, "id"));
            order.addProperty("price", str(book, "price"));
            order.addProperty("status", 0);
            s.add("material_orders", order);
            return pick(order, "order_sn", "status");
        });
        on(b, "POST", "v1/exercise/material_activation_codes", r -> {
            int uid = uid(r);
            String code = r.required("code", "please enter the activation code");
            JsonObject found = null;
            for (JsonElement e : s.where("material_activation_codes", "code", code)) found = e.getAsJsonObject();
            if (found == null) throw new Backend.Reply(422, "the activation code is not valid");
            if (!found.get("used_by").isJsonNull()) throw new Backend.Reply(422, "the activation code has been used");
            found.addProperty("used_by", uid);
            JsonObject act = activation(s, uid, num(found, "material_book_id"));
            if (act == null) {
                act = new JsonObject();
                act.addProperty("user_id", uid);
                act.addProperty("material_book_id", num(found, "material_book_id"));
                act.addProperty("ended_at", 0);
                s.add("material_activations", act);
            }
            act.addProperty("ended_at", Math.max(now(), act.get("ended_at").getAsLong()) + num(found, "days") * 86400L);
            JsonObject data = new JsonObject();
            data.addProperty("ended_at", act.get("ended_at").getAsLong());
            return data;
        });
        on(b, "GET", "v1/categories/activities/material", r -> s.list("material_categories"));

        // ---- forecasts, consult seats, exercise list ----
        on(b, "GET", "predictions", r -> absolute(b, s.obj("predictions").deepCopy()));
        on(b, "GET", "seat_selects", r -> {
            Map<String, String> types = new LinkedHashMap<>();
            Map<String, String> dates = new LinkedHashMap<>();
            for (JsonElement e : s.list("seats")) {
                types.put(str(e.getAsJsonObject(), "exam_type"), str(e.getAsJsonObject(), "exam_type"));
                dates.put(str(e.getAsJsonObject(), "examed_at"), str(e.getAsJsonObject(), "examed_at"));
            }
            JsonObject data = new JsonObject();
            data.add("type", filters(types));
            data.add("dates", filters(dates));
            data.add("provinces", s.list("seat_provinces"));
            return data;
        });
        on(b, "GET", "seats", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.list("seats")) {
                JsonObject seat = e.getAsJsonObject();
                if (matches(r.str("type"), str(seat, "exam_type")) && matches(r.str("date"), str(seat, "examed_at"))
                        && matches(r.str("province_id"), str(seat, "province_id"))) {
                    out.add(pick(seat, "city", "center_name", "exam_type", "exam_way", "examed_at", "ended_at", "seat_status"));
                }
            }
            return out;
        });
        on(b, "GET", "exercises/exercises", r -> {
            JsonObject u = r.userOrNull();
            JsonArray out = new JsonArray();
            for (JsonElement e : s.list("exercises")) {
                JsonObject ex = e.getAsJsonObject();
                JsonObject o = new JsonObject();
                o.addProperty("id", num(ex, "id"));
                o.addProperty("cover_image", abs(b, str(ex, "cover_image")));
                boolean bought = false;
                for (JsonElement a : s.where("exercise_activations", "exercise_id", str(ex, "id"))) {
                    bought |= u != null && num(a.getAsJsonObject(), "user_id") == num(u, "id");
                }
                o.addProperty("status", bought ? 1 : 0);
                out.add(o);
            }
            JsonObject env = Backend.page(r, out);
            env.addProperty("status_code", 0); // the older calls' envelope: 0 is success
            return env;
        });

        // ---- speaking training ----
        on(b, "GET", "v2/training/config", r -> absolute(b, s.obj("training_config").deepCopy()));
        on(b, "GET", "v1/training/speaking/account", r -> {
            JsonObject acc = account(s, uid(r));
            acc.remove("records");
            return acc;
        });
        on(b, "GET", "v2/training/speaking/account_records", r -> Backend.page(r, account(s, uid(r)).getAsJsonArray("records")));
        on(b, "GET", "v2/training/speaking/plans", r -> {
            int uid = uid(r);
            JsonArray out = new JsonArray();
            for (JsonElement e : s.list("training_plans")) {
                JsonObject plan = e.getAsJsonObject();
                JsonObject o = pick(plan, "id", "category");
                List<JsonObject> done = new ArrayList<>();
                JsonObject last = null;
                for (JsonObject a : appointments(s, uid)) {
                    if (num(a, "plan_id") != num(plan, "id") || num(a, "status") == 3) continue;
                    if (last == null || a.get("started_at").getAsLong() > last.get("started_at").getAsLong()) last = a;
                    if (num(a, "status") == 2 && !str(a, "score").isEmpty()) done.add(a);
                }
                done.sort(Comparator.comparingLong(a -> a.get("started_at").getAsLong()));
                double max = 0;
                double sum = 0;
                for (JsonObject a : done) {
                    max = Math.max(max, Double.parseDouble(str(a, "score")));
                    sum += Double.parseDouble(str(a, "score"));
                }
                o.addProperty("completed_count", done.size());
                o.addProperty("last_teacher_id", last == null ? 0 : num(last, "teacher_id"));
                o.addProperty("last_score", done.isEmpty() ? "" : str(done.get(done.size() - 1), "score"));
                o.addProperty("max_score", done.isEmpty() ? "" : String.valueOf(max));
                o.addProperty("avg_score", done.isEmpty() ? "" : String.format("%.1f", sum / done.size()));
                out.add(o);
            }
            return out;
        });
        on(b, "GET", "v1/training/speaking/plans", r -> {
            int uid = uid(r);
            JsonArray out = new JsonArray();
            for (JsonElement e : s.list("training_plans")) {
                JsonObject plan = e.getAsJsonObject();
                JsonObject o = pick(plan, "id", "category");
                int booked = 0;
                int completed = 0;
                for (JsonObject a : appointments(s, uid)) {
                    if (num(a, "plan_id") != num(plan, "id")) continue;
                    booked += num(a, "status") == 1 ? 1 : 0;
                    completed += num(a, "status") == 2 ? 1 : 0;
                }
                o.addProperty("booked_count", booked);
                o.addProperty("completed_count", completed);
                o.addProperty("teacher", str(s.get("training_teachers", plan.getAsJsonArray("teacher_ids").get(0).getAsInt()), "name"));
                out.add(o);
            }
            return out;
        });
        on(b, "GET", "v1/training/speaking/plans/{plan_id}/teachers", r -> {
            r.user();
            JsonArray out = new JsonArray();
            for (JsonObject t : teachers(s, s.get("training_plans", r.id("plan_id")))) {
                JsonObject o = pick(t, "id", "name");
                o.addProperty("avatar", abs(b, str(t, "avatar")));
                out.add(o);
            }
            return out;
        });
        on(b, "GET", "v2/training/speaking/plans/{plan_id}/schedules", r -> {
            r.user();
            return schedule(s, s.get("training_plans", r.id("plan_id")), r.num("teacher_id", 0));
        });
        on(b, "GET", "v1/training/speaking/plans/{plan_id}/schedules", r -> {
            r.user();
            return schedule(s, s.get("training_plans", r.id("plan_id")), 0);
        });
        on(b, "GET", "v1/training/speaking/plans/{plan_id}/teachers/can_appointment", r -> {
            r.user();
            JsonObject plan = s.get("training_plans", r.id("plan_id"));
            long time = Long.parseLong(r.required("date", "date is required"));
            int moment = slot(s, time, r.num("moment", -1));
            JsonArray ids = new JsonArray();
            for (JsonObject t : teachers(s, plan)) {
                if (free(s, t, time, moment)) ids.add(str(t, "id"));
            }
            JsonObject data = new JsonObject();
            data.add("teacher_ids", ids);
            return data;
        });
        on(b, "POST", "v2/training/speaking/plans/{speaking_plan}/appointments", r -> {
            int uid = uid(r);
            JsonObject plan = s.get("training_plans", r.id("speaking_plan"));
            long time = Long.parseLong(r.required("date", "choose a time"));
            int moment = slot(s, time, r.num("moment", -1));
            int type = Integer.parseInt(r.required("type", "choose a type"));
            if (!allowedType(s, plan, type)) throw new Backend.Reply(422, "this type can't be booked in this plan");
            JsonObject teacher = null;
            for (JsonObject t : teachers(s, plan)) {
                boolean wanted = r.num("teacher_id", 0) == 0 || r.num("teacher_id", 0) == num(t, "id");
                if (teacher == null && wanted && free(s, t, time, moment)) teacher = t;
            }
            if (teacher == null) throw new Backend.Reply(422, "this time can't be booked");
            if (num(account(s, uid), "remaining_count") < 1) throw new Backend.Reply(403, "no sessions left");
            JsonObject a = new JsonObject();
            a.addProperty("user_id", uid);
            a.addProperty("plan_id", num(plan, "id"));
            a.addProperty("teacher_id", num(teacher, "id"));
            a.addProperty("type", type);
            a.addProperty("started_at", time);
            a.addProperty("status", 1);
            a.addProperty("sub_status", 0);
            a.addProperty("score", "");
            a.addProperty("canceled_at", 0);
            s.add("training_appointments", a);
            JsonObject data = new JsonObject();
            data.addProperty("id", num(a, "id"));
            return data;
        });
        on(b, "GET", "v2/training/speaking/appointments", r -> {
            String status = r.str("status") == null ? "" : r.str("status");
            JsonArray out = new JsonArray();
            List<JsonObject> mine = appointments(s, uid(r));
            mine.sort(Comparator.comparingLong((JsonObject a) -> a.get("started_at").getAsLong()).reversed());
            for (JsonObject a : mine) {
                if (status.isEmpty() ? num(a, "status") == 3 : !status.equals(str(a, "status"))) continue;
                JsonObject o = pick(a, "id", "status", "sub_status", "type", "score", "started_at", "canceled_at");
                o.addProperty("category", str(s.get("training_plans", num(a, "plan_id")).getAsJsonObject("category"), "name"));
                o.addProperty("teacher", str(s.get("training_teachers", num(a, "teacher_id")), "name"));
                out.add(o);
            }
            return Backend.page(r, out);
        });
        on(b, "GET", "v2/training/speaking/appointments/{speaking_appointment}", r -> {
            JsonObject a = appointment(s, r);
            JsonObject t = s.get("training_teachers", num(a, "teacher_id"));
            JsonObject teacher = pick(t, "name", "class_platform");
            teacher.addProperty("wechat_qr_code_image_url", abs(b, str(t, "wechat_qr_code_image_url")));
            JsonObject o = pick(a, "id", "started_at");
            o.addProperty("can_cancel", cancellable(s, a));
            o.add("teacher", teacher);
            return o;
        });
        on(b, "PUT", "v2/training/speaking/appointments/{speaking_appointment}/cancel", r -> {
            JsonObject a = appointment(s, r);
            if (!cancellable(s, a)) throw new Backend.Reply(403, "this booking can no longer be cancelled");
            a.addProperty("status", 3);
            a.addProperty("canceled_at", now());
            return null;
        });
        on(b, "GET", "v2/training/speaking/appointments/{speaking_appointment}/feedback", r -> {
            JsonObject a = appointment(s, r);
            if (num(a, "status") != 2 || !a.has("feedback")) throw new Backend.Reply(404, "no feedback for this booking yet");
            JsonObject o = a.getAsJsonObject("feedback").deepCopy();
            o.addProperty("score", str(a, "score"));
            o.addProperty("category", str(s.get("training_plans", num(a, "plan_id")).getAsJsonObject("category"), "name"));
            return o;
        });

        // ---- the files the answers above link to ----
        on(b, "GET", "files/material/{kind}/{name}", r -> {
            String name = r.str("name");
            switch (r.str("kind")) {
                case "parts":
                    return new Backend.Raw("text/plain", questionFile(b, s.get("material_parts", r.id("name"))));
                case "exports":
                    return new Backend.Raw("application/pdf", exportPdf(s, s.get("material_exports", Integer.parseInt(name.replace(".pdf", "")))));
                case "audio":
                    return new Backend.Raw("audio/mpeg", silentMp3());
                case "video":
                    return new Backend.Raw("video/mp4", new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm', 'm', 'p', '4', '1'});
                default:
                    return new Backend.Raw("image/png", Base64.getDecoder().decode(
                            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8/5+hHgAHggJ/PchI7wAAAABJRU5ErkJggg=="));
            }
        });
    }

    // ---- material helpers ----

    /** 1 opened (free, activated or paid), 2 the activation ran out, 0 not opened. */
    private static int status(Store s, JsonObject user, JsonObject book) {
        if (book.get("is_free").getAsBoolean()) return 1;
        for (JsonElement e : s.where("material_orders", "material_book_id", str(book, "id"))) {
            JsonObject o = e.getAsJsonObject();
            if (num(o, "user_id") == num(user, "id") && num(o, "status") == 1) return 1;
        }
        JsonObject act = activation(s, num(user, "id"), num(book, "id"));
        if (act == null) return 0;
        return act.get("ended_at").getAsLong() > now() ? 1 : 2;
    }

    /** The book the path names, for a logged-in user who has it open; 403 otherwise. */
    private static JsonObject activeBook(Backend b, Backend.Req r) {
        JsonObject u = r.user();
        String id = r.str("material_book_id") != null ? r.str("material_book_id") : r.str("material_id");
        JsonObject book = b.store.find("material_books", id.matches("\\d+") ? Integer.parseInt(id) : -1);
        if (book == null) throw new Backend.Reply(404, "no such material");
        if (status(b.store, u, book) != 1) throw new Backend.Reply(403, "this material is not activated");
        return book;
    }

    private static JsonObject activation(Store s, int uid, int bookId) {
        for (JsonElement e : s.where("material_activations", "material_book_id", String.valueOf(bookId))) {
            if (num(e.getAsJsonObject(), "user_id") == uid) return e.getAsJsonObject();
        }
        return null;
    }

    private static List<JsonObject> parts(Store s, int bookId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.where("material_parts", "material_book_id", String.valueOf(bookId))) out.add(e.getAsJsonObject());
        out.sort(Comparator.comparingInt(p -> num(p, "part")));
        return out;
    }

    /** A question of this book; 422 for one of another book. */
    private static JsonObject question(Store s, JsonObject book, int id) {
        JsonObject q = s.find("material_questions", id);
        if (q == null || num(s.get("material_parts", num(q, "material_part_id")), "material_book_id") != num(book, "id")) {
            throw new Backend.Reply(422, "no question " + id + " in this material");
        }
        return q;
    }

    private static JsonObject answer(JsonObject question, int id) {
        for (JsonElement e : question.getAsJsonArray("answers")) {
            if (num(e.getAsJsonObject(), "id") == id) return e.getAsJsonObject();
        }
        throw new Backend.Reply(422, "answer " + id + " doesn't belong to question " + num(question, "id"));
    }

    private static JsonObject answerJson(Backend b, JsonObject answer) {
        JsonObject o = pick(answer, "id", "title", "summary", "score_range", "content");
        o.addProperty("title_audio_url", abs(b, "files/material/audio/" + num(answer, "id") + "-title.mp3"));
        o.addProperty("content_audio_url", abs(b, "files/material/audio/" + num(answer, "id") + ".mp3"));
        return o;
    }

    private static List<JsonObject> records(Store s, int uid, int bookId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.where("material_records", "material_book_id", String.valueOf(bookId))) {
            if (num(e.getAsJsonObject(), "user_id") == uid) out.add(e.getAsJsonObject());
        }
        return out;
    }

    private static JsonObject recordOf(Store s, int uid, int questionId) {
        for (JsonElement e : s.where("material_records", "material_question_id", String.valueOf(questionId))) {
            if (num(e.getAsJsonObject(), "user_id") == uid) return e.getAsJsonObject();
        }
        return null;
    }

    /** A pick as the app reads it: the pick's ids with the picked answer's texts and audio. */
    private static JsonObject record(Backend b, JsonObject rec) {
        JsonObject q = b.store.get("material_questions", num(rec, "material_question_id"));
        JsonObject o = answerJson(b, answer(q, num(rec, "material_answer_id")));
        o.addProperty("id", num(rec, "id"));
        o.addProperty("part", num(rec, "part"));
        o.addProperty("material_question_id", num(rec, "material_question_id"));
        o.addProperty("material_answer_id", num(rec, "material_answer_id"));
        return o;
    }

    private static JsonObject progress(Store s, int uid, int questionId) {
        for (JsonElement e : s.where("material_progresses", "material_question_id", String.valueOf(questionId))) {
            if (num(e.getAsJsonObject(), "user_id") == uid) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject subscription(Store s, int uid, JsonObject book) {
        for (JsonElement e : s.where("material_subscriptions", "material_book_id", str(book, "id"))) {
            if (num(e.getAsJsonObject(), "user_id") == uid) return e.getAsJsonObject();
        }
        JsonObject sub = new JsonObject();
        sub.addProperty("user_id", uid);
        sub.addProperty("material_book_id", num(book, "id"));
        sub.addProperty("can_download", false);
        sub.addProperty("reelect_number", num(book, "reelect_number"));
        return s.add("material_subscriptions", sub);
    }

    private static JsonArray notices(Store s, int bookId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s.where("material_notices", "material_book_id", String.valueOf(bookId))) list.add(e.getAsJsonObject());
        list.sort(Comparator.comparingLong((JsonObject n) -> n.get("updated_at").getAsLong()).reversed());
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return out;
    }

    private static JsonObject notice(JsonObject n) {
        JsonObject o = pick(n, "title", "content", "updated_at");
        o.addProperty("id", str(n, "id"));
        return o;
    }

    /** The iv of a part's question file, made once per part. */
    private static String iv(JsonObject part) {
        if (!part.has("iv")) {
            byte[] iv = new byte[16];
            RANDOM.nextBytes(iv);
            part.addProperty("iv", Base64.getEncoder().encodeToString(iv));
        }
        return str(part, "iv");
    }

    /**
     * A part's questions with their answers, AES-CBC encrypted with the material-file key and the
     * part's iv, Base64-encoded, as the app's CryptoUtils.aesDecryptWithDefaultKey reads it. The key is
     * the setting papaedu.aes.defaultKey that the app reads too; when it is unset, the server picks one
     * and sets it for the app running in the same JVM.
     */
    private static byte[] questionFile(Backend b, JsonObject part) {
        JsonArray list = new JsonArray();
        for (JsonElement e : b.store.where("material_questions", "material_part_id", str(part, "id"))) {
            JsonObject q = e.getAsJsonObject();
            JsonObject o = pick(q, "id", "part", "title", "content", "tag", "relation_id", "is_new", "updated_at");
            JsonArray answers = new JsonArray();
            for (JsonElement a : q.getAsJsonArray("answers")) answers.add(answerJson(b, a.getAsJsonObject()));
            o.add("answers", answers);
            list.add(o);
        }
        String key = AccountRoutes.aesKey("papaedu.aes.defaultKey");
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(Base64.getDecoder().decode(iv(part))));
            byte[] sealed = cipher.doFinal(Backend.GSON.toJson(list).getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encode(sealed);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A one-page PDF listing the chosen parts' questions with the user's (or the first) answers. */
    private static byte[] exportPdf(Store s, JsonObject export) {
        JsonObject book = s.get("material_books", num(export, "material_book_id"));
        List<String> lines = new ArrayList<>();
        lines.add(str(book, "title"));
        for (JsonElement p : export.getAsJsonArray("parts")) {
            for (JsonObject part : parts(s, num(book, "id"))) {
                if (num(part, "part") != p.getAsInt()) continue;
                lines.add(str(part, "title"));
                for (JsonElement e : s.where("material_questions", "material_part_id", str(part, "id"))) {
                    JsonObject q = e.getAsJsonObject();
                    JsonObject rec = recordOf(s, num(export, "user_id"), num(q, "id"));
                    JsonObject a = rec != null ? answer(q, num(rec, "material_answer_id")) : q.getAsJsonArray("answers").get(0).getAsJsonObject();
                    lines.add("  " + str(q, "content"));
                    lines.add("    " + str(a, "content"));
                }
            }
        }
        StringBuilder text = new StringBuilder("BT /F1 11 Tf 40 800 Td 16 TL\n");
        for (String line : lines) {
            text.append('(').append(line.replaceAll("[^\\x20-\\x7e]", "?").replaceAll("([()\\\\])", "\\\\$1")).append(") Tj T*\n");
        }
        text.append("ET");
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
            "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
        };
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.US_ASCII);
    }

    /** A few frames of silent MPEG-1 Layer III audio (128 kbit/s, 44.1 kHz). */
    private static byte[] silentMp3() {
        byte[] out = new byte[417 * 4];
        for (int f = 0; f < 4; f++) {
            out[f * 417] = (byte) 0xFF;
            out[f * 417 + 1] = (byte) 0xFB;
            out[f * 417 + 2] = (byte) 0x90;
            out[f * 417 + 3] = (byte) 0x64;
        }
        return out;
    }

    // ---- training helpers ----

    /**
     * The user's sessions: each booking that isn't cancelled uses one purchase of the oldest record
     * still valid at its start; 403 for a user who never got any (the app then shows the introduction).
     */
    private static JsonObject account(Store s, int uid) {
        List<JsonObject> records = new ArrayList<>();
        for (JsonElement e : s.where("training_account_records", "user_id", String.valueOf(uid))) records.add(e.getAsJsonObject());
        if (records.isEmpty()) throw new Backend.Reply(403, "speaking training is not opened");
        records.sort(Comparator.comparingLong(rec -> rec.get("created_at").getAsLong()));
        int[] left = new int[records.size()];
        for (int i = 0; i < left.length; i++) left[i] = records.get(i).get("is_void").getAsBoolean() ? 0 : num(records.get(i), "purchase_count");
        List<JsonObject> mine = appointments(s, uid);
        mine.sort(Comparator.comparingLong(a -> a.get("started_at").getAsLong()));
        int booked = 0;
        int completed = 0;
        for (JsonObject a : mine) {
            if (num(a, "status") == 3) continue;
            booked += num(a, "status") == 1 ? 1 : 0;
            completed += num(a, "status") == 2 ? 1 : 0;
            for (int i = 0; i < left.length; i++) {
                if (left[i] > 0 && records.get(i).get("expired_at").getAsLong() > a.get("started_at").getAsLong()) {
                    left[i]--;
                    break;
                }
            }
        }
        int remaining = 0;
        int expired = 0;
        boolean expiringSoon = false;
        JsonArray out = new JsonArray();
        for (int i = records.size() - 1; i >= 0; i--) {
            JsonObject rec = records.get(i);
            long expiredAt = rec.get("expired_at").getAsLong();
            if (expiredAt <= now()) {
                expired += left[i];
            } else {
                remaining += left[i];
                expiringSoon |= left[i] > 0 && expiredAt < now() + 30 * 86400L;
            }
            JsonObject o = pick(rec, "channel_source", "started_at", "created_at", "expired_at", "is_void", "purchase_count");
            o.addProperty("remaining_count", left[i]);
            out.add(o);
        }
        JsonObject acc = new JsonObject();
        acc.addProperty("remaining_count", remaining);
        acc.addProperty("expired_count", expired);
        acc.addProperty("booked_count", booked);
        acc.addProperty("completed_count", completed);
        acc.addProperty("has_expiring_soon", expiringSoon);
        acc.add("records", out);
        return acc;
    }

    private static List<JsonObject> appointments(Store s, int uid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.where("training_appointments", "user_id", String.valueOf(uid))) out.add(e.getAsJsonObject());
        return out;
    }

    /** The user's own booking that the path names. */
    private static JsonObject appointment(Store s, Backend.Req r) {
        JsonObject a = s.get("training_appointments", r.id("speaking_appointment"));
        if (num(a, "user_id") != uid(r)) throw new Backend.Reply(404, "not found");
        return a;
    }

    private static boolean cancellable(Store s, JsonObject a) {
        return num(a, "status") == 1 && a.get("started_at").getAsLong() - now() > num(s.obj("training_schedule"), "cancel_before");
    }

    private static List<JsonObject> teachers(Store s, JsonObject plan) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement id : plan.getAsJsonArray("teacher_ids")) out.add(s.get("training_teachers", id.getAsInt()));
        return out;
    }

    private static boolean allowedType(Store s, JsonObject plan, int type) {
        int category = num(plan.getAsJsonObject("category"), "id");
        for (JsonElement e : s.obj("training_config").getAsJsonArray("speaking_plan_categories")) {
            if (num(e.getAsJsonObject(), "category") == category) {
                for (JsonElement t : e.getAsJsonObject().getAsJsonArray("appointment_types")) if (t.getAsInt() == type) return true;
                return false;
            }
        }
        return type == 1 || type == 2;
    }

    /** The midnights of the days that can be booked: tomorrow and the days after it. */
    private static List<Long> days(Store s) {
        List<Long> out = new ArrayList<>();
        LocalDate today = LocalDate.now(ZoneId.systemDefault());
        for (int i = 1; i <= num(s.obj("training_schedule"), "days"); i++) {
            out.add(today.plusDays(i).atStartOfDay(ZoneId.systemDefault()).toEpochSecond());
        }
        return out;
    }

    /** The slot index of a start time (the app also sends it as "moment"); 422 for a time that is no slot. */
    private static int slot(Store s, long time, int moment) {
        JsonObject cfg = s.obj("training_schedule");
        long midnight = Instant.ofEpochSecond(time).atZone(ZoneId.systemDefault()).toLocalDate().atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
        long step = num(cfg, "step") * 60L;
        int index = (int) ((time - midnight) / step);
        if (!days(s).contains(midnight) || (time - midnight) % step != 0 || index < num(cfg, "start") || index > num(cfg, "end")
                || (moment >= 0 && moment != index)) {
            throw new Backend.Reply(422, "this time can't be booked");
        }
        return index;
    }

    private static boolean taken(Store s, JsonObject teacher, long time) {
        for (JsonElement e : s.where("training_appointments", "teacher_id", str(teacher, "id"))) {
            JsonObject a = e.getAsJsonObject();
            if (num(a, "status") != 3 && a.get("started_at").getAsLong() == time) return true;
        }
        return false;
    }

    private static boolean free(Store s, JsonObject teacher, long time, int index) {
        return str(teacher, "schedule").charAt(index) == '1' && !taken(s, teacher, time);
    }

    /**
     * The plan's slots for the coming days, for one teacher or (teacher 0) for all of them: a slot is
     * scheduled when a teacher works then, and booked when every teacher working then is booked.
     */
    private static JsonObject schedule(Store s, JsonObject plan, int teacherId) {
        JsonObject cfg = s.obj("training_schedule");
        List<JsonObject> who = new ArrayList<>();
        for (JsonObject t : teachers(s, plan)) if (teacherId == 0 || num(t, "id") == teacherId) who.add(t);
        if (who.isEmpty()) throw new Backend.Reply(422, "the teacher doesn't teach this plan");
        JsonArray moments = new JsonArray();
        for (long day : days(s)) {
            StringBuilder schedules = new StringBuilder();
            StringBuilder booked = new StringBuilder();
            for (int i = 0; i < 48; i++) {
                boolean works = false;
                boolean open = false;
                for (JsonObject t : who) {
                    works |= str(t, "schedule").charAt(i) == '1';
                    open |= str(t, "schedule").charAt(i) == '1' && !taken(s, t, day + i * num(cfg, "step") * 60L);
                }
                schedules.append(works ? '1' : '0');
                booked.append(works && !open ? '1' : '0');
            }
            JsonObject m = new JsonObject();
            m.addProperty("date", day);
            m.addProperty("schedules", schedules.toString());
            m.addProperty("appointments", booked.toString());
            moments.add(m);
        }
        JsonObject data = pick(cfg, "start", "end", "step");
        data.add("moments", moments);
        return data;
    }

    // ---- small helpers ----

    /**
     * Registers a handler whose data (a JsonElement too) goes out in the envelope; Backend sends a
     * JsonElement as it is, so only a full envelope (with status_code, from Backend.page) or a Raw body
     * passes unwrapped.
     */
    private static void on(Backend b, String method, String path, Backend.Handler h) {
        b.on(method, path, r -> {
            Object out = h.handle(r);
            if (out instanceof Backend.Raw || (out instanceof JsonObject && ((JsonObject) out).has("status_code"))) return out;
            JsonObject env = new JsonObject();
            env.addProperty("code", 0);
            env.addProperty("message", "ok");
            env.addProperty("status_code", 200);
            env.add("data", Backend.GSON.toJsonTree(out));
            return env;
        });
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static int uid(Backend.Req r) {
        return num(r.user(), "id");
    }

    private static int num(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** A copy of the named fields. */
    private static JsonObject pick(JsonObject from, String... names) {
        JsonObject o = new JsonObject();
        for (String n : names) {
            if (from.has(n)) o.add(n, from.get(n).deepCopy());
        }
        return o;
    }

    /** A file path of the seed as a URL on this server; full URLs stay as they are. */
    private static String abs(Backend b, String url) {
        return url.isEmpty() || url.startsWith("http") ? url : b.url() + url;
    }

    /** The seed's file paths (image_url fields) in a tree, made URLs on this server. */
    private static JsonObject absolute(Backend b, JsonObject tree) {
        for (Map.Entry<String, JsonElement> e : tree.entrySet()) {
            if (e.getValue().isJsonObject()) absolute(b, e.getValue().getAsJsonObject());
            if (e.getValue().isJsonArray()) {
                for (JsonElement x : e.getValue().getAsJsonArray()) if (x.isJsonObject()) absolute(b, x.getAsJsonObject());
            }
            if (e.getKey().equals("image_url")) e.setValue(new com.google.gson.JsonPrimitive(abs(b, e.getValue().getAsString())));
        }
        return tree;
    }

    private static JsonArray ids(String json) {
        try {
            return JsonParser.parseString(json).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new Backend.Reply(422, "a JSON array of ids is expected");
        }
    }

    private static JsonArray filters(Map<String, String> values) {
        JsonArray out = new JsonArray();
        values.forEach((id, name) -> {
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.addProperty("name", name);
            out.add(o);
        });
        return out;
    }

    private static boolean matches(String wanted, String value) {
        return wanted == null || wanted.isEmpty() || wanted.equals(value);
    }
}
