/*
 * A Gson TypeToken that captures List<? extends Content> for parsing a JSON array.
 */
package com.rendania.partners.util;

import com.google.gson.reflect.TypeToken;
import com.rendania.partners.data.Content;

import java.util.List;

public final class ExtensionsKt$rememberAlbumLauncher$1$1$invokeSuspend$$inlined$fromJsonArray$1
        extends TypeToken<List<? extends Content>> {}
