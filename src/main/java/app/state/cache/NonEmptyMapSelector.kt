package app.state.cache

import saveable.SaveScope

// Returns the saved state map, or null when it is empty
class NonEmptyMapSelector : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // This cast only checks the type; the scope is not used.
        p1 as SaveScope?
        val map = (p2 as RestoredState).saveAll()
        // An empty snapshot yields null rather than an empty map.
        return if (map.isEmpty()) {
            null
        } else {
            map
        }
    }

    /**
     * One shared instance is enough because the selector holds no state.
     */
    companion object {
        @JvmField
        val IEffect: NonEmptyMapSelector = NonEmptyMapSelector()
    }
}
