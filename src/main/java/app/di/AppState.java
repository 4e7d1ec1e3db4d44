/*
 * Two-value enum that tells whether the app is in the foreground or the background.
 */
package app.di;

public enum AppState {
    Foreground,
    Background
}
