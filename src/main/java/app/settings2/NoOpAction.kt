/*
 * No-argument callback that does nothing, for required click-handler slots.
 */
package app.settings2

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
