package app.attach.task;

import android.content.Intent;
import android.view.View;

import com.rendania.partners.http.json.JSImage;
import com.rendania.partners.http.json.JSPhoto;
import com.rendania.partners.photo.GalleryActivity;
import com.rendania.partners.ui.viewer.PhotoViewerActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Clicks on the gallery's photos and on an issue's images. Kind 0 (an album cell, owner its
 * ReviewStatus) and kind 1 (the pager's select button, owner the PhotoPagerAdapter) toggle the
 * photo's selection and report it to the open gallery (com.bumptech.glide.c_2.a_3). Any other kind
 * (owner an IssueViewHolder, data its JSImage list) opens the images in PhotoViewerActivity at
 * position.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final Object owner;
    public final Object data;
    public final int position;
    public final int kind;

    public ItemClickListener(Object owner, Object data, int position, int kind) {
        this.owner = owner;
        this.data = data;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
            case 1: {
                JSPhoto photo = (JSPhoto) data;
                photo.setSelected(!photo.isSelected());
                view.setSelected(photo.isSelected());
                if (kind == 0) {
                    ((ReviewStatus) owner).overlay.setSelected(photo.isSelected());
                }
                if (com.bumptech.glide.c_2.a_3 instanceof GalleryActivity) {
                    ((GalleryActivity) com.bumptech.glide.c_2.a_3).photoListener.onPhotoSelected(photo);
                }
                break;
            }
            default: {
                ArrayList<String> urls = new ArrayList<>();
                for (Object image : (List) data) {
                    urls.add(((JSImage) image).getImage());
                }
                Intent intent = new Intent(view.getContext(), PhotoViewerActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("images", urls);
                view.getContext().startActivity(intent);
            }
        }
    }
}
