/*
 * Stands in for PhotoView (com.github.chrisbanes:PhotoView, served from JitPack only, not here): the zoomable
 * ImageView the photo layouts place. The app only sets its image, so this is an ImageView without the zoom.
 */
package com.github.chrisbanes.photoview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

open class PhotoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    AppCompatImageView(context, attrs, defStyle)
