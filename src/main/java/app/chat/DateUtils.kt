/*
 * Collects helpers used by the chat screens: labels for ad plans and categories, runtime
 * permission requests, time-of-day and day-difference math, number and date formatting, system
 * intents, and Compose utilities. The composable helpers register an observer inside
 * DisposableEffect and remove it in onDispose, so they only work when called during composition.
 * The time helpers take a java.time path on API 26 and above and a Calendar path below it.
 * isPastDate and isWithinTimeRange build on formatDateOrEmpty and getTimeOfDayMillis, so a change
 * to those two changes both checks.
 */
package app.chat

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.ViewTreeObserver
import androidx.annotation.Px
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import permission.PermissionRequest
import app.util6.AppUtils
import com.rendania.partners.R
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/**
 * The listed ZPP codes share one label, the listed ZP codes share another, and any other code,
 * empty included, gets the default label.
 */
internal fun getAdPlanName(adPlanCode: String): String = when (adPlanCode) {
    "ZPP001", "ZPP002", "ZPP003" -> "프리미엄 플러스"
    "ZP001", "ZP002", "ZP003" -> "프리미엄"
    else -> "스탠다드"
}

/**
 * Looks up the receiver as a category code in the current service's categories. A null service,
 * list, match or name falls back to the "기타" label, as does any exception.
 */
internal fun String.getCategoryName(isShort: Boolean): String {
    var fullCategoryName: String
    fullCategoryName = try {
        val service = AppUtils.currentService
        var result = "기타"
        if (service != null) {
            val list = service.categories
            if (list != null) {
                // With duplicate codes, the first entry in the list wins.
                val item = list.firstOrNull { it.category_code == this }
                if (item != null) {
                    val name = item.category_name
                    if (name != null) result = name
                }
            }
        }
        // The short form is the first two characters; a one-character name makes substring throw,
        // and the catch then returns the fallback label.
        if (isShort) result.substring(0, 2) else result
    } catch (e: Exception) {
        "기타"
    }
    return fullCategoryName
}
/**
 * On API 33 and above only READ_MEDIA_IMAGES is requested; older versions request both external
 * storage permissions. onResult receives the granted flag from the request's check.
 */
suspend fun requestStorageAccess(context: Context, onResult: (Boolean) -> Unit) {
    val request = PermissionRequest()
    request.permissions = if (Build.VERSION.SDK_INT >= 33) {
        arrayOf("android.permission.READ_MEDIA_IMAGES")
    } else {
        arrayOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
    }
    request.title = context.getString(R.string.dialog_title_permission)
    request.message = context.getString(R.string.dialog_message_storage_permission)
    onResult.invoke(request.check().granted)
}

/**
 * Follows the same pattern as requestStorageAccess, with the camera permission and the camera
 * message.
 */
suspend fun requestCameraPermission(context: Context, onResult: (Boolean) -> Unit) {
    val request = PermissionRequest()
    request.permissions = arrayOf("android.permission.CAMERA")
    request.title = context.getString(R.string.dialog_title_permission)
    request.message = context.getString(R.string.dialog_message_camera_permission)
    onResult.invoke(request.check().granted)
}

/**
 * On API 33 and above, requests image, audio and video access together; the dialog reuses the
 * storage message.
 */
suspend fun requestMediaPermission(context: Context, onResult: (Boolean) -> Unit) {
    val request = PermissionRequest()
    request.permissions = if (Build.VERSION.SDK_INT >= 33) {
        arrayOf(
            "android.permission.READ_MEDIA_IMAGES",
            "android.permission.READ_MEDIA_AUDIO",
            "android.permission.READ_MEDIA_VIDEO"
        )
    } else {
        arrayOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
    }
    request.title = context.getString(R.string.dialog_title_permission)
    request.message = context.getString(R.string.dialog_message_storage_permission)
    onResult.invoke(request.check().granted)
}
/**
 * Returns true only when the time falls on a different formatted day from today and is also
 * earlier than now. A time earlier today gives the same string and so false; a time of 0 formats
 * to an empty string, which differs from today, and 0 is before now, so it gives true.
 */
fun isPastDate(time: Long): Boolean {
    val todayStr = System.currentTimeMillis().formatDateOrEmpty("yyyy.MM.dd")
    val dateStr = time.formatDateOrEmpty("yyyy.MM.dd")
    return dateStr != todayStr && time < System.currentTimeMillis()
}

/**
 * Builds epoch millis for today at hour:00:00 in the default zone, keeping the current sub-second
 * part on both paths. withHour rejects hours outside 0 to 23, while the lenient Calendar rolls
 * them over, so 24 becomes midnight of the next day.
 */
