/*
 * Provides do-nothing () -> Unit callbacks. invoke ignores kind and returns Unit for every value.
 * The companion holds ten shared instances, kinds 0 through 9, so they can be reused.
 */
package app.dialog

class EmptyAction(
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            else -> Unit
        }
    }

    companion object {
        val NOOP_0 = EmptyAction(0)
        val NOOP_1 = EmptyAction(1)
        val NOOP_2 = EmptyAction(2)
        val NOOP_3 = EmptyAction(3)
        val NOOP_4 = EmptyAction(4)
        val NOOP_5 = EmptyAction(5)
        val NOOP_6 = EmptyAction(6)
        val NOOP_7 = EmptyAction(7)
        val NOOP_8 = EmptyAction(8)
        val NOOP_9 = EmptyAction(9)
    }
}
