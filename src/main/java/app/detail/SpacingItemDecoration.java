/*
 * Gives every item in a RecyclerView the same bottom and right offsets in pixels, whatever its
 * position.
 */
package app.detail;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int bottomSpacing;
    public final int rightSpacing;

    public SpacingItemDecoration(int i, int i2) {
        bottomSpacing = i;
        rightSpacing = i2;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        super.getItemOffsets(rect, view, recyclerView, state);
        recyclerView.getChildAdapterPosition(view);
        // Left and top stay at the zero that the base call sets.
        rect.bottom = bottomSpacing;
        rect.right = rightSpacing;
    }
}
