/*
 * Keeps state in loosely typed fields whose meaning depends on which constructor ran; each method
 * casts them back to what its constructor stored. The date-picker constructor holds the open
 * picker's reference, a second dialog reference, a context, a title and two callbacks used by the
 * DatePickerListener methods. The Activity constructor serves applyThemeAttributes, whose results
 * attachBackground then applies to the content view. The no-argument constructor holds an
 * ActionItem list for loadFirstItem. Calling a method on an instance built by a different
 * constructor throws ClassCastException.
 */
package app.util5

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.widget.ImageView
import app.content.ContentViewSource
import app.picker.DatePickerDialog
import app.picker.DatePickerListener
import ui.dialogs.DateRangeCallback
import app.drawable.SizedDrawable
import app.listener.Listener
import app.login.ExecutorHolder
import app.ui.support.SupportDefaults
import app.ui.support.SupportState
import com.rendania.partners.R
import java.io.Serializable
import kotlin.jvm.internal.Ref

open class ThemedDialogHelper : DatePickerListener {

    val owner: Any
    var isLarge: Boolean = false
    var backgroundResId: Serializable? = null
    var backgroundColor: Any? = null
    var backgroundDrawable: Any? = null
    var listener: Any? = null
    var callback: Any? = null

    /**
     * In this mode backgroundResId holds the second dialog reference, backgroundColor the context
     * and backgroundDrawable the title. isLarge decides whether a chosen date opens that second
     * dialog.
     */
    constructor(owner: Ref.ObjectRef<DatePickerDialog?>, isLarge: Boolean, datePickerDialog: Ref.ObjectRef<Dialog?>, context: Context, title: String, callback: (String) -> Unit, listener: () -> Unit) {
        this.owner = owner
        this.listener = listener
        this.isLarge = isLarge
        this.callback = callback
        this.backgroundResId = datePickerDialog
        this.backgroundColor = context
        this.backgroundDrawable = title
    }

    /**
     * Closes the picker if the shared reference still holds one, then runs the no-argument
     * listener; onDateChanged does the same.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onCancel() {
        val dialog = (this.owner as Ref.ObjectRef<*>).element as DatePickerDialog?
        if (dialog != null) {
            dialog.dismiss()
        }
        (this.listener as () -> Unit).invoke()
    }

    constructor(activity: Activity) {
        this.owner = activity
        this.callback = Listener(0)
    }

    constructor() {
        this.owner = ArrayList<ActionItem>()
        this.backgroundResId = HashMap<Any?, Any?>()
        this.backgroundColor = SupportState()
        this.listener = SupportDefaults
    }

    /**
     * With isLarge set, a second DatePickerDialog starting at the chosen timestamp is built and
     * stored in the shared reference so later callbacks can dismiss it, and DateRangeCallback
     * receives the string callback. Otherwise a non-null date string goes straight to the callback
     * and a null one is dropped.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onDateSelected(timestamp: Long, dateStr: String?) {
        val dialog = (this.owner as Ref.ObjectRef<*>).element as DatePickerDialog?
        if (dialog != null) {
            dialog.dismiss()
        }
        if (this.isLarge) {
            val ref = this.backgroundResId as Ref.ObjectRef<Dialog?>
            val title = this.backgroundDrawable as String
            val context = this.backgroundColor as Context
            val callback = this.callback as (String) -> Unit
            val dialog = DateRangeCallback(ref as Ref.ObjectRef<DatePickerDialog?>, dateStr, this.listener as () -> Unit, context, timestamp, callback)
            val pin = this.backgroundResId as Ref.ObjectRef<Dialog?>
            pin.element = DatePickerDialog(context, timestamp, dialog, title)
            if (pin.element?.isShowing == true) {
                (pin.element)?.dismiss()
            }
            pin.element?.show()
            return
        }
        if (dateStr != null) {
            (this.callback as (String) -> Unit).invoke(dateStr)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onDateChanged() {
        val dialog = (this.owner as Ref.ObjectRef<*>).element as DatePickerDialog?
        if (dialog != null) {
            dialog.dismiss()
        }
        (this.listener as () -> Unit).invoke()
    }

    /**
     * A field changes only when its attribute resolves, so unresolved attributes leave earlier
     * values in place. One TypedValue is reused, so each branch reads it right after its own
     * resolveAttribute call.
     */
    fun applyThemeAttributes() {
        val typedValue = TypedValue()
        val theme = (this.owner as Activity).theme
        if (theme.resolveAttribute(2130970088, typedValue, true)) {
            this.backgroundResId = typedValue.resourceId
            this.backgroundColor = typedValue.data
        }
        if (theme.resolveAttribute(2130970086, typedValue, true)) {
            this.backgroundDrawable = theme.getDrawable(typedValue.resourceId)
        }
        if (theme.resolveAttribute(2130969810, typedValue, true)) {
            val size = typedValue.resourceId
            var result = false
            // isLarge is true only when the resolved resource is 2131166047, the same dimension
            // attachBackground uses for the large icon.
            if (size == 2131166047) {
                result = true
            }
            this.isLarge = result
        }
        applyThemeOverlay(theme, typedValue)
    }

    fun applyThemeOverlay(theme: Resources.Theme, typedValue: TypedValue) {
        if (theme.resolveAttribute(2130969686, typedValue, true)) {
            val dialogTheme = typedValue.resourceId
            // A resolved id of zero means there is no theme to apply, so setTheme is skipped.
            if (dialogTheme != 0) {
                (this.owner as Activity).setTheme(dialogTheme)
            }
        }
    }

    /**
     * Call this after applyThemeAttributes. Otherwise the background falls back to the window's
     * own and no icon is set.
     */
    fun attachBackground(listener: Listener) {
        this.listener = listener
        val activity = this.owner as Activity
        val holder = ExecutorHolder(activity)
        val resId = this.backgroundResId as Int?
        val color = this.backgroundColor as Int?
        val content = (holder.source as ContentViewSource).contentView()
        // A non-zero resource wins over the color, and the window's decor background is the last
        // fallback.
        if (resId != null && resId != 0) {
            content.setBackgroundResource(resId)
        } else if (color != null) {
            content.setBackgroundColor(color)
        } else {
            content.background = activity.window.decorView.background
        }
        val drawable = this.backgroundDrawable as Drawable?
        if (drawable != null) {
            val icon = content.findViewById<ImageView>(R.id.contentIcon)
            // Icons are sized to two-thirds of a dimension, so a 48 px dimension gives a 32 px
            // icon. Large mode also gives the icon a background drawable of the same size.
            val dimen = if (this.isLarge) {
                val bgDrawable = icon.context.getDrawable(2131231329)
                val dim = icon.resources.getDimension(2131166047) * 0.6666667f
                if (bgDrawable != null) {
                    icon.background = SizedDrawable(bgDrawable, dim)
                }
                dim
            } else {
                icon.resources.getDimension(2131166046) * 0.6666667f
            }
            icon.setImageDrawable(SizedDrawable(drawable, dimen))
        }
        val listener = com.google.android.material.tabs.k_2(this, holder)
        content.addOnLayoutChangeListener(listener)
    }

    @Suppress("UNCHECKED_CAST")
    fun loadFirstItem() {
        val list = this.owner as ArrayList<ActionItem>
        if (list.isNotEmpty()) {
            this.backgroundDrawable = list[0]
        }
    }
}
