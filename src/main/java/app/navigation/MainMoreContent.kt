/*
 * Builds three composable bodies for the more screen, chosen by kind, all sharing the single
 * stored action. Kind 0 resolves a MainViewModel tied to the activity and a MoreViewModel tied to
 * the current view-model store owner, then passes both with the action to Helpers.moreScreen.
 * Kinds 1 and 2 each wrap the action in a ClickHandler that is remembered across recompositions
 * and make it the click target of an image or a text. The composer always comes from the second
 * argument; kinds 1 and 2 also read change flags from the third.
 */
package app.navigation

import actions.ClickHandler
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.Q_2
import com.google.android.gms.internal.measurement.i1_2
import com.rendania.partners.ui.main.MainViewModel
import com.rendania.partners.ui.main.more.MoreViewModel
import common.Helpers
import image.ImageRequestBuilder
import kotlin.jvm.internal.Lambda
import material.Texts
import resources.ResourceValues
import runtime.ComposerDefaults
import runtime.SlotComposer
import style.TextAlignment
import typography.FontSizes
import uimodifier.ModifierCompanion
import util.UiComponents
import viewmodel.LocalOwners

class MainMoreContent(@JvmField val action: () -> Unit, @JvmField val kind: Int) :
    Lambda<Any>(3), Function3<Any?, Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (kind) {
            0 -> {
                val composer = p2 as SlotComposer
                // The value the composer supplies for Q_2.b is cast to ComponentActivity, so
                // hosting this outside such an activity fails with a ClassCastException.
                val activity = composer.consume(Q_2.b) as ComponentActivity
                // Each startGroup here is paired with an endGroup before the next lookup; the two
                // nested pairs must stay balanced or the composer's group structure breaks.
                composer.startGroup(-550968255)
                val activityExtras = com.bumptech.glide.d_2.p(activity, composer)
                composer.startGroup(564614654)
                val mainViewModel = i1_2.O(MainViewModel::class.java, activity, activityExtras, composer)
                composer.endGroup(false)
                composer.endGroup(false)
                val model = mainViewModel as MainViewModel
                composer.startGroup(-550968255)
                // A missing store owner throws here instead of falling back to the activity used
                // for MainViewModel.
                val owner = LocalOwners.current(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val ownerExtras = com.bumptech.glide.d_2.p(owner, composer)
                composer.startGroup(564614654)
                val moreViewModel = i1_2.O(MoreViewModel::class.java, owner, ownerExtras, composer)
                composer.endGroup(false)
                composer.endGroup(false)
                Helpers.moreScreen(model, moreViewModel as MoreViewModel, action, composer, 8)
                return Unit
            }

            1 -> {
                val composer = p2 as SlotComposer
                // Example: flags of 16 give 16 and 0x51 = 16, so the item is skipped if the
                // composer is skipping; flags of 17 give 17, which fails the test, so the item
                // composes.
                val changedFlags = (p3 as Number).toInt()
                // Skips the item when nothing it reads has changed.
                if ((changedFlags and 0x51) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val size = androidx.compose.foundation.layout.d_2.h(ModifierCompanion.INSTANCE, 72f)
                    composer.startGroup(-377527486)
                    val action = this.action
                    val changed = composer.changedInstance(action)
                    var remembered = composer.rememberedValue()
                    // A new ClickHandler is built only when the action instance has changed or
                    // nothing is remembered yet, so the clickable keeps the same handler object
                    // across recompositions.
                    if (changed || remembered === ComposerDefaults.EMPTY) {
                        remembered = ClickHandler(action, 5)
                        composer.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as Function0<*>
                    composer.endGroup(false)
                    val clickable = androidx.compose.foundation.a_2.d(size, onClick)
                    val request = ImageRequestBuilder(composer.consume(Q_2.b) as Context)
                    // The image data is an Android resource id passed as an Int, not a URL.
                    request.data = 2131230861
                    UiComponents.asyncImage(
                        request.build(), null, clickable, null, null, null, null, 0.0f, null, 0, composer, 56, 1016
                    )
                }
                return Unit
            }

            else -> {
                val composer = p2 as SlotComposer
                val changedFlags = (p3 as Number).toInt()
                // Skips the item when nothing it reads has changed.
                if ((changedFlags and 0x51) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val padded = androidx.compose.foundation.layout.c_2.k(
                        ModifierCompanion.INSTANCE, 20f, 10f, 0.0f, 0.0f, 12
                    )
                    composer.startGroup(1540793997)
                    val action = this.action
                    val changed = composer.changedInstance(action)
                    var remembered = composer.rememberedValue()
                    // Same remember rule as kind 1, but the handler is built with ClickHandler
                    // kind 28 instead of 5.
                    if (changed || remembered === ComposerDefaults.EMPTY) {
                        remembered = ClickHandler(action, 28)
                        composer.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as Function0<*>
                    composer.endGroup(false)
                    Texts.text(
                        "\uacc4\uc815 \uc0ad\uc81c\ud558\uae30",
                        androidx.compose.foundation.a_2.d(padded, onClick),
                        ResourceValues.color(2131100033, composer),
                        FontSizes.sp(14, composer),
                        null, null, null, 0L, null, TextAlignment(3),
                        0L, 0, false, 0, 0, null, null, composer, 6, 0, 130544
                    )
                }
                return Unit
            }
        }
    }
}
