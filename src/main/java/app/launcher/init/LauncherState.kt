package app.launcher.init

/**
 * The step of the launcher flow that a [UiEvent] asks for; repeatOnStarted chooses the screen or
 * dialog by it.
 */
enum class LauncherState {
    NOTICE,
    DIALOG,
    MAIN,
    LOGIN,
    PLAYSTORE,
    PLAYSTORE_DEMO,
    LOADING,
    FAILURE,
    FINISHING,
}