fun getTimeOfDayMillis(hour: Int): Long {
    val now = System.currentTimeMillis()

    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        LocalDateTime.ofInstant(Instant.ofEpochMilli(now), TimeZone.getDefault().toZoneId())
            .run { plusDays(0L) }
            .withHour(hour)
            .withMinute(0)
            .withSecond(0)
            .atZone(ZoneId.systemDefault())
            .toInstant()
            .toEpochMilli()
    } else {
        Calendar.getInstance().run {
            time = Date(now + 0L * 24 * 60 * 60 * 1000)
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            time.time
        }
    }
}
/**
 * The grouping flag inserts locale separators, so 1234567 becomes "1,234,567" in an English
 * locale; a floating-point Number cannot be formatted with %d and throws.
 */
internal fun formatNumber(number: Number?): String = String.format("%,d", number)
/**
 * ACTION_DIAL only opens the dialer with the number filled in and does not place the call.
 */
internal fun Context.dialPhone(phoneNumber: String) {
    startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber")))
}
// Removes surrogate and other-symbol characters, calling the callback for each one found.
internal inline fun String.stripInvisibleChars(onInvisibleCharDetected: () -> Unit = {}): String {
    // The loop walks the original string and removes characters from a copy. replace removes every
    // occurrence at once, but the callback still fires for each occurrence. An emoji is two
    // surrogate chars, so it fires the callback twice.
    var filtered = this
    forEachIndexed { _, char ->
        val type = Character.getType(char)
        if (type == Character.SURROGATE.toInt() || type == Character.OTHER_SYMBOL.toInt()) {
            onInvisibleCharDetected()
            filtered = filtered.replace(char.toString(), "")
        }
    }
    return filtered
}
/**
 * While this is in composition, forwards each lifecycle event of the owner to its matching
 * callback and then calls onAny. If a different owner is passed, the effect restarts: the observer
 * moves to the new owner.
 */
@Composable
fun registerLifecycleHandlers(
    lifecycleOwner: LifecycleOwner,
    onResume: () -> Unit = {},
    onPause: () -> Unit = {},
    onDestroy: () -> Unit = {},
    onStart: () -> Unit = {},
    onCreate: () -> Unit = {},
    onAny: () -> Unit = {},
    onStop: () -> Unit = {}
) {
    DisposableEffect(lifecycleOwner) {
        val obs = LifecycleEventObserver { _, e ->
            when (e) {
                Lifecycle.Event.ON_RESUME -> onResume()
                Lifecycle.Event.ON_PAUSE -> onPause()
                Lifecycle.Event.ON_DESTROY -> onDestroy()
                Lifecycle.Event.ON_START -> onStart()
                Lifecycle.Event.ON_CREATE -> onCreate()
                Lifecycle.Event.ON_STOP -> onStop()
                else -> {}
            }
            onAny()
        }
        // addObserver replays the events up to the owner's current state, so onCreate, onStart and
        // onResume can fire right after registration.
        lifecycleOwner.lifecycle.addObserver(obs)
        onDispose { lifecycleOwner.lifecycle.removeObserver(obs) }
    }
}


/**
 * Treats the indices as hours of today. For example, start 9 and end 18 at 13:30 gives true.
 */
fun isWithinTimeRange(
    startTimeIndex: Int,
    endTimeIndex: Int
): Boolean {
    // 99 on either side, or 0 to 0, always counts as in range
    if (startTimeIndex == 99 || endTimeIndex == 99) return true
    if (startTimeIndex == 0 && endTimeIndex == 0) return true


    val now = System.currentTimeMillis()
    val startTimeMillis = getTimeOfDayMillis(startTimeIndex)
    val endTimeMillis = getTimeOfDayMillis(endTimeIndex)

    // The range is inclusive and bound to one day, so an overnight window such as 22 to 2 yields
    // an empty range and returns false.
    return now in startTimeMillis..endTimeMillis
}
fun isPositive(price: Long): Boolean {
    return price > 0
}

// Tracks whether the soft keyboard is open by watching the visible display frame.
@Composable
fun rememberSheetState(): MutableState<Keyboard> {
    return remember { mutableStateOf(Keyboard.Closed) }
        .also { sheetState ->
            val view = LocalView.current

            DisposableEffect(view) {
                val listener = ViewTreeObserver.OnGlobalLayoutListener {
                    val rect = Rect()
                    view.getWindowVisibleDisplayFrame(rect)

                    val screenHeight = view.rootView.height
                    val keypadHeight = screenHeight - rect.bottom
                    // The keyboard counts as open when the hidden strip below the visible frame
                    // exceeds 15% of the root height; with a 2000px root and a visible bottom of
                    // 1400, 600 > 300 gives Opened.
                    if (keypadHeight > screenHeight * 0.15) {
                        sheetState.value = Keyboard.Opened
                    } else if (sheetState.value == Keyboard.Opened) {
                        sheetState.value = Keyboard.Closed
                    }
                }

                view.viewTreeObserver.addOnGlobalLayoutListener(listener)
                onDispose { view.viewTreeObserver.removeOnGlobalLayoutListener(listener) }
            }
        }
}
/**
 * Returns a new list with mergeTo's elements first, then the receiver's; neither input is
 * modified.
 */
