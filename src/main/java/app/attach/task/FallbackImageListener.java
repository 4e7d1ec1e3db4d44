package app.attach.task;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Load listener for a LoadMediaTask's target, which must be an ImageView. Failure sets a fallback
 * background. Success puts the drawable behind a fixed image and enables the view.
 */
public final class FallbackImageListener implements V2.e_2 {

    public final LoadMediaTask task;

    public FallbackImageListener(LoadMediaTask task) {
        this.task = task;
    }

    @Override
    public final boolean a(F2.y_2 error) {
        ((ImageView)this.task.target).setBackgroundResource(0x7F060468);
        error.printStackTrace();
        return true;
    }

    @Override
    public final void b(Object resource) {
        Drawable dr = (Drawable)resource;
        ((ImageView)this.task.target).setBackground(dr);
        ((ImageView)this.task.target).setImageResource(0x7F0803AE);
        ((ImageView)this.task.target).setEnabled(true);
    }
}
