/*
 * Packs many unrelated callbacks into one function object: the untyped slots p1 to p4 hold the
 * captured values, and flag picks the branch in invoke that casts them back. Flag 0 starts a
 * UriCopyJob on the IO dispatcher, and flags 4 and 6 add item blocks to a list scope. Flags 7 and
 * 8 and the default branch advance animation state once per frame. The remaining flags drive an
 * input session, an entry call and message or channel updates. Each branch's casts fix which type
 * must sit in each slot, so callers must fill the slots in exactly that order.
 */
package app.chat

import B.Q_2
import B.p0_2
import J.M0_2
import P.R0_2
import P.W_2
import U6.S_2
import U6.U_2
import android.content.Context
import android.net.Uri
import android.os.Bundle
import app.album.ListItemContent
import app.notification.NotificationItemContent
import app.notificationlist.NotificationListSingletons
import com.rendania.partners.model.FileInfo
import com.rendania.partners.ui.main.notification.NotificationViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import y.o0_2

/**
 * Several unrelated callbacks share this class; [flag] selects which one runs.
 */
class EventHandler(
    val p1: Any?,
    val p2: Any?,
    val p3: Any?,
    val p4: Any?,
    val flag: Int
) : (Any?) -> Any? {

    /**
     * Puts scope in p1 and elapsedState in p2 to match branch 8's casts, so the slot order differs
     * from the parameter order.
     */
    constructor(elapsedState: W_2, transition: w.J_2, durationScale: Ref.FloatRef, scope: CoroutineScope) :
        this(scope, elapsedState, transition, durationScale, 8)

    /**
     * Puts context in p2 and pages in p3 to match branch 6's casts.
     */
    constructor(items: List<*>, pages: List<*>, viewModel: NotificationViewModel, context: Context) :
        this(items, context, pages, viewModel, 6)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(result: Any?): Any? {
        // Branch 1 returns J.x_2() and branch 5 yields the value of its final call; every other
        // branch returns Unit.
        return when (flag) {
            0 -> {
                // A null uri does nothing. Otherwise the copy runs in a coroutine on the IO
                // dispatcher, and the callbacks are invoked from there.
                val uri = result as Uri?
                if (uri != null) {
                    val context = p2 as Context
                    val onError = p3 as (String) -> Unit
                    val onSuccess = p4 as (FileInfo) -> Unit
                    (p1 as CoroutineScope).launch(Dispatchers.IO) {
                        UriCopyJob(context, uri, onError, onSuccess).execute()
                    }
                }
                Unit
            }
            1 -> {
                val inputService = p1 as J0.w_2?
                if (inputService != null) {
                    val state = p2 as M0_2
                    if (state.b()) {
                        // The reference is created empty before Q_2 captures it and is filled only
                        // after the session exists, so the callback can reach a session built
                        // after it.
                        val sessionRef = Ref.ObjectRef<J0.B_2>()
                        val onValueChange = Q_2(state.d, state.t, sessionRef, 11)
                        val input = inputService.a
                        input.d = true
                        input.g = p3 as J0.v_2
                        input.h = p4 as J0.n_2
                        input.e = onValueChange
                        input.f = state.u
                        input.a(J0.x_2.StartInput)
                        val session = J0.B_2(inputService, input)
                        // The same session is stored in the service's reference, in sessionRef and
                        // in state.e, so all three holders point to one object.
                        inputService.b.set(session)
                        sessionRef.element = session
                        state.e = session
                    }
                }
                J.x_2()
            }
            2 -> {
                val entry = result as U1.l_2
                (p1 as Ref.BooleanRef).element = true
                (p2 as U1.B_2).a(p3 as U1.w_2, p4 as Bundle?, entry, emptyList())
                Unit
            }
            3 -> {
                // An error in the first reference takes precedence: the handler then gets null and
                // nothing is posted, whatever pending holds.
                val error = (p1 as AtomicReference<*>).get() as V6.b_2?
                val handler = p3 as app.chat2.K_2?
                if (error == null) {
                    val collection = p2 as U_2
                    val pending = p4 as AtomicReference<*>
                    handler?.a((pending.get() as S_2).b)
                    val messages = (pending.get() as S_2).a
                    // An empty message list posts no EVENT_MESSAGE_SENT event, but the handler has
                    // still been called.
                    if (messages.isNotEmpty()) {
                        collection.v(U6.x_2.EVENT_MESSAGE_SENT, messages, true)
                    }
                } else {
                    handler?.a(null)
                }
                Unit
            }
            4 -> {
                val scope = result as C.h_2
                val items = p1 as List<*>
                val size = items.size
                val contentType = J.g_2(items, 11)
                val content = ListItemContent(items, p2 as W_2, p3 as W_2, p4 as W_2)
                scope.b0(size, null, contentType, X.c_2(-632812321, true, content))
                Unit
            }
            5 -> {
                val channel = result as S6.B_2
                val member = p2 as G7.b_2
                val params = p1 as b7.f_2
                // When channel.A is set, the channel is filled from the params' JSON, and nothing
                // is filled if a() gives null. Otherwise it is filled from the member.
                if (channel.A) {
                    val json = params.a()
                    if (json != null) {
                        channel.L(json, params.h)
                    }
                } else {
                    channel.H(member)
                }
                // Only non-null z and A overwrite g0 and f0, so null parameters keep the channel's
                // existing values.
                params.z?.let { channel.g0 = it }
                params.A?.let { channel.f0 = it }
                val manager = p3 as b7.t_2
                val currentUser = manager.a.h()
                // With no current user the left side is null, which matches only a member whose id
                // is also null.
                val isCurrentUser = (if (currentUser != null) currentUser.a.b else null) == member.a.b
                val source = p4 as S6.f_2
                // For the current user, the channel gets NONE and a zero M before being passed to
                // k with its D value. For any other member, the source goes to manager.m with
                // MEMORY_AND_DB.
                if (isCurrentUser) {
                    channel.M(G7.e_2.NONE)
                    channel.M = 0L
                    manager.h().k(source.j(), channel.D)
                } else {
                    manager.m(source, Y6.s_2.MEMORY_AND_DB)
                }
            }
            6 -> {
                val scope = result as C.h_2
                // The header block is added first, then one block per item, then an optional
                // trailing block, and that call order fixes their order in the list.
                B.v_2.g(scope, NotificationListSingletons.header)
                val items = p1 as List<*>
                val size = items.size
                val contentType = J.g_2(items, 22)
                val viewModel = p4 as NotificationViewModel
                val content = NotificationItemContent(items, viewModel, p2 as Context, 3)
                scope.b0(size, null, contentType, X.c_2(-632812321, true, content))
                val pages = p3 as List<*>
                // The trailing block appears only with more than one page and more pages left
                // beyond viewedCount. With 3 pages it shows for viewedCount 0 or 1, but not for 2.
                if (pages.size > 1 && pages.size - 1 > viewModel.viewedCount) {
                    B.v_2.g(scope, X.c_2(318097451, true, p0_2(14, viewModel)))
                }
                Unit
            }
            7 -> {
                val animationScope = result as w.j
                val animatable = p1 as w.c_2
                w.d_2.s(animationScope, animatable.c)
                // d returns the value clamped to the animatable's bounds, so equality with the raw
                // value means no bound was reached.
                val clamped = animatable.d(animationScope.e.value)
                val unchanged = clamped == animationScope.e.value
                // onUpdate runs in both paths; in the bound case it runs after the clamped value
                // is stored.
                val onUpdate = p3 as ((w.c_2) -> Unit)?
                if (!unchanged) {
                    // The value hit a bound: store the clamped value and stop the animation.
                    animatable.c.d.value = clamped
                    (p2 as w.l_2).d.value = clamped
                    onUpdate?.invoke(animatable)
                    // After the animation is stopped, p4's BooleanRef is set true so the caller
                    // can tell a bound was reached.
                    animationScope.i.value = false
                    animationScope.d.invoke()
                    (p4 as Ref.BooleanRef).element = true
                } else {
                    onUpdate?.invoke(animatable)
                }
                Unit
            }
            8 -> {
                val frameTime = (result as Number).toLong()
                // When an elapsed-time state is present, its value is used as the play time;
                // otherwise the frame time is.
                val elapsedState = (p2 as W_2).value as R0_2?
                val playTime = if (elapsedState != null) (elapsedState.value as Number).toLong() else frameTime
                val transition = p3 as w.J_2
                val startTime = transition.c
                val animations = transition.a
                val scope = p1 as CoroutineScope
                val durationScale = p4 as Ref.FloatRef
                // Restart timing on the first frame or when the duration scale changed.
                if (startTime == Long.MIN_VALUE || durationScale.element != w.d_2.o(scope.coroutineContext)) {
                    // Long.MIN_VALUE marks a transition that has not started. Resetting c to this
                    // frame and setting x on every animation makes each one record a fresh start
                    // offset on its next step.
                    transition.c = frameTime
                    for (index in 0 until animations.g) {
                        (animations.a[index] as w.G_2).x = true
                    }
                    // The current scale is cached, so a later frame restarts timing only if the
                    // scale changes again.
                    durationScale.element = w.d_2.o(scope.coroutineContext)
                }
                val scale = durationScale.element
                // A scale of zero would divide by zero, so each animation's value is set straight
                // to r.d and the animation is marked for restart without any time stepping.
                if (scale == 0f) {
                    for (index in 0 until animations.g) {
                        val animation = animations.a[index] as w.G_2
                        animation.h.value = animation.r.d
                        animation.x = true
                    }
                } else {
                    // Play time is measured from c and divided by the scale: 1,000,000 past c at
                    // scale 2 gives 500,000.
                    val playTimeNanos = ((playTime - transition.c) / scale).toLong()
                    var allFinished = true
                    for (index in 0 until animations.g) {
                        val animation = animations.a[index] as w.G_2
                        if (!animation.w) {
                            animation.K.b.value = false
                            // An animation marked x stores the current play time in y, so its
                            // elapsed time counts from its own start, not from the transition's.
                            if (animation.x) {
                                animation.x = false
                                animation.y = playTimeNanos
                            }
                            val elapsed = playTimeNanos - animation.y
                            animation.h.value = animation.r.f(elapsed)
                            // Once w is true, the animation is skipped on later frames and h keeps
                            // its last value.
                            animation.w = w.i_2.a(animation.r, elapsed)
                        }
                        if (!animation.w) {
                            allFinished = false
                        }
                    }
                    // d stays true while any animation is still unfinished.
                    transition.d.value = !allFinished
                }
                Unit
            }
            else -> {
                val animationScope = result as w.j
                val current = (animationScope.e.value as Number).toFloat()
                val previous = p1 as Ref.FloatRef
                // previous is then moved to the current value, so each frame's delta covers only
                // the new movement.
                val delta = current - previous.element
                val consumed = (p2 as o0_2).a(delta)
                previous.element = (animationScope.e.value as Number).toFloat()
                (p3 as Ref.FloatRef).element = (animationScope.a.b.invoke(animationScope.f) as Number).toFloat()
                // Stop when the scroll could not consume the whole delta.
                if (abs(delta - consumed) > 0.5f) {
                    // With delta 10, consuming 9.4 leaves 0.6 and stops the animation, while
                    // consuming 9.6 lets it continue.
                    animationScope.i.value = false
                    animationScope.d.invoke()
                }
                Unit
            }
        }
    }
}
