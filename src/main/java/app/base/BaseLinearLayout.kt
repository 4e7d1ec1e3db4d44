/*
 * Base LinearLayout for custom views that keeps the context and an inflater, and shows a loading
 * dialog through the hosting activity's fragment manager. Only the one-argument constructor sets
 * the inflater and creates the trace. The attribute-set constructor stores just mContext, so views
 * inflated from XML have a null inflater and startupTrace.
 */
package app.base

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.perf.metrics.Trace
import com.google.firebase.perf.FirebasePerformance
import ui.dialogs.LoadingDialogFragment

abstract class BaseLinearLayout : LinearLayout {

    var inflater: LayoutInflater? =null
    @JvmField var mContext: Context? = null

    constructor( context: Context) : super(context) {
        this.mContext = context
        inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater?
        startupTrace = FirebasePerformance.getInstance().newTrace("View_" + javaClass.simpleName)
    }

    constructor( context: Context,  attrs: AttributeSet?) : super(context, attrs) {
        this.mContext = context
    }

    val mProgressDialog = LoadingDialogFragment()
    fun hideProgress() {
        if (mProgressDialog.isAdded) {
            mProgressDialog.dismissAllowingStateLoss()
        }
    }

    fun showProgress() {
        // mContext must be an AppCompatActivity, or this cast throws ClassCastException.
        var fragmentManager = (mContext as AppCompatActivity).supportFragmentManager
        // The dialog is skipped when state is already saved, where a commit is not allowed, or
        // when it is already added.
        if (!fragmentManager.isStateSaved && !mProgressDialog.isAdded) {
            com.bumptech.glide.b_2.s0(
                mProgressDialog,
                fragmentManager,
                "progress_dialog"
            )
        }
    }

    @JvmField var startupTrace: Trace? = null


    /**
     * Final, so subclasses cannot change detach handling, and it only delegates to the superclass.
     */
    public final override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }
}
