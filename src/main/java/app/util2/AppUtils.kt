/*
 * Groups stateless helpers with a few cached flags for file naming, copying and size checks, HTTP
 * download with percent progress, guarded executor submission, hash mixing and bit packing,
 * reflective view tweaks, and Compose widgets and screens that hand view-model state to content
 * composables. The executor helpers all check isExecutorActive before submitting, so a shut-down
 * or terminated executor is skipped, or bypassed by running on the caller. getViewAlpha and
 * setViewAlpha share useViewAlphaApi, so the first NoSuchMethodError in either one switches both
 * to View.alpha for the rest of the process. setViewFlags looks up its reflected field once and
 * reuses it on later calls. The @Composable functions can only be called from inside a
 * composition.
 */
package app.util2

import android.app.Activity
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.graphics.Matrix
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Indication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Checkbox
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.core.content.FileProvider
import androidx.core.graphics.drawable.DrawableCompat
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.rendania.partners.BuildConfig
import com.rendania.partners.model.FileInfo
import com.rendania.partners.ui.main.MainViewModel
import com.rendania.partners.ui.main.onboarding.OnBoardingViewModel
import com.rendania.partners.ui.viewer.ImageViewerViewModel
import com.dordavel.channel.plugin.android.ChannelIO
import executor.AppExecutorService
import executor.newSingleThreadExecutor
import com.bumptech.glide.module.GlideModule
import kotlinx.coroutines.launch
import logging.ChatLogger
import main.BadgeState
import app.main.MainUiState
import category.CategoryMenu
import okhttp3.OkHttpClient
import okhttp3.Request
import onboarding.OnBoardingUiState
import app.ui.estimate.SearchUiState
import ui.ImageViewerContent
import ui.MainContent
import ui.OnBoardingContent
import ui.SearchLayout
import app.chat.DateUtils.fixedSp
import app.chat.DateUtils.formatDate
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.text.DecimalFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.regex.Matcher
import kotlin.math.log10
import kotlin.math.pow

object AppUtils {

    /**
     * Returns a File in dir by appending -1, -2 and so on before the extension until no file of
     * that name exists. The file is not created, so the name is only known to be free as of the
     * last exists() check. Example: if "a.txt" and "a-1.txt" exist, the result is "a-2.txt".
     */
    fun getUniqueFile(dir: String, fileName: String): File {

        // Splits at the last dot. "archive.tar.gz" gives name "archive.tar" and extension "gz",
        // and ".bashrc" gives an empty name with extension "bashrc", which becomes "-1.bashrc". A
        // name without a dot keeps all of its text.
        val name = if (fileName.lastIndexOf(".") == -1) fileName else fileName.substring(
            startIndex = 0,
            endIndex = fileName.lastIndexOf(".")
        )

        val extension =
            if (fileName.lastIndexOf(".") == -1) "" else fileName.substring(
                startIndex = fileName.lastIndexOf(
                    "."
                ) + 1, endIndex = fileName.length
            )

        // The unchanged name is tried first, and the counter is only used after a collision.
        var result = File(dir, fileName)

        var c = 1
        while (result.exists()) {
            // Without an extension no trailing dot is added, so "README" becomes "README-1".
            val uniqueFile = if (extension.isNotEmpty()) {
                "$name-$c.$extension"
            } else {
                "$name-$c"
            }
            result = File(dir, uniqueFile)
            c++
        }

        return result
    }

