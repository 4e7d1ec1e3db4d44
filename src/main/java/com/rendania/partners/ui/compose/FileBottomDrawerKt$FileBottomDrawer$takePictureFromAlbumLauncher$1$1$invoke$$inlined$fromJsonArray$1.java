/*
 * A Gson TypeToken subclass that keeps the type List<? extends Content> available at runtime for
 * JSON parsing.
 */
package com.rendania.partners.ui.compose;

import com.google.gson.reflect.TypeToken;
import com.rendania.partners.data.Content;

import java.util.List;

public final class FileBottomDrawerKt$FileBottomDrawer$takePictureFromAlbumLauncher$1$1$invoke$$inlined$fromJsonArray$1 extends TypeToken<List<? extends Content>> {
}
