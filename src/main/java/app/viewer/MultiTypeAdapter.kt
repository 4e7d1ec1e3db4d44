/*
 * Shows one list of same-kind rows through data binding: onCreateViewHolder inflates the row
 * layout chosen by type, and onBindViewHolder hands each item to the binding after casting it by
 * the binding's class. Every item must therefore be of the class that type's layout expects.
 */
package app.viewer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ContractBinding
import app.databinding.EstimateImageBinding
import app.databinding.InteriorBinding
import app.databinding.StyleThumbnailBinding
import com.rendania.partners.R
import com.rendania.partners.data.ContractRequest
import com.rendania.partners.data.StyleItem
import com.rendania.partners.http.json.JSEstimateImage
import com.rendania.partners.http.json.JSInterior

/**
 * One list of an estimate's sections; type fixes the row for every item: 1 style items, 2 interior
 * concepts, 3 contract requests, 4 requested style images.
 */
class MultiTypeAdapter(private val items: List<Any?>, private val type: Int) :
    RecyclerView.Adapter<MultiTypeAdapter.Holder>() {

    /**
     * The binding is kept as the general type so that onBindViewHolder can branch on its concrete
     * class.
     */
    class Holder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val layout = when (type) {
            1 -> R.layout.item_collection_style
            2 -> R.layout.item_apply_style
            3 -> R.layout.item_contract
            else -> R.layout.item_request_style
        }
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), layout, parent, false))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val binding = holder.binding
        // An item of the wrong class throws ClassCastException here, and a binding of an unlisted
        // class gets no item but is still refreshed.
        when (binding) {
            is StyleThumbnailBinding -> binding.styleItem = items[position] as StyleItem
            is InteriorBinding -> binding.interior = items[position] as JSInterior
            is ContractBinding -> binding.contract = items[position] as ContractRequest
            is EstimateImageBinding -> binding.estimateImage = items[position] as JSEstimateImage
        }
        // Together with executePendingBindings, this applies the new item at once, so a recycled
        // row does not keep showing its previous item until the next frame.
        binding.invalidateAll()
        binding.executePendingBindings()
    }
}
