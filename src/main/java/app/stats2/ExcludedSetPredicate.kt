/*
 * Accepts a stat entry only when its key is absent from the excluded set, whatever the kind value.
 */
package app.stats2

import app.stats.store.StatEntry

class ExcludedSetPredicate(val excluded: Set<String>, val kind: Int): Function1<StatEntry, Boolean> {
	override fun invoke(it: StatEntry): Boolean {
		when(kind){
			0 -> return !excluded.contains(it.key())
			else -> return !excluded.contains(it.key())
		}
	}
}
