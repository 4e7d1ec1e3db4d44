package app.chat.media

import app.chat.ChatManager
import app.util6.AppUtils
import com.rendania.partners.data.ChatRepositoryImpl
import com.rendania.partners.data.dto.ChannelsDto
import com.rendania.partners.model.Channel
import com.rendania.partners.ui.main.chat.ApiResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

class ChatUseCase(
    val chatRepository: ChatRepositoryImpl,
    private val operation: Int
) : SafeUseCase<Any, Any?>(Dispatchers.IO) {
        /**
         * This class is only used through asFlow, so execute always throws.
         */
        override suspend fun execute(param: Any): Any? {
        throw UnsupportedOperationException("Not supported")
    }

    /**
     * Operations 0–2 need a String param, and any other operation needs UploadFileParams.
     */
    override fun createFlow(param: Any): Flow<Result<Any?>> = when (operation) {
        0 ->  get(param as String)
        1 ->  getChannelList(param as String)
        2 -> getSbTokenUseCase(param as String)
        else -> uploadFile(param as UploadFileToSendbirdParams)
    }


    private fun getSbTokenUseCase(userId: String) = flow<Result<String?>> { SendbirdTokenFlow(this@ChatUseCase, userId).invoke(this) }

    private fun getChannelList(userId: String) = flow(ChannelListFlow(this, userId))

    /** Operation 1's page after nextKey: Loading, then Success(the next page's key to the channels) or Failure. */
    fun channels(nextKey: String): Flow<ApiResult<Pair<String, List<Channel>>>> = flow {
        emit(ApiResult.Loading)
        val result = asFlow(nextKey).first()
        val dto = result.getOrNull() as ChannelsDto?
        emit(if (dto != null) ApiResult.Success((dto.nextKey ?: "") to dto.channelList) else ApiResult.Failure(result.exceptionOrNull() ?: Throwable("no channels")))
    }

    /** Operation 0: the channel's information from the partner API, as one Result. */
    fun observeChannel(channelUrl: String) = asFlow(channelUrl)

    /** Operation 2: a chat session token for userId from the partner API, as one Result. */
    fun fetchChannel(userId: String) = asFlow(userId)

    /** Connects the current partner to chat (its sendbird id, else "PARTNER-" and its id) with a token the partner API issues. */
    suspend fun connect() {
        val userId = (AppUtils.currentPartner?.sendbirdId ?: "").ifBlank { "PARTNER-${AppUtils.currentPartner?.id}" }
        getSbTokenUseCase(userId).collect { result ->
            if (result.isSuccess) ChatManager.connectUser(userId, result.getOrNull(), {}, {})
        }
    }

    fun get(partnerId: String): Flow<Result<Channel>> = flow {
        try {
            val resp = chatRepository.getChannel(partnerId)
            if (resp.isSuccessful) {
                // A successful response with an empty body yields a default Channel, not a
                // failure.
                emit(Result.success(resp.body() as Channel? ?: Channel()))
            }else{
                emit(Result.failure(Throwable("${resp.code()}")))
            }
        }catch (e: Exception) {
            emit(Result.failure(e))
        }
    }

    private fun uploadFile(param: UploadFileToSendbirdParams) = flow(UploadFilesFlow(param, source = this))
}
