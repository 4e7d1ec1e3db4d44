/*
 * View holder for a user info row that keeps the binding's context and an onCautionClick callback,
 * which ThresholdClickListener invokes with a Boolean.
 */
package app.detail2

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.databinding.UserInfoBaseBinding

class UserInfoHolder(val binding: UserInfoBaseBinding, val onCautionClick: (Boolean) -> Unit)
    : RecyclerView.ViewHolder(binding.root) {

    val context: Context = binding.root.context

}
