/*
 * View holder that fills a detail row from a DetailInfo. It hands the item to the data binding,
 * then turns each numeric code field into label text. Known codes map to string resources, and any
 * other value, including 0, shows "-".
 */
package app.detail2

import androidx.recyclerview.widget.RecyclerView
import app.databinding.BaseDetailBinding
import com.rendania.partners.data.DetailInfo

class DetailInfoHolder(val binding: BaseDetailBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: DetailInfo) {
        val context = binding.root.context
        binding.detailInfo = item
        binding.interiorLabel.text = when (item.interiorConcept) {
            1 -> context.getString(2132017925)
            // Code 2 shows the item's own conceptStyle text and uses the resource string only when
            // that text is empty.
            2 -> if (item.conceptStyle.isEmpty()) {
                context.getString(2132017926)
            } else {
                item.conceptStyle
            }
            else -> "-"
        }
        binding.meetingLabel.text = when (item.meetingAvailable) {
            1 -> context.getString(2132017922)
            2 -> context.getString(2132017924)
            else -> "-"
        }
        binding.residentLabel.text = when (item.resident) {
            1 -> context.getString(2132018382)
            2 -> context.getString(2132018384)
            9 -> context.getString(2132018383)
            else -> "-"
        }
        binding.residentStatusLabel.text = when (item.residentStatus) {
            1 -> context.getString(2132017936)
            2 -> context.getString(2132017934)
            else -> "-"
        }
        // Counts 1 to 3 and counts of 4 or more use different format strings with the count
        // inserted, so 5 gets the second format with 5 filled in; 0 or negative shows "-".
        binding.familyLabel.text = when (item.familyMember) {
            in 1..3 -> String.format(context.getString(2132017962), item.familyMember)
            in 4..Int.MAX_VALUE -> String.format(context.getString(2132017963), item.familyMember)
            else -> "-"
        }

    }

}
