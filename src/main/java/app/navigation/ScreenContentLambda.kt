/*
 * Renders the content of one navigation destination per instance: invoke takes the entry, the
 * composer and a change mask, and the type picks which view models to obtain and which screen
 * function to call. Each view model is fetched inside a pair of nested composer groups, from
 * either the current ViewModelStoreOwner or the activity taken from the composer, then cast and
 * handed to the screen. The product branch also wires MainViewModelCallback instances and a
 * remembered IndexedAction into its screen. The companion exposes one shared instance per type,
 * with an arity of three to match invoke.
 */
package app.navigation

import actions.IndexedAction
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.Q_2
import com.google.android.gms.internal.measurement.i1_2
import com.rendania.partners.ui.main.MainViewModel
import com.rendania.partners.ui.main.chat.ChannelListViewModel
import com.rendania.partners.ui.main.more.event.EventViewModel
import com.rendania.partners.ui.main.more.settings.SettingsViewModel
import com.rendania.partners.ui.main.product.ProductViewModel
import event.EventScreens
import kotlin.jvm.internal.Lambda
import mainscreen.MainScreens
import owners.ViewModelOwners
import runtime.ComposerHandle
import runtime.EmptySlot
import spacing.Spacers

/**
 * Composable lambdas used as screen content in the navigation graph.
 */
class ScreenContentLambda(
    arity: Int,
    private val type: Int,
) : Lambda<Unit>(arity), (Any, ComposerHandle, Int) -> Unit {
    override fun invoke(entry: Any, composer: ComposerHandle, changed: Int) {
        when (type) {
            // Looks up the current ViewModelStoreOwner and throws IllegalStateException when none
            // is present, before any view model is created.
            0 -> {
                composer.startGroup(-550968255)
                val owner = ViewModelOwners.current(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val scope = com.bumptech.glide.d_2.p(owner, composer)
                composer.startGroup(564614654)
                val viewModel = i1_2.O(EventViewModel::class.java, owner, scope, composer)
                composer.endGroup(false)
                composer.endGroup(false)
                EventScreens.eventScreen(viewModel as EventViewModel, composer, 8)
            }
            // Unlike the owner-based branches, this one passes the ComponentActivity consumed from
            // the composer as the owner of MainViewModel.
            1 -> {
                val activity = composer.consume(Q_2.b) as ComponentActivity
                composer.startGroup(-550968255)
                val scope = com.bumptech.glide.d_2.p(activity, composer)
                composer.startGroup(564614654)
                val viewModel = i1_2.O(MainViewModel::class.java, activity, scope, composer)
                composer.endGroup(false)
                composer.endGroup(false)
                MainScreens.mainScreen(viewModel as MainViewModel, composer, 8)
            }
            // Needs two view models with different owners: MainViewModel comes from the activity,
            // as in type 1, while ProductViewModel comes from the current ViewModelStoreOwner.
            2 -> {
                val activity = composer.consume(Q_2.b) as ComponentActivity
                composer.startGroup(-550968255)
                val scope = com.bumptech.glide.d_2.p(activity, composer)
                composer.startGroup(564614654)
                val mainModel = i1_2.O(MainViewModel::class.java, activity, scope, composer)
                composer.endGroup(false)
                composer.endGroup(false)
                val mainViewModel = mainModel as MainViewModel
                composer.startGroup(-550968255)
                val owner = ViewModelOwners.current(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val productScope = com.bumptech.glide.d_2.p(owner, composer)
                composer.startGroup(564614654)
                val productModel = i1_2.O(ProductViewModel::class.java, owner, productScope, composer)
                composer.endGroup(false)
                composer.endGroup(false)
                val productViewModel = productModel as ProductViewModel
                // Both states are read once per invocation and passed to the screen as plain
                // values.
                val productState = productViewModel.productState.value
                val mainState = mainViewModel.mainState.value
                // With type 0 this callback calls openRouteEstimate on the main view model,
                // whatever value it receives.
                val onItemSelected = MainViewModelCallback(mainViewModel, 0)
                // Remembered action, recreated when the product view model changes
                composer.startGroup(416555823)
                // An action is also built on the first composition, when the remembered slot still
                // holds EmptySlot.instance. Otherwise the stored instance is reused, so the screen
                // gets the same lambda object across recompositions.
                val modelChanged = composer.changed(productViewModel)
                var action = composer.rememberedValue()
                if (modelChanged || action === EmptySlot.instance) {
                    action = IndexedAction(18, productViewModel)
                    composer.updateRememberedValue(action)
                }
                @Suppress("UNCHECKED_CAST")
                val onAction = action as (Any?) -> Unit
                composer.endGroup(false)
                // The type 1 callback stores a new badge count in the preferences and clears the
                // pending badge count in the banner state, but only when the count differs from
                // the saved one.
                com.bumptech.glide.c_2.d(
                    productState,
                    mainState,
                    onItemSelected,
                    onAction,
                    MainViewModelCallback(mainViewModel, 1),
                    composer,
                    0
                )
            }
            3 -> {
                composer.startGroup(-550968255)
                val owner = ViewModelOwners.current(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val scope = com.bumptech.glide.d_2.p(owner, composer)
                composer.startGroup(564614654)
                val viewModel = i1_2.O(ChannelListViewModel::class.java, owner, scope, composer)
                composer.endGroup(false)
                composer.endGroup(false)
                io.channel.com.bumptech.glide.d_2.g(viewModel as ChannelListViewModel, composer, 0)
            }
            // Needs no view model; it only emits a spacer.
            4 -> {
                Spacers.spacer(androidx.compose.foundation.layout.d_2.c, null, composer, 6, 2)
            }
            else -> {
                // Type 5 and any type above it render the settings screen.
                composer.startGroup(-550968255)
                val owner = ViewModelOwners.current(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val scope = com.bumptech.glide.d_2.p(owner, composer)
                composer.startGroup(564614654)
                val viewModel = i1_2.O(SettingsViewModel::class.java, owner, scope, composer)
                composer.endGroup(false)
                composer.endGroup(false)
                com.bumptech.glide.b_2.a(viewModel as SettingsViewModel, composer, 8)
            }
        }
    }

    companion object {
        /** Composable lambda for event screen */
        @JvmField
        val eventScreen = ScreenContentLambda(3, 0)

        /** Composable lambda for main screen */
        @JvmField
        val mainScreen = ScreenContentLambda(3, 1)

        /** Composable lambda for main product screen */
        @JvmField
        val mainProductScreen = ScreenContentLambda(3, 2)

        /** Composable lambda for chat list screen */
        @JvmField
        val chatListScreen = ScreenContentLambda(3, 3)

        /** Composable lambda for spacer screen */
        @JvmField
        val spacerScreen = ScreenContentLambda(3, 4)

        /** Composable lambda for settings screen */
        @JvmField
        val settingsScreen = ScreenContentLambda(3, 5)
    }
}
