/*
 * RecyclerView holder whose single image view the caller assigns after construction.
 */
package app.attach.task;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class ThumbnailViewHolder extends RecyclerView.ViewHolder {

    public ThumbnailViewHolder(View itemView) {
        super(itemView);
    }

    public ImageView imageView;
}
