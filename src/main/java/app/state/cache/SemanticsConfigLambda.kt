/*
 * Semantics block for a scrollable collection. It marks the node as a traversal group, installs
 * the stored index lookup as IndexForKey, sets one scroll axis range, adds ScrollBy and
 * ScrollToIndex actions only when their handlers are present, and sets CollectionInfo. The
 * constructor narrows ResultCallbackLambda and ScreenBuilderLambda to plain function types, and
 * invoke casts them back to the typed signatures the semantics keys expect.
 */
package app.state.cache

import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.ScrollAxisRange
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import kotlin.jvm.internal.Lambda

class SemanticsConfigLambda(
    analytics: ResultCallbackLambda,
    changed: Boolean,
    selectedValue: ScrollAxisRange,
    onClickAction: ScreenBuilderLambda?,
    onLongClick: Function1<Any?, Any?>?,
    textValue: CollectionInfo
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    val analytics: Function1<Any?, Any?> = analytics
    val changed: Boolean = changed
    val selectedValue: ScrollAxisRange = selectedValue
    val onClickAction: Function2<Any?, Any?, Any?>? = onClickAction
    val onLongClick: Function1<Any?, Any?>? = onLongClick
    val textValue: CollectionInfo = textValue

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p: Any?) {
        val button = p as SemanticsPropertyReceiver

        button[SemanticsProperties.IsTraversalGroup] = true
        button[SemanticsProperties.IndexForKey] = analytics as (Any) -> Int

        // changed true marks the range as vertical and false as horizontal, so only one axis is
        // set per invocation.
        if (changed) {
            button[SemanticsProperties.VerticalScrollAxisRange] = selectedValue
        } else {
            button[SemanticsProperties.HorizontalScrollAxisRange] = selectedValue
        }

        // A null handler leaves that action off, and neither action carries a label.
        onClickAction?.let {
            button[SemanticsActions.ScrollBy] = AccessibilityAction(null, it as (Float, Float) -> Boolean)
        }

        onLongClick?.let {
            button[SemanticsActions.ScrollToIndex] = AccessibilityAction(null, it as (Int) -> Boolean)
        }

        button[SemanticsProperties.CollectionInfo] = textValue
    }
}
