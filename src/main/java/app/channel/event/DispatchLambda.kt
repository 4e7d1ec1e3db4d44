/*
 * Runs one of many small zero-argument actions through a single Function0, choosing the action by
 * the integer kind and applying it to the one target stored at construction. invoke is the only
 * entry point: each branch casts target to the type it needs, mutates that object or calls into
 * it, and returns either Unit or a value such as a class name, a new NavController, a filtered
 * event, a decoded drawable or a certificate list. Kind 6 hands off to flushObservers, and kinds
 * 11 and 23 carry the longest logic: a focus invalidation pass and a sampled,
 * orientation-corrected image decode. The class keeps no state beyond kind and target, so repeated
 * invokes differ only through changes in the target.
 */
package app.channel.event

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.h0_2
import androidx.navigation.fragment.NavHostFragment
import chat.LoadPreviousHandler
import com.rendania.partners.ui.detail.contract.ContractInformationActivity
import com.rendania.partners.ui.login.LoginViewModel
import com.rendania.partners.ui.main.chat.ChannelListViewModel
import com.rendania.partners.ui.main.chat.ChatViewModel
import com.rendania.partners.ui.main.more.event.EventActivity
import com.rendania.partners.ui.main.more.event.EventViewModel
import com.rendania.partners.ui.main.more.news.NewsActivity
import com.rendania.partners.ui.main.notification.NotificationViewModel
import java.security.cert.X509Certificate
import java.util.LinkedHashSet
import kotlin.jvm.internal.Lambda
import login.LoginUiState

/**
 * Each branch casts the untyped target unchecked, so pairing a kind with a target of another type
 * fails only at invoke time, with a ClassCastException.
 */
@Suppress("UNCHECKED_CAST")
class DispatchLambda : Lambda<Any?>, Function0<Any?> {
    /**
     * Selects the branch in invoke: 0 through 28 have their own cases, and any other value,
     * negative ones included, falls to the final registry-removal case.
     */
    @JvmField
    val kind: Int
    /**
     * Receiver for the chosen branch; kind 14 accepts null here, while every other branch casts it
     * to a non-null type and throws on null.
     */
    @JvmField
    val target: Any?

    constructor(kind: Int, target: Any?) : super(0) {
        // Both constructors pass arity 0 to Lambda, matching Function0.
        this.kind = kind
        this.target = target
    }

    /**
     * entry is accepted but not stored; only state is kept, and kind is fixed at 1, so invoke runs
     * the navigator-state branch.
     */
    constructor(entry: U1.l_2, state: U1.o_2) : super(0) {
        this.kind = 1
        this.target = state
    }

