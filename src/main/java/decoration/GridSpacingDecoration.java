package decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Grid of spanCount columns with spacing pixels between neighbouring cells and edgeSpacing pixels
 * around the outside of the grid.
 */
public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spanCount;
    public final int spacing;
    public final int edgeSpacing;

    public GridSpacingDecoration(int spanCount, int spacing, int edgeSpacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.edgeSpacing = edgeSpacing;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int position = recyclerView.getChildAdapterPosition(view);
        if (position < 0) {
            return;
        }
        int column = position % spanCount;
        // Each cell takes its share of the gaps, so all columns keep the same width.
        rect.left = edgeSpacing + column * (spacing - 2 * edgeSpacing) / spanCount;
        rect.right = spacing - edgeSpacing - (column + 1) * (spacing - 2 * edgeSpacing) / spanCount;
        rect.top = position < spanCount ? edgeSpacing : spacing;
        rect.bottom = position >= (state.getItemCount() - 1) / spanCount * spanCount ? edgeSpacing : 0;
    }
}
