/*
 * Shows estimate results in a vertical list and passes every event from the estimate view model to
 * an EventDispatcher bound to this fragment. The view model comes from activityViewModels, so it
 * is the instance shared with the hosting activity, not a separate one.
 */
package com.rendania.partners.ui.detail.estimate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.SearchBaseBinding
import app.flow.EventDispatcher
import app.detail2.BottomPaddingDecoration
import kotlinx.coroutines.launch

class EstimateFragment : Fragment() {

    private val estimateViewModel: EstimateViewModel by activityViewModels()
    var binding: SearchBaseBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToParent set to false because the fragment manager attaches the
        // returned root itself.
        val inflatedBinding = SearchBaseBinding.inflate(inflater, container, false)
        val layoutManager = LinearLayoutManager(requireContext())
        with(inflatedBinding.resultList) {
            this.layoutManager = layoutManager
            addItemDecoration(BottomPaddingDecoration())
        }
        binding = inflatedBinding
        return inflatedBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and begins again on return, each
            // time with a newly created dispatcher.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                estimateViewModel.estimateEventsFlow.collect(EventDispatcher(11, this@EstimateFragment))
            }
        }
    }
}
