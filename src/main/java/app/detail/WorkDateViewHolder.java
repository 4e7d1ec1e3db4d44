/*
 * Holds one work-date row: the data binding for its view, the PhotoGridAdapter that created it,
 * and its JSSiteWorkDate, which stays null until something assigns it.
 */
package app.detail;

import androidx.databinding.DataBindingUtil;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rendania.partners.http.json.JSSiteWorkDate;

import app.attach.task.PhotoGridAdapter;
import app.databinding.ListBaseBinding;

public final class WorkDateViewHolder extends RecyclerView.ViewHolder {
    public final PhotoGridAdapter adapter;
    public JSSiteWorkDate workDate = null;
    public final ListBaseBinding binding;

    public WorkDateViewHolder(PhotoGridAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.binding = (ListBaseBinding) DataBindingUtil.bind(view);
    }
}
