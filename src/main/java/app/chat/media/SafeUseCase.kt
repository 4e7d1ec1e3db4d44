package app.chat.media

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

abstract class SafeUseCase<P, T>(
    private val coroutineDispatcher: CoroutineDispatcher
) {

    /**
     * Exceptions thrown while the flow runs become one failure item instead of ending the
     * collector. flowOn moves only the upstream onto the dispatcher.
     */
    open fun asFlow(param: P): Flow<Result<T>> = createFlow(param)
        .catch {
            emit(Result.failure(it))
        }.flowOn(coroutineDispatcher)

    /**
     * execute runs on the dispatcher, and any Exception it throws comes back as a failure result.
     */
    open suspend fun safeCall(param:P):Result<T> = try {
        val result = withContext(coroutineDispatcher) {
            return@withContext Result.success(execute(param))
        }
        result
    }catch (e:Exception){
        Result.failure(e)
    }

    /**
     * @param parameter Parameter to execute the use case
     * @return the result of the use case
     */
    open suspend fun execute(parameter: P): T = throw UnsupportedOperationException("Not supported")

    /**
     * Builds the flow that [asFlow] runs on the dispatcher.
     */
    open fun createFlow(param: P): Flow<Result<T>> = throw UnsupportedOperationException("Not supported")
}
