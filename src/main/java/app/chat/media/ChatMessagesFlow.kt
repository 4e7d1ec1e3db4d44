/*
 * Fetches channels of the given type for the current partner and emits exactly one Result: success
 * with the response body, or failure otherwise. Exceptions from the repository are caught and
 * emitted as failures instead of being thrown.
 */
package app.chat.media

import app.util6.AppUtils
import kotlinx.coroutines.flow.FlowCollector

class ChatMessagesFlow (private val repository: ChatUseCase, private val type: String) :
    suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        try {
            // A missing partner or partner id falls back to 0, so the request still runs.
            val currentPartnerId = AppUtils.currentPartner?.id?.let {it} ?: 0
            val response = repository.chatRepository.getChannels(type, 20, currentPartnerId)
            val body = response.b
            // Success needs both response.a.x() to be true and a non-null body; otherwise the
            // failure carries the text of response.a.h.
            if (response.a.x() && body != null) {
                collector.emit(Result.success(body))
            } else {
                collector.emit(Result.failure(Throwable(response.a.h.toString())))
            }
        } catch (e: Exception) {
            collector.emit(Result.failure(e))
        }
    }
}
