/*
 * Wraps a StyleThumbnailBinding as a RecyclerView view holder, using its root as the item view and
 * keeping the binding.
 */
package app.detail;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.StyleThumbnailBinding;

public final class FileItemHolder extends RecyclerView.ViewHolder {
    public final StyleThumbnailBinding source;

    public FileItemHolder(StyleThumbnailBinding b) {
        super(b.root);
        this.source = b;
    }
}
