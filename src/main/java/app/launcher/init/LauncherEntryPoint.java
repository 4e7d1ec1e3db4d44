package app.launcher.init;

/**
 * Hilt entry point installed in the activity component app.di.AppComponent; no members are called.
 */
public interface LauncherEntryPoint {
}