    /**
     * Names the file from the current epoch milliseconds and creates it empty if it is absent. Any
     * exception, such as a missing directory or denied permission, gives null. Two calls in the
     * same millisecond return the same file.
     */
    fun createPhotoFile(dir: String): File? {
        return try {
            val file = File(dir, "Acme_Photo_" + System.currentTimeMillis() + ".jpg")
            if (!file.exists()) {
                file.createNewFile()
            }
            file
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Scans s from start (inclusive) to end (exclusive). The condition is true for control
     * characters other than tab, for DEL and above, for ASCII letters and digits, and for ':'.
     * With delimited=true it returns the index of the first character where the condition is
     * false, and with delimited=false the first where it is true. It returns end if no such
     * character is found. Example: "ab:1 x" from 0 with delimited=true returns 4, the space.
     */
    fun skipUntilDelimiter(s: String, start: Int, end: Int, delimited: Boolean): Int {
        var index = start
        while (index < end) {
            val char = s[index++]
            val condition = (char < ' ' && char != '\t') || char >= '\u007f' || char in '0'..'9' ||
                    char in 'a'..'z' || char in 'A'..'Z' || char == ':'
            if (condition == !delimited) {
                // index was already advanced past the character, so 1 is subtracted to point back
                // at it.
                return index - 1
            }
        }
        return end
    }

    /**
     * Runs a blocking GET through a new OkHttpClient, wrapped by Firebase Performance's execute.
     * It runs on whatever thread or dispatcher the caller uses. outputStream is written but not
     * closed, so the caller still owns it.
     */
    suspend fun downloadToStream(
        path: String,
        outputStream: OutputStream,
        onprogress: suspend (progress: Int) -> Unit
    ) {
        val request = Request.Builder().url(path).build()
        val response = FirebasePerfOkHttpClient.execute(OkHttpClient().newCall(request))
        // A non-2xx status or a missing body closes the response and throws, so nothing is written
        // to the stream.
        if (!response.isSuccessful || response.body == null) {
            response.close()
            throw IOException("Unexpected response $response")
        }
        // contentLength is -1 when the server sends no length, and in that case progress is never
        // reported.
        val fileSize = (response.body!!.contentLength())
        val buffer = ByteArray(4096)
        var bytes = 0L

        // use closes the body's byte stream even if the stream or the progress callback throws.
        response.body!!.byteStream().use { iStream ->
            while (true) {
                val read = iStream.read(buffer)
                if (read == -1) break
                outputStream.write(buffer, 0, read)
                bytes += read
                // Multiplying before dividing keeps integer precision, and the Long keeps
                // bytes*100 from overflowing. Example: 2048 of 8192 bytes gives 25. The callback
                // runs after each chunk, so the same percent can be reported more than once.
                if (fileSize > 0) onprogress(((bytes * 100) / fileSize).toInt())
            }
        }
    }

    fun intsEqual(cashed: Int, new: Int): Boolean {
        return cashed == new
    }

    /**
     * Runs command only while the executor is neither shut down nor terminated. Any exception from
     * execute, including rejection, is swallowed, so the caller gets no signal when the command is
     * dropped.
     */
    fun executeSafely(executor: ExecutorService, command: Runnable) {
        try {
            if (isExecutorActive(executor)) {
                executor.execute(command)
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Multiplication binds tighter than xor, so x is combined with y*4. Three xor-shift steps and
     * two multiplications then spread the input bits across the word. Int arithmetic wraps on
     * overflow.
     */
    fun mixHash(x: Int, y: Int): Int {
        var h = x xor y * 4
        h = h xor (h ushr 16)
        h *= -0x7a143595
        h = h xor (h ushr 13)
        h *= -0x3d4d51cb
        h = h xor (h ushr 16)
        return h
    }

    @JvmStatic
    fun getBaseDir() = try {
        app.util6.AppUtils.label.orEmpty()
    } catch (_: Exception) {
        ""
    }

    /**
     * Sizes of zero or below return early, because log10 of zero or a negative number is not
     * finite. digitGroups is floor(log base 1024 of size) and picks the unit. Example: 1536 gives
     * about 1.058, so 1, and 1536/1024 = 1.5 gives "1.5 KB". The pattern keeps at most one decimal
     * and groups thousands, so 1023 gives "1,023 B". Separators follow the default locale.
     */
    fun formatFileSize(sizeInBytes: Long): String {
        if (sizeInBytes <= 0) return "0 MB"

        val units = arrayOf("B", "KB", "MB", "GB", "TB")
        val digitGroups: Int = (log10(sizeInBytes.toDouble()) / log10(1024.0)).toInt()

        val formattedSize = DecimalFormat("#,##0.#").format(sizeInBytes / 1024.0.pow(digitGroups.toDouble()))
        return "$formattedSize ${units[digitGroups]}"
    }

    fun getMimeType(file: String): String {
        val imageExtensions = arrayOf(".jpg", ".jpeg", ".png", ".gif", ".bmp", ".webp")
        val textExtensions = arrayOf(".txt", "csv")
        when {
            imageExtensions.any { file.endsWith(it, true) } -> {
                return "image/*"
            }
            textExtensions.any { file.endsWith(it, true) } -> {
                return  "text/*"
            }
            file.endsWith(".pdf", true) -> {
                return "application/pdf"
            }
            file.endsWith(".xls", true) -> {
                return "application/vnd.ms-excel" // For .xls files
            }
            else -> {
                return "application/octet-stream" // Default fallback
            }
        }
    }

    /**
     * Builds DCIM/Camera under public external storage. mkdir creates only that last folder. The
     * image file itself is not created. getUriForFile throws IllegalArgumentException unless the
     * FileProvider registered under applicationId + ".fileprovider" declares a path covering this
     * folder.
     */
    fun createImageUri(context: Context): Uri {
        val imageFileFolder = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() + '/' + "Camera" + '/'
        )
        if (!imageFileFolder.exists()) {
            // Create a new folder if no one exists
            imageFileFolder.mkdir()
        }
        // The name has one-second resolution, so two calls within the same second map to the same
        // file.
        val image = formatDate(System.currentTimeMillis(), "yyyyMMdd_HHmmss") + ".jpg"
        return FileProvider.getUriForFile(
            context,
            BuildConfig.APPLICATION_ID + ".fileprovider",
            File(imageFileFolder, image)
        )
    }

    /**
     * Column values for inserting an image row into MediaStore. RELATIVE_PATH and IS_PENDING are
     * columns from API 29. The pending flag of 1 hides the item from other apps until it is set
     * back to 0 after writing.
     */
    fun createImageContentValues(fileName: String, dir: String) = ContentValues().apply {
        put(MediaStore.Images.Media.DISPLAY_NAME, fileName) // Set a filename
        put(MediaStore.Images.Media.MIME_TYPE, "image/JPEG") // The MIME type
        put(MediaStore.Images.Media.RELATIVE_PATH, dir) // Save in the given directory
        put(MediaStore.Images.Media.IS_PENDING, 1) // Mark as pending
    }

    /**
     * Infix calls evaluate left to right, so this shifts right (arithmetic) and then keeps the low
     * five bits, giving 0..31. Example: value 224 with shift 5 gives 7.
     */
    fun bitsAt(value: Int, shift: Int): Int {
        return value shr shift and 0x1f
    }

    /**
     * True only when the executor is neither shut down nor terminated. The debug log is written
     * only for an inactive executor.
     */
    fun isExecutorActive(executor: ExecutorService): Boolean {
        if (executor.isShutdown || executor.isTerminated) {
            ChatLogger.debug(
                "isEnabled $executor: " +
                        "shutdown=${executor.isShutdown}, " +
                        "terminated=${executor.isTerminated}"
            )
        }
        return !executor.isShutdown && !executor.isTerminated
    }

    fun isMediaUri(uri: Uri?): Boolean {
        return uri != null && ContentResolver.SCHEME_CONTENT.equals(uri.scheme) && MediaStore.AUTHORITY.equals(
            uri.authority
        )
    }

    /** Instantiates the named class and requires it to be a [GlideModule]. */
    fun instantiateGlideModule(className: String): GlideModule {
        // A missing class becomes IllegalArgumentException. Each reflective failure while
        // constructing goes through throwGlideModuleError as a RuntimeException.
        val clazz = try {
            Class.forName(className)
        } catch (e: ClassNotFoundException) {
            throw IllegalArgumentException("Unable to find GlideModule implementation", e)
        }
        val module = try {
            // Needs a declared no-argument constructor that is accessible here, otherwise
            // NoSuchMethodException or IllegalAccessException is thrown.
            clazz.getDeclaredConstructor().newInstance()
        } catch (e: InstantiationException) {
            throwGlideModuleError(clazz, e)
        } catch (e: IllegalAccessException) {
            throwGlideModuleError(clazz, e)
        } catch (e: NoSuchMethodException) {
            throwGlideModuleError(clazz, e)
        } catch (e: InvocationTargetException) {
            throwGlideModuleError(clazz, e)
        }
        // The type is checked only after construction, so the constructor of a class that is not a
        // GlideModule has already run before this throws.
        if (module !is GlideModule) {
            throw RuntimeException("Expected instanceof GlideModule, but found: $module")
        }
        return module
    }

    @Composable
    fun CheckedTextCard(content: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
        // Stateless: the caller owns checked and must update it in onCheckedChange, or the box
        // won't toggle.
        Card(
            shape = RoundedCornerShape(6.dp),
            backgroundColor = colorOf(2131099694)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Checkbox(checked = checked, onCheckedChange = onCheckedChange)
                Text(text = content)
            }
        }
    }

    /**
     * Tints the icon with the tint list's color for the combined layout and button state.
     */
    fun updateIconTint(textInputLayout: TextInputLayout, iconView: CheckableImageButton, iconTintList: ColorStateList?) {
        // Only a stateful tint list has any effect here; a null or stateless list leaves the icon
        // as it is. Layout states come first and button states after them in one array, so a
        // colour can match both, such as the layout being focused while the button is checked. The
        // resolved colour is applied as a fixed tint, so this must be called again whenever either
        // state changes.
        val icon =  iconView.drawable
        if (iconView.drawable != null) {
            if (iconTintList != null && iconTintList.isStateful) {
                val layoutState = textInputLayout.drawableState
                val buttonState = iconView.drawableState
                val state = IntArray(layoutState.size + buttonState.size)
                System.arraycopy(layoutState, 0, state, 0, layoutState.size)
                System.arraycopy(buttonState, 0, state, layoutState.size, buttonState.size)
                val color = iconTintList.getColorForState(state, iconTintList.defaultColor)
                // mutate() keeps the tint from reaching other drawables that share the same
                // constant state.
                val tintedDrawable: Drawable = icon.mutate()
                DrawableCompat.setTintList(tintedDrawable, ColorStateList.valueOf(color))
                iconView.setImageDrawable(tintedDrawable)
            }
        }
    }

    @Composable
    fun CategoryMenuItem(categoryMenu: CategoryMenu, onSelected: () -> Unit) {
        // The whole row width is the click target, not only the text.
        Box(
            modifier = Modifier.fillMaxWidth().clickable { onSelected() },
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = categoryMenu.name,
                modifier = Modifier.padding(top = 10.dp, bottom = 10.dp),
                color = colorOf(2131100030),
                fontSize = fixedSp(20f)
            )
        }
    }

    @Composable
    fun CategoryMenuList(onSelectedCategory: (CategoryMenu) -> Unit) {
        // Six fixed entries with ids 0 to 5. The list is not remembered, so it is rebuilt on every
        // recomposition.
        val list = arrayListOf(
            CategoryMenu(0, "\uc804\uccb4 \ubcf4\uae30"),
            CategoryMenu(1, "\uc0c1\ub2f4 \uc608\uc815"),
            CategoryMenu(2, "\uc0c1\ub2f4 \uc644\ub8cc"),
            CategoryMenu(3, "\uacac\uc801"),
            CategoryMenu(4, "\uacc4\uc57d"),
            CategoryMenu(5, "\uacf5\uc0ac")
        )
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Each row passes its own entry to onSelectedCategory.
            items(list) { menu ->
                CategoryMenuItem(menu) { onSelectedCategory(menu) }
            }
        }
    }

    /**
     * Values above Int.MAX_VALUE give it, values below Int.MIN_VALUE give it, and infinities are
     * clamped the same way. Other values use Math.round, which rounds halves upward: 2.5 gives 3
     * and -2.5 gives -2. NaN throws.
     */
    fun roundToIntClamped(value: Double): Int {
        if (value.isNaN()) {
            throw IllegalArgumentException("Cannot round NaN value.")
        }
        return if (value > 2.147483647E09) {
            Int.MAX_VALUE
        } else if (value < -2.147483648E09) {
            Int.MIN_VALUE
        } else {
            Math.round(value).toInt()
        }
    }

    @Composable
    fun ImageViewerScreen(
        modifier: Modifier = Modifier,
        model: ImageViewerViewModel = hiltViewModel()
    ) {
        // hiltViewModel() supplies the model when the caller doesn't pass one. The current uiState
        // value is handed straight to ImageViewerContent.
        Column(modifier = modifier) {
            ImageViewerContent(Modifier.fillMaxSize(), model.uiState.value)
        }
    }

    /**
     * Math.round(Float) already saturates at the Int range, but it would turn NaN into 0, so NaN
     * is rejected explicitly.
     */
    fun roundToInt(value: Float): Int {
        if (value.isNaN()) {
            throw IllegalArgumentException("Cannot round NaN value.")
        }
        return Math.round(value)
    }

    /** Packs two ints into one long, [x] in the high half. */
    fun packIntOffset(x: Int, y: Int): Long {
        // y is masked to 32 bits so that a negative y doesn't sign-extend into x's half. Example:
        // x=1, y=-1 gives 0x00000001FFFFFFFF.
        return (y.toLong() and 0xffffffffL) or (x.toLong() shl 32)
    }

    /**
     * Smallest power of two that is at least value, for values from 1 to 2^30. Example: 5 gives 4,
     * which has 29 leading zeros, so 1 shl 3 = 8. 8 gives 7, also 29 leading zeros, so 8. 1 gives
     * 1 shl 0 = 1.
     */
    fun nextPowerOfTwo(value: Int): Int {
        return 1 shl (32 - Integer.numberOfLeadingZeros(value - 1))
    }

    @Composable
    fun ConfirmDialog(ok: (Boolean) -> Unit) {
        // Both flags are remembered, so they survive recomposition but reset when ConfirmDialog
        // leaves the composition.
        val showDialog = remember { mutableStateOf(true) }
        val doNotShowAgain = remember { mutableStateOf(false) }
        if (showDialog.value) {
            // onDismissRequest does nothing, so back presses and outside taps don't close the
            // dialog; only the button does.
            Dialog(onDismissRequest = {}, properties = DialogProperties()) {
                Column {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Checkbox(
                            checked = doNotShowAgain.value,
                            onCheckedChange = { doNotShowAgain.value = it }
                        )
                    }
                    // Hides the dialog first, then tells ok whether the checkbox was ticked.
                    Button(onClick = {
                        showDialog.value = false
                        ok(doNotShowAgain.value)
                    }) {
                        Text(text = stringResource(android.R.string.ok))
                    }
                }
            }
        }
    }

