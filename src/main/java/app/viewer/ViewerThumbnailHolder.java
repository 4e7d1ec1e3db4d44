/*
 * Recycler view holder whose item view is the binding's root view; the binding is kept so binding
 * code can reach the layout's views.
 */
package app.viewer;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.PhotoBinding;

public final class ViewerThumbnailHolder extends RecyclerView.ViewHolder {
    public final PhotoBinding binding;

    public ViewerThumbnailHolder(PhotoBinding photoBinding) {
        super(photoBinding.root);
        this.binding = photoBinding;
    }
}
