/*
 * Holds the views of one photo grid cell; onCreateViewHolder fills only the fields for that cell's
 * type and leaves the rest null.
 */
package app.attach.task;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class PhotoViewHolder2 extends RecyclerView.ViewHolder {

    public ImageView addButton;
    public TextView sizeText;
    public ImageView thumbnailView;
    public ImageView deleteButton;
    public FrameLayout videoOverlay;

    public PhotoViewHolder2(View itemView) {
        super(itemView);
    }
}
