/*
 * Parts of TaskRunnable (R8-merged Runnable) that are library-internal bodies (emoji2 init callbacks, material date
 * picker and RecyclerView scrolling, font callback), moved out of the merged class and kept out of the build.
 */
package app.picker;

import androidx.recyclerview.widget.RecyclerView;
import app.detail.ActionRunner;
import app.font.TypefaceLoader;
import app.pager.ViewHolderCallback;
import java.util.ArrayList;
import java.util.List;

    /**
     * Kind 5: the matching case below smooth-scrolls target to position value.
     */
    public TaskRunnable(int i, ViewHolderCallback viewHolderCallback) {
        this.kind = 5;
        this.value = i;
        this.target = viewHolderCallback;
    }

    /**
     * Kind 1 keeps its own ArrayList copy of the callback list, so later changes to the caller's
     * list do not change which callbacks run.
     */
    public TaskRunnable(List list, int i, Throwable th) {
        this.kind = 1;
        com.bumptech.glide.d_2.n(list, "initCallbacks cannot be null");
        this.target = new ArrayList(list);
        this.value = i;
    }
            case 1:
                ArrayList arrayList = (ArrayList) this.target;
                int size = arrayList.size();
                /**
                 * A value of 1 calls b() on every callback; any other value calls a() on each. An
                 * empty list does nothing.
                 */
                if (this.value != 1) {
                    for (int i = 0; i < size; i++) {
                        ((androidx.emoji2.text.g_2) arrayList.get(i)).a();
                    }
                    return;
                }
                for (int i2 = 0; i2 < size; i2++) {
                    ((androidx.emoji2.text.g_2) arrayList.get(i2)).b();
                }
                return;
            /**
             * Smooth-scrolls the y field of the target to position value.
             */
            case 3:
                ((com.google.android.material.datepicker.j) this.target).y.smoothScrollToPosition(this.value);
                return;
            case 5:
                ((RecyclerView) this.target).smoothScrollToPosition(this.value);
                return;
            /**
             * Every kind not listed reads an ActionRunner's payload as a TypefaceLoader and passes
             * value to onResult. A null payload does nothing.
             */
            default:
                TypefaceLoader typefaceLoader = (TypefaceLoader) ((ActionRunner) this.target).payload;
                if (typefaceLoader != null) {
                    typefaceLoader.onResult(this.value);
                    return;
                }
                return;
