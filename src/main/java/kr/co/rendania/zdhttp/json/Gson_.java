package kr.co.rendania.zdhttp.json;

import com.google.gson.Gson;

/**
 * JSON text to and from objects, field names as declared.
 */
public final class Gson_ {
    private static final Gson GSON = new Gson();

    private Gson_() {
    }

    /**
     * Throws JsonSyntaxException on malformed text; null or empty text gives null.
     */
    public static <T> T json2Object(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }

    public static String json2String(Object object) {
        return GSON.toJson(object);
    }
}
