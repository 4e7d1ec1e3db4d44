/*
 * Loads attachments that the user picked into app cache files on a worker thread, then updates the
 * host that asked for them. The integer mode chooses the host and the branch taken in each of the
 * three AsyncTask callbacks: 3 a PhotoAttachView, 2 a PhotoGridAdapter, 1 a PhotoListAdapter, 0 a
 * FileAttachViewNew, 4 a ContractInfoActivity, and any other value an IssueWriteActivity.
 * onPreExecute records that a load is pending. doInBackground reads the picked content into a byte
 * buffer sized from the provider's SIZE column, hands it to the b_2 helpers and leaves the outcome
 * in the photo, holder and result fields. onPostExecute then reads those fields on the UI thread
 * to add, update or drop the item and clears the pending state, so the three callbacks must run in
 * the order AsyncTask gives them.
 */
package app.attach.task;

import app.di.CacheConfig;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.support.v4.media.session.a_2;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.base.AppUtils;
import app.base.BaseActivity2;
import app.ui.support.UiHelpers;

import com.bumptech.glide.b_2;
import com.rendania.partners.R;
import com.rendania.partners.http.json.JSMediaFileSet;
import com.rendania.partners.http.json.JSPhoto;
import com.rendania.partners.http.json.JSSiteFile;
import com.rendania.partners.photo.FileAttachView;
import com.rendania.partners.photo.FileAttachViewNew;
import com.rendania.partners.photo.PhotoAttachView;
import com.rendania.partners.ui.detail.ContractInfoActivity;
import com.rendania.partners.ui.detail.IssueWriteActivity;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Copies picked attachments into cache files in the background; the mode selects the host that
 * receives the result.
 */
public final class AttachmentLoadTask extends AsyncTask<Object, Void, Object> {
    /**
     * Every switch reads this value: 0 to 4 pick a host, and any other value falls into the
     * default branch, which treats the target as an IssueWriteActivity.
     */
    public final int mode;
    /**
     * Cast to a different class in each mode, so it must match the mode, for example a
     * PhotoGridAdapter for mode 2, or the first cast throws ClassCastException.
     */
    public final Object target;
    /**
     * Set in doInBackground and read in onPostExecute: a row View in mode 3, a PhotoViewHolder2 in
     * mode 2, a PhotoViewHolder in mode 1, and the cleaned display name String in modes 0, 4 and
     * the default.
     */
    public Object holder = null;
    /**
     * The loaded output, a File in every mode except 2, where it is a JSMediaFileSet;
     * onPostExecute treats null or an empty file as a failed load.
     */
    public Serializable result = null;
    /**
     * The source of the load: the JSPhoto passed as the first parameter in modes 1 to 3, or the
     * first Uri in modes 0, 4 and the default; onPostExecute uses it to find or build the list
     * item.
     */
    public Object photo;

    /**
     * The target must be the host class for mode i; holder and result start as null, so a failed
     * background step leaves onPostExecute with null.
     */
    public AttachmentLoadTask(int i, Object target) {
        this.mode = i;
        this.target = target;
        photo = null;
    }

    /**
     * Stores the activity as the target, so it suits the modes that cast the target to an
     * activity: a ContractInfoActivity for 4 or an IssueWriteActivity for the default.
     */
    public AttachmentLoadTask(BaseActivity2 backed, int i) {
        this.mode = i;target = backed;
    }

    @Override
    public void onPreExecute() {
        // Runs on the UI thread before doInBackground; each branch either raises a counter or
        // shows progress, and the matching branch of onPostExecute undoes it.
        switch (mode) {
            case 3: {
                super.onPreExecute();
                ((PhotoAttachView) target).photoCount = (((PhotoAttachView) target).photoCount + 1);
                return;
            }
            case 2: {
                super.onPreExecute();
                // Modes 1 and 2 share the static FileAttachView.uploadingCount, so it counts
                // pending loads across all instances, and each onPostExecute branch lowers it
                // again.
                FileAttachView.uploadingCount++;
                return;
            }
            case 1: {
                super.onPreExecute();
                FileAttachView.uploadingCount++;
                return;
            }
            case 0: {
                super.onPreExecute();
                ((FileAttachViewNew) target).showProgress();
                // Static as well, so a load on any FileAttachViewNew instance counts toward the
                // total.
                FileAttachViewNew.uploadingCount++;
                return;
            }
            case 4: {
                super.onPreExecute();
                ((ContractInfoActivity) target).showProgress();
                return;
            }
            default: {
                super.onPreExecute();
                ((IssueWriteActivity) target).showProgress();
                return;
            }
        }
    }

