package common.ui.list;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import app.callback.Callback;

/**
 * The maker's list view of the list layouts. A scroll listener set on it runs each time a downward
 * scroll reaches the end of the list (the next page to load).
 */
public class RecyclerViewEx extends RecyclerView {
    public RecyclerViewEx(Context context) {
        super(context);
    }

    public RecyclerViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollListener(final Callback listener) {
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                if (dy > 0 && !view.canScrollVertically(1)) {
                    listener.runTask();
                }
            }
        });
    }
}
