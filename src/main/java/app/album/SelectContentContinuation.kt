package app.album

import com.rendania.partners.data.Content
import com.rendania.partners.ui.detail.contract.AlbumViewModel
import app.util2.AppUtils

/**
 * Applies a content's selection change to the album's selected list and to the shown content list.
 */
internal class SelectContentContinuation(
    private val content: Content,
    private val albumViewModel: AlbumViewModel,
) {
    /**
     * Records or clears this content's 1-based selection number in photos, then writes the result
     * back into the shown scope list, matched by path.
     */
    operator fun invoke() {
        val photoFile = AppUtils.createPhotoFile(AppUtils.getBaseDir())
        // The copy carries a freshly created photo file's path as its resize path, and the scope
        // list entry below is matched by the unchanged path.
        val content = content.copy(resizePath = photoFile?.path ?: "")
        if (content.isSelect) {
            albumViewModel.photos.add(content)
            // Selection numbers are 1-based. The first selected item gets 1.
            content.index = albumViewModel.photos.indexOf(content) + 1
            albumViewModel.scope.value = albumViewModel.scope.value.toMutableList().map {
                if (it.path == content.path) content else it
            }.toList()
        } else {
            val i = content.index
            // The stored number is 1-based, so number 3 removes photos[2].
            albumViewModel.photos.removeAt(i - 1)
            // 선택 순서 앞에 있는 항목들은 번호가 그대로지만
            // 선택 순서 뒤에 있는 항목은 번호가 빠진 만큼 번호가 줄어든다
            albumViewModel.scope.value = albumViewModel.scope.value.toMutableList().map {
                if (content.path == it.path) {
                    content.index = -1
                    content.isSelect = false
                    content
                } else if (it.index > 0 && i == 1) {
                    it.copy().apply { index = it.index - 1 }
                } else if (it.index > 0 && i < it.index) {
                    it.copy().apply { index = it.index - 1 }
                } else it
            }
        }
    }
}
