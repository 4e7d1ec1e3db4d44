/*
 * Members of AppUtils' companion that copy library internals (Compose focus, Density, LazyList; Sendbird
 * session/poll parsing) and can't compile against the real libraries; kept out of the build (build-excludes.txt).
 */
package app.util6

import android.content.Context
import android.support.v4.media.session.a_2
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clipScrollableContainer
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.layout.LazyLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.referentialEqualityPolicy
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.LayoutDirection
import chat.ChatContext
import collection.MutableVector
import com.google.android.gms.internal.measurement.i1_2
import command.Command
import config.ChatOptions
import core.CoreContext
import density.FontScaling
import density.LinearFontScaleConverter
import density.ScaledDensity
import errors.ChatException
import focus.FocusEventNode
import focus.FocusState
import focus.FocusTargetNode
import fontscale.FontScaleConverter
import fontscale.FontScaleConverters
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import lazylist.ListBeyondBoundsState
import lazylist.ListIntervalContent
import lazylist.ListItemProvider
import lazylist.ListItemScope
import lazylist.ListMeasurePolicy
import lazylist.ListSemanticState
import lazylist.ListState
import logging.Logger
import measure.LayoutTarget
import modifier.ModifierNode
import nodes.DelegatingNode
import nodes.NodeTraversal
import nodes.TailNode
import platform.PlatformHost
import poll.Poll
import poll.PollData
import poll.PollOption
import poll.PollStatus
import app.vote.PollManager
import semantics.ListSemantics
import session.SessionHandler
import state.StateHandler
import stats.WebSocketStatCollector
import vendor.VendorDetail
import widgets.TextState
import widgets.ViewAttachment

        /**
         * Finds the focus state that applies to a focus event node in two phases: first the node
         * itself and its delegates, then the branches below it. The first focus target met whose
         * state has ordinal 0, 1 or 2 decides the result. A target in any other state is passed
         * over. If nothing qualifies, the result is FocusState.Inactive. The child phase needs an
         * attached node; an unattached one throws IllegalStateException unless the first phase has
         * already returned.
         */
        @JvmStatic
        fun focusStateOf(focusEvent: FocusEventNode): FocusState {
            // Kotlin's as-cast throws ClassCastException if the event node is not also a
            // ModifierNode.
            val self = focusEvent as ModifierNode
            // 0x400 marks focus target nodes: the node itself and its delegates come first
            var node: ModifierNode? = self.node
            var stack: MutableVector<ModifierNode>? = null
            while (node != null) {
                var count = 0
                if (node is FocusTargetNode) {
                    val state = node.focusState()
                    val ordinal = state.ordinal
                    // Only ordinals 0, 1 and 2 end the search. For any other ordinal the walk
                    // carries on with the next node popped from the stack.
                    if (ordinal == 0 || ordinal == 1 || ordinal == 2) {
                        return state
                    }
                } else if ((node.kindSet and 0x400) != 0 && node is DelegatingNode) {
                    var delegate = node.delegate
                    while (delegate != null) {
                        if ((delegate.kindSet and 0x400) != 0) {
                            // The first matching delegate becomes the next node without touching
                            // the stack. Only a second match allocates the stack (capacity 16) and
                            // pushes both, so single-delegate chains never allocate.
                            if (++count == 1) {
                                node = delegate
                            } else {
                                val vector = stack ?: MutableVector(arrayOfNulls<ModifierNode>(16)).also { stack = it }
                                // Trace with matching delegates A then B: A becomes node; B's
                                // match then pushes A, clears node and pushes B. A third match C
                                // finds node already null and only pushes C. After the delegate
                                // loop, count is not 1, so the next node is popped from the stack.
                                if (node != null) {
                                    vector.add(node)
                                    node = null
                                }
                                vector.add(delegate)
                            }
                        }
                        delegate = delegate.child
                    }
                    // With exactly one matching delegate, the loop descends into it directly. With
                    // none or several, the next node is popped from the stack instead.
                    if (count == 1) {
                        continue
                    }
                }
                // The search ends only when pop yields null, so every node on the stack gets its
                // turn before the child phase starts.
                node = NodeTraversal.pop(stack)
            }

            // Then the children
            val root = self.node
            // Walking children needs an attached node and throws otherwise.
            if (!root.isAttached) {
                throw IllegalStateException("visitChildren called on an unattached node")
            }
            // Worklist of chain heads still to scan, starting with capacity 16. Entries are
            // removed from the end, so the scan runs last-in, first-out.
            val branches = MutableVector(arrayOfNulls<ModifierNode>(16))
            val firstChild = root.child
            // With no child in its modifier chain, the search starts from the children of the
            // node's layout node.
            if (firstChild == null) {
                NodeTraversal.addLayoutNodeChildren(branches, root)
            } else {
                branches.add(firstChild)
            }
            while (branches.isNotEmpty()) {
                // Every branch in the worklist was added as a non-null node, which the !! below
                // relies on.
                var branch: ModifierNode? = branches.removeAt(branches.size - 1)
                // Subtrees whose aggregate kinds lack a focus target are skipped straight to their
                // layout children.
                if ((branch!!.aggregateChildKindSet and 0x400) == 0) {
                    NodeTraversal.addLayoutNodeChildren(branches, branch)
                    continue
                }
                // Moves along the chain through child until the first node whose own kinds include
                // 0x400. A chain without one adds nothing to the worklist.
                while (branch != null) {
                    if ((branch.kindSet and 0x400) != 0) {
                        var current: ModifierNode? = branch
                        var childStack: MutableVector<ModifierNode>? = null
                        // Same delegate descent as the first phase, but each branch gets its own
                        // fresh stack. A FocusTargetNode with ordinal 0 to 2 returns from the
                        // whole method.
                        while (current != null) {
                            var count = 0
                            if (current is FocusTargetNode) {
                                val state = current.focusState()
                                val ordinal = state.ordinal
                                if (ordinal == 0 || ordinal == 1 || ordinal == 2) {
                                    return state
                                }
                            } else if ((current.kindSet and 0x400) != 0 && current is DelegatingNode) {
                                var delegate = current.delegate
                                while (delegate != null) {
                                    if ((delegate.kindSet and 0x400) != 0) {
                                        if (++count == 1) {
                                            current = delegate
                                        } else {
                                            val vector = childStack
                                                ?: MutableVector(arrayOfNulls<ModifierNode>(16)).also { childStack = it }
                                            if (current != null) {
                                                vector.add(current)
                                                current = null
                                            }
                                            vector.add(delegate)
                                        }
                                    }
                                    delegate = delegate.child
                                }
                                if (count == 1) {
                                    continue
                                }
                            }
                            current = NodeTraversal.pop(childStack)
                        }
                        // Only the first focus-target node in each chain is inspected. Its
                        // children are not queued, so targets nested below it are never reached
                        // from here.
                        break
                    }
                    branch = branch.child
                }
            }
            // Reached only when neither the node's own chain nor any branch scanned below it gave
            // a state with ordinal 0, 1 or 2.
            return FocusState.Inactive
        }

        /**
         * Walks upward from a focus target and notifies the focus event nodes it passes, stopping
         * at the next focus target above. Each event node is handed the state that focusStateOf
         * computes for it. The walk covers the target's own modifier chain first, then each layout
         * node that q() yields in turn. The target's node must be attached, or
         * IllegalStateException is thrown before anything is visited.
         */
        @JvmStatic
        fun invalidateFocusEvent(target: FocusTargetNode) {
            val self = target.node
            if (!self.isAttached) {
                throw IllegalStateException("visitAncestors called on an unattached node")
            }
            // The walk starts at the target's own node inside its layout node and first heads
            // toward that chain's head.
            var layoutNode = NodeTraversal.requireLayoutNode(target)
            var node: ModifierNode? = self
            while (layoutNode != null) {
                // 0x1400 covers focus targets (0x400) and focus event nodes (0x1000)
                if (((layoutNode.Y.head as ModifierNode).aggregateChildKindSet and 0x1400) != 0) {
                    // node follows parent links until it is null, which ends this layout node's
                    // pass. A layout node whose head aggregate lacks both kinds is skipped without
                    // moving node; node is then reset to the next chain's tail below.
                    while (node != null) {
                        val kindSet = node.kindSet
                        if ((kindSet and 0x1400) != 0) {
                            // The target itself also carries 0x400, so it is excluded here, or the
                            // walk would end at once.
                            if (node !== self && (kindSet and 0x400) != 0) {
                                // Meeting a second focus target ends the whole walk, so event
                                // nodes above it are left to that target.
                                return
                            }
                            // A node that reaches this point with 0x400 is the target itself, and
                            // it is searched here only if it also carries 0x1000.
                            if ((kindSet and 0x1000) != 0) {
                                // The same delegate descent as focusStateOf, but it looks for
                                // 0x1000. Each starting node gets its own stack, so pops never
                                // cross into another node's delegates.
                                var current: ModifierNode? = node
                                var stack: MutableVector<ModifierNode>? = null
                                while (current != null) {
                                    var count = 0
                                    // The delegates of a FocusEventNode are not searched. After
                                    // notifying it, the walk pops the next pending node, and every
                                    // queued event node is reached this way.
                                    if (current is FocusEventNode) {
                                        val focusEvent = current as FocusEventNode
                                        // Each event node gets its state recomputed from its own
                                        // position, not the target's state.
                                        focusEvent.onFocusEvent(focusStateOf(focusEvent))
                                    } else if ((current.kindSet and 0x1000) != 0 && current is DelegatingNode) {
                                        var delegate = current.delegate
                                        while (delegate != null) {
                                            if ((delegate.kindSet and 0x1000) != 0) {
                                                if (++count == 1) {
                                                    current = delegate
                                                } else {
                                                    val vector = stack
                                                        ?: MutableVector(arrayOfNulls<ModifierNode>(16)).also { stack = it }
                                                    if (current != null) {
                                                        vector.add(current)
                                                        current = null
                                                    }
                                                    vector.add(delegate)
                                                }
                                            }
                                            delegate = delegate.child
                                        }
                                        if (count == 1) {
                                            continue
                                        }
                                    }
                                    current = NodeTraversal.pop(stack)
                                }
                            }
                        }
                        // Climbs one node toward the head of the current chain. At the head,
                        // parent gives null and the pass for this layout node ends.
                        node = node.parent
                    }
                }
                // The walk continues in whatever layout node q() returns. A null result ends the
                // outer loop and the method.
                layoutNode = layoutNode.q()
                val chain = layoutNode?.Y
                // A new layout node is entered at the tail of its chain, so its modifiers are
                // visited from the end toward the head.
                node = if (chain != null) chain.tail as TailNode else null
            }
        }

        /**
         * Builds a VendorDetail from the vendor, type and detail entries of a JSON object. Gson's
         * asJsonObject throws IllegalStateException if the element is not a JSON object.
         */
        @JvmStatic
        fun parseVendorDetail(element: JsonElement): VendorDetail {
            val obj = element.asJsonObject
            val detail = a_2.K("detail", obj)
            val details = if (detail != null) {
                // Primitive values are stored as their string form, and any other value as its
                // JSON text. A missing "detail" gives an empty mutable map.
                a_2.p0(detail).mapValues { (_, value) ->
                    val item = value as JsonElement
                    // For example, a detail of {"a": 1, "b": {"c": 2}} maps a to "1" and b to the
                    // JSON text {"c":2}. mapValues keeps the order of the source map.
                    if (item is JsonPrimitive) item.asString else item.toString()
                }.toMutableMap()
            } else {
                LinkedHashMap()
            }
            // The constructor takes vendor, type and then the details map, in that order.
            return VendorDetail(a_2.O("vendor", "", obj), a_2.O("type", "", obj), details)
        }

        /**
         * Builds a Poll from one JSON object, reading each field together with the value passed
         * beside its key: -1L for most numbers, 0L for message_id, false for the two flags, and
         * fixed placeholder strings for title, created_by and option text. Options and data come
         * from the nested steps below, and the context and poll manager are passed through
         * unchanged.
         */
        @JvmStatic
        fun parsePoll(context: CoreContext, pollManager: PollManager, obj: JsonObject): Poll {
            val id = a_2.M(obj, "id", -1L)
            val messageId = a_2.M(obj, "message_id", 0L)
            val title = a_2.O("title", "DEFAULT_POLL_TITLE", obj)
            val dataElement = obj.get("data")
            var data: PollData? = null
            // data stays null unless "data" is an object that yields a text.
            if (dataElement != null && dataElement is JsonObject) {
                val text = a_2.P("text", dataElement.asJsonObject)
                if (text != null) {
                    data = PollData(text)
                }
            }
            val voterCount = a_2.M(obj, "voter_count", -1L)
            val optionsArray = a_2.I("options", obj)
            val options: List<PollOption> = if (optionsArray != null) {
                // Elements that are not JSON objects are skipped, and a missing "options" gives an
                // empty list.
                optionsArray
                    .filter { element -> (element as JsonElement) is JsonObject }
                    .map { element ->
                        val option = (element as JsonElement).asJsonObject
                        // Each option captures (context.state as ChatOptions).current() when it is
                        // parsed. The cast throws ClassCastException if context.state is another
                        // type, which fails the whole parse.
                        PollOption(
                            a_2.M(option, "poll_id", -1L),
                            a_2.M(option, "id", -1L),
                            a_2.O("text", "POLL_OPTION_DEFAULT_TEXT", option),
                            a_2.P("created_by", option),
                            a_2.M(option, "created_at", -1L),
                            a_2.M(option, "vote_count", -1L),
                            a_2.M(option, "updated_at", -1L),
                            a_2.M(option, "ts", -1L),
                            (context.state as ChatOptions).current(),
                        )
                    }
            } else {
                emptyList()
            }
            val createdBy = a_2.O("created_by", "POLL_DETAILS_DEFAULT_CREATED_BY", obj)
            val allowUserSuggestion = a_2.C(obj, "allow_user_suggestion", false)
            val allowMultipleVotes = a_2.C(obj, "allow_multiple_votes", false)
            val createdAt = a_2.M(obj, "created_at", -1L)
            val updatedAt = a_2.M(obj, "updated_at", -1L)
            val closeAt = a_2.M(obj, "close_at", -1L)
            // The raw status value read here goes straight to PollStatus.from, which decides the
            // resulting status.
            val status = PollStatus.from(a_2.P("status", obj))
            val votedOptionIds = a_2.y("voted_option_ids", obj)
            // The arguments are positional, so their order must match Poll's constructor exactly.
            // Swapping two Long fields such as createdAt and updatedAt would still compile.
            return Poll(
                context,
                pollManager,
                id,
                messageId,
                title,
                data,
                voterCount,
                options,
                createdBy,
                allowUserSuggestion,
                allowMultipleVotes,
                createdAt,
                updatedAt,
                closeAt,
                status,
                votedOptionIds,
            )
        }

        @JvmStatic
        fun SessionHandler.onCreate(context: ChatContext) {
            // These session hooks only log the handler name at verbose level and change no state.
            Logger.verbose("[${name()}] onCreate()")
        }

        @JvmStatic
        fun SessionHandler.onLogiReceived(context: ChatContext, command: Command) {
            Logger.verbose("[${name()}] onLogiReceived(): $command")
        }

        /**
         * The exception appears in the message through its string form.
         */
        @JvmStatic
        fun SessionHandler.onSessionError(context: ChatContext, e: ChatException) {
            Logger.verbose("[${name()}] onSessionError(e: $e)")
        }

        @JvmStatic
        fun SessionHandler.onDestroy(context: ChatContext) {
            Logger.verbose("[${name()}] onDestroy()")
        }

        @JvmStatic
        fun SessionHandler.onNetworkDisconnected(context: ChatContext) {
            Logger.verbose("[${name()}] onNetworkDisconnected()")
        }

        @JvmStatic
        fun SessionHandler.reconnect(context: ChatContext) {
            // Always logs fromPublic as false.
            Logger.verbose("[${name()}] reconnect(fromPublic: false)")
        }

        @JvmStatic
        fun SessionHandler.onSessionRefreshed(context: ChatContext) {
            Logger.verbose("[${name()}] onSessionRefreshed()")
        }

        @JvmStatic
        fun SessionHandler.onWebSocketFailed(context: ChatContext, e: ChatException) {
            Logger.verbose("[${name()}] onWebSocketFailed(e: $e)")
        }

        @JvmStatic
        fun SessionHandler.onNetworkConnected(context: ChatContext, isNetworkActive: Boolean) {
            // Only the isNetworkActive flag is logged; the context is not read.
            Logger.verbose("[${name()}] onNetworkConnected(isActive: $isNetworkActive)")
        }

        @JvmStatic
        fun SessionHandler.onWebSocketClosed(context: ChatContext, code: Int) {
            // The close code is logged as received, with no interpretation.
            Logger.verbose("[${name()}] onWebSocketClosed(code: $code)")
        }

        @JvmStatic
        fun SessionHandler.onWebSocketOpened(context: ChatContext) {
            Logger.verbose("[${name()}] onWebSocketOpened()")
        }

        /**
         * The handler argument is never invoked, so connect only writes the log line and starts no
         * connection.
         */
        @JvmStatic
        fun SessionHandler.connect(context: ChatContext, handler: Function2<*, *, *>) {
            Logger.verbose("[${name()}] connect()")
        }

        /**
         * Unlike the SessionHandler hooks, this one logs at debug level, with the name
         * unbracketed, and ignores the stat collector.
         */
        @JvmStatic
        fun StateHandler.onStateChanged(webSocketStatCollector: WebSocketStatCollector) {
            Logger.debug(name() + " onStateChanged()")
        }

        @JvmStatic
        fun SessionHandler.onStateDispatched(context: ChatContext) {
            Logger.verbose("[${name()}] onStateDispatched()")
        }

        @JvmStatic
        fun SessionHandler.onStateTimedOut(context: ChatContext) {
            Logger.verbose("[${name()}] onStateTimedOut()")
        }

        @JvmStatic
        fun SessionHandler.onEnterBackground(context: ChatContext) {
            Logger.verbose("[${name()}] onEnterBackground()")
        }

        @JvmStatic
        fun SessionHandler.onEnterForeground(context: ChatContext) {
            Logger.verbose("[${name()}] onEnterForeground()")
        }

        /**
         * Builds a ScaledDensity from the display density, the configured font scale and a
         * converter chosen on each call. For example, with FontScaling.linearOnly true and a font
         * scale of 1.3, the result pairs 1.3 with LinearFontScaleConverter(1.3), whatever
         * FontScaleConverters holds.
         */
        @JvmStatic
        fun Context.resolveDensity(): ScaledDensity {
            val fontScale = resources.configuration.fontScale
            // A linear converter is used when linear scaling is forced or when no converter exists
            // for this font scale.
            val converter: FontScaleConverter = if (FontScaling.linearOnly.value) {
                LinearFontScaleConverter(fontScale)
            } else {
                FontScaleConverters.forScale(fontScale) ?: LinearFontScaleConverter(fontScale)
            }
            return ScaledDensity(resources.displayMetrics.density, fontScale, converter)
        }

        @Composable
        @JvmStatic
        fun rememberViewAttachment(host: PlatformHost, textState: TextState, target: LayoutTarget) {
            val view = LocalView.current
            // Recreated when target, host or view changes. A new textState alone keeps the
            // existing attachment.
            remember(target, host, view) { ViewAttachment(host, target, textState, view) }
        }

        /**
         * Assembles a lazy list. It remembers a lambda that yields the current item provider,
         * semantics state, a measure policy and beyond-bounds state, each keyed on the inputs it
         * uses. It then hands the lambda, a modifier chain ending in overscroll and scrolling, the
         * prefetch state and the policy to LazyLayout. It also writes the composition's coroutine
         * scope into state on each call.
         */
        @OptIn(ExperimentalFoundationApi::class)
        @Composable
        @JvmStatic
        fun LazyList(
            modifier: Modifier,
            state: ListState,
            contentPadding: PaddingValues,
            reverseLayout: Boolean,
            isVertical: Boolean,
            flingBehavior: FlingBehavior,
            userScrollEnabled: Boolean,
            beyondBoundsItemCount: Int = 0,
            horizontalAlignment: Alignment.Horizontal? = null,
            verticalArrangement: Arrangement.Vertical? = null,
            verticalAlignment: Alignment.Vertical? = null,
            horizontalArrangement: Arrangement.Horizontal? = null,
            content: (Any?) -> Unit,
        ) {
            // Holding content in updated state lets the derived state read the latest lambda
            // without recreating the provider, which is remembered only per state.
            val latestContent = rememberUpdatedState(content)
            // Keyed only on state, so the item scope and its two size states survive every
            // recomposition with the same state object. Both sizes start at Int.MAX_VALUE.
            val itemProviderLambda = remember(state) {
                val itemScope = ListItemScope()
                itemScope.maxWidthState = mutableIntStateOf(Int.MAX_VALUE)
                itemScope.maxHeightState = mutableIntStateOf(Int.MAX_VALUE)
                // Referential equality makes every new content lambda yield a new interval
                // content, even if it compares equal.
                val intervalContentState = derivedStateOf(referentialEqualityPolicy()) {
                    ListIntervalContent(latestContent.value)
                }
                val itemProviderState = derivedStateOf(referentialEqualityPolicy()) {
                    ListItemProvider(intervalContentState, state, itemScope)
                }
                // This bound reference is what LazyLayout, the measure policy and the semantics
                // modifier call to read the current provider.
                itemProviderState::value
            }
            // Rebuilt only when the state object or the orientation changes.
            val semanticState = remember(state, isVertical) { ListSemanticState(state, isVertical) }
            val coroutineScope = rememberCoroutineScope()
            // Assigned on every composition so the state always holds this composition's scope.
            state.coroutineScope = coroutineScope
            // The provider lambda can be omitted from the keys because it is itself remembered per
            // state and stays the same object while state does.
            val measurePolicy = remember(
                state,
                contentPadding,
                reverseLayout,
                isVertical,
                horizontalAlignment,
                verticalAlignment,
                horizontalArrangement,
                verticalArrangement,
            ) {
                ListMeasurePolicy(
                    state,
                    isVertical,
                    contentPadding,
                    reverseLayout,
                    itemProviderLambda,
                    verticalArrangement,
                    horizontalArrangement,
                    beyondBoundsItemCount,
                    horizontalAlignment,
                    verticalAlignment,
                )
            }
            // One overscroll effect instance is shared by effectModifier and scrollable, so both
            // act on the same effect.
            val overscrollEffect = ScrollableDefaults.overscrollEffect()
            val orientation = if (isVertical) Orientation.Vertical else Orientation.Horizontal
            // The remeasurement and await-layout modifiers from state are placed right after the
            // caller's modifier, ahead of semantics and clipping.
            val semanticsModifier = ListSemantics.modifier(
                modifier.then(state.remeasurementModifier).then(state.awaitLayoutModifier),
                itemProviderLambda,
                semanticState,
                orientation,
                userScrollEnabled,
                reverseLayout,
            ).clipScrollableContainer(orientation)
            // Rebuilt whenever the state object or beyondBoundsItemCount changes.
            val beyondBoundsState = remember(state, beyondBoundsItemCount) {
                ListBeyondBoundsState(state, beyondBoundsItemCount)
            }
            // Read once here for i1_2.D. The scroll direction check below reads
            // LocalLayoutDirection again.
            val layoutDirection = LocalLayoutDirection.current
            // Each scroll gesture goes through scrollable into state, which then drives measuring
            // through measurePolicy and the provider lambda.
            LazyLayout(
                itemProviderLambda,
                i1_2.D(
                    semanticsModifier,
                    beyondBoundsState,
                    state.beyondBoundsInfo,
                    reverseLayout,
                    layoutDirection,
                    orientation,
                    userScrollEnabled,
                )
                    .then(overscrollEffect.effectModifier)
                    .scrollable(
                        state,
                        orientation,
                        overscrollEffect,
                        userScrollEnabled,
                        if (LocalLayoutDirection.current == LayoutDirection.Rtl && orientation != Orientation.Vertical) {
                            // Horizontal RTL lists pass reverseLayout itself, and every other list
                            // passes its negation, so the scroll direction follows the laid-out
                            // direction.
                            reverseLayout
                        } else {
                            // For example, a vertical list, or a horizontal left-to-right one,
                            // with reverseLayout false passes true here. A horizontal RTL list
                            // with reverseLayout false passes false.
                            !reverseLayout
                        },
                        flingBehavior,
                        state.interactionSource,
                    ),
                state.prefetchState,
                measurePolicy,
            )
        }
