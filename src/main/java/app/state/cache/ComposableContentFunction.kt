/*
 * Replays one stored composable call when the composer restarts it. invoke takes the composer and
 * the changed flags from its two arguments, and kind picks the callee, which receives target and
 * scope cast to the types that branch expects; a stored non-null value of any other type makes the
 * cast throw. Most branches set the low bit of arg and pass it through updateChangedFlags, while
 * kind 0 may skip or passes a fixed flag value and kinds 5 and 12 build their flags differently.
 * Whatever branch runs, the caller gets Unit.
 */
package app.state.cache

import androidx.compose.ui.platform.AndroidComposeView
import cards.CardItem
import com.rendania.partners.data.Content
import com.rendania.partners.data.EmergencyNotice
import com.rendania.partners.data.Estimate
import com.rendania.partners.model.AdPlan
import com.rendania.partners.model.Channel
import com.rendania.partners.model.EstimateInfo
import com.rendania.partners.model.Event
import com.rendania.partners.model.PartnerInfo
import com.rendania.partners.model.ProfileInfo
import com.rendania.partners.model.Promotion
import com.rendania.partners.ui.detail.memo.MemoViewModel
import com.rendania.partners.ui.main.more.settings.SettingsViewModel
import com.rendania.partners.ui.main.onboarding.OnBoardingViewModel
import common.CommonViews
import events.ScreenEvents
import eventviews.EventViews
import items.ListItem
import lambdas.RestartableLambda
import lists.ListContent
import modifier.Modifier
import nodes.ListHost
import nodes.SlotHost
import notice.ContentViews
import notice.NoticeViews
import onboarding.OnBoardingViews
import app.derived.Composables
import app.derived.Composer
import runtime.ProvidedValue
import screens.Screens
import state.ScreenState
import surfaces.SlotLayout
import uistate.ViewState
import widgets.Widgets

