package com.sdk.tysdk.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtil {
    private static final Gson GSON = new Gson();

    /** The text as a T, or null where it does not parse. */
    public static <T> T parseJsonToBean(String json, Class<T> clazz) {
        try {
            return GSON.fromJson(json, clazz);
        } catch (JsonParseException e) {
            return null;
        }
    }

    /** One field of a JSON object as text; "" where the field or the object is missing. */
    public static String getFieldValue(String json, String key) {
        try {
            return new JSONObject(json).optString(key);
        } catch (JSONException | NullPointerException e) {
            return "";
        }
    }
}
