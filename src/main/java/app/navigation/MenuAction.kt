package app.navigation

import kotlin.jvm.internal.Lambda
import navhost.NavControllerBuilder
import navhost.NavControllerState
import text.StringHelper
import util.AppUtils
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

/**
 * Zero-argument action chosen by kind, so one class serves every menu entry. Kinds 0–8 navigate
 * and return Unit. Kinds 9–11 and any unknown kind pop the back stack.
 */
class MenuAction(@JvmField val navigator: NavControllerBuilder, @JvmField val kind: Int) :
    Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> navigator.navigateWindowState("registration", RouteOptions.REGISTRATION)

            1 -> navigator.navigateWindowState("login", RouteOptions.LOGIN)

            2 -> navigator.navigateWindowState("change_password", RouteOptions.CHANGE_PASSWORD)

            3 -> navigator.navigateWindowState("alarm_settings", RouteOptions.ALARM_SETTINGS)

            4 -> navigator.navigateWindowState("sms_message", RouteOptions.SMS_MESSAGE)

            // The URL is percent-encoded so that its '/' and '?' stay inside one route segment. A
            // null service, urlInfo or URL is encoded as an empty argument.
            5 -> navigator.navigateWindowState(
                StringHelper.concat(
                    "privacy_policy/",
                    URLEncoder.encode(
                        AppUtils.currentService?.urlInfo?.privacy_info ?: "",
                        StandardCharsets.UTF_8.toString()
                    )
                ),
                RouteOptions.PRIVACY_POLICY
            )

            6 -> navigator.navigateWindowState(
                StringHelper.concat(
                    "terms_of_service/",
                    URLEncoder.encode(
                        AppUtils.currentService?.urlInfo?.agreement_info ?: "",
                        StandardCharsets.UTF_8.toString()
                    )
                ),
                RouteOptions.TERMS_OF_SERVICE
            )

            7 -> navigator.navigateWindowState("theme_setting", RouteOptions.THEME_SETTING)

            8 -> navigator.navigateWindowState("member_withdraw", RouteOptions.MEMBER_WITHDRAW)

            9, 10, 11 -> navigator.popBackStack()
            // Kind 12 is the only one that returns something other than Unit: a NavControllerState
            // built from the navigator's context and saved state.
            12 -> return NavControllerState(navigator.context, navigator.savedState)
            else -> navigator.popBackStack()
        }
        return Unit
    }
}
