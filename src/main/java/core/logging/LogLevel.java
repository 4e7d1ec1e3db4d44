/*
 * Ranks log levels by integer, rising from VERBOSE at 2 to ERROR at 6, with NONE at
 * Integer.MAX_VALUE above every other level.
 */
package core.logging;

public enum LogLevel {
    VERBOSE(2),
    DEBUG(3),
    INFO(4),
    WARN(5),
    ERROR(6),
    NONE(Integer.MAX_VALUE);

    private final int order;

    LogLevel(int order) {
        this.order = order;
    }


    public final int getOrder$sendbird_auth_release() {
        return this.order;
    }
}
