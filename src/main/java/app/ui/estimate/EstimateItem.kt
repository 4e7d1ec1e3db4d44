/*
 * Wraps a single Estimate as a ListItem row for the paged estimate list.
 */
package app.ui.estimate

import com.rendania.partners.data.Estimate

data class EstimateItem(val estimate: Estimate) : ListItem()
