/*
 * Copies a picked media file from a content URI into a local cache file and attaches it as a
 * JSPhoto to the photo section at the given position of the detail screen. onPreExecute shows
 * progress, doInBackground reads the name and size and copies the bytes, and onPostExecute builds
 * the photo and hides progress. Files with a zero or unknown size, unreadable files and non-video
 * files over the cache limit produce no cache file, so nothing is attached.
 */
package app.detail;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.support.v4.media.session.a_2;

import app.base.AppUtils;
import app.di.CacheConfig;

import com.bumptech.glide.b_2;
import com.rendania.partners.R;
import com.rendania.partners.http.json.JSPhoto;
import com.rendania.partners.ui.detail.DetailActivity;

import java.io.File;
import java.io.FileInputStream;
import java.util.Arrays;

public final class PhotoLoadTask extends AsyncTask {
    public final DetailActivity activity;
    public String displayName = null;
    public File cacheFile = null;
    public Uri uri;
    public final int position;

    public PhotoLoadTask(DetailActivity detailActivity, int i) {
        activity = detailActivity;
        position = i;
    }

    @Override
    public Object doInBackground(Object... objArr) {
        Context context = activity;
        Uri[] uriArr = (Uri[]) objArr;

        // The cursor is closed by try-with-resources. Any failure here, such as an empty cursor or
        // a missing column, is printed and ends the task with no cache file.
        try (Cursor query = context.getContentResolver().query(uriArr[0], null, null, null, null)) {
            uri = uriArr[0];
            query.moveToFirst();
            displayName = query.getString(query.getColumnIndex(OpenableColumns.DISPLAY_NAME));
            int columnIndex = query.getColumnIndex(OpenableColumns.SIZE);
            // The size stays 0 when the column is null or does not parse as an int, and a size of
            // 0 is then reported as invalid media.
            int i = 0;
            if (!query.isNull(columnIndex)) {
                String string = query.getString(columnIndex);
                try {
                    i = Integer.parseInt(string);
                } catch (NumberFormatException exception) {
                    exception.printStackTrace();
                }
            }
            if (i == 0) {
                a_2.h0(context, R.string.message_invalid_media, 0);
                return null;
            } else if (AppUtils.isVideoFile(displayName) || i <= CacheConfig.CACHE_SIZE) {
                byte[] bArr = new byte[i];
                int read = 0;
                try (FileInputStream fileInputStream = new ParcelFileDescriptor.AutoCloseInputStream(context.getContentResolver().openFileDescriptor(uriArr[0], "r"))) {
                    int n;
                    // The loop reads into the buffer until the declared size is reached or the
                    // stream ends. If a file declared as 1000 bytes yields only 800, the buffer is
                    // cut to those 800.
                    while (read < i && (n = fileInputStream.read(bArr, read, i - read)) > 0) {
                        read += n;
                    }
                }
                if (read < i) {
                    bArr = Arrays.copyOf(bArr, read);
                }
                cacheFile = b_2.q0(context.getApplicationContext(), bArr, displayName);
                return null;
            } else {
                a_2.h0(context, R.string.message_too_big_file, 0);
                return null;
            }
        } catch (Exception exception2) {
            exception2.printStackTrace();
            return null;
        }
    }

    @Override
    public void onPostExecute(Object o) {
        Object result = (Object) o;
        super.onPostExecute((Void) result);
        File file = cacheFile;
        // A missing or empty cache file attaches nothing, but progress is still hidden.
        if (file != null && file.length() > 0) {
            JSPhoto photo = new JSPhoto();
            // File type 02 marks a video path and 00 any other file.
            if (AppUtils.isVideoFile(cacheFile.getAbsolutePath())) {
                photo.setFile_type("02");
            } else {
                photo.setFile_type("00");
            }
            photo.setId(cacheFile.getName());
            photo.setImage_url(cacheFile.getAbsolutePath());
            photo.setThumbnail_url(cacheFile.getAbsolutePath());
            photo.setSelected(false);
            photo.setUri(uri);
            activity.photoSections[position].attachPhoto(photo);
        }
        activity.hideProgress();
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        activity.showProgress();
    }
}
