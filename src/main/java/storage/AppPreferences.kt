package storage

import android.content.Context
import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * The app's settings in the SharedPreferences file "pref_rendania_partners". Each setting is a
 * property delegated to a [Preference]; the file is opened on the first read or write.
 */
class AppPreferences(context: Context) {

    private val prefs: Lazy<SharedPreferences> = lazy {
        context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    // Read raw by MainViewModel ("pref_notice_close_time"); 0 means the notice was never closed.
    @JvmField
    val noticeCloseTimePreference = Preference(prefs, "pref_notice_close_time", 0L)

    // ChatViewModel writes the keyboard height through scaleFactorPreference and reads it back
    // raw through keyboardHeightPreference: one setting under two names.
    @JvmField
    val keyboardHeightPreference = Preference(prefs, "pref_keyboard_height", 0F)

    @JvmField
    val scaleFactorPreference = keyboardHeightPreference

    // The order of the delegated properties is the order of delegatedProperties below.
    var themeMode: String by Preference(prefs, "pref_theme_mode", "시스템 모드")
    var serviceInfo: String by Preference(prefs, "pref_service_info", "")
    var partnerInfo: String by Preference(prefs, "pref_partner_info", "")
    var isPushEnabled: Boolean by Preference(prefs, "pref_push_enabled", true)
    var isMemberFlag: Boolean by Preference(prefs, "pref_member_flag", true)
    var noticeViewed: Boolean by Preference(prefs, "pref_notice_viewed", false)
    var keyboardHeight: Float by keyboardHeightPreference
    var notificationViewed: Boolean by Preference(prefs, "pref_notification_viewed", false)
    var notificationFlag: Boolean by Preference(prefs, "pref_notification_flag", false)
    var isNotStartOnBoarding: Boolean by Preference(prefs, "pref_not_start_on_boarding", false)
    var isBannerEnabled: Boolean by Preference(prefs, "pref_banner_enabled", false)
    var savedSetting: Int by Preference(prefs, "pref_saved_setting", 0)
    var lastPromotionCount: Int by Preference(prefs, "pref_last_promotion_count", 0)
    var badgeCount: Int by Preference(prefs, "pref_badge_count", 0)
    var alarmState: Boolean by Preference(prefs, "pref_alarm_state", true)
    var chatAlarmState: Boolean by Preference(prefs, "pref_chat_alarm_state", true)
    var isNewEstimateNotificationEnabled: Boolean by Preference(prefs, "pref_new_estimate_notification", true)
    var isChangeReasonNotificationEnabled: Boolean by Preference(prefs, "pref_change_reason_notification", true)
    // The day (yyyy.MM.dd) the interior-case prompt of the new-estimate tab was last answered.
    var lastCheckedDate: String by Preference(prefs, "pref_last_checked_date", "")

    companion object {
        const val PREFS_NAME = "pref_rendania_partners"

        // Index 6 is keyboardHeight, the property ScaleUpdateAction passes to setValue.
        @JvmField
        val delegatedProperties: Array<KProperty<*>> = arrayOf(
            AppPreferences::themeMode, AppPreferences::serviceInfo, AppPreferences::partnerInfo,
            AppPreferences::isPushEnabled, AppPreferences::isMemberFlag, AppPreferences::noticeViewed,
            AppPreferences::keyboardHeight, AppPreferences::notificationViewed,
            AppPreferences::notificationFlag, AppPreferences::isNotStartOnBoarding,
            AppPreferences::isBannerEnabled, AppPreferences::savedSetting,
            AppPreferences::lastPromotionCount, AppPreferences::badgeCount, AppPreferences::alarmState,
            AppPreferences::chatAlarmState, AppPreferences::isNewEstimateNotificationEnabled,
            AppPreferences::isChangeReasonNotificationEnabled
        )
    }
}

/**
 * One setting stored under [name]; a missing value reads as [defaultValue], whose type (String,
 * Boolean, Int, Long or Float) picks the SharedPreferences getter and putter.
 */
class Preference<T>(
    val preferences: Lazy<SharedPreferences>,
    private val name: String,
    private val defaultValue: T
) : ReadWriteProperty<Any, T> {

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any, property: KProperty<*>): T {
        val prefs = preferences.value
        return when (defaultValue) {
            is String -> prefs.getString(name, defaultValue) ?: defaultValue
            is Boolean -> prefs.getBoolean(name, defaultValue)
            is Int -> prefs.getInt(name, defaultValue)
            is Long -> prefs.getLong(name, defaultValue)
            is Float -> prefs.getFloat(name, defaultValue)
            else -> throw IllegalArgumentException("Unsupported preference type: $name")
        } as T
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        val editor = preferences.value.edit()
        when (value) {
            is String -> editor.putString(name, value)
            is Boolean -> editor.putBoolean(name, value)
            is Int -> editor.putInt(name, value)
            is Long -> editor.putLong(name, value)
            is Float -> editor.putFloat(name, value)
            else -> throw IllegalArgumentException("Unsupported preference type: $name")
        }
        editor.apply()
    }
}
