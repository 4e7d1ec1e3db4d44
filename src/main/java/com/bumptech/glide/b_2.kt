/*
 * Declares an abstract base whose subclasses supply hooks that take margin layout params, views,
 * velocities, positions and font sources, while two open methods build a Typeface by copying a
 * stream or raw resource into a temp file and deleting it afterwards. The companion holds static
 * helpers that share no state: copying content URIs to files, tinting the status bar, showing
 * dialog fragments, writing and downscaling JPEGs in the cache directory, resolving MediaStore
 * IDs, resolving theme attributes, padding animator sets, formatting sizes and int codes as text,
 * and combining hashes. Many of the I/O helpers catch exceptions, print the stack trace and return
 * null, Unit or a fallback value instead of throwing.
 */
package com.bumptech.glide

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.app.Activity
import android.content.ContentUris
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.materialize
import androidx.compose.runtime.Composable
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.graphics.TypefaceCompatUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.di.CacheConfig
import ui.dialogs.CommonDialogFragment
import ui.dialogs.ErrorDialogFragment
import androidx.core.content.res.FontResourcesParserCompat.FontFamilyFilesResourceEntry
import androidx.core.provider.FontsContractCompat.FontInfo
import coil.ImageLoader
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import java.text.DecimalFormat
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.pow
import androidx.compose.runtime.Composer
import androidx.appcompat.app.AppCompatDelegate
import util.MiscUtils
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.WindowCompat

/**
 * Subclasses must implement every abstract member; the open members either return 0, do nothing,
 * or load a font through a temp file.
 */
abstract class b_2 {

    constructor() {
        ConcurrentHashMap<Any, Any>()
    }

    constructor(marker: Int)

    abstract fun A0(params: ViewGroup.MarginLayoutParams, start: Int, end: Int)

    abstract fun K(params: ViewGroup.MarginLayoutParams): Int

    abstract fun L(): Int

    abstract fun N(): Int

    abstract fun O(): Int

    abstract fun P(): Int

    abstract fun Q(view: View?): Int

    abstract fun R(coordinatorLayout: CoordinatorLayout?): Int

    abstract fun T(): Int

    abstract fun Z(velocity: Float): Boolean

    abstract fun b0(view: View?): Boolean

    abstract fun c0(dy: Float, distance: Float): Boolean

    abstract fun h0(newState: Int)

    abstract fun i0(changedView: View?, left: Int, top: Int)

    abstract fun j0(child: View?, xVel: Float, yVel: Float)

    abstract fun p(params: ViewGroup.MarginLayoutParams): Int

    abstract fun q(index: Int): Float

    abstract fun r(position: Int, view: View?): Int

    abstract fun r0(view: View?, speed: Float): Boolean

    abstract fun s(position: Int, view: View?): Int

    /**
     * Implementations build a Typeface from a font-family resource entry, with y doing the same
     * from an array of FontInfo results plus a style.
     */
    abstract fun x(context: Context?, entry: FontFamilyFilesResourceEntry?, resources: Resources?, id: Int): Typeface?

    abstract fun y(context: Context?, fonts: Array<FontInfo>?, style: Int): Typeface?

    abstract fun y0(pointerId: Int, child: View?): Boolean

    abstract fun z0(params: ViewGroup.MarginLayoutParams, start: Int)

    /**
     * The defaults here let subclasses override only what they need: W and X report 0, and e0, f0
     * and g0 do nothing.
     */
    open fun W(view: View?): Int = 0

    open fun X(): Int = 0

    open fun e0(start: Int, end: Int) = Unit

    open fun f0() = Unit

    open fun g0(position: Int, view: View?) = Unit

    /**
     * Typeface.createFromFile needs a path, so the stream goes into a temp file first. The result
     * is null when no temp file can be obtained, when the copy reports failure, or when font
     * creation throws a RuntimeException.
     */
    open fun z(context: Context, stream: InputStream?): Typeface? {
        val file = TypefaceCompatUtil.getTempFile(context) ?: return null
        try {
            // A null stream fails the !! check with a NullPointerException, which is a
            // RuntimeException, so the catch below turns it into a null result.
            if (!TypefaceCompatUtil.copyToFile(file, stream!!)) return null
            return Typeface.createFromFile(file.path)
        } catch (e: RuntimeException) {
            return null
        } finally {
            // The temp file is deleted on every path, including success, once createFromFile has
            // returned.
            file.delete()
        }
    }

