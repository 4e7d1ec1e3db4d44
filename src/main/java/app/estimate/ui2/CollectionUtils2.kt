package app.estimate.ui2

/** Collection helpers of the app's Java code. */
object CollectionUtils2 {
    /** The capacity for a list mapped from items: their count when known, else default. */
    @JvmStatic
    fun mappedCapacity(items: Iterable<*>, default: Int): Int = if (items is Collection<*>) items.size else default
}
