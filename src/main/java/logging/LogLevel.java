/*
 * Ranks log levels by order from INTERNAL at 0 to ERROR at 6, with NONE at Integer.MAX_VALUE above
 * every real level. toExternalLevel maps each level to an o6.b_2 constant, folding INTERNAL, DEV
 * and VERBOSE into VERBOSE.
 */
package logging;

public enum LogLevel {

    INTERNAL(0),
    DEV(1),
    VERBOSE(2),
    DEBUG(3),
    INFO(4),
    WARN(5),
    ERROR(6),
    NONE(Integer.MAX_VALUE);

    public static final PollStatusParser Companion = new PollStatusParser();

    private final int order;

    LogLevel(int order) {
        this.order = order;
    }

    public final int getOrder() {
        return order;
    }

    public final o6.b_2 toExternalLevel() {
        switch (this) {
            case VERBOSE:
            case DEV:
            case INTERNAL:
                return o6.b_2.VERBOSE;
            case DEBUG:
                return o6.b_2.DEBUG;
            case INFO:
                return o6.b_2.INFO;
            case WARN:
                return o6.b_2.WARN;
            case ERROR:
                return o6.b_2.ERROR;
            case NONE:
                return o6.b_2.NONE;
            default:
                // Not reached, since all eight declared constants are covered above.
                throw new A0.e_2(22);
        }
    }

}
