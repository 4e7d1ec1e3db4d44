/*
 * Gathers shared helpers and Compose screens in the companion object of an abstract class. The
 * helpers cover overflow-checked long and int arithmetic that throws ArithmeticException, floor
 * division and modulo, interpolation and float packing, Coil size resolution from a view,
 * reflection lookups, map and null checks, Drawable tinting, Handler creation and NavController
 * lookup. The composables draw estimate, warranty, completion and contract rows, an album grid, an
 * exchange-reason picker and a settings screen, taking colors from resource ids and sizes from
 * textSize. The instance side is a payload codec: encodePayload serializes through the subclass's
 * toJson, then Base64-encodes and masks the bytes, and decodeWith undoes both steps before calling
 * the subclass's fromJson.
 */
package app.util6

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.annotation.ColorInt
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImagePainter
import coil.compose.LocalImageLoader
import coil.compose.rememberAsyncImagePainter
import com.rendania.partners.data.Content
import com.rendania.partners.data.Estimate
import com.rendania.partners.data.serviceinfo.ServiceRes
import com.rendania.partners.model.Partner
import com.rendania.partners.ui.detail.contract.AlbumViewModel
import com.rendania.partners.ui.main.more.settings.SettingsViewModel
import config.BuildInfo
import dimens.textSize
import component.ShowLoading
import androidx.core.graphics.drawable.DrawableCompat
import app.dialog.ExchangeReason
import app.dialog.OptionSheetContent
import app.chat.DateUtils
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import androidx.navigation.NavController
import com.google.gson.JsonParser
import reporting.ErrorReporter
import settings.SettingsViews
import shared.EstimateViews
import coil.size.Dimension
import coil.size.ViewSizeResolver
import java.lang.Float.floatToRawIntBits
import java.lang.reflect.InvocationTargetException
import java.time.Instant
import java.time.Period
import java.time.ZoneId
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.math.roundToInt
import kotlin.reflect.KClass

/**
 * Subclasses supply JSON conversion and refresh state; the companion's static members need no
 * instance, but decodeWith takes one to reach its fromJson.
 */
