/*
 * Wraps a string and a callback as a no-argument action that forwards the string. Only the default
 * variant drops text that is empty or all whitespace, such as "   ".
 */
package app.dialog

class NonBlankAction(
    val value: String,
    val variant: Int,
    val action: (String) -> Unit
) : () -> Unit {

    /**
     * Without a variant the action uses 3, which falls into the blank-checking branch.
     */
    constructor(value: String, action: (String) -> Unit) : this(value, 3, action)

    override fun invoke() {
        when (variant) {
            0 -> {
                action(value)
            }
            1 -> {
                action(value)
            }
            2 -> {
                action(value)
            }
            else -> {
                // Only forwards text that has at least one non-whitespace character
                if (value.isNotEmpty() && value.isNotBlank()) {
                    action(value)
                }
            }
        }
    }
}
