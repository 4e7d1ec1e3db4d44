/*
 * Shows the viewer's items one per page in a ViewPager2. It sets a title chosen by the type of the
 * first item and opens at the page stored in the view model. ViewerViewModel is shared with the
 * activity, so the title and page index written here are the ones the toolbar and the list
 * fragment read. Page swipes go to PhotoPageChangeListener, and onViewCreated calls onPageChanged
 * while the view is started.
 */
package com.rendania.partners.ui.viewer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import com.rendania.partners.R
import com.rendania.partners.data.StyleItem
import app.databinding.ViewerBaseBinding as FragmentPhotoDetailBinding
import com.rendania.partners.http.json.JSEstimateImage
import kotlinx.coroutines.launch
import app.viewer.ImageDetailContent
import viewer.PhotoDetailHandler
import app.viewer.PhotoPageChangeListener

class PhotoDetailFragment : Fragment() {

    private lateinit var binding: FragmentPhotoDetailBinding
    /**
     * Scoped to the activity, so this fragment and the list fragment share one instance and see
     * the same items and page index.
     */
    val viewModel: ViewerViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPhotoDetailBinding.inflate(inflater, container, false)
        // Databinding의 lifecycleOwner를 Fragment View의 Lifecycle에 바인딩
        binding.lifecycleOwner = viewLifecycleOwner
        binding.handler = PhotoDetailHandler

        // Only the first item is checked. An empty list or another item type gets the generic
        // fallback title.
        viewModel.setTitle(when (viewModel.items.value.firstOrNull()) {
            is StyleItem -> getString(R.string.viewer_title_a)
            is JSEstimateImage -> getString(R.string.viewer_title_c)
            else -> "이미지 상세"
        })

        binding.viewModel = viewModel

        // ViewPager2 어댑터 설정
        val adapter = ImageDetailContent(viewModel.items.value)
        // The layout must contain view_pager, or this throws. One page is kept on each side of the
        // visible one.
        binding.root.findViewById<ViewPager2>(R.id.view_pager)!!.apply {
            this.adapter = adapter
            this.offscreenPageLimit = 1
            // 초기 아이템 위치로 스크롤
            setCurrentItem(viewModel.pageIndex.value.toInt(), false)
            // 페이지 변경 콜백 등록
            registerOnPageChangeCallback(
                PhotoPageChangeListener(this@PhotoDetailFragment, this)
            )
        }
        // 아이템이 하나일 경우 타이틀 숨김
        if (viewModel.items.value.size == 1) {
            // With only one item there is nothing to page through, so the title row is hidden.
            binding.titleLabel.visibility = View.GONE
        }
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The block is cancelled when the view stops and runs again each time it returns
                // to STARTED, so onPageChanged is called again after every return.
                viewModel.onPageChanged(binding.root.findViewById(R.id.view_pager))
            }
        }
    }
}
