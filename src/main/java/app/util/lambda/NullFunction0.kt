package app.util.lambda

/**
 * Singleton that implements [() -> T?] which runs code with no side effects and returns `null`.
 */
object NullFunction0 : Function0<Nothing?> {
    /**
     * Function0's result type is covariant, so this fits any () -> T? slot.
     */
    override fun invoke(): Nothing? = null
}
