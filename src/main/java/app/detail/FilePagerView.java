/*
 * Wraps a paged image viewer over a list of site files and keeps the title and the edge arrows in
 * step with the current page. setPagerIndex moves the pager, shows or hides the two arrow images,
 * and rewrites the title from the file at that index. updateFileTitle gives outside code access to
 * the private title setter.
 */
package app.detail;

import android.content.Context;

import app.attach.task.PhotoPagerAdapter;
import app.base.AppUtils;
import app.base.BaseLinearLayout;
import app.databinding.ImagePagerBinding;

import com.rendania.partners.http.json.JSSiteFile;

import java.util.ArrayList;
import java.util.List;

public final class FilePagerView extends BaseLinearLayout {
    public List files;
    public boolean loaded;
    public ImagePagerBinding binding;
    public PhotoPagerAdapter adapter;
    public ArrayList selectedFiles;
    public ArrayList urls;
    public ActionRunner host;
    public String suffix;

    public FilePagerView(Context context) {
        super(context);
    }

    public static void updateFileTitle(FilePagerView filePagerView, JSSiteFile file) {
        filePagerView.setTitle(file);
    }

    private void setTitle(JSSiteFile file) {
        ImagePagerBinding imagePagerBinding = this.binding;
        imagePagerBinding.secondText.setText(file.getCategory_name());
        // The first text is the formatted work date followed by suffix, and the second text is the
        // category name.
        imagePagerBinding.firstText.setText(AppUtils.formatKoreanDate(file.getWork_date()) + " " + this.suffix);
    }

    /**
     * Expects files to be non-null and i to be in 0..size-1; with 3 files, index 0 hides
     * thirdImage (8 is GONE), index 2 hides secondImage, and index 1 shows both (0 is VISIBLE).
     */
    public void setPagerIndex(int i) {
        ImagePagerBinding imagePagerBinding = this.binding;
        if (imagePagerBinding.pager != null) {
            if (i == 0) {
                imagePagerBinding.thirdImage.setVisibility(8);
            } else {
                imagePagerBinding.thirdImage.setVisibility(0);
            }
            if (i == this.files.size() - 1) {
                imagePagerBinding.secondImage.setVisibility(8);
            } else {
                imagePagerBinding.secondImage.setVisibility(0);
            }
            imagePagerBinding.pager.setCurrentItem(i);
            setTitle((JSSiteFile) this.files.get(i));
        }
    }
}
