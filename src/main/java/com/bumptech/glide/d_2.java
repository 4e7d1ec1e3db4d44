package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableKt;

/**
 * R8-merged static helpers of the app (not a Glide class). Only the members the app calls are here.
 */
public final class d_2 {

    /**
     * A new bitmap: bitmap shrunk to fit width x height (never enlarged, aspect kept) and turned by
     * rotation degrees. The caller may recycle the source afterwards.
     */
    public static Bitmap q(Bitmap bitmap, int width, int height, int rotation) {
        float scale = Math.min(1f, Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight()));
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        matrix.postRotate(rotation);
        Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return result != bitmap ? result : bitmap.copy(bitmap.getConfig(), false);
    }

    /**
     * drawable as a bitmap of its intrinsic size (core-ktx Drawable.toBitmap()): a BitmapDrawable's
     * own bitmap, any other drawable drawn into a new one.
     */
    public static Bitmap r(Drawable drawable) {
        return DrawableKt.toBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), null);
    }
}
