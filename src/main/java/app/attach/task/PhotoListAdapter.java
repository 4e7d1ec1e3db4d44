/*
 * Backs a media selection list whose first position is always an add cell, followed by one cell
 * per JSPhoto. Each photo cell loads a centre-cropped Glide thumbnail and gets a
 * PhotoSelectClickListener on its videoIcon control. The thumbnail comes from the thumbnail URL
 * when the photo has no id, and from a device uri otherwise. For local photos a size label is
 * filled from the attached File or, when none is attached yet, by AttachmentLoadTask. The caller
 * assigns the public fields, and removePhoto keeps photos and selectedFiles in step.
 */
package app.attach.task;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import app.di.CacheConfig;
import app.picker.ActionClickListener;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.rendania.partners.R;
import com.rendania.partners.http.json.JSPhoto;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class PhotoListAdapter extends RecyclerView.Adapter {

    public List photos;
    public Activity activity;
    public AttachmentListener listener;
    /**
     * Holds the objects attached to photos; removePhoto removes an entry using the photo's
     * getObject value.
     */
    public ArrayList selectedFiles;
    public int layoutMode;

    /**
     * Removes the first selected entry equal to the photo's attached object, then the photo
     * itself, and redraws the whole list; nothing is reported to the listener here.
     */
    public static void removePhoto(PhotoListAdapter adapter, JSPhoto photo) {
        adapter.selectedFiles.remove(photo.getObject());
        adapter.photos.remove(photo);
        adapter.notifyDataSetChanged();
    }

    public PhotoListAdapter() {
    }

    @Override
    public final int getItemCount() {
        // Always one more than the photo count, for the add cell; with photos null the list still
        // shows the add cell alone.
        if (photos != null) {
            return photos.size() + 1;
        } else {
            return 1;
        }
    }

    @Override
    public final int getItemViewType(int position) {
        // The first position holds the add button.
        if (position == 0) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        // Only types 1 and 2 inflate a layout, which covers every value getItemViewType returns.
        switch (viewType) {
            case 1:
                view = androidx.fragment.app.A0_2.k(parent, R.layout.list_item_media_add, parent, false);
                break;
            case 2:
                view = androidx.fragment.app.A0_2.k(parent, R.layout.list_item_media_select, parent, false);
                break;
        }
        com.bumptech.glide.c_2.Q(CacheConfig.typeface, view);
        view.setTag(viewType);
        PhotoViewHolder viewHolder = new PhotoViewHolder(view);
        // Fields start null so each holder references only the views of its own type; for the add
        // cell, thumbnail holds the add button.
        viewHolder.thumbnail = null;
        viewHolder.titleView = null;
        viewHolder.checkIcon = null;
        viewHolder.videoIcon = null;
        final int viewHolderType = (int) view.getTag();
        switch (viewHolderType) {
            case 1:
                viewHolder.thumbnail = view.findViewById(R.id.addButton);
                break;
            case 2:
                // The size label starts hidden, checkIcon shows the thumbnail, and videoIcon acts
                // as the click control.
                viewHolder.titleView = view.findViewById(R.id.titleView);
                viewHolder.titleView.setVisibility(View.GONE);
                viewHolder.checkIcon = view.findViewById(R.id.checkIcon);
                viewHolder.videoIcon = view.findViewById(R.id.videoIcon);
                break;
        }
        return viewHolder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int position) {

        PhotoViewHolder viewHolder = (PhotoViewHolder) baseViewHolder;

        switch (getItemViewType(position)) {
            case 1:
                viewHolder.thumbnail.setOnClickListener(new ActionClickListener(6, this));
                break;
            case 2:
                // The add cell takes position 0, so position 1 maps to photos index 0.
                final JSPhoto photo = (JSPhoto) photos.get(position - 1);
                // A photo without a thumbnail URL gets no image or size text. The old image is
                // cleared and the click handler refers to this item.
                if(TextUtils.isEmpty(photo.getThumbnail_url())) {
                    Glide.with(activity).clear(viewHolder.checkIcon);
                    viewHolder.checkIcon.setImageDrawable(null);
                    viewHolder.videoIcon.setOnClickListener(new PhotoSelectClickListener(this, photo, photo.isFromServer() ? 1 : 0));
                    return;
                }
                try {
                    // A photo with no id loads its thumbnail URL; a photo with an id loads its
                    // stored uri or a content uri built from the id.
                    if (photo.getId() == null) {
                        RequestBuilder<Drawable> requestBuilder = Glide.with(activity)
                                .load(photo.getThumbnail_url())
                                .centerCrop();
                        requestBuilder.dontAnimate().transition(DrawableTransitionOptions.withCrossFade()).into(viewHolder.checkIcon);
                    } else {
                        Uri uri = null;
                        if (photo.getUri() != null) {
                            uri = photo.getUri();
                        } else {
                            uri = com.bumptech.glide.b_2.V(MediaStore.Files.getContentUri("external"), Long.parseLong(photo.getId()));
                        }
                        RequestBuilder<Drawable> requestBuilder = Glide.with(activity)
                                .as(Drawable.class)
                                .load(uri)
                                .centerCrop();
                        requestBuilder.dontAnimate().transition(DrawableTransitionOptions.withCrossFade()).into(viewHolder.checkIcon);
                    }

                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                // Local photos get click mode 0 and a size label from the attached File's length;
                // without a File, AttachmentLoadTask mode 1 fills the label on the serial
                // executor.
                if(!photo.isFromServer()) {
                    viewHolder.videoIcon.setOnClickListener(new PhotoSelectClickListener(this, photo, 0));
                    File file = (File) photo.getObject();
                    if (file != null) {
                        String sizeText = com.bumptech.glide.b_2.M(file.length());
                        viewHolder.titleView.setText(sizeText);
                    } else {
                        new AttachmentLoadTask(1, this).executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, photo, viewHolder);
                    }
                } else {
                    // Server photos get click mode 1 and no size label.
                    viewHolder.videoIcon.setOnClickListener(new PhotoSelectClickListener(this, photo, 1));
                }
        }
    }
}
