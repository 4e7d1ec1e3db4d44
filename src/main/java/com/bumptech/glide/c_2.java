package com.bumptech.glide;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * R8-merged static helpers of the app (not a Glide class). Only the members the app calls are here.
 */
public final class c_2 {

    /** The gallery screen that last started loading its photos. */
    public static android.app.Activity a_3;

    /**
     * Gives typeface to view when it shows text and, for a group, to every view inside it.
     */
    public static void Q(Typeface typeface, View view) {
        if (view instanceof TextView) {
            ((TextView) view).setTypeface(typeface);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                Q(typeface, group.getChildAt(i));
            }
        }
    }
}
