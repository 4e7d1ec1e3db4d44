package navigation

import app.di.Route
import app.photo.ResultEvent

/** Sub-tab "신규" of the estimate tab: new estimate requests (deep link landing 001). */
object ActionHelper : Route<Unit>("new", 0, "신규")

/** Sub-tab "진행 중": estimates being worked (landing 002, pushes E110-E113, E200-E300). */
object AssignedInfoContinuation : Route<Unit>("ongoing", 0, "진행 중")

/** Sub-tab "중단": stopped estimates (landing 004, push E114, app_link). */
object ContractResponseListener : Route<Unit>("stop", 0, "중단")

/** The estimate sub-tabs in the order they are shown; selectTab(context, index) indexes it. */
val estimateTabs: List<Route<Unit>> = listOf(ActionHelper, AssignedInfoContinuation, ResultEvent, ContractResponseListener)
