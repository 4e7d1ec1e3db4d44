/*
 * Holds one escrow row's root view and its owning adapter. The four TextViews start null and are
 * filled in by EscrowAdapter.onBindItem on each bind.
 */
package app.picker;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class EscrowViewHolder extends RecyclerView.ViewHolder {
    public final View itemView;
    public TextView statusView = null;
    public TextView stepView = null;
    public TextView dateView = null;
    public TextView tv1 = null;
    public final EscrowAdapter adapter;

    public EscrowViewHolder(EscrowAdapter escrowAdapter, View view) {
        super(view);
        this.adapter = escrowAdapter;
        this.itemView = view;
    }
}
