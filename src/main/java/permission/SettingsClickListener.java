/*
 * Dialog button handler for a TedPermissionActivity, switched on the action code: 0 opens this
 * app's details screen in system settings with request code 2000, 1 calls activity.f(false), and
 * any other code opens the overlay-permission screen for the package held in activity.w with
 * request code 31.
 */
package permission;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.gun0912.tedpermission.TedPermissionActivity;

import java.util.ArrayDeque;

public final class SettingsClickListener implements DialogInterface.OnClickListener {
    public final int action;

    public final TedPermissionActivity activity;

    public SettingsClickListener(TedPermissionActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        final TedPermissionActivity activity = this.activity;

        switch (this.action) {
            case 0:
                final Context context = ContextHolder.appContext;
                // The package: Uri points the settings screen at this app, using the package name
                // from ContextHolder.appContext.
                activity.startActivityForResult(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        .setData(Uri.parse("package:" + ContextHolder.appContext.getPackageName())), 2000);
                return;
            case 1:
                final ArrayDeque arrayDeque = TedPermissionActivity.O;
                activity.f(false);
                return;
            default:
                Uri uri = Uri.fromParts("package", activity.w, null);
                // The distinct request codes let the activity's onActivityResult tell which
                // settings screen has returned.
                activity.startActivityForResult(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", uri), 31);
                return;
        }
    }
}
