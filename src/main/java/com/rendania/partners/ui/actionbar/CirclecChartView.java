/*
 * Draws a ring chart: a full background circle, then a progress arc that starts at the top and
 * sweeps clockwise in proportion to progress over total. setData sets every drawing value and then
 * redraws. The ring uses the width and height given there, not the view's measured size.
 */
package com.rendania.partners.ui.actionbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CirclecChartView extends View
{
    public int      strokeWidth =  0;
    public int      width       =  0;
    public int      height      =  0;

    public int      progressColor   = 0;
    public int      backgroundColor = 0;

    public int      progress        =  0;
    public int      total           =  0;

    public CirclecChartView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public final void setData(int wid, int w, int h, int proColor, int bgColor, int pro, int tot)
    {
        strokeWidth = wid;
        width = w;
        height = h;
        progressColor = proColor;
        backgroundColor = bgColor;
        progress = pro;
        total = tot;

        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas)
    {
        // Insetting the oval by half the stroke keeps the stroke inside the given box; with stroke
        // 10 and size 100x100 the oval spans 5 to 95.
        float offset = strokeWidth / 2f;
        RectF rectf = new RectF(offset, offset, width - offset, height - offset);
        Paint paint = new Paint();

        paint.setTextAlign(Paint.Align.CENTER);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setAlpha(0);
        paint.setColor(backgroundColor);
        canvas.drawArc(rectf, -90, 360, false, paint);

        // Example: progress 3 of total 4 gives 270 degrees. A total of 0 leaves the sweep at 0,
        // and progress above total is capped to a full circle.
        float sweep = 0f;
        if(total != 0)
            sweep = (float)progress * 360f / (float)total;
        if(sweep > 360f)
            sweep = 360f;

        paint.setColor(progressColor);
        paint.setStrokeCap(Paint.Cap.BUTT);

        canvas.drawArc(rectf, -90, sweep, false, paint);
    }
}
