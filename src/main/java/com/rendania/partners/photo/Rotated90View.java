/*
 * Draws a bitmap turned 90 degrees clockwise about the view centre and stretched to fill the view;
 * setBitmap stores the bitmap and requests a redraw.
 */
package com.rendania.partners.photo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class Rotated90View extends View {

    public Bitmap bitmap = null;

    public Rotated90View(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onDraw(Canvas canvas) {

        if (bitmap != null) {
            canvas.save();
            Point center = new Point(getWidth()/2, getHeight()/2);
            canvas.rotate(90f, center.x, center.y);

            // A null source draws the whole bitmap. The destination swaps width and height about
            // the centre: for 200x100, centre (100,50) gives left 50, right 150, top -50, bottom
            // 150, a 100x200 box that the rotation turns into 200x100.
            Rect src = null;
            Rect dst = new Rect();
            dst.left = center.x - center.y;
            dst.right = center.x + center.y;
            dst.top = center.y - center.x;
            dst.bottom = center.y + center.x;
            canvas.drawBitmap(bitmap, src, dst, null);

            canvas.restore();
        }

        super.onDraw(canvas);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }
}
