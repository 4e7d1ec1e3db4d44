/*
 * Abstract data-binding base holding an image, its ConstraintLayout container and a title text
 * view as final fields; it tracks no observable fields, as the 0 passed to ViewDataBinding shows.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ImageCardBinding extends ViewDataBinding {

    public final AppCompatImageView image;

    public final ConstraintLayout container;

    public final AppCompatTextView title;

    public ImageCardBinding(Object bindingComponent, View view, AppCompatImageView image, ConstraintLayout container, AppCompatTextView title) {
        super(bindingComponent, view, 0);
        this.image = image;
        this.container = container;
        this.title = title;
    }
}
