/*
 * Requests a chat token for userId and emits the body's token as success; an unsuccessful or
 * bodiless reply emits a fixed failure, and exceptions pass through as failures.
 */
package app.chat.media

import kotlinx.coroutines.flow.FlowCollector

class SendbirdTokenFlow(private val source: ChatUseCase, private val userId: String) {
    suspend operator fun invoke(collector: FlowCollector<Result<String?>>) {
        try {
            source.chatRepository.getSendbirdToken(userId).apply {
                if (isSuccessful && body() != null) collector.emit(Result.success(body()!!.token)) else collector.emit(Result.failure(Throwable("Failed Get Sendbird Token")))
            }
        } catch (e: Exception) {
            collector.emit(Result.failure(e))
        }
    }
}
