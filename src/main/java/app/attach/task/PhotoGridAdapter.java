/*
 * Backs a RecyclerView in one of two layouts fixed at construction. viewMode 0 shows a photo grid
 * with an optional leading add cell, and any other value shows one row per work date with a nested
 * CategoryAdapter. In grid mode each JSPhoto cell gets a Glide thumbnail decorated by
 * RoundedBitmapCallback and a PhotoClickListener on its delete control. Its size label is filled
 * either at once or by AttachmentLoadTask. The caller sets the public fields, and their meaning
 * changes with the mode: listener is a SiteFileListener or a list of site files, and selectedFiles
 * is a list of JSSiteFile or, after any work-date bind, the last CategoryAdapter created.
 */
package app.attach.task;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import app.base.AppUtils;
import app.di.CacheConfig;
import app.detail.CategoryAdapter;
import app.detail.WorkDateViewHolder;
import app.databinding.ListBaseBinding;
import app.picker.ActionClickListener;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rendania.partners.R;
import com.rendania.partners.http.json.JSMediaFileSet;
import com.rendania.partners.http.json.JSPhoto;
import com.rendania.partners.http.json.JSSiteFile;
import com.rendania.partners.http.json.JSSiteWorkDate;
import com.rendania.partners.ui.common.LinearLayoutManagerWrapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PhotoGridAdapter extends RecyclerView.Adapter {

    /**
     * Holds JSPhoto objects in grid mode and JSSiteWorkDate objects otherwise; null counts as an
     * empty list.
     */
    public List items;
    public Activity activity;
    /**
     * The grid-mode callbacks cast this to SiteFileListener, while the work-date bind hands it to
     * CategoryAdapter as its site file list, so its type must match the mode.
     */
    public Object listener;
    /**
     * removePhoto and addPhoto cast this to an ArrayList of JSSiteFile, so they depend on grid
     * mode; binding a work-date row replaces it with that row's CategoryAdapter.
     */
    public Object selectedFiles;
    /**
     * In grid mode this puts the add cell at position 0 and shifts every photo down one position;
     * in work-date mode it is passed on as the nested adapter's editable flag.
     */
    public boolean hasAddButton;
    // 0: photo grid, otherwise: work date list
    public final int viewMode;

    public PhotoGridAdapter(int viewMode) {
        this.viewMode = viewMode;
    }

    /**
     * Drops every selected JSSiteFile whose media file set id equals the photo's id, skipping
     * entries with a null file, set or id. It then removes the photo and redraws the whole list. A
     * photo with a null id matches nothing, since equals(null) is false, so only the photo itself
     * goes. Callers report the change to the listener themselves.
     */
    public static void removePhoto(PhotoGridAdapter adapter, JSPhoto photo) {
        Iterator iterator = ((ArrayList) adapter.selectedFiles).iterator();

        while (iterator.hasNext()) {
            JSSiteFile siteFile = (JSSiteFile) iterator.next();
            if (siteFile != null && siteFile.getMediaFileSet() != null && siteFile.getMediaFileSet().getId() != null) {
                if (siteFile.getMediaFileSet().getId().equals(photo.getId())) {
                    iterator.remove();
                }
            }
        }

        // Removes the first element equal to photo; if the list does not contain it, the list
        // stays as is but the redraw still happens.
        adapter.items.remove(photo);
        adapter.notifyDataSetChanged();
    }

    /**
     * Does nothing while items is null; otherwise appends at the end, redraws, and passes the full
     * list and the selection to the listener.
     */
    public void addPhoto(JSPhoto jsPhotoObject) {
        if (items != null) {
            items.add(jsPhotoObject);
            notifyDataSetChanged();
            if (listener != null) {
                ((SiteFileListener) this.listener).onSitesChanged(this.items, (ArrayList) selectedFiles);
            }
        }
    }

    @Override
    public final int getItemCount() {
        // Example: grid mode with the add cell and 3 photos gives 4 positions, and with items null
        // it still gives 1 so the add cell shows. Without the add cell the count is the list size,
        // or 0 for null.
        switch (viewMode) {
            case 0:
                if (hasAddButton) {
                    if (items != null) {
                        return items.size() + 1;
                    } else {
                        return 1;
                    }
                }
                if (items != null) {
                    return items.size();
                } else {
                    return 0;
                }
            default:
                if (items != null) {
                    return items.size();
                } else {
                    return 0;
                }
        }
    }

    @Override
    public int getItemViewType(int position) {
        switch (viewMode) {
            case 0:
                // Type 1 is only the add cell at position 0, and every photo position is type 2;
                // work-date mode keeps the superclass default type.
                if (hasAddButton && position == 0) {
                    return 1;
                } else {
                    return 2;
                }
            default:
                return super.getItemViewType(position);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId;
        View view = null;
        switch (viewMode) {
            case 0:
                // Only types 1 and 2 inflate a layout, which covers every value getItemViewType
                // returns in grid mode.
                switch (viewType) {
                    case 1:
                        layoutId = R.layout.list_item_photo_add;
                        view = androidx.fragment.app.A0_2.k(parent, layoutId, parent, false);
                        break;
                    case 2:
                        layoutId = R.layout.list_item_photo;
                        view = androidx.fragment.app.A0_2.k(parent, layoutId, parent, false);
                        break;
                }

                com.bumptech.glide.c_2.Q(CacheConfig.typeface, view);
                // The view type is stored as the tag and read back below to choose which child
                // views to look up.
                view.setTag(viewType);
                PhotoViewHolder2 viewHolder2 = new PhotoViewHolder2(view);
                // All fields start null, so a holder references only the views of its own cell
                // type; reading another type's field gives null.
                viewHolder2.addButton = null;
                viewHolder2.sizeText = null;
                viewHolder2.thumbnailView = null;
                viewHolder2.deleteButton = null;
                viewHolder2.videoOverlay = null;

                int viewHolderType = (int) view.getTag();
                switch (viewHolderType) {
                    case 1:
                        PhotoViewHolder2 viewHolder = viewHolder2;
                        viewHolder.addButton = (ImageView) view.findViewById(R.id.addButton);
                        break;
                    case 2:
                        PhotoViewHolder2 viewHolder3 = viewHolder2;
                        // The size label is bound to titleView and starts hidden, the thumbnail to
                        // checkIcon, and the delete control to videoIcon.
                        viewHolder3.sizeText = (TextView) view.findViewById(R.id.titleView);
                        viewHolder3.sizeText.setVisibility(View.GONE);
                        viewHolder3.thumbnailView = (ImageView) view.findViewById(R.id.checkIcon);
                        viewHolder3.deleteButton = (ImageView) view.findViewById(R.id.videoIcon);
                        viewHolder3.videoOverlay = (FrameLayout) view.findViewById(R.id.videoOverlay);
                }
                return viewHolder2;
            default:
                // Work-date rows use their own layout and a WorkDateViewHolder that keeps a
                // reference to this adapter, which the bind step reads its data from.
                View view2 = androidx.fragment.app.A0_2.k(parent, R.layout.activity_construct_file_list_item, parent, false);
                com.bumptech.glide.c_2.Q(CacheConfig.typeface, view2);
                return new WorkDateViewHolder(this, view2);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int position) {
        switch (viewMode) {
            case 0:
                PhotoViewHolder2 viewHolder = (PhotoViewHolder2) baseViewHolder;
                switch (getItemViewType(position)) {
                    case 1:
                        viewHolder.addButton.setOnClickListener(new ActionClickListener(7, this));
                        break;
                    case 2:
                        final JSPhoto photo;
                        // The photo index is position minus one when the add cell occupies
                        // position 0; for example, position 3 maps to items index 2.
                        if (hasAddButton) {
                            photo = (JSPhoto) items.get(position - 1);
                        } else {
                            photo = (JSPhoto) items.get(position);
                        }
                        // Returns before the overlay and image are set for this item. The old
                        // image is cleared and the delete handler refers to this item.
                        if (TextUtils.isEmpty(photo.getThumbnail_url())) {
                            Glide.with(activity).clear(viewHolder.thumbnailView);
                            viewHolder.thumbnailView.setImageDrawable(null);
                            viewHolder.deleteButton.setOnClickListener(new PhotoClickListener(this, photo, photo.isFromServer() ? 1 : 0));
                            return;
                        }
                        // File type "02" is shown with the video overlay.
                        if (TextUtils.isEmpty(photo.getFile_type()) || !photo.getFile_type().equals("02")) {
                            viewHolder.videoOverlay.setVisibility(View.GONE);
                        } else {
                            viewHolder.videoOverlay.setVisibility(View.VISIBLE);
                        }

                        // A local photo takes its thumbnail from the device; its thumbnail URL
                        // only has to be non-empty to get here.
                        if (!photo.isFromServer()) {
                            Bitmap bitmap = null;
                            if (!TextUtils.isEmpty(photo.getFile_type()) && photo.getFile_type().equals("02")) {
                                // A local video is shown from a frame bitmap taken from its uri.
                                // Disk caching is switched off for this in-memory bitmap, and
                                // callback mode 0 applies the rounded copy as the view's
                                // background.
                                bitmap = AppUtils.getVideoFrame(activity, photo.getUri());

                                RequestBuilder<Drawable> requestBuilder = Glide.with(activity)
                                        .as(Drawable.class)
                                        .load(bitmap)
                                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
                                        .centerCrop();
                                requestBuilder.dontAnimate().transition(DrawableTransitionOptions.withCrossFade()).listener(new RoundedBitmapCallback(this, viewHolder, 0)).into(viewHolder.thumbnailView);

                            } else {
                                Uri uri = null;
                                if (photo.getUri() != null) {
                                    uri = photo.getUri();
                                } else {
                                    // Without a stored uri, the id must parse as a long to build a
                                    // content uri under the external files collection; this method
                                    // does not catch a NumberFormatException.
                                    uri = com.bumptech.glide.b_2.V(MediaStore.Files.getContentUri("external"), Long.parseLong(photo.getId()));
                                }

                                RequestBuilder<Drawable> requestBuilder = Glide.with(activity)
                                        .as(Drawable.class)
                                        .load(uri)
                                        .centerCrop();
                                // Callback mode 1 puts the rounded copy in as the image drawable.
                                requestBuilder.dontAnimate().transition(DrawableTransitionOptions.withCrossFade()).listener(new RoundedBitmapCallback(this, viewHolder, 1)).into(viewHolder.thumbnailView);
                            }

                            // Mode 0 makes the delete control refuse removal while uploads are in
                            // progress.
                            viewHolder.deleteButton.setOnClickListener(new PhotoClickListener(this, photo, 0));

                            // For local photos the attached object is read as a JSMediaFileSet,
                            // and the length of its media file gives the size label text.
                            JSMediaFileSet mediaSet = (JSMediaFileSet) photo.getObject();


                            if (mediaSet != null && mediaSet.getMediaFile() != null) {
                                String sizeText = com.bumptech.glide.b_2.M(mediaSet.getMediaFile().length());
                                viewHolder.sizeText.setText(sizeText);
                            } else {

                                // Without a known file, AttachmentLoadTask mode 2 fetches the size
                                // using the photo and the holder; the serial executor runs these
                                // tasks one at a time in the order they are submitted.
                                new AttachmentLoadTask(2, this).executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, photo, viewHolder);
                            }
                        } else {
                            // A server photo loads its thumbnail URL and is rounded by callback
                            // mode 2; its delete control reports a JSSiteFile for the removed
                            // photo.
                            RequestBuilder<Drawable> requestBuilder = Glide.with(activity)
                                    .load(photo.getThumbnail_url())
                                    .centerCrop();
                            requestBuilder.dontAnimate().transition(DrawableTransitionOptions.withCrossFade()).listener(new RoundedBitmapCallback(this, viewHolder, 2)).into(viewHolder.thumbnailView);
                            PhotoClickListener photoClickListener = new PhotoClickListener(this, photo, 1);
                            viewHolder.deleteButton.setOnClickListener(photoClickListener);
                        }
                }
                break;
            default:
                WorkDateViewHolder viewHolder1 = (WorkDateViewHolder) baseViewHolder;
                PhotoGridAdapter adapter = viewHolder1.adapter;
                // Work-date rows read items from the holder's adapter, which is the adapter that
                // created the holder.
                JSSiteWorkDate workDate = (JSSiteWorkDate) adapter.items.get(position);
                viewHolder1.workDate = workDate;

                ListBaseBinding binding = viewHolder1.binding;
                binding.emptyLabel.setText(AppUtils.formatDotDate(workDate.getWork_date()));
                Activity activity = adapter.activity;

                LinearLayoutManagerWrapper layoutManager = new LinearLayoutManagerWrapper(1);
                binding.listView.setLayoutManager(layoutManager);

                // A new CategoryAdapter is created on every bind, holding the activity, the site
                // file list taken from listener, the editable flag and this date's categories.
                CategoryAdapter categoryAdapter = new CategoryAdapter();
                categoryAdapter.categories = null;
                categoryAdapter.activity = activity;
                categoryAdapter.siteFiles = (List) adapter.listener;
                LayoutInflater inflater = (LayoutInflater) activity.getSystemService("layout_inflater");
                categoryAdapter.editable = adapter.hasAddButton;
                // selectedFiles is overwritten with this row's CategoryAdapter and then read back
                // for setAdapter, so after binding it refers to the most recently bound row's
                // adapter, not to a selection list.
                adapter.selectedFiles = categoryAdapter;
                categoryAdapter.categories = viewHolder1.workDate.getSite_categories();
                categoryAdapter.notifyDataSetChanged();
                binding.listView.setAdapter((CategoryAdapter) adapter.selectedFiles);
                break;
        }
    }
}
