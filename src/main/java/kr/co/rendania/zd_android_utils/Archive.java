package kr.co.rendania.zd_android_utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The installed package's facts of the maker's Android utils.
 */
public final class Archive {
    private Archive() {
    }

    /** versionName of the app's package; empty when the package manager doesn't know it. */
    public static String getVersion(Context context) {
        try {
            String version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return version == null ? "" : version;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
