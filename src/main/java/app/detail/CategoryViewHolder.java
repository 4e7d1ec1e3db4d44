/*
 * Holds one category row: its binding, a back-reference to the owning adapter for its activity and
 * lists, and the category assigned on each bind, which is null until the first bind.
 */
package app.detail;

import androidx.databinding.DataBindingUtil;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rendania.partners.http.json.JSSiteCategory;

import app.databinding.ImageLabelsBinding;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    public final CategoryAdapter adapter;
    public JSSiteCategory category = null;
    public final ImageLabelsBinding binding;

    public CategoryViewHolder(CategoryAdapter categoryAdapter, View view) {
        super(view);
        this.adapter = categoryAdapter;
        this.binding = (ImageLabelsBinding) DataBindingUtil.bind(view);
    }
}
