/*
 * Single-method source of the SharedPreferences instance callers read settings from.
 */
package app.prefs;

import android.content.SharedPreferences;

public interface PreferencesProvider {

    SharedPreferences getPreferences();
}
