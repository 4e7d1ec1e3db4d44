package common;

import android.database.Cursor;

import app.attach.task.GalleryPhotoListener;

import com.rendania.partners.http.json.JSPhoto;

import java.util.ArrayList;
import java.util.List;

import loader.LoaderCallbacks;

/**
 * Callback of many origins, chosen by kind. Kind 9: the gallery's loader callbacks. Each row of
 * the media cursor becomes a JSPhoto (videos get file type "02", images "00"), the list is kept in
 * data and handed to listener.
 */
public final class UseCase implements LoaderCallbacks {
    public final int kind;
    public final boolean flag;
    public List data;
    public int loaderType;
    public GalleryPhotoListener listener;

    public UseCase(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public final void onLoadFinished(Object loader, Object result) {
        switch (this.kind) {
            case 9:
                Cursor cursor = (Cursor) result;
                List photos = new ArrayList();
                if (cursor != null && cursor.moveToFirst()) {
                    int typeColumn = cursor.getColumnIndex("media_type");
                    do {
                        JSPhoto photo = new JSPhoto();
                        String path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                        photo.setId(String.valueOf(cursor.getLong(cursor.getColumnIndexOrThrow("_id"))));
                        photo.setImage_url(path);
                        photo.setThumbnail_url(path);
                        // media_type 3 is a video; the images-only query has no such column.
                        photo.setFile_type(typeColumn >= 0 && cursor.getInt(typeColumn) == 3 ? "02" : "00");
                        photos.add(photo);
                    } while (cursor.moveToNext());
                }
                this.data = photos;
                if (this.listener != null) {
                    this.listener.onPhotosLoaded(photos);
                }
                return;
            default:
                return;
        }
    }
}