    @Composable
    fun MainScreen(mainViewModel: MainViewModel) {
        // The context is used for tab selection and for the messenger. The messenger needs an
        // Activity, so if LocalContext isn't one, that callback does nothing.
        val context = LocalContext.current
        // Badge updates launch in a scope tied to this composable, so they are cancelled when
        // MainScreen leaves the composition.
        val coroutineScope = rememberCoroutineScope()
        MainView(
            uiState = mainViewModel.uiState.value,
            badgeState = mainViewModel.badgeState.value,
            onUpdateBadge = { coroutineScope.launch { mainViewModel.updateBadge() } },
            selectTab = { tab -> mainViewModel.selectTab(context, tab) },
            onShowChannelTalk = { (context as? Activity)?.let { ChannelIO.showMessenger(it) } }
        )
    }

    fun Modifier.selectableItem(
        selected: Boolean,
        interactionSource: MutableInteractionSource,
        indication: Indication?,
        enabled: Boolean,
        role: Role?,
        onClick: () -> Unit
    ): Modifier {
        // then() appends after the receiver's modifiers. The selected semantics flag lets
        // accessibility services announce selection. mergeDescendants=false keeps child nodes
        // separate.
        return this.then(
            Modifier.clickable(
                interactionSource = interactionSource,
                indication = indication,
                enabled = enabled,
                role = role,
                onClick = onClick
            ).semantics(mergeDescendants = false) { this.selected = selected }
        )
    }