abstract class AppUtils {
    companion object {
        @JvmField
        var label: String? = null

        @JvmField
        var emptyText = ""

        /**
         * A list kept between screens; null means nothing is held.
         */
        @JvmField
        var cachedAlbums: List<com.rendania.partners.http.json.JSPhoto>? = null

        @JvmField
        var currentPartner: Partner? = null

        @JvmField
        var currentService: ServiceRes? = null

        /**
         * Picks 10 characters, each at random from 62 letters and digits, so characters may
         * repeat.
         */
        @JvmStatic
        fun randomAlphanumeric(): String {
            val allowedChars = ('a'..'z') + ('A'..'Z') + ('0'..'9')
            return generateSequence { allowedChars.random() }.take(10).joinToString("")
        }

        /**
         * Here a is the divisor and b the dividend; the result is b mod a, made non-negative for a
         * positive divisor. Example: a = 5, b = -12 gives -12 % 5 = -2, then (-2 + 5) % 5 = 3.
         */
        @JvmStatic
        fun floorModLong(a: Int, b: Long): Int {
            val divisor = a.toLong()
            // Adding the divisor before the second % lifts a negative remainder into range,
            // because Kotlin's % keeps the sign of the dividend.
            return ((b % divisor + divisor) % divisor).toInt()
        }

        /**
         * Floor modulo of a by b. Example: a = -7, b = 3 gives -7 % 3 = -1, then (-1 + 3) % 3 = 2,
         * where plain % would give -1.
         */
        @JvmStatic
        fun floorMod(a: Int, b: Int): Int =
            (a % b + b) % b

        @JvmStatic
        fun Size.centerOfSize(): Offset =
            Offset(width / 2.0f, height / 2.0f)

        /**
         * Turns one layout-param size into a Coil dimension. WRAP_CONTENT becomes Undefined.
         * Otherwise the size minus padding is used if positive, then the measured size minus
         * padding. When neither is positive the result is null.
         */
        @JvmStatic
        fun resolveDimension(
            firstSize: Int,
            secondSize: Int,
            sizePadding: Int,
        ): Dimension? =
            when (firstSize) {
                // WRAP_CONTENT is -2, so only that value gets here; MATCH_PARENT (-1) falls into
                // the else branch.
                WRAP_CONTENT -> {
                    Dimension.Undefined
                }

                else -> {
                    // A MATCH_PARENT size of -1 always gives a negative value here, so the
                    // measured size is used. Example: firstSize -1, secondSize 500, padding 20
                    // gives 480.
                    val excludePadding = firstSize - sizePadding
                    when {
                        // A fixed layout size wins over the measured one. Example: firstSize 300,
                        // padding 20 gives Dimension(280).
                        excludePadding > 0 -> {
                            Dimension(excludePadding)
                        }

                        secondSize - sizePadding > 0 -> {
                            Dimension(secondSize - sizePadding)
                        }

                        else -> {
                            // The view has no usable size yet, for example before layout, when its
                            // measured size is 0.
                            null
                        }
                    }
                }
            }

        /**
         * Gets the Java class by casting to the Kotlin runtime's class container; the cast fails
         * for a KClass that is not backed by it.
         */
        @JvmStatic
        fun KClass<*>.javaClassOf(): Class<*> =
            (this as ClassBasedDeclarationContainer).jClass

        /**
         * Like javaClassOf, but a primitive class is swapped for its boxed type. Example:
         * Int::class gives java.lang.Integer instead of int.
         */
        @JvmStatic
        fun KClass<*>.javaWrapperClassOf(): Class<*> {
            val jClass = (this as ClassBasedDeclarationContainer).jClass
            if (!jClass.isPrimitive) {
                return jClass
            }

            // Primitive classes report their keyword as name, which is what these branches match;
            // an unlisted name returns the class unchanged.
            return when (jClass.name) {
                "int" -> Int::class.javaObjectType
                "boolean" -> Boolean::class.javaObjectType
                "byte" -> Byte::class.javaObjectType
                "char" -> Char::class.javaObjectType
                "short" -> Short::class.javaObjectType
                "long" -> Long::class.javaObjectType
                "float" -> Float::class.javaObjectType
                "double" -> Double::class.javaObjectType
                "void" -> Void::class.javaObjectType
                else -> jClass
            }
        }

        /**
         * Works out the size Coil should load for a view from its layout params and measured size.
         * If either side cannot be resolved, it returns null at once.
         */
        @JvmStatic
        fun resolveSize(source: ViewSizeResolver<*>): coil.size.Size? {
            val view = source.view
            // A view without layout params is treated as -1, so only its measured width counts.
            val width = resolveDimension(
                view.layoutParams?.width ?: -1,
                view.width,
                if (source.subtractPadding) view.paddingLeft + view.paddingRight else 0,
            ) ?: return null
            val height = resolveDimension(
                view.layoutParams?.height ?: -1,
                view.height,
                if (source.subtractPadding) view.paddingTop + view.paddingBottom else 0,
            ) ?: return null
            return coil.size.Size(width, height)
        }

        /**
         * Linear interpolation from this to b. p = 0 gives this and p = 1 gives b. Example:
         * 0f.lerp(10f, 0.3f) = 3f.
         */
        @JvmStatic
        fun Float.lerp(b: Float, p: Float): Float =
            this * (1f - p) + b * p

        /**
         * Interpolates in double and rounds the step before adding the start. Example:
         * 10.lerp(0.25f, 20) gives (10 × 0.25) = 2.5, which rounds to 3, so the result is 13. Note
         * that p is the middle argument here, unlike Float.lerp.
         */
        @JvmStatic
        fun Int.lerp(p: Float, b: Int): Int =
            ((b - this).toDouble() * p).roundToInt() + this

        @Composable
        @JvmStatic
        fun AddressText(address: String?) {
            // A null address draws nothing at all, not even an empty row.
            if (address == null) {
                return
            }
            Row(modifier = Modifier.fillMaxWidth()) {
                // The weight inside a full-width Row makes the text take the free width, so a long
                // address ends in an ellipsis on one line.
                Text(
                    text = address,
                    modifier = Modifier.weight(1.0f),
                    color = colorResource(2131100031),
                    fontSize = textSize(14),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }

        @Composable
        @JvmStatic
        fun ContentCard(content: Content, select: () -> Unit) {
            // The border is only drawn while content.isSelect is true, so selection shows as a 2
            // dp outline.
            Card(
                shape = RectangleShape,
                border = if (content.isSelect) BorderStroke(2.dp, colorResource(2131100784)) else null,
            ) {
                ContentCardBody(content, select)
            }
        }

        @Composable
        @JvmStatic
        fun AlbumGrid(modifier: Modifier, model: AlbumViewModel = hiltViewModel()) {
            // The view model's value is cast unchecked to a list; elements are handed on as Any?
            // to each cell.
            val images = model.ds.value as List<*>
            // Stays true until more images than allowed are picked
            val withinLimit = remember { mutableStateOf(true) }
            // Recomposition shows the notice whenever a cell flips withinLimit to false; the grid
            // passes the same state object to every cell.
            if (!withinLimit.value) {
                // remember keeps one lambda across recompositions; calling it sets withinLimit
                // back to true, which hides the notice on the next pass.
                val onDismiss = remember { { withinLimit.value = true } }
                io.channel.com.bumptech.glide.e_2.f(
                    null,
                    "\uc774\ubbf8\uc9c0\ub294 20\uac1c \uc774\uc0c1 \uc120\ud0dd\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4.",
                    false,
                    onDismiss,
                    null,
                )
            }
            // Three fixed columns with 2 dp gaps on both axes; the caller's modifier sets size and
            // placement.
            LazyVerticalGrid(
                columns = GridCells.Fixed(3),
                modifier = modifier,
                verticalArrangement = Arrangement.spacedBy(2.dp),
                horizontalArrangement = Arrangement.spacedBy(2.dp),
            ) {
                // Cells are built by index, so the grid follows the list order.
                items(images.size) { index ->
                    AlbumImageCell(images[index], model, withinLimit)
                }
            }
        }

        @Composable
        @JvmStatic
        fun WarrantyPeriodText(expireAt: Long) {
            // Zero means no expiry date, and nothing is drawn.
            if (expireAt == 0L) {
                return
            }
            val remaining: String
            // java.time is used only from API 26, where it is first available; older devices use
            // the other formatter.
            if (Build.VERSION.SDK_INT >= 26) {
                val now = System.currentTimeMillis()
                // A date already past shows the fixed expired label instead of a period.
                if (expireAt < now) {
                    remaining = "\ub9cc\ub8cc"
                } else {
                    val builder = StringBuilder()
                    // Both instants become dates in the device time zone, so the period counts
                    // whole calendar days. Time of day is dropped.
                    val period = Period.between(
                        Instant.ofEpochMilli(now).atZone(ZoneId.systemDefault()).toLocalDate(),
                        Instant.ofEpochMilli(expireAt).atZone(ZoneId.systemDefault()).toLocalDate(),
                    )
                    // Zero parts are skipped. Example: 1 year, 0 months, 5 days appends only the
                    // years and days parts. If expiry falls later on the same day, no part is
                    // appended.
                    if (period.years > 0) {
                        builder.append("${period.years}\ub144 ")
                    }
                    if (period.months > 0) {
                        builder.append("${period.months}\uac1c\uc6d4 ")
                    }
                    if (period.days > 0) {
                        builder.append("${period.days}\uc77c")
                    }
                    remaining = builder.toString()
                }
            } else {
                // This calls a same-named class in another package, not this companion.
                remaining = app.base.AppUtils.formatTimeRemaining(true, expireAt)
            }
            // The prefix uses the row color set below; only the remaining-time part gets its own
            // span color.
            val text = buildAnnotatedString {
                append("A/S \ub0a8\uc740 \uae30\uac04: ")
                withStyle(SpanStyle(color = colorResource(2131099676))) {
                    append(remaining)
                }
            }
            Text(
                text = text,
                color = colorResource(2131100031),
                fontSize = textSize(14),
            )
        }

        /**
         * Text that reports the character offset of a tap and calls onLongClick on a long press.
         * It needs a layout result, which BasicText provides, to map a position to an offset.
         */
        @Composable
        @JvmStatic
        fun LongClickableText(
            text: AnnotatedString,
            modifier: Modifier = Modifier,
            style: TextStyle = TextStyle.Default,
            softWrap: Boolean = true,
            overflow: TextOverflow = TextOverflow.Clip,
            maxLines: Int = Int.MAX_VALUE,
            onTextLayout: (TextLayoutResult) -> Unit = {},
            onClick: (Int) -> Unit,
            onLongClick: () -> Unit,
        ) {
            // Holds the latest layout so tap positions can be mapped; it stays null until the
            // first layout pass.
            val layoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }
            // Keyed on both callbacks, so a new gesture block is built only when one of them
            // changes.
            val pressHandler: suspend PointerInputScope.() -> Unit = remember(onClick, onLongClick) {
                {
                    // A tap before the first layout finds a null result and is ignored.
                    detectTapGestures(
                        onLongPress = { onLongClick() },
                        onTap = { position ->
                            layoutResult.value?.let { onClick(it.getOffsetForPosition(position)) }
                        },
                    )
                }
            }
            // pointerInput restarts its gesture coroutine when onClick or the handler changes, so
            // taps never call stale callbacks.
            val pressIndicator = modifier.pointerInput(onClick, pressHandler)
            // Stores the result first, then forwards it to the caller's own onTextLayout.
            val onLayout = remember(onTextLayout) {
                { result: TextLayoutResult ->
                    layoutResult.value = result
                    onTextLayout(result)
                }
            }
            BasicText(
                text = text,
                modifier = pressIndicator,
                style = style,
                onTextLayout = onLayout,
                overflow = overflow,
                softWrap = softWrap,
                maxLines = maxLines,
            )
        }

        /**
         * The condition is called each time, and the value is stored only when it returns true. A
         * stored null replaces any earlier value for the key.
         */
        @JvmStatic
        fun putIf(map: HashMap<String, Any?>, key: String, value: Any?, condition: () -> Boolean) {
            if (condition()) {
                map[key] = value
            }
        }

        @Composable
        @JvmStatic
        fun CompletionDateText(completedAt: Long) {
            // Zero stands for no completion time, and nothing is drawn.
            if (completedAt == 0L) {
                return
            }
            val text = buildAnnotatedString {
                append("\uc2dc\uacf5 \uc644\ub8cc: ")
                withStyle(SpanStyle(color = colorResource(2131099677))) {
                    // The date uses a fixed year.month.day pattern through DateUtils.
                    append(DateUtils.formatDate(completedAt, "yyyy.MM.dd"))
                }
            }
            Text(
                text = text,
                color = colorResource(2131100031),
                fontSize = textSize(14),
            )
        }

        /**
         * Unlike putIf, a null value never touches the map, so an existing entry under the key is
         * kept.
         */
        @JvmStatic
        fun putIfNotNull(map: HashMap<String, Any?>, key: String, value: Any?) {
            if (value != null) {
                map[key] = value
            }
        }

        @Composable
        @JvmStatic
        fun UncontractedDateText(time: Long) {
            // Zero hides the row.
            if (time == 0L) {
                return
            }
            val text = "\uacc4\uc57d \ubbf8\uc131\uc0ac: " + DateUtils.formatDate(time, "yyyy.MM.dd")
            Text(
                text = text,
                color = colorResource(2131100031),
                fontSize = textSize(14),
            )
        }

        /**
         * Stacks a top spacer, the status row, the title row and the address, 8 dp apart.
         * showBadge is passed only to the title row.
         */
        @Composable
        @JvmStatic
        fun EstimateSummary(estimate: Estimate, showBadge: Boolean = false) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                Spacer(modifier = Modifier.padding(top = 12.dp))
                EstimateViews.EstimateStatus(estimate)
                // A null category code gives an empty part name and skips formatCategory.
                val categoryCode = estimate.category_code2
                // Null writer and space become empty strings, so the title never shows null.
                EstimateTitleRow(
                    userName = estimate.writer ?: "",
                    buildPartName = if (categoryCode != null) DateUtils.formatCategory(categoryCode, false) else "",
                    space = estimate.space ?: "",
                    showBadge = showBadge,
                )
                // AddressText draws nothing for a null address, so the column just ends after the
                // title.
                AddressText(estimate.address)
            }
        }

