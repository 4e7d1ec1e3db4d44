/*
 * Dispatches one two-argument callback to one of many unrelated behaviours, chosen by the integer
 * fixed at construction, with the second constructor value holding whatever that behaviour works
 * on. The branches fall into three kinds: Compose content bodies that take a Composer and a
 * changed-flags Int and emit layout nodes and text, runtime observers for Compose snapshots,
 * Paging hints and Flow context checks, and event handlers that update view-model state or launch
 * coroutines. Every branch casts its arguments and target to the types it expects, so a mismatched
 * caseIndex and target fails with a ClassCastException. Composable branches share one pattern:
 * they skip when the flags and composer allow it, and otherwise open groups, create or reuse a
 * node, set its policy, locals and key hash, emit children and close with endLayout in reverse
 * nesting order.
 */
package app.ui.callbacks

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.collection.IdentityArraySet
import androidx.compose.runtime.snapshots.ReaderKind
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.runtime.snapshots.StateObjectImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifier
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigator
import androidx.paging.HintHandler
import androidx.paging.LoadType
import androidx.paging.ViewportHint
import androidx.paging.shouldPrioritizeOver
import app.actions.ActionLambda
import app.animation.PositionAnimation
import app.channel.event.ConnectionDetail
import app.channel.status.ConnectionStatus
import app.chat.ChannelListComposables
import app.chat2.ChannelListUiState
import app.compose.ButtonComposables
import app.compose.ButtonStyles
import app.compose.TextComposables
import app.content.TextContent
import app.di.Route
import app.dialog.ExchangeReason
import app.estimate.ui.NewEstimateUiState
import app.estimate.ui.RejectEstimateCoroutine
import app.gesture.DragHandler
import app.main.BlockAction
import app.main.MainUiState
import app.menu.MenuItem
import app.outline.LayoutOutlines
import app.runtime.RuntimeHelpers
import app.thread.runOnUi
import app.ui.estimate.FetchEstimatesCoroutine
import app.chat.DateUtils
import app.util.UiHost
import app.util2.AppUtils
import app.zoom.GesturePropagation
import app.zoom.ZoomableNode
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.rendania.partners.data.Content
import com.rendania.partners.data.ContractFile
import com.rendania.partners.data.Estimate
import com.rendania.partners.data.News
import com.rendania.partners.data.Rejection
import com.rendania.partners.model.AdPlan
import com.rendania.partners.model.Channel
import com.rendania.partners.model.Chat
import com.rendania.partners.model.Event
import com.rendania.partners.model.Product
import com.rendania.partners.ui.main.MainViewModel
import com.rendania.partners.ui.main.chat.ChannelListViewModel
import com.rendania.partners.ui.main.tab.newly.NewEstimateViewModel
import com.rendania.partners.ui.main.tab.ongoing.OngoingViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.JobSupport
import kotlinx.coroutines.channels.Channel as CoroutineChannel
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.jvm.internal.Lambda
import kotlin.math.abs

