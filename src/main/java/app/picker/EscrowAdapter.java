/*
 * Binds a list of JSContractEscrow entries to rows that show a step label, a reservation status, a
 * date and a scheduled cost, with an optional header row in front. onCreateItem and onCreateHeader
 * inflate their layouts into EscrowViewHolder, onBindItem looks up the row's views and fills them,
 * and setItems swaps the list and refreshes. items and header live in the base adapter and are
 * read through the holder's adapter reference. context must be set before binding, because every
 * string and color comes from it.
 */
package app.picker;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.AppUtils;

import com.rendania.partners.R;
import com.rendania.partners.http.json.JSContractEscrow;

import java.util.List;

import app.adapter.BaseRecyclerAdapter;
import app.di.CacheConfig;

public final class EscrowAdapter extends BaseRecyclerAdapter {
    public Context context;

    @Override
    public final boolean isHeaderPosition(int i) {
        return super.isHeaderPosition(i);
    }

    @Override
    public final boolean isFooterPosition(int i) {
        return super.isFooterPosition(i);
    }

    @Override
    public final void onRecycleItem(RecyclerView.ViewHolder holder) {
        EscrowViewHolder escrowViewHolder = (EscrowViewHolder) holder;
    }

    @Override
    public final void onBindItem(RecyclerView.ViewHolder holder, int i) {
        // With a header set, position 3 reads item 2.
        EscrowViewHolder escrowViewHolder = (EscrowViewHolder) holder;
        // The header row, when present, takes the first position
        JSContractEscrow jSContractEscrow = (JSContractEscrow) escrowViewHolder.adapter.items.get(escrowViewHolder.adapter.header != null ? i - 1 : i);
        View view = escrowViewHolder.itemView;
        // A null view or a null entry leaves the row untouched.
        if (view != null && jSContractEscrow != null) {
            try {
                // The views are looked up again on every bind and cached in the holder fields.
                escrowViewHolder.stepView = (TextView) view.findViewById(R.id.step_tv);
                escrowViewHolder.statusView = (TextView) view.findViewById(R.id.status_tv);
                escrowViewHolder.dateView = (TextView) view.findViewById(R.id.tv);
                escrowViewHolder.tv1 = (TextView) view.findViewById(R.id.tv1);
                // 99 gives the final label. 11 gives second_first. 12 to 19 fill my_arr_second
                // with the units digit, so 13 gives 3. Every other step, such as 5, 10 or 25,
                // fills my_arr_step with the raw number.
                String string = jSContractEscrow.getDeposit_step() == 99 ? escrowViewHolder.adapter.context.getString(R.string.my_arr_final) : jSContractEscrow.getDeposit_step() > 10 && jSContractEscrow.getDeposit_step() / 10 == 1 ? jSContractEscrow.getDeposit_step() == 11 ? escrowViewHolder.adapter.context.getString(R.string.my_arr_second_first) : String.format(escrowViewHolder.adapter.context.getString(R.string.my_arr_second), new Object[]{Integer.valueOf(jSContractEscrow.getDeposit_step() % 10)}) : String.format(escrowViewHolder.adapter.context.getString(R.string.my_arr_step), new Object[]{Integer.valueOf(jSContractEscrow.getDeposit_step())});
                escrowViewHolder.stepView.setText(string);
                String str = "";
                // Status 1 shows the reservation label in the primary color with payment_date. Any
                // other status shows the no-reservation label in gray with payment_sch_date. A
                // date of 0 shows the est_null_data placeholder.
                if (jSContractEscrow.getDeposit_status() == 1) {
                    String string2 = escrowViewHolder.adapter.context.getString(R.string.reservation);
                    escrowViewHolder.statusView.setTextColor(escrowViewHolder.adapter.context.getResources().getColor(R.color.colorPrimary));
                    escrowViewHolder.dateView.setTextColor(escrowViewHolder.adapter.context.getResources().getColor(R.color.colorPrimary));
                    escrowViewHolder.tv1.setTextColor(escrowViewHolder.adapter.context.getResources().getColor(R.color.colorPrimary));
                    if (jSContractEscrow.getPayment_date() == 0) {
                        str = escrowViewHolder.adapter.context.getString(R.string.est_null_data);
                    } else {
                        str = AppUtils.formatDashDate(jSContractEscrow.getPayment_date());
                    }
                    escrowViewHolder.dateView.setText(str);
                    str = string2;
                } else {
                    String string2 = escrowViewHolder.adapter.context.getString(R.string.no_reservation);
                    escrowViewHolder.statusView.setTextColor(escrowViewHolder.adapter.context.getResources().getColor(R.color.gray_text));
                    escrowViewHolder.dateView.setTextColor(escrowViewHolder.adapter.context.getResources().getColor(R.color.gray_text));
                    escrowViewHolder.tv1.setTextColor(escrowViewHolder.adapter.context.getResources().getColor(R.color.gray_text));
                    if (jSContractEscrow.getPayment_sch_date() == 0) {
                        str = escrowViewHolder.adapter.context.getString(R.string.est_null_data);
                    } else {
                        str = AppUtils.formatDashDate(jSContractEscrow.getPayment_sch_date());
                    }
                    escrowViewHolder.dateView.setText(str);
                    str = string2;
                }
                escrowViewHolder.statusView.setText(str);
                // A cost of 0 shows the placeholder. Any other cost is cast to int and formatted
                // with thousands separators.
                if (jSContractEscrow.getPayment_sch_cost() == 0) {
                    str = escrowViewHolder.adapter.context.getString(R.string.est_null_data);
                } else {
                    str = AppUtils.formatWithCommas((int) jSContractEscrow.getPayment_sch_cost());
                }
                escrowViewHolder.tv1.setText(str);
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateItem(ViewGroup viewGroup, int i) {
        View view = androidx.fragment.app.A0_2.k(viewGroup, R.layout.item_escrow_list, viewGroup, false);
        com.bumptech.glide.c_2.Q(CacheConfig.typeface, view);
        // The view type i is kept as the row's tag.
        view.setTag(Integer.valueOf(i));
        return new EscrowViewHolder(this, view);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateHeader(ViewGroup viewGroup, int i) {
        // The header uses the same holder class, so onBindItem still casts it to EscrowViewHolder.
        View view = androidx.fragment.app.A0_2.k(viewGroup, R.layout.item_escrow_header, viewGroup, false);
        com.bumptech.glide.c_2.Q(CacheConfig.typeface, view);
        view.setTag(Integer.valueOf(i));
        return new EscrowViewHolder(this, view);
    }

    /**
     * Keeps the caller's list reference and redraws every row.
     */
    public final void setItems(List list) {
        this.items = list;
        notifyDataSetChanged();
    }
}
