/*
 * Holds listeners, callbacks and routes in one insertion-ordered set, with synchronized removal
 * for each kind.
 */
package app.listeners2

import datatypes.DataTypeCompanion
import java.util.LinkedHashSet
import listeners.Listener
import routing.Route

class ListenerSet {
    val listeners: LinkedHashSet<Any?>

    /**
     * Every type value, listed or not, starts with a new empty LinkedHashSet.
     */
    constructor(type: Int) {
        when(type) {
            1 -> {
                listeners = LinkedHashSet()
            }
            2 -> {
                listeners = LinkedHashSet()
            }
            3 -> {
                listeners = LinkedHashSet()
            }
            else -> {
                listeners = LinkedHashSet()
            }
        }
    }

    /**
     * Removing an object that is not in the set, or a null that is absent, leaves the set
     * unchanged.
     */
    @Synchronized
    fun removeListener(listener: Listener?) {
        listeners.remove(listener)
    }

    @Synchronized
    fun removeCallback(callback: DataTypeCompanion?) {
        listeners.remove(callback)
    }

    @Synchronized
    fun removeRoute(route: Route) {
        listeners.remove(route)
    }
}
