/*
 * A theme-mode value with one shared SYSTEM instance, whose display label is kept in ThemeMode.
 */
package app.settings2;

public final class SystemMode extends ThemeMode {

    public static final SystemMode SYSTEM = new SystemMode("시스템 모드");

    public SystemMode(String str) {
        super(str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The label plays no part here: any SystemMode equals any other and all share the fixed
        // hashCode.
        if (!(obj instanceof SystemMode)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -530353833;
    }

    @Override
    public final String toString() {
        return "System";
    }

}
