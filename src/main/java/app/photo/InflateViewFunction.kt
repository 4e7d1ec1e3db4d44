/*
 * Provides two fixed one-argument callbacks chosen by caseSelector. Case 0 accepts a
 * TextLayoutResult and returns Unit, and any other case inflates the estimate view from a Context.
 */
package app.photo

import android.content.Context
import android.view.LayoutInflater
import app.text.TextLayoutResult
import com.rendania.partners.R
import kotlin.jvm.internal.Lambda

class InflateViewFunction(arity: Int, private val caseSelector: Int) : Lambda<Any?>(arity), (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (caseSelector) {
            0 -> {
                // The cast is the only work done here; any argument that is not a TextLayoutResult
                // throws.
                value as TextLayoutResult
                Unit
            }

            else -> {
                val context = value as Context
                val inflater = LayoutInflater.from(context)
                val layoutRes = R.layout.view_estimate
                val root = null
                val attachToRoot = false
                // With no parent and attachToRoot false, the returned view is the layout's
                // detached root.
                inflater.inflate(layoutRes, root, attachToRoot)
            }
        }
    }

    companion object {
        @JvmField
        val TEXT_LAYOUT_NO_OP = InflateViewFunction(1, 0)

        @JvmField
        val INFLATE_VIEW = InflateViewFunction(1, 1)
    }
}
