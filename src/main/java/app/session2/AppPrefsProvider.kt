/*
 * Dispatches on the switching_field integer fixed at construction, so a given instance performs
 * the same single action each time it is invoked. Cases 0 to 6 open named preference files and
 * return them, case 7 builds and returns a navigation controller, and the remaining cases start
 * screens or run side effects and return Unit. Callers receive Any and must cast to the type their
 * case yields, as SessionKeyStore does for case 0.
 */
package app.session2

import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import app.chat.ui.ChatUiUtils
import com.rendania.partners.R
import com.rendania.partners.ui.login.LoginActivity
import com.rendania.partners.ui.login.WebviewActivity
import androidx.navigation.NavHostController
import app.base.AppUtils

class AppPrefsProvider(private val context: Context, private val switching_field: Int):Function0<Any> {
   override fun invoke(): Any {
      when (switching_field) {
         0 -> return context.getSharedPreferences(
            "com.sendbird.sdk.messaging.keystore",
            0
         )

         1 -> return context.getSharedPreferences(
            "com.sendbird.sdk.messaging.device_token_cache_preference",
            0
         )

         2 -> return context.getSharedPreferences(
            "com.sendbird.sdk.messaging.daily_record_stats_preference",
            0
         )

         3 -> return context.getSharedPreferences(
            "com.sendbird.sdk.messaging.default_stats_preference",
            0
         )

         4 -> return context.getSharedPreferences(
            "com.sendbird.sdk.messaging.realtime_stats_preference",
            0
         )

         5 -> return context.getSharedPreferences("com.sendbird.sdk.messaging.stats_info_preference", 0)
         6 -> {
            val sharedPreferences: SharedPreferences =
               context.getSharedPreferences("pref_rendania_partners", 0)

            return sharedPreferences
         }

         7 -> {
            // Both navigators are registered before the controller is returned, so it can resolve
            // composable and dialog destinations.
            val navHostController = NavHostController(context)
            navHostController.navigatorProvider
               .addNavigator(ComposeNavigator())
            navHostController.navigatorProvider
               .addNavigator(DialogNavigator())

            return navHostController
         }

         8 -> {
            // Sends a VIEW intent for a tel: URI from the given context, then returns Unit.
            context.startActivity(
               Intent(
                  "android.intent.action.VIEW",
                  Uri.parse("tel:15550100")
               )
            )

            return Unit
         }

         9 -> {
            // The context must be an Activity here; any other Context makes this cast throw.
            ChatUiUtils.openChannelTalk(context as Activity)

            return Unit
         }

         10 -> {
            val intent =
               Intent(context, WebviewActivity::class.java)
            intent.putExtra("webview_type", 2)
            context.startActivity(intent)

            return Unit
         }

         11 -> {
            AppUtils.logout(context)

            val intent2 =
               Intent(context as Context?, LoginActivity::class.java)
            intent2.setFlags(32768 or 268435456)
            context.startActivity(intent2)

            return Unit
         }

         12 -> {
            // Same call shape as case 13; only the string resource label differs.
            android.support.v4.media.session.a_2.i0(
               context,
               0,
               context.getString(R.string.label_business_license)
            )
            return Unit
         }

         13 -> {
            android.support.v4.media.session.a_2.i0(
               context,
               0,
               context.getString(R.string.label_communication_sales_license)
            )
            return Unit
         }

         else -> {
            // Any switching_field outside 0 to 13 lands here and repeats case 11: log out, then
            // start LoginActivity with the same combined flags.
            AppUtils.logout(context)

            val intent =
               Intent(context, LoginActivity::class.java)
            intent.setFlags(32768 or 268435456)
            context.startActivity(intent)

            return Unit
         }
      }
   }
}
