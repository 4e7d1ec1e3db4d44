/*
 * Route subtype with a single shared instance, built from a route key, an int and a label.
 */
package app.di;

public final class ChannelListRoute extends Route {
    public static final ChannelListRoute CHANNEL_LIST = new ChannelListRoute("route_channel_list", 2131231159, "채팅(beta)");

    public ChannelListRoute(String str, int i, String str2) {
        super(str, i, str2);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof ChannelListRoute) && true;
    }

    @Override
    public final int hashCode() {
        return -720233352;
    }

    @Override
    public final String toString() {
        return "ChannelList";
    }
}
