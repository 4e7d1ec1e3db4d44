/*
 * Shows a titled dialog listing escrow entries in ascending scheduled payment date. onCreate sorts
 * the caller's list in place, so the caller sees the new order too. It then gives the list to an
 * EscrowAdapter with a header row and shows it in a vertical RecyclerView. The back key closes the
 * dialog only while cancelable is true.
 */
package app.picker;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseDialog2;

import com.rendania.partners.R;

import common.ui.list.RecyclerViewEx;

import java.util.Collections;
import java.util.List;

public final class SortedListDialog extends BaseDialog2 {
    public final SortComparator comparator = new SortComparator(0);
    public final boolean cancelable = true;
    public EscrowAdapter adapter;
    public final List items;
    public final String title;

    public SortedListDialog(Context context, List list, String str) {
        super(context);
        this.items = list;
        this.title = str;
    }

    @Override
    public final void onBackPressed() {
        if (this.cancelable) {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dialog_escrow_list);
        ((TextView) findViewById(R.id.title_tv)).setText(this.title);
        ((Button) findViewById(2131361934)).setOnClickListener(new ActionClickListener(1, this));
        List list = this.items;
        // Sorts in place, so the list must be mutable.
        Collections.sort(list, this.comparator);
        this.adapter = new EscrowAdapter();
        EscrowAdapter escrowAdapter = this.adapter;
        // context comes from the base dialog. The adapter needs it for every string and color it
        // binds.
        Context context = this.context;
        escrowAdapter.context = context;
        // A non-null header makes the adapter give position 0 to the header and shift each entry
        // down by one.
        escrowAdapter.header = 1;
        this.adapter.setItems(list);
        RecyclerView recyclerView = (RecyclerViewEx) findViewById(R.id.item_rv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, 1, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(this.adapter);
        if (!this.cancelable) {
            setCancelable(false);
        }
    }
}
