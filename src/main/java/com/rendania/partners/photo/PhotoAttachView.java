/*
 * Manages a horizontal strip of up to four attached photo thumbnails, with an add tile kept at the
 * front. init must run first: it inflates the layout, creates the three lists and places the add
 * tile, so calling updatePhotos earlier fails on the null lists. Each JSPhoto passed to
 * updatePhotos gets an inflated row whose image Glide loads; when the photo has an image URL, an
 * AttachmentLoadTask also runs. Any other argument clears the strip and every list, then passes
 * the empty lists to the PhotoChangeListener. updateSummary rewrites the count line from the files
 * list.
 */
package com.rendania.partners.photo;

import app.picker.ActionClickListener;

import app.di.CacheConfig;

import app.base.BaseLinearLayout;

import app.attach.task.AttachmentLoadTask;
import app.attach.task.PhotoChangeListener;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.b_2;
import com.bumptech.glide.c_2;
import com.bumptech.glide.Glide;
import com.rendania.partners.R;
import com.rendania.partners.http.json.JSPhoto;

import java.io.File;
import java.util.ArrayList;

import kr.co.rendania.zd_android_utils.DisplayUtil;

public class PhotoAttachView extends BaseLinearLayout
{
    /**
     * init sets this and hostActivity to the same activity; inflation and Glide use this one,
     * while strings, sizes and new views use hostActivity.
     */
    public Activity          activity      =  null;
    public Activity          hostActivity  =  null;

    public LinearLayout      photoContainer =  null;
    public ImageView         addButton     =  null;
    /**
     * Accepted JSPhoto items in display order; its size is what the four-photo limit checks.
     */
    public ArrayList         photos        =  null;
    /**
     * Files whose lengths updateSummary adds up; within this class the list is only created and
     * cleared.
     */
    public ArrayList         files         =  null;
    public ArrayList         uriList       =  null;

    public TextView          countText      =  null;
    public int               photoCount     =  0;

    /**
     * Receives the emptied lists after a reset in updatePhotos; may be null.
     */
    public PhotoChangeListener   listener   = null;


    public PhotoAttachView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public final void init(final Activity parent, PhotoChangeListener changeListener)
    {
        activity = parent;
        hostActivity = parent;

        new Handler();
        listener = changeListener;

        View view = View.inflate(hostActivity, R.layout.partners_photo_attach_view, this);
        c_2.Q(CacheConfig.typeface, view);

        photoContainer = (LinearLayout)view.findViewById(R.id.photo_container);
        countText = (TextView)view.findViewById(R.id.partners_photo_attach_count);

        photos = new ArrayList();
        files = new ArrayList();
        uriList = new ArrayList();

        // The add tile is a 60dp square with a 15dp right gap and is added first, so photo rows
        // appended later sit after it and a reset can re-add it alone.
        addButton = new ImageView(hostActivity);
        int viewSize = DisplayUtil.DPToPixel(hostActivity, 60d);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(viewSize, viewSize);
        lp.setMargins(0, 0, DisplayUtil.DPToPixel(hostActivity, 15d), 0);
        addButton.setLayoutParams(lp);
        addButton.setBackgroundResource(R.drawable.partners_selector_bg_photo_add);
        photoContainer.addView(addButton);

        addButton.setOnClickListener(new ActionClickListener(8, parent));

        // Shows the summary at once, with zero files, before any photo arrives.
        updateSummary();
    }

    public final void updatePhotos(Object viewObj)
    {
        // Any argument that is not a JSPhoto, null included, takes the reset branch below.
        if(viewObj instanceof JSPhoto)
        {
            JSPhoto data = (JSPhoto)viewObj;
            if(data == null)
                return;

            // Rejects a fifth photo: with four already held, the prompt is formatted with 4 and
            // passed to a_2.i0, and nothing else changes.
            if(photos.size() >= 4)
            {
                String text = String.format(hostActivity.getString(R.string.prompt_add_photo), 4);
                android.support.v4.media.session.a_2.i0(hostActivity, Toast.LENGTH_SHORT, text);
                return;
            }

            // Rows are 81dp tall, their width wraps the content, and they have the same 15dp right
            // gap as the add tile.
            int viewSize = DisplayUtil.DPToPixel(hostActivity, 81d);
            LayoutInflater inflater = activity.getLayoutInflater();
            View photoView = inflater.inflate(R.layout.view_photo_content, null);
            c_2.Q(CacheConfig.typeface, photoView);

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, viewSize);
            lp.setMargins(0, 0, DisplayUtil.DPToPixel(hostActivity, 15d), 0);
            photoView.setLayoutParams(lp);

            ImageView imageView = (ImageView)photoView.findViewById(R.id.partners_view_photo_image);
            ImageView deleteButton = (ImageView)photoView.findViewById(R.id.partners_view_photo_delete);

            // The delete button carries its row as a tag and the photo holds its row through
            // setObject, so the delete handler can find the view to remove; the row in turn is
            // tagged with the photo below.
            deleteButton.setTag(photoView);
            data.setObject(photoView);
            deleteButton.setOnClickListener(new ActionClickListener(9, PhotoAttachView.this));

            // The row is counted and shown only when a thumbnail URL exists; without one the photo
            // is added neither to photos nor to the container.
            if(!TextUtils.isEmpty(data.getThumbnail_url()))
            {
                // With no id the thumbnail URL string is loaded; with an id the image comes from a
                // content URI instead, so there the thumbnail URL only gates this block.
                if(data.getId() == null)
                {
                    Glide.with(activity).load(data.getThumbnail_url()).centerCrop().dontAnimate().transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
                }
                else
                {
                    Uri uri;
                    if(data.getUri() != null)
                        uri = data.getUri();
                    else
                    {
                        // The id must be numeric or Long.parseLong throws NumberFormatException;
                        // the URI then comes from b_2.V, given the external MediaStore files
                        // collection and that id.
                        long id = Long.parseLong(data.getId());
                        Uri baseUri = MediaStore.Files.getContentUri("external");
                        uri = b_2.V(baseUri, id);
                    }
                    Glide.with(activity).as(Drawable.class).load(uri).centerCrop().dontAnimate().transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
                }

                photos.add(data);

                photoView.setTag(data);
                photoContainer.addView(photoView);
            }

            // This check is independent of the thumbnail check, so the task also runs when the row
            // was not attached above. The serial executor runs these tasks one after another in
            // submission order.
            if(!TextUtils.isEmpty(data.getImage_url()))
            {
                AttachmentLoadTask task = new AttachmentLoadTask(3, this);
                task.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, new Object[]{data, photoView});
            }
        }
        else
        {
            // Reset: the container keeps only the add tile, all three lists are emptied, and the
            // listener gets the now empty lists.
            photoContainer.removeAllViews();
            photoContainer.addView(addButton);

            photos.clear();
            files.clear();
            uriList.clear();
            b_2.B();
            if(listener != null)
                listener.onPhotosChanged(photos, files, uriList);

            updateSummary();
        }
    }

    public final void updateSummary()
    {
        // Before init countText is null, so the method does nothing then.
        if(countText == null)
            return;

        // Sums the byte lengths of every entry in files; an empty list gives 0.
        int length = 0;
        for(int i = 0; i < files.size(); i++)
        {
            File file = (File)files.get(i);
            length += file.length();
        }

        // The format string gets four arguments in order: b_2.M of the cache size, the limit 4,
        // the file count, and b_2.M of the summed length.
        String countString = String.format(hostActivity.getString(R.string.partners_photo_attach_count), b_2.M(CacheConfig.CACHE_SIZE), 4, files.size(), b_2.M(length));
        countText.setText(countString);
    }
}
