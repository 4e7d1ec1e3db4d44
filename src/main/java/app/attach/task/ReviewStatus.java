package app.attach.task;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.rendania.partners.R;

/**
 * Holder of one album cell (view_album_item) of ContentAdapter's type 1: the photo and the overlay
 * shown on videos.
 */
public final class ReviewStatus extends RecyclerView.ViewHolder {
    public final ContentAdapter adapter;
    public final ImageView imageView;
    public final View overlay;

    public ReviewStatus(ContentAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        imageView = view.findViewById(R.id.checkIcon);
        overlay = view.findViewById(R.id.videoOverlay);
    }
}