        /**
         * Wraps Coil's painter with the current composition's image loader, the default transform,
         * no state callback, Fit scaling and low filter quality.
         */
        @Composable
        @JvmStatic
        fun rememberImagePainter(model: Any?): AsyncImagePainter =
            rememberAsyncImagePainter(
                model,
                LocalImageLoader.current,
                AsyncImagePainter.DefaultTransform,
                null,
                ContentScale.Fit,
                FilterQuality.Low,
            )

        @Composable
        @JvmStatic
        fun ExchangeReasonDialog(onSelect: (ExchangeReason) -> Unit, onCancel: () -> Unit) {
            // Default dialog properties, so a back press or an outside tap calls onCancel.
            Dialog(onDismissRequest = onCancel, properties = DialogProperties()) {
                OptionSheetContent(1, onSelect, onCancel)
            }
        }

        /**
         * Throws NullPointerException naming the value. Example: name "id" gives "id must not be
         * null".
         */
        @JvmStatic
        fun checkNotNullWithMessage(value: Any?, name: String) {
            if (value == null) {
                throw NullPointerException("$name must not be null")
            }
        }

        @Composable
        @JvmStatic
        fun ExchangeReasonItem(exchangeReason: ExchangeReason, onSelect: (ExchangeReason) -> Unit) {
            // Rounded corners of 6 percent with a 1 dp outline; tapping is handled by the inner
            // content, which gets onSelect.
            Card(
                shape = RoundedCornerShape(6),
                border = BorderStroke(1.dp, colorResource(2131099710)),
            ) {
                ExchangeReasonItemContent(onSelect, exchangeReason)
            }
        }

