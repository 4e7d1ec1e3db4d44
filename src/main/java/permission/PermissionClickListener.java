/*
 * Dialog button handler for a TedPermissionActivity whose behaviour is picked by the action code
 * given at construction: 0 requests the permissions in a List payload with request code 10, 1
 * passes that List to activity.g, and any other code starts the payload as an Intent for result
 * with request code 30.
 */
package permission;

import android.content.DialogInterface;
import android.content.Intent;

import com.gun0912.tedpermission.TedPermissionActivity;

import request.PermissionRequester;

import java.util.ArrayDeque;
import java.util.List;

public final class PermissionClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final TedPermissionActivity activity;
    public final Object payload;

    /**
     * The payload is typed Cloneable, which ArrayList and Intent both satisfy; it must be a List
     * for actions 0 and 1 and an Intent otherwise, or the cast in onClick throws
     * ClassCastException.
     */
    public PermissionClickListener(TedPermissionActivity activity, Cloneable payload, int action) {
        this.action = action;
        this.activity = activity;
        this.payload = payload;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        final TedPermissionActivity activity = this.activity;
        final Object payload = this.payload;
        switch(this.action) {
            case 0:
                final List list = (List) payload;
                // The list is copied into a String array of its own size, since requestPermissions
                // takes an array.
                PermissionRequester.requestPermissions(activity, (String[]) list.toArray(new String[list.size()]), 10);
                return;
            case 1:
                final ArrayDeque arrayDeque = TedPermissionActivity.O;
                activity.g((List) payload);
                return;
            default:
                activity.startActivityForResult((Intent) payload, 30);
                return;
        }
    }
}
