/*
 * RecyclerView holder caching a photo cell's title, thumbnail, video icon and check icon; the
 * constructor leaves these fields unset.
 */
package app.attach.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class PhotoViewHolder extends RecyclerView.ViewHolder {

    public TextView titleView;
    public ImageView thumbnail, videoIcon, checkIcon;

    public PhotoViewHolder(View view) 
	{
		super(view);
	}
}