        /**
         * Overflow happens only when a and b share a sign and the result's sign differs. Example:
         * Long.MAX_VALUE + 1 wraps to Long.MIN_VALUE; a xor result is negative and a xor b is not,
         * so it throws.
         */
        @JvmStatic
        fun addExact(a: Long, b: Long): Long {
            val result = a + b
            if ((a xor result) < 0L && (a xor b) >= 0L) {
                throw ArithmeticException("Addition overflows a long: $a + $b")
            }
            return result
        }

        /**
         * Items appear in list order; the default list is not sorted by its codes.
         */
        @Composable
        @JvmStatic
        fun ExchangeReasonList(
            list: List<ExchangeReason> = listOf(
                ExchangeReason(999, "\uace0\uac1d \ubd80\uc7ac"),
                ExchangeReason(1, "\uacac\uc801 \uae08\uc561 \ub9de\uc9c0 \uc54a\uc74c"),
                ExchangeReason(3, "\uacf5\uc0ac \uc77c\uc815 \ub9de\uc9c0 \uc54a\uc74c"),
                ExchangeReason(2, "\uace0\uac1d \uc0ac\uc720"),
            ),
            onSelect: (ExchangeReason) -> Unit,
        ) {
            // Fixed 334 dp height; longer lists scroll inside it.
            LazyColumn(
                modifier = Modifier
                    .height(334.dp)
                    .fillMaxWidth()
                    .padding(start = 33.dp, end = 33.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                items(list) { reason ->
                    ExchangeReasonItem(reason, onSelect)
                }
            }
        }

        /**
         * Multiplies a long a by an int b and throws on overflow. The cases -1, 0 and 1 are
         * settled first, so the check below never divides by zero or by -1.
         */
        @JvmStatic
        fun multiplyExact(b: Int, a: Long): Long {
            when (b) {
                -1 -> {
                    // Long.MIN_VALUE has no positive counterpart, so negating it would wrap back
                    // to itself.
                    if (a == Long.MIN_VALUE) {
                        throw ArithmeticException("Multiplication overflows a long: $a * $b")
                    }
                    return -a
                }

                0 -> return 0L
                1 -> return a
            }
            val result = a * b
            // If the product wrapped, dividing it by b no longer gives a. Example: a =
            // Long.MAX_VALUE, b = 2 gives -2, and -2 / 2 = -1, which is not a, so it throws.
            if (result / b != a) {
                throw ArithmeticException("Multiplication overflows a long: $a * $b")
            }
            return result
        }

        /**
         * Short cuts for 1 and 0 return early. Zero is handled before the division check, which
         * needs a nonzero b.
         */
        @JvmStatic
        fun multiplyExact(a: Long, b: Long): Long {
            if (b == 1L) {
                return a
            }
            if (a == 1L) {
                return b
            }
            if (a == 0L || b == 0L) {
                return 0L
            }
            val result = a * b
            // The division test alone misses Long.MIN_VALUE × -1. That product wraps to
            // Long.MIN_VALUE, and Long.MIN_VALUE / -1 also wraps to Long.MIN_VALUE, which equals
            // a. The extra clauses catch it.
            if (result / b != a || a == Long.MIN_VALUE && b == -1L || b == Long.MIN_VALUE && a == -1L) {
                throw ArithmeticException("Multiplication overflows a long: $a * $b")
            }
            return result
        }

        @JvmStatic
        fun decrementExact(a: Int): Int {
            val result = a - 1
            // Only Int.MIN_VALUE - 1 can overflow: the sign flips between a and result, and a xor
            // 1 is negative only for negative a.
            if ((a xor result) < 0 && (a xor 1) < 0) {
                throw ArithmeticException("Subtraction overflows an int: $a - 1")
            }
            return result
        }

        /**
         * Stores this float's raw bits in the high 32 bits and a's in the low 32 bits.
         */
        @JvmStatic
        fun Float.packFloats(a: Float): Long =
            (floatToRawIntBits(this).toLong() shl 32) or (floatToRawIntBits(a)
                .toLong() and 0xffffffffL)

        @JvmStatic
        fun subtractExact(a: Long, b: Long): Long {
            val result = a - b
            // Overflow is possible only when a and b have opposite signs and the result's sign
            // differs from a. Example: Long.MIN_VALUE - 1 wraps to Long.MAX_VALUE and throws.
            if ((a xor result) < 0L && (a xor b) < 0L) {
                throw ArithmeticException("Subtraction overflows a long: $a - $b")
            }
            return result
        }

        @Composable
        @JvmStatic
        fun SettingsScreen(modifier: Modifier, model: SettingsViewModel = hiltViewModel()) {
            // The value read is the terms-and-privacy URL from the UI state, held under the name
            // version and passed to the click handler.
            val version = model.uiState.value.termsAndPrivacyUrl
            val dialogVisible = remember { mutableStateOf(false) }
            // The loading overlay is shown while dialogVisible is true; the menu switches it
            // through onShowDialog.
            if (dialogVisible.value) {
                ShowLoading()
            }
            Column(modifier = modifier) {
                val onShowDialog = remember { { visible: Boolean -> dialogVisible.value = visible } }
                // Keyed on the URL, so a new URL gives a new click handler and the old one never
                // sees a stale value.
                val onVersionClick = remember(version) { { item: Any? -> SettingsViews.handleVersionClick(item, version) } }
                SettingsViews.SettingsMenu(onShowDialog = onShowDialog, onVersionClick = onVersionClick)
            }
        }

        /**
         * Narrows to Int only if the value survives the round trip. Example: 2147483648 becomes
         * Int.MIN_VALUE, does not match, and throws.
         */
        @JvmStatic
        fun toIntExact(a: Long): Int {
            if (a.toInt().toLong() != a) {
                throw ArithmeticException("Calculation overflows an int: $a")
            }
            return a.toInt()
        }

        @Composable
        @JvmStatic
        fun EstimateTitleRow(
            userName: String,
            buildPartName: String,
            space: String,
            showBadge: Boolean = false,
        ) {
            // SpaceBetween with the weighted inner Row pins the trailing image to the right edge.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Row(
                    modifier = Modifier.weight(1.0f),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                ) {
                    // The title always has two separating spaces, even when name or part is empty,
                    // and the area suffix is appended to space.
                    Text(
                        text = "$userName $buildPartName ${space}\ud3c9",
                        color = colorResource(2131100030),
                        fontSize = textSize(16),
                        fontWeight = FontWeight.Bold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                    if (showBadge) {
                        // The badge is a 4 dp dot beside the title; it is drawn only when
                        // showBadge is true.
                        Box(
                            modifier = Modifier
                                .clip(CircleShape)
                                .background(colorResource(2131099675), RectangleShape)
                                .size(4.dp),
                        )
                    }
                }
                Image(painter = painterResource(2131231155), contentDescription = null)
            }
        }

