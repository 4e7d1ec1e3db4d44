/*
 * Full-screen, non-cancelable loading dialog that shows an animated image.
 */
package ui.dialogs

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import com.rendania.partners.R

class LoadingDialogFragment: DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Style must be set here, before the dialog is created, for the full-screen theme to take
        // effect.
        setStyle(STYLE_NO_TITLE, R.style.App_Theme_FullScreenDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.loading_layout, container, false)
        // The cast below expects loading_animation to load as an AnimationDrawable; the animation
        // starts as soon as the view is created.
        view.findViewById<ImageView>(R.id.progress)!!.apply {
            setBackgroundResource(R.drawable.loading_animation)
        }.also {
            isCancelable = false
            (it.background as AnimationDrawable).start()
        }
        return view
    }

}
