/*
 * Wraps a thumbnail binding as a RecyclerView row with an Int callback.
 */
package app.viewer

import app.databinding.ThumbnailBinding
import androidx.recyclerview.widget.RecyclerView

class ImageItemHolder(
    val binding: ThumbnailBinding,
    val onClick: (Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root)
