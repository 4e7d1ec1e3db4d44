/*
 * Turns one JSONObject into a ParsedItem; JSONException propagates to callers.
 */
package config.json;

import callback.NoopCallback;

import org.json.JSONException;
import org.json.JSONObject;

public interface ItemParser {
    ParsedItem parse(NoopCallback callback, JSONObject json) throws JSONException;
}
