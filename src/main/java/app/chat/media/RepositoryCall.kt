/*
 * Runs the owner's execute on the stored argument, ignores the scope, and wraps the return value
 * as a success, letting exceptions propagate.
 */
package app.chat.media

import kotlinx.coroutines.CoroutineScope

class RepositoryCall<P, R>(
    private val owner: BaseUseCase<P, R>,
    private val argument: P,
) : suspend (CoroutineScope) -> Result<R> {
    override suspend operator fun invoke(scope: CoroutineScope): Result<R> {
        return Result.success(owner.execute(argument))
    }
}
