/*
 * Packs twenty unrelated one-argument callbacks into one class. The three captured values arg1 to
 * arg3 and the selector id are fixed at construction, and invoke sends each call to the private
 * body that matches id; any id outside 0 to 18 goes to the category handler. Each body casts the
 * captured values and the call argument to the types it expects, so whoever builds an instance
 * must supply them in the order that body reads them, or the call fails with a ClassCastException.
 * Bodies without a result make invoke return Unit.
 */
package app.ui.detail

import M.P1_2
import P.R0_2
import androidx.compose.runtime.MutableState
import Wc.B_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import Wc.d0_2
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.DragEvent
import android.view.ViewTreeObserver
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.result.ActivityResult
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.painter.Painter
import androidx.lifecycle.LifecycleOwner
import coil.compose.AsyncImagePainter
import coil.request.NullRequestDataException
import androidx.compose.ui.platform.k0_2
import com.rendania.partners.model.AdPlan
import com.rendania.partners.ui.detail.contract.AlbumViewModel
import com.rendania.partners.ui.detail.contract.ContractInformationActivity
import com.rendania.partners.ui.main.more.event.EventActivity
import com.rendania.partners.ui.main.more.news.NewsActivity
import com.rendania.partners.ui.main.more.notice.NoticeActivity
import com.rendania.partners.ui.main.more.settings.SettingsActivity
import com.rendania.partners.ui.main.more.settings.SettingsViewModel
import com.rendania.partners.ui.main.tab.ongoing.OngoingViewModel
import h0.K_2
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.math.absoluteValue
import app.settings2.J_2
import app.settings2.a0_2
import w0.j0_2
import y.o0_2

/**
 * The arity is 1 both as a Lambda and as a function type, and arg1 to arg3 are never reassigned
 * after construction.
 */
