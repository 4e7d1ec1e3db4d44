/*
 * Item decoration that reserves space only under each child, converting the dp amount to pixels
 * with ChatManager for the child's own context.
 */
package app.detail2

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.chat.ChatManager

/**
 * Adds a 40dp bottom offset below every item.
 */
class BottomPaddingDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The base call zeroes the rect, so left, top and right stay 0 and only the bottom value
        // is set.
        super.getItemOffsets(outRect, view, parent, state)
        outRect.bottom = ChatManager.dpToPx(view.context, 40)
    }

}
