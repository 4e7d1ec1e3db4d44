/*
 * Stands in for the private parts of androidx.multidex.MultiDex (2.0.1, in the build) that
 * MainApplication.attachBaseContext uses under this name: the set of installed APKs, the check whether
 * the VM loads secondary dex files itself (ART, VM version 2.1 and up; also any JVM, as under
 * Robolectric), and the install step, which goes through MultiDex's public install.
 */
package dex

import android.content.Context
import androidx.multidex.MultiDex
import java.io.File

object DexInstaller {
    val installedApks: MutableSet<File> = HashSet()

    val vmHasMultidexSupport: Boolean = isVmMultidexCapable(System.getProperty("java.vm.version"))

    private fun isVmMultidexCapable(versionString: String?): Boolean {
        val match = versionString?.let { Regex("(\\d+)\\.(\\d+)(\\.\\d+)?").find(it) } ?: return false
        val major = match.groupValues[1].toIntOrNull() ?: return false
        val minor = match.groupValues[2].toIntOrNull() ?: return false
        return major > 2 || (major == 2 && minor >= 1)
    }

    /** MultiDex.install extracts and installs the secondary dex files of sourceApk into dataDir's code cache. */
    fun installDexes(context: Context, sourceApk: File, dataDir: File) {
        synchronized(installedApks) {
            if (!installedApks.add(sourceApk)) return
        }
        MultiDex.install(context)
    }
}
