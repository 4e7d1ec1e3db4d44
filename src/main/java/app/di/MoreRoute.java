/*
 * Route subtype with a single shared instance, built from a route key, an int and a label.
 */
package app.di;

public final class MoreRoute extends Route {
    public static final MoreRoute MORE = new MoreRoute("route_more", 2131231161, "더 보기");

    public MoreRoute(String str, int i, String str2) {
        super(str, i, str2);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof MoreRoute) && true;
    }

    @Override
    public final int hashCode() {
        return 1054394110;
    }

    @Override
    public final String toString() {
        return "More";
    }
}
