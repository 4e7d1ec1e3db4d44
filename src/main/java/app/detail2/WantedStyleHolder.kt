/*
 * View holder that renders a WantedStyle into three nested lists: an optional four-column image
 * grid, a vertical list fed from concepts and a four-column grid fed from styleItems. Each bind
 * replaces the layout managers and adapters, so a recycled holder drops the previous item's lists.
 */
package app.detail2

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.ChatManager
import app.databinding.WantedStyleBaseBinding
import app.detail.SpacingItemDecoration
import app.viewer.MultiTypeAdapter
import com.rendania.partners.data.WantedStyle

class WantedStyleHolder(val binding: WantedStyleBaseBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(w: WantedStyle) {

        binding.wantedStyle = w

        when {
            // The image grid is configured only when request images exist; otherwise extraList's
            // adapter is cleared.
            w.requestStyleImages.isNotEmpty() -> {
                // With images present, the comment hides when its text is empty; without images,
                // the else branch shows it regardless.
                binding.wantedComment.visibility =
                    if (w.wantedComment.isEmpty()) View.GONE else View.VISIBLE
                binding.extraList.layoutManager = GridLayoutManager(binding.root.context, 4)
                val space = ChatManager.dpToPx(binding.extraList.context, 8)
                // Holders are recycled and bind runs again, so the spacing decoration is added
                // only once; without this check each rebind would stack another gap.
                if (binding.extraList.itemDecorationCount == 0) {
                    binding.extraList.addItemDecoration(SpacingItemDecoration(space, space))
                }
                binding.extraList.adapter = MultiTypeAdapter(
                    w.requestStyleImages, 4
                )
            }
            else -> {
                binding.wantedComment.visibility = View.VISIBLE
                binding.extraList.adapter = null
            }

        }

        binding.styleItemList.layoutManager = LinearLayoutManager(
            binding.root.context,
            RecyclerView.VERTICAL,
            false
        )
        binding.styleItemList.adapter = MultiTypeAdapter(
            w.concepts, 2
        )


        binding.conceptList.layoutManager = GridLayoutManager(binding.root.context, 4)
        val space = ChatManager.dpToPx(binding.conceptList.context, 8)
        // Same one-time guard as for extraList, keeping conceptList at a single spacing decoration
        // however often the holder is rebound.
        if (binding.conceptList.itemDecorationCount == 0) {
            binding.conceptList.addItemDecoration(SpacingItemDecoration(space, space))
        }
        binding.conceptList.adapter = MultiTypeAdapter(
            w.styleItems, 1
        )

    }

}
