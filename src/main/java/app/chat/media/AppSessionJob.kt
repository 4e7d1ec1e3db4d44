/*
 * Runs one of eight jobs picked by the kind given at construction: describing the device, reading
 * the token, push list, login flag or SMS text from PartnersDBApiHelper properties, checking an
 * App version against 5.6.0, or saving login data or alarm settings. Input and result are untyped,
 * so each branch casts the input to the type it needs, and the caller must match the input to the
 * kind. Branches share state only through the property store: kind 6 sets login_yn, which kind 4
 * reads, and the alarm branch writes sms_message, which kind 5 reads.
 */
package app.chat.media

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import android.content.Context
import android.os.Build
import app.base.AppUtils
import com.rendania.partners.data.Login
import com.rendania.partners.data.authentication.AlarmSetting
import com.rendania.partners.data.authentication.AlarmSetup
import com.rendania.partners.data.authentication.App
import com.rendania.partners.data.authentication.Device
import com.rendania.partners.db.PartnersDBApiHelper
import com.rendania.partners.http.json.JSPush

class AppSessionJob(
    dispatcher: CoroutineDispatcher,
    private val kind: Int,
) : SafeUseCase<Any?, Any?>(dispatcher) {

    // Kind 7 runs on a different dispatcher than all other kinds
    constructor(kind: Int) : this(if (kind == 7) Dispatchers.Default else Dispatchers.Main, kind)

    override suspend fun execute(input: Any?): Any? {
        return when (kind) {
            0 -> {
                val context = input as Context
                // The phone number falls back to a fixed string when AppUtils.getPhoneNumber
                // returns null, so the Device always gets a non-null number.
                Device(
                    "android",
                    Build.VERSION.RELEASE,
                    AppUtils.getDeviceId2(context),
                    Build.MODEL,
                    AppUtils.getPhoneNumber(context) ?: "01000000000"
                )
            }
            1 -> PartnersDBApiHelper.getProperties("token", "")
            2 -> {
                val key = input as String
                try {
                    // The value stored under the given key is parsed as a push id, and a missing
                    // key gives the default "0", so id 0 is looked up. Any exception from parsing
                    // or from the lookup yields an empty list.
                    val id = Integer.parseInt(PartnersDBApiHelper.getProperties(key, 0.toString()))
                    PartnersDBApiHelper.getPush(id).toList()
                } catch (e: Exception) {
                    emptyList<JSPush>()
                }
            }
            3 -> {
                // True when the app version is newer than 5.6.0
                val split = (input as App).app_version.split(".")
                // Parts are compared numerically, first major, then minor, then patch: "5.10.0"
                // gives 5 == 5 and 10 > 6, so true, while "5.6.0" itself gives false.
                val split2 = "5.6.0".split(".")
                (Integer.parseInt(split[0]) > Integer.parseInt(split2[0])
                        || Integer.parseInt(split[0]) == Integer.parseInt(split2[0]
                    ) && Integer.parseInt(split[1]) > Integer.parseInt(split2[1])
                        || Integer.parseInt(split[0]) == Integer.parseInt(split2[0]
                    ) && Integer.parseInt(split[1]) == Integer.parseInt(split2[1]
                    ) && Integer.parseInt(split[2]
                    ) > Integer.parseInt(split2[2]))
            }
            // A missing login_yn reads as the empty default, so this stays false until kind 6 has
            // stored "Y".
            4 -> PartnersDBApiHelper.getProperties("login_yn", "").equals("Y")
            5 -> PartnersDBApiHelper.getProperties("sms_message", "")
            6 -> {
                val login = input as Login
                PartnersDBApiHelper.setProperties("zid", login.zid)
                PartnersDBApiHelper.setProperties("zid_key", login.zidKey)
                PartnersDBApiHelper.setProperties("subs_type", login.account.subs_type.toString())
                PartnersDBApiHelper.setProperties("member_no", login.account.member_no)
                PartnersDBApiHelper.setProperties("account_type", login.account.account_type.toString())
                PartnersDBApiHelper.setProperties("account", login.account.account)
                PartnersDBApiHelper.setProperties("login_yn", "Y")
                Unit
            }
            else -> {
                val setting = input as AlarmSetting
                val alarmInfo = setting.alarmInfo
                if (alarmInfo != null) {
                    // The flags are inverted: a value of 0 stores "Y" and any other value stores
                    // "N". Nothing is written when alarmInfo is null.
                    PartnersDBApiHelper.setProperties("alarm_estimate", if (alarmInfo.newEstimateAlarm == 0) "Y" else "N")
                    PartnersDBApiHelper.setProperties("alarm_visit", if (alarmInfo.visitAlarm == 0) "Y" else "N")
                    PartnersDBApiHelper.setProperties("alarm_pay", if (alarmInfo.paymentAlarm == 0) "Y" else "N")
                }
                if (setting.alarmMessage != null) {
                    PartnersDBApiHelper.setProperties("sms_message", setting.alarmMessage!!.msgText)
                }
                val alarmSetup: AlarmSetup? = setting.alarmSetup
                // Null or blank setup fields fall back to periodic, min_10 and device, so all
                // three keys are always written.
                PartnersDBApiHelper.setProperties(
                    "alarm_setting_type",
                    alarmSetup?.intervalType?.takeUnless { it.isBlank() } ?: "periodic"
                )
                PartnersDBApiHelper.setProperties(
                    "alarm_setting_interval",
                    alarmSetup?.period?.takeUnless { it.isBlank() } ?: "min_10"
                )
                PartnersDBApiHelper.setProperties(
                    "alarm_setting_way",
                    alarmSetup?.way?.takeUnless { it.isBlank() } ?: "device"
                )
                // If the interval key now holds periodic or oneshot, type and interval are written
                // again the other way round. For example, period "oneshot" with intervalType
                // "min_30" first stores type "min_30" and interval "oneshot", then this block
                // stores type "oneshot" and interval "min_30".
                val string = PartnersDBApiHelper.getProperties("alarm_setting_interval", "")
                if (string == "periodic" || string == "oneshot") {
                    PartnersDBApiHelper.setProperties("alarm_setting_type", alarmSetup?.period ?: "periodic")
                    PartnersDBApiHelper.setProperties("alarm_setting_interval", alarmSetup?.intervalType ?: "min_10")
                }
                Unit
            }
        }
    }
}
