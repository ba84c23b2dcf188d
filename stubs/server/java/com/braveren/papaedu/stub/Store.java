// Part of the backend stand-in (see Backend.java): its state, seeded from stubs/server/seed/*.json.
package com.braveren.papaedu.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class Store {
    /** Named lists of records, each record a JSON object with an "id". */
    private final JsonObject data;
    /** Access token to user id. */
    public final Map<String, Integer> tokens = new HashMap<>();
    /** Phone number to the SMS code last sent to it. */
    public final Map<String, String> smsCodes = new HashMap<>();
    /** Captcha tickets handed out by the captcha page, each good for one code. */
    public final Map<String, String> tickets = new HashMap<>();
    private int nextId = 10000;

    private Store(JsonObject data) {
        this.data = data;
    }

    static Store empty() {
        return new Store(new JsonObject());
    }

    /** Adds the records of stubs/server/seed/<area>.json to the state. */
    public void seed(String area) {
        try (InputStream in = Store.class.getResourceAsStream("/seed/" + area + ".json")) {
            if (in == null) throw new IllegalStateException("seed/" + area + ".json is not on the class path");
            JsonObject more = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : more.entrySet()) data.add(e.getKey(), e.getValue());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public JsonArray list(String name) {
        if (!data.has(name)) data.add(name, new JsonArray());
        return data.getAsJsonArray(name);
    }

    public JsonObject obj(String name) {
        if (!data.has(name)) data.add(name, new JsonObject());
        return data.getAsJsonObject(name);
    }

    public JsonObject find(String list, int id) {
        for (JsonElement e : list(list)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("id") && o.get("id").getAsInt() == id) return o;
        }
        return null;
    }

    public JsonObject get(String list, int id) {
        JsonObject o = find(list, id);
        if (o == null) throw new Backend.Reply(404, "not found");
        return o;
    }

    public JsonArray where(String list, String field, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list(list)) {
            JsonElement v = e.getAsJsonObject().get(field);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) out.add(e);
        }
        return out;
    }

    public JsonObject add(String list, JsonObject record) {
        record.addProperty("id", nextId++);
        list(list).add(record);
        return record;
    }

    public boolean remove(String list, int id) {
        JsonArray a = list(list);
        for (int i = 0; i < a.size(); i++) {
            JsonObject o = a.get(i).getAsJsonObject();
            if (o.get("id").getAsInt() == id) {
                a.remove(i);
                return true;
            }
        }
        return false;
    }

    public JsonObject userByToken(String token) {
        Integer id = tokens.get(token);
        return id == null ? null : find("users", id);
    }

    public String issueToken(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.get("id").getAsInt());
        return token;
    }
}
