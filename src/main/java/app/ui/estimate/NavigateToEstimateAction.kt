/*
 * Starts an activity for one estimate: kind 0 opens DetailActivity with the estimate number, and
 * any other kind opens MemoActivity with the number and the current memo.
 */
package app.ui.estimate

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.rendania.partners.data.Estimate
import com.rendania.partners.ui.detail.DetailActivity
import com.rendania.partners.ui.detail.memo.MemoActivity

class NavigateToEstimateAction(val context: Context, val estimate: Estimate, val kind: Int) : Function0<Unit> {
    override operator fun invoke(): Unit {
        when (kind) {
            0 -> {
                val context = context
                val estimate = estimate
                // Only estimate_no is passed as an extra; the detail screen gets nothing else from
                // here.
                val intent = Intent(context, DetailActivity::class.java).apply { putExtra("estimate_no", estimate.estimate_no) }
                context.startActivity(intent)
            }
            else -> {
                val context = context
                val estimate = estimate
                val intent = Intent(context, MemoActivity::class.java).apply {
                    putExtras(Bundle().apply {
                        putInt("estimate_no", estimate.estimate_no)
                        // A null memo is sent as an empty string, so the memo screen always
                        // receives a String extra.
                        putString("memo", estimate.memo ?: "")
                    })
                }
                context.startActivity(intent)
            }
        }
    }
}
