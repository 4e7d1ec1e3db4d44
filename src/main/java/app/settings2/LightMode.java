/*
 * A theme-mode value with one shared LIGHT instance, whose display label is kept in ThemeMode.
 */
package app.settings2;

public final class LightMode extends ThemeMode {

    public static final LightMode LIGHT = new LightMode("라이트 모드");

    public LightMode(String str) {
        super(str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only the class is compared, so every LightMode is equal to every other and hashes alike.
        if (!(obj instanceof LightMode)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1777053934;
    }

    @Override
    public final String toString() {
        return "Light";
    }

}