    @Composable
    fun MainView(
        uiState: MainUiState,
        badgeState: BadgeState,
        onUpdateBadge: () -> Unit,
        selectTab: (Int) -> Unit,
        onShowChannelTalk: () -> Unit
    ) {
        // The background is painted across the full size that fillMaxSize gives the content.
        val modifier = Modifier.background(colorOf(2131099691), RectangleShape).fillMaxSize()
        MainContent(modifier, uiState, badgeState, onUpdateBadge, selectTab, onShowChannelTalk)
    }

    /**
     * The button is focusable when it has either listener, but clickable and pressable only with a
     * click listener, and long-clickable only with the given long-click listener. Accessibility
     * importance follows focusability. Listeners are read only once, so this must be called again
     * after they change.
     */
    fun updateClickableState(button: CheckableImageButton, onLongClickListener: View.OnLongClickListener?) {
        val hasOnClickListeners = button.hasOnClickListeners()
        val isClickable = hasOnClickListeners || onLongClickListener != null
        button.isFocusable = isClickable
        button.isClickable = hasOnClickListeners
        button.isPressable = hasOnClickListeners
        button.isLongClickable = onLongClickListener != null
        button.importantForAccessibility =
            if (isClickable) View.IMPORTANT_FOR_ACCESSIBILITY_YES else View.IMPORTANT_FOR_ACCESSIBILITY_NO
    }

