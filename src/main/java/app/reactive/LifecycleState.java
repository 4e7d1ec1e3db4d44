/*
 * Enumerates four lifecycle states, whose ordinals follow declaration order starting at DISPOSED =
 * 0.
 */
package app.reactive;

public enum LifecycleState {
    DISPOSED,
    CREATED,
    RUNNING,
    DONE
}
