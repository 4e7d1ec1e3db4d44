/*
 * A FrameLayout measured with the same spec on both axes, the numerically larger of the two it
 * receives, so one constraint applies to both width and height.
 */
package com.rendania.partners.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SquareFrameLayout extends FrameLayout {
    public SquareFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(Math.max(widthMeasureSpec,heightMeasureSpec), Math.max(widthMeasureSpec,heightMeasureSpec));
    }

}
