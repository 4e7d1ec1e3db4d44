/*
 * Static helpers that Java code calls through @JvmStatic: posting a callback onto the main thread,
 * stopping a performance trace, loading an image URL into an ImageView with Coil, and building
 * notification text from a push message and its estimate. buildPushMessage picks a string resource
 * by the push's msg_type and, for many types, appends the bracketed summary that
 * formatEstimateSummary builds from the estimate's category, space and address. The only state is
 * the main-thread Handler, which is created on the first deliverResult call.
 */
package app.rendania.util

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.widget.ImageView
import app.base.AppUtils
import app.ui.support2.AppUtils.Companion.categoryName as findCategoryName
import coil.load
import com.rendania.partners.fcm.PushReceiver
import com.rendania.partners.http.json.JSEstimateV3
import com.rendania.partners.http.json.JSPush
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Static helpers that the build merged into one class, from the app and from the libraries it bundles.
 * Only the members called so far are written.
 */
object UiHelpers {

    /**
     * Bound to the main Looper, so a posted block runs on the main thread whatever thread posts
     * it. The lazy delegate creates it once, on first use, and reuses it for every later post.
     */
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Runs block with handler on the main thread, later, even when called there; a null handler runs
     * nothing. This is how the chat SDK answers its callers.
     */
    @JvmStatic
    fun <T> deliverResult(block: (T) -> Unit, handler: T?) {
        if (handler == null) return
        // Because the block is always posted, a call made on the main thread returns before block
        // runs; handler is captured already non-null.
        mainHandler.post { block(handler) }
    }

    /** Stops trace; a null trace is ignored. */
    @JvmStatic
    fun stopTrace(trace: com.google.firebase.perf.metrics.Trace?) {
        trace?.stop()
    }

    /** Loads the image at url into view with Coil; a null url clears the view. */
    @JvmStatic
    fun loadImageInto(view: ImageView, url: String?) {
        view.load(url)
    }

    /** The data-binding image load: the same as loadImageInto. */
    @JvmStatic
    fun loadImage(view: ImageView, url: String?) {
        loadImageInto(view, url)
    }

    /**
     * Chooses the notification text by push.msg_type and returns null for any type not listed.
     * E211, and E200 with an assign_status outside 0 to 4, leave the when without returning and
     * get the shared message at the end.
     */
    @JvmStatic
    fun buildPushMessage(context: PushReceiver, push: JSPush, souResult: JSEstimateV3): String? {
        when (push.msg_type) {
            "notice" -> return context.getString(2132018493)
            "promotion" -> return context.getString(2132018497)
            "E100" -> return context.getString(2132018492) + formatEstimateSummary(souResult)
            "E101" -> return context.getString(2132018487) + formatEstimateSummary(souResult)
            "E198" -> return context.getString(2132018489)
            "E199" -> return context.getString(2132018488) + formatEstimateSummary(souResult)
            "E200" -> {
                // Statuses 0 to 4 each fill the format with the writer and an element of the same
                // string array plus a fixed suffix. Status 2 uses element 2, while statuses 0 and
                // 1 both use element 0 with different suffixes.
                when (souResult.assign_status) {
                    0 -> return String.format(context.getString(2132018486), souResult.writer, context.resources.getStringArray(2130903042)[0] + " 방법을")
                    1 -> return String.format(context.getString(2132018486), souResult.writer, context.resources.getStringArray(2130903042)[0] + " 결과를")
                    2 -> return String.format(context.getString(2132018486), souResult.writer, context.resources.getStringArray(2130903042)[2] + " 결과를")
                    3 -> return String.format(context.getString(2132018486), souResult.writer, context.resources.getStringArray(2130903042)[3] + " 결과를")
                    4 -> return String.format(context.getString(2132018486), souResult.writer, context.resources.getStringArray(2130903042)[4] + " 경과를")
                }
            }
            "E211" -> {}
            "E212" -> return String.format(context.getString(2132018483), souResult.writer) + formatEstimateSummary(souResult)
            "E280" -> return String.format(context.getString(2132018485), souResult.writer) + formatEstimateSummary(souResult)
            "E298", "E299" -> {
                // E298 and E299 share this branch: a positive status gives the writer-formatted
                // text, and 0 or below gives the same plain text as E199. Both add the summary.
                if (souResult.assign_status > 0) {
                    return String.format(context.getString(2132018499), souResult.writer) + formatEstimateSummary(souResult)
                }
                return context.getString(2132018488) + formatEstimateSummary(souResult)
            }
            "E300" -> {
                // Same split as E298, but with its own two strings.
                if (souResult.assign_status > 0) {
                    return String.format(context.getString(2132018498), souResult.writer) + formatEstimateSummary(souResult)
                }
                return context.getString(2132018490) + formatEstimateSummary(souResult)
            }
            "M101" -> {
                // Reading contract once into a local val lets the null check and the formatting
                // use the same value.
                val contract = souResult.contract
                if (contract != null) {
                    // The amount gets comma grouping; the date shows unpadded month and day
                    // numbers with the pattern's literal Korean text between them, so March 5
                    // gives 3 and 5.
                    return String.format(
                        context.getString(2132018508),
                        AppUtils.formatWithCommas(contract.amount_sum),
                        SimpleDateFormat("M월 d일", Locale.KOREAN).format(contract.expiration_date)
                    )
                }
                // With no contract, the message has no amount or date.
                return context.getString(2132018509)
            }
            else -> return null
        }
        // E211 and unhandled E200 statuses share this message
        return String.format(context.getString(2132018484), souResult.writer) + formatEstimateSummary(souResult)
    }

    /**
     * Joins the non-empty parts with " / " and wraps them as " ( … )" with a leading space. With
     * no category and space A, address B, the result is " ( A / B )"; with all three empty it is
     * "".
     */
    @JvmStatic
    fun formatEstimateSummary(souResult: JSEstimateV3): String {
        val sb = StringBuilder()
        // TextUtils.isEmpty is true for both null and "", so null fields are skipped too. The
        // category code is turned into a name before it is appended.
        if (!TextUtils.isEmpty(souResult.category_code2)) {
            sb.append(findCategoryName(souResult.category_code2))
        }
        if (!TextUtils.isEmpty(souResult.space)) {
            // A separator goes in only when an earlier part exists, so the text never starts with
            // a slash.
            if (sb.isNotEmpty()) sb.append(" / ")
            sb.append(souResult.space)
        }
        if (!TextUtils.isEmpty(souResult.address)) {
            if (sb.isNotEmpty()) sb.append(" / ")
            sb.append(souResult.address)
        }

        return if (sb.isNotEmpty()) { " ( $sb )" } else "$sb"
    }
}