    /**
     * Works like z, but copies the raw resource id into the temp file instead of a stream.
     */
    open fun A(context: Context, resources: Resources, id: Int, path: String?, index: Int): Typeface? {
        val file = TypefaceCompatUtil.getTempFile(context) ?: return null
        try {
            if (!TypefaceCompatUtil.copyToFile(file, resources, id)) return null
            return Typeface.createFromFile(file.path)
        } catch (e: RuntimeException) {
            return null
        } finally {
            file.delete()
        }
    }

    companion object {
        @JvmStatic
        fun v(activity: Activity, uri: Uri, fileToUri: File) {
            try {
                val openInputStream = activity.contentResolver.openInputStream(uri) ?: return
                // The nested use blocks close the output stream, then the input stream, even when
                // a read or write throws.
                openInputStream.use {
                    val fileOutputStream: OutputStream = FileOutputStream(fileToUri)
                    fileOutputStream.use {
                        val buffer = ByteArray(4096)
                        while (true) {
                            val read = openInputStream.read(buffer)
                            // read returns -1 only at end of stream; a read of 0 bytes writes
                            // nothing and loops again.
                            if (read == -1) break
                            fileOutputStream.write(buffer, 0, read)
                        }
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun u0(activity: Activity, color: Int) {
            val window = activity.window
            val decorView = window.decorView
            val controller = WindowInsetsControllerCompat(window, decorView)
            var isNightMode = false
            try {
                // Masking with 48 keeps only the night-mode bits of uiMode, and 32 means night
                // mode is on; for example, uiMode 0x21 masks to 0x20, so isNightMode becomes true.
                if ((activity.resources.configuration.uiMode and 48) == 32) {
                    isNightMode = true
                }
            } catch (e: Exception) {
            }
            // Dark status bar icons only in light mode.
            controller.isAppearanceLightStatusBars = !isNightMode
            window.statusBarColor = color
        }

        @JvmStatic
        fun H(activity: Activity) {
            // Applies a fixed color resource through u0, then turns off decor fitting so the
            // content can draw behind the system bars.
            val color = activity.getColor(2131100790)
            u0(activity, color)
            WindowCompat.setDecorFitsSystemWindows(activity.window, false)
        }

        @JvmStatic
        fun s0(dialogFragment: DialogFragment, fragmentManager: FragmentManager, tagValue: String?): Any {
            var result: Any
            try {
                val transaction = fragmentManager.beginTransaction()
                // Any fragment already holding the same tag is removed in the same transaction, so
                // only the new dialog stays under that tag.
                val existingTagFragment: Fragment? = fragmentManager.findFragmentByTag(tagValue)
                if (existingTagFragment != null) {
                    transaction.remove(existingTagFragment)
                }
                transaction.add(dialogFragment, tagValue)
                // commitAllowingStateLoss lets the commit go through even after the activity state
                // has been saved, but the change can then be lost on restore.
                transaction.commitAllowingStateLoss()
                // Running the pending transactions synchronously means the dialog is already added
                // when this method returns.
                val executed = fragmentManager.executePendingTransactions()
                // The result is whatever executePendingTransactions() returns, or Unit if any step
                // throws. Callers get Any and must check the type.
                result = executed
            } catch (e: Exception) {
                e.printStackTrace()
                result = Unit
            }
            return result
        }

        @JvmStatic
        fun E(message: String?): ErrorDialogFragment = ErrorDialogFragment().apply {
            // Fragment.setArguments refuses changes once state is saved, so the guard skips the
            // bundle in that case. A new, unattached instance passes the guard and gets the
            // message under dialog_content.
            if (isStateSaved) return@apply
            val bundle = Bundle()
            bundle.putString("dialog_content", message)
            arguments = bundle
        }

        @JvmStatic
        fun t(content: String?): CommonDialogFragment = CommonDialogFragment().apply {
            if (isStateSaved) return@apply
            val bundle = Bundle()
            bundle.putString("dialog_content", content)
            arguments = bundle
        }

        @JvmStatic
        fun e(span: Int): Long {
            require(span > 0) { "The span value should be higher than 0" }
            return span.toLong()
        }

        // Puts the value into the upper 32 bits; the lower 32 bits stay zero.
        @JvmStatic
        fun g(value: Int): Long {
            // Widening sign-extends the value before the shift: 1 gives 4294967296
            // (0x1_0000_0000), and -1 gives 0xFFFFFFFF00000000.
            return (value.toLong() shl 32) or (0L and 0xffffffffL)
        }

        @JvmStatic
        fun B() {
            if (Build.VERSION.SDK_INT < 26) {
                try {
                    val file = File(CacheConfig.CACHE_DIR)
                    if (file.isDirectory) {
                        // list() returns null when the directory cannot be read, so the loop is
                        // skipped in that case.
                        val fileNames = file.list()
                        if (fileNames != null) {
                            for (i3 in fileNames.indices) {
                                if (".nomedia" != fileNames[i3]) {
                                    File(file, fileNames[i3]).delete()
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        @JvmStatic
        fun p0(originalBitmap: Bitmap, file: File): File? {
            // file is the parent directory for the thumbnail; if it does not exist, nothing is
            // written and the result is null.
            if (!file.exists()) {
                return null
            }
            // The name is fixed, so each call overwrites the earlier thumbnail: createNewFile
            // leaves an existing file alone, and FileOutputStream truncates it.
            val file2 = File(file, "thumbnail" + ".jpg")
            var fileOutputStream: OutputStream? = null
            try {
                file2.createNewFile()
                fileOutputStream = FileOutputStream(file2)
                originalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                try {
                    fileOutputStream?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            // The path is returned whether or not the JPEG write succeeded.
            return file2
        }

        @JvmStatic
        fun l0(context: Context, filePath: String, targetWidth: Int, targetHeight: Int, cache: Boolean): String? {
            var resultPath: String? = null
            try {
                var targetWidthLocal = targetWidth
                var targetHeightLocal = targetHeight
                val bitmap: Bitmap?
                if (filePath.contains(context.cacheDir.toString())) {
                    val options = BitmapFactory.Options()
                    // A bounds-only decode fills outWidth and outHeight without allocating pixels,
                    // so the sample size can be chosen before the real decode.
                    options.inJustDecodeBounds = true
                    BitmapFactory.decodeFile(filePath, options)
                    var rotation = 0
                    options.inJustDecodeBounds = false
                    val bitmapWidth = options.outWidth
                    val bitmapHeight = options.outHeight
                    // The sample size follows the side that overshoots the target ratio more. For
                    // example, a 4000x3000 image with a 1000x1000 target has ratio 1.33 > 1, so
                    // inSampleSize is 4000/1000 = 4 and the decode yields 1000x750. The decoder
                    // rounds non-power-of-two sizes down.
                    options.inSampleSize = if (bitmapWidth.toFloat() / bitmapHeight > targetWidthLocal.toFloat() / targetHeightLocal) {
                        bitmapWidth / targetWidthLocal
                    } else {
                        bitmapHeight / targetHeightLocal
                    }
                    val decodedBitmap = BitmapFactory.decodeFile(filePath, options) ?: return null
                    // When the decoded bitmap is still larger than the target, for example after
                    // that rounding, the target is widened to the bitmap's own width and height
                    // before d_2.q is called.
                    if (decodedBitmap.width > targetWidthLocal || decodedBitmap.height > targetHeightLocal) {
                        targetWidthLocal = decodedBitmap.width
                        targetHeightLocal = decodedBitmap.height
                    }
                    val exif = ExifInterface(filePath)
                    try {
                        // EXIF orientations 3, 6 and 8 map to 180, 90 and 270 degrees; any other
                        // value leaves rotation at 0. A missing tag makes parseInt(null) throw
                        // NumberFormatException, which is caught here.
                        when (Integer.parseInt(exif.getAttribute("Orientation"))) {
                            3 -> rotation = 180
                            6 -> rotation = 90
                            8 -> rotation = 270
                        }
                    } catch (e: NumberFormatException) {
                        e.printStackTrace()
                    }
                    bitmap = d_2.q(decodedBitmap, targetWidthLocal, targetHeightLocal, rotation)
                    decodedBitmap.recycle()
                } else {
                    // Paths outside the cache directory get no sampling and no rotation.
                    bitmap = BitmapFactory.decodeFile(Uri.fromFile(File(filePath)).path)
                }
                val file = File(context.cacheDir, (if (cache) "thumbnail_" else "") + MiscUtils.cacheNameOf(filePath))
                // The output path is set before the write, so a failed compress still returns this
                // path and not the input.
                resultPath = file.absolutePath
                try {
                    FileOutputStream(file).use { outputStream ->
                        bitmap!!.compress(Bitmap.CompressFormat.JPEG, 75, outputStream)
                        outputStream.flush()
                    }
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                bitmap!!.recycle()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            // Only a Throwable raised before the output path is set falls back to the original
            // filePath; a failed decode in the cache branch returns null earlier.
            return resultPath ?: filePath
        }

        @JvmStatic
        fun q0(context: Context, bytes: ByteArray, filename: String): File? {
            return try {
                val cacheFile = File(context.cacheDir, filename)
                val outputStream = FileOutputStream(cacheFile)
                outputStream.write(bytes)
                outputStream.flush()
                outputStream.close()
                cacheFile
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                null
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        /**
         * Select Image를 통해 선택한 미디어 정보에 맞게 Uri 재구성
         *
         * @param originContentUri All Video or Image Contents Uri
         * @param selectedFileUri User selected Image, Video Uri (File Path Only)
         * @return Uri - actual image uri, null - error
         */
        @JvmStatic
        fun U(
            context: Context,
            originContentUri: Uri,
            selectedFileUri: String,
        ): Uri? {
            var resultUri: Uri? = null
            try {
                val filePath = Uri.parse(selectedFileUri).path
                if (!TextUtils.isEmpty(filePath)) {
                    // The selection matches rows whose _data column equals the decoded file path;
                    // the first row's _id is appended to originContentUri.
                    val cursor = context.contentResolver.query(
                        originContentUri,
                        null,
                        "_data = ?",
                        arrayOf(filePath),
                        null
                    )!!
                    cursor.use {
                        // The result of moveToNext is not checked. With no matching row, getInt
                        // throws, the catch prints it, and null is returned.
                        cursor.moveToNext()
                        resultUri = ContentUris.withAppendedId(
                            originContentUri,
                            cursor.getInt(cursor.getColumnIndex("_id")).toLong()
                        )
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return resultUri
        }

        /**
         * Media Uri에 Id값 붙여서 실제 데이터를 Return하기 위한 Uri 반환
         *
         * @param uri context.getContentResolver().query()에서 전달할 Uri
         * @param id 결과로 반환받을 MediaColumn 값
         * @return Uri - actual image uri, null - error
         */
        @JvmStatic
        fun V(uri: Uri?, id: Long): Uri? {
            return try {
                // A null uri fails the !! check, and the catch turns that into a null result.
                ContentUris.withAppendedId(uri!!, id)
            } catch (t: Exception) {
                t.printStackTrace()
                null
            }
        }

        @JvmStatic
        fun I(size: Int): FloatBuffer {
            // Each float takes 4 bytes, so size 6 allocates a 24-byte direct buffer viewed as 6
            // floats. Native order makes the float view match the platform's byte layout.
            val buf: Buffer = ByteBuffer.allocateDirect(size * 4)
                .order(ByteOrder.nativeOrder())
            buf.limit(buf.capacity())
            return (buf as ByteBuffer).asFloatBuffer()
        }

        @JvmStatic
        fun M(size: Long): String {
            if (size <= 0) return "0 MB"
            val units = arrayOf("B", "KB", "MB", "GB", "TB")
            val digitGroups = (Math.log10(size.toDouble()) / Math.log10(1024.0)).toInt()
            return DecimalFormat("#,##0.#").format(size / 1024.0.pow(digitGroups.toDouble())) + " " + units[digitGroups]
        }

        @JvmStatic
        fun w0(value: Long): String = "Milliseconds(value=$value)"

        @JvmStatic
        fun a0(e: Throwable): Boolean {
            if (e is InterruptedException) return true
            // Stops when an exception is its own cause, which keeps a self-referencing chain from
            // recursing forever.
            if (e == e.cause) return false
            return e.cause?.let { a0(it) } ?: false
        }

        @JvmStatic
        fun x0(value: Int): String {
            if (D(value, 0)) {
                return "None"
            }
            if (D(value, 1)) {
                return "Characters"
            }
            if (D(value, 2)) {
                return "Words"
            }
            return if (D(value, 3)) "Sentences" else "Invalid"
        }

        /**
         * C and D are plain int equality, used by v0 and x0 to compare codes.
         */
        @JvmStatic
        fun C(i2: Int, i3: Int): Boolean = i2 == i3

        @JvmStatic
        fun D(i2: Int, i3: Int): Boolean = i2 == i3

        @JvmStatic
        fun o(themeModeName: String) {
            if (themeModeName == "라이트 모드") {
                AppCompatDelegate.setDefaultNightMode(1)
            } else if (themeModeName == "다크 모드") {
                AppCompatDelegate.setDefaultNightMode(2)
            } else if (themeModeName == "시스템 모드") {
                if (Build.VERSION.SDK_INT >= 29) AppCompatDelegate.setDefaultNightMode(-1)
                else AppCompatDelegate.setDefaultNightMode(3)
            } else {
                if (Build.VERSION.SDK_INT >= 29) AppCompatDelegate.setDefaultNightMode(-1)
                else AppCompatDelegate.setDefaultNightMode(3)
            }
        }

        // A zero-length animator stretches the set to its longest child.
        @JvmStatic
        fun k0(set: AnimatorSet, value: ArrayList<Animator>) {

            // Each child contributes delay plus duration. For example, 300 ms with a 100 ms delay
            // and 200 ms with no delay give 400 ms.
            var duration = 0L

            for (i in 0 until value.size) {
                val animator = value[i]
                val startDelay = animator.startDelay
                duration = Math.max(
                    duration,
                    animator.duration + startDelay
                )
            }

            val animationFrame = ValueAnimator.ofInt(0, 0)

            animationFrame.duration = duration

            // The padding animator is inserted at index 0 of the caller's list, so that list grows
            // by one element.
            value.add(0, animationFrame)

            set.playTogether(value)
        }

        @JvmStatic
        fun m0(context: Context, i2: Int): TypedValue? {
            val value = TypedValue()
            // Passing true for resolveRefs follows attribute references to the final value. A null
            // result means the theme does not define the attribute.
            if (context.theme.resolveAttribute(i2, value, true)) {
                return value
            }
            return null
        }

        @JvmStatic
        fun o0(
            context: Context,
            i2: Int,
            str: String,
        ): TypedValue {
            // The error message names the caller's component (str) and the attribute's resource
            // name, to point at the missing theme entry.
            val value = m0(context, i2)
            if (value != null) {
                return value
            }

            val resourceName = context.resources.getResourceName(i2)
            throw IllegalArgumentException(
                java.lang.String.format(

                    "%1\$s requires a value for the %2\$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).",
                    str,
                    resourceName
                )
            )
        }

        @JvmStatic
        fun n0(context: Context, i2: Int, bool: Boolean): Boolean {
            val value = m0(context, i2)
            // Type 18 is TypedValue.TYPE_INT_BOOLEAN, where any nonzero data means true. Missing
            // or non-boolean attributes fall back to bool.
            return if (value == null || value.type != 18) bool else value.data != 0
        }

        @JvmStatic
        fun m(builder: StringBuilder, element: Any?, transform: ((Any?) -> Any?)?) {
            if (transform != null) {
                builder.append(transform.invoke(element) as CharSequence?)
            } else if (element == null || element is CharSequence) {
                builder.append(element as CharSequence?)
            } else if (element is Char) {
                builder.append(element)
            } else {
                builder.append(element.toString())
            }
        }

        // Quotes the key and percent-encodes line breaks and quotes.
        @JvmStatic
        fun n(builder: StringBuilder, key: String) {
            // For example, the key a"b followed by a newline becomes "a%22b%0A" with its
            // surrounding quotes.
            builder.append('"')
            val length = key.length
            for (index in 0 until length) {
                when (val charAt = key[index]) {
                    '\n' -> builder.append("%0A")
                    '\r' -> builder.append("%0D")
                    '"' -> builder.append("%22")
                    else -> builder.append(charAt)
                }
            }
            builder.append('"')
        }

        @JvmStatic
        fun u(modifier: Modifier, factory: (Any?, Any?, Any?) -> Any?): Modifier {
            return modifier.composed(factory = factory as @Composable Modifier.() -> Modifier)
        }

        @JvmStatic
        fun v0(mode: Int): String {
            return when {
                C(mode, 0) -> "Blocking"
                C(mode, 1) -> "Optional"
                C(mode, 2) -> "Async"
                else -> "Invalid(value=$mode)"
            }
        }

        @JvmStatic
        fun w(appContext: Context): ImageLoader {
            return ImageLoader.Builder(appContext).build()
        }

        // Hash combined 31-based from 17, with primitive-specific element hashes.
        @JvmStatic
        fun J(vararg value: Any?): Int {
            var hash = 17
            for (item in value) {
                val element = when {
                    item == null -> 0
                    item is Int || item is Char || item is Short || item is Byte -> if (item is Char) item.code else (item as Number).toInt()
                    item is Boolean -> if (item) 1231 else 1237
                    // Raw bits are used, so NaNs with different payloads hash differently, unlike
                    // Float.hashCode.
                    item is Float -> java.lang.Float.floatToRawIntBits(item)
                    // Folds the high 32 bits into the low 32 bits, the same way Long.hashCode
                    // does.
                    item is Long -> (item xor (item ushr 32)).toInt()
                    item is Double -> {
                        val bits = java.lang.Double.doubleToRawLongBits(item)
                        (bits xor (bits ushr 32)).toInt()
                    }
                    else -> item.hashCode()
                }
                hash = hash * 31 + element
            }
            return hash
        }

        @JvmStatic
        fun d0(composer: Composer, modifier: Modifier): Modifier {
            // Modifiers with no element needing composition are returned as-is.
            return composer.materialize(modifier)
        }

    }
}
