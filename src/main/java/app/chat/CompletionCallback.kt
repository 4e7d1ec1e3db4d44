package app.chat

/**
 * Success callbacks that take nothing and do nothing.
 */
class CompletionCallback private constructor(private val kind: Int) : () -> Unit {
    companion object {
        val MARK_AS_READ = CompletionCallback(0)
    }

    override fun invoke() {
        // no-op
    }
}
