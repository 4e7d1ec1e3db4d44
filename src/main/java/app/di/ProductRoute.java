/*
 * Route subtype with a single shared instance. Its route key carries type and no query
 * placeholders.
 */
package app.di;

public final class ProductRoute extends Route {
    public static final ProductRoute PRODUCT = new ProductRoute("route_product?type={type}&no={no}", 2131231162, "상품");

    public ProductRoute(String str, int i, String str2) {
        super(str, i, str2);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof ProductRoute) && true;
    }

    @Override
    public final int hashCode() {
        return 809841830;
    }

    @Override
    public final String toString() {
        return "Product";
    }
}
