package app.viewer

/**
 * Outcome of saving a viewer image: ViewerRouteNone when it was saved, ViewerRouteKey with a
 * message when it was not.
 */
abstract class ViewerRoute

object ViewerRouteNone : ViewerRoute()
