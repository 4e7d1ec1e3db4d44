/*
 * Handles taps on a category row. Type 0 opens ViewActivity at the category's first file, and any
 * other type opens the edit dialog activity for the category. Both branches read holder.category
 * and the adapter's activity and siteFiles at click time, so the holder must already be bound.
 */
package app.detail;

import android.content.Intent;
import android.view.View;

import com.rendania.partners.R;
import com.rendania.partners.http.json.JSSiteFile;
import com.rendania.partners.ui.detail.DialogEditConstructActivity;
import com.rendania.partners.ui.detail.ViewActivity;

import java.io.Serializable;

public final class CategoryClickListener implements View.OnClickListener {
    public final int type;
    public final CategoryViewHolder holder;

    public CategoryClickListener(CategoryViewHolder categoryViewHolder, int type) {
        this.type = type;
        this.holder = categoryViewHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                CategoryViewHolder xVar = this.holder;
                // A category without site files opens nothing.
                if (xVar.category.getSite_files() == null || xVar.category.getSite_files().isEmpty()) {
                    return;
                }
                Intent intent = new Intent(xVar.adapter.activity, ViewActivity.class);
                // Passes the adapter's full siteFiles list, which must be Serializable at runtime
                // or this cast throws; file_no picks this category's first file as the starting
                // one.
                intent.putExtra("file_list", (Serializable) xVar.adapter.siteFiles);
                intent.putExtra("file_no", ((JSSiteFile) xVar.category.getSite_files().get(0)).getFile_no());
                xVar.adapter.activity.startActivity(intent);
                return;
            default:
                CategoryViewHolder xVar2 = this.holder;
                int[] iArr = new int[2];
                // Fills iArr with the edit button's on-screen x and y, which are sent as an extra
                // with the category.
                xVar2.binding.imageView.getLocationOnScreen(iArr);
                Intent intent2 = new Intent(xVar2.adapter.activity, DialogEditConstructActivity.class);
                intent2.putExtra("screen_locaion", iArr);
                intent2.putExtra("site_category", xVar2.category);
                xVar2.adapter.activity.startActivityForResult(intent2, 5000);
                xVar2.adapter.activity.overridePendingTransition(R.anim.mzt_fade_in, R.anim.mzt_fade_out);
                return;
        }
    }
}
