package app.di

/**
 * A destination of the main screen: its navigation route, the icon and the label of its tab. The
 * bottom tabs (EstimateRoute, ProductRoute, ChannelListRoute, MoreRoute) and the estimate sub-tabs
 * (navigation.ActionHelper and the others) are routes.
 */
abstract class Route<T>(val route: String, val icon: Int, val label: String)
