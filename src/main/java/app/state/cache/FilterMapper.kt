package app.state.cache

import saveable.SaveableRegistry

class FilterMapper(
    val filter: SaveableRegistry?,
    val _filterType: Int,
) : (Any?) -> Any {
    /**
     * Type 0 answers whether a value can be saved; any other type wraps the map.
     */
    override fun invoke(p1: Any?): Any =
        if (_filterType == 0) {
            filter?.canSave(p1)
                ?: true // without a registry every value can be saved
        } else {
            // A null map is accepted; any other non-map value throws.
            RestoredState(filter, p1 as Map<*, *>?)
        }
}
