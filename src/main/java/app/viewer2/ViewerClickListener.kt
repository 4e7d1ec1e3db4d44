/*
 * Dispatches clicks by kind. For kind 0, target is a viewer binding, and positions 1 to 4 launch
 * the decrement, increment, sync or current-item coroutine in the view model's scope; other
 * positions do nothing. Any other kind treats target as a content adapter and opens PhotoActivity
 * with the files' download URLs and a start index.
 */
package app.viewer2

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.viewModelScope
import app.attach.task.ContentAdapter
import app.databinding.ViewerBaseBinding
import app.viewer.currentItemEmitter
import app.viewer.DecrementPageCoroutine
import app.viewer.IncrementPageCoroutine
import app.viewer.ViewerSyncCoroutine
import com.rendania.partners.http.json.JSFile
import com.rendania.partners.photo.PhotoActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ViewerClickListener(val position: Int, val kind: Int, val target: Any)
	: View.OnClickListener {

	override fun onClick(view: View) {
		when(kind){
			0 -> {
				val binding = target as ViewerBaseBinding
				when(position) {
					1 -> {
						val viewModel = binding.viewModel
						// A click with no bound view model is ignored.
						if(viewModel!=null){
							viewModel.viewModelScope.launch(block = DecrementPageCoroutine(viewModel, null) as suspend CoroutineScope.() -> Unit)
						}
					}
					2 -> {
						val viewModel = binding.viewModel
						if(viewModel!=null){
							viewModel.viewModelScope.launch(block = IncrementPageCoroutine(viewModel, null) as suspend CoroutineScope.() -> Unit)
						}
					}
					3 -> {
						val destination = binding.pageAdapter
						val viewModel = binding.viewModel
						if(viewModel!=null){
							viewModel.viewModelScope.launch(block = ViewerSyncCoroutine(viewModel, destination, null) as suspend CoroutineScope.() -> Unit)
						}
					}
					4 -> {
						val viewModel = binding.viewModel
						if(viewModel!=null){
							viewModel.viewModelScope.launch(block = currentItemEmitter(viewModel))
						}
					}
					else -> {}
				}
			}
			else -> {
				val adapter = target as ContentAdapter
				val intent = Intent(adapter.context, PhotoActivity::class.java)
				val images = ArrayList<String?>()
				val files = adapter.data as ArrayList<JSFile>
				var index = position
				// Files with an empty download URL are skipped, so the start index becomes the
				// number of URLs collected before position. For example, files [no URL, URL, URL]
				// with position 2 give index 1. A position past the list stays unchanged.
				for ((i, file) in files.withIndex()) {
					if (i == position) index = images.size
					if (!TextUtils.isEmpty(file.download_url)) {
						images.add(file.download_url)
					}
				}
				intent.putExtra("image_urls", images)
				intent.putExtra("index", index)
				adapter.context.startActivity(intent)
			}
		}
	}
}
