package app.picker;

import android.view.View;

import app.chat.ui.ChatUiUtils;
import app.channel.MessageChunk;
import app.ui.support.LayoutRow;

import com.rendania.partners.data.Estimate;
import com.rendania.partners.http.json.JSContractEscrow;

import java.util.Comparator;
import java.util.Map;
import java.util.WeakHashMap;

import views.ChatHistoryFlow;
import views.ViewCompat;
import sorting.SortableItem;
import ranking.RankedEntry;
import ordering.OrderedEntry;
import indexing.IndexedItem;
import timing.TimeSpan;

/**
 * One comparator whose ordering is chosen by kind. Each kind casts both arguments to its own type,
 * so the list must hold only that type or compare throws ClassCastException. Unknown kinds fall
 * back to natural ordering.
 */
public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object o, Object o2) {
        int i = 0;
        switch (this.kind) {
            // Longest key first. Keys of equal length compare as equal, so their relative order is
            // left to the sort.
            case 19: {
                Map.Entry entry = (Map.Entry) o;
                return ((String) ((Map.Entry) o2).getKey()).length() - ((String) entry.getKey()).length();
            }
            // Longest string first, with ties broken alphabetically, e.g. "abc", "ab", "zz".
            case 18: {
                String str = (String) o;
                String str2 = (String) o2;
                int length = str2.length() - str.length();
                return length == 0 ? str.compareTo(str2) : length;
            }
            // Shortest string first, with ties broken alphabetically, e.g. "ab", "zz", "abc".
            case 17: {
                String str = (String) o;
                String str2 = (String) o2;
                if (str.length() == str2.length()) {
                    return str.compareTo(str2);
                }
                return str.length() - str2.length();
            }
            case 16: {
                return ChatUiUtils.compareNullableValues(((JSContractEscrow) o).getPayment_sch_date(), ((JSContractEscrow) o2).getPayment_sch_date());
            }
            // Ascending by subtracting ints. This and the other subtracting kinds rely on the
            // values staying far enough from the int limits that the difference cannot overflow.
            case 15: {
                IndexedItem indexedItem = (IndexedItem) o;
                IndexedItem indexedItem2 = (IndexedItem) o2;
                return indexedItem.index - indexedItem2.index;
            }
            // Same ascending schedule-date order as kind 0. Long.compare avoids the overflow a
            // subtraction of longs could hit.
            case 14: {
                JSContractEscrow jsContractEscrow = (JSContractEscrow) o;
                JSContractEscrow jsContractEscrow2 = (JSContractEscrow) o2;
                return Long.compare(jsContractEscrow.getPayment_sch_date(), jsContractEscrow2.getPayment_sch_date());
            }
            case 13: {
                View view = (View) o;
                View view2 = (View) o2;
                return view.getTop() - view2.getTop();
            }
            // Highest z first; equal z values are ties.
            case 12: {
                View view = (View) o;
                View view2 = (View) o2;
                WeakHashMap weakHashMap = ViewCompat.viewMap;
                float z = ChatHistoryFlow.getZ(view);
                float otherZ = ChatHistoryFlow.getZ(view2);
                if (z > otherZ) {
                    return -1;
                }
                return z < otherZ ? 1 : 0;
            }
            case 11: {
                androidx.viewpager.widget.c_2 info = (androidx.viewpager.widget.c_2) o;
                androidx.viewpager.widget.c_2 otherInfo = (androidx.viewpager.widget.c_2) o2;
                return info.b - otherInfo.b;
            }
            // Entries with a null d go last. Among the rest, entries with a set go first, then
            // larger b first, then smaller c first. For example, b values 5 and 2 put the 5 entry
            // first.
            case 10: {
                androidx.recyclerview.widget.C_2 task = (androidx.recyclerview.widget.C_2) o;
                androidx.recyclerview.widget.C_2 otherTask = (androidx.recyclerview.widget.C_2) o2;
                boolean detached = task.d == null;
                boolean otherDetached = otherTask.d == null;
                if (detached != otherDetached) {
                    return detached ? 1 : -1;
                }
                boolean immediate = task.a;
                if (immediate != otherTask.a) {
                    return immediate ? -1 : 1;
                }
                int delta = otherTask.b - task.b;
                if (delta != 0) {
                    return delta;
                }
                int delta2 = task.c - otherTask.c;
                if (delta2 != 0) {
                    i = delta2;
                }
                return i;
            }
            case 9: {
                androidx.recyclerview.widget.q_2 item = (androidx.recyclerview.widget.q_2) o;
                androidx.recyclerview.widget.q_2 otherItem = (androidx.recyclerview.widget.q_2) o2;
                return item.a - otherItem.a;
            }
            case 8: {
                OrderedEntry orderedEntry = (OrderedEntry) o;
                OrderedEntry orderedEntry2 = (OrderedEntry) o2;
                return orderedEntry.order - orderedEntry2.order;
            }
            // The arguments are swapped, so larger second values come first.
            case 7: {
                return ChatUiUtils.compareNullableValues(((MessageChunk) o2).second, ((MessageChunk) o).second);
            }
            case 6: {
                return ChatUiUtils.compareNullableValues(((MessageChunk) o).first, ((MessageChunk) o2).first);
            }
            case 5: {
                return ((String) o).compareTo((String) o2);
            }
            case 4: {
                return ChatUiUtils.compareNullableValues(((Estimate) o).getAssigned_date(), ((Estimate) o2).getAssigned_date());
            }
            // Higher priority first.
            case 3: {
                LayoutRow layoutRow = (LayoutRow) o;
                LayoutRow layoutRow2 = (LayoutRow) o2;
                return layoutRow2.priority - layoutRow.priority;
            }
            case 2: {
                return ChatUiUtils.compareNullableValues(((RankedEntry) o).rank, ((RankedEntry) o2).rank);
            }
            case 1: {
                return ChatUiUtils.compareNullableValues(((SortableItem) o).key, ((SortableItem) o2).key);
            }
            // Ascending scheduled payment date. SortedListDialog uses this kind.
            case 0: {
                JSContractEscrow jsContractEscrow = (JSContractEscrow) o;
                JSContractEscrow jsContractEscrow2 = (JSContractEscrow) o2;
                return Long.compare(jsContractEscrow.getPayment_sch_date(), jsContractEscrow2.getPayment_sch_date());
            }
            // Only the first element is compared, so every array needs at least one.
            case 20: {
                int[] iArr = (int[]) o;
                int[] iArr2 = (int[]) o2;
                return iArr[0] - iArr2[0];
            }
            // Earlier start first; equal starts put the earlier end first, e.g. [1,5] before [1,7]
            // before [2,3].
            case 21: {
                TimeSpan timeSpan = (TimeSpan) o;
                TimeSpan timeSpan2 = (TimeSpan) o2;
                long start = timeSpan.start;
                long otherStart = timeSpan2.start;
                if (start == otherStart) {
                    long end = timeSpan.end;
                    long otherEnd = timeSpan2.end;
                    if (end < otherEnd) {
                        return -1;
                    }
                    return end <= otherEnd ? 0 : 1;
                } else if (start < otherStart) {
                    return -1;
                } else {
                    return start <= otherStart ? 0 : 1;
                }
            }
            case 22: {
                return ((Comparable) o).compareTo((Comparable) o2);
            }
            default: {
                return ((Comparable) o).compareTo((Comparable) o2);
            }
        }
    }
}
