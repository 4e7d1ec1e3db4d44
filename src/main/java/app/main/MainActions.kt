/*
 * Packs many small callbacks into one zero-argument function object. The constructor fixes a case
 * index, a target and a payload, and invoke picks the action by caseIndex. Most cases cast target
 * to a one-argument function and pass it a value read from the payload. Others start VIEW intents,
 * finish an activity, launch coroutines or delete rows from a message table. Every cast assumes
 * the caller paired the index with matching target and payload types, and a mismatch throws
 * ClassCastException only when invoke runs. Only cases 1, 25 and the else branch return a value;
 * the rest return Unit.
 */
package app.main

import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.common.StateLaunchCoroutine
import app.util6.AppUtils
import com.rendania.partners.data.Estimate
import com.rendania.partners.data.EstimateAlarmSetting
import com.rendania.partners.data.News
import com.rendania.partners.data.Notice
import com.rendania.partners.http.json.JSInterior
import com.rendania.partners.http.json.JSPush
import com.rendania.partners.model.AdPlan
import com.rendania.partners.model.Channel
import com.rendania.partners.model.EstimateInfo
import com.rendania.partners.model.Event
import com.rendania.partners.model.PartnerInfo
import com.rendania.partners.model.Promotion
import com.rendania.partners.model.SearchResult
import com.rendania.partners.ui.main.MainViewModel
import com.rendania.partners.ui.main.more.notice.NoticeActivity
import com.rendania.partners.ui.main.more.settings.SettingsActivity
import com.rendania.partners.ui.main.tab.complete.CompleteEstimateViewModel
import com.rendania.partners.ui.main.tab.stop.StopEstimateViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import u0.N_2
import u0.O_2
import w0.J_2
import w0.V_2
import w0.h0_2
import w0.i0_2

/**
 * Indices 0 through 27 have their own branches; any other value falls to the else branch, which
 * treats target as a StopEstimateViewModel.
 */
