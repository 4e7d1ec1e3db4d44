package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.e_2;

import app.rendania.util.UiHelpers;

public final class ThumbnailBinding extends e_2 {

    public static final int defaultId;

    public String imageUrl;

    public final AppCompatImageView image;

    public long __dirtyFlags;

    static {
        defaultId = 0;
    }

    public ThumbnailBinding(View view) {
        this(view, e_2.j(view, 2, null, null));
    }

    // Views are looked up before the base binding is constructed
    private ThumbnailBinding(View view, Object[] objArr) {
        super(view, 0, null);
        // Index 1 must be an AppCompatImageView and index 0 a ConstraintLayout, or the casts throw
        // ClassCastException.
        AppCompatImageView appCompatImageView = (AppCompatImageView) objArr[1];
        this.image = appCompatImageView;
        // -1 sets every bit; the h() call below then replaces it with 2.
        this.__dirtyFlags = -1L;
        this.image.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        constraintLayout.setTag(null);
        o(view);
        h();
    }

    @Override
    public final void c() {
        long j;
        synchronized (this) {
            j = this.__dirtyFlags;
            this.__dirtyFlags = 0L;
        }
        String str = this.imageUrl;
        // With flags 2, 2 & 3 = 2, so imageUrl is passed to loadImageInto as is, null included.
        if ((j & 3L) != 0L) {
            UiHelpers.loadImageInto(this.image, str);
        }
    }

    @Override
    public final boolean f() {
        synchronized (this) {
            if (this.__dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void h() {
        synchronized (this) {
            this.__dirtyFlags = 2L;
        }
        m();
    }

    @Override
    public final boolean k(int i, int i1, Object obj) {
        return false;
    }
}
