/*
 * Acts as one composable body shared by many call sites: caseId picks what to draw, target
 * supplies the object it is drawn from, and index is either an item position or a value passed on
 * as call flags. Cases 0, 1 and 3 find the interval holding index in a list or grid provider, turn
 * index into a position inside that interval and call the content stored on the interval with it.
 * The other cases cast target to the type that case expects and hand it to a single drawing
 * function. A target of the wrong type for its caseId throws ClassCastException.
 */
package app.lambda

import app.analytics.AnalyticsLogger
import app.estimate.ui.EstimateDetailKt
import app.estimate.util.EstimateUtils
import app.foundation.ContentView
import app.grid.GridItemProvider
import app.grid.GridItemScope
import app.grid.GridItemSpec
import app.grid.GridState
import app.lambdas.ListItemProvider
import app.lambdas.ListItemSpec
import app.ui.session.IssueWriteHolder
import app.ui.textlayout.ChatState
import app.ui.util.ToolbarAction
import app.ui.util.TopBarContent
import app.util2.AppUtils
import app.rendania.util.UiHelpers
import com.rendania.partners.data.Contract
import com.rendania.partners.data.Estimate
import com.rendania.partners.ui.main.MainViewModel
import com.rendania.partners.ui.main.chat.ChannelListViewModel
import com.rendania.partners.ui.main.more.event.EventViewModel
import com.rendania.partners.ui.main.more.settings.SettingsViewModel

class ItemContentLambda(val index: Int, val caseId: Int, val target: Any) : (P.p_2, Int) -> Unit {
    override fun invoke(composer: P.p_2, changed: Int) {
        when (caseId) {
            // ItemProviderImpl.renderItem creates this case with itself as target; the interval
            // found in provider.items.a holds a GroupEntry whose c is invoked with provider.lookup
            // and the local position.
            0 -> {
                // Nothing changed and the composer may skip: jump to the end of the group
                if ((changed and 0xb) == 2 && composer.G()) {
                    composer.U()
                } else {
                    val provider = target as ItemProviderImpl
                    val intervals = provider.items.a
                    val interval = intervals.n(index)
                    // If index is 7 and interval.a is 5, i is 2, and that value, not index, is
                    // what the content receives.
                    val i = index - interval.a
                    val content = (interval.c as GroupEntry).c
                    content.invoke(provider.lookup, i, composer, 0)
                }
            }
            1 -> {
                if ((changed and 0xb) == 2 && composer.G()) {
                    composer.U()
                } else {
                    // Same lookup as case 0 but over ListItemProvider.items.b; the content gets
                    // D.o_2.a first and 6 rather than 0 as its last argument.
                    val intervals = (target as ListItemProvider).items.b
                    val interval = intervals.n(index)
                    val i = index - interval.a
                    (interval.c as ListItemSpec).d.invoke(D.o_2.a, i, composer, 6)
                }
            }
            2 -> {
                // From here on index is not a position: it is ORed with 1 (4 becomes 5, 5 stays 5)
                // and passed through P.q_2.W to the drawing call.
                EstimateUtils.contentSection(target as Function3<Any?, Any?, Any?, Any?>, composer, P.q_2.W(index or 1))
            }
            3 -> {
                if ((changed and 0xb) == 2 && composer.G()) {
                    composer.U()
                } else {
                    // Grid variant: the intervals come from calling items.B() on every invocation,
                    // and GridItemScope.a is passed as the first argument.
                    val intervals = (target as GridItemProvider).items.B()
                    val interval = intervals.n(index)
                    val i = index - interval.a
                    (interval.c as GridItemSpec).b.invoke(GridItemScope.a, i, composer, 0)
                }
            }
            4 -> {
                IssueWriteHolder.chatContent(target as ChatState, composer, P.q_2.W(index or 1))
            }
            5 -> {
                (target as TopBarContent).a(P.q_2.W(index or 1), composer)
            }
            6 -> {
                (target as ToolbarAction).a(P.q_2.W(index or 1), composer)
            }
            7 -> {
                (target as androidx.compose.ui.platform.e0_2).a(P.q_2.W(index or 1), composer)
            }
            8 -> {
                // Unlike the neighbouring cases, index or 1 goes to destinationContent directly,
                // without P.q_2.W.
                UiHelpers.destinationContent(target as androidx.navigation.compose.j, composer, index or 1)
            }
            9 -> {
                AppUtils.mainScreen(target as MainViewModel, composer, P.q_2.W(index or 1))
            }
            10 -> {
                io.channel.com.bumptech.glide.d_2.g(target as ChannelListViewModel, composer, P.q_2.W(index or 1))
            }
            11 -> {
                AnalyticsLogger.eventScreen(target as EventViewModel, composer, P.q_2.W(index or 1))
            }
            12 -> {
                com.bumptech.glide.b_2.a(target as SettingsViewModel, composer, P.q_2.W(index or 1))
            }
            13 -> {
                EstimateUtils.contractCard(target as Contract, composer, P.q_2.W(index or 1))
            }
            14 -> {
                EstimateUtils.estimateCard(target as Estimate, composer, P.q_2.W(index or 1))
            }
            15 -> {
                (target as ContentView).a(P.q_2.W(index or 1), composer)
            }
            else -> {
                // Every caseId above 15, and any negative one, lands here and expects a GridState
                // target.
                EstimateDetailKt.detailContent(target as GridState, composer, P.q_2.W(index or 1))
            }
        }
    }
}
