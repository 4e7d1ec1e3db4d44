package compat

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import androidx.annotation.RequiresApi

/**
 * The Android 13 (API 33) form of a package lookup, kept apart so older versions never load it.
 */
@RequiresApi(33)
object PackageQueryHelper {

    /** No extra package info is asked for. */
    @JvmStatic
    fun flags(): PackageManager.PackageInfoFlags = PackageManager.PackageInfoFlags.of(0)

    /** Throws PackageManager.NameNotFoundException when packageName is not installed. */
    @JvmStatic
    fun queryPackage(packageManager: PackageManager, packageName: String, flags: PackageManager.PackageInfoFlags): PackageInfo =
        packageManager.getPackageInfo(packageName, flags)
}
