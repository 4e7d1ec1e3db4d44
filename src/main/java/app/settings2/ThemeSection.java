/*
 * A settings-section value with one shared THEME instance, whose label comes from SettingsSection.
 */
package app.settings2;

public final class ThemeSection extends SettingsSection {

    public static final ThemeSection THEME = new ThemeSection("화면 테마");

    public ThemeSection(String str) {
        super(str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality rests on the class alone, so every ThemeSection is equal to THEME and hashes
        // alike.
        if (!(obj instanceof ThemeSection)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1717308315;
    }

    @Override
    public final String toString() {
        return "Theme";
    }

}
