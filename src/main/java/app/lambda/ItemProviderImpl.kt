/*
 * Adapts an ItemSource and an ItemStateMap to the ItemProvider contract: keys come from the state
 * map first, counts and types from the source, and each item is drawn by ItemContentLambda case 0,
 * which reads items and lookup back from this object.
 */
package app.lambda

import app.state.cache.ItemProvider
import app.state.cache.ItemStateMap
import app.util6.ListItemHost

class ItemProviderImpl(val source: C.E_2, val items: ItemSource, val lookup: ItemKeyMap, state: Ba.r) : ItemProvider {
    val state: ItemStateMap = state

    override fun getItemKey(index: Int): Any {
        // The source's own key is used only when the state map returns null for this index.
        return state.a(index) ?: items.C(index)
    }

    override fun getIndexOfKey(key: Any): Int {
        return state.b(key)
    }

    override fun getItemType(index: Int): Any? {
        return items.z(index)
    }

    override fun renderItem(index: Int, item: Any?, composer: P.p_2, changed: Int) {
        composer.a0(-462424778)
        // The flags expression groups left to right: with changed 6, 6 shl 3 is 48, and 0x70 keeps
        // 0x30, then or 0xe08 gives 0xe38.
        ListItemHost.f(item, index, source.s, X.h_2.b(composer, -824725566, ItemContentLambda(index, 0, this)), composer, changed shl 3 and 0x70 or 0xe08)
        // Register how to recompose this item on its own
        val scope = composer.x()
        if (scope != null) {
            scope.d = ScreenContentLambda(this, index, item, changed, 0)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Equality and hashCode depend only on items, so two providers over equal sources compare
        // equal whatever their state map or lookup.
        return other is ItemProviderImpl && items == other.items
    }

    override fun getItemCount(): Int {
        return items.B().d
    }

    override fun hashCode(): Int {
        return items.hashCode()
    }
}
