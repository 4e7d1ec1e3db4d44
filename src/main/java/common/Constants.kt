package common

import android.os.Environment

object Constants {
    /** Where chat files are saved below API 29: the Acme folder in Downloads, as MediaStore gets on API 29 and up. */
    val APP_DIRECTORY: String
        get() = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).path + "/Acme"
}
