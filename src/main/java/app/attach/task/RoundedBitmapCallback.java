/*
 * Glide listener for PhotoGridAdapter thumbnails. When a load succeeds, it turns the drawable into
 * a bitmap, gives it a 6 dp corner radius and applies it to the holder's thumbnailView. The mode
 * chosen by the adapter decides how it is applied: mode 0, used for local video frames, sets it as
 * the background, and any other mode sets it as the image drawable. Both callbacks return false,
 * so Glide's own handling of the target stays in place.
 */
package app.attach.task;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import kr.co.rendania.zd_android_utils.DisplayUtil;

// Shows the loaded drawable with rounded corners.
public final class RoundedBitmapCallback implements RequestListener<Drawable> {

    public final PhotoGridAdapter owner;
    public final PhotoViewHolder2 holder;

    /**
     * Returns false for every mode, so a failed load is left to Glide's default handling.
     */
    public final boolean a(GlideException e) {
        switch (mode) {
            case 0:
                return false;
            case 1:
                return false;
            case 2:
                return false;
        }
        return false;
    }

    /**
     * A helper converts the drawable to a bitmap, and the 6 dp radius is converted to pixels for
     * the activity's display.
     */
    public final void b(Object bd) {
        switch (mode) {
            case 0:
            {
                final Drawable slanted = (Drawable) bd;
                Resources r = owner.activity.getResources();
                Bitmap bitmap = com.bumptech.glide.d_2.r(slanted);
                RoundedBitmapDrawable round = RoundedBitmapDrawableFactory.create(r, bitmap);
                round.setCornerRadius(DisplayUtil.DPToPixel(owner.activity, 6.0));
                // Mode 0 sets the background, so the rounded copy is kept apart from the image
                // drawable that Glide delivers.
                holder.thumbnailView.setBackground(round);
            }
                break;
            case 1: {
                final Drawable slanted = (Drawable) bd;
                Resources r = owner.activity.getResources();
                Bitmap bitmap = com.bumptech.glide.d_2.r(slanted);
                RoundedBitmapDrawable round = RoundedBitmapDrawableFactory.create(r, bitmap);
                round.setCornerRadius(DisplayUtil.DPToPixel(owner.activity, 6.0));
                holder.thumbnailView.setImageDrawable(round);
            }
                break;
            default: {
                final Drawable slanted = (Drawable) bd;
                Resources r = owner.activity.getResources();
                Bitmap bitmap = com.bumptech.glide.d_2.r(slanted);
                RoundedBitmapDrawable round = RoundedBitmapDrawableFactory.create(r, bitmap);
                round.setCornerRadius(DisplayUtil.DPToPixel(owner.activity, 6.0));
                holder.thumbnailView.setImageDrawable(round);
            }
        }
    }

    public RoundedBitmapCallback(PhotoGridAdapter photoGridAdapter, PhotoViewHolder2 holder, int mode) {
        this.mode = mode;
        this.owner = photoGridAdapter;
        this.holder = holder;
    }

    public final int mode;

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        return a(e);
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        b(resource);
        return false;
    }
}
