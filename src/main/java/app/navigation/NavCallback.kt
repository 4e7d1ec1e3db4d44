/*
 * Maps an integer kind to a one-argument callback over a NavControllerBuilder and casts the
 * argument to the type that kind expects. Kinds 0 to 2 navigate to a route built from a String
 * argument, and kinds 3 and 4 test a NavDestination against the navigator's routes. Kind 5 marks
 * the navigator registered, and any other kind fills in a NavOptionsBuilder. A wrong argument type
 * fails with a ClassCastException at the cast.
 */
package app.navigation

import analytics.AnalyticsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import common.Helpers
import effect.ChannelState
import kotlin.jvm.internal.Lambda
import navhost.NavControllerBuilder
import navhost.NavDestination
import navhost.NavOptionsBuilder
import text.StringHelper
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

class NavCallback(@JvmField val navigator: NavControllerBuilder, @JvmField val kind: Int) :
    Lambda<Any>(1), (Any?) -> Any {
    override fun invoke(event: Any?): Any {
        when (kind) {
            0 -> {
                val url = event as String
                navigator.navigateWindowState(
                    StringHelper.concat(
                        "business_information/",
                        URLEncoder.encode(url, StandardCharsets.UTF_8.toString())
                    ),
                    RouteOptions.BUSINESS_INFORMATION
                )
                return Unit
            }

            1 -> {
                val detailUrl = event as String
                navigator.navigateWindowState(
                    StringHelper.concat(
                        "notice_detail/",
                        URLEncoder.encode(detailUrl, StandardCharsets.UTF_8.toString())
                    ),
                    RouteOptions.NOTICE_DETAIL
                )
                // The screen view is logged after navigating, with the simple name of the
                // context's runtime class as the second bundle value.
                val context = navigator.context
                val analytics = FirebaseAnalytics.getInstance(context)
                AnalyticsLogger.logScreenView(
                    analytics,
                    AnalyticsLogger.screenViewBundle(
                        "\uacf5\uc9c0 \uc0ac\ud56d \uc0c1\uc138" + " \ud654\uba74",
                        context.javaClass.simpleName
                    )
                )
                return Unit
            }

            2 -> {
                val alarmId = event as String
                navigator.navigateWindowState(
                    "estimate_alarm_settings/" + alarmId,
                    RouteOptions.ESTIMATE_ALARM_SETTINGS
                )
                return Unit
            }

            3 -> {
                val destination = event as NavDestination
                // Returns a Boolean, not Unit: true when routes has no entry for the destination's
                // id, and false for an id already present.
                return !navigator.routes.containsKey(destination.id)
            }

            4 -> {
                val destination = event as NavDestination
                return !navigator.routes.containsKey(destination.id)
            }

            5 -> {
                // registered is set before refresh runs, and the result is a ChannelState built
                // from 5 and this navigator rather than Unit.
                navigator.registered = true
                navigator.refresh()
                return ChannelState(
                    5,
                    navigator
                )
            }

            else -> {
                val options = event as NavOptionsBuilder
                // Points popUpToId at the start destination found in the current graph; the flags
                // below keep inclusive false and turn on saveState, launchSingleTop and
                // restoreState.
                options.popUpToId = Helpers.findStartDestination(navigator.getGraph()).id
                options.inclusive = false
                options.inclusive = false
                options.saveState = true
                options.launchSingleTop = true
                options.restoreState = true
                return Unit
            }
        }
    }
}
