/*
 * Receives Glide results for type 1 rows of ContentAdapter and applies them to the holder's image
 * view. Both modes set the same fallback background on failure. On success, both use the drawable
 * as the background, show a fixed foreground resource and enable the view. Mode 0 tags the view
 * with the photo's image URL. Mode 1 stores the loaded drawable back onto the photo object
 * instead. Every view update is wrapped in a try block, so an exception there is only printed and
 * never reaches Glide.
 */
package app.attach.task;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.rendania.partners.http.json.JSPhoto;

public final class PhotoImageListener implements RequestListener<Drawable> {

    /**
     * 0 is used for bitmaps already stored on the photo and 1 for media-store loads; any value
     * other than 0 follows the mode 1 path.
     */
    public final int mode;
    public final ReviewStatus holder;
    public final JSPhoto photo;

    public PhotoImageListener(ReviewStatus pageHolder, JSPhoto photo, int mode) {
        this.mode = mode;
        this.holder = pageHolder;
        this.photo = photo;
    }

    public final boolean a(GlideException error) {
        switch(this.mode) {
            case 0:
                try {
                    this.holder.imageView.setBackgroundResource(0x7F060468);
                    error.printStackTrace();
                }
                catch(Exception e) {
                    e.printStackTrace();
                }
                // Mode 0 consumes the failure, so the target is not notified.
                return true;
            default:
                try {
                    this.holder.imageView.setBackgroundResource(0x7F060468);
                    error.printStackTrace();
                }
                catch(Exception e2) {
                    e2.printStackTrace();
                }
                // Mode 1 returns false, so Glide still passes the failure on to the target after
                // the background is set.
                return false;
        }
    }

    public final void b(Object resource) {
        switch(this.mode) {
            case 0:
                Drawable dr = (Drawable)resource;
                try {
                    ImageView imageview = this.holder.imageView;
                    imageview.setBackground(dr);
                    imageview.setImageResource(0x7F0803AE);
                    imageview.setEnabled(true);
                    // The tag records which image URL this view last loaded successfully.
                    imageview.setTag(this.photo.getImage_url());
                }
                catch(Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                Drawable dr2 = (Drawable)resource;
                try {
                    ImageView imageview2 = this.holder.imageView;
                    imageview2.setBackground(dr2);
                    imageview2.setImageResource(0x7F0803AE);
                    imageview2.setEnabled(true);
                    // Keep the loaded frame so later binds can reuse it
                    this.photo.setObject(com.bumptech.glide.d_2.r(dr2));
                }
                catch(Exception e2) {
                    e2.printStackTrace();
                }
                break;
        }
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        return a(e);
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        b(resource);
        // Returning false lets Glide deliver the drawable to the target after b has run.
        return false;
    }
}
