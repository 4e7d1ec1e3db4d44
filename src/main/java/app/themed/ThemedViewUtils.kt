/*
 * Resolves colours, drawables, resource ids and colour state lists for a view. Most helpers derive
 * a context through themedContextOf, which copies from attrView.context, then read styled
 * attributes or load resources through that context. resolveArgbColor's fallback,
 * resolveThemedColorStateList and applyBackground instead delegate to methods on the
 * ChannelThemedView. No result is cached, so each call resolves again.
 */
package app.themed

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import app.compat.ColorLoader
import app.compat.ColorStateListLoader
import app.compat.DrawableLoader
import com.dordavel.channel.plugin.android.util.ContextUtils
import io.channel.plugin.android.model.color.ColorSpec
import io.channel.plugin.android.model.resource.ResourceId
import io.channel.plugin.android.util.ColorUtils
import io.channel.plugin.android.util.ResourceIdUtils
import io.channel.plugin.android.view.base.ChannelThemedView

/**
 * Helpers for applying the theme of a [ChannelThemedView] to views.
 */
object ThemedViewUtils {
    /**
     * Argb returns its stored int unchanged. Semantic loads the resource colour through the themed
     * context and changes alpha only when alphaRatio is not exactly 1.0; a ratio of 0.5, for
     * example, goes through ColorUtils.setAlpha.
     */
    fun resolveColor(
        view: ChannelThemedView,
        attrView: View,
        colorSpec: ColorSpec,
    ): Int = when (colorSpec) {
        is ColorSpec.Argb -> colorSpec.colorInt
        is ColorSpec.Semantic -> ColorLoader.getColor(
            themedContextOf(view, attrView),
            colorSpec.colorResId,
        ).let { colorInt ->
            when (colorSpec.alphaRatio) {
                // This is an exact match on 1.0, so every other ratio, including 0 or values above
                // 1, goes to setAlpha.
                1.0 -> colorInt
                else -> ColorUtils.setAlpha(colorInt, colorSpec.alphaRatio)
            }
        }
    }

    /**
     * Reads one colour attribute with no default style attribute or style resource. When the
     * attribute is absent, it uses the fallback spec as resolved by view.getThemedColor, so the
     * result is always an Argb.
     */
    fun resolveArgbColor(
        view: ChannelThemedView,
        attrView: View,
        attrs: AttributeSet,
        styleableResId: IntArray,
        attrType: Int,
        fallbackSpec: ColorSpec,
    ): ColorSpec.Argb {
        val context = themedContextOf(view, attrView)
        val array = context.obtainStyledAttributes(attrs, styleableResId, 0, 0)
        val color = array.getColor(attrType, view.getThemedColor(attrView, fallbackSpec))
        // The colour has already been read into a local, so the TypedArray can be recycled here
        // and must not be touched afterwards.
        array.recycle()
        return ColorSpec.Argb(color)
    }

    /**
     * Returns null when the attribute yields no resource id; otherwise it wraps that id in a
     * Semantic spec with only colorResId set.
     */
    fun resolveSemanticColorSpec(
        view: ChannelThemedView,
        attrView: View,
        attrs: AttributeSet,
        attrType: Int,
    ): ColorSpec.Semantic? {
        return ResourceIdUtils.getResourceId(
            themedContextOf(view, attrView),
            attrs,
            attrType,
        )?.let { resId ->
            ColorSpec.Semantic(colorResId = resId.resId)
        }
    }

    fun resolveDrawable(
        view: ChannelThemedView,
        attrView: View,
        drawableResId: Int,
    ): Drawable? {
        return DrawableLoader.getDrawable(themedContextOf(view, attrView), drawableResId)
    }

    fun resolveResourceId(
        view: ChannelThemedView,
        attrView: View,
        attrs: AttributeSet,
        attrType: Int,
    ): ResourceId? {
        return ResourceIdUtils.getResourceId(
            themedContextOf(view, attrView),
            attrs,
            attrType,
        )
    }

    fun resolveColorStateList(
        view: ChannelThemedView,
        attrView: View,
        colorResId: Int,
    ): ColorStateList? {
        return ColorStateListLoader.getColorStateList(themedContextOf(view, attrView), colorResId)
    }

    /**
     * Unlike resolveColorStateList, both the id lookup and the state-list loading go through the
     * ChannelThemedView, and the result is null when no id is found.
     */
    fun resolveThemedColorStateList(
        view: ChannelThemedView,
        attrView: View,
        attrs: AttributeSet,
        attrType: Int,
    ): ColorStateList? {
        return view.getThemedResourceIdFrom(attrView, attrs, attrType)
            ?.let { resourceId -> view.getThemedStateColorList(attrView, resourceId.resId) }
    }

    /**
     * Null attrs, a missing id or any other ResourceId subtype leave the background untouched. A
     * colour id is resolved against attrView.context directly rather than the themed copy, while a
     * drawable id goes through view.getThemedDrawable.
     */
    fun applyBackground(
        view: ChannelThemedView,
        attrView: View,
        attrs: AttributeSet?,
    ) {
        attrs ?: return
        view.getThemedResourceIdFrom(attrView, attrs, android.R.attr.background)?.let { resourceId ->
            when (resourceId) {
                is io.channel.plugin.android.model.resource.ColorResourceId -> {
                    attrView.setBackgroundColor(resourceId.getColorInt(attrView.context))
                }

                is io.channel.plugin.android.model.resource.DrawableResourceId -> {
                    attrView.background = view.getThemedDrawable(attrView, resourceId.resId)
                }
            }
        }
    }

    /**
     * Called afresh by each helper, so every resolve starts from attrView's current context.
     */
    fun themedContextOf(
        view: ChannelThemedView,
        attrView: View,
    ): Context {
        return ContextUtils.copyThemedContextFrom(
            attrView.context,
        )
    }
}
