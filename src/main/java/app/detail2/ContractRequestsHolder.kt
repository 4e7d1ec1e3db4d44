package app.detail2

import androidx.recyclerview.widget.RecyclerView
import app.databinding.RecyclerBinding

/**
 * Holds the binding only; the adapter fills its list of contract requests.
 */
class ContractRequestsHolder(val binding: RecyclerBinding) : RecyclerView.ViewHolder(binding.root)
