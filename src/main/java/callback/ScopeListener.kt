package callback

/** Told when its scope is entered and when it is left. */
interface ScopeListener {
    fun onEnter()

    fun onExit()
}
