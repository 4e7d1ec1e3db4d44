package kr.co.rendania.zdhttp.json;

/**
 * Base of the request bodies: the object's fields as JSON.
 */
public abstract class HttpJson {
    public String json2String() {
        return Gson_.json2String(this);
    }
}
