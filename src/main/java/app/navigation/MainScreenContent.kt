/*
 * Supplies five composable slot bodies that connect screens to navigation through the stored
 * navigator and modifier. Each kind builds MenuAction or NavCallback objects around the same
 * navigator and passes them to the screen as its callbacks. The integer kinds chosen here
 * therefore decide which route each control opens. Only the composer from the second argument is
 * read; the first and third arguments are ignored.
 */
package app.navigation

import com.google.android.gms.internal.measurement.i1_2
import graphics.Shapes
import kotlin.jvm.internal.Lambda
import navhost.NavControllerBuilder
import notice.NoticeScreens
import resources.ResourceValues
import runtime.SlotComposer
import settings.SettingsScreens
import uimodifier.ModifierInterface

class MainScreenContent(
    @JvmField val modifier: ModifierInterface,
    @JvmField val navigator: NavControllerBuilder,
    @JvmField val kind: Int,
) : Lambda<Any>(3), Function3<Any?, Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (kind) {
            0 -> {
                val composer = p2 as SlotComposer
                val color = ResourceValues.color(2131099690, composer)
                val shape = Shapes.RECTANGLE
                // MenuAction kind 0 navigates to registration, and NavCallback kind 0 opens
                // business_information with the received URL encoded as one route segment.
                io.channel.com.bumptech.glide.c_2.h(
                    androidx.compose.foundation.a_2.a(modifier, color, shape)
                        .then(androidx.compose.foundation.layout.d_2.c),
                    null,
                    MenuAction(navigator, 0),
                    NavCallback(navigator, 0),
                    composer,
                    0,
                    2
                )
                return Unit
            }

            1 -> {
                val composer = p2 as SlotComposer
                val fill = androidx.compose.foundation.layout.d_2.c
                // MenuAction kind 1 navigates to login.
                io.channel.com.bumptech.glide.d_2.p(
                    i1_2.L(i1_2.x(modifier.then(fill))),
                    MenuAction(navigator, 1),
                    composer,
                    0,
                    0
                )
                return Unit
            }

            2 -> {
                val composer = p2 as SlotComposer
                val fill = androidx.compose.foundation.layout.d_2.c
                // NavCallback kind 1 opens notice_detail for the received URL and also logs a
                // screen view to Firebase Analytics.
                NoticeScreens.noticeList(
                    i1_2.G(modifier.then(fill)),
                    null,
                    NavCallback(navigator, 1),
                    composer,
                    0,
                    2
                )
                return Unit
            }

            3 -> {
                val composer = p2 as SlotComposer
                // These seven actions map to routes through MenuAction kinds 2 to 8, and their
                // order must match the parameter order of settingsMenu; swapping two arguments
                // silently sends a button to the wrong screen.
                val changePassword = MenuAction(navigator, 2)
                val alarmSettings = MenuAction(navigator, 3)
                val smsMessage = MenuAction(navigator, 4)
                val privacyPolicy = MenuAction(navigator, 5)
                val termsOfService = MenuAction(navigator, 6)
                val themeSetting = MenuAction(navigator, 7)
                val memberWithdraw = MenuAction(navigator, 8)
                SettingsScreens.settingsMenu(
                    modifier,
                    null,
                    changePassword,
                    alarmSettings,
                    smsMessage,
                    privacyPolicy,
                    termsOfService,
                    themeSetting,
                    memberWithdraw,
                    composer,
                    0,
                    2
                )
                return Unit
            }

            else -> {
                val composer = p2 as SlotComposer
                // The same 20f is passed twice, in the second and fourth numeric positions of
                // c_2.k, and MenuAction kind 9 pops the back stack.
                val horizontal = 20f
                io.channel.com.bumptech.glide.c_2.d(
                    androidx.compose.foundation.layout.c_2.k(modifier, horizontal, 0.0f, horizontal, 0.0f, 10),
                    null,
                    MenuAction(navigator, 9),
                    composer,
                    0,
                    2
                )
                return Unit
            }
        }
    }
}
