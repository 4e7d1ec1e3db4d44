/*
 * Collects unrelated static helpers in one companion object: emptiness checks, an emoji metadata
 * reader for font buffers, text and modifier helpers, lookups of category names in the current
 * service's category list, and phone number reading. It also holds several Compose screens that do
 * little more than pass view-model state into chat, menu, dialog and web-view composables. The
 * helpers share no state of their own. The category lookups all read
 * `app.util6.AppUtils.currentService`, so their results follow whatever that holds when they are
 * called. Beyond that, no call order is required.
 */
package app.ui.support2

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.ColorStateListDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.telephony.TelephonyManager
import android.text.Spanned
import android.text.TextUtils
import android.view.KeyEvent
import androidx.activity.ComponentActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.DefaultShadowColor
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.resolveDefaults
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.emoji2.text.flatbuffer.MetadataList
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import callback.ScopeListener
import coil.ImageLoader
import coil.compose.AsyncImagePainter
import coil.request.ImageRequest
import com.rendania.partners.data.serviceinfo.Category
import com.rendania.partners.ui.main.MainViewModel
import com.rendania.partners.ui.main.chat.ChatContent
import com.rendania.partners.ui.main.chat.ChatInputBar
import com.rendania.partners.ui.main.chat.toFileInfo
import com.rendania.partners.data.Content
import app.util6.BottomDrawerSheet
import androidx.compose.foundation.layout.Box
import androidx.compose.material.BottomDrawerValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.rememberBottomDrawerState
import com.rendania.partners.ui.main.chat.ChatTopBar
import com.rendania.partners.ui.main.chat.ChatViewModel
import com.rendania.partners.ui.main.more.MoreViewModel
import com.rendania.partners.ui.main.more.settings.SettingsViewModel
import consult.ConsultationDialogContent
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import app.di.AppComponent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.EntryPoints
import di.ViewModelComponentBuilderImpl
import main.BadgeState
import app.main.MainUiState
import menu.MoreMenu
import more.MoreUiState
import app.di.ConfigurableWebView
import settings.SettingsViews
import component.ShowLoading
import java.io.IOException
import java.nio.Buffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.util.Objects

/**
 * Abstract base whose instances get empty ScopeListener callbacks and must supply `matches`; the
 * static helpers below need no instance.
 */
abstract class AppUtils : ScopeListener {

