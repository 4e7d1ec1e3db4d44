/*
 * ViewerRoute variant that carries a single string key.
 */
package app.viewer;

public final class ViewerRouteKey extends ViewerRoute {
    public final String key;

    public ViewerRouteKey(String key) {
        this.key = key;
    }
}
