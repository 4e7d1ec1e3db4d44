/*
 * A theme-mode value with one shared DARK instance, whose display label is kept in ThemeMode.
 */
package app.settings2;

public final class DarkMode extends ThemeMode {

    public static final DarkMode DARK = new DarkMode("다크 모드");

    public DarkMode(String str) {
        super(str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any DarkMode equals any other, whatever its label, which the constant hashCode matches.
        if (!(obj instanceof DarkMode)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1442551966;
    }

    @Override
    public final String toString() {
        return "Dark";
    }

}
