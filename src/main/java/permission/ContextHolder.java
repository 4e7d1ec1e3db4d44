package permission;

import android.content.Context;

import com.gun0912.tedpermission.provider.TedPermissionProvider;

public abstract class ContextHolder {

    /**
     * Captured once at class load; a later change to TedPermissionProvider.context is not seen.
     */
    public static final Context appContext = TedPermissionProvider.context;
}
