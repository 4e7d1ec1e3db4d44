/*
 * A no-argument function that returns null for mode 0 and DefaultValues.DEFAULT for any other
 * mode, with one shared instance for each result.
 */
package app.ui.textlayout

class ConstantSupplier(val mode: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (mode) {
            0 -> null
            else -> DefaultValues.DEFAULT
        }
    }

    companion object {

        @JvmField
        val nullSupplier = ConstantSupplier(0)
        @JvmField
        val objectSupplier = ConstantSupplier(1)
    }
}