// Re-invokes one composable call; kind selects which one
class ComposableContentFunction(
    val target: Any?,
    val scope: Any?,
    val arg: Int,
    val kind: Int,
) : (Any?, Any?) -> Any? {

    /**
     * Builds kind 0 for item content: the provider becomes target, so invoke renders entry arg of
     * it within scope.
     */
    constructor(arg: Int, composable: ItemProvider, scope: Any?) : this(composable, scope, arg, 0)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The caller must pass a Composer first and a non-null Number second, or these casts
        // throw.
        val composer = p1 as Composer
        val changed = (p2 as Number).toInt()
        when (kind) {
            0 -> {
                // The call is skipped only when the masked flags equal 2 and the composer allows
                // skipping: changed 6 gives 6 and 0xb = 2 and may skip, while changed 3 gives 3
                // and always runs the content.
                if ((changed and 0xb) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    (target as ItemProvider).itemContent(arg, scope, composer, 64)
                }
            }

            1 -> {
                // Kind 1 shows a list host with a list; arg or 1 forces the low bit before the
                // flags are recomputed, e.g. arg 6 becomes 7.
                ListContent.show(
                    target as ListHost?,
                    scope as List<*>?,
                    composer,
                    Composables.updateChangedFlags(arg or 1)
                )
            }

            2 -> {
                // Kind 2 lays out a slot host with a two-argument content function.
                SlotLayout.layout(
                    target as SlotHost?,
                    scope as Function2<*, *, *>?,
                    composer,
                    Composables.updateChangedFlags(arg or 1)
                )
            }

            3 -> {
                // Kind 3 requires a non-null array, so an absent target throws here rather than
                // reaching provideAll.
                val values = target as Array<ProvidedValue>
                // copyOf hands provideAll a fresh array, so the callee cannot change the stored
                // one; the elements themselves are shared.
                val copied = values.copyOf()
                Composables.provideAll(
                    copied,
                    scope as Function2<*, *, *>?,
                    composer,
                    Composables.updateChangedFlags(arg or 1)
                )
            }

            4 -> {
                // Kind 4 passes a single provided value with its content.
                Composables.provide(
                    target as ProvidedValue?,
                    scope as Function2<*, *, *>?,
                    composer,
                    Composables.updateChangedFlags(arg or 1)
                )
            }

            // Kind 5 needs a non-null lambda and, unlike the other branches, sets the low bit
            // after updateChangedFlags, so bit 0 is set in the result whatever that function
            // returns.
            5 -> {
                (target as RestartableLambda).invokeRestart(
                    scope,
                    composer,
                    Composables.updateChangedFlags(arg) or 1
                )
            }

            6 -> {
                // Kind 6 renders a screen from its state and its event handler.
                Screens.screen(
                    target as ScreenState?,
                    scope as ScreenEvents?,
                    composer,
                    Composables.updateChangedFlags(arg or 1)
                )
            }

            7 -> {
                // Kind 7 pairs a view state with a one-argument callback.
                Widgets.stateView(
                    target as ViewState?,
                    scope as Function1<*, *>?,
                    composer,
                    Composables.updateChangedFlags(arg or 1)
                )
            }

            8 -> {
                // Kind 8 needs a map target and a no-argument function as scope.
                io.channel.com.bumptech.glide.d_2.e(
                    target as Map<*, *>?,
                    scope as Function0<*>?,
                    composer,
                    Composables.updateChangedFlags(arg or 1)
                )
            }

            9 -> {
                // Kind 9 renders an emergency notice with a one-argument callback.
                NoticeViews.emergencyNotice(
                    target as EmergencyNotice?,
                    scope as Function1<*, *>?,
                    composer,
                    Composables.updateChangedFlags(arg or 1)
                )
            }

            10 -> {
                // Kind 10 renders a list item with a one-argument callback.
                ContentViews.itemView(
                    target as ListItem?,
                    scope as Function1<*, *>?,
                    composer,
                    Composables.updateChangedFlags(arg or 1)
                )
            }

            11 -> {
                // Kind 11 passes an AndroidComposeView with two-argument content.
                androidx.compose.ui.platform.Q_2.a(
                    target as AndroidComposeView?,
                    scope as Function2<*, *, *>?,
                    composer,
                    Composables.updateChangedFlags(arg or 1)
                )
            }

            12 -> {
                // Kind 12 is the only branch that passes arg or 1 without updateChangedFlags, so
                // arg 4 reaches listView as 5 unchanged.
                Widgets.listView(
                    target as List<*>?,
                    scope as Collection<*>?,
                    composer,
                    arg or 1
                )
            }

            13 -> {
                // Kind 13 renders content with a no-argument callback.
                ContentViews.content(
                    target as Content?,
                    scope as Function0<*>?,
                    composer,
                    Composables.updateChangedFlags(arg or 1)
                )
            }

            14 -> {
                // Kind 14 renders the memo screen from a modifier and its view model.
                Screens.memoScreen(
                    target as Modifier?,
                    scope as MemoViewModel?,
                    composer,
                    Composables.updateChangedFlags(arg or 1)
                )
            }

            15 -> {
                // Kind 15 takes two strings.
                io.channel.com.bumptech.glide.c_2.k(
                    target as String?,
                    scope as String?,
                    composer,
                    Composables.updateChangedFlags(arg or 1)
                )
            }

            16 -> {
                // Kind 16 takes a modifier and an estimate.
                io.channel.com.bumptech.glide.c_2.m(
                    target as Modifier?,
                    scope as Estimate?,
                    composer,
                    Composables.updateChangedFlags(arg or 1)
                )
            }

            17 -> {
                // Kind 17 takes a channel and a one-argument callback.
                io.channel.com.bumptech.glide.e_2.c(
                    target as Channel?,
                    scope as Function1<*, *>?,
                    composer,
                    Composables.updateChangedFlags(arg or 1)
                )
            }

            18 -> {
                // Kind 18 draws an action button from a modifier and a no-argument function.
                Screens.actionButton(
                    target as Modifier?,
                    scope as Function0<*>?,
                    composer,
                    Composables.updateChangedFlags(arg or 1)
                )
            }

            19 -> {
                // Kind 19 renders estimate info with a one-argument callback.
                Screens.estimateInfo(
                    target as EstimateInfo?,
                    scope as Function1<*, *>?,
                    composer,
                    Composables.updateChangedFlags(arg or 1)
                )
            }

            20 -> {
                // Kind 20 renders partner info with a one-argument callback.
                Screens.partnerInfo(
                    target as PartnerInfo?,
                    scope as Function1<*, *>?,
                    composer,
                    Composables.updateChangedFlags(arg or 1)
                )
            }

            21 -> {
                // Kind 21 renders profile info with a no-argument function.
                Screens.profileInfo(
                    target as ProfileInfo?,
                    scope as Function0<*>?,
                    composer,
                    Composables.updateChangedFlags(arg or 1)
                )
            }

            22 -> {
                // Kind 22 renders an event card with a one-argument callback.
                EventViews.eventCard(
                    target as Event?,
                    scope as Function1<*, *>?,
                    composer,
                    Composables.updateChangedFlags(arg or 1)
                )
            }

            23 -> {
                // Kind 23 takes the settings view model and a one-argument function.
                com.bumptech.glide.d_2.a(
                    target as SettingsViewModel?,
                    scope as Function1<*, *>?,
                    composer,
                    Composables.updateChangedFlags(arg or 1)
                )
            }

            24 -> {
                // Kind 24 takes the same target type as kind 23 but a no-argument function, so
                // only kind tells the two apart.
                io.channel.com.bumptech.glide.d_2.l(
                    target as SettingsViewModel?,
                    scope as Function0<*>?,
                    composer,
                    Composables.updateChangedFlags(arg or 1)
                )
            }

            25 -> {
                // Kind 25 renders the onboarding screen from its view model.
                OnBoardingViews.onBoardingScreen(
                    target as OnBoardingViewModel?,
                    scope as Function0<*>?,
                    composer,
                    Composables.updateChangedFlags(arg or 1)
                )
            }

            26 -> {
                // Kind 26 renders a card item with a no-argument function.
                CommonViews.cardView(
                    target as CardItem?,
                    scope as Function0<*>?,
                    composer,
                    Composables.updateChangedFlags(arg or 1)
                )
            }

            27 -> {
                // Kind 27 takes an ad plan and a one-argument callback.
                io.channel.com.bumptech.glide.d_2.d(
                    target as AdPlan?,
                    scope as Function1<*, *>?,
                    composer,
                    Composables.updateChangedFlags(arg or 1)
                )
            }

            28 -> {
                // Kind 28 takes a promotion and a one-argument callback.
                io.channel.com.bumptech.glide.d_2.m(
                    target as Promotion?,
                    scope as Function1<*, *>?,
                    composer,
                    Composables.updateChangedFlags(arg or 1)
                )
            }

            else -> {
                // Every kind outside 0 to 28, negatives included, lands here and needs a list
                // target with a one-argument function.
                io.channel.com.bumptech.glide.d_2.n(
                    target as List<*>?,
                    scope as Function1<*, *>?,
                    composer,
                    Composables.updateChangedFlags(arg or 1)
                )
            }
        }
        // The callee's result is dropped; the caller always receives Unit.
        return Unit
    }
}
