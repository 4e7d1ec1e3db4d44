package app.viewer

import androidx.fragment.app.Fragment

/**
 * Supplies the hosting activity's view model store, creation extras or factory,
 * depending on [strategy].
 */
class ActivityViewModelAccessor(private val host: Fragment, private val strategy: Int) : Function0<Any> {
    override fun invoke(): Any {
        return when (strategy) {
            // Strategies 0, 3 and 6 return the store, 1, 4 and 7 the creation extras, any other
            // value the factory.
            0, 3, 6 -> host.requireActivity().viewModelStore
            1, 4, 7 -> host.requireActivity().defaultViewModelCreationExtras
            else -> host.requireActivity().defaultViewModelProviderFactory
        }
    }
}
