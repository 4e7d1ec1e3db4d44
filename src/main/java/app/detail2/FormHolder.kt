/*
 * View holder that only wraps a FormBaseBinding's root view; it has no bind step and sets no data.
 */
package app.detail2

import androidx.recyclerview.widget.RecyclerView
import app.databinding.FormBaseBinding

class FormHolder(val binding: FormBaseBinding) : RecyclerView.ViewHolder(binding.root) {

    init {
        val context = binding.root.context
    }

}
