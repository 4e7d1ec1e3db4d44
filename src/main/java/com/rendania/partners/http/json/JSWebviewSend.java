package com.rendania.partners.http.json;

/**
 * Reply the app hands back to the web page's JavaScript callback, serialized with Gson_.json2String.
 * No caller in the tree fills a field yet, so it serializes as an empty object.
 */
public class JSWebviewSend {
}
