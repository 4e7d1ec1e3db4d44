package app.album

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.rendania.partners.ui.detail.contract.AlbumActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Finishes the album screen. Mode 1 returns the content as JSON in the result;
 * any other mode hands the content to a background job and just finishes.
 */
class AlbumFinishAction(
    private val activity: AlbumActivity,
    val content: List<*>,
    private val mode: Int
) : Function0<Unit> {
    override fun invoke() {
        when (mode) {
            1 -> {
                val intent = Intent()
                val opts = content
                // The caller reads this list back from the contents extra.
                val contents: String = Gson().toJson(opts)
                intent.putExtra("contents", contents)
                // setResult must come before finish, or the caller never receives the JSON.
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            }
            else -> {
                val viewModel = activity.albumViewModel.value
                // Launch returns at once on IO, so finish does not wait for the save.
                viewModel.viewModelScope.launch(Dispatchers.IO, block = SaveContentsJob(content))
                activity.finish()
            }
        }
    }
}
