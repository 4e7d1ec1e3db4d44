/*
 * Shows the viewer's items in a two-column grid. It sets a list title chosen by the type of the
 * first item and scrolls to the item at the shared page index. Taps on grid cells go to
 * onGridItemClicked on the activity-scoped ViewerViewModel. That is how a choice made here reaches
 * the detail pager.
 */
package com.rendania.partners.ui.viewer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.rendania.partners.R
import com.rendania.partners.data.StyleItem
import com.rendania.partners.databinding.FragmentPhotoListBinding
import com.rendania.partners.http.json.JSEstimateImage
import app.detail.SpacingItemDecoration
import app.chat.ChatManager
import viewer.PhotoListAdapter

class PhotoListFragment : Fragment() {
    private val viewModel: ViewerViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = FragmentPhotoListBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        // Only the first item decides the title. An empty list or another type falls back to the
        // generic text.
        viewModel.setTitle(when (viewModel.items.value.firstOrNull()) {
            is StyleItem -> getString(R.string.viewer_title_b)
            is JSEstimateImage -> getString(R.string.viewer_title_d)
            else -> "이미지 목록"
        })

        with(binding.recyclerView) {
            layoutManager = GridLayoutManager(requireContext(), 2)
            // The adapter gets a snapshot of the item list. Whatever the adapter reports for a tap
            // goes straight to the view model.
            adapter = PhotoListAdapter(viewModel.items.value) { viewModel.onGridItemClicked(it) }
        }

        with(binding.recyclerView) {
            // Cells are spaced 8dp apart, converted to pixels for this device's screen density.
            addItemDecoration(SpacingItemDecoration(
                ChatManager.dpToPx(requireContext(), 8),
                ChatManager.dpToPx(requireContext(), 8),
            ))
        }

        // 현재 선택된 아이템 위치로 스크롤
        binding.recyclerView.scrollToPosition(viewModel.pageIndex.value.toInt())

        // Scrolling happens before the view is attached, so the grid opens at the current page
        // index.
        return binding.root
    }
}
