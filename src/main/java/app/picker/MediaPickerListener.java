/*
 * Receives the result of an AttachPopupWindow's permission request and starts the action chosen by
 * mode: 0 takes a photo, 1 opens GalleryActivity, and any other value records a video. Each
 * granted path sets the owner's shouldAutoPause before launching. Results return to the owner's
 * activity under request codes 102, 100 and 103. When permission is denied, the owner's permission
 * helper is cancelled and a formatted message naming the camera or storage permission is passed
 * on.
 */
package app.picker;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;

import androidx.core.content.FileProvider;

import app.base.AppUtils;
import app.base.BaseActivity2;
import app.permission.MediaPickerCallback;

import com.rendania.partners.R;
import com.rendania.partners.photo.GalleryActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class MediaPickerListener implements MediaPickerCallback {
    public final AttachPopupWindow owner;
    /**
     * Selects the branch in both callbacks: 0 is photo, 1 is gallery, and any other value is
     * video.
     */
    public final int mode;

    public MediaPickerListener(int i, AttachPopupWindow attachPopupWindow) {
        this.mode = i;
        this.owner = attachPopupWindow;
    }

    @Override
    public final void onPermissionGranted() {
        AttachPopupWindow attachPopupWindow = this.owner;
        switch (this.mode) {
            case 0: {
                attachPopupWindow.shouldAutoPause = true;
                // Below API 24 the work is deferred 500 ms to a DelayedAction, while the popup is
                // dismissed at once further down.
                if (Build.VERSION.SDK_INT < 24) {
                    new Handler().postDelayed(new DelayedAction(2, this), 500);
                } else {
                    try {
                        // On API 29 and above the file goes into the app's own external Pictures
                        // directory, named with the prefix and a yyyyMMdd_HHmmss timestamp.
                        if (Build.VERSION.SDK_INT >= 29) {
                            String[] familyNames = AppUtils.KOREAN_DIGITS;
                            String format = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.KOREA).format(new Date(System.currentTimeMillis()));
                            File externalFilesDir = attachPopupWindow.activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                            StringBuilder stringBuilder = new StringBuilder("acmeapp_");
                            stringBuilder.append(format);
                            stringBuilder.append(".jpg");
                            attachPopupWindow.photoFile = new File(externalFilesDir, stringBuilder.toString());
                            attachPopupWindow.photoUri = FileProvider.getUriForFile(attachPopupWindow.activity, "com.rendania.partners.fileprovider", attachPopupWindow.photoFile);
                        } else {
                            // From API 24 to 28, the public DCIM/Camera directory is used. It is
                            // made with a single mkdir if missing, and createTempFile adds a
                            // random part to the name.
                            String str = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + File.separator + "Camera/";
                            File file = new File(str);
                            if (!file.exists()) {
                                file.mkdir();
                            }
                            attachPopupWindow.photoFile = File.createTempFile("acmeapp_", ".jpg", file);
                            if (!attachPopupWindow.photoFile.exists()) {
                                attachPopupWindow.photoFile.createNewFile();
                            }
                            attachPopupWindow.photoUri = FileProvider.getUriForFile(attachPopupWindow.activity, "com.rendania.partners.fileprovider", attachPopupWindow.photoFile);
                        }
                        ((BaseActivity2) attachPopupWindow.activity).imageUri = attachPopupWindow.photoUri;
                        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                        // "output" is the capture intent's output extra, which tells the camera
                        // app to write the full image to photoUri.
                        intent.putExtra("output", attachPopupWindow.photoUri);
                        attachPopupWindow.activity.startActivityForResult(intent, 102);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                attachPopupWindow.dismiss();
                return;
            }
            case 1: {
                attachPopupWindow.shouldAutoPause = true;
                Intent intent2 = new Intent(attachPopupWindow.activity, GalleryActivity.class);
                // The owner's requestCode travels as the "type" extra. This path leaves the popup
                // open.
                intent2.putExtra("type", attachPopupWindow.requestCode);
                attachPopupWindow.activity.startActivityForResult(intent2, 100);
                return;
            }
            default: {
                attachPopupWindow.shouldAutoPause = true;
                Intent intent3 = new Intent("android.media.action.VIDEO_CAPTURE");
                Activity activity = attachPopupWindow.activity;
                // Launches only when some app handles video capture. Otherwise nothing happens.
                if (intent3.resolveActivity(activity.getPackageManager()) != null) {
                    // The duration limit is in seconds, so recording stops at 60 s.
                    intent3.putExtra("android.intent.extra.durationLimit", 60);
                    activity.startActivityForResult(intent3, 103);
                }
                return;
            }
        }
    }

    @Override
    public final void onPermissionDenied(List list) {
        AttachPopupWindow attachPopupWindow = this.owner;
        switch (this.mode) {
            case 0: {
                if (attachPopupWindow.permissionHelper != null) {
                    attachPopupWindow.permissionHelper.cancel();
                }
                attachPopupWindow.dismiss();
                android.support.v4.media.session.a_2.i0(attachPopupWindow.activity, 0, String.format(attachPopupWindow.activity.getString(R.string.my_document_txt_b), new Object[]{attachPopupWindow.activity.getString(R.string.permission_alert_camera)}));
                return;
            }
            case 1: {
                if (attachPopupWindow.permissionHelper != null) {
                    attachPopupWindow.permissionHelper.cancel();
                }
                android.support.v4.media.session.a_2.i0(attachPopupWindow.activity, 0, String.format(attachPopupWindow.activity.getString(R.string.my_document_txt_b), new Object[]{attachPopupWindow.activity.getString(R.string.permission_alert_storage)}));
                return;
            }
            default: {
                if (attachPopupWindow.permissionHelper != null) {
                    attachPopupWindow.permissionHelper.cancel();
                }
                android.support.v4.media.session.a_2.i0(attachPopupWindow.activity, 0, String.format(attachPopupWindow.activity.getString(R.string.my_document_txt_b), new Object[]{attachPopupWindow.activity.getString(R.string.permission_alert_camera)}));
                return;
            }
        }
    }
}
