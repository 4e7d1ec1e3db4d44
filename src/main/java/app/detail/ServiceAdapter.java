/*
 * Holds an integer kind set at construction and offers a static helper that builds a drawing Path
 * made of a single straight segment.
 */
package app.detail;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Path;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;


import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ShortBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;
import java.util.List;

public class ServiceAdapter {
    public final int kind;

    public ServiceAdapter(int i) {
        this.kind = i;
    }

    /**
     * Returns a new Path that starts at (x1, y1) and draws one line to (x2, y2); for example, (0,
     * 0, 10, 0) gives a 10-unit horizontal segment.
     */
    public static Path createLine(float x1, float y1, float x2, float y2) {
        Path path = new Path();
        path.moveTo(x1, y1);
        path.lineTo(x2, y2);
        return path;
    }
}
