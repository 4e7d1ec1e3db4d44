/*
 * Boolean callback that ignores its argument, for toggle-handler slots that must have no effect.
 */
package app.settings2

object IgnoreBooleanAction : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
    }
}
