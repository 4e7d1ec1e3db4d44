/*
 * Full-screen popup menu for attaching media. The camera, gallery and capture buttons request
 * permissions and hand the outcome to a MediaPickerListener, and the file button launches a
 * content picker for the host activity. activity must be set and initViews called before
 * setButtonVisibility, showWithAnimation, dismiss or any click, because those rely on activity!!
 * and lateinit views. dismiss only starts a slide-out animation with an AnimationStateListener
 * attached and never calls the PopupWindow dismiss itself; that is reached only through
 * dismissImmediately.
 */
package app.picker

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.TranslateAnimation
import android.widget.Button
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import app.di.CacheConfig
import app.login.ExecutorHolder
import app.permission.PermissionHelper
import app.text.HashHelper
import com.rendania.partners.R
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

class AttachPopupWindow : PopupWindow(), android.view.View.OnClickListener {
    /**
     * Must be non-null before initViews, showWithAnimation or a button click, because it inflates
     * the layout, anchors the popup and receives the file-picker result.
     */
    @JvmField
    var activity: Activity? = null
    lateinit var photoUri: Uri
    lateinit var photoFile: File
    private lateinit var contentView: View
    private lateinit var menuLayout: RelativeLayout
    private lateinit var cameraButton: Button
    private lateinit var galleryButton: Button
    private lateinit var fileButton: Button
    private lateinit var capturButton: Button
    private lateinit var backgroundView: ImageView
    /**
     * Used as the type of the ACTION_GET_CONTENT intent when the file button is pressed.
     */
    @JvmField
    var mimeType: String? = null
    /**
     * Set to true just before the file picker starts; nothing here resets it.
     */
    @JvmField
    var pickingFile = false
    /**
     * When true, dismiss() does nothing at all: no animation and no window dismissal.
     */
    @JvmField
    var animateOnDismiss = false
    @JvmField
    var resultUri: Uri? = null
    @JvmField
    var resultPath: String? = null

    @JvmField
    var requestCode = 0

    /** Set before the camera, gallery or video is started. */
    @JvmField
    var shouldAutoPause = false

    @JvmField
    var permissionHelper: ExecutorHolder? = null

    fun initViews() {
        contentView = LayoutInflater.from(activity).inflate(R.layout.attach_dialog, null)

        //initialize ui
        com.bumptech.glide.c_2.Q(CacheConfig.typeface, contentView)
        // Each view lookup uses !!, so a layout missing one of these ids throws a
        // NullPointerException here.
        menuLayout = contentView.findViewById<RelativeLayout>(R.id.view_menu_wrap)!!
        cameraButton = contentView.findViewById<Button>(R.id.button_camera)!!
        cameraButton.setOnClickListener(this)
        galleryButton = contentView.findViewById<Button>(R.id.button_gallery)!!
        galleryButton.setOnClickListener(this)
        fileButton = contentView.findViewById<Button>(R.id.button_file)!!
        fileButton.setOnClickListener(this)
        capturButton = contentView.findViewById<Button>(R.id.button_capture)!!
        capturButton.setOnClickListener(this)
        backgroundView = contentView.findViewById<ImageView>(R.id.view_background)!!
        // The background also routes to onClick, where its id falls to the last branch and
        // dismisses the popup.
        backgroundView.setOnClickListener(this)

        //popup control
        isTouchable = true
        isFocusable = true
        setBackgroundDrawable(BitmapDrawable())
        animationStyle = R.style.PopupMenuTransition
        setContentView(contentView)
        // Both dimensions fill the window, so the background view covers the screen and catches
        // taps outside the menu.
        width = WindowManager.LayoutParams.MATCH_PARENT
        height = WindowManager.LayoutParams.MATCH_PARENT
    }

    /**
     * Camera and gallery buttons are always shown.
     * Bit 2 of [visibility] shows the file button, bit 3 shows the capture button.
     */
    fun setButtonVisibility(visibility: Int) {
        cameraButton.setVisibility(android.view.View.VISIBLE)
        galleryButton.setVisibility(android.view.View.VISIBLE)
        // For example, 12 (binary 1100) shows both buttons, 4 shows only the file button and 8
        // shows only capture; bits 0 and 1 are ignored.
        fileButton.setVisibility(if (visibility shr 2 and 1 == 1) android.view.View.VISIBLE else android.view.View.GONE)
        capturButton.setVisibility(if (visibility shr 3 and 1 == 1) android.view.View.VISIBLE else android.view.View.GONE)
    }

