/*
 * Provides several orderings chosen by kind. Each case casts both arguments to the type it
 * expects, so a list of another type throws ClassCastException. SortedListDialog uses kind 0,
 * which orders escrow entries by scheduled payment date.
 */
package app.picker;

import android.view.View;

import app.chat.ui.ChatUiUtils;

import com.rendania.partners.data.Estimate;
import com.rendania.partners.http.json.JSContractEscrow;

import java.util.Comparator;
import java.util.Map;
import java.util.WeakHashMap;

public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object o, Object o2) {
        int i = 0;
        switch (this.kind) {
            // Orders map entries by descending key length, so a key "abc" sorts before "a".
            case 19: {
                Map.Entry entry = (Map.Entry) o;
                return ((String) ((Map.Entry) o2).getKey()).length() - ((String) entry.getKey()).length();
            }
            case 18: {
                // Puts longer strings first and breaks ties lexically: "abc", then "ab", then
                // "ac".
                String str = (String) o;
                String str2 = (String) o2;
                int length = str2.length() - str.length();
                return length == 0 ? str.compareTo(str2) : length;
            }
            case 17: {
                // Puts shorter strings first and breaks ties lexically: "b" sorts before "aa".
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
            case 14: {
                // Sorts in ascending scheduled payment date. Long.compare avoids the overflow a
                // subtraction could hit.
                JSContractEscrow jsContractEscrow = (JSContractEscrow) o;
                JSContractEscrow jsContractEscrow2 = (JSContractEscrow) o2;
                return Long.compare(jsContractEscrow.getPayment_sch_date(), jsContractEscrow2.getPayment_sch_date());
            }
            case 13: {
                // Sorts views from top to bottom by their top edge.
                View view = (View) o;
                View view2 = (View) o2;
                return view.getTop() - view2.getTop();
            }
            case 5: {
                return ((String) o).compareTo((String) o2);
            }
            case 4: {
                return ChatUiUtils.compareNullableValues(((Estimate) o).getAssigned_date(), ((Estimate) o2).getAssigned_date());
            }
            case 0: {
                JSContractEscrow jsContractEscrow = (JSContractEscrow) o;
                JSContractEscrow jsContractEscrow2 = (JSContractEscrow) o2;
                return Long.compare(jsContractEscrow.getPayment_sch_date(), jsContractEscrow2.getPayment_sch_date());
            }
            case 20: {
                // Compares only the first element of each array.
                int[] iArr = (int[]) o;
                int[] iArr2 = (int[]) o2;
                return iArr[0] - iArr2[0];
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
