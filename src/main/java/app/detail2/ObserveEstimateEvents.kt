/*
 * Collects the estimate view model's event flow, passing each event to an EventDispatcher built
 * from 11 and the EstimateFragment.
 */
package app.detail2

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.flow.EventDispatcher
import com.rendania.partners.ui.detail.estimate.EstimateFragment

suspend fun observeEstimateEvents(
    hostFragment: Fragment,
    minState: Lifecycle.State,
    fragment: EstimateFragment,
) {
    // repeatOnLifecycle runs the block only while the view lifecycle is at least minState,
    // cancelling it below that and restarting it on return.
    hostFragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(minState) {
        fragment.estimateViewModel.events.estimateEventsFlow.collect(EventDispatcher(11, fragment))
    }
}
