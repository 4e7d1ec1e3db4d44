/*
 * Route subtype with a single shared instance, built from a route key, an int and a label.
 */
package app.di;

public final class EstimateRoute extends Route {
    public static final EstimateRoute ESTIMATE = new EstimateRoute("route_estimate", 2131231160, "견적");

    public EstimateRoute(String str, int i, String str2) {
        super(str, i, str2);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof EstimateRoute) && true;
    }

    @Override
    public final int hashCode() {
        return -1620724655;
    }

    @Override
    public final String toString() {
        return "Estimate";
    }
}
