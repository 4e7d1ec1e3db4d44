package app.picker;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import app.plan.PlanClickListener;

import java.io.File;

/**
 * Work posted to run a moment after a tap. Kinds 1 and 3: owner is the ActionClickListener2 of a
 * PlanPickerPopup row; the row's string (kind 1) or item (kind 3) goes to the popup's listener and
 * the popup closes. Kind 2: owner is a MediaPickerListener; below API 24 the camera gets a plain
 * file uri in DCIM/Camera, and the popup closes.
 */
public final class DelayedAction implements Runnable {
    public final int kind;
    public final Object owner;

    public DelayedAction(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1: {
                ActionClickListener2 listener = (ActionClickListener2) this.owner;
                PlanPickerPopup popup = (PlanPickerPopup) listener.target;
                ((StringClickListener) popup.listener).onClick((String) listener.payload);
                popup.dismiss();
                return;
            }
            case 2: {
                AttachPopupWindow attachPopupWindow = ((MediaPickerListener) this.owner).owner;
                try {
                    File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
                    if (!dir.exists()) {
                        dir.mkdir();
                    }
                    attachPopupWindow.photoFile = File.createTempFile("acmeapp_", ".jpg", dir);
                    attachPopupWindow.photoUri = Uri.fromFile(attachPopupWindow.photoFile);
                    Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                    intent.putExtra("output", attachPopupWindow.photoUri);
                    attachPopupWindow.activity.startActivityForResult(intent, 102);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                attachPopupWindow.dismiss();
                return;
            }
            default: {
                ActionClickListener2 listener = (ActionClickListener2) this.owner;
                PlanPickerPopup popup = (PlanPickerPopup) listener.target;
                ((PlanClickListener) popup.listener).onClick(listener.payload);
                popup.dismiss();
                return;
            }
        }
    }
}
