package app.chat.media

import com.rendania.partners.data.ChatRepositoryImpl
import com.rendania.partners.model.Channel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ChatUseCase(
    val chatRepository: ChatRepositoryImpl,
    private val operation: Int
) : SafeUseCase<Any, Any>(Dispatchers.IO) {
        /**
         * This class is only used through asFlow, so execute always throws.
         */
        override suspend fun execute(param: Any): Any {
        throw UnsupportedOperationException("Not supported")
    }

    /**
     * Operations 0–2 need a String param, and any other operation needs UploadFileParams.
     */
    override fun createFlow(param: Any): Flow<Result<Any>> = when (operation) {
        0 ->  get(param as String)
        1 ->  getChannelList(param as String)
        2 -> getSbTokenUseCase(param as String)
        else -> uploadFile(param as UploadFileParams)
    }


    private fun getSbTokenUseCase(userId: String) = flow(SendbirdTokenFlow(this, userId))

    private fun getChannelList(userId: String) = flow(ChannelListFlow(this, userId))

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

    private fun uploadFile(param: UploadFileParams) = flow(UploadFilesFlow(param, useCase = this))
}