class MultiActionLambda(
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?,
    @JvmField val arg3: Any?,
    @JvmField val id: Int
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Reorders the arguments for id 15 so that the single-argument action lands in arg1, the items
     * in arg2 and the two-argument action in arg3, which is the order pagedListContent reads them.
     */
    constructor(items: Y1.c_2<*>, singleArgAction: Function1<*, *>, twoArgAction: Function2<*, *, *>) :
        this(singleArgAction, items, twoArgAction, 15)

    // Runs the body selected by [id].
    override fun invoke(p1: Any?): Any? {
        return when (id) {
            0 -> handleElementFailure(p1)
            1 -> albumGridContent(p1)
            2 -> launchWithList(p1)
            3 -> acceptDropTarget(p1)
            4 -> findDropTarget(p1)
            5 -> registerCallback(p1)
            6 -> checkMissedChunks(p1)
            7 -> onMoreItemClick(p1)
            8 -> dispatchImageState(p1)
            9 -> mapImageState(p1)
            10 -> callHandler(p1)
            11 -> settingsListContent(p1)
            12 -> updateFormattedText(p1)
            13 -> onAdPlanSelected(p1)
            14 -> applyGraphicsLayer(p1)
            15 -> pagedListContent(p1)
            16 -> removePreDrawListener(p1)
            17 -> scrollBy(p1)
            18 -> onEstimateResult(p1)
            else -> onCategorySelected(p1)
        }
    }

    /**
     * Calls a_2.a with arg1, arg2 and null, and only a non-null result goes on to B_2.n with arg3;
     * a null result ends the call.
     */
    private fun handleElementFailure(p1: Any?) {
        val failure = a_2.a(arg1 as Function1<Any?, Unit>, arg2, null)
        if (failure != null) {
            B_2.n(arg3 as Dc.i_2, failure)
        }
    }

    private fun albumGridContent(p1: Any?) {
        val gridScope = p1 as D.k_2
        val list = arg1 as List<*>
        gridScope.b.c(list.size, D.h_2(null, D.i_2.d, J.g_2(list, 13), X.c_2(699646206, true, c8.d_2(list, (arg2 as AlbumViewModel), (arg3 as MutableState<*>), 0))))
    }

    /**
     * The flag is set to true synchronously, before launch, so it is already true when the
     * Dispatchers.IO block starts; that block receives the same MutableState along with the
     * activity and the chunk list.
     */
    private fun launchWithList(p1: Any?) {
        val chunkList = p1 as List<*>
        val loading = arg2 as MutableState<Boolean>
        loading.value = true
        (arg1 as CoroutineScope).launch(Dispatchers.IO, block = c8.o_2((arg3 as ContractInformationActivity), chunkList, loading, null))
    }

    /**
     * arg1 accumulates an OR across calls, so once any node accepts it stays true: the sequence
     * false, true, false leaves it true. Only accepted nodes are added to the b collection of the
     * drag-and-drop manager reached from arg3.
     */
    private fun acceptDropTarget(p1: Any?): Boolean {
        val node = p1 as d0.d_2
        val handled = arg1 as Ref.BooleanRef
        val wasHandled = handled.element
        val accepted = node.v0(arg2 as b8.v_2)
        if (accepted) {
            (w0.f_2.A((arg3 as d0.d_2)).dragAndDropManager as k0_2).b.add(node)
        }
        handled.element = wasHandled or accepted
        // Returns true whether or not this node accepted.
        return true
    }

    private fun findDropTarget(p1: Any?): j0_2 {
        val k0_node = p1 as w0.k0_2
        // Only a node already added to the manager's b collection by acceptDropTarget qualifies.
        // The first node whose check against the drag event's x and y passes is stored in arg1 and
        // stops the traversal, and every other node continues it.
        if (k0_node is d0.d_2 && (w0.f_2.A((arg2 as d0.d_2)).dragAndDropManager as k0_2).b.contains(k0_node)) {
            val event = arg3 as b8.v_2
            if (a.a_2.o(k0_node, p0.c_2.j((event.d as DragEvent).x, (event.d as DragEvent).y))) {
                (arg1 as Ref.ObjectRef<Any?>).element = k0_node
                return j0_2.CancelTraversal
            }
        }
        return j0_2.ContinueTraversal
    }

    private fun registerCallback(p1: Any?): Any {
        val callback = arg3 as OnBackPressedCallback
        (arg1 as OnBackPressedDispatcher).addCallback(arg2 as LifecycleOwner, callback)
        // The returned object is built from 7 and the same callback that was just added.
        return E.p_2(7, callback)
    }

    private fun checkMissedChunks(p1: Any?) {
        val groupChannel = p1 as S6.B_2
        val cachedChunks = (arg1 as a7.p_2).c
        h7.g_2.c("useLocalCaching: ${(groupChannel.a_3.c as AtomicBoolean).get()}, isMessageCacheSupported: ${groupChannel.l()}, chunkList : $cachedChunks")
        var hasMissedChunk = false
        // Both the AtomicBoolean in a_3.c and l() must be true; otherwise hasMissedChunk stays
        // false and nothing is sent.
        if ((groupChannel.a_3.c as AtomicBoolean).get() && groupChannel.l()) {
            // With no D() result the window defaults to a start of Long.MAX_VALUE and an end of 0.
            // A chunk with a = 100 and b = 200 then falls into both lists.
            val startFetchingTime = groupChannel.D()?.a ?: Long.MAX_VALUE
            val endFetchingTime = groupChannel.D()?.b ?: 0L

            val beforeStartFetchingTimeChunks = zc.m_2.V(cachedChunks.filter { (it.a < startFetchingTime) }, A8.n_2(7))
            val afterEndFetchingTimeChunks = zc.m_2.V(cachedChunks.filter { (it.b > endFetchingTime) }, A8.n_2(6))

            // A chunk counts as missing when R returns true for it, and one such chunk on either
            // side is enough.
            val afterEndFetchingTimeMissingChunkCount = afterEndFetchingTimeChunks.count { groupChannel.R(it) }
            val beforeStartFetchingTimeMissingChunkCount = beforeStartFetchingTimeChunks.count { groupChannel.R(it) }

            hasMissedChunk = afterEndFetchingTimeMissingChunkCount > 0 || beforeStartFetchingTimeMissingChunkCount > 0
        }

        // Only when a missing chunk was counted are arg2's b and arg3 handed to b7.t_2.n.
        if (hasMissedChunk) {
            b7.t_2.n((arg2 as app.channel.B_2).b, (arg3 as S6.f_2))
        }
    }

    private fun onMoreItemClick(p1: Any?) {
        val item = p1 as k8.c_2
        val ctx = arg1 as Context
        // The item's a label must match exactly, and a label not listed starts nothing. Most
        // labels open an activity on ctx, while one opens item.c with ACTION_VIEW.
        when (item.a) {
            "집닥뉴스" -> ctx.startActivity(Intent(ctx, NewsActivity::class.java))
            "이벤트" -> ctx.startActivity(Intent(ctx, EventActivity::class.java))
            "공지사항" -> ctx.startActivity(Intent(ctx, NoticeActivity::class.java))
            "집닥몰" -> ctx.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(item.c)))
            "환경설정" -> ctx.startActivity(Intent(ctx, SettingsActivity::class.java))
            "전화문의" -> {
                (arg3 as MutableState<Boolean>).value = true
                // Raises the arg3 flag, then calls a.a_2.W with ctx, an event key and a value
                // built from the simple name of ctx's class.
                a.a_2.W(ctx, "전화_문의", a.a_2.S(ctx.javaClass.simpleName, "전화 문의"))
            }
            "집닥문의" -> {
                (arg2 as Function0<*>).invoke()
                // Runs after the arg2 action. ctx must be an Activity here, and any other Context
                // fails at this cast.
                q4.b_2.g0(ctx as Activity)
                a.a_2.W(ctx, "채팅_문의", a.a_2.S(ctx.javaClass.simpleName, "채팅 문의"))
            }
        }
    }

    private fun dispatchImageState(p1: Any?) {
        val state = p1 as AsyncImagePainter.State
        // Loading goes to arg1, Success to arg2 and Error to arg3. A null callback, or any other
        // state, does nothing.
        when (state) {
            is AsyncImagePainter.State.Loading -> {
                (arg1 as Function1<Any?, *>?)?.invoke(state)
            }
            is AsyncImagePainter.State.Success -> {
                (arg2 as Function1<Any?, *>?)?.invoke(state)
            }
            is AsyncImagePainter.State.Error -> {
                (arg3 as Function1<Any?, *>?)?.invoke(state)
            }
        }
    }

    private fun mapImageState(p1: Any?): Any? {
        // A Loading state is rebuilt with arg1 as its painter when arg1 is non-null. Otherwise,
        // and for every state that is neither Loading nor Error, the input is returned unchanged.
        return when (val state = p1 as AsyncImagePainter.State) {
            is AsyncImagePainter.State.Loading -> (arg1 as Painter?)?.let { AsyncImagePainter.State.Loading(it) } ?: state
            is AsyncImagePainter.State.Error -> {
                val result = state.result
                // An Error state takes arg2 when result.throwable is a NullRequestDataException and arg3
                // otherwise. When the chosen value is null, the state passes through unchanged.
                when (result.throwable) {
                    is NullRequestDataException -> (arg2 as Painter?)?.let { AsyncImagePainter.State.Error(it, result) } ?: state
                    else -> (arg3 as Painter?)?.let { AsyncImagePainter.State.Error(it, result) } ?: state
                }
            }
            else -> state
        }
    }

    private fun callHandler(p1: Any?) {
        val post = p1 as D8.y_2
        val event = arg2 as G7.n_2
        val listener = arg3 as V6.b_2
        // Logs arg1 as a tag together with the event and the listener, then calls post.a with that
        // same pair.
        h7.g_2.c("[${arg1 as String}] handler is called $event $listener")
        post.a(event, listener)
    }

    private fun settingsListContent(p1: Any?) {
        val listScope = p1 as C.h_2
        val settings = arg1 as J_2
        val item = settings.c
        // The entry count is the size of the J_2's c list, and each entry is built from that list,
        // the J_2 and arg2. One more block, wrapping arg3, is added after the entries.
        listScope.b0(item.size, null, J.g_2(item, 21), X.c_2(-632812321, true, c8.d_2(item, settings, (arg2 as SettingsViewModel), 2)))
        B.v_2.g(listScope, X.c_2(-842426333, true, R7.l_2((arg3 as Function0<Unit>), 2)))
    }

    private fun updateFormattedText(p1: Any?) {
        val profile = p1 as String
        val formattedText = D8.o_2.j(profile, o8.k_2((arg2 as Context), (arg3 as FocusManager), 3))
        val state = (arg1 as SettingsViewModel).z
        // z must hold an a0_2, or the cast fails. Its value is replaced by a copy made by a0_2.a
        // from the current value and the text that D8.o_2.j produced from profile.
        state.value = a0_2.a(state.value as a0_2, false, formattedText, false, null, 13)
    }

    /**
     * launch returns without waiting, so arg3 receives the plan regardless of how the launched
     * block turns out.
     */
    private fun onAdPlanSelected(p1: Any?) {
        val adPlan = p1 as AdPlan
        (arg1 as CoroutineScope).launch(block = s8.h_2(arg2 as P1_2, null))
        (arg3 as MutableState<AdPlan?>).value = adPlan
    }

    /**
     * Any of arg1 to arg3 may be null. A missing scale or alpha falls back to 1f and a missing
     * shape to K_2.b, and arg2's value is passed to both d and e.
     */
    private fun applyGraphicsLayer(p1: Any?) {
        val graphicsLayerScope = p1 as h0.F_2
        val scale = arg1 as R0_2<*>?
        graphicsLayerScope.a(scale?.let { (it.value as Number).toFloat() } ?: 1f)
        val alpha = arg2 as R0_2<*>?
        graphicsLayerScope.d(alpha?.let { (it.value as Number).toFloat() } ?: 1f)
        graphicsLayerScope.e(alpha?.let { (it.value as Number).toFloat() } ?: 1f)
        val shape = arg3 as R0_2<*>?
        graphicsLayerScope.i(shape?.let { (it.value as K_2).a } ?: K_2.b)
    }

    private fun pagedListContent(p1: Any?) {
        val listScope = p1 as C.h_2
        val pagingItems = arg2 as Y1.c_2<*>
        // The count comes from pagingItems.d(), and w8.d_2.a is added after the items.
        B.v_2.i(listScope, pagingItems.d(), X.c_2(1273816763, true, c8.d_2(pagingItems, arg1 as Function1<*, *>, (arg3 as Function2<*, *, *>), 6)))
        B.v_2.g(listScope, w8.d_2.a)
    }

    private fun removePreDrawListener(p1: Any?) {
        val wrappedPreDrawObserver = (arg2 as ViewTreeObserver)
        // Methods on a ViewTreeObserver that is no longer alive throw IllegalStateException. In
        // that case the listener is removed from the current observer of arg1's view b instead.
        if (wrappedPreDrawObserver.isAlive()) {
            wrappedPreDrawObserver.removeOnPreDrawListener((arg3 as x2.h_2))
        } else {
            (arg1 as x2.e_2).b.getViewTreeObserver().removeOnPreDrawListener((arg3 as x2.h_2))
        }
    }

    private fun scrollBy(p1: Any?) {
        val pixels = (p1 as Number).toFloat()
        // The delta is flipped before o0_2.a and the consumed amount is flipped back, so
        // scrolledBy uses the caller's direction. With pixels = 30 and R false, -30 is sent, a
        // consumed -20 gives 20, and since 20 < 30 arg3 is cancelled.
        val sign = if ((arg1 as y.q_2).R) 1.0f else -1.0f
        val newScrollBy = sign * pixels
        val scrolledBy = (arg2 as o0_2).a(newScrollBy) * sign
        // Any shortfall, even a fraction of a pixel, cancels arg3, while full consumption leaves
        // it running.
        if (scrolledBy.absoluteValue < pixels.absoluteValue) {
            val cancellation = CancellationException("Scroll animation cancelled because scroll was not consumed ($scrolledBy < $pixels)")
            cancellation.initCause(null)
            (arg3 as d0_2).s(cancellation)
        }
    }

    private fun onEstimateResult(p1: Any?) {
        val result = p1 as ActivityResult
        val intent = result.data
        // Missing data or a missing extra reads as false.
        val refreshEstimates = intent?.getBooleanExtra("refresh_estimates", false) ?: false
        val isStoppedEstimate = intent?.getBooleanExtra("stopped_estimate", false) ?: false
        val isCompletedEstimate = intent?.getBooleanExtra("completed_estimate", false) ?: false

        // The flags are checked in order: if stopped and completed are both true, only arg2 runs.
        when {
            refreshEstimates -> (arg1 as Function0<*>)()
            isStoppedEstimate -> (arg2 as Function0<*>)()
            isCompletedEstimate -> (arg3 as Function0<*>)()
        }
    }

    /**
     * Launches y8.l_2 with arg3 and then passes the category to OngoingViewModel.e without waiting
     * on the launch.
     */
    private fun onCategorySelected(p1: Any?) {
        val category = (p1 as v8.a_2)
        (arg1 as CoroutineScope).launch(block = y8.l_2(arg3 as P1_2, null))
        (arg2 as OngoingViewModel).e(category)
    }
}
