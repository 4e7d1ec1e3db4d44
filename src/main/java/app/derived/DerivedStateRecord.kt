/*
 * Caches a derived value's result with the snapshot id and write count at which it was last
 * confirmed, its dependency map and a hash over the dependencies' records. isValid reuses the
 * result when those stamps still match the given snapshot. Otherwise it reuses the result if
 * computeHash, rebuilt from the records readable now, equals the stored hash. The stamps and the
 * dependency map are read or written under Snapshots.lock.
 */
package app.derived

import androidx.collection.ObjectIntMap
import androidx.collection.emptyObjectIntMap
import app.snapshot.AbstractRecord
import app.snapshot.SnapshotFrame
import app.snapshot.SnapshotObject
import app.snapshot.Snapshots

class DerivedStateRecord() : AbstractRecord() {
	companion object {
		/**
		 * Sentinel that result starts with; isValid returns false while result is this object, so
		 * a null result can still count as cached.
		 */
		val UNSET_VALUE = Any()
	}
	var snapshotId: Int = 0
	var snapshotWriteCount: Int = 0
	var currentHash: Int = 0
	var dependencies: ObjectIntMap<SnapshotObject> = emptyObjectIntMap()
	var result: Any? = UNSET_VALUE
	/**
	 * Copies dependencies, result and hash but not snapshotId or snapshotWriteCount, so this
	 * record keeps its own stamps and may need a hash comparison in isValid.
	 */
	override fun assign(value: AbstractRecord) {
		val other = value as DerivedStateRecord
		dependencies = other.dependencies
		result = other.result
		currentHash = other.currentHash
	}

	override fun create(): AbstractRecord {
		return DerivedStateRecord()
	}

	/**
	 * A hash match on a stale stamp refreshes the stamps, so later checks in the same snapshot
	 * skip the hash scan.
	 */
	fun isValid(derivedState: DerivedState, snapshot: SnapshotFrame): Boolean {
		val ok = synchronized(Snapshots.lock) {
			snapshotId == snapshot.id() && snapshotWriteCount == snapshot.writeCount()
		}
		if
			(result !== UNSET_VALUE && (ok || currentHash == computeHash(derivedState, snapshot)))
		{
			// Only update the snapshot if we are reusing the cached result.
			if (!ok) {
				synchronized(Snapshots.lock) {
					snapshotId = snapshot.id()
					snapshotWriteCount = snapshot.writeCount()
				}
			}
			return true
		}
		return false
	}

	fun computeHash(derivedState: DerivedState, snapshot: SnapshotFrame): Int {
		val deps = synchronized(Snapshots.lock) {
			dependencies
		}
		// With no dependencies the hash is the seed 7, the same value the loop returns when no
		// entry has read level 1.
		if (deps.size == 0) return 7

		// Observers are told before the scan starts and after it ends, also when it fails.
		val observers = DerivedStates.observers()
		for (index in 0 until observers.size) {
			(observers.content[index] as StateCalculationObserver).start()
		}
		try {
			var result = 7
			deps.forEach { stateObject, readLevel ->
				// Only direct reads count towards the hash.
				if (readLevel == 1) {
					val record = if (stateObject is DerivedState) {
						// A nested derived state's record is first brought up to date through
						// currentRecord, so the hash reflects that state's current record.
						val current = Snapshots.readable(stateObject.first, snapshot.id(), snapshot.invalid())
							?: Snapshots.readError()
						stateObject.currentRecord(current as DerivedStateRecord, snapshot, false, stateObject.calculation)
					} else {
						Snapshots.readable(stateObject.firstRecord(), snapshot.id(), snapshot.invalid())
							?: Snapshots.readError()
					}
					// For one direct dependency whose record has identity hash h and id 5, the
					// result is (7*31 + h)*31 + 5.
					result = result * 31 + System.identityHashCode(record)
					result = result * 31 + record.id
				}
			}
			return result
		} finally {
			for (index in 0 until observers.size) {
				(observers.content[index] as StateCalculationObserver).done()
			}
		}
	}
}
