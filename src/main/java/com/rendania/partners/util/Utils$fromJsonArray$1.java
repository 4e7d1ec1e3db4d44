/*
 * A Gson TypeToken whose captured type is plain Object.
 */
package com.rendania.partners.util;

import com.google.gson.reflect.TypeToken;

public final class Utils$fromJsonArray$1 extends TypeToken<Object> {}