    override fun dismiss() {
        if (!animateOnDismiss) {
            // Slides the menu down by 110% of its own height over 300 ms with acceleration, so it
            // ends fully past its starting place.
            val animation: Animation = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.1f
            )
            animation.duration = 300
            animation.interpolator = AccelerateInterpolator()
            animation.setAnimationListener(AnimationStateListener(3, this))
            menuLayout.startAnimation(animation)
        }
    }

    /**
     * Private, and reached only through the companion dismissImmediately.
     */
    private fun superDismiss() {
        super.dismiss()
    }

    fun showWithAnimation() {
        val animation = AnimationUtils.loadAnimation(activity, R.anim.fade_in)
        animation.duration = 600
        // The popup is shown at the bottom of the decor view before the 600 ms fade-in starts on
        // the menu.
        showAtLocation(activity!!.window.decorView, Gravity.BOTTOM, 0, 0)
        menuLayout.startAnimation(animation)
    }

    // //////////////////////////////////////////////////////////////OnClick
    override fun onClick(view: View) {
        val id = view.id
        val act = activity
        // Unlike the gallery, capture and other branches, the camera branch leaves the popup open
        // after requesting permission.
        if (id == R.id.button_camera) {
            val builder = PermissionHelper.newBuilder()
            builder.context = act!!
            builder.applyDefaults()
            builder.setMessage(R.string.permission_message_camera)
            builder.permissions = arrayOf(
                Manifest.permission.CAMERA
            )
            val listener = MediaPickerListener(0, this)
            val permissionBuilder = PermissionHelper.permissionBuilder
            permissionBuilder.listener = listener
            permissionBuilder.request()
        } else if (id == R.id.button_gallery) {
            val permissionTexts: Array<String>
            val sdkInt = Build.VERSION.SDK_INT
            permissionTexts = if (sdkInt >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                // UPSIDE_DOWN_CAKE(34)
                // Android 14: 미디어 권한만 부여할건지, 전부 다 부여할 것인지 선택 가능
                arrayOf(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                )
            } else if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
                // TIRAMISU(33)
                // Android 13: 세분화된 권한, 미디어만 사용가능
                arrayOf(
                    Manifest.permission.READ_MEDIA_IMAGES
                )
            } else {
                // Below API 33, the legacy external storage read and write permissions are
                // requested.
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            }
            val builder = PermissionHelper.newBuilder()
            builder.context = act!!
            builder.applyDefaults()
            builder.setMessage(R.string.permission_message_file)
            builder.permissions = permissionTexts
            val listener = MediaPickerListener(1, this)
            val permissionBuilder = PermissionHelper.permissionBuilder
            permissionBuilder.listener = listener
            permissionBuilder.request()
            dismiss()
        } else if (id == R.id.button_file) {
            // The host activity receives the picked content through startActivityForResult with
            // request code 101.
            pickingFile = true
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.setType(mimeType)
            act!!.startActivityForResult(intent, 101)
            dismiss()
        } else if (id == R.id.button_capture) {
            val builder = PermissionHelper.newBuilder()
            builder.context = act!!
            builder.applyDefaults()
            builder.setMessage(R.string.permission_message_camera)
            builder.permissions = arrayOf(
                Manifest.permission.CAMERA
            )
            // Requests the same camera permission as the camera button, but uses listener kind 2
            // and dismisses the popup afterwards.
            val listener = MediaPickerListener(2, this)
            val permissionBuilder = PermissionHelper.permissionBuilder
            permissionBuilder.listener = listener
            permissionBuilder.request()
            dismiss()
        } else {
            dismiss()
        }
    }

    companion object {
        @JvmStatic
        fun createFileName(v: AttachPopupWindow): String {
            // Combines the date in yyyyMMdd form, an underscore and currentTimeMillis modulo
            // 1000000 through HashHelper. A millisecond value ending in 123456 gives a suffix of
            // 123456, while one ending in 000042 gives 42, with no zero padding.
            return HashHelper.builderOf(HashHelper.concat("" + SimpleDateFormat("yyyyMMdd").format(Date()), "_"))
                .append(System.currentTimeMillis() % 1000000L).toString()
        }

        /** Dismisses the popup without running the slide-out animation. */
        @JvmStatic
        fun dismissImmediately(v: AttachPopupWindow) {
            v.superDismiss()
        }
    }
}