    // Runs the pending change callbacks until no further changes are queued
    private fun flushObservers(): Any {
        // Repeats whole flush passes while Z.x_2.a(target) returns true, so changes queued by the
        // callbacks themselves are drained before returning Unit. Each pass holds the lock on
        // observer.f, and observer.c marks a pass in progress. A re-entrant call on the same
        // thread, which the JVM lock admits, therefore skips the body instead of walking the same
        // maps twice.
        do {
            val observer = target as Z.x_2
            synchronized(observer.f) {
                if (!observer.c) {
                    observer.c = true
                    try {
                        val scopeMaps = observer.f
                        // scopeMaps.g is the live entry count and scopeMaps.a the backing array;
                        // only the first g slots are read, and with g of zero the pass does
                        // nothing.
                        val size = scopeMaps.g
                        if (size > 0) {
                            val content = scopeMaps.a
                            var index = 0
                            do {
                                val scopeMap = content[index] as Z.w_2
                                val pendingValues = scopeMap.g
                                val values = pendingValues.b
                                val metadata = pendingValues.a
                                // metadata holds one 64-bit word per group of eight slots;
                                // lastIndex is metadata.size - 2, so a metadata array shorter than
                                // two words skips the scan and goes straight to pendingValues.b().
                                val lastIndex = metadata.size - 2
                                if (lastIndex >= 0) {
                                    var group = 0
                                    while (true) {
                                        var slot = metadata[group]
                                        // A group whose word equals the mask after this test is
                                        // skipped whole; otherwise each of its slots is checked on
                                        // its own below.
                                        if ((slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                            // Gives 8 for every group before lastIndex and 7 for
                                            // the group at lastIndex. For example, with lastIndex
                                            // 1, group 0 gives (0 - 1).inv() = 0, which shifts to
                                            // 0, while group 1 gives (0).inv() = -1, which shifts
                                            // to 1.
                                            val count = 8 - ((group - lastIndex).inv() ushr 31)
                                            for (offset in 0 until count) {
                                                // The low byte of the word describes the current
                                                // slot; only slots with that byte under 128 have
                                                // their value passed to scopeMap.a, and the word is
                                                // shifted right eight bits after each slot. The
                                                // value index is group * 8 + offset, so group 2,
                                                // offset 3 reads values[19].
                                                if ((slot and 0xffL) < 128L) {
                                                    val value = values[(group shl 3) + offset]
                                                    scopeMap.a.invoke(value)
                                                }
                                                slot = slot shr 8
                                            }
                                            // A count below 8 only happens on the last group, so
                                            // the loop ends there after scanning it.
                                            if (count != 8) {
                                                break
                                            }
                                        }
                                        if (group == lastIndex) {
                                            break
                                        }
                                        group++
                                    }
                                }
                                // Runs once per map per pass, after every slot of this map has
                                // been handed to its callback, even when the scan found nothing.
                                pendingValues.b()
                                index++
                            } while (index < size)
                        }
                    } finally {
                        // Cleared in finally so that a throwing callback does not leave all later
                        // flushes skipped.
                        observer.c = false
                    }
                }
            }
        } while (Z.x_2.a(target as Z.x_2))
        return Unit
    }

    /**
     * Dispatches on kind; the result is whatever the branch's last expression yields, which is
     * Unit for pure side effects.
     */
    override fun invoke(): Any? {
        return when (kind) {
            // Returns the target's simple class name as a String.
            0 -> (target as U6.U_2).javaClass.simpleName
            1 -> {
                // Calls navigatorState.b once for every entry in the current value of
                // navigatorState.f.a, in its iteration order.
                val navigatorState = target as U1.o_2
                for (entry in navigatorState.f.a.value as Iterable<U1.l_2>) {
                    navigatorState.b(entry)
                }
                Unit
            }
            2 -> {
                val fragment = target as NavHostFragment
                val context = fragment.getContext()
                // getContext is null before the fragment is attached, so the controller can only
                // be built once the fragment has a context.
                if (context == null) throw IllegalStateException("NavController cannot be created before the fragment is attached")
                // The controller is tied to the fragment as owner and to its view model store
                // before any navigator is added.
                val navController = U1.B_2(context, false)
                navController.u(fragment)
                val viewModelStore = fragment.getViewModelStore()
                navController.v(viewModelStore)
                val dialogContext = fragment.requireContext()
                val dialogFragmentManager = fragment.getChildFragmentManager()
                // Two navigators are added to the controller's provider, both bound to the child
                // fragment manager: first the dialog one, then the fragment one with the container
                // id.
                val dialogNavigator = W1.d_2(dialogContext, dialogFragmentManager)
                val navigatorProvider = navController.w
                navigatorProvider.a(dialogNavigator)
                val fragmentContext = fragment.requireContext()
                val fragmentManager = fragment.getChildFragmentManager()
                var id = fragment.getId()
                // A fragment without a usable id (0 or -1) falls back to the fixed resource id
                // here, so the fragment navigator always gets a nonzero container id.
                if (id == 0 || id == -1) id = 2131363104
                navigatorProvider.a(W1.l_2(fragmentContext, fragmentManager, id))
                // Saved controller state is restored before a graph is set below, and a provider
                // is registered under the same key so the state is written again on the next save.
                val bundle: Bundle? = fragment.getSavedStateRegistry().a("android-support-nav:fragment:navControllerState")
                if (bundle != null) {
                    navController.q(bundle)
                }
                fragment.getSavedStateRegistry().d("android-support-nav:fragment:navControllerState", W1.m_2(0, navController))
                // A graph id saved by a previous instance overrides fragment.g; the second
                // provider saves fragment.g under the same key.
                val graphIdBundle = fragment.getSavedStateRegistry().a("android-support-nav:fragment:graphId")
                if (graphIdBundle != null) {
                    fragment.g = graphIdBundle.getInt("android-support-nav:fragment:graphId")
                }
                fragment.getSavedStateRegistry().d("android-support-nav:fragment:graphId", W1.m_2(1, fragment))
                // Graph choice: a nonzero fragment.g is inflated and set with null start
                // arguments; otherwise the arguments bundle is consulted. If both give 0, no graph
                // is set and the controller is returned without one.
                val graphId = fragment.g
                val navInflaterLazy = navController.D
                if (graphId != 0) {
                    val navInflater = navInflaterLazy.value as U1.C_2
                    val navGraph = navInflater.b(graphId)
                    navController.t(navGraph, null)
                } else {
                    // Missing arguments count as graph id 0 with no start destination arguments.
                    val arguments = fragment.getArguments()
                    val argumentsGraphId = if (arguments != null) {
                        arguments.getInt("android-support-nav:fragment:graphId")
                    } else {
                        0
                    }
                    val startDestinationArgs = if (arguments != null) {
                        arguments.getBundle("android-support-nav:fragment:startDestinationArgs")
                    } else {
                        null
                    }
                    if (argumentsGraphId != 0) {
                        val navInflater = navInflaterLazy.value as U1.C_2
                        val navGraph = navInflater.b(argumentsGraphId)
                        navController.t(navGraph, startDestinationArgs)
                    }
                }
                // The new controller is the branch's result.
                navController
            }
            3 -> {
                val events = (((target as X1.O_2).b.d as Ba.r).g as X1.t_2).b()
                // Returns lastEvent only when it is an X1.S_2 whose a is REFRESH; a null, another
                // type or another value of a gives null.
                val lastEvent = zc.m_2.F(events) as X1.W_2?
                if (lastEvent != null && lastEvent is X1.S_2) {
                    if (lastEvent.a == X1.L_2.REFRESH) lastEvent else null
                } else {
                    null
                }
            }
            4 -> {
                // Passes Unit to target.m.f and also returns that Unit.
                val unit = Unit
                (target as Y1.b_2).m.f(unit)
                unit
            }
            5 -> {
                // Requires holder.h to be set: a null value throws IllegalArgumentException before
                // owner.w is reached, and otherwise owner.w's result is returned.
                val holder = target as Y.b_2
                val owner = holder.a
                val value = holder.h
                if (value == null) {
                    throw IllegalArgumentException("Value should be initialized")
                }
                owner.w(holder, value)
            }
            6 -> {
                // Returns the Unit of flushObservers.
                flushObservers()
            }
            // Clears field b on the target and returns Unit.
            7 -> {
                (target as androidx.compose.ui.platform.S_2).b = null
                Unit
            }
            8 -> {
                // Returns whatever androidx.lifecycle.V_2.j gives for the target.
                androidx.lifecycle.V_2.j(target as h0_2)
            }
            // Delegates to the activity's back handling and returns Unit.
            9 -> {
                (target as ContractInformationActivity).onBackPressed()
                Unit
            }
            10 -> {
                // Returns the result of d3.a_2 called with 0 and the target.
                d3.a_2(0, target as d3.b_2)
            }
            11 -> {
                // Recomputes focus state for the invalidated focus properties, event and target nodes
                val manager = target as B9.h_2
                // Three queues of the manager feed this pass: properties nodes (r_2), focus
                // targets (g) and event nodes (h). Phase one turns every attached properties node
                // into the focus targets under it, phase two recomputes each event node, and phase
                // three refreshes each target. Each queue is cleared after its own phase.
                val propertiesNodes = manager.r_2 as LinkedHashSet<f0.i_2>
                val focusTargets = manager.g as LinkedHashSet<f0.n_2>
                val iterator = propertiesNodes.iterator()
                while (iterator.hasNext()) {
                    val propertiesNode = iterator.next() as b0.l_2
                    val self = propertiesNode.a_3
                    // Unattached properties nodes are skipped, but they are still cleared with the
                    // rest at the end.
                    if (self.O) {
                        var stack: R.g_2<b0.l_2>? = null
                        var current: b0.l_2? = self
                        // Walks the node itself and its delegate chain. A target is collected, and
                        // a delegating node whose g has bit 0x400 is entered. With one matching
                        // delegate the walk continues directly; with two or more, the current node
                        // and each further delegate are pushed onto stack, which is created lazily
                        // with room for 16.
                        while (current != null) {
                            if (current is f0.n_2) {
                                focusTargets.add(current)
                            } else if ((current.g and 0x400) != 0 && current is w0.m_2) {
                                var delegate: b0.l_2? = current.Q
                                var count = 0
                                while (delegate != null) {
                                    if ((delegate.g and 0x400) != 0) {
                                        count++
                                        if (count == 1) {
                                            current = delegate
                                        } else {
                                            if (stack == null) {
                                                stack = R.g_2(arrayOfNulls<b0.l_2>(16))
                                            }
                                            if (current != null) {
                                                stack.b(current)
                                                current = null
                                            }
                                            stack.b(delegate)
                                        }
                                    }
                                    delegate = delegate.w
                                }
                                // With exactly one matching delegate the walk has already moved to
                                // it, so popping from the stack is skipped.
                                if (count == 1) continue
                            }
                            // The next node comes from the stack via w0.f_2.f, and the walk ends
                            // when that yields null.
                            current = w0.f_2.f(stack)
                        }
                        val attachedNode = propertiesNode.a_3
                        if (!attachedNode.O) {
                            throw IllegalStateException("visitChildren called on an unattached node")
                        }
                        // Then visits the descendants depth-first: branches starts with the first
                        // child, or with whatever w0.f_2.b adds for a childless node, and the last
                        // element is popped each round.
                        val branches = R.g_2(arrayOfNulls<b0.l_2>(16))
                        val firstChild = attachedNode.w
                        if (firstChild == null) {
                            w0.f_2.b(branches, attachedNode)
                        } else {
                            branches.b(firstChild)
                        }
                        while (branches.k()) {
                            val branchNode = branches.m(branches.g - 1)
                            // A popped node whose h lacks bit 0x400 is not examined itself;
                            // w0.f_2.b adds its descendants to branches instead.
                            if ((branchNode.h and 0x400) == 0) {
                                w0.f_2.b(branches, branchNode)
                                continue
                            }
                            // Otherwise the sibling chain via w is scanned, and only the first
                            // sibling whose g has bit 0x400 is expanded with the same delegate
                            // walk; break stops the chain after it.
                            var branch: b0.l_2? = branchNode
                            while (branch != null) {
                                if ((branch.g and 0x400) != 0) {
                                    var branchStack: R.g_2<b0.l_2>? = null
                                    var node: b0.l_2? = branch
                                    while (node != null) {
                                        if (node is f0.n_2) {
                                            focusTargets.add(node)
                                        } else if ((node.g and 0x400) != 0 && node is w0.m_2) {
                                            var delegate: b0.l_2? = node.Q
                                            var count = 0
                                            while (delegate != null) {
                                                if ((delegate.g and 0x400) != 0) {
                                                    count++
                                                    if (count == 1) {
                                                        node = delegate
                                                    } else {
                                                        if (branchStack == null) {
                                                            branchStack = R.g_2(arrayOfNulls<b0.l_2>(16))
                                                        }
                                                        if (node != null) {
                                                            branchStack.b(node)
                                                            node = null
                                                        }
                                                        branchStack.b(delegate)
                                                    }
                                                }
                                                delegate = delegate.w
                                            }
                                            if (count == 1) continue
                                        }
                                        node = w0.f_2.f(branchStack)
                                    }
                                    break
                                }
                                branch = branch.w
                            }
                        }
                    }
                }
                // Cleared after the whole loop rather than during it, so the iterator above stays
                // valid.
                propertiesNodes.clear()
                // Holds targets reached from an event node that were already collected in phase
                // one; phase three refreshes them even when their state did not change.
                val invalidatedTargets = LinkedHashSet<f0.n_2>()
                val eventNodes = manager.h as LinkedHashSet<f0.c_2>
                for (eventNode in eventNodes) {
                    val eventModifierNode = eventNode as b0.l_2
                    val self = eventModifierNode.a_3
                    val attached = self.O
                    // Event nodes default to Inactive, and an unattached node gets that state at
                    // once without a tree walk.
                    var focusState: f0.m_2 = f0.m_2.Inactive
                    if (!attached) {
                        eventNode.x(focusState)
                    } else {
                        var focusTarget: f0.n_2? = null
                        var stack: R.g_2<b0.l_2>? = null
                        // requiresUpdate stays true only when none of the targets reached from
                        // this node were collected in phase one; hasMultipleTargets turns true on
                        // the second target seen.
                        var requiresUpdate = true
                        var hasMultipleTargets = false
                        var current: b0.l_2? = self
                        while (current != null) {
                            if (current is f0.n_2) {
                                if (focusTarget != null) hasMultipleTargets = true
                                if (focusTargets.contains(current)) {
                                    invalidatedTargets.add(current)
                                    requiresUpdate = false
                                }
                                focusTarget = current
                            } else if ((current.g and 0x400) != 0 && current is w0.m_2) {
                                var delegate: b0.l_2? = current.Q
                                var count = 0
                                while (delegate != null) {
                                    if ((delegate.g and 0x400) != 0) {
                                        count++
                                        if (count == 1) {
                                            current = delegate
                                        } else {
                                            if (stack == null) {
                                                stack = R.g_2(arrayOfNulls<b0.l_2>(16))
                                            }
                                            if (current != null) {
                                                stack.b(current)
                                                current = null
                                            }
                                            stack.b(delegate)
                                        }
                                    }
                                    delegate = delegate.w
                                }
                                if (count == 1) continue
                            }
                            current = w0.f_2.f(stack)
                        }
                        // Same depth-first descendant visit as in phase one, now tracking targets
                        // for this event node.
                        val attachedNode = eventModifierNode.a_3
                        if (!attachedNode.O) {
                            throw IllegalStateException("visitChildren called on an unattached node")
                        }
                        val branches = R.g_2(arrayOfNulls<b0.l_2>(16))
                        val firstChild = attachedNode.w
                        if (firstChild == null) {
                            w0.f_2.b(branches, attachedNode)
                        } else {
                            branches.b(firstChild)
                        }
                        while (branches.k()) {
                            val branchNode = branches.m(branches.g - 1)
                            if ((branchNode.h and 0x400) == 0) {
                                w0.f_2.b(branches, branchNode)
                            } else {
                                var branch: b0.l_2? = branchNode
                                while (branch != null) {
                                    if ((branch.g and 0x400) != 0) {
                                        var branchStack: R.g_2<b0.l_2>? = null
                                        var node: b0.l_2? = branch
                                        while (node != null) {
                                            if (node is f0.n_2) {
                                                if (focusTarget != null) hasMultipleTargets = true
                                                if (focusTargets.contains(node)) {
                                                    invalidatedTargets.add(node)
                                                    requiresUpdate = false
                                                }
                                                focusTarget = node
                                            } else if ((node.g and 0x400) != 0 && node is w0.m_2) {
                                                var delegate: b0.l_2? = node.Q
                                                var count = 0
                                                while (delegate != null) {
                                                    if ((delegate.g and 0x400) != 0) {
                                                        count++
                                                        if (count == 1) {
                                                            node = delegate
                                                        } else {
                                                            if (branchStack == null) {
                                                                branchStack = R.g_2(arrayOfNulls<b0.l_2>(16))
                                                            }
                                                            if (node != null) {
                                                                branchStack.b(node)
                                                                node = null
                                                            }
                                                            branchStack.b(delegate)
                                                        }
                                                    }
                                                    delegate = delegate.w
                                                }
                                                if (count == 1) continue
                                            }
                                            node = w0.f_2.f(branchStack)
                                        }
                                        break
                                    }
                                    branch = branch.w
                                }
                            }
                        }
                        // Sets the event node's state: several targets give ud.m_2.G(eventNode),
                        // one target gives its w0() unless that is null, and no target keeps
                        // Inactive. For example, a node with one target whose w0() is non-null
                        // takes that state. When a reached target was already queued, nothing is
                        // sent here.
                        if (requiresUpdate) {
                            if (hasMultipleTargets) {
                                focusState = ud.m_2.G(eventNode)
                            } else if (focusTarget != null) {
                                val targetState = focusTarget.w0()
                                if (targetState != null) {
                                    focusState = targetState
                                }
                            }
                            eventNode.x(focusState)
                        }
                    }
                }
                eventNodes.clear()
                // Each attached target is refreshed with x0(), and ud.m_2.h0 is called only when
                // w0() changed across the refresh or the target is in invalidatedTargets. Detached
                // targets are skipped and then cleared with the rest.
                for (focusTarget in focusTargets) {
                    if (focusTarget.O) {
                        val previousState = focusTarget.w0()
                        focusTarget.x0()
                        if (previousState == focusTarget.w0() && !invalidatedTargets.contains(focusTarget)) {
                            continue
                        }
                        ud.m_2.h0(focusTarget)
                    }
                }
                focusTargets.clear()
                invalidatedTargets.clear()
                // propertiesNodes and eventNodes were cleared before the later phases ran, so
                // these checks fail when the state updates or h0 calls above queued new nodes
                // during the pass.
                if (!propertiesNodes.isEmpty()) throw IllegalStateException("Unprocessed FocusProperties nodes")
                if (!eventNodes.isEmpty()) throw IllegalStateException("Unprocessed FocusEvent nodes")
                if (!focusTargets.isEmpty()) throw IllegalStateException("Unprocessed FocusTarget nodes")
                Unit
            }
            // Calls v0 on the target and returns Unit.
            12 -> {
                (target as f0.n_2).v0()
                Unit
            }
            // Replaces uiState with a newly built LoginUiState rather than copying the previous
            // one.
            13 -> {
                (target as LoginViewModel).uiState.value = LoginUiState(false, true, null, null, 13)
                Unit
            }
            14 -> {
                // The only branch with a nullable target: null does nothing, and otherwise entry.a
                // is passed to z3.e_2.j0 along with o6.i_2.r.
                val entry = target as o6.g_2?
                if (entry != null) {
                    z3.e_2.j0(o6.i_2.r, entry.a)
                }
                Unit
            }
            15 -> {
                target as ChannelListViewModel
                // target is only cast, which throws on a wrong type; the call chain then receives
                // the key chat_channel_identifier with false.
                o6.n_2.e(true).c().l("chat_channel_identifier", false)
                Unit
            }
            16 -> {
                val viewModel = target as ChatViewModel
                val collection = viewModel.messageCollection
                // Does nothing unless messageCollection is set and its k() is true.
                if (collection != null && collection.k()) {
                    val current = viewModel.messageCollection!!
                    val handler = LoadPreviousHandler(viewModel)
                    // The log labels z as hasPrevious and n() as isLive.
                    h7.g_2.a(">> " + current.j() + "::loadPrevious(). hasPrevious: " + current.z + ", isLive: " + current.n())
                    // With both k() and n() true, the request goes through Nc.a_2.m0 on current.t;
                    // otherwise it goes through z3.e_2.j0. The same handler is passed either way.
                    if (current.k() && current.n()) {
                        Nc.a_2.m0(current.t, F6.d_2(8, current, handler))
                    } else {
                        U6.c_2.let { }
                        z3.e_2.j0(U6.c_2(current, 5), handler)
                    }
                }
                Unit
            }
            17 -> {
                val holder = target as l0.I_2
                // Advances the int state only when holder.N equals its current value. With N = 3
                // and state 3 the state becomes 4, and a repeated call then sees 4 and leaves it
                // unchanged.
                val index = holder.N
                val intState = holder.K
                if (index == intState.h()) {
                    intState.i(intState.h() + 1)
                }
                Unit
            }
            // Ends the activity and returns Unit.
            18 -> {
                (target as EventActivity).finish()
                Unit
            }
            // Returns the result of repository.getEvents().
            19 -> {
                (target as EventViewModel).repository.getEvents()
            }
            20 -> {
                (target as NewsActivity).finish()
                Unit
            }
            21 -> {
                // Inflates the layout resource with no parent, using target.a as the Activity, and
                // returns it cast to ViewGroup.
                View.inflate((target as j0.b_2).a as Activity, 2131558829, null) as ViewGroup
            }
            // Returns the current value of target.U cast to w2.g_2.
            22 -> {
                (target as n2.o_2).U.value as w2.g_2
            }
            23 -> {
                // Decodes the image, sampling it to the requested size and applying its EXIF orientation
                val options = BitmapFactory.Options()
                val decoder = target as o2.d_2
                val imageSource = decoder.a
                val rawSource = imageSource.s()
                val exceptionCatchingSource = Fd.u_2(rawSource)
                val safeSource = Ad.P_2.d(exceptionCatchingSource)
                // With inJustDecodeBounds set, decodeStream fills only the out fields (size, MIME
                // type and, from API 26, outConfig) without allocating pixels.
                options.inJustDecodeBounds = true
                val boundsSource = Ad.P_2.d(Ad.C_2(safeSource))
                BitmapFactory.decodeStream(Ad.g_2(boundsSource, 1), null, options)
                val boundsException = exceptionCatchingSource.g as Exception?
                if (boundsException != null) {
                    throw boundsException
                }
                // Must be reset before the final decode, or that decode would again return no
                // bitmap.
                options.inJustDecodeBounds = false
                val outMimeType = options.outMimeType
                val exifData = if (outMimeType != null && zc.k_2.d(o2.g_2.a, outMimeType)) {
                    val exifSource = Ad.P_2.d(Ad.C_2(safeSource))
                    val exifInterface = I1.g_2(Z2.a_2(Ad.g_2(exifSource, 1)))
                    val orientation = exifInterface.c()
                    val isFlipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5
                    // Orientation values map to 180 for 3 and 4, 270 for 5 and 8, 90 for 6 and 7,
                    // and 0 otherwise. Values 2, 4, 5 and 7 also set the flip flag, so 7 means
                    // mirror then rotate 90, and 2 means mirror only.
                    val rotationDegrees = when (exifInterface.c()) {
                        3, 4 -> 180
                        5, 8 -> 270
                        6, 7 -> 90
                        else -> 0
                    }
                    o2.f_2(isFlipped, rotationDegrees)
                } else {
                    // MIME types outside the set take o2.f_2.c without reading the stream again.
                    o2.f_2.c
                }
                val exifException = exceptionCatchingSource.g as Exception?
                if (exifException != null) {
                    throw exifException
                }
                options.inMutable = false
                val sdkInt = Build.VERSION.SDK_INT
                val imageOptions = decoder.b
                // The requested color space is applied only from API 26 on.
                if (sdkInt >= 26) {
                    val colorSpace = imageOptions.c
                    if (colorSpace != null) {
                        h0.t_2.k(options, colorSpace)
                    }
                }
                options.inPremultiplied = imageOptions.h
                val rotation = exifData.b
                var config = imageOptions.b
                val isFlipped = exifData.a
                // Any flip or rotation forces ARGB_8888 when no config was given or when
                // c_2.I(config) returns true.
                if ((isFlipped || rotation > 0) && (config == null || com.bumptech.glide.c_2.I(config))) {
                    config = Bitmap.Config.ARGB_8888
                }
                // With imageOptions.g set, a JPEG that would decode as ARGB_8888 is switched to
                // RGB_565, which has no alpha channel.
                if (imageOptions.g && config == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg") {
                    config = Bitmap.Config.RGB_565
                }
                // A source whose bounds pass reported RGBA_F16 keeps that config on API 26 and
                // later, unless HARDWARE was asked for.
                options.inPreferredConfig = if (sdkInt >= 26 &&
                    options.outConfig == Bitmap.Config.RGBA_F16 &&
                    config != Bitmap.Config.HARDWARE) {
                    Bitmap.Config.RGBA_F16
                } else {
                    config
                }
                val metadata = imageSource.g()
                val context = imageOptions.a
                val size = imageOptions.d
                // When the metadata is an o2.j and the size equals x2.f_2.c, no sampling is done
                // and the decode scales from the metadata.b density to the display density.
                if (metadata is o2.j && size == x2.f_2.c) {
                    options.inSampleSize = 1
                    options.inScaled = true
                    options.inDensity = metadata.b
                    options.inTargetDensity = context.resources.displayMetrics.densityDpi
                } else {
                    val outWidth = options.outWidth
                    // Unknown bounds (a width or height that is not positive) disable both
                    // sampling and scaling.
                    if (outWidth > 0) {
                        val outHeight = options.outHeight
                        if (outHeight > 0) {
                            // For 90 and 270 degree rotations width and height are swapped, so the
                            // target size is compared with the image as it will be shown.
                            val srcWidth = if (rotation != 90 && rotation != 270) outWidth else outHeight
                            val srcHeight = if (rotation != 90 && rotation != 270) outHeight else outWidth
                            val originalSize = x2.f_2.c
                            val scale = imageOptions.e
                            val dstWidth = if (size == originalSize) {
                                srcWidth
                            } else {
                                A2.e_2.e(size.a, scale)
                            }
                            val dstHeight = if (size == originalSize) {
                                srcHeight
                            } else {
                                A2.e_2.e(size.b, scale)
                            }
                            // dstWidth and dstHeight must be nonzero, because integer division by
                            // zero throws. Each ratio is rounded down to a power of two. For a
                            // 4000x3000 source and a 1000x1000 target, the ratios are 4 and 2;
                            // mode 0 takes the minimum, 2, and mode 1 the maximum, 4.
                            val widthRatio = Integer.highestOneBit(srcWidth / dstWidth)
                            val heightRatio = Integer.highestOneBit(srcHeight / dstHeight)
                            var sampleSize = when (w.i_2.f(scale)) {
                                0 -> Math.min(widthRatio, heightRatio)
                                1 -> Math.max(widthRatio, heightRatio)
                                else -> throw A0.e_2(22)
                            }
                            // A target larger than the source gives a ratio of 0, so the sample
                            // size is raised to 1.
                            if (sampleSize < 1) {
                                sampleSize = 1
                            }
                            options.inSampleSize = sampleSize
                            val sample = sampleSize.toDouble()
                            // These are the scales left after sampling. For 4000x3000 sampled by 2
                            // to 2000x1500, a 1000x1000 target gives 0.5 and about 0.667; mode 0
                            // keeps the larger, 0.667, and mode 1 the smaller, 0.5.
                            val widthScale = dstWidth / (srcWidth / sample)
                            val heightScale = dstHeight / (srcHeight / sample)
                            var scaleFactor = when (w.i_2.f(scale)) {
                                0 -> Math.max(widthScale, heightScale)
                                1 -> Math.min(widthScale, heightScale)
                                else -> throw A0.e_2(22)
                            }
                            // With imageOptions.f set, upscaling is capped at 1.0, which also
                            // turns scaling off below.
                            if (imageOptions.f && scaleFactor > 1.0) {
                                scaleFactor = 1.0
                            }
                            options.inScaled = scaleFactor != 1.0
                            if (options.inScaled) {
                                // BitmapFactory scales by inTargetDensity / inDensity, so one of
                                // the two is Int.MAX_VALUE and the other is derived from it and
                                // scaleFactor. For 0.667 the pair gives about a 2:3 ratio, at the
                                // largest precision an int allows.
                                if (scaleFactor > 1.0) {
                                    options.inDensity = Nc.a_2.c0(Int.MAX_VALUE / scaleFactor)
                                    options.inTargetDensity = Int.MAX_VALUE
                                } else {
                                    options.inDensity = Int.MAX_VALUE
                                    options.inTargetDensity = Nc.a_2.c0(Int.MAX_VALUE * scaleFactor)
                                }
                            }
                        } else {
                            options.inSampleSize = 1
                            options.inScaled = false
                        }
                    } else {
                        options.inSampleSize = 1
                        options.inScaled = false
                    }
                }
                // use closes safeSource after the final decode; the earlier passes read through
                // their own wrappers.
                var bitmap: Bitmap? = safeSource.use {
                    BitmapFactory.decodeStream(Ad.g_2(it, 1), null, options)
                }
                val decodeException = exceptionCatchingSource.g as Exception?
                if (decodeException != null) {
                    throw decodeException
                }
                // A null bitmap with no recorded exception means the data was read but could not
                // be decoded.
                if (bitmap == null) {
                    throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
                }
                // The bitmap is tagged with the display density, the same density the
                // BitmapDrawable below takes from these resources, so drawing does not rescale it
                // again.
                bitmap.density = context.resources.displayMetrics.densityDpi
                // Builds one matrix around the bitmap center that mirrors horizontally first and
                // then rotates. For example, a 400x300 bitmap rotated 90 degrees around (200, 150)
                // maps to x 50..350 and y -50..350, so it is shifted by (-50, 50) and drawn into a
                // new 300x400 bitmap.
                if (isFlipped || rotation > 0) {
                    val matrix = Matrix()
                    val centerX = bitmap.width / 2.0f
                    val centerY = bitmap.height / 2.0f
                    if (isFlipped) {
                        matrix.postScale(-1.0f, 1.0f, centerX, centerY)
                    }
                    if (rotation > 0) {
                        matrix.postRotate(rotation.toFloat(), centerX, centerY)
                    }
                    val bounds = RectF(0.0f, 0.0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                    matrix.mapRect(bounds)
                    val left = bounds.left
                    if (left != 0.0f || bounds.top != 0.0f) {
                        matrix.postTranslate(-left, -bounds.top)
                    }
                    // 90 and 270 degree rotations swap the output width and height; the decoded
                    // config is reused, with ARGB_8888 when it is null.
                    val transformed = if (rotation == 90 || rotation == 270) {
                        Bitmap.createBitmap(bitmap.height, bitmap.width, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    } else {
                        Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    }
                    Canvas(transformed).drawBitmap(bitmap, matrix, o2.g_2.b)
                    // The untransformed bitmap is recycled only after it has been drawn into the
                    // new one.
                    bitmap.recycle()
                    bitmap = transformed
                }
                val resources = context.resources
                val drawable = BitmapDrawable(resources, bitmap)
                // The result is reported as sampled when the sample size exceeds 1 or any density
                // scaling was applied, including the o2.j density path.
                val isSampled = options.inSampleSize > 1 || options.inScaled
                o2.e_2(drawable, isSampled)
            }
            // Returns field e of the target.
            24 -> {
                (target as p7.i_2).e
            }
            25 -> {
                val viewModel = target as NotificationViewModel
                // Appends the next page only when one remains. With three pages and pageIndex 0,
                // lastPageIndex is 2, so pageIndex becomes 1 and page 1 is combined with the
                // current list via zc.m_2.R. At the last page nothing changes.
                val lastPageIndex = (viewModel.notificationPages.value as List<*>).size - 1
                val pageIndex = viewModel.pageIndex
                if (lastPageIndex > pageIndex) {
                    viewModel.pageIndex = pageIndex + 1
                    val notifications = viewModel.notifications
                    val value = notifications.value as List<Any?>
                    val nextPage = (viewModel.notificationPages.value as List<*>)[viewModel.pageIndex] as Iterable<Any?>
                    notifications.value = zc.m_2.R(nextPage, value)
                }
                Unit
            }
            26 -> {
                // The handshake field e must be set, or !! throws; each entry returned by a() must
                // be an X509Certificate, or the cast throws.
                val handshake = (target as pd.i_2).e!!
                handshake.a().map { it as X509Certificate }
            }
            // Returns field c of the target.
            27 -> {
                (target as q0.d_2).c
            }
            // Returns the result of v0 on the target.
            28 -> {
                (target as q0.g_2).v0()
            }
            else -> {
                // Removes entry.b while holding the registry's own lock, so the removal is
                // serialized with other code that synchronizes on registry.
                val registry = q6.l_2.a
                val entry = target as q6.o_2
                synchronized(registry) {
                    registry.remove(entry.b)
                }
                Unit
            }
        }
    }
}