    /**
     * Keeps only the last path element of a provider display name, so "dir/sub/a.jpg" becomes
     * "a.jpg"; a name that reduces to "." or ".." becomes "_" or "__"; null is returned unchanged.
     */
    private static String displayFileName(String name) {
        if (name == null) {
            return null;
        }
        String base = new File(name).getName();
        if (base.equals(".") || base.equals("..")) {
            return base.replace('.', '_');
        }
        return base;
    }

    /**
     * InputStream.read can return fewer bytes than requested, so this loops until the buffer is
     * full or read returns -1. For example, a 10-byte buffer filled by reads of 4 and 6 bytes ends
     * with off at 10. A stream shorter than the buffer leaves the remaining bytes at zero and
     * raises no error.
     */
    static void readFully(FileInputStream in, byte[] buffer) throws IOException {
        int off = 0;
        while (off < buffer.length) {
            int n = in.read(buffer, off, buffer.length - off);
            if (n < 0) {
                break;
            }
            off += n;
        }
    }

    /**
     * Backs mode 4. It always returns null and leaves its outcome in photo, holder and result. Any
     * exception, or a video too large for memory, is caught, so result stays null on failure.
     */
    private Object loadFileFromUri(Object[] objArr) {
        // The params array itself must be a Uri[] at run time, not only hold Uri values; only the
        // first entry is read, and this cast happens before the try.
        Uri[] uriArr = (Uri[]) objArr;
        ContractInfoActivity backed = (ContractInfoActivity) target;
        Cursor query = null;
        try {
            // Kept so onPostExecute can store the source Uri on the JSPhoto it builds.
            photo = uriArr[0];
            query = (backed).getContentResolver().query(uriArr[0], null, null, null, null);
            // A single-row cursor is expected; the cleaned name is kept in holder because the
            // video check and b_2.q0 both use it.
            query.moveToFirst();holder = displayFileName(query.getString(query.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            int columnIndex = query.getColumnIndex(OpenableColumns.SIZE);
            // A null or non-numeric SIZE leaves 0. For example, "2048" gives 2048, while a value
            // above 2147483647 makes parseInt throw and also ends as 0.
            int size = 0;
            if (!query.isNull(columnIndex)) {
                String string2 = query.getString(columnIndex);
                try {
                    size = Integer.parseInt(string2);
                } catch (NumberFormatException e8) {
                    e8.printStackTrace();
                    size = 0;
                }
            }
            // A zero size shows a toast and leaves result null, so onPostExecute adds nothing.
            if (size == 0) {
                a_2.h0((backed), 2132017891, Toast.LENGTH_SHORT);
            } else if (!AppUtils.isVideoFile((String)holder) && size > CacheConfig.CACHE_SIZE) {
                a_2.h0((backed), 2132017895, Toast.LENGTH_SHORT);
            } else {
                FileDescriptor fileDescriptor = (backed).getContentResolver().openFileDescriptor(uriArr[0], "r").getFileDescriptor();
                FileInputStream fileInputStream = new FileInputStream(fileDescriptor);
                // The buffer is exactly the reported size, and readFully fills as much of it as
                // the stream provides.
                byte[] buffer = new byte[size];
                readFully(fileInputStream, buffer);
                fileInputStream.close();
                // The return value of b_2.q0 is used as a File; the next line replaces it with a
                // File built from the path that b_2.l0 returns for that file's path with 1080,
                // 1920 and false.
                result = b_2.q0((backed).getApplicationContext(), buffer, ((String) holder));
                result = new File(b_2.l0((backed).getApplicationContext(), ((File) result).getAbsolutePath(), 1080, 1920, false));
            }
        } catch (Exception | OutOfMemoryError e9) {
            e9.printStackTrace();
        } finally {
            // The finally block closes the cursor whether the read succeeded, showed a toast or
            // threw.
            if (query != null) {
                query.close();
            }
        }
        return null;
    }

    @Override
    public void onPostExecute(Object obj) {
        // Runs on the UI thread after doInBackground; obj is always null, so each branch reads the
        // photo, holder and result fields instead.
        switch (mode) {
            case 3: {
                super.onPostExecute(obj);
                File file7 = (File) result;
                PhotoAttachView photoAttachView3 = ((PhotoAttachView) target);
                // These bounds mirror the check in doInBackground that adds the file to files only
                // when 0 < length <= CacheConfig.MEGABYTE, so a file of exactly MEGABYTE bytes
                // keeps its preview and one byte more drops it.
                if (file7 == null || file7.length() <= 0 || ((File) result).length() > CacheConfig.MEGABYTE) {
                    // Drop the preview of a photo that could not be loaded or is too large
                    for (int i5 = 0; i5 < photoAttachView3.photoContainer.getChildCount(); i5++) {
                        // Children are matched by their JSPhoto tag with equals; the loop stops at
                        // the first match because removeViewAt shifts the later indices.
                        JSPhoto tag4 = (JSPhoto) photoAttachView3.photoContainer.getChildAt(i5).getTag();
                        if (tag4 != null && ((JSPhoto) photo).equals(tag4)) {
                            photoAttachView3.photoContainer.removeViewAt(i5);
                            photoAttachView3.photos.remove((JSPhoto) photo);
                            break;
                        }
                    }
                } else {
                    // holder is the row View passed as the second execute parameter, and its
                    // file_name_view receives the text that b_2.M returns for the file length.
                    View view6 = (View) holder;
                    ((TextView) view6.findViewById(R.id.file_name_view)).setText(b_2.M(((File) result).length()));
                }
                // The listener hears about every load, kept or dropped, after the lists have been
                // changed.
                PhotoChangeListener photoChangeListener3 = photoAttachView3.listener;
                if (photoChangeListener3 != null) {
                    ArrayList arrayList3 = photoAttachView3.photos;
                    ArrayList arrayList4 = photoAttachView3.files;
                    photoChangeListener3.onPhotosChanged(arrayList3, arrayList4, arrayList4);
                }
                // At four or more photos the add button is set to View.GONE (8), and it is made
                // View.VISIBLE (0) again once a removal brings the count below four.
                if (photoAttachView3.photos.size() >= 4) {
                    photoAttachView3.addButton.setVisibility(8);
                } else if (photoAttachView3.addButton.getVisibility() == 8) {
                    photoAttachView3.addButton.setVisibility(0);
                }
                photoAttachView3.updateSummary();
                // This is lowered only after the listener and updateSummary have run, so the count
                // stays raised until the view reflects this load.
                photoAttachView3.photoCount--;
                return;
            }
            case 2: {
                super.onPostExecute(obj);
                // Success needs a JSMediaFileSet whose media file is non-empty. doInBackground
                // returns early on a read error, and an empty thumbnail URL gives a set with a
                // null media file, so both cases fail this check.
                boolean z3 = false;
                if (result != null && ((JSMediaFileSet) result).getMediaFile() != null && ((JSMediaFileSet) result).getMediaFile().length() > 0) {
                    z3 = true;
                }
                PhotoGridAdapter photoGridAdapter2 = (PhotoGridAdapter) target;
                if (z3) {
                    ((PhotoViewHolder2) holder).sizeText.setText(b_2.M(((JSMediaFileSet) result).getMediaFile().length()));
                    // The result is attached to the first item equal to the loaded JSPhoto; the
                    // item's view holder has already received the size text.
                    for (JSPhoto jSPhoto2 : (List<JSPhoto>) photoGridAdapter2.items) {
                        if (jSPhoto2.equals((JSPhoto) photo)) {
                            jSPhoto2.setObject((JSMediaFileSet) result);
                            break;
                        }
                    }
                } else {
                    // On failure the photo is removed from the adapter and the whole list is
                    // redrawn.
                    PhotoGridAdapter.removePhoto(photoGridAdapter2, (JSPhoto) photo);
                    photoGridAdapter2.notifyDataSetChanged();
                }
                // listener is cast to SiteFileListener here, so a grid adapter must be given a
                // listener of that type.
                SiteFileListener siteFileListener3 = (SiteFileListener) photoGridAdapter2.listener;
                if (siteFileListener3 != null) {
                    siteFileListener3.onSitesChanged(photoGridAdapter2.items, (ArrayList) photoGridAdapter2.selectedFiles);
                }
                // Lowers the same static counter that onPreExecute raised for mode 2.
                FileAttachView.uploadingCount--;
                return;
            }
            case 1: {
                super.onPostExecute(obj);
                boolean z2 = false;
                // Mode 1 succeeds only with a non-empty File; the selectedFiles list was already
                // extended in doInBackground.
                if (result != null && ((File) result).length() > 0) {
                    z2 = true;
                }
                PhotoListAdapter photoListAdapter2 = (PhotoListAdapter) target;
                if (z2) {
                    ((PhotoViewHolder) holder).titleView.setText(b_2.M(((File) result).length()));
                    for (JSPhoto jSPhoto : (List<JSPhoto>) photoListAdapter2.photos) {
                        if (jSPhoto.equals((JSPhoto) photo)) {
                            jSPhoto.setObject((File) result);
                            break;
                        }
                    }
                } else {
                    // On failure the photo is removed and the adapter is told that its data
                    // changed.
                    PhotoListAdapter.removePhoto(photoListAdapter2, (JSPhoto) photo);
                    photoListAdapter2.notifyDataSetChanged();
                }
                AttachmentListener attachmentListener2 = photoListAdapter2.listener;
                if (attachmentListener2 != null) {
                    attachmentListener2.onSelectionChanged(photoListAdapter2.photos, photoListAdapter2.selectedFiles);
                }
                // Shares the static counter with mode 2.
                FileAttachView.uploadingCount--;
                return;
            }
            case 0: {
                super.onPostExecute(obj);
                File file6 = (File) result;
                FileAttachViewNew fileAttachViewNew2 = (FileAttachViewNew) target;
                // Mode 0 keeps the file from b_2.q0 directly, because its background branch skips
                // the b_2.l0 step.
                if (file6 != null && file6.length() > 0) {
                    JSPhoto jSPhoto3 = new JSPhoto();
                    // The type code is "02" when AppUtils.isVideoFile matches the cached path and
                    // "00" otherwise; mode 2 treats "02" as the marker for its video branch.
                    if (AppUtils.isVideoFile(((File) result).getAbsolutePath())) {
                        jSPhoto3.setFile_type("02");
                    } else {
                        jSPhoto3.setFile_type("00");
                    }
                    jSPhoto3.setUri((Uri) photo);
                    // The cache file name serves as the id, and its path serves as both the image
                    // and the thumbnail URL.
                    jSPhoto3.setId(((File) result).getName());
                    jSPhoto3.setImage_url(((File) result).getAbsolutePath());
                    jSPhoto3.setThumbnail_url(((File) result).getAbsolutePath());
                    jSPhoto3.setSelected(false);
                    fileAttachViewNew2.addItem(jSPhoto3);
                }
                // Both run on every outcome, so a failed load still clears the pending count and
                // the progress indicator.
                FileAttachViewNew.uploadingCount--;
                fileAttachViewNew2.hideProgress();
                return;
            }
            case 4: {
                super.onPostExecute(obj);
                File file5 = (File) result;
                ContractInfoActivity contractInfoActivity2 = (ContractInfoActivity) target;
                // Builds the same JSPhoto as mode 0 but adds it through the activity's attachView.
                if (file5 != null && file5.length() > 0) {
                    JSPhoto jSPhoto4 = new JSPhoto();
                    if (AppUtils.isVideoFile(((File) result).getAbsolutePath())) {
                        jSPhoto4.setFile_type("02");
                    } else {
                        jSPhoto4.setFile_type("00");
                    }
                    jSPhoto4.setUri((Uri) photo);
                    jSPhoto4.setId(((File) result).getName());
                    jSPhoto4.setImage_url(((File) result).getAbsolutePath());
                    jSPhoto4.setThumbnail_url(((File) result).getAbsolutePath());
                    jSPhoto4.setSelected(false);
                    contractInfoActivity2.attachView.addItem(jSPhoto4);
                }
                // Runs on every outcome, pairing with the showProgress call in onPreExecute.
                contractInfoActivity2.hideProgress();
                return;
            }
            default: {
                super.onPostExecute(obj);
                File file4 = (File) result;
                IssueWriteActivity issueWriteActivity2 = (IssueWriteActivity) target;
                // Same construction again, appended through photoAttachView.updatePhotos.
                if (file4 != null && file4.length() > 0) {
                    JSPhoto jSPhoto5 = new JSPhoto();
                    if (AppUtils.isVideoFile(((File) result).getAbsolutePath())) {
                        jSPhoto5.setFile_type("02");
                    } else {
                        jSPhoto5.setFile_type("00");
                    }
                    jSPhoto5.setUri((Uri) photo);
                    jSPhoto5.setId(((File) result).getName());
                    jSPhoto5.setImage_url(((File) result).getAbsolutePath());
                    jSPhoto5.setThumbnail_url(((File) result).getAbsolutePath());
                    jSPhoto5.setSelected(false);
                    issueWriteActivity2.photoAttachView.updatePhotos(jSPhoto5);
                }
                // Runs even when nothing was added, so the progress indicator from onPreExecute is
                // always hidden.
                issueWriteActivity2.hideProgress();
            }
        }
    }

    @Override
    public Object doInBackground(Object[] objArr) {
        Object obj = null;
        switch (mode) {
            case 3: {
                JSPhoto jSPhoto5 = (JSPhoto) objArr[0];
                // Mode 3 expects the JSPhoto as the first parameter and its row View as the
                // second.
                photo = jSPhoto5;holder = (View) objArr[1];
                // An empty thumbnail URL skips all loading, so result stays null and onPostExecute
                // removes the preview.
                if (!TextUtils.isEmpty(jSPhoto5.getThumbnail_url())) {
                    Uri uri = ((JSPhoto) photo).getUri();
                    PhotoAttachView photoAttachView = (PhotoAttachView) target;
                    // A JSPhoto with a content Uri is read through the resolver; one without a Uri
                    // is fetched by its numeric id in the else branch.
                    if (uri != null) {
                        Cursor cursor = null;
                        try {
                            cursor = photoAttachView.activity.getContentResolver().query(((JSPhoto) photo).getUri(), null, null, null, null);
                            cursor.moveToFirst();
                            String string = displayFileName(cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
                            int columnIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
                            // Same size parsing as loadFileFromUri, but no zero-size or limit
                            // check follows in this mode.
                            int size = 0;
                            if (!cursor.isNull(columnIndex)) {
                                String string2 = cursor.getString(columnIndex);
                                try {
                                    size = Integer.parseInt(string2);
                                } catch (NumberFormatException e8) {
                                    e8.printStackTrace();
                                    size = 0;
                                }
                            }
                            ParcelFileDescriptor openFileDescriptor2 = photoAttachView.activity.getContentResolver().openFileDescriptor(((JSPhoto) photo).getUri(), "r");
                            FileDescriptor fileDescriptor2 = openFileDescriptor2.getFileDescriptor();
                            FileInputStream fileInputStream2 = new FileInputStream(fileDescriptor2);
                            byte[] buffer2 = new byte[size];
                            readFully(fileInputStream2, buffer2);
                            fileInputStream2.close();
                            // The return value of b_2.q0 is used as a File, and its path then goes
                            // to b_2.l0 with 1080, 1920 and false.
                            result = b_2.q0(photoAttachView.activity, buffer2, string);
                            result = new File(b_2.l0(photoAttachView.activity, ((File) result).getAbsolutePath(), 1080, 1920, false));
                        } catch (Exception e9) {
                            e9.printStackTrace();
                            a_2.h0((photoAttachView.hostActivity), 2132017890, Toast.LENGTH_SHORT);
                            if (cursor != null) {
                                cursor.close();
                            }
                            return null;
                        } catch (Throwable th) {
                            if (cursor != null) {
                                cursor.close();
                            }
                            throw th;
                        }
                        cursor.close();
                    } else {
                        // The destination is named by the last path segment of the image URL
                        // inside the app cache directory.
                        result = new File(photoAttachView.activity.getCacheDir() + File.separator + UiHelpers.lastPathSegment(((JSPhoto) photo).getImage_url()));
                        // b_2.V receives the MediaStore files URI for the "external" volume and
                        // the id, which Long.parseLong requires to be a decimal number; b_2.v
                        // receives that value and the destination File.
                        b_2.v(photoAttachView.activity, b_2.V(MediaStore.Files.getContentUri("external"), Long.parseLong(((JSPhoto) photo).getId())), (File) result);
                        result = new File(b_2.l0(photoAttachView.activity, ((File) result).getAbsolutePath(), 1080, 1920, false));
                    }
                    // The same 0 < length <= CacheConfig.MEGABYTE bounds that onPostExecute
                    // applies, so the files and uriList entries match the previews that are kept.
                    if (((File) result).length() > 0 && ((File) result).length() <= CacheConfig.MEGABYTE) {
                        photoAttachView.files.add((File) result);ArrayList arrayList2 = photoAttachView.uriList;
                        // uriList receives a second file, from b_2.l0 called with 240, 400 and
                        // true, next to the full file added to files.
                        arrayList2.add(new File(b_2.l0(photoAttachView.activity, ((File) result).getAbsolutePath(), 240, 400, true)));
                    }
                }
                return null;
            }
            case 2: {
                // The whole of mode 2 is wrapped so that any Exception only prints its trace;
                // result then keeps whatever was set, often null.
                try {
                    JSPhoto jSPhoto4 = (JSPhoto) objArr[0];
                    photo = jSPhoto4;holder = (PhotoViewHolder2) objArr[1];
                    // An empty file type, or any type other than "02", takes the copy path; "02"
                    // goes to the video-frame branch below.
                    if (TextUtils.isEmpty(jSPhoto4.getFile_type()) || !((JSPhoto) photo).getFile_type().equals("02")) {
                        // With an empty thumbnail URL obj stays null and execution reaches the
                        // JSMediaFileSet built after this block with null files, which
                        // onPostExecute treats as a failure.
                        if (!TextUtils.isEmpty(((JSPhoto) photo).getThumbnail_url())) {
                            if (((JSPhoto) photo).getUri() != null) {
                                Cursor cursor2 = null;
                                try {
                                    cursor2 = ((PhotoGridAdapter) target).activity.getContentResolver().query(((JSPhoto) photo).getUri(), null, null, null, null);
                                    cursor2.moveToFirst();
                                    String string4 = displayFileName(cursor2.getString(cursor2.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
                                    int columnIndex2 = cursor2.getColumnIndex(OpenableColumns.SIZE);
                                    int size2 = 0;
                                    if (!cursor2.isNull(columnIndex2)) {
                                        String string5 = cursor2.getString(columnIndex2);
                                        try {
                                            size2 = Integer.parseInt(string5);
                                        } catch (NumberFormatException e11) {
                                            e11.printStackTrace();
                                            size2 = 0;
                                        }
                                    }
                                    ParcelFileDescriptor openFileDescriptor3 = ((PhotoGridAdapter) target).activity.getContentResolver().openFileDescriptor(((JSPhoto) photo).getUri(), "r");
                                    FileDescriptor fileDescriptor3 = openFileDescriptor3.getFileDescriptor();
                                    FileInputStream fileInputStream3 = new FileInputStream(fileDescriptor3);
                                    byte[] buffer3 = new byte[size2];
                                    readFully(fileInputStream3, buffer3);
                                    fileInputStream3.close();
                                    // Mode 2 builds the file in the local obj and wraps it in a
                                    // JSMediaFileSet only after this block.
                                    obj = b_2.q0(((PhotoGridAdapter) target).activity, buffer3, string4);
                                    String absolutePath2 = ((File) obj).getAbsolutePath();
                                    PhotoGridAdapter photoGridAdapter3 = (PhotoGridAdapter) target;
                                    obj = new File(b_2.l0(photoGridAdapter3.activity, absolutePath2, 1080, 1920, false));
                                } catch (Exception e12) {
                                    e12.printStackTrace();
                                    a_2.h0(((PhotoGridAdapter) target).activity, 2132017890, Toast.LENGTH_SHORT);
                                    if (cursor2 != null) {
                                        cursor2.close();
                                    }
                                    return null;
                                } catch (Throwable th2) {
                                    if (cursor2 != null) {
                                        cursor2.close();
                                    }
                                    throw th2;
                                }
                                cursor2.close();
                            } else {
                                PhotoGridAdapter photoGridAdapter4 = (PhotoGridAdapter) target;
                                // As in mode 3, the file is named by the image URL's last segment
                                // and fetched by the numeric id.
                                obj = new File(photoGridAdapter4.activity.getCacheDir() + File.separator + UiHelpers.lastPathSegment(((JSPhoto) photo).getImage_url()));
                                b_2.v(((PhotoGridAdapter) target).activity, b_2.V(MediaStore.Files.getContentUri("external"), Long.parseLong(((JSPhoto) photo).getId())), (File) obj);
                                PhotoGridAdapter photoGridAdapter5 = (PhotoGridAdapter) target;
                                obj = new File(b_2.l0(photoGridAdapter5.activity, ((File) obj).getAbsolutePath(), 1080, 1920, false));
                            }
                        }
                    } else {
                        // For "02" items the image URL is used directly as the file path, and the
                        // second file comes from b_2.p0 applied to the frame that
                        // AppUtils.getVideoFrame takes from the item's Uri, together with the
                        // cache directory.
                        File file = new File(((JSPhoto) photo).getImage_url());
                        PhotoGridAdapter photoGridAdapter6 = (PhotoGridAdapter) target;
                        Activity activity = photoGridAdapter6.activity;
                        File cacheDir = photoGridAdapter6.activity.getCacheDir();
                        String id = ((JSPhoto) photo).getId();
                        String file_type = ((JSPhoto) photo).getFile_type();
                        result = new JSMediaFileSet(id, file_type, file, b_2.p0(AppUtils.getVideoFrame(activity, ((JSPhoto) photo).getUri()), cacheDir));
                        file.getAbsolutePath();
                        JSSiteFile jSSiteFile = new JSSiteFile();
                        jSSiteFile.setFile_type(((JSPhoto) photo).getFile_type());
                        jSSiteFile.setMediaFileSet((JSMediaFileSet) result);
                        ((ArrayList) ((PhotoGridAdapter) target).selectedFiles).add(jSSiteFile);
                        return null;
                    }
                    // Non-video results always carry type "00", and the same file fills both file
                    // slots of the set.
                    result = new JSMediaFileSet(((JSPhoto) photo).getId(), "00", (File) obj, (File) obj);
                    ((File) obj).getAbsolutePath();
                    JSSiteFile jSSiteFile = new JSSiteFile();
                    // The JSSiteFile keeps the photo's own file type, which can differ from the
                    // "00" stored in the set.
                    jSSiteFile.setFile_type(((JSPhoto) photo).getFile_type());
                    jSSiteFile.setMediaFileSet((JSMediaFileSet) result);
                    ((ArrayList) ((PhotoGridAdapter) target).selectedFiles).add(jSSiteFile);
                } catch (Exception e13) {
                    e13.printStackTrace();
                }
                return null;
            }
            case 1: {
                JSPhoto jSPhoto3 = (JSPhoto) objArr[0];
                // Mode 1 expects the JSPhoto and its PhotoViewHolder as parameters.
                photo = jSPhoto3;holder = (PhotoViewHolder) objArr[1];
                if (!TextUtils.isEmpty(jSPhoto3.getThumbnail_url())) {
                    Uri uri2 = ((JSPhoto) photo).getUri();
                    PhotoListAdapter photoListAdapter = (PhotoListAdapter) target;
                    if (uri2 != null) {
                        Cursor cursor3 = null;
                        try {
                            cursor3 = photoListAdapter.activity.getContentResolver().query(((JSPhoto) photo).getUri(), null, null, null, null);
                            cursor3.moveToFirst();
                            String string6 = displayFileName(cursor3.getString(cursor3.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
                            int columnIndex3 = cursor3.getColumnIndex(OpenableColumns.SIZE);
                            int size3 = 0;
                            if (!cursor3.isNull(columnIndex3)) {
                                String string7 = cursor3.getString(columnIndex3);
                                try {
                                    size3 = Integer.parseInt(string7);
                                } catch (NumberFormatException e11) {
                                    e11.printStackTrace();
                                    size3 = 0;
                                }
                            }
                            ParcelFileDescriptor openFileDescriptor4 = photoListAdapter.activity.getContentResolver().openFileDescriptor(((JSPhoto) photo).getUri(), "r");
                            FileDescriptor fileDescriptor4 = openFileDescriptor4.getFileDescriptor();
                            FileInputStream fileInputStream4 = new FileInputStream(fileDescriptor4);
                            byte[] buffer4 = new byte[size3];
                            readFully(fileInputStream4, buffer4);
                            fileInputStream4.close();
                            result = b_2.q0(photoListAdapter.activity, buffer4, string6);
                            result = new File(b_2.l0(photoListAdapter.activity, ((File) result).getAbsolutePath(), 1080, 1920, false));
                        } catch (Exception e12) {
                            e12.printStackTrace();
                            // Shows the toast on the adapter's activity and returns before
                            // selectedFiles is changed.
                            a_2.h0(photoListAdapter.activity, 2132017890, Toast.LENGTH_SHORT);
                            if (cursor3 != null) {
                                cursor3.close();
                            }
                            return null;
                        } catch (Throwable th3) {
                            if (cursor3 != null) {
                                cursor3.close();
                            }
                            throw th3;
                        }
                        cursor3.close();
                    } else {
                        result = new File(photoListAdapter.activity.getCacheDir() + File.separator + UiHelpers.lastPathSegment(((JSPhoto) photo).getImage_url()));
                        b_2.v(photoListAdapter.activity, b_2.V(MediaStore.Files.getContentUri("external"), Long.parseLong(((JSPhoto) photo).getId())), (File) result);
                        result = new File(b_2.l0(photoListAdapter.activity, ((File) result).getAbsolutePath(), 1080, 1920, false));
                    }
                    // Unlike mode 3, the file is added without a size check; only onPostExecute
                    // looks at its length.
                    photoListAdapter.selectedFiles.add((File) result);
                }
                return null;
            }
            case 0: {
                // Like loadFileFromUri, but the resolver comes from hostActivity while the toasts
                // and b_2.q0 use activity.
                Uri[] uriArr = (Uri[]) objArr;
                FileAttachViewNew fileAttachViewNew = (FileAttachViewNew) target;
                Cursor cursor4 = null;
                try {
                    photo = uriArr[0];
                    cursor4 = fileAttachViewNew.hostActivity.getContentResolver().query(uriArr[0], null, null, null, null);
                    cursor4.moveToFirst();holder = displayFileName(cursor4.getString(cursor4.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
                    int columnIndex4 = cursor4.getColumnIndex(OpenableColumns.SIZE);
                    int size4 = 0;
                    if (!cursor4.isNull(columnIndex4)) {
                        String string8 = cursor4.getString(columnIndex4);
                        try {
                            size4 = Integer.parseInt(string8);
                        } catch (NumberFormatException e14) {
                            e14.printStackTrace();
                            size4 = 0;
                        }
                    }
                    // A zero or unknown size shows a toast and leaves result null, so
                    // onPostExecute adds nothing.
                    if (size4 == 0) {
                        a_2.h0(fileAttachViewNew.activity, 2132017891, Toast.LENGTH_SHORT);
                    } else if (!AppUtils.isVideoFile((String)holder) && size4 > CacheConfig.CACHE_SIZE) {
                        a_2.h0(fileAttachViewNew.activity, 2132017895, Toast.LENGTH_SHORT);
                    } else {
                        ParcelFileDescriptor openFileDescriptor5 = fileAttachViewNew.hostActivity.getContentResolver().openFileDescriptor(uriArr[0], "r");
                        FileDescriptor fileDescriptor5 = openFileDescriptor5.getFileDescriptor();
                        FileInputStream fileInputStream5 = new FileInputStream(fileDescriptor5);
                        byte[] buffer5 = new byte[size4];
                        readFully(fileInputStream5, buffer5);
                        fileInputStream5.close();
                        // Mode 0 stops at the b_2.q0 file and does not pass it through b_2.l0.
                        result = b_2.q0(fileAttachViewNew.activity, buffer5, ((String)holder));
                    }
                } catch (Exception | OutOfMemoryError e15) {
                    e15.printStackTrace();
                } finally {
                    // The cursor is closed on every path, including the toast branches.
                    if (cursor4 != null) {
                        cursor4.close();
                    }
                }
                return null;
            }
            case 4: {
                return loadFileFromUri(objArr);
            }
            default: {
                // Same steps as loadFileFromUri, using the IssueWriteActivity for the resolver,
                // the toasts and the application context.
                Uri[] uriArr2 = (Uri[]) objArr;
                IssueWriteActivity issueWriteActivity = (IssueWriteActivity) target;
                Cursor cursor5 = null;
                try {
                    photo = uriArr2[0];
                    cursor5 = issueWriteActivity.getContentResolver().query(uriArr2[0], null, null, null, null);
                    cursor5.moveToFirst();holder = displayFileName(cursor5.getString(cursor5.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
                    int columnIndex5 = cursor5.getColumnIndex(OpenableColumns.SIZE);
                    int size5 = 0;
                    if (!cursor5.isNull(columnIndex5)) {
                        String string9 = cursor5.getString(columnIndex5);
                        try {
                            size5 = Integer.parseInt(string9);
                        } catch (NumberFormatException e16) {
                            e16.printStackTrace();
                            size5 = 0;
                        }
                    }
                    // A zero or unparsable size shows a toast and leaves result null.
                    if (size5 == 0) {
                        a_2.h0(issueWriteActivity, 2132017891, Toast.LENGTH_SHORT);
                    } else if (!AppUtils.isVideoFile((String)holder) && size5 > CacheConfig.CACHE_SIZE) {
                        a_2.h0(issueWriteActivity, 2132017895, Toast.LENGTH_SHORT);
                    } else {
                        ParcelFileDescriptor openFileDescriptor6 = issueWriteActivity.getContentResolver().openFileDescriptor(uriArr2[0], "r");
                        FileDescriptor fileDescriptor6 = openFileDescriptor6.getFileDescriptor();
                        FileInputStream fileInputStream6 = new FileInputStream(fileDescriptor6);
                        byte[] buffer6 = new byte[size5];
                        readFully(fileInputStream6, buffer6);
                        fileInputStream6.close();
                        result = b_2.q0(issueWriteActivity.getApplicationContext(), buffer6, ((String)holder));
                        // As in mode 4, the file from b_2.q0 is replaced by a File built from the
                        // path that b_2.l0 returns with 1080, 1920 and false.
                        result = new File(b_2.l0(issueWriteActivity.getApplicationContext(), ((File) result).getAbsolutePath(), 1080, 1920, false));
                    }
                } catch (Exception | OutOfMemoryError e17) {
                    e17.printStackTrace();
                } finally {
                    if (cursor5 != null) {
                        cursor5.close();
                    }
                }
                return null;
            }
        }
    }
}
