/*
 * Supplies single-argument lambdas that configure a navigation call by popping the back stack up
 * to a fixed route. The constructor's type picks the branch in invoke, and the companion holds one
 * shared instance per type. Most branches pass RouteActions.popUpDefault as the pop options. Type
 * 3 instead passes popUpToInclusive, which is itself an instance of this class whose branch marks
 * the pop as inclusive.
 */
package app.navigation

import kotlin.jvm.internal.Lambda
import routing.NavigateOptions
import routing.PopUpOptions
import routing.RouteActions

/** Navigation option builders that pop the back stack up to a route. */
class NavGraphActions(
    arity: Int,
    private val type: Int,
) : Lambda<Unit>(arity), (Any) -> Unit {
    /**
     * The value is cast without checks: type 2 expects PopUpOptions and every other type expects
     * NavigateOptions, so passing the other kind throws ClassCastException.
     */
    override fun invoke(value: Any) {
        when (type) {
            0 -> (value as NavigateOptions).popUpTo("login", RouteActions.popUpDefault)
            1 -> (value as NavigateOptions).popUpTo("login", RouteActions.popUpDefault)
            2 -> (value as PopUpOptions).inclusive = true
            3 -> (value as NavigateOptions).popUpTo("login", popUpToInclusive)
            4 -> (value as NavigateOptions).popUpTo("notice", RouteActions.popUpDefault)
            // Types 5 through 11 all pop up to settings with the default options, so the seven
            // matching companion instances behave the same whatever their names.
            5 -> (value as NavigateOptions).popUpTo("settings", RouteActions.popUpDefault)
            6 -> (value as NavigateOptions).popUpTo("settings", RouteActions.popUpDefault)
            7 -> (value as NavigateOptions).popUpTo("settings", RouteActions.popUpDefault)
            8 -> (value as NavigateOptions).popUpTo("settings", RouteActions.popUpDefault)
            9 -> (value as NavigateOptions).popUpTo("settings", RouteActions.popUpDefault)
            10 -> (value as NavigateOptions).popUpTo("settings", RouteActions.popUpDefault)
            11 -> (value as NavigateOptions).popUpTo("settings", RouteActions.popUpDefault)
            else -> (value as NavigateOptions).popUpTo("alarm_settings", RouteActions.popUpDefault)
        }
    }

    companion object {
        @JvmField
        val navigateToLogin = NavGraphActions(1, 0)

        @JvmField
        val navigateToLoginClean = NavGraphActions(1, 1)

        @JvmField
        val popUpToInclusive = NavGraphActions(1, 2)

        /** Pops up to login, inclusively */
        @JvmField
        val navigateToLoginWithOptions = NavGraphActions(1, 3)

        @JvmField
        val navigateToNegotiation = NavGraphActions(1, 4)

        @JvmField
        val navigateToSettings1 = NavGraphActions(1, 5)

        @JvmField
        val navigateToHelp1 = NavGraphActions(1, 6)

        @JvmField
        val navigateToEstimateDetail2 = NavGraphActions(1, 7)

        @JvmField
        val navigateToSettings2 = NavGraphActions(1, 8)

        @JvmField
        val navigateToContract1 = NavGraphActions(1, 9)

        @JvmField
        val navigateToSettings3 = NavGraphActions(1, 10)

        @JvmField
        val navigateToSettings4 = NavGraphActions(1, 11)

        /** Pops up to the alarm settings screen */
        @JvmField
        val navigateToAlarmSettings = NavGraphActions(1, 12)
    }
}
