/*
 * A Glide listener for LoadMediaTask that writes results onto the task's target, cast to
 * ImageView. A failure sets a fallback background. A success makes the loaded drawable the
 * background, puts a fixed resource in front and enables the view. Both callbacks return true, so
 * Glide does not also pass the result to its own target.
 */
package app.attach.task;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public final class FallbackImageListener implements RequestListener<Drawable> {

    public final LoadMediaTask task;

    public FallbackImageListener(LoadMediaTask task) {
        this.task = task;
    }

    /**
     * Returning true marks the failure as handled, so the target never receives Glide's error
     * callback.
     */
    public final boolean a(GlideException error) {
        ((ImageView)this.task.target).setBackgroundResource(0x7F060468);
        error.printStackTrace();
        return true;
    }

    public final void b(Object resource) {
        Drawable dr = (Drawable)resource;
        ((ImageView)this.task.target).setBackground(dr);
        ((ImageView)this.task.target).setImageResource(0x7F0803AE);
        ((ImageView)this.task.target).setEnabled(true);
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        return a(e);
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        b(resource);
        // Returning true keeps Glide from also setting the drawable as the target's image, so the
        // background-plus-icon layout from b stays in place.
        return true;
    }
}