@Suppress("UNCHECKED_CAST")
class MainActions(
    val caseIndex: Int,
    val target: Any?,
    val payload: Any?
) : () -> Any? {
    override fun invoke(): Any? {
        when (caseIndex) {
            27 -> {
                // ACTION_VIEW with a parsed URI lets the system choose which app opens the share
                // link.
                val uri = Uri.parse((payload as JSInterior).share_url)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                (target as Context).startActivity(intent)
            }
            26 -> {
                // The result goes into the shared ObjectRef so the code that created the ref can
                // read it after invoke returns.
                val value = w0.f_2.p(payload as scroll.L_2, N_2.a)
                (target as Ref.ObjectRef<Any?>).element = value
            }
            25 -> {
                // Returns the repository's result for this search unchanged, so the caller gets
                // whatever the repository builds.
                return (target as CompleteEstimateViewModel).repository.getCompletedEstimates(payload as SearchResult)
            }
            24 -> {
                val estimate = payload as Estimate
                // A missing contract or contract_no becomes 0 and a missing phone becomes an empty
                // string, so the callback never gets null. For example, an estimate with no
                // contract yields the pair (0, phone).
                val contractNo = estimate.contract?.contract_no ?: 0
                val phone = estimate.phone_no ?: ""
                (target as (Any?, Any?) -> Any?).invoke(contractNo, phone)
            }
            23 -> {
                val them = target as V_2
                them.t0(payload as h0.o_2)
            }
            22 -> {
                // Places the coordinator, with its layer block when one is set
                val them = target as J_2
                val item = payload as w0.H_2
                val pos = (them.a().M?.y ?: w0.f_2.z(them.a).placementScope)
                val receipts = item.c0
                // Only the null check on c0 picks the call; d0 and e0 are passed in both cases,
                // and c0 is added as a fourth argument when present.
                if (receipts == null) O_2.e(them.a(), item.d0, item.e0) else O_2.l(them.a(), item.d0, item.e0, receipts)
            }
            21 -> {
                // Walks the nodes carrying kind bit 8 and applies each one to the shared configuration
                val nodes = (target as androidx.compose.ui.node.a_2).Y
                // The aggregate bit test on x skips the whole chain when no node in it carries bit
                // 8.
                if (((nodes.x as b0.l_2).h and 8) != 0) {
                    // The outer loop follows the r_2 links and starts an inner walk at each node
                    // whose own bit 8 is set.
                    var node: b0.l_2? = nodes.w as i0_2
                    while (node != null) {
                        if ((node.g and 8) != 0) {
                            var current: b0.l_2? = node
                            var stack: R.g_2<b0.l_2>? = null
                            while (current != null) {
                                if (current is h0_2) {
                                    val configRef = payload as Ref.ObjectRef<Any?>
                                    // When U() is true, a fresh config replaces the ref's element
                                    // with g set, so this node and the nodes after it apply to the
                                    // new object.
                                    if (current.U()) {
                                        val config = B0.j()
                                        configRef.element = config
                                        config.g = true
                                    }
                                    // W() sets d on whatever config the ref holds at that moment.
                                    if (current.W()) {
                                        (configRef.element as B0.j).d = true
                                    }
                                    current.s(configRef.element as B0.j)
                                } else if ((current.g and 8) != 0 && current is w0.m_2) {
                                    // Scans the children through their w links and counts those
                                    // with bit 8.
                                    var child: b0.l_2? = current.Q
                                    var count = 0
                                    while (child != null) {
                                        if ((child.g and 8) != 0) {
                                            // The first match becomes current. On a later match,
                                            // current (if not yet cleared) and then the child go
                                            // to stack.b, and current is cleared. For children
                                            // A(8), B, C(8): A becomes current; at C, A and C are
                                            // both handed to stack.b.
                                            if (++count == 1) {
                                                current = child
                                            } else {
                                                if (stack == null) {
                                                    // The stack is created only when a second match
                                                    // appears, with room for 16 entries.
                                                    stack = R.g_2(arrayOfNulls<b0.l_2>(16))
                                                }
                                                if (current != null) {
                                                    stack.b(current)
                                                    current = null
                                                }
                                                stack.b(child)
                                            }
                                        }
                                        child = child.w
                                    }
                                    // With exactly one match, the walk goes straight down to that
                                    // child without touching the stack.
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                // The next node comes from w0.f_2.f(stack); a null result ends
                                // this inner walk.
                                current = w0.f_2.f(stack)
                            }
                        }
                        // After the inner walk, the outer loop moves to the next node in the
                        // chain.
                        node = node.r_2
                    }
                }
            }
            20 -> {
                val emitter = target as Yc.j
                emitter.j(payload)
            }
            19 -> {
                // Forwards the payload unchanged; cases 7 and 14 do the same.
                val invoke = target as (Any?) -> Any?
                invoke(payload)
            }
            18 -> {
                val invoke = target as (Any?) -> Any?
                val promotion = payload as Promotion?
                invoke(promotion)
            }
            17 -> {
                val invoke = target as (Any?) -> Any?
                val item = payload as AdPlan?
                invoke(item)
            }
            16 -> {
                val url: String = (payload as JSPush).action_url
                val target_context = target as Context
                // Opens the push message's action_url with whatever app handles the URI.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                target_context.startActivity(intent)
            }
            15 -> {
                val dialog = target as U1.B_2
                // The settings screen finishes only when dialog.l() returns false.
                if (!dialog.l()) {
                    (payload as SettingsActivity).finish()
                }
            }
            14 -> {
                val invoke = target as (Any?) -> Any?
                invoke(payload)
            }
            13 -> {
                val invoke = target as (Any?) -> Any?
                val model = payload as EstimateAlarmSetting?
                invoke(model)
            }
            12 -> {
                val invoke = target as (Any?) -> Any?
                val url = (payload as Notice).detailUrl ?: ""
                invoke(url)
            }
            11 -> {
                val dialog = target as U1.B_2
                if (!dialog.l()) {
                    (payload as NoticeActivity).finish()
                }
            }
            10 -> {
                val invoke = target as (Any?) -> Any?
                val url = (payload as News).detailUrl ?: ""
                invoke(url)
            }
            9 -> {
                val invoke = target as (Any?) -> Any?
                val url = (payload as Event).detailUrl
                invoke(url)
            }
            8 -> {
                (payload as MutableState<Boolean>).value = false
                val target_context = target as Context
                AppUtils.callPhone(target_context, "0000-0000")
            }
            7 -> {
                val invoke = target as (Any?) -> Any?
                invoke(payload)
            }
            6 -> {
                val invoke = target as (Any?) -> Any?
                val e = payload as D0.e_2
                invoke(e.a)
            }
            5 -> {
                val invoke = target as (Any?) -> Any?
                val it = (payload as PartnerInfo).detailUrl
                invoke(it)
            }
            4 -> {
                val invoke = target as (Any?) -> Any?
                val it = (payload as EstimateInfo).estimateNo
                invoke(it)
            }
            3 -> {
                val scope = target as CoroutineScope
                // The payload may be null; launch returns at once, and the Job it returns is not
                // kept.
                val e = payload as C.E_2?
                scope.launch(block = StateLaunchCoroutine(e))
            }
            2 -> {
                val channelUrl = (payload as Channel).channelUrl
                (target as (Any?) -> Any?).invoke(channelUrl)
            }
            1 -> {
                val db = (target as j7.o_2).a as SQLiteDatabase
                // The payload is the WHERE clause, with no bound arguments. Android deletes every
                // row when the clause is null, and delete returns the number of rows removed.
                val affectedRows = db.delete("sendbird_message_table", payload as String?, null)
                h7.g_2.e(h7.h_2.DB, "deleteAllBefore(). affectedRows: $affectedRows")
                // The row count is the only value case 1 returns to the caller.
                return affectedRows
            }
            0 -> {
                val scope = target as CoroutineScope
                // The view model may be null and is handed to MainLaunchCoroutine, which runs in
                // the given scope.
                val viewModel = payload as MainViewModel?
                scope.launch(block = MainLaunchCoroutine(viewModel))
            }
            else -> {
                return (target as StopEstimateViewModel).repository.getStoppedEstimates(payload as SearchResult)
            }
        }
        // Every branch that does not return early ends here with Unit.
        return Unit
    }
}
