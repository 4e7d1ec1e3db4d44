/*
 * Holds the bodies of several Compose and Android callbacks behind one function type, and the five
 * Any? fields are cast differently in each case. The cases draw a text cursor, attach a popup
 * window, push a navigation back-stack entry, register an activity-result launcher, validate and
 * submit a login form, build a configured WebView, add product list items, and launch promotion
 * selection. Cases 1 and 3 return a DisposeResult wrapping the popup or the launcher holder, case
 * 5 returns the WebView, and the rest return Unit. If a field's type does not match what its case
 * expects, the cast throws ClassCastException.
 */
package app.ui.session

import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import android.webkit.CookieManager
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupProperties
import androidx.lifecycle.viewModelScope
import app.base.AppUtils
import app.ui.callbacks.BuilderHelper
import app.compose.ComposeFactory
import app.compose.ComposeFactoryScope
import app.compose.PanelState
import app.di.ConfigurableWebView
import app.di.NoOpStringCallback
import app.di.TelLinkWebViewClient
import app.di.UnitFunction
import app.di.WebBridge
import app.lambdas.SwitchLambda
import app.login.LoginCoroutine
import app.login.PopupWindowChromeClient
import app.navigation.BackStackEntry
import app.navigation.NavigationController
import app.ui.activity.ResultLauncherHolder
import app.ui.effect.DisposeResult
import app.album.ListItemContent
import app.ui.platform.UiController
import app.ui.popup.PopupWindowLayout
import app.product.ui.ActiveProductUiState
import app.product.ui.ProductDetailItem
import app.ui.product.ProductListSingletons
import app.ui.promotion.SelectPromotionCoroutine
import com.rendania.partners.data.LoginInfo
import com.rendania.partners.model.Product
import com.rendania.partners.model.Promotion
import com.rendania.partners.ui.login.LoginViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Several lambda bodies share this class; caseIndex selects the one that runs.
public final class ScreenActionLambda(
    @JvmField val source: Any?,
    @JvmField val callback: Any?,
    @JvmField val holder: Any?,
    @JvmField val reference: Any?,
    @JvmField val extra: Any?,
    @JvmField val caseIndex: Int
) : (Any?) -> Any? {

    override fun invoke(p0: Any?): Any? = when (caseIndex) {
        0 -> {
            val drawScope = p0 as ContentDrawScope
            drawScope.drawContent()
            // The animated alpha is clamped to 0..1, and a value of exactly 0 skips the cursor
            // entirely, leaving only the content drawn.
            val alpha = ((source as Animatable<*, *>).value as Number).toFloat().coerceIn(0.0f, 1.0f)
            if (alpha != 0.0f) {
                val selection = (holder as TextFieldValue).selection
                // The layout is measured on transformed text, so the selection start is mapped
                // through OffsetMapping before the cursor rectangle is looked up.
                val transformedOffset = (callback as OffsetMapping).originalToTransformed(selection.start)
                val layoutHolder = (reference as TextInputState).layoutResult
                val layoutResult = layoutHolder?.value
                val cursorRect: Rect
                if (layoutHolder != null && layoutResult != null) {
                    cursorRect = layoutResult.getCursorRect(transformedOffset)
                } else {
                    // Without a layout result, the cursor falls back to a zero rectangle, which
                    // gives a zero-length line at the left edge.
                    cursorRect = Rect(0.0f, 0.0f, 0.0f, 0.0f)
                }
                val cursorWidth = with(drawScope) { cursorThickness.toPx() }
                val halfWidth = cursorWidth / 2
                // Keep the cursor line fully inside the drawing area.
                val cursorX = (cursorRect.left + halfWidth)
                    .coerceAtMost(drawScope.size.width - halfWidth)
                    .coerceAtLeast(halfWidth)
                // For example, with a width of 100 and a cursor 2 px thick, a left of 99.5 gives
                // 100.5, which is clamped to 99, and a left of -3 gives -2, which is raised to 1.
                val start = Offset(cursorX, cursorRect.top)
                val end = Offset(cursorX, cursorRect.bottom)
                drawScope.drawLine(extra as Brush, start, end, cursorWidth, alpha = alpha)
            }
            Unit
        }

        1 -> {
            val popup = source as PopupWindowLayout
            val params: WindowManager.LayoutParams = popup.params
            // The popup view is added to the window manager before updateParameters applies the
            // callback, properties, string and layout direction.
            popup.windowManager.addView(popup, params)
            popup.updateParameters(
                callback as () -> Unit,
                holder as PopupProperties,
                reference as String,
                extra as LayoutDirection
            )
            DisposeResult(4, popup)
        }

        2 -> {
            val entry = p0 as BackStackEntry
            (source as Ref.BooleanRef).element = true
            val list = callback as List<*>
            // Entries from the index stored in the IntRef through the found entry are passed on,
            // and then the IntRef moves past it, so repeated calls over one list pass consecutive
            // slices. For example, with the ref at 0 and the entry at index 2, entries 0..2 are
            // passed and the ref becomes 3.
            val indexOf = list.indexOf(entry)
            val entries: List<*>
            if (indexOf != -1) {
                val indexRef = holder as Ref.IntRef
                val fromIndex = indexRef.element
                val toIndex = indexOf + 1
                entries = list.subList(fromIndex, toIndex)
                indexRef.element = toIndex
            } else {
                // An entry missing from the list gets no preceding entries, and the IntRef stays
                // where it was.
                entries = emptyList<Any?>()
            }
            val destination = entry.destination
            (reference as NavigationController).addEntryToBackStack(destination, extra as Bundle?, entry, entries)
            Unit
        }

        3 -> {
            val onResult = extra as State<*>
            val resultCallback = com.dordavel.channel.plugin.android.view.layout.a_2(3, onResult)
            val contract = reference as ActivityResultContract<Any?, Any?>
            // The launcher is registered under the given key and stored in the holder, and the
            // returned DisposeResult wraps that holder.
            val launcher = (callback as ActivityResultRegistry).register(holder as String, contract, resultCallback)
            val launcherHolder = source as ResultLauncherHolder
            launcherHolder.launcher = launcher
            DisposeResult(6, launcherHolder)
        }

        4 -> {
            (source as FocusManager).clearFocus()
            val idState = reference as MutableState<*>
            val idBlank = (idState.value as String).isBlank()
            val context = callback as Context
            // The ID is checked before the password, so at most one message is shown per call. The
            // login coroutine starts only when neither field is empty or whitespace-only.
            if (idBlank) {
                android.support.v4.media.session.a_2.i0(context, 0, "아이디를 입력해주세요.")
            } else {
                val passwordState = extra as MutableState<*>
                if ((passwordState.value as String).isBlank()) {
                    android.support.v4.media.session.a_2.i0(context, 0, "비밀번호를 입력해주세요.")
                } else {
                    val userId = idState.value as String
                    val password = passwordState.value as String
                    val info = LoginInfo(type = 1, id = userId, password = password)
                    val model = holder as LoginViewModel
                    // Launching in viewModelScope ties the login coroutine's lifetime to the view
                    // model rather than to this callback.
                    model.viewModelScope.launch(
                        block = LoginCoroutine(
                            model,
                            context,
                            info,
                            null
                        )
                    )
                }
            }
            Unit
        }

        5 -> {
            val context = p0 as Context
            val secondFunction = UnitFunction.SECOND
            val thirdFunction = UnitFunction.THIRD
            val webView = ConfigurableWebView(secondFunction, thirdFunction, context)
            // Cache, history and all cookies are cleared before the settings are applied, so a new
            // WebView does not reuse stored web data.
            webView.clearCache(true)
            webView.clearHistory()
            webView.getContext()
            val digits = AppUtils.KOREAN_DIGITS
            try {
                CookieManager.getInstance().removeAllCookies(null)
                CookieManager.getInstance().flush()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            webView.getSettings().setTextZoom(100)
            webView.getSettings().setCacheMode(2)
            webView.getSettings().setLoadsImagesAutomatically(true)
            webView.getSettings().setBuiltInZoomControls(true)
            webView.getSettings().setSupportZoom(true)
            webView.getSettings().setSupportMultipleWindows(true)
            webView.getSettings().setLoadWithOverviewMode(true)
            webView.getSettings().setUseWideViewPort(true)
            webView.getSettings().setJavaScriptEnabled(true)
            webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true)
            webView.getSettings().setDomStorageEnabled(true)
            webView.getSettings().setDatabaseEnabled(true)
            val scope = source as CoroutineScope
            val action = callback as () -> Any?
            val bridgeCallback = SwitchLambda(28, scope, action)
            // Page JavaScript can call the bridge under the name aosCall, and the bridge's
            // callback combines the scope and the action.
            webView.addJavascriptInterface(WebBridge(context, bridgeCallback), "aosCall")
            val windowState = holder as MutableState<Any?>
            val firstStateCallback = LoadDetailCoroutine(windowState, 12)
            val secondStateCallback = LoadDetailCoroutine(windowState, 13)
            val contextHandler = androidx.navigation.compose.m_2(context, 1)
            val noOpCallback = NoOpStringCallback
            // Both LoadDetailCoroutine callbacks handed to the client write to the same window
            // state.
            webView.setWebViewClient(TelLinkWebViewClient(contextHandler, noOpCallback, firstStateCallback, secondStateCallback))
            val childWindowState = reference as MutableState<Any?>
            // Because multiple windows and automatic window opening are enabled, new-window
            // requests reach this chrome client, which receives both the main and the child window
            // state.
            webView.setWebChromeClient(PopupWindowChromeClient(windowState, context, childWindowState))
            webView.loadUrl("https://ceo.app.example/signUp")
            (extra as MutableState<Any?>).value = webView
            webView
        }

        6 -> {
            val listScope = p0 as ComposeFactoryScope
            val onProductAction = reference as ((Any?) -> Any?)?
            val product = callback as Product
            val uiState = source as ActiveProductUiState
            val context = holder as Context?
            val detailItem = ProductDetailItem(product, uiState, context, onProductAction)
            // The product detail item always comes first, whether or not there are estimates.
            BuilderHelper.item(listScope, ComposeFactory(-108794542, true, detailItem))
            // When there are estimates, one item per estimate is added, followed by a footer.
            // Otherwise a single empty-content item follows. For example, three estimates give
            // five items: detail, three estimates and footer.
            if (!uiState.estimates.isEmpty()) {
                val estimates = uiState.estimates
                val size = estimates.size
                val itemType = ItemTypeLambda(estimates, 23)
                val onItemAction = extra as ((Any?) -> Any?)?
                val itemContent = ListItemContent(estimates, context, onItemAction, 4)
                listScope.items(
                    size,
                    null,
                    itemType,
                    ComposeFactory(-632812321, true, itemContent)
                )
                BuilderHelper.item(listScope, ProductListSingletons.listFooter)
            } else {
                BuilderHelper.item(listScope, ProductListSingletons.emptyContent)
            }
            Unit
        }

        else -> {
            val promotion = p0 as Promotion
            (callback as MutableState<Any?>).value = promotion
            val promotionState = callback as MutableState<Any?>
            val panelState = holder as PanelState
            val context = reference as Context?
            val controller = extra as UiController
            val selectJob = SelectPromotionCoroutine(panelState, context, controller, promotionState, null)
            (source as CoroutineScope).launch(block = selectJob)
            Unit
        }
    }
}
