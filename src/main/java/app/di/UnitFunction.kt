package app.di

// Callbacks that do nothing.
val EMPTY_ACTION: () -> Unit = {}
/**
 * Inferred as () -> Unit, the same type as the other two no-op lambdas.
 */
val EMPTY_CALLBACK = {}
val EMPTY_LISTENER: () -> Unit = {}
