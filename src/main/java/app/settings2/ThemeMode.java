/*
 * Base for the theme-mode values; keeps the display label each instance is built with.
 */
package app.settings2;

public abstract class ThemeMode {

    public final String label;

    public ThemeMode(String str) {
        this.label = str;
    }

}