// Two-argument callback; caseIndex selects the behaviour and target holds the captured value.
class UiLambda(val caseIndex: Int, val target: Any?) :
    Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    /**
     * Returns Unit for most branches, but some return a computed value: an aligned offset (0), a
     * grid span (1), a folded count (9), a chained Modifier (12) and a consume decision (18). Any
     * caseIndex outside 0 to 27, including negatives, falls through to the final else branch.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (caseIndex) {
            // Aligns zero-size content inside the space given by p1 for direction p2. With
            // Alignment.Center and a 100x40 space the result is (50, 20), the centre point of that
            // space.
            0 -> (target as Alignment).align(IntSize.Zero, p1 as IntSize, p2 as LayoutDirection)

            1 -> {
                // Forwards the grid item scope to the captured span lambda and returns its
                // GridItemSpan unchanged.
                val scope = p1 as LazyGridItemSpanScope
                (target as (LazyGridItemSpanScope) -> GridItemSpan).invoke(scope)
            }

            // Only the drag delta in p2 is used; p1 is ignored.
            2 -> {
                (target as DragHandler).onDrag(p2 as Offset)
                Unit
            }

            3 -> {
                // Any Number type is accepted and narrowed to Float before being written to the
                // animation's position.
                val floatValue = (p1 as Number).toFloat()
                (target as PositionAnimation).position.set(floatValue)
                Unit
            }

            4 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                // Masked with 11, a changed value of 2 means this branch may skip when the
                // composer is also skipping. For example changed = 2 gives 2 and 11 = 2, so the
                // group is skipped, while changed = 3 gives 3 and falls into the throwing path.
                if ((changed and 11) != 2 || !composer.skipping) {
                    throw NullPointerException()
                }
                // Skipping jumps the composer past the rest of this group so earlier output stays
                // in place.
                composer.skipToGroupEnd()
                Unit
            }

            // Snapshot apply observer for a Recomposer: records changed objects as invalidations
            // and may wake the recomposer.
            5 -> {
                val set = p1 as Set<*>
                val recomposer = target as Recomposer
                // The invalidation set and the state derivation are touched only while holding
                // stateLock, so concurrent apply notifications cannot interleave their additions.
                val continuation = synchronized(recomposer.stateLock) {
                    // States below Idle cause the changes to be dropped, and the block yields null
                    // so nothing is resumed.
                    if (recomposer._state.value >= Recomposer.State.Idle) {
                        // IdentityArraySet is walked through its backing array up to size to avoid
                        // allocating an iterator; slots past size are not read.
                        if (set is IdentityArraySet<*>) {
                            val values = set.values
                            val size = set.size
                            for (i in 0 until size) {
                                val value = values[i] as Any
                                // A StateObjectImpl is kept only if it was read in reader kind 1;
                                // any other kind of object is always kept.
                                if (value !is StateObjectImpl || value.isReadIn(ReaderKind(1))) {
                                    recomposer.snapshotInvalidations.add(value)
                                }
                            }
                        } else {
                            for (value in set) {
                                // Same filter as the array path: skip state objects not read in
                                // reader kind 1 and keep everything else.
                                if (value is StateObjectImpl && !value.isReadIn(ReaderKind(1))) {
                                    continue
                                }
                                recomposer.snapshotInvalidations.add(value)
                            }
                        }
                        // May return a continuation to wake; it is captured here and used only
                        // after the lock is released.
                        recomposer.deriveStateLocked()
                    } else {
                        null
                    }
                }
                // Resuming after synchronized returns means the woken code never runs while
                // stateLock is held.
                continuation?.resume(Unit)
                Unit
            }

            6 -> {
                val response = p1 as Set<Any>
                // The set is forwarded only if at least one element is not a StateObjectImpl or
                // was read in reader kind 4; an empty set is never sent.
                if (response.any { it !is StateObjectImpl || it.isReadIn(ReaderKind(4)) }) {
                    (target as CoroutineChannel<Set<Any>>).trySend(response)
                }
                Unit
            }

            7 -> {
                // Offers the captured viewport hint to both the prepend and append hint holders,
                // each judged on its own.
                val prependHint = p1 as HintHandler.HintFlow
                val appendHint = p2 as HintHandler.HintFlow
                val previousPrepend = prependHint.value
                val prepend = LoadType.PREPEND
                val viewportHint = target as ViewportHint
                // Each direction is updated only if the new hint outranks the one it holds for
                // that load type, so one side can change while the other keeps its older hint.
                if (viewportHint.shouldPrioritizeOver(previousPrepend, prepend)) {
                    prependHint.value = viewportHint
                    // tryEmit does not suspend, so the value field is set even if the flow does
                    // not accept the emission.
                    prependHint.flow.tryEmit(viewportHint)
                }
                if (viewportHint.shouldPrioritizeOver(appendHint.value, LoadType.APPEND)) {
                    appendHint.value = viewportHint
                    appendHint.flow.tryEmit(viewportHint)
                }
                Unit
            }

            // Merges a new change set into the observer's pending changes without a lock, then
            // drains and may schedule notification.
            8 -> {
                val set = p1 as Set<*>
                while (true) {
                    val observer = target as SnapshotStateObserver
                    val pending = observer.pendingChanges
                    val old = pending.get()
                    val collection: Collection<*>
                    // Pending changes grow in three shapes: none becomes the set itself, one set
                    // becomes a two-element list, and a list gets the set appended. For example
                    // {a} then {b} gives [{a}, {b}], and a later {c} gives [{a}, {b}, {c}].
                    if (old == null) {
                        collection = set
                    } else if (old is Set<*>) {
                        collection = listOf(old, set)
                    } else {
                        // Any other stored shape is treated as a runtime error.
                        if (old !is List<*>) {
                            RuntimeHelpers.runtimeError("Unexpected notification")
                            throw NullPointerException()
                        }
                        collection = old + listOf(set)
                    }
                    // The merged value is built from the snapshot read into old, so it is
                    // published only if pending still holds exactly that object.
                    do {
                        if (pending.compareAndSet(old, collection)) {
                            // drainChanges reports whether observers need notification; only then
                            // is the change action handed to the executor.
                            if (observer.drainChanges()) {
                                observer.onChangedExecutor.invoke(ActionLambda(6, observer))
                            }
                            return Unit
                        }
                    } while (pending.get() === old)
                }
                @Suppress("UNREACHABLE_CODE")
                Unit
            }

            // Fold step that compares an emission context element by element against the
            // collector's context; the running count is returned.
            9 -> {
                var count = (p1 as Number).toInt()
                val element = p2 as CoroutineContext.Element
                val key = element.key
                val collectElement = (target as SafeCollector<*>).collectContext[key]
                // The Job element is compared by ancestry instead of identity, because emissions
                // may come from scoped child coroutines of the collecting job.
                if (key === Job) {
                    val collectJob = collectElement as Job?
                    var emissionParent = element as Job?
                    while (true) {
                        if (emissionParent == null) {
                            emissionParent = null
                            break
                        }
                        // The walk stops at the collecting job itself or at the first job that is
                        // not a ScopeCoroutine. Scope coroutines are climbed through, since they
                        // run in the caller's coroutine.
                        if (emissionParent === collectJob || emissionParent !is ScopeCoroutine<*>) {
                            break
                        }
                        // Moving to the parent via the parent handle; a job with no handle ends
                        // the walk with no parent found.
                        val handle = (emissionParent as JobSupport).parentHandle
                        if (handle != null) {
                            emissionParent = handle.parent
                            continue
                        }
                        emissionParent = null
                    }
                    // Any other resolved parent means the emission came from a different
                    // coroutine, which the collector rejects.
                    if (emissionParent !== collectJob) {
                        throw IllegalStateException(
                            ("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                                    + emissionParent + ", expected child of " + collectJob
                                    + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                                .toString()
                        )
                    }
                    // The Job only counts when the collector has one, so a collect context with no
                    // Job adds nothing for this key.
                    return if (collectJob != null) count + 1 else count
                }
                // Any non-Job element that differs from the collector's element for the same key
                // sets count to Int.MIN_VALUE. Later matching elements add only one each, so the
                // result stays far below zero.
                if (element !== collectElement) {
                    count = Int.MIN_VALUE
                } else {
                    count++
                }
                count
            }

            // Composable body that hands the composer to the captured target with the argument 8,
            // or skips under the usual flag rule.
            10 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if ((changed and 11) != 2 || !composer.skipping) {
                    (target as androidx.compose.ui.platform.a_2).a(8, composer)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            11 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if ((changed and 11) != 2 || !composer.skipping) {
                    // Renders the navigation destination's content for this back stack entry; the
                    // destination must be a ComposeNavigator.Destination or the cast fails.
                    val entry = target as NavBackStackEntry
                    val destination = entry.destination as ComposeNavigator.Destination
                    destination.content.invoke(entry, composer, 8)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            12 -> {
                // Folds one modifier element onto the accumulated chain; ComposedModifier elements
                // are turned into concrete modifiers before being chained.
                val acc = p1 as Modifier
                var element: Modifier = p2 as Modifier.Element
                if (element is ComposedModifier) {
                    // The factory runs with the bare Modifier as receiver and this composer, and
                    // its result is passed through the helper before use.
                    val factory = element.factory as Modifier.(Composer, Int) -> Modifier
                    val composer = target as Composer
                    element = com.bumptech.glide.b_2.d0(composer, factory.invoke(Modifier, composer, 0))
                }
                // Chaining keeps element order, so earlier elements stay on the outside of later
                // ones.
                acc.then(element)
            }

            13 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if ((changed and 11) != 2 || !composer.skipping) {
                    val selected = target as Content
                    // Nothing is emitted when the content is not selected, so an unselected item
                    // has no overlay at all.
                    if (selected.isSelect) {
                        val fill = Modifier.fillMaxSize()
                        val alignment = Alignment.Center
                        // Opens the Box layout groups; each startReplaceableGroup here is matched
                        // by the closing calls inside endLayout, so the open and close order must
                        // stay paired.
                        composer.startReplaceableGroup(733328855)
                        val measurePolicy = rememberBoxMeasurePolicy(alignment, false, composer)
                        composer.startReplaceableGroup(-1323940314)
                        val keyHash = composer.compoundKeyHash
                        val localMap = composer.currentCompositionLocalMap
                        val factory = ComposeUiNode.Constructor
                        val content = modifierMaterializerOf(fill)
                        // The node can only be created with an Applier present; any other applier
                        // ends in a runtime error.
                        if (composer.applier !is Applier<*>) {
                            RuntimeHelpers.invalidApplier()
                            throw NullPointerException()
                        }
                        composer.startReusableNode()
                        // A new node is created during insertion, and the existing node is reused
                        // when recomposing.
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        RuntimeHelpers.setNodeValue(ComposeUiNode.SetMeasurePolicy, composer, measurePolicy)
                        RuntimeHelpers.setNodeValue(ComposeUiNode.SetResolvedCompositionLocals, composer, localMap)
                        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                        // The composite key hash is written on first insertion or when the
                        // remembered hash no longer matches, so an unchanged node is not
                        // rewritten.
                        if (composer.inserting || composer.rememberedValue() != keyHash) {
                            LayoutOutlines.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                        }
                        LayoutOutlines.startContent(0, content, SkippableUpdater(composer), composer, 2058660585)
                        // Shows the selection's index as 13sp text centred in the box.
                        TextComposables.Text(
                            selected.index.toString(), null, h0.r.c, DateUtils.sp(13f, composer), null, I0.A_2.y,
                            null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196992, 0, 131026
                        )
                        LayoutOutlines.endLayout(composer, false, true, false, false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            14 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if ((changed and 11) != 2 || !composer.skipping) {
                    val fill = Modifier.fillMaxSize()
                    // The image loader's request needs an Android Context, taken from the
                    // composition local.
                    val builder = ImageRequest.Builder(composer.consume(LocalContext) as Context)
                    val file = target as ContractFile
                    // A fileNo of -1 selects the local uri; any other fileNo loads the server
                    // thumbnail URL.
                    builder.data(if (file.fileNo != -1) file.thumbnailUrl else file.uri)
                    AsyncImage(
                        builder.build(), null, fill, null, null, null, u0.i_2.f, 0.0f, null, 0, composer,
                        1573304, 952
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            15 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if ((changed and 11) != 2 || !composer.skipping) {
                    // The order of modifiers matters: background is drawn across the whole scroll
                    // viewport, and the 20dp padding sits inside the scrolling content.
                    val modifier = Modifier
                        .background(AppUtils.color(2131100087, composer), RectangleShape)
                        .verticalScroll(rememberScrollState(composer))
                        .fillMaxWidth()
                        .padding(20.dp)
                    val arrangement = Arrangement.Center
                    composer.startReplaceableGroup(-483455358)
                    val measurePolicy = columnMeasurePolicy(arrangement, Alignment.Start, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val factory = ComposeUiNode.Constructor
                    val content = modifierMaterializerOf(modifier)
                    if (composer.applier !is Applier<*>) {
                        RuntimeHelpers.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    RuntimeHelpers.setNodeValue(ComposeUiNode.SetMeasurePolicy, composer, measurePolicy)
                    RuntimeHelpers.setNodeValue(ComposeUiNode.SetResolvedCompositionLocals, composer, localMap)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        LayoutOutlines.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    LayoutOutlines.startContent(0, content, SkippableUpdater(composer), composer, 2058660585)
                    // The TextContent's text is the only child of the centred column.
                    TextComposables.Text(
                        (target as TextContent).text, null, AppUtils.color(2131100033, composer), 17.sp, null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058
                    )
                    LayoutOutlines.endLayout(composer, false, true, false, false)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            16 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if ((changed and 11) != 2 || !composer.skipping) {
                    // Draws the route label at 12sp with no modifier.
                    TextComposables.Text(
                        (target as Route).label, null, 0L, DateUtils.sp(12f, composer), null, I0.A_2.y, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131030
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            17 -> {
                // Only the chat in p2 is used; p1 is ignored.
                val chat = p2 as Chat
                val main = target as MainViewModel
                // onNewChat runs for every incoming chat, whether or not notifications are
                // enabled.
                main.onNewChat()
                val incoming = chat.baseMessage
                // The notification coroutine starts only when the current UI state enables chat
                // notifications, and it is launched in the view model's scope so it is cancelled
                // with the view model.
                if ((main.uiState.value as MainUiState).isNotifyChatNotification) {
                    main.viewModelScope.launch(block = BlockAction(main, incoming, null))
                }
                Unit
            }

            // Decides whether the zoomable node consumes a pan/zoom gesture; returns false
            // whenever zoom is disabled.
            18 -> {
                val pan = p1 as Offset
                val zoom = (p2 as Number).toFloat()
                val node = target as ZoomableNode
                val enabled = node.zoomEnabled
                var consume = false
                if (enabled) {
                    // Once a decision is stored in consumeGesture, later calls reuse it instead of
                    // deciding again.
                    val cached = node.consumeGesture
                    val shouldConsume: Boolean
                    if (cached != null) {
                        shouldConsume = cached
                    } else {
                        // A zoom factor other than 1 always consumes. A pure pan on an unscaled
                        // image does not consume, so the pan can reach the parent.
                        if (zoom == 1.0f) {
                            if (node.zoomState.scale() == 1.0f) {
                                shouldConsume = false
                            } else if (node.gesturePropagation != GesturePropagation.NotZoomed) {
                                val zoomState = node.zoomState
                                // Classifies the pan by the ratio of absolute x to absolute y. A
                                // pure horizontal pan with y = 0 gives Infinity and counts as
                                // horizontal, while a zero pan gives NaN and falls into the
                                // diagonal case.
                                val ratio = abs(pan.x) / abs(pan.y)
                                if (ratio > 3.0f) {
                                    val offsetX = zoomState.offsetX
                                    // A horizontal pan still consumes unless it pushes past the
                                    // current horizontal bound. For example pan (-12, 2) has ratio
                                    // 6, and if offsetX already equals lowerBound the result is
                                    // false, so the parent receives the drag.
                                    var result = !(pan.x < 0.0f) || offsetX.value != offsetX.lowerBound
                                    if (pan.x > 0.0f && offsetX.value == offsetX.upperBound) {
                                        result = false
                                    }
                                    shouldConsume = result
                                } else if (!(ratio < 0.33)) {
                                    shouldConsume = true
                                } else {
                                    // Mirrors the horizontal rule on the y axis for panning that
                                    // is mostly vertical.
                                    val offsetY = zoomState.offsetY
                                    var result = !(pan.y < 0.0f) || offsetY.value != offsetY.lowerBound
                                    if (pan.y > 0.0f && offsetY.value == offsetY.upperBound) {
                                        result = false
                                    }
                                    shouldConsume = result
                                }
                            } else {
                                // Under NotZoomed propagation a scaled image keeps every pan,
                                // whatever its direction.
                                shouldConsume = true
                            }
                        } else {
                            shouldConsume = true
                        }
                        // Stores the decision for the rest of the gesture; clearing it is left to
                        // other code.
                        node.consumeGesture = shouldConsume
                    }
                    if (shouldConsume) {
                        consume = true
                    }
                }
                consume
            }

            19 -> {
                // Moves or inserts the channel at the top of the list, matching on channelUrl. For
                // example [A, B, C] with an update for B becomes [B', A, C], and a new D becomes
                // [D, A, B, C].
                val channel = p1 as Channel
                val vm = target as ChannelListViewModel
                val stateFlow = vm.uiState
                val idx = (stateFlow.value as ChannelListUiState).channels
                    .indexOfFirst { ch -> ch.channelUrl == channel.channelUrl }
                // A channel not already in the list is prepended, so the list grows by one.
                if (idx == -1) {
                    val value = stateFlow.value as ChannelListUiState
                    val updated = (stateFlow.value as ChannelListUiState).channels.toMutableList()
                    updated.add(0, channel)
                    stateFlow.value = value.copy(channels = updated)
                } else {
                    val updated = (stateFlow.value as ChannelListUiState).channels.toMutableList()
                    // The old entry is removed before the new one is added at index 0, so the list
                    // keeps one entry per channelUrl.
                    updated.removeAt(idx)
                    updated.add(0, channel)
                    stateFlow.value = (stateFlow.value as ChannelListUiState).copy(channels = updated.toList())
                }
                Unit
            }

            20 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if ((changed and 11) != 2 || !composer.skipping) {
                    // The same 40 value sets the button's size in dp and is passed to the
                    // elevation helper.
                    val buttonSize = 40f
                    val modifier = Modifier.size(buttonSize.dp)
                    val color = AppUtils.color(2131100781, composer)
                    val elevation = ButtonStyles.elevation(buttonSize, composer, 14)
                    // The captured () -> Unit is passed through as the button's first argument,
                    // and the shared fab content is its body.
                    ButtonComposables.FloatingButton(
                        target as () -> Unit, modifier, null, null, color, 0L, elevation,
                        ChannelListComposables.fabContent, composer, 12582960, 44
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            21 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if ((changed and 11) != 2 || !composer.skipping) {
                    val horizontal = 12f
                    val vertical = 6f
                    // Symmetric 12dp horizontal and 6dp vertical padding around small 11sp text.
                    val modifier = Modifier.padding(horizontal.dp, vertical.dp, horizontal.dp, vertical.dp)
                    TextComposables.Text(
                        (target as Event).subject, modifier, AppUtils.color(2131099675, composer), 11.sp, null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3120, 0, 131056
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            22 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if ((changed and 11) != 2 || !composer.skipping) {
                    val horizontal = 12f
                    val vertical = 6f
                    val modifier = Modifier.padding(horizontal.dp, vertical.dp, horizontal.dp, vertical.dp)
                    // A null category renders as an empty string instead of failing.
                    val label = (target as News).category
                    TextComposables.Text(
                        label ?: "", modifier, AppUtils.color(2131099675, composer), 11.sp, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, null, composer, 3120, 0, 131056
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            23 -> {
                val status = p1 as ConnectionStatus
                val detail = p2 as ConnectionDetail
                // Connection status and detail are wrapped into an action and posted to the UI
                // thread through the captured host, so the handler can be called from any thread.
                runOnUi(androidx.navigation.compose.g_2(17, status, detail), target as UiHost)
                Unit
            }

            24 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if ((changed and 11) != 2 || !composer.skipping) {
                    val spacing = 15f
                    // The 15 value is used both for the padding in dp and for the text size passed
                    // to the sp helper.
                    val modifier = Modifier.padding(spacing.dp).fillMaxWidth()
                    val arrangement = Arrangement.Center
                    composer.startReplaceableGroup(-483455358)
                    val measurePolicy = columnMeasurePolicy(arrangement, Alignment.Start, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val factory = ComposeUiNode.Constructor
                    val content = modifierMaterializerOf(modifier)
                    if (composer.applier !is Applier<*>) {
                        RuntimeHelpers.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    RuntimeHelpers.setNodeValue(ComposeUiNode.SetMeasurePolicy, composer, measurePolicy)
                    RuntimeHelpers.setNodeValue(ComposeUiNode.SetResolvedCompositionLocals, composer, localMap)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        LayoutOutlines.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    LayoutOutlines.startContent(0, content, SkippableUpdater(composer), composer, 2058660585)
                    // Fixed Korean-language heading shown above the plan details.
                    TextComposables.Text(
                        "꼭 확인해주세요", null, AppUtils.color(2131099675, composer), DateUtils.sp(spacing, composer),
                        null, I0.A_2.y, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196614, 0,
                        131026
                    )
                    val details = AnnotatedString.Builder()
                    val product = target as Product
                    // Shared first line that states the plan name and exemption count; the
                    // plan_code 3 branch does not use it.
                    val base =
                        "• 면제 건수는 " + product.plan_name + " 상품 " + product.exemp_cnt + "건 입니다. \n"
                    // plan_code 3 gets its own five lines and no base line.
                    if (product.plan_code == 3) {
                        details.append("• [" + product.plan_name + "]의 보장DB는 수락 가능한 견적건수를 의미합니다. \n")
                        details.append("• 면제건수는 [" + product.plan_name + "] " + product.exemp_cnt + "건 입니다 \n")
                        details.append("• 면제건수는 거절, 회수된 DB를 의미합니다. \n")
                        details.append("• 면제건수 " + product.exemp_cnt + "건을 초과하여 거절하는 경우 보장 DB에서 차감됩니다. \n")
                        details.append("• 보장 DB를 모두 소진하는 경우 배분이 중단 됩니다.")
                    } else if (product.plan_code != 6 && product.sub_plan_type != "0601" && product.sub_plan_type != "0001") {
                        if (product.plan_code == 7) {
                            details.append(base)
                            details.append("• 배분건수는 상위 광고영역에 노출 후 고객이 선택한 DB건수입니다. \n")
                            details.append("• 상위광고영역에 노출되었으나, 고객이 선택하지 않은 DB는 포함되지 않습니다. \n")
                            details.append("• 면제건수는 거절,회수된 DB를 의미 합니다.")
                        } else {
                            details.append(base)
                            details.append("• 면제 건수는 거절, 회수, 교환된 DB를 의미합니다. \n")
                            details.append("• 이월 건수는 거절/회수/교환이 불가능 합니다. \n")
                            details.append("• 매월 할당되는 거절/회수/교환 건수는 차월로 이월되지 않습니다.")
                        }
                    } else {
                        // Reached for plan_code 6 or either listed sub_plan_type, after plan_code
                        // 3 has been ruled out.
                        details.append(base)
                        details.append("• 면제 건수는 거절, 회수된 DB를 의미합니다. \n")
                        details.append("• 이월 건수는 거절/회수가 불가능 합니다. \n")
                        details.append("• 매월 할당되는 거절/회수 건수는 차월로 이월되지 않습니다.")
                    }
                    // Every branch ends its last line without a newline, so the annotated text has
                    // no trailing blank line.
                    TextComposables.AnnotatedText(
                        details.toAnnotatedString(), null, AppUtils.color(2131100030, composer),
                        DateUtils.sp(spacing, composer), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, null, composer, 0, 0, 262130
                    )
                    LayoutOutlines.endLayout(composer, false, true, false, false)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Moved to a helper method but follows the same skip rule and layout pattern as the
            // other composable branches.
            25 -> composeAdPlanDetails(composer = p1 as Composer, changed = (p2 as Number).toInt())

            26 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if ((changed and 11) != 2 || !composer.skipping) {
                    val modifier = Modifier.fillMaxSize().padding(12.dp)
                    // SpaceBetween pushes the title to the start and the icon to the end of the
                    // full-width row.
                    val arrangement = Arrangement.SpaceBetween
                    val alignment = Alignment.CenterVertically
                    composer.startReplaceableGroup(693286680)
                    val measurePolicy = rowMeasurePolicy(arrangement, alignment, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val factory = ComposeUiNode.Constructor
                    val content = modifierMaterializerOf(modifier)
                    if (composer.applier !is Applier<*>) {
                        RuntimeHelpers.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    RuntimeHelpers.setNodeValue(ComposeUiNode.SetMeasurePolicy, composer, measurePolicy)
                    RuntimeHelpers.setNodeValue(ComposeUiNode.SetResolvedCompositionLocals, composer, localMap)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        LayoutOutlines.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    LayoutOutlines.startContent(0, content, SkippableUpdater(composer), composer, 2058660585)
                    TextComposables.Text(
                        (target as MenuItem).title, null, AppUtils.color(2131100030, composer),
                        DateUtils.sp(14f, composer), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 0, 0, 131058
                    )
                    val iconModifier = Modifier.size(20.dp)
                    // Draws a 20dp drawable icon after the title, as the row's second child.
                    io.channel.com.bumptech.glide.e_2.m(
                        painterResource(2131231154, composer), null, iconModifier, null, null, 0.0f, null,
                        composer, 440, 120
                    )
                    LayoutOutlines.endLayout(composer, false, true, false, false)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            27 -> {
                // Marks the screen as loading before the rejection coroutine starts, so the UI can
                // show progress before any network work.
                val estimate = p1 as Estimate
                val rejection = p2 as Rejection
                val vm = target as NewEstimateViewModel
                vm.uiState.value = (vm.uiState.value as NewEstimateUiState).copy(isLoading = true)
                // The coroutine gets the view model, estimate and rejection reason and is
                // cancelled along with the view model's scope.
                val block = RejectEstimateCoroutine(vm, estimate, rejection, null)
                vm.viewModelScope.launch(block = block)
                Unit
            }

            else -> {
                // Catch-all branch: p1 is an item id narrowed from any Number and p2 the exchange
                // reason, and both are handed to a fetch coroutine in the ongoing view model's
                // scope.
                val itemId = (p1 as Number).toInt()
                val request = p2 as ExchangeReason
                val ongoingVm = target as OngoingViewModel
                val block = FetchEstimatesCoroutine(ongoingVm, itemId, request, null)
                ongoingVm.viewModelScope.launch(block = block)
                Unit
            }
        }
    }

    /**
     * Emits a column with a summary line about the current ad plan, then a row of three texts
     * showing how many days remain. Groups are nested as column then row, and the two endLayout
     * calls close them in reverse.
     */
    private fun composeAdPlanDetails(composer: Composer, changed: Int) {
        if ((changed and 11) != 2 || !composer.skipping) {
            val modifier = Modifier.fillMaxWidth().padding(10.dp)
            val arrangement = Arrangement.spacedBy(5.dp)
            composer.startReplaceableGroup(-483455358)
            val columnPolicy = columnMeasurePolicy(arrangement, Alignment.Start, composer)
            composer.startReplaceableGroup(-1323940314)
            val columnKeyHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val factory = ComposeUiNode.Constructor
            val columnContent = modifierMaterializerOf(modifier)
            // The applier check result is kept and reused for the inner row, since the same
            // composer is used throughout.
            val validApplier = composer.applier is Applier<*>
            if (!validApplier) {
                RuntimeHelpers.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            RuntimeHelpers.setNodeValue(setMeasurePolicy, composer, columnPolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            RuntimeHelpers.setNodeValue(setLocals, composer, columnLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                LayoutOutlines.updateCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            LayoutOutlines.startContent(0, columnContent, SkippableUpdater(composer), composer, 2058660585)

            // Reading ad.value here during composition ties this content to the state, so a new
            // AdPlan recomposes it.
            val ad = this.target as MutableState<AdPlan>
            // The plan id is mapped to a display name by the helper before being placed in the
            // Korean summary sentence.
            val summary = "현재 파트너님은 ${DateUtils.adPlanName(ad.value.pid)} 광고 상품을 사용 중에 있습니다."
            val textColor = AppUtils.color(2131100030, composer)
            val fontDp = 16f
            TextComposables.Text(
                summary, null, textColor, DateUtils.sp(fontDp, composer), null, null, null, 0L, null, null, 0L,
                0, false, 0, 0, null, null, composer, 0, 0, 131058
            )

            // Opens the inner Row under the column, reusing the node factory and setter keys
            // captured for the column.
            composer.startReplaceableGroup(693286680)
            val rowPolicy = rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer)
            composer.startReplaceableGroup(-1323940314)
            val rowKeyHash = composer.compoundKeyHash
            val rowLocals = composer.currentCompositionLocalMap
            val rowContent = modifierMaterializerOf(Modifier)
            if (!validApplier) {
                RuntimeHelpers.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            RuntimeHelpers.setNodeValue(setMeasurePolicy, composer, rowPolicy)
            RuntimeHelpers.setNodeValue(setLocals, composer, rowLocals)
            if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                LayoutOutlines.updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            LayoutOutlines.startContent(0, rowContent, SkippableUpdater(composer), composer, 2058660585)

            TextComposables.Text(
                "이용 기간은 ", null, AppUtils.color(2131100030, composer), DateUtils.sp(fontDp, composer), null,
                null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131058
            )

            // The day count sits between two fixed texts and uses a separate color resource so it
            // stands out from the surrounding words.
            TextComposables.Text(
                "${DateUtils.daysLeft(ad.value.endDate)}일", null, AppUtils.color(2131099675, composer),
                DateUtils.sp(fontDp, composer), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 0, 0, 131058
            )

            TextComposables.Text(
                "까지 남아 있습니다.", null, AppUtils.color(2131100030, composer), DateUtils.sp(fontDp, composer),
                null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131058
            )

            // The first call closes the row and the second closes the column; swapping or dropping
            // either would leave the groups unbalanced.
            LayoutOutlines.endLayout(composer, false, true, false, false)
            LayoutOutlines.endLayout(composer, false, true, false, false)
        } else {
            // Skips the whole column when the flags allow it, keeping the earlier output.
            composer.skipToGroupEnd()
        }
    }
}
