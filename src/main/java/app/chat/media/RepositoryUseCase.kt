/*
 * Runs one repository call per instance behind SafeUseCase's execute, so it is used through
 * safeCall, while createFlow is unsupported. A kind number, set by whichever public constructor
 * was used, chooses both the call and the casts applied to the stored repository and to param.
 * Kinds 0, 4 and 5 report only whether the response succeeded, while kinds 1 to 3 return a recent
 * value.
 */
package app.chat.media

import domain.NoticeRepository
import com.rendania.partners.data.ChatRepositoryImpl
import com.rendania.partners.data.CompletedEstimateRepositoryImpl
import com.rendania.partners.data.EventRepositoryImpl
import com.rendania.partners.data.MainTabRepositoryImpl
import com.rendania.partners.data.OngoingRepositoryImpl
import com.rendania.partners.data.dto.TalkInfoRequest
import com.rendania.partners.model.AssignedInfo
import com.rendania.partners.model.ExchangeEstimateRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow

// kind selects which repository call execute makes
class RepositoryUseCase private constructor(
    private val kind: Int,
    private val repository: Any
): SafeUseCase<Any, Any?>(Dispatchers.IO) {

    override suspend fun execute(param: Any): Any? = when (kind) {
        0 -> exchangeEstimate(param as ExchangeEstimateParams)
        // Kinds 1 to 3 ignore param; getRecent branches on kind again.
        1, 2, 3 -> getRecent()
        // Here param must be an Int; any other type throws ClassCastException, which safeCall
        // returns as a failure.
        4 -> requestReview(param as Int)
        else -> sendAlarmTalk(param as SendAlarmTalkUseCaseParams)
    }

    override fun createFlow(param: Any): Flow<Result<Any?>> =
        throw UnsupportedOperationException("Not supported")

    private suspend fun requestReview(id: Int): Boolean =
        (repository as CompletedEstimateRepositoryImpl).requestReview(id).isSuccessful

    private suspend fun getRecent(): Any? = when (kind) {
        1 -> {
            // Counts assigned estimates without dropping expired ones, giving 0 when the body or
            // its estimate list is null.
            val info = (repository as MainTabRepositoryImpl).getAssignedInfo().body() as AssignedInfo?
            info?.estimates?.size ?: 0
        }
        // the event with the latest start date
        2 -> (repository as EventRepositoryImpl).getRecentEvent().eventList?.maxByOrNull { it.startDate }
        else -> (repository as NoticeRepository).getRecentNotice().notices?.firstOrNull()
    }

    private suspend fun exchangeEstimate(param: ExchangeEstimateParams): Boolean {
        val request = ExchangeEstimateRequest(param.estimateId, param.reason)
        return (repository as OngoingRepositoryImpl).exchangeEstimate(request).isSuccessful
    }

    private suspend fun sendAlarmTalk(param: SendAlarmTalkUseCaseParams): Boolean {
        // The one phone number goes into a list, as the request takes a list.
        val request = TalkInfoRequest(
            arrayListOf(param.phoneNo),
            param.userName,
            param.partnerId,
            param.channelUrl,
            param.message
        )
        return (repository as ChatRepositoryImpl).sendAlarmTalk(request).isSuccessful
    }

    /**
     * Each constructor passes the kind whose branch casts the repository to that same type.
     */
    constructor(ongoingRepository: OngoingRepositoryImpl) : this(0, ongoingRepository)
    constructor(mainTabRepository: MainTabRepositoryImpl) : this(1, mainTabRepository)
    constructor(eventRepository: EventRepositoryImpl) : this(2, eventRepository)
    constructor(noticeRepository: NoticeRepository) : this(3, noticeRepository)
    constructor(completedEstimateRepository: CompletedEstimateRepositoryImpl) : this(4, completedEstimateRepository)
    constructor(chatRepository: ChatRepositoryImpl) : this(5, chatRepository)
}
