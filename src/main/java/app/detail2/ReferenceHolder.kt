/*
 * Shows one Reference in a list row: bind sets the binding's reference variable and puts the
 * item's content in the name text.
 */
package app.detail2

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ReferenceBinding
import com.rendania.partners.data.Reference

class ReferenceHolder(val binding: ReferenceBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: Reference) {
        binding.reference = item
        binding.nameText.text = item.content
    }

}
