/*
 * Cases of ScreenContentLambda that are decompiled Compose-compiler output (restart lambdas, lazy-layout item content)
 * and that nothing in the start part constructs, with their imports; moved out of the merged class, kept out of the build.
 */
package app.lambda

import app.analytics.AnalyticsLogger
import app.compose.ButtonComposables
import app.estimate.ui2.EventListener
import app.grid.GridItemProvider
import app.lambdas.ListItemProvider
import app.modifier.ModifierInterface
import app.state.cache.ItemProvider
import app.chat.ui.ChatUiUtils
import app.util2.AppUtils
import app.util6.AlbumScreens
import app.viewer.ImageViewerUiState
import app.rendania.util.UiHelpers
import com.google.android.gms.internal.measurement.i1_2
import com.rendania.partners.data.Estimate
import com.rendania.partners.http.json.JSInterior
import com.rendania.partners.model.Channel
import com.rendania.partners.ui.detail.contract.AlbumViewModel
import com.rendania.partners.ui.login.LoginViewModel
import com.rendania.partners.ui.main.more.news.NewsViewModel
import com.rendania.partners.ui.main.more.notice.NoticeViewModel
import com.rendania.partners.ui.main.notification.NotificationViewModel
import com.rendania.partners.ui.main.product.costmanagement.CostManagementViewModel
import com.rendania.partners.ui.main.tab.complete.CompleteEstimateViewModel
import com.rendania.partners.ui.main.tab.newly.WantedStyleViewModel
import com.rendania.partners.ui.viewer.ImageViewerViewModel
    /**
     * Passes caseId first and moves owner and data after itemIndex and flags in the call to the
     * primary constructor.
     */
    constructor(owner: ItemProvider, itemIndex: Int, data: Any?, flags: Int, caseId: Int) : this(caseId, itemIndex, flags, owner, data)

        // In cases 0, 3 and 4, itemIndex is the item position and flags are the change bits, which
        // get bit 0 set. In the other cases itemIndex holds the change bits and flags is passed
        // unchanged as the last argument.
            0 -> {
                (owner as ItemProviderImpl).renderItem(itemIndex, data, composer, P.q_2.W(flags or 1))
            }
            /**
             * Cases 1, 2, 5, 6 and 9 onward share one shape. owner is a ModifierInterface and data
             * is the screen's model, state or callback. itemIndex goes to P.q_2.W with bit 0 set,
             * e.g. 6 becomes 7, while flags pass through.
             */
            1 -> {
                // data must be an ImageViewerViewModel here, or the cast throws
                // ClassCastException.
                AppUtils.imageViewerScreen(owner as ModifierInterface, data as ImageViewerViewModel, composer, P.q_2.W(itemIndex or 1), flags)
            }
            2 -> {
                // Unlike case 1, data is the viewer's UI state, not its view model.
                AnalyticsLogger.imageViewerContent(owner as ModifierInterface, data as ImageViewerUiState, composer, P.q_2.W(itemIndex or 1), flags)
            }
            /**
             * Same as case 0, but for a ListItemProvider owner; itemIndex stays the item position.
             */
            3 -> {
                (owner as ListItemProvider).renderItem(itemIndex, data, composer, P.q_2.W(flags or 1))
            }
            /**
             * Grid counterpart of cases 0 and 3.
             */
            4 -> {
                (owner as GridItemProvider).renderItem(itemIndex, data, composer, P.q_2.W(flags or 1))
            }
            5 -> {
                // The cast checks only that data is a Function3; its argument and result types are
                // not checked.
                ButtonComposables.button(owner as ModifierInterface, data as Function3<Any?, Any?, Any?, Any?>, composer, P.q_2.W(itemIndex or 1), flags)
            }
            6 -> {
                // data must be a Channel.
                com.bumptech.glide.d_2.i(owner as ModifierInterface, data as Channel, composer, P.q_2.W(itemIndex or 1), flags)
            }
            7 -> {
                // Here owner is a List, not a ModifierInterface.
                AlbumScreens.photoList(owner as List<*>, data as Function1<Any?, Any?>, composer, P.q_2.W(itemIndex or 1), flags)
            }
            /**
             * No branch handles 8, so kind 8 falls to the else branch.
             */
            9 -> {
                AlbumScreens.albumScreen(owner as ModifierInterface, data as AlbumViewModel, composer, P.q_2.W(itemIndex or 1), flags)
            }
            10 -> {
                // data must be a LoginViewModel.
                i1_2.d(owner as ModifierInterface, data as LoginViewModel, composer, P.q_2.W(itemIndex or 1), flags)
            }
            11 -> {
                // data is a function without arguments.
                io.channel.com.bumptech.glide.d_2.p(owner as ModifierInterface, data as Function0<Any?>, composer, P.q_2.W(itemIndex or 1), flags)
            }
            12 -> {
                com.bumptech.glide.c_2.c(owner as ModifierInterface, data as NewsViewModel, composer, P.q_2.W(itemIndex or 1), flags)
            }
            13 -> {
                UiHelpers.noticeScreen(owner as ModifierInterface, data as NoticeViewModel, composer, P.q_2.W(itemIndex or 1), flags)
            }
            14 -> {
                io.channel.com.bumptech.glide.c_2.i(owner as ModifierInterface, data as NotificationViewModel, composer, P.q_2.W(itemIndex or 1), flags)
            }
            15 -> {
                // data is a list here, and the cast does not check its element types.
                io.channel.com.bumptech.glide.d_2.c(owner as ModifierInterface, data as List<*>, composer, P.q_2.W(itemIndex or 1), flags)
            }
            16 -> {
                // data is a single Estimate rather than a view model.
                io.channel.com.bumptech.glide.d_2.k(owner as ModifierInterface, data as Estimate, composer, P.q_2.W(itemIndex or 1), flags)
            }
            17 -> {
                ChatUiUtils.costManagementScreen(owner as ModifierInterface, data as CostManagementViewModel, composer, P.q_2.W(itemIndex or 1), flags)
            }
            18 -> {
                com.bumptech.glide.b_2.d(owner as ModifierInterface, data as CompleteEstimateViewModel, composer, P.q_2.W(itemIndex or 1), flags)
            }
            19 -> {
                // data is a JSInterior.
                EventListener.interiorScreen(owner as ModifierInterface, data as JSInterior, composer, P.q_2.W(itemIndex or 1), flags)
            }
            else -> {
                // Every kind without its own branch lands here, including 8, negatives and values
                // above 19. A kind that reaches here with data that is not a WantedStyleViewModel
                // throws ClassCastException.
                EventListener.wantedStyleScreen(owner as ModifierInterface, data as WantedStyleViewModel, composer, P.q_2.W(itemIndex or 1), flags)
            }