    @Composable
    fun AndroidTextView(text: String, maxLines: Int) {
        // factory creates the TextView once. update runs on first composition and again whenever
        // text or maxLines change.
        AndroidView(
            factory = { context -> TextView(context) },
            update = { textView ->
                textView.text = text
                textView.maxLines = maxLines
            }
        )
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun CategoryBottomSheet(
        modifier: Modifier,
        uiState: SearchUiState,
        modalBottomSheetState: ModalBottomSheetState,
        onSearchResult: (String) -> Unit,
        onSelectedCategory: (CategoryMenu) -> Unit,
        onBottomDrawerOpen: () -> Unit,
        content: @Composable () -> Unit
    ) {
        // Whether the category sheet is shown depends only on modalBottomSheetState, which the
        // caller holds. The scrim is black at 70% opacity.
        ModalBottomSheetLayout(
            sheetContent = { CategoryMenuList(onSelectedCategory) },
            sheetState = modalBottomSheetState,
            scrimColor = Color.Black.copy(alpha = 0.7f)
        ) {
            SearchLayout(modifier, uiState, onSearchResult, onBottomDrawerOpen, content)
        }
    }

    @Composable
    fun OkCancelButtons(ok: () -> Unit, cancel: () -> Unit) {
        // Two buttons with weight 1 each share the 52dp-high row equally, with a 9dp gap: cancel
        // on the left, ok on the right. Only cancel has a border.
        Row(
            modifier = Modifier.height(52.dp).fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(9.dp)
        ) {
            Button(
                onClick = { cancel() },
                modifier = Modifier.weight(1f).fillMaxHeight(),
                elevation = null,
                shape = RoundedCornerShape(2.dp),
                border = BorderStroke(1.dp, colorOf(2131099709)),
                colors = ButtonDefaults.buttonColors(backgroundColor = colorOf(2131099690)),
                contentPadding = PaddingValues(0.dp)
            ) {
                Text(text = stringResource(android.R.string.cancel))
            }
            Button(
                onClick = { ok() },
                modifier = Modifier.weight(1f).fillMaxHeight(),
                elevation = null,
                shape = RoundedCornerShape(2.dp),
                colors = ButtonDefaults.buttonColors(backgroundColor = colorOf(2131099675)),
                contentPadding = PaddingValues(0.dp)
            ) {
                Text(text = stringResource(android.R.string.ok))
            }
        }
    }

    /**
     * shutdownNow interrupts running tasks and returns those never started, which are dropped. It
     * waits at most 100 ms and only logs on timeout, so tasks may still be running when this
     * returns. An interrupt of the calling thread during the wait is logged.
     */
    fun shutdownAndAwait(executor: ExecutorService) {
        val droppedTasks = executor.shutdownNow()
        try {
            if (!executor.awaitTermination(100L, TimeUnit.MILLISECONDS)) {
                ChatLogger.debug("Timeout elapsed before termination. timeout: " + 100L + " ms")
            }
        } catch (e: InterruptedException) {
            ChatLogger.logException(e)
        }
    }

    @Composable
    fun OnBoardingScreen(onBoardingViewModel: OnBoardingViewModel, onDone: () -> Unit) {
        // The cast throws ClassCastException during composition if the state holds any other type.
        OnBoardingContent(onBoardingViewModel.onBoardingState.value as OnBoardingUiState, onDone)
    }

    /**
     * Gives null when the executor is inactive or when submit throws, such as a rejection when
     * shutdown happens between the check and the submit; otherwise it gives the task's Future.
     */
    fun submitIfActive(executor: ExecutorService, task: Callable<*>): Future<*>? {
        return try {
            if (isExecutorActive(executor)) {
                executor.submit(task)
            } else {
                null
            }
        } catch (_: Exception) {
            null
        }
    }

    /**
     * Same contract as submitIfActive. AppExecutorService is passed to isExecutorActive, so it is
     * an ExecutorService.
     */
    fun submitSafely(executor: AppExecutorService, task: Callable<*>): Future<*>? {
        try {
            if (isExecutorActive(executor)) {
                return executor.submit(task)
            }
        } catch (_: Exception) {
        }
        return null
    }

    /**
     * Compares array[offset until offset+length] with other element by element using equals. A
     * length mismatch returns false before any element is read. offset+length must not pass
     * array.size. Length 0 with an empty list gives true.
     */
    fun subArrayContentEquals(array: Array<Any?>, offset: Int, length: Int, other: List<*>): Boolean {
        if (length == other.size) {
            for (index in 0 until length) {
                if (array[offset + index] != other[index]) {
                    return false
                }
            }
            return true
        }
        return false
    }

    fun submitOrRun(executor: ExecutorService?, task: Callable<*>): Future<*>? {
        return when (executor) {
            // With no executor the task runs on the calling thread, its exceptions propagate, and
            // null is returned.
            null -> {
                task.call()
                null
            }  else -> {
                // The flag separates a failure of the task itself from a failure to submit, so a
                // task that threw while running synchronously is rethrown rather than run a second
                // time.
                var ranSynchronously = false
                try {
                    if (isExecutorActive(executor)) {
                        executor.submit(task)
                    } else {
                        ranSynchronously = true
                        task.call() // run synchronously
                        null
                    }
                } catch (e: Exception) {
                    if (ranSynchronously) throw e
                    // Reached when isExecutorActive or submit throws, such as a rejected
                    // submission; the task then runs on the calling thread.
                    task.call() // fallback
                    null
                }
            }
        }
    }

    /**
     * Renders the slice as "[a, b]". An element that is the collection itself prints as "(this
     * Collection)", which avoids endless recursion. Null elements print as "null". The capacity of
     * length*3+2 only presizes the builder.
     */
    fun subArrayToString(array: Array<Any?>, offset: Int, length: Int, collection: Collection<*>): String {
        val builder = StringBuilder(length * 3 + 2)
        builder.append("[")
        for (index in 0 until length) {
            if (index > 0) {
                builder.append(", ")
            }
            val element = array[offset + index]
            if (element === collection) {
                builder.append("(this Collection)")
            } else {
                builder.append(element)
            }
        }
        return builder.append("]").toString()
    }

    /**
     * Runs the task on a fresh single-thread executor that is shut down after submission.
     */
    fun singleThreadSubmit(name: String, task: Callable<*>): Future<*> {
        // shutdown() stops new submissions but doesn't cancel the queued task, so the thread ends
        // after the task completes and the Future still gives its result.
        return newSingleThreadExecutor(name).run {
            val future = submit(task)
            shutdown()
            future
        }
    }

    /**
     * The Nothing return type lets the catch branches in instantiateGlideModule be used as
     * expressions of the constructor's type.
     */
    fun throwGlideModuleError(clazz: Class<*>, e: ReflectiveOperationException): Nothing {
        throw RuntimeException("Unable to instantiate GlideModule implementation for $clazz", e)
    }

    @JvmStatic
    fun saveBitmapToFile(bitmap: Bitmap, filePath: String): File? {
        // Always writes JPEG at quality 75, whatever the path's extension, and overwrites an
        // existing file. Any exception, including a missing parent directory, gives null.
        return try {
            val file = File(filePath)
            FileOutputStream(file).use { out ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 75, out)
            }
            file
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Tints the icon drawable with the tint list and mode, using the color for the combined
     * layout and button state when the tint list is stateful.
     */
    fun applyIconTint(textInputLayout: TextInputLayout,
        iconView: CheckableImageButton,
                                     iconTintList: ColorStateList?,
                                     iconTintMode: PorterDuff.Mode?
    ) {
        // mutate() comes first so that changes to the tint or mode don't reach drawables sharing
        // its state.
        var icon =  iconView.drawable
        if (icon != null) {
            icon = icon.mutate()
            if (iconTintList != null && iconTintList.isStateful) {
                val layoutState = textInputLayout.drawableState
                val buttonState = iconView.drawableState
                val state = IntArray(layoutState.size + buttonState.size)
                System.arraycopy(layoutState, 0, state, 0, layoutState.size)
                System.arraycopy(buttonState, 0, state, layoutState.size, buttonState.size)
                DrawableCompat.setTintList(
                    icon,
                    ColorStateList.valueOf(iconTintList.getColorForState(state, iconTintList.defaultColor))
                )
            } else {
                // A stateless list is applied as it is, so the icon follows the list's single
                // colour; null clears the tint.
                DrawableCompat.setTintList(icon, iconTintList)
            }
            // A null mode leaves the drawable's current tint mode as it is.
            if (iconTintMode != null) {
                DrawableCompat.setTintMode(icon, iconTintMode)
            }
        }

        // setImageDrawable is called only when mutate() returned a different instance.
        if (iconView.drawable != icon) {
            iconView.setImageDrawable(icon)
        }
    }

    /**
     * On API 28 and above, ImageDecoder decodes the image. On older versions MediaStore.getBitmap
     * decodes it and it is first rotated by 90 degrees. Both paths stretch to exactly 1080×1920
     * without keeping the aspect ratio, with filtering off. The full-size bitmap is decoded before
     * scaling.
     */
    fun loadBitmapFromUri(contentResolver: ContentResolver, uri: Uri): Bitmap {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val source = ImageDecoder.createSource(contentResolver, uri)
            Bitmap.createScaledBitmap(ImageDecoder.decodeBitmap(source), 1080, 1920, false)
        } else {
            val original = MediaStore.Images.Media.getBitmap(contentResolver, uri)
            Bitmap.createScaledBitmap(
                Bitmap
                    .createBitmap(
                        original, 0, 0,
                        original.width,
                        original.height,
                        Matrix().apply { postRotate(90f) },
                        true
                    ), 1080, 1920, false
            )
        }
    }

    fun murmurMix(hash: Int, value: Int): Int {
        // value is multiplied by a constant, rotated left by 15 and multiplied again, then xored
        // into hash. The result is rotated left by 13, multiplied by 5 and offset by a constant.
        // All Int arithmetic wraps.
        val k = (value * -862048943).rotateLeft(15) * 461845907
        val h = hash xor k
        return h.rotateLeft(13) * 5 - 430675100
    }

    fun murmurMixObject(hash: Int, value: Any?): Int {
        // null is treated as hash code 0.
        return murmurMix(hash, value?.hashCode() ?: 0)
    }

    /**
     * 10 × 1024 × 1024 = 10,485,760 bytes.
     */
    const val MAX_FILE_SIZE = 10 * 1024 * 1024

    fun exceedsSizeLimit(files: List<FileInfo>): Boolean {
       // Sums into a Long so that many large files don't overflow Int. The limit is exceeded only
       // when the total is strictly greater, so exactly 10,485,760 bytes passes. An empty list
       // sums to 0 and gives false.
       val fileSize = files.fold(0L) { acc, file -> acc + file.fileSize }
       return MAX_FILE_SIZE < fileSize
    }

    /**
     * Clears the cache directory used by the app.
     * Deletes all files in the cache directory.
     */
    fun clearCacheDir() {
        try {
            // Nothing happens when label is null, or when listFiles returns null because the path
            // is missing or not a directory. Only direct children are deleted; delete fails on
            // non-empty subdirectories and its result is ignored. Exceptions are printed, not
            // rethrown.
            app.util6.AppUtils.label?.let { ltemDir ->
                File(ltemDir).listFiles()?.forEach { file ->
                    file.delete()
                }
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    @Composable
    fun colorOf(id: Int): Color {
        val context = LocalContext.current
        // colorResource resolves against the current composition's resources, so changes there are
        // picked up on recomposition.
        return colorResource(id)
    }

    /** The colour resource, as the product screens call it. */
    @Composable
    fun getColorResource(id: Int): Color = colorOf(id)

    /**
     * Index 4, negative indexes and any index above 6 all give CENTER.
     */
    fun scaleTypeFromIndex(index: Int): ImageView.ScaleType {
        return when (index) {
            0 -> ImageView.ScaleType.FIT_XY
            1 -> ImageView.ScaleType.FIT_START
            2 -> ImageView.ScaleType.FIT_CENTER
            3 -> ImageView.ScaleType.FIT_END
            5 -> ImageView.ScaleType.CENTER_CROP
            6 -> ImageView.ScaleType.CENTER_INSIDE
            else -> ImageView.ScaleType.CENTER
        }
    }

    @JvmStatic
    fun copyFile(source: File, output: File) {
        // Copies in 1 KiB chunks until read returns -1 or 0. use closes both streams even when an
        // exception is thrown. An existing output file is overwritten.
        FileInputStream(source).use { input ->
            FileOutputStream(output).use { target ->
                val buffer = ByteArray(1024)
                var numBytesRead: Int
                while ((input.read(buffer)
                        .also { numBytesRead = it }) > 0
                ) {
                    target.write(buffer, 0, numBytesRead)
                }
            }
        }
    }

    /**
     * Shared by getViewAlpha and setViewAlpha: once either one hits NoSuchMethodError, both use
     * View.alpha from then on.
     */
    private var useViewAlphaApi = true
    fun getViewAlpha(view: View): Float {
        return if (useViewAlphaApi) {
            try {
                // transitionAlpha is a platform API from API 29. Where it is missing, the call
                // throws NoSuchMethodError, which is caught here.
                view.transitionAlpha
            } catch (noSuchMethod: NoSuchMethodError) {
                useViewAlphaApi = false
                view.alpha
            }
        } else {
            view.alpha
        }
    }

    fun setViewAlpha(view: View, alpha: Float) {
        if (useViewAlphaApi) {
            try {
                view.transitionAlpha = alpha
                return
            } catch (noSuchMethod: NoSuchMethodError) {
                useViewAlphaApi = false
            }
        }

        view.alpha = alpha
    }
    /**
     * The flag makes the reflective lookup run only once. If the field isn't found, viewFlagsField
     * stays null and every later call does nothing.
     */
    private var viewFlagsFieldFetched = false
    private var viewFlagsField: Field? = null

    fun setViewFlags(view: View, flags: Int) {
        if (!viewFlagsFieldFetched) {
            try {
                viewFlagsField = View::class.java.getDeclaredField("mViewFlags")
                viewFlagsField!!.isAccessible = true
            } catch (e: NoSuchFieldException) {
                Log.i("ViewUtilsApi19", "fetchViewFlagsField: ")
            }
            viewFlagsFieldFetched = true
        }
        val field = viewFlagsField
        if (field != null) {
            try {
                val currentFlags = field.getInt(view)
                // Clears bits 0x4 and 0x8 of the current value and ORs in flags, keeping all other
                // current bits. flags itself isn't masked, so any other bits in it are set too.
                // Example: current 0x1D with flags 0x4 gives 0x11, then 0x15.
                viewFlagsField!!.setInt(view, flags or (currentFlags and 0xC.inv()))
            } catch (ignored: IllegalAccessException) { }
        }
    }
}
