/*
 * Branches of CallbackClickListener's onClick (an R8-merged click listener) that copy Channel plugin library internals
 * and that nothing in the app builds; moved out unchanged and kept out of the build.
 */
package app.listeners

import android.view.View
import callback.BlockAction
import callback.PopupCallback
import com.dordavel.channel.plugin.android.activity.chat.ChatActivity
import com.dordavel.channel.plugin.android.activity.chat.view.viewholder.HostMessageTextView
import com.dordavel.channel.plugin.android.activity.chat.viewholder.AbsSendingMessageHolder
import com.dordavel.channel.plugin.android.activity.language_selector.LanguageSelectorViewHolder
import com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger.LoungeAppButtonView
import com.dordavel.channel.plugin.android.component.bezier.BezierButton
import com.dordavel.channel.plugin.android.databinding.ChViewMobileNumberInputBinding
import com.dordavel.channel.plugin.android.model.rest.AppWidgetInstallation
import com.dordavel.channel.plugin.android.model.rest.WebPage
import com.dordavel.channel.plugin.android.view.dialog.BaseDialog
import com.dordavel.channel.plugin.android.view.dialog.bottom_sheet.IconButtonBottomSheetDialog
import com.dordavel.channel.plugin.android.view.integrations.instagram.InstagramPreviewItemView
import io.channel.plugin.android.feature.chat.command.auto_complete.AutoCompleteOverlayAdapter
import io.channel.plugin.android.feature.chat.command.overlay.command_list.CommandOverlayAdapter
import io.channel.plugin.android.feature.chat.command.overlay.parameter.CommandParameterOverlayAdapter
import io.channel.plugin.android.feature.lounge.screens.home.view.AppWidgetsView
import io.channel.plugin.android.feature.lounge.screens.settings.view.SettingsHeaderView
import io.channel.plugin.android.model.api.AlfReference
import io.channel.plugin.android.model.api.Button
import io.channel.plugin.android.presentation.common.message.model.BaseMessageContentItem
import io.channel.plugin.android.presentation.common.message.view.BubbleView
import io.channel.plugin.android.presentation.common.message.view.ChatView
import io.channel.plugin.android.presentation.common.message.view.FullScreenPopupContentView
import io.channel.plugin.android.presentation.feature.popup.view.BubblePopupView
import io.channel.plugin.android.presentation.feature.popup.view.FullScreenPopupView
import io.channel.plugin.android.view.form.bottom_sheet_form.FormBottomSheetHolder
import io.channel.plugin.android.view.form.custom.ChMobileNumberInput
import io.channel.plugin.android.view.form.dialog.CountryCodeAdapter
import io.channel.plugin.android.view.form.group.MobileNumberFormGroup


/**
 * Holds one click handler for many view types. callbackIndex picks a branch, and first and second
 * are the two objects that branch needs. Each branch casts both objects to its own types, then
 * passes them with the clicked view to a static method of the owning class. The index and the
 * objects must agree: a wrong or null object makes the cast throw when the click happens, not when
 * the listener is set up.
 */
