/*
 * Turns a click into one of two actions chosen by mode. Modes 0 and 1 open PhotoViewerActivity
 * with the clicked position and the image list as extras. Any other mode hands the position to the
 * holder's onClick callback.
 */
package app.detail

import android.content.Intent
import android.view.View
import app.viewer.ImageItemHolder
import com.rendania.partners.ui.viewer.PhotoViewerActivity
import java.io.Serializable

class ViewerClickListener : View.OnClickListener {

    val mode: Int
    val position: Int
    val data: Any

    /**
     * The caller chooses mode. In modes 0 and 1 the list must be Serializable or the cast in
     * onClick throws ClassCastException; any other mode would try to cast the list to
     * ImageItemHolder and fail.
     */
    constructor(position: Int, mode: Int, images: List<*>) {
        this.mode = mode
        this.position = position
        this.data = images
    }

    /**
     * Fixing mode at 2 sends every click to the else branch, which calls the holder's onClick with
     * position.
     */
    constructor(holder: ImageItemHolder, position: Int) {
        this.mode = 2
        this.data = holder
        this.position = position
    }

    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val images = data as List<String>
                val intent = Intent(view.context, PhotoViewerActivity::class.java).apply {
                    putExtra("position", position)
                    putExtra("images", images as Serializable)
                }
                view.context.startActivity(intent)
            }
            1 -> {
                val images = data as List<String>
                val intent = Intent(view.context, PhotoViewerActivity::class.java).apply {
                    putExtra("position", position)
                    putExtra("images", images as Serializable)
                }
                view.context.startActivity(intent)
            }
            else -> {
                (data as ImageItemHolder).onClick.invoke(position)
            }
        }
    }
}
