package app.chat.media

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

/**
 * Base of the use cases chosen by a kind: a subclass either builds a flow ([flow]) or runs one
 * call ([execute], reached through [invoke]). The one it does not override throws.
 */
abstract class UseCase(
    private val coroutineDispatcher: CoroutineDispatcher
) {

    /**
     * execute runs on the dispatcher, and any Exception it throws comes back as a failure result.
     */
    suspend operator fun invoke(params: Any): Result<Any> = try {
        Result.success(withContext(coroutineDispatcher) { execute(params) })
    } catch (e: Exception) {
        Result.failure(e)
    }

    open suspend fun execute(params: Any): Any = throw UnsupportedOperationException("Not supported")

    open fun flow(params: Any?): Flow<Result<*>> = throw UnsupportedOperationException("Not supported")
}