class CallbackClickListenerLibraryCopies {
    /**
     * The method returns nothing. What a click does is left entirely to the called method, which
     * always receives the clicked view as its last argument.
     */
    fun onClick(view: View) {
        // Indices 0 to 9 and 11 to 26 have branches of their own. Index 10 has none, so it goes to
        // else. For example, index 10 with a BubbleView as first throws at the SettingsHeaderView
        // cast.
        when (this.callbackIndex) {
        // Any index outside 0 to 26, including negative ones, falls through to the else branch, so
        // a mistyped index fails there rather than being ignored.
            0 -> {
                // The data object, a Contact, comes first and the OnIntegrationClickListener
                // second.
                LoungeAppButtonView.a(
                    this.first as com.dordavel.channel.plugin.android.model.entity.Contact,
                    this.second as com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger.OnIntegrationClickListener,
                    view
                )
            }
            1 -> {
                // Second must be the Button type nested in GlobalNavigation, not the model Button
                // used by indices 14 and 18.
                com.dordavel.channel.plugin.android.activity.base.navigation.GlobalNavigation.k(
                    this.first as com.dordavel.channel.plugin.android.activity.base.navigation.GlobalNavigation,
                    this.second as com.dordavel.channel.plugin.android.activity.base.navigation.GlobalNavigation.Button,
                    view
                )
            }
            2 -> {
                // Second is a plain String, so any other value there fails the cast.
                ChatActivity.H(
                    this.first as com.dordavel.channel.plugin.android.activity.chat.ChatActivity,
                    this.second as String,
                    view
                )
            }
            3 -> {
                // The text view comes first and an AlfReference second.
                HostMessageTextView.l(
                    this.first as com.dordavel.channel.plugin.android.activity.chat.view.viewholder.HostMessageTextView,
                    this.second as AlfReference,
                    view
                )
            }
            4 -> {
                // The holder comes first and the OnSendingActionListener second.
                AbsSendingMessageHolder.d(
                    this.first as com.dordavel.channel.plugin.android.activity.chat.viewholder.AbsSendingMessageHolder,
                    this.second as com.dordavel.channel.plugin.android.activity.chat.listener.viewholder.OnSendingActionListener,
                    view
                )
            }
            5 -> {
                // First is the LanguageEntry nested in LanguageSelectorViewHolder, not the holder
                // itself.
                LanguageSelectorViewHolder.LanguageEntry.a(
                    this.first as com.dordavel.channel.plugin.android.activity.language_selector.LanguageSelectorViewHolder.LanguageEntry,
                    this.second as BlockAction,
                    view
                )
            }
            6 -> {
                // Second is any View.OnClickListener, so an ordinary listener can be handed to
                // this branch.
                BezierButton.b(
                    this.first as com.dordavel.channel.plugin.android.component.bezier.BezierButton,
                    this.second as View.OnClickListener,
                    view
                )
            }
            7 -> {
                // Same shape as index 6: the owning object comes first and a plain
                // View.OnClickListener second.
                BaseDialog.a(
                    this.first as com.dordavel.channel.plugin.android.view.dialog.BaseDialog,
                    this.second as View.OnClickListener,
                    view
                )
            }
            8 -> {
                // The bottom sheet comes first and its OnIconButtonClickListener second.
                IconButtonBottomSheetDialog.f(
                    this.first as com.dordavel.channel.plugin.android.view.dialog.bottom_sheet.IconButtonBottomSheetDialog,
                    this.second as com.dordavel.channel.plugin.android.view.dialog.bottom_sheet.listener.OnIconButtonClickListener,
                    view
                )
            }
            // The listener's own class does not own the called method.
            9 -> {
                // Unlike most branches, first is the listener and second is the data item here.
                InstagramPreviewItemView.a(
                    this.first as com.dordavel.channel.plugin.android.view.integrations.instagram.OnInstagramThumbnailClickListener,
                    this.second as com.dordavel.channel.plugin.android.model.rest.media.instagram.InstagramData,
                    view
                )
            }
            // Indices 11, 12 and 26 share one shape: the adapter comes first and its item view
            // holder second.
            11 -> {
                // The view holder must belong to this adapter's package, auto_complete.
                AutoCompleteOverlayAdapter.a(
                    this.first as io.channel.plugin.android.feature.chat.command.auto_complete.AutoCompleteOverlayAdapter,
                    this.second as io.channel.plugin.android.feature.chat.command.auto_complete.AutoCompleteOverlayItemViewHolder,
                    view
                )
            }
            12 -> {
                // The view holder must come from command_list, not from the parameter package used
                // by index 26.
                CommandOverlayAdapter.a(
                    this.first as io.channel.plugin.android.feature.chat.command.overlay.command_list.CommandOverlayAdapter,
                    this.second as io.channel.plugin.android.feature.chat.command.overlay.command_list.CommandOverlayItemViewHolder,
                    view
                )
            }
            // An AppWidgetInstallation is the data item for the widgets view.
            13 -> {
                // The widgets view comes first and the installation second.
                AppWidgetsView.a(
                    this.first as io.channel.plugin.android.feature.lounge.screens.home.view.AppWidgetsView,
                    this.second as AppWidgetInstallation,
                    view
                )
            }
            // Indices 14 and 18 both take the imported model Button as second, but with different
            // views first.
            14 -> {
                // The view comes first here, the reverse of index 15, which calls another method
                // of the same class.
                BubbleView.e(
                    this.first as io.channel.plugin.android.presentation.common.message.view.BubbleView,
                    this.second as Button,
                    view
                )
            }
            // Two indices reach BubbleView; the index alone decides which of its methods runs.
            15 -> {
                // first is the page data and second is the view, the reverse of index 14.
                BubbleView.a(
                    this.first as WebPage,
                    this.second as BubbleView,
                    view
                )
            }
            // ChatView is the only class in this method whose view comes second after a content
            // item.
            16 -> {
                // first is the content item and the chat view comes second.
                ChatView.a(
                    this.first as BaseMessageContentItem,
                    this.second as ChatView,
                    view
                )
            }
            // The call goes to the same class as index 18, but with the arguments in the reverse
            // order.
            17 -> {
                // Same order as index 15: page data first, owning view second. Index 18 uses the
                // view first.
                FullScreenPopupContentView.j(
                    this.first as WebPage,
                    this.second as FullScreenPopupContentView,
                    view
                )
            }
            // The view comes first and a Button second.
            18 -> {
                // Button here is the imported io.channel model type.
                FullScreenPopupContentView.a(
                    this.first as io.channel.plugin.android.presentation.common.message.view.FullScreenPopupContentView,
                    this.second as Button,
                    view
                )
            }
            // Indices 19 and 20 both reach BubblePopupView. Index 19 takes a PopupCallback and
            // index 20 a BlockAction.
            19 -> {
                // Second must be a PopupCallback from the callback package.
                BubblePopupView.a(
                    this.first as io.channel.plugin.android.presentation.feature.popup.view.BubblePopupView,
                    this.second as PopupCallback,
                    view
                )
            }
            // BlockAction is also the second object of indices 5 and 22.
            20 -> {
                // The same view as index 19, but a different method and a BlockAction as second.
                BubblePopupView.e(
                    this.first as io.channel.plugin.android.presentation.feature.popup.view.BubblePopupView,
                    this.second as BlockAction,
                    view
                )
            }
            // FullScreenPopupView takes a PopupCallback, like BubblePopupView at index 19.
            21 -> {
                // The popup view comes first and the callback second.
                FullScreenPopupView.a(
                    this.first as io.channel.plugin.android.presentation.feature.popup.view.FullScreenPopupView,
                    this.second as PopupCallback,
                    view
                )
            }
            // A form bottom sheet holder paired with a BlockAction.
            22 -> {
                // The holder comes first and the action second.
                FormBottomSheetHolder.a(
                    this.first as io.channel.plugin.android.view.form.bottom_sheet_form.FormBottomSheetHolder,
                    this.second as BlockAction,
                    view
                )
            }
            // Second is the view binding of the mobile number input, not a listener.
            23 -> {
                // The input view comes first and its ChViewMobileNumberInputBinding second.
                ChMobileNumberInput.a(
                    this.first as io.channel.plugin.android.view.form.custom.ChMobileNumberInput,
                    this.second as ChViewMobileNumberInputBinding,
                    view
                )
            }
            // The method called belongs to CountryCodeAdapter.ViewHolder, yet first is the adapter
            // itself.
            24 -> {
                // Second is an Entry nested in CountryCodeAdapter.
                CountryCodeAdapter.ViewHolder.a(
                    this.first as io.channel.plugin.android.view.form.dialog.CountryCodeAdapter,
                    this.second as io.channel.plugin.android.view.form.dialog.CountryCodeAdapter.Entry,
                    view
                )
            }
            // The same mobile number feature as index 23, reached through the form group rather
            // than the input.
            25 -> {
                // first only needs to be a Context. The form group comes second.
                MobileNumberFormGroup.a(
                    this.first as android.content.Context,
                    this.second as MobileNumberFormGroup,
                    view
                )
            }
            // Index 26 is the highest index with a branch of its own.
            26 -> {
                // The view holder must come from the parameter package, not from command_list as
                // at index 12.
                CommandParameterOverlayAdapter.a(
                    this.first as io.channel.plugin.android.feature.chat.command.overlay.parameter.CommandParameterOverlayAdapter,
                    this.second as io.channel.plugin.android.feature.chat.command.overlay.parameter.CommandParameterOverlayItemViewHolder,
                    view
                )
            }
            else -> {
                // Reached for index 27 and for every other unlisted value, so both objects must
                // match this branch's types.
                SettingsHeaderView.a(
                    this.first as io.channel.plugin.android.feature.lounge.screens.settings.view.SettingsHeaderView,
                    this.second as io.channel.plugin.android.feature.lounge.screens.settings.view.SettingsHeaderView.State,
                    view
                )
            }
        }
    }
}
