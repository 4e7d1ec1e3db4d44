/*
 * Base for the settings-section values; holds the label each instance is built with.
 */
package app.settings2;

public abstract class SettingsSection {

    public final String label;

    public SettingsSection(String str) {
        this.label = str;
    }

}
