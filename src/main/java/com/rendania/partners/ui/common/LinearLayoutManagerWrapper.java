/*
 * A LinearLayoutManager that turns off predictive item animations and catches an
 * IndexOutOfBoundsException thrown while children are laid out, printing its stack trace instead
 * of letting it propagate.
 */
package com.rendania.partners.ui.common;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class LinearLayoutManagerWrapper extends LinearLayoutManager
{
    /**
     * This constructor passes no context and never reverses the layout.
     */
    public LinearLayoutManagerWrapper(int orientation) {
        super(null, orientation, false);
    }

    public LinearLayoutManagerWrapper(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public final boolean supportsPredictiveItemAnimations()
    {
        return false;
    }

    @Override
    public final void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state)
    {
        try
        {
            super.onLayoutChildren(recycler, state);
        }
        catch (IndexOutOfBoundsException e)
        {
            e.printStackTrace();
        }
    }
}
