/*
 * Cases of SortComparator (R8-merged comparator) that are library-internal bodies (RecyclerView, ViewPager and
 * view z-order internals, chat SDK chunks, obfuscated library types), moved out of the merged class and kept out of the build.
 */
package app.picker;

import android.view.View;
import java.util.WeakHashMap;

import app.channel.MessageChunk;
import app.ui.support.LayoutRow;
import views.ChatHistoryFlow;
import views.ViewCompat;
import sorting.SortableItem;
import ranking.RankedEntry;
import ordering.OrderedEntry;
import indexing.IndexedItem;
import timing.TimeSpan;

            /**
             * Ascending by index: the sign of the difference decides, so index 3 against 7 gives
             * -4 and the first item sorts earlier.
             */
            case 15: {
                IndexedItem indexedItem = (IndexedItem) o;
                IndexedItem indexedItem2 = (IndexedItem) o2;
                return indexedItem.index - indexedItem2.index;
            }
            case 12: {
                View view = (View) o;
                View view2 = (View) o2;
                WeakHashMap weakHashMap = ViewCompat.viewMap;
                // Views are ordered by ChatHistoryFlow.getZ, highest first: z 4 against 2 returns
                // -1, and equal z returns 0.
                float z = ChatHistoryFlow.getZ(view);
                float otherZ = ChatHistoryFlow.getZ(view2);
                if (z > otherZ) {
                    return -1;
                }
                return z < otherZ ? 1 : 0;
            }
            /**
             * Ascending by field b of each item; equal values return 0.
             */
            case 11: {
                androidx.viewpager.widget.c_2 info = (androidx.viewpager.widget.c_2) o;
                androidx.viewpager.widget.c_2 otherInfo = (androidx.viewpager.widget.c_2) o2;
                return info.b - otherInfo.b;
            }
            /**
             * Four keys in turn, each used only when all the earlier ones tie. Items whose d is
             * null go last, then items whose a is true go first, then larger b comes first, then
             * smaller c comes first. When all four tie, i is returned as it stands.
             */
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
                // The reversed subtraction sorts b in descending order: b 5 against 2 gives 2 - 5
                // = -3, so the task with 5 comes first.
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
            /**
             * Ascending by field a.
             */
            case 9: {
                androidx.recyclerview.widget.q_2 item = (androidx.recyclerview.widget.q_2) o;
                androidx.recyclerview.widget.q_2 otherItem = (androidx.recyclerview.widget.q_2) o2;
                return item.a - otherItem.a;
            }
            /**
             * Ascending by order.
             */
            case 8: {
                OrderedEntry orderedEntry = (OrderedEntry) o;
                OrderedEntry orderedEntry2 = (OrderedEntry) o2;
                return orderedEntry.order - orderedEntry2.order;
            }
            /**
             * The operands are swapped here, so chunks sort by second in descending order. Case 6
             * sorts by first in ascending order.
             */
            case 7: {
                return ChatUiUtils.compareNullableValues(((MessageChunk) o2).second, ((MessageChunk) o).second);
            }
            case 6: {
                return ChatUiUtils.compareNullableValues(((MessageChunk) o).first, ((MessageChunk) o2).first);
            }
            /**
             * Priority descending: priorities 1 and 4 give 4 - 1 = 3, so the row with priority 4
             * comes first.
             */
            case 3: {
                LayoutRow layoutRow = (LayoutRow) o;
                LayoutRow layoutRow2 = (LayoutRow) o2;
                return layoutRow2.priority - layoutRow.priority;
            }
            /**
             * Ascending by rank, through the same compareNullableValues call that case 1 uses for
             * key.
             */
            case 2: {
                return ChatUiUtils.compareNullableValues(((RankedEntry) o).rank, ((RankedEntry) o2).rank);
            }
            case 1: {
                return ChatUiUtils.compareNullableValues(((SortableItem) o).key, ((SortableItem) o2).key);
            }
            /**
             * Ascending by start, then by end when the starts are equal. Spans 5–9 and 5–7 return
             * 1, so the one ending at 7 comes first.
             */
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
