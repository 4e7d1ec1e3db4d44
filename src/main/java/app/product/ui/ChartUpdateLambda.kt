/*
 * Implements a one-argument function whose branch is picked by mode. The two-argument constructor
 * fixes mode at 2 with an N.l_2 target, and the three-argument constructor stores a Product target
 * with the given mode. invoke casts its argument to the type that branch expects: CirclecChartView
 * for modes 0 and 1, h0.F_2 otherwise. Modes 0 and 1 draw the chart at 80dp square with a 10dp
 * stroke and differ only in colour and in which product counts they pass.
 */
package app.product.ui

import androidx.core.content.res.ResourcesCompat
import app.util.DisplayUtils
import com.rendania.partners.model.Product
import com.rendania.partners.ui.actionbar.CirclecChartView

/**
 * Modes 0 and 1 fill a [CirclecChartView] from a [Product]; mode 2 positions and scales an indicator layer.
 */
class ChartUpdateLambda : (Any?) -> Unit {
    /**
     * Selects the branch in invoke. Any value other than 0 or 1 takes the else branch, which casts
     * target to N.l_2, so a Product target only works with modes 0 and 1.
     */
    @JvmField
    val mode: Int

    @JvmField
    val target: Any

    /**
     * In mode 0 this picks excluded_db over exemp_cnt for the filled amount, in mode 1 it picks
     * accept_cnt over use_cnt, and in the else branch it enables the ratio update.
     */
    @JvmField
    val flag: Boolean

    constructor(state: N.l_2, flag: Boolean) {
        mode = 2
        target = state
        this.flag = flag
    }

    constructor(flag: Boolean, product: Product, mode: Int) {
        this.mode = mode
        this.flag = flag
        target = product
    }

    override fun invoke(view: Any?) {
        when (mode) {
            0 -> {
                val chart = view as CirclecChartView
                val context = chart.getContext()
                // Pixel sizes are computed on every invoke from the chart's own context, so they
                // follow that context's display density.
                val strokeWidth = DisplayUtils.dpToPx(context, 10)

                val w = DisplayUtils.dpToPx(chart.getContext(), 80)
                val h = DisplayUtils.dpToPx(chart.getContext(), 80)

                val product = target as Product

                // The total is always exemp_cnt, and the filled part subtracts remain_exemp_cnt.
                // For example, with exemp_cnt 10 and remain 4, flag false gives 6 of 10; with
                // excluded_db 7, flag true gives 3 of 10.
                chart.setData(
                    strokeWidth,
                    w,
                    h,
                    ResourcesCompat.getColor(chart.getResources(), 2131100030, null),
                    ResourcesCompat.getColor(chart.getResources(), 2131100089, null),
                    (if (flag) product.getExcluded_db() else product.getExemp_cnt()) - product.getRemain_exemp_cnt(),
                    product.getExemp_cnt(),
                )
            }
            1 -> {
                val chart = view as CirclecChartView
                val context = chart.getContext()
                val strokeWidth = DisplayUtils.dpToPx(context, 10)

                val w = DisplayUtils.dpToPx(chart.getContext(), 80)
                val h = DisplayUtils.dpToPx(chart.getContext(), 80)

                val product = target as Product
                // Unlike mode 0 there is no subtraction here: the chosen count is passed as is
                // against total_cnt.
                val partialValue = if (flag) product.getAccept_cnt() else product.getUse_cnt()

                chart.setData(
                    strokeWidth,
                    w,
                    h,
                    ResourcesCompat.getColor(chart.getResources(), 2131099675, null),
                    ResourcesCompat.getColor(chart.getResources(), 2131100089, null),
                    partialValue,
                    product.getTotal_cnt(),
                )
            }
            else -> {
                val drawable = view as h0.F_2
                val coinUpCountState = target as N.l_2

                // This runs on every call regardless of flag, passing e.h() minus g0.f_2.b of
                // drawable.T.
                drawable.k(coinUpCountState.e.h() - g0.f_2.b(drawable.T))

                if (flag && !coinUpCountState.c()) {
                    // The quotient e.h() / g.h() goes through w.z_2.b.a, and the result is clamped
                    // to 0..1, so a return of 1.3 becomes 1.0. The same clamped value then goes to
                    // both d and e.
                    val percent = w.z_2.b.a(coinUpCountState.e.h() / coinUpCountState.g.h()).coerceIn(0.0f, 1.0f)
                    drawable.d(percent)
                    drawable.e(percent)
                }
            }
        }
    }
}
