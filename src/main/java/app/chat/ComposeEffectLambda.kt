/*
 * Runs one of two callback bodies chosen by tag, with its inputs held in untyped constructor
 * fields. Tag 0 builds a lifecycle observer from seven callbacks and hands it to the owner's
 * lifecycle. Any other tag processes one frame for a RecomposerCore. It advances the frame clock,
 * drains pending invalidations, then recomposes and applies changes in rounds until no work is
 * left. Finally it runs the late-apply, apply and changes-applied steps in that order. The seven
 * working collections come from the caller and are emptied as the frame proceeds.
 */
package app.chat

import android.os.Trace
import androidx.lifecycle.LifecycleOwner
import app.derived.CompositionRecord
import app.derived.RecomposerCore
import collection.ChangeSet
import snapshots.GlobalSnapshotManager
import snapshots.Snapshots

// Classes: ComposeEffectLambda
class ComposeEffectLambda(
    val target: Any?,
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
    val fourthArg: Any?,
    val fifthArg: Any?,
    val sixthArg: Any?,
    val seventhArg: Any?,
    private val tag: Int,
) :
    (Any?) -> Any? {
    /**
     * For tag 0 the argument is ignored. For other tags it must be a non-null Number holding the
     * frame time, or the cast throws.
     */
    override fun invoke(p1: Any?): Any? {
        when (tag) {
            0 -> {
                // Every field from firstArg to seventhArg must be a function with no parameters,
                // or the cast throws ClassCastException here.
                val observer = EmitContinuation(
                    onResume = firstArg as () -> Any?,
                    onPause = secondArg as () -> Any?,
                    onCreate = thirdArg as () -> Any?,
                    onDestroy = fourthArg as () -> Any?,
                    onStop = fifthArg as () -> Any?,
                    onStart = sixthArg as () -> Any?,
                    onAny = seventhArg as() -> Any?
                )
                // A null owner skips the lifecycle call below, but a LifecycleDisposable is still
                // returned.
                val owner = target as LifecycleOwner?
                val lifecycle = owner?.lifecycle

                lifecycle?.a(observer)

                return LifecycleDisposable(1, owner, observer)

            }

            else -> {
                // Perform time-based side effects (e.g. animation)
                val frameTime = (p1 as Number).toLong()
                val recomposer = target as RecomposerCore
                // Frame-clock work runs only when hasFrameClock reports a clock. Each Trace
                // section is ended in finally, so begin and end stay paired even when sending the
                // frame throws.
                if (hasFrameClock(recomposer)) {
                    Trace.beginSection("Recomposer:animation")
                    try {
                        recomposer.getFrameClock().sendFrame(frameTime)
                        Snapshots.sendApplyNotifications()
                    } finally {
                        Trace.endSection()
                    }
                }

                // These casts check only the outer collection class; element types are not checked
                // until elements are read.
                val changed: ChangeSet =
                    firstArg as ChangeSet
                val lateChanged: ChangeSet =
                    secondArg as ChangeSet
                val toRecompose: MutableList<CompositionRecord> =
                    thirdArg as MutableList<CompositionRecord>
                val toApply: MutableList<CompositionRecord> =
                    fourthArg as MutableList<CompositionRecord>
                val invalidItems: MutableSet<CompositionRecord> =
                    fifthArg as MutableSet<CompositionRecord>
                val toLateApply: MutableList<CompositionRecord> =
                    sixthArg as MutableList<CompositionRecord>
                val effectItems: MutableSet<CompositionRecord> =
                    seventhArg as MutableSet<CompositionRecord>
                Trace.beginSection("Recomposer:recompose")
                try {
                    // The copy and the clear happen in one hold of recomposer.lock, so code that
                    // also takes that lock cannot slip an invalidation in between them.
                    recomposer.beginRecompose()
                    synchronized(recomposer.lock) {
                        val toRecomposeIter = recomposer.compositionInvalidations.iterator()
                        while (toRecomposeIter.hasNext()) {
                            toRecompose.add(toRecomposeIter.next())
                        }
                        recomposer.compositionInvalidations.clear()
                    }
                    // Both change sets start empty for the frame. lateChanged then gathers every
                    // record composed during it.
                    changed.clear()
                    lateChanged.clear()
                    // Each round recomposes pending records, finds further records invalidated by
                    // the changes just made, and, when none remain, applies the pending changes.
                    // The loop exits only by break, either after the finish step or after an
                    // error.
                    recompose@ while (true) {
                        if (toRecompose.isEmpty() && toApply.isEmpty()) {
                            // Nothing left to compose: apply the collected changes and finish the frame
                            if (toLateApply.isNotEmpty()) {
                                // Each record is put into effectItems before its late changes
                                // apply, so the changesApplied step below covers it. effectItems
                                // is a set, so a record that is also in invalidItems is notified
                                // once.
                                try {
                                    for (record in toLateApply) {
                                        effectItems.add(record)
                                    }
                                    for (record in toLateApply) {
                                        record.applyLateChanges()
                                    }
                                } catch (e: Exception) {
                                    // Errors in the three finish steps are reported without the
                                    // recoverable flag, and the working collections go to cleanUp.
                                    // The frame then ends without refreshStateLocked, while the
                                    // finally still clears the list being processed.
                                    recomposer.handleError(e)
                                    cleanUp(
                                        toRecompose,
                                        toApply,
                                        toLateApply,
                                        invalidItems,
                                        effectItems,
                                        changed,
                                        lateChanged
                                    )
                                    break
                                } finally {
                                    toLateApply.clear()
                                }
                            }
                            if (invalidItems.isNotEmpty()) {
                                try {
                                    effectItems.addAll(invalidItems)
                                    for (record in invalidItems) {
                                        record.applyChanges()
                                    }
                                } catch (e: Exception) {
                                    recomposer.handleError(e)
                                    cleanUp(
                                        toRecompose,
                                        toApply,
                                        toLateApply,
                                        invalidItems,
                                        effectItems,
                                        changed,
                                        lateChanged
                                    )
                                    break
                                } finally {
                                    invalidItems.clear()
                                }
                            }
                            if (effectItems.isNotEmpty()) {
                                try {
                                    for (record in effectItems) {
                                        record.changesApplied()
                                    }
                                } catch (e: Exception) {
                                    recomposer.handleError(e)
                                    cleanUp(
                                        toRecompose,
                                        toApply,
                                        toLateApply,
                                        invalidItems,
                                        effectItems,
                                        changed,
                                        lateChanged
                                    )
                                    break
                                } finally {
                                    effectItems.clear()
                                }
                            }
                            // Reached only when all three steps succeed. It refreshes recomposer
                            // state under the lock, notifies the current snapshot, empties both
                            // change sets for the next frame and drops removedCompositions.
                            synchronized(recomposer.lock) {
                                recomposer.refreshStateLocked()
                            }
                            GlobalSnapshotManager.currentSnapshot().notifyObjectsInitialized()
                            lateChanged.clear()
                            changed.clear()
                            recomposer.removedCompositions = null
                            break
                        }
                        try {
                            // Each record enters lateChanged before it is composed, and any record
                            // that composeRecord returns is queued for the late-apply step.
                            val toRecomposeIter = toRecompose.iterator()
                            while (toRecomposeIter.hasNext()) {
                                val record = toRecomposeIter.next()
                                lateChanged.add(record)
                                recomposer.composeRecord(record, changed)?.let {
                                    toLateApply += it
                                }
                            }
                        } catch (e: Exception) {
                            // Composition and apply errors pass recoverable = true, unlike the
                            // finish steps. toRecompose is cleared in finally either way.
                            recomposer.handleError(e, recoverable = true)
                            cleanUp(
                                toRecompose,
                                toApply,
                                toLateApply,
                                invalidItems,
                                effectItems,
                                changed,
                                lateChanged
                            )
                            break
                        } finally {
                            toRecompose.clear()
                        }
                        // Records already composed this frame, found in lateChanged, are skipped,
                        // so a record composed once is not re-queued by later rounds of the same
                        // frame.
                        if (changed.isNotEmpty()) {
                            synchronized(recomposer.lock) {
                                val toRecomposeIter =
                                    recomposer.compositionsSnapshot().iterator()
                                while (toRecomposeIter.hasNext()) {
                                    val it = toRecomposeIter.next()
                                    if (it !in lateChanged && it.hasInvalidationsIn(changed)) {
                                        toRecompose += it
                                    }
                                }
                            }
                        }
                        // Changes are applied only once a round finds nothing more to recompose.
                        // composeChanges and applyChanges then alternate while toApply is not
                        // empty, and the records composeChanges returns are collected into
                        // invalidItems for the finish step.
                        if (toRecompose.isEmpty()) {
                            try {
                                applyChanges(toApply, recomposer)
                                while (toApply.isNotEmpty()) {
                                    val newObservations = recomposer.composeChanges(toApply, changed)
                                    invalidItems.addAll(newObservations)
                                    applyChanges(toApply, recomposer)
                                }
                            } catch (e: Exception) {
                                recomposer.handleError(e, recoverable = true)
                                cleanUp(
                                    toRecompose,
                                    toApply,
                                    toLateApply,
                                    invalidItems,
                                    effectItems,
                                    changed,
                                    lateChanged
                                )
                                break
                            }
                        }
                    }
                } finally {
                    Trace.endSection()
                }
            }
        }
        // Only the non-zero tags reach this point, since tag 0 returns its disposable above.
        return Unit
    }
}
