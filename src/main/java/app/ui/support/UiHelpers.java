package app.ui.support;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.d_2;

import java.io.File;
import java.io.IOException;

/**
 * Picture helpers of the screens that attach photos.
 */
public final class UiHelpers {
    private UiHelpers() {
    }

    /**
     * The picture in file, turned upright by its EXIF orientation (3, 6 and 8 are 180, 90 and 270
     * degrees); a file without a readable orientation is returned as decoded.
     */
    public static Bitmap decodeRotatedBitmap(File file) {
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        int rotation = 0;
        try {
            switch (new ExifInterface(file.getPath()).getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)) {
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotation = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotation = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotation = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (bitmap == null || rotation == 0) {
            return bitmap;
        }
        Bitmap rotated = d_2.q(bitmap, bitmap.getWidth(), bitmap.getHeight(), rotation);
        bitmap.recycle();
        return rotated;
    }

    /** The part of path after its last '/' (all of it when there is none): a file name from a URL. */
    public static String lastPathSegment(String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * The drawable with the given resource id, for the context's theme.
     */
    public static Drawable getDrawableCompat(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }
}
