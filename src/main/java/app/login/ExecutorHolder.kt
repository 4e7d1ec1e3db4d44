package app.login

/**
 * A callback holder chosen by kind; owner is what the kind acts on. Kind 4 is the Channel Talk
 * listener holder MainViewModel installs (owner is the view model): the plugin stand-in raises no
 * events, so it has nothing to do yet.
 */
class ExecutorHolder(val kind: Int, val owner: Any?)
