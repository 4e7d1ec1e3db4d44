/*
 * Builds two shared c_2 settings values once, at class load, each from its content, its own fixed
 * integer and false.
 */
package app.ui;

import X.c_2;

public abstract class DefaultSettings {
    public static final c_2 primaryConfig;
    public static final c_2 secondaryConfig;

    static {
        final var primary = SettingsContent.primary;
        primaryConfig = new c_2(-1251015184, false, primary);

        final var secondary = SettingsContent.secondary;
        secondaryConfig = new c_2(220896208, false, secondary);
    }
}
