/*
 * Coordinator behavior that lays out a child and then keeps a vertical offset on it through a
 * helper created lazily on the first layout. Each layout records the child's new top and left,
 * reapplies the stored offsets, and then applies any offset that was requested earlier and held in
 * pendingOffset.
 */
package ui.behavior;

import app.ui.callbacks.ChatFlow;
import coordinator.BaseBehavior;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class OffsetBehavior extends BaseBehavior {

    /**
     * Helper built on the first onLayoutChild with the child as target. It holds the laid-out
     * position and the offset that updateOffsets applies.
     */
    public ChatFlow offsetHelper;

    /**
     * Offset waiting for the next layout. 0 means nothing is pending, so a requested offset of 0
     * cannot be told apart from no request.
     */
    public int pendingOffset = 0;

    public OffsetBehavior() {}

    public OffsetBehavior(int i) {}

    @Override
    public boolean onLayoutChild(CoordinatorLayout layout, View child, int layoutDirection) {
        layoutChild(layout, child, layoutDirection);
        // The helper needs the child view, so it cannot exist until the first layout call.
        if (this.offsetHelper == null) {
            this.offsetHelper = new ChatFlow(3, child);
        }
        // Record the laid-out position, then apply any offset requested before layout.
        ChatFlow offsetHelper = this.offsetHelper;
        View view = (View) offsetHelper.target;
        // The base position must be taken fresh after each layout, because layoutChild may have
        // moved the view; the stored offsets are then applied again on top of it.
        offsetHelper.layoutTop = view.getTop();
        offsetHelper.layoutLeft = view.getLeft();
        this.offsetHelper.updateOffsets();
        int i = this.pendingOffset;
        if (i != 0) {
            ChatFlow offsetHelper2 = this.offsetHelper;
            // The offset is written only when it differs from the current one. For example,
            // pending 40 with offsetTop 0 sets offsetTop to 40 and updates; pending 40 with
            // offsetTop already 40 does nothing.
            if (offsetHelper2.offsetTop != i) {
                offsetHelper2.offsetTop = i;
                offsetHelper2.updateOffsets();
            }
            // Clearing the pending value makes sure it is applied only once and not again at later
            // layouts.
            this.pendingOffset = 0;
        }
        // Returning true tells the CoordinatorLayout that this behavior has laid out the child
        // itself.
        return true;
    }

    /**
     * This runs before the position is recorded, so an override changes the base that offsets are
     * applied to.
     */
    public void layoutChild(CoordinatorLayout layout, View child, int layoutDirection) {
        layout.q(layoutDirection, child);
    }
}
