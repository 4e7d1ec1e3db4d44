/*
 * Provides six composable slot bodies for the settings, login and notice flows around one
 * navigator. Kinds 0 to 2 obtain a SettingsViewModel or a back action and hand it to a screen.
 * Kind 3, kind 4 and any other kind receive an InnerPadding as the first argument and host a
 * nested graph by route name, skipping work when the padding and the flags allow. The locals
 * companion and changedBit are used only by those last three branches.
 */
package app.navigation

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.Q_2
import com.google.android.gms.internal.measurement.i1_2
import com.rendania.partners.ui.main.more.settings.SettingsViewModel
import kotlin.jvm.internal.Lambda
import navhost.NavControllerBuilder
import padding.InnerPadding
import runtime.SlotComposer
import uimodifier.ModifierCompanion
import util.UiComponents
import viewmodel.LocalOwners

class SettingsGraphContent(@JvmField val navigator: NavControllerBuilder, @JvmField val kind: Int) :
    Lambda<Any>(3), Function3<Any?, Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val companion = ModifierCompanion.INSTANCE
        val changedBit = 4
        when (kind) {
            0 -> {
                val composer = p2 as SlotComposer
                // Kind 0 scopes the SettingsViewModel to the AppCompatActivity taken from Q_2.b,
                // while kind 2 scopes it to the current store owner; a host that is not an
                // AppCompatActivity fails at this cast.
                val activity = composer.consume(Q_2.b) as AppCompatActivity
                composer.startGroup(-550968255)
                val activityExtras = com.bumptech.glide.d_2.p(activity, composer)
                composer.startGroup(564614654)
                val settingsViewModel = i1_2.O(SettingsViewModel::class.java, activity, activityExtras, composer)
                composer.endGroup(false)
                composer.endGroup(false)
                // NavCallback kind 2 navigates to estimate_alarm_settings with the id the screen
                // passes back.
                com.bumptech.glide.d_2.a(settingsViewModel as SettingsViewModel, NavCallback(navigator, 2), composer, 8)
                return Unit
            }

            1 -> {
                val composer = p2 as SlotComposer
                val fill = androidx.compose.foundation.layout.d_2.c
                val start = 20f
                val end = start
                // MenuAction kind 10 pops the back stack, and 20f is passed in both the second and
                // fourth numeric positions of c_2.k.
                UiComponents.screenWithBack(
                    androidx.compose.foundation.layout.c_2.k(fill, start, 0.0f, end, 0.0f, 10),
                    null,
                    MenuAction(navigator, 10),
                    composer,
                    6,
                    2
                )
                return Unit
            }

            2 -> {
                val composer = p2 as SlotComposer
                composer.startGroup(-550968255)
                val owner = LocalOwners.current(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val ownerExtras = com.bumptech.glide.d_2.p(owner, composer)
                composer.startGroup(564614654)
                val settingsViewModel = i1_2.O(SettingsViewModel::class.java, owner, ownerExtras, composer)
                composer.endGroup(false)
                composer.endGroup(false)
                io.channel.com.bumptech.glide.d_2.l(
                    settingsViewModel as SettingsViewModel,
                    MenuAction(navigator, 11),
                    composer,
                    8
                )
                return Unit
            }

            3 -> {
                val padding = p1 as InnerPadding
                val composer = p2 as SlotComposer
                // Example: flags of 16 with an unchanged padding become 16 or 2 = 18, and 18 and
                // 0x5b = 18, so the graph is skipped if the composer is skipping. A changed
                // padding gives 16 or 4 = 20, which masks to 16, so the graph composes. When the
                // 0xe bits are already set, changed is never called.
                val changedFlags = (p3 as Number).toInt()
                // Skips the graph when the padding is unchanged and recomposition can be skipped.
                if (((if ((changedFlags and 0xe) == 0) changedFlags or (if (!composer.changed(padding)) 2 else changedBit) else changedFlags) and 0x5b) == 18 &&
                    composer.isSkipping()
                ) {
                    composer.skipToGroupEnd()
                } else {
                    // Kind 3, kind 4 and the else branch differ only in the start route and the
                    // wrapping of the padding modifier: kind 3 wraps it in i1_2.G, kind 4 uses it
                    // bare, and the else branch chains d_2.c before wrapping.
                    io.channel.com.bumptech.glide.c_2.j(
                        i1_2.G(androidx.compose.foundation.layout.c_2.f(companion, padding)),
                        navigator, "login_graph", null, composer, 64, 8
                    )
                }
                return Unit
            }

            4 -> {
                val padding = p1 as InnerPadding
                val composer = p2 as SlotComposer
                val changedFlags = (p3 as Number).toInt()
                // Skips the graph when the padding is unchanged and recomposition can be skipped.
                if (((if ((changedFlags and 0xe) == 0) changedFlags or (if (!composer.changed(padding)) 2 else changedBit) else changedFlags) and 0x5b) == 18 &&
                    composer.isSkipping()
                ) {
                    composer.skipToGroupEnd()
                } else {
                    io.channel.com.bumptech.glide.c_2.j(
                        androidx.compose.foundation.layout.c_2.f(companion, padding),
                        navigator, "notice_graph", null, composer, 64, 8
                    )
                }
                return Unit
            }

            else -> {
                val padding = p1 as InnerPadding
                val composer = p2 as SlotComposer
                val changedFlags = (p3 as Number).toInt()
                // Skips the graph when the padding is unchanged and recomposition can be skipped.
                if (((if ((changedFlags and 0xe) == 0) changedFlags or (if (!composer.changed(padding)) 2 else changedBit) else changedFlags) and 0x5b) == 18 &&
                    composer.isSkipping()
                ) {
                    composer.skipToGroupEnd()
                } else {
                    // Every kind other than 0 to 4 ends up here and hosts settings_graph.
                    io.channel.com.bumptech.glide.c_2.j(
                        i1_2.G(
                            androidx.compose.foundation.layout.c_2.f(companion, padding)
                                .then(androidx.compose.foundation.layout.d_2.c)
                        ),
                        navigator, "settings_graph", null, composer, 64, 8
                    )
                }
                return Unit
            }
        }
    }
}
