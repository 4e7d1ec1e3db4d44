package androidx.fragment.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * R8-merged static helpers of the app (not a Fragment class). Only the members the app calls are here.
 */
public final class A0_2 {

    /**
     * Inflates layout with the inflater of parent's context, into root when attach is true.
     */
    public static View k(ViewGroup parent, int layout, ViewGroup root, boolean attach) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attach);
    }
}
