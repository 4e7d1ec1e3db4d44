package app.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Adapter with an optional header row (view type -2) before items and an optional footer row
 * (view type -3) after them; every other row is an item (view type -1). Adapter positions are
 * used as they are, so an item's index in items is its position less one when header is set.
 */
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter {
    public Object header = null;
    public Object footer = null;
    public List items = null;

    public abstract RecyclerView.ViewHolder onCreateItem(ViewGroup parent, int viewType);

    public abstract void onBindItem(RecyclerView.ViewHolder holder, int position);

    public RecyclerView.ViewHolder onCreateHeader(ViewGroup parent, int viewType) {
        throw new IllegalStateException("No header row in " + getClass().getName());
    }

    public RecyclerView.ViewHolder onCreateFooter(ViewGroup parent, int viewType) {
        throw new IllegalStateException("No footer row in " + getClass().getName());
    }

    public void onBindHeader(RecyclerView.ViewHolder holder) {
    }

    public void onBindFooter(RecyclerView.ViewHolder holder) {
    }

    public void onRecycleItem(RecyclerView.ViewHolder holder) {
    }

    public boolean isHeaderPosition(int position) {
        return header != null && position == 0;
    }

    public boolean isFooterPosition(int position) {
        return footer != null && position == getItemCount() - 1;
    }

    @Override
    public int getItemCount() {
        return (header != null ? 1 : 0) + (items != null ? items.size() : 0) + (footer != null ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return isHeaderPosition(position) ? -2 : isFooterPosition(position) ? -3 : -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == -2 ? onCreateHeader(parent, viewType) : viewType == -3 ? onCreateFooter(parent, viewType) : onCreateItem(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isHeaderPosition(position)) {
            onBindHeader(holder);
        } else if (isFooterPosition(position)) {
            onBindFooter(holder);
        } else {
            onBindItem(holder, position);
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        onRecycleItem(holder);
    }
}