    companion object {

        /**
         * Returns true for null, for a String made only of chars at or below space (so "  \t"
         * counts), and for an empty Map, List or Array; any other type, such as a Set, is never
         * empty here.
         */
        @JvmStatic
        fun isEmpty(value: Any?): Boolean {
            if (value == null) {
                return true
            }
            if (value is String && value.trim { it <= ' ' }.length == 0) {
                return true
            }
            if (value is Map<*, *>) {
                return value.isEmpty()
            }
            if (value is List<*>) {
                return value.isEmpty()
            }
            if (value is Array<*>) {
                return value.size == 0
            }
            return false
        }

        /**
         * Only these exact spellings count as zero: "000" or " 0" return false.
         */
        @JvmStatic
        fun isEmptyOrZero(value: String?): Boolean {
            return TextUtils.isEmpty(value) || value == "0" || value == "00" || value == "0000"
        }

        @JvmStatic
        fun isSpecifiedOffset(offset: Offset): Boolean {
            return offset != Offset.Unspecified
        }

        /**
         * Case-sensitive: "get" is treated as allowing a body.
         */
        @JvmStatic
        fun allowsRequestBody(method: String): Boolean {
            return method != "GET" && method != "HEAD"
        }

        /**
         * Walks the big-endian OpenType table directory to find the meta table, then the meta data
         * map that holds the emoji FlatBuffer. It returns a MetadataList over a duplicate, so the
         * caller's buffer position is left untouched. It throws IOException when there are more
         * than 100 tables or no matching entry is found.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun readMetadataList(mappedBuffer: MappedByteBuffer): MetadataList {
            // duplicate() shares the bytes but has its own position and byte order, so the reads
            // below move only this copy.
            val buffer = mappedBuffer.duplicate()
            buffer.order(ByteOrder.BIG_ENDIAN)
            (buffer as Buffer).position(buffer.position() + 4)
            // Skips the 4-byte version and reads the unsigned table count; after skipping 6 more
            // bytes, record i starts at byte 12 + 16 * i.
            val tableCount = buffer.short.toInt() and 0xffff
            if (tableCount > 100) {
                throw IOException("Cannot read metadata.")
            }
            (buffer as Buffer).position(buffer.position() + 6)
            var metaOffset = -1L
            // Look up the "meta" table in the font's table directory.
            for (i in 0 until tableCount) {
                // Each 16-byte record is tag, skipped checksum, offset and skipped length.
                val tag = buffer.int
                (buffer as Buffer).position(buffer.position() + 4)
                val offset = buffer.int.toLong() and 0xffffffffL
                (buffer as Buffer).position(buffer.position() + 4)
                if (tag == 1835365473) {
                    metaOffset = offset
                    break
                }
            }
            // Adding the difference sets the position to exactly metaOffset. The next 12 bytes are
            // skipped to reach the data map count.
            if (metaOffset != -1L) {
                (buffer as Buffer).position(buffer.position() + (metaOffset - buffer.position()).toInt())
                (buffer as Buffer).position(buffer.position() + 12)
                val entryCount = buffer.int.toLong() and 0xffffffffL
                var i = 0
                while (i < entryCount) {
                    // Each 12-byte map entry is tag, offset from the meta table start, and a
                    // length that is read only to advance past it.
                    val tag = buffer.int
                    val dataOffset = buffer.int.toLong() and 0xffffffffL
                    buffer.int
                    // The "Emji" / "emji" entries hold the emoji metadata.
                    if (tag == 1164798569 || tag == 1701669481) {
                        (buffer as Buffer).position((dataOffset + metaOffset).toInt())
                        val metadataList = MetadataList()
                        // The FlatBuffer payload is little-endian, unlike the font tables; its
                        // first int is the root table offset relative to its own position.
                        buffer.order(ByteOrder.LITTLE_ENDIAN)
                        val rootOffset = buffer.position() + buffer.getInt(buffer.position())
                        metadataList.__assign(rootOffset, buffer)
                        return metadataList
                    }
                    i++
                }
            }
            throw IOException("Cannot read metadata.")
        }

        @Composable
        @JvmStatic
        fun rememberVerticalScrollState(): ScrollState {
            // The Saver lets the scroll position survive recreation; it starts at 0 on first
            // composition.
            return rememberSaveable(saver = ScrollState.Saver) { ScrollState(0) }
        }

        /** The bindings' other name for setTextIfChanged. */
        @JvmStatic
        fun setText(view: AppCompatTextView, text: String?) = setTextIfChanged(view, text)

        /**
         * Calls setText only when the content really differs, avoiding needless relayout. Null
         * onto empty text and an equal string are both skipped. Null onto non-empty text still
         * clears it. For example, "abc" over "abd" breaks at index 2 and sets the text, while
         * "abc" over "abc" reaches i == 3 and returns.
         */
        @JvmStatic
        fun setTextIfChanged(view: AppCompatTextView, text: String?) {
            val oldText = view.text
            if (text !== oldText && (text != null || oldText.length != 0)) {
                if ((text as Any?) is Spanned) {
                    if (text == oldText) {
                        return
                    }
                } else if ((text == null) == (oldText == null)) {
                    if (text == null) {
                        return
                    }
                    val length = text.length
                    if (length == oldText.length) {
                        var i = 0
                        while (true) {
                            if (i >= length) {
                                return
                            }
                            if (text[i] != oldText[i]) {
                                break
                            }
                            i++
                        }
                    }
                }
                view.setText(text)
            }
        }

        @JvmStatic
        fun withShadow(modifier: Modifier, elevation: Dp, shape: Shape, clip: Boolean): Modifier {
            val shadowColor = DefaultShadowColor
            // With zero elevation and no clipping the modifier is returned unchanged, so no
            // graphics layer is added.
            return if (elevation > 0.dp || clip) {
                modifier.then(
                    Modifier.graphicsLayer {
                        // toPx runs inside the layer scope, which supplies the density for the
                        // conversion.
                        shadowElevation = elevation.toPx()
                        this.shape = shape
                        this.clip = clip
                        ambientShadowColor = shadowColor
                        spotShadowColor = shadowColor
                    }
                )
            } else {
                modifier
            }
        }

        /**
         * Always throws, so its Nothing return lets callers use it as an expression in exhaustive
         * branches.
         */
        @JvmStatic
        fun unsupportedData(name: String): Nothing {
            val hint = "If you wish to display this " + name + ", use androidx.compose.foundation.Image."
            throw IllegalArgumentException("Unsupported type: " + name + ". " + hint)
        }

        @JvmStatic
        fun verticalScrolling(modifier: Modifier, scrollState: ScrollState): Modifier {
            return modifier.verticalScroll(scrollState)
        }

        /**
         * The chat: the top bar, the messages, the input bar; under it the drawer that picks a photo, album
         * pictures or a file, each uploaded and sent to the channel.
         */
        @OptIn(ExperimentalMaterialApi::class)
        @Composable
        @JvmStatic
        fun ChatScreen(chatViewModel: ChatViewModel, onBackPress: () -> Unit, onFinish: () -> Unit) {
            val uiState = chatViewModel.uiState.value
            val sheetState = rememberBottomDrawerState(BottomDrawerValue.Closed)
            // Converts each picked item with toFileInfo and uploads the whole batch in one call;
            // the single-item callbacks wrap their item in a one-element list.
            val upload: (List<Content>) -> Unit = { contents -> chatViewModel.uploadFiles(contents.map { it.toFileInfo() }) }
            BottomDrawerSheet(Modifier, sheetState, { ChatTopBar(uiState, onBackPress) }, { upload(listOf(it)) }, upload, { upload(listOf(it)) }) { padding ->
                Column(Modifier.padding(padding)) {
                    // Weight 1f gives the messages all the height left after the input bar is
                    // measured, keeping the bar at the bottom.
                    Box(Modifier.weight(1f)) { ChatContent(uiState, onFinish, chatViewModel) }
                    ChatInputBar(chatViewModel, sheetState)
                }
            }
        }

        @Composable
        @JvmStatic
        fun ConsultationDialog(consultationContent: String, onOk: () -> Unit) {
            // Dismiss requests do nothing, so back presses and outside taps leave the dialog open
            // until the caller stops composing it.
            Dialog(onDismissRequest = {}, properties = DialogProperties()) {
                ConsultationDialogContent(onOk, consultationContent)
            }
        }

        /**
         * Only code "30" is resolved through categoryName; any other non-empty code gets one fixed
         * label, and null, empty or a failure gets the fallback label.
         */
        @JvmStatic
        @JvmName("getCategoryTitle")
        fun categoryLabel(code: String?): String? {
            if (!TextUtils.isEmpty(code)) {
                try {
                    if (code == "30") {
                        return categoryName(code)
                    }
                    return "\uc804\uccb4\uc2dc\uacf5"
                } catch (e: Exception) {
                    e.printStackTrace()
                    return "\uae30\ud0c0"
                }
            }
            return "\uae30\ud0c0"
        }

        @JvmStatic
        @JvmName("findCategoryName")
        fun categoryName(code: String?): String? {
            if (!TextUtils.isEmpty(code)) {
                try {
                    val fallback: List<Category> = ArrayList()
                    val serviceRes = app.util6.AppUtils.currentService
                    val categories = if (serviceRes != null && serviceRes.categories != null) {
                        app.util6.AppUtils.currentService!!.categories!!
                    } else {
                        fallback
                    }
                    for (category in categories) {
                        if (code == category.category_code) {
                            return category.category_name
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return "\uae30\ud0c0"
        }

        @Composable
        @JvmStatic
        fun MoreRoute(mainViewModel: MainViewModel, moreViewModel: MoreViewModel, onInteractChannelTalk: () -> Unit) {
            // Reads the current values of both view models' state and hands them to MoreScreen,
            // which has no view-model dependency.
            MoreScreen(
                moreViewModel.uiState.value,
                mainViewModel.uiState.value,
                mainViewModel.badgeState.value,
                onInteractChannelTalk,
            )
        }

        @Composable
        @JvmStatic
        fun MoreScreen(
            uiState: MoreUiState,
            mainUiState: MainUiState,
            badgeState: BadgeState,
            onInteractChannelTalk: () -> Unit,
        ) {
            // Background and fillMaxSize come before the padding, so the color spans the full
            // width while the menu is inset 20dp on each side.
            val modifier = Modifier.background(colorResource(2131099690), RectangleShape).fillMaxSize()
            val horizontalPadding = 20.dp
            val paddedModifier = modifier.padding(start = horizontalPadding, end = horizontalPadding)
            // Any positive count shows the unread flag, e.g. 3 gives true and 0 gives false.
            val hasUnread = badgeState.unreadCount > 0
            val hasNewNotice = badgeState.hasNewNotice
            val hasNewEvent = badgeState.hasNewEvent
            MoreMenu(paddedModifier, uiState, mainUiState.profileInfo, hasNewNotice, hasNewEvent, hasUnread, onInteractChannelTalk)
        }

        @JvmStatic
        fun offsetOf(x: Float, y: Float): Offset {
            return Offset(x, y)
        }

        @Composable
        @JvmStatic
        fun SettingsScreen(modifier: Modifier = Modifier, model: SettingsViewModel = hiltViewModel()) {
            val content = model.uiState.value.termsAndPrivacyUrl
            // Held across recompositions; the web view's first callback sets it true and its
            // second sets it false, which shows or hides the loading indicator.
            val isLoading = remember { mutableStateOf(false) }
            if (isLoading.value) {
                ShowLoading()
            }
            Column(modifier = modifier) {
                // The factory runs once to create the web view; update runs on each recomposition
                // with the current terms URL.
                AndroidView(
                    factory = { context -> ConfigurableWebView({ isLoading.value = true }, { isLoading.value = false }, context) },
                    update = { view -> SettingsViews.handleVersionClick(view, content) },
                )
            }
        }

        /**
         * Requires strictly increasing levels: (1, 1, 3) fails the first check and (1, 3, 3) fails
         * the second.
         */
        @JvmStatic
        fun validateZoomLevels(minZoom: Float, midZoom: Float, maxZoom: Float) {
            if (minZoom >= midZoom) {
                throw IllegalArgumentException("Minimum zoom has to be less than Medium zoom. Call setMinimumZoom() with a more appropriate value")
            }
            if (midZoom >= maxZoom) {
                throw IllegalArgumentException("Medium zoom has to be less than Maximum zoom. Call setMaximumZoom() with a more appropriate value")
            }
        }

        @JvmStatic
        fun isSameValue(first: Int, second: Int): Boolean {
            return first == second
        }

        @OptIn(ExperimentalFoundationApi::class)
        @JvmStatic
        fun indexForKey(index: Int, itemProvider: LazyLayoutItemProvider, key: Any?): Int {
            if (key != null && itemProvider.itemCount != 0) {
                if (index < itemProvider.itemCount && key == itemProvider.getKey(index)) {
                    return index
                }
                val keyIndex = itemProvider.getIndex(key)
                if (keyIndex != -1) {
                    return keyIndex
                }
            }
            return index
        }

        @JvmStatic
        fun startDestinationOf(graph: NavGraph): NavDestination {
            val start = graph.findNode(graph.startDestinationId)
            return generateSequence(start) { destination ->
                if (destination is NavGraph) destination.findNode(destination.startDestinationId) else null
            }.last()
        }

        @JvmStatic
        fun activityViewModelFactory(
            activity: ComponentActivity,
            delegateFactory: ViewModelProvider.Factory,
        ): HiltViewModelFactory {
            // The cast assumes the activity entry point is an AppComponent; any other
            // implementation throws ClassCastException.
            val component = EntryPoints.get(activity, DefaultViewModelFactories.ActivityEntryPoint::class.java) as AppComponent
            val keys = component.viewModelKeys
            val builder = ViewModelComponentBuilderImpl(component.singletonComponent, component.activityRetainedComponent)
            // requireNonNull throws NullPointerException right away for a null delegate instead of
            // failing later.
            return HiltViewModelFactory(keys, Objects.requireNonNull(delegateFactory), builder)
        }

        /**
         * A ColorDrawable becomes a single-color list. A ColorStateListDrawable, which exists only
         * from API 29, yields its own list. Any other drawable or null returns null.
         */
        @JvmStatic
        fun colorStateListOf(drawable: Drawable?): ColorStateList? {
            if (drawable is ColorDrawable) {
                return ColorStateList.valueOf(drawable.color)
            }
            if (Build.VERSION.SDK_INT >= 29 && drawable is ColorStateListDrawable) {
                return drawable.colorStateList
            }
            return null
        }

        // Categories whose parent category code is "10000".
        @JvmStatic
        @JvmName("getFilteredCategories")
        fun mainCategories(): List<Category> {
            // Copies the service list so that removing entries never changes the shared list; with
            // no service, the result is empty.
            var list: MutableList<Category> = ArrayList()
            try {
                val serviceRes = app.util6.AppUtils.currentService
                if (serviceRes != null && serviceRes.categories != null) {
                    list = ArrayList(app.util6.AppUtils.currentService!!.categories!!)
                }
                val iterator = list.iterator()
                while (iterator.hasNext()) {
                    val category = iterator.next()
                    if (!TextUtils.isEmpty(category.parent_category_code) &&
                        category.parent_category_code == "10000"
                    ) {
                        continue
                    }
                    iterator.remove()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return list
        }

        @JvmStatic
        fun keyOf(event: KeyEvent): Key {
            return Key(event.keyCode)
        }

        // Reads the device's line number, falling back to the subscriber id; "+82" becomes a leading "0".
        @JvmStatic
        fun phoneNumber(context: Context): String {
            // Requires permission to read the phone state. Errors from line1Number are caught, but
            // for subscriberId only SecurityException is.
            val telephonyManager = context.getSystemService("phone") as TelephonyManager
            var number: String?
            try {
                number = telephonyManager.line1Number
            } catch (e: Exception) {
                e.printStackTrace()
                number = "00000000000"
            }
            if (number == null || number.length == 0) {
                try {
                    number = telephonyManager.subscriberId
                } catch (e: SecurityException) {
                    e.printStackTrace()
                    number = null
                }
            }
            var result = ""
            if (number != null) {
                // Dashes are removed first. replace then changes every "+82" in the string, e.g.
                // "+82-2-123" becomes "+822123" and then "02123"; other country codes keep their
                // "+".
                result = number.replace("-", "")
                if (result.startsWith("+")) {
                    result = result.replace("+82", "0")
                }
            }
            return result
        }

        @JvmStatic
        fun keyEventTypeOf(event: KeyEvent): KeyEventType {
            // Any action other than down or up, such as ACTION_MULTIPLE, maps to Unknown.
            return when (event.action) {
                KeyEvent.ACTION_DOWN -> KeyEventType.KeyDown
                KeyEvent.ACTION_UP -> KeyEventType.KeyUp
                else -> KeyEventType.Unknown
            }
        }
    }

    /**
     * Empty ScopeListener callbacks so that subclasses only need to implement matches.
     */
    override fun onEnter() {}

    override fun onExit() {}

    abstract fun matches(c: Char): Boolean
}
