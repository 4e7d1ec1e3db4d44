package viewer

/**
 * Load state of the photo viewer.
 */
enum class LoadState {
    IDLE
}