fun List<Any?>.addAllTo(
    mergeTo: List<Any?>
): ArrayList<Any?> {
    return (mergeTo + this) as ArrayList<Any?>
}
/**
 * Both branches open the app notification settings with NEW_TASK, so a non-activity Context can
 * start them. API 26 and above pass the package through EXTRA_APP_PACKAGE; older versions use the
 * "app_package" and "app_uid" extras.
 */
@SuppressLint("ObsoleteSdkInt")
fun Context.openNotificationSettings() {
    val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            putExtra(Settings.EXTRA_APP_PACKAGE, this@openNotificationSettings.packageName)
        }
    } else {
        Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            putExtra("app_package", this@openNotificationSettings.packageName)
            putExtra("app_uid", this@openNotificationSettings.applicationInfo?.uid)
        }
    }

    startActivity(intent)
}
/**
 * Reads the framework's navigation_bar_height dimension in pixels. This is the resource value, not
 * the current inset. If the resource is missing, the id is 0, the lookup throws, and the result is
 * 0f.
 */
fun Context.getNavigationBarHeight(): Float {
    return try {
        val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")

        resources.getDimensionPixelSize(resourceId).toFloat()
    } catch (e: Exception) {
        0f
    }
}
/**
 * 300px at density 3.0 gives 100dp. remember is keyed only on px, so the value is recomputed only
 * when px changes.
 */
@Composable
internal fun pxToDp(@Px px: Float): Dp {
    val density = LocalDensity.current.density
    return remember(px) { Dp(px / density) }
}
/**
 * Converts a dp value to sp using the current font scale: 16 stays 16sp at scale 1.0 and becomes
 * about 12.3sp at scale 1.3.
 */
@Composable
internal fun dpToPx(dp: Float): TextUnit {
    return with(LocalDensity.current) { Dp(dp).toSp() }
}
/**
 * Returns the signed number of calendar days from today to the timestamp: tomorrow at any hour
 * gives 1, and yesterday gives -1.
 */
fun getDaysFromToday(timestamp: Long): Int {
    val oneDayMillis = 24 * 60 * 60 * 1000L

    val targetDayStart = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        LocalDateTime.ofInstant(Instant.ofEpochMilli(timestamp), TimeZone.getDefault().toZoneId())
            .withHour(0)
            .withMinute(0)
            .withSecond(0)
            .withNano(0)
            .atZone(ZoneId.systemDefault())
            .toInstant()
            .toEpochMilli()
    } else {
        Calendar.getInstance().run {
            time = Date(timestamp)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            timeInMillis
        }
    }



    val todayStart = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        LocalDateTime.ofInstant(Instant.ofEpochMilli(System.currentTimeMillis()), TimeZone.getDefault().toZoneId())
            .withHour(0)
            .withMinute(0)
            .withSecond(0)
            .withNano(0)
            .atZone(ZoneId.systemDefault())
            .toInstant()
            .toEpochMilli()
    } else {
        Calendar.getInstance().run {
            time = Date(System.currentTimeMillis())
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            timeInMillis
        }
    }

    // Both values are local midnights, so rounding absorbs 23- or 25-hour days at daylight-saving
    // changes.
    val diff = targetDayStart - todayStart
    return Math.round(diff.toDouble() / oneDayMillis).toInt() // 00시 기준 날짜 차이 계산
}
/**
 * If no app handles the market scheme, startActivity throws; the error is only printed and nothing
 * opens.
 */
fun Context.openPlayStore(packageName: String) {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * A value of 0 is treated as unset and formats to an empty string.
 */
internal fun Long.formatDateOrEmpty(formatter: String): String = if (this == 0L) "" else this.formatDate(formatter)
/**
 * A new SimpleDateFormat is built on each call, using the default locale and time zone; an invalid
 * pattern throws and gives an empty string.
 */
internal fun Long.formatDate(formatter: String): String = try {
    SimpleDateFormat(formatter).format(Date(this)) ?: ""
} catch (e: Exception) {
    ""
}
/**
 * Pads a number to at least two digits: 7 gives "07", and 123 stays "123".
 */
internal fun Int?.formatTwoDigits(): String = String.format("%02d", this)
