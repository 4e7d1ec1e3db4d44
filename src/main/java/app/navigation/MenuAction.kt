/*
 * Maps an integer kind to one navigation step on a NavHostController, run when the zero-argument
 * invoke is called. Most kinds navigate to a fixed route or pop the back stack and return Unit;
 * kind 12 returns a new controller instead.
 */
package app.navigation

import kotlin.jvm.internal.Lambda
import androidx.navigation.NavHostController
import text.StringHelper
import app.util6.AppUtils
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

class MenuAction(@JvmField val navigator: NavHostController, @JvmField val kind: Int) :
    Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> navigator.navigate("registration")

            1 -> navigator.navigate("login")

            2 -> navigator.navigate("change_password")

            3 -> navigator.navigate("alarm_settings")

            4 -> navigator.navigate("sms_message")

            // URLEncoder makes the link fit one route segment, so a slash becomes %2F and a space
            // becomes +. A null service, urlInfo or field falls back to the elvis default instead
            // of throwing.
            5 -> navigator.navigate(
                StringHelper.concat(
                    "privacy_policy/",
                    URLEncoder.encode(
                        AppUtils.currentService?.urlInfo?.privacy_info ?: "",
                        StandardCharsets.UTF_8.toString()
                    )
                )
            )

            6 -> navigator.navigate(
                StringHelper.concat(
                    "terms_of_service/",
                    URLEncoder.encode(
                        AppUtils.currentService?.urlInfo?.agreement_info ?: "",
                        StandardCharsets.UTF_8.toString()
                    )
                )
            )

            7 -> navigator.navigate("theme_setting")

            8 -> navigator.navigate("member_withdraw")

            // Kinds 9, 10 and 11 and every unknown kind pop the back stack, and the Boolean result
            // of popBackStack is dropped.
            9, 10, 11 -> navigator.popBackStack()
            // Kind 12 is the only one that returns something other than Unit: a new controller
            // built from the navigator's context and saved state.
            12 -> return NavHostController(navigator.context).apply { restoreState(navigator.saveState()) }
            else -> navigator.popBackStack()
        }
        return Unit
    }
}
