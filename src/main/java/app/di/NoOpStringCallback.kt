package app.di

internal object NoOpStringCallback : (String) -> Unit {
    override fun invoke(value: String) {
        // Intentionally does nothing.
    }
}