        /**
         * Maps view state to an int code. A view that is VISIBLE but has alpha 0 falls to the else
         * branch and gets 4, the same code as INVISIBLE. An unknown visibility value throws.
         */
        @JvmStatic
        val View.viewVisibilityCode: Int
            get() = if (alpha != 0f || visibility != View.VISIBLE)
                when (visibility) {
                    View.VISIBLE -> 2
                    View.INVISIBLE -> 4
                    View.GONE -> 3
                    else -> throw IllegalArgumentException("Unknown visibility $visibility")
                }
            else 4

        /**
         * Returns exactly -1, 0 or +1, never the difference of the values, so it cannot overflow.
         */
        @JvmStatic
        fun compareLongs(a: Long, b: Long): Int =
            if (a < b) -1 else if (a > b) +1 else 0

        /**
         * Delegates to DrawableCompat so tinting works on all API levels the library covers.
         */
        @JvmStatic
        fun Drawable.setDrawableTint(@ColorInt color: Int) {
            DrawableCompat.setTint(this, color)
        }

        /**
         * Returns a Handler whose messages are not held back by sync barriers. It uses the public
         * factory from API 28 and the hidden three-argument constructor before that.
         */
        @JvmStatic
        fun Looper.createHandler(): Handler {
            if (Build.VERSION.SDK_INT >= 28) {
                return Handler.createAsync(this)
            }
            try {
                // The boolean parameter must be matched as primitive boolean, so javaPrimitiveType
                // is used rather than the boxed class.
                val ctor = Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                )
                // The null Callback and true select async mode on the given looper.
                return ctor.newInstance(this, null, true)
            } catch (e: IllegalAccessException) {
                // Failure to find or call the constructor is only logged; execution falls through
                // to a plain Handler.
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
            } catch (e: InstantiationException) {
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
            } catch (e: NoSuchMethodException) {
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
            } catch (e: InvocationTargetException) {
                // An exception thrown inside the constructor is unwrapped and rethrown as itself
                // when unchecked, so callers see the real error.
                val cause = e.cause
                when (cause) {
                    is RuntimeException -> {
                        throw cause
                    }

                    is Error -> {
                        throw cause
                    }

                    else -> {
                        // Any other cause is wrapped and re-thrown
                        throw RuntimeException(cause)
                    }
                }
            }
            // Reached only after a logged reflection failure; this Handler runs in normal
            // synchronous mode.
            return Handler(this)
        }

        @JvmStatic
        fun Drawable.setDrawableTintList(tint: ColorStateList?) {
            DrawableCompat.setTintList(this, tint)
        }

        /**
         * Decodes masked bytes into a JSON object, then lets the given instance build the result.
         * Null input or any decode failure returns null without calling fromJson.
         */
        @JvmStatic
        fun decodeWith(serializer: AppUtils, bytes: ByteArray?): Any? {
            val json = xor(bytes, true)
            return if (json != null) serializer.fromJson(json) else null
        }

        @JvmStatic
        fun Drawable.setDrawableTintMode(tintMode: PorterDuff.Mode?) {
            DrawableCompat.setTintMode(this, tintMode)
        }

        // When b is set, each byte is first XORed with the low byte of its index
        @JvmStatic
        fun xor(a: ByteArray?, b: Boolean): JsonObject? {
            // Reverses encodePayload: with b true the index mask is removed, then the bytes are
            // Base64-decoded, read as UTF-8 and parsed. Example: the byte at index 258 is XORed
            // with 2, since 258 and 0xff is 2. Masking twice with the same index cancels out.
            return if (a == null) {
                null
            } else {
                try {
                    val raw = if (b) {
                        a.mapIndexed { index, byte ->
                            ((index and 0xff).toByte().toInt() xor byte.toInt()).toByte()
                        }.toByteArray()
                    } else a.copyOf()
                    val decoded = Base64.decode(raw, Base64.DEFAULT)
                    // asJsonObject throws IllegalStateException when the text parses to something
                    // other than an object; the general catch below turns that into null.
                    JsonParser.parseString(String(decoded, Charsets.UTF_8)).asJsonObject
                } catch (e: IllegalArgumentException) {
                    // Base64.decode throws IllegalArgumentException on malformed input; it is
                    // reported and null is returned.
                    ErrorReporter.report(e)
                    null
                } catch (e: JsonParseException) {
                    ErrorReporter.report(e)
                    null
                } catch (e: Exception) {
                    // Catches anything else so a corrupt payload never escapes this method; every
                    // failure is reported first.
                    ErrorReporter.report(e)
                    null
                }
            }
        }

        /**
         * Two nulls are equal, and a null is never equal to a non-null. Otherwise equals on a
         * decides.
         */
        @JvmStatic
        fun equalsNullSafe(a: Any?, b: Any?): Boolean =
            if (a == null) {
                b == null
            } else if (b == null) {
                false
            } else {
                a == b
            }

        @JvmStatic
        fun View.findNavController(): NavController {
            // Walks from this view up through View parents and returns the first NavController
            // stored in the navigation tag. The walk stops when a parent is not a View, and a
            // missing controller throws.
            return generateSequence(this) { it.parent as? View }
                .mapNotNull { it.getTag(androidx.navigation.R.id.nav_controller_view_tag) as? NavController }
                .firstOrNull()
                ?: throw IllegalStateException("View $this does not have a NavController set")
        }

        /**
         * Bytes from 0x80 to 0xBF (-128 to -65 signed) are UTF-8 continuation bytes. It returns
         * true for everything else, which is ASCII and lead bytes.
         */
        @JvmStatic
        fun isUtf8LeadByte(b1: Byte): Boolean =
            b1 > -65

        /**
         * For negative a, shifts by one before dividing so the result rounds down rather than
         * toward zero. Example: a = -7, b = 2 gives (-6 / 2) - 1 = -4, where -7 / 2 would give -3.
         * For a = -6 it gives -5 / 2 - 1 = -3.
         */
        @JvmStatic
        fun floorDivLong(a: Long, b: Long): Long =
            if (a < 0) (a + 1) / b - 1 else a / b
    }

    /**
     * Serializes through toJson, adds a version property from BuildInfo, encodes as UTF-8 and then
     * as Base64, and XORs each Base64 byte with the low byte of its index. The version property is
     * still present when decodeWith hands the object to fromJson. This is a member extension, so
     * it can be called only with an AppUtils instance in scope.
     */
    open fun Any?.encodePayload(): ByteArray {
        return toJson(this)
            .also { it.addProperty("version", BuildInfo.version) }
            .toString()
            .toByteArray(Charsets.UTF_8)
            .let {
                Base64.encode(
                    it,
                    Base64.DEFAULT
                ).mapIndexed { index, byte -> ((index and 0xff).toByte().toInt() xor byte.toInt()).toByte() }
                    .toByteArray()
            }
    }

    /**
     * Does nothing by default; subclasses override it to react to refresh changes.
     */
    open fun onRefreshChanged(refreshing: Boolean) {}

    /**
     * Called by decodeWith with the decoded object; it must accept any object that toJson
     * produces, including the added version property.
     */
    abstract fun fromJson(json: JsonObject): Any?

    abstract fun isRefreshing(): Boolean

    abstract fun setRefreshing(refreshing: Boolean)

    abstract fun refresh()

    /**
     * encodePayload adds a property to the returned object, so it should return a fresh object for
     * each call.
     */
    abstract fun toJson(obj: Any?): JsonObject
}
