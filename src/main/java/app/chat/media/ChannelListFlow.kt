/*
 * Requests one page of channels from the chat repository and emits exactly one Result to the
 * collector, which fits the block of a flow builder.
 */
package app.chat.media

import app.util6.AppUtils
import com.rendania.partners.data.dto.ChannelsDto
import kotlinx.coroutines.flow.FlowCollector

/** The current partner's chat channels after the paging token key, 20 a page, emitted as one Result. */
class ChannelListFlow(private val source: ChatUseCase, private val key: String) :
    suspend (FlowCollector<Result<ChannelsDto>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Result<ChannelsDto>>) {
        try {
            val response = source.chatRepository.getChannels(key, 20, AppUtils.currentPartner?.id ?: 0)
            val body = response.body()
            if (response.isSuccessful && body != null) {
                collector.emit(Result.success(body))
            } else {
                // A 2xx response without a body also fails here, and the message is the status
                // code, e.g. "200" or "404".
                collector.emit(Result.failure(Throwable(response.code().toString())))
            }
        } catch (e: Exception) {
            collector.emit(Result.failure(e))
        }
    }
}
