/*
 * Builds a cold flow of Result values, run on the IO dispatcher given to SafeUseCase. The branch
 * chosen by kind casts parameters before the flow is created, so a wrong type or null throws from
 * createFlow itself rather than being emitted. Only exceptions raised inside the flow become
 * failures.
 */
package app.chat.media

import kotlinx.coroutines.Dispatchers
import com.rendania.partners.data.MainTabRepositoryImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.estimate.ui.Accepted

/**
 * Main tab operations, selected by [kind]: 0 accepts an estimate (Int parameter),
 * 1 agrees to interior cases (Boolean parameter), anything else runs [AssignedEstimatesFlow].
 */
class MainTabUseCase(val mainTabRepository: MainTabRepositoryImpl, private val kind: Int)
    : SafeUseCase<Any?, Any?>(Dispatchers.IO) {

    override fun createFlow(parameters: Any?): Flow<Result<Any?>> {
        return when (kind) {
            0 -> {
                // Any Number is accepted, so 12L becomes 12.
                val estimateId = (parameters as Number).toInt()
                flow {
                    try {
                        val response = mainTabRepository.acceptEstimate(estimateId)
                        // Needs a 2xx code and a non-null body, but the body is discarded. The
                        // emitted Accepted is built from the requested id alone.
                        if(response.isSuccessful && response.body() != null) {
                            emit(Result.success(Accepted(estimateId)))
                        } else {
                            emit(Result.failure<Accepted>(Throwable(response.code().toString())))
                        }
                    } catch (e: Exception) {
                        emit(Result.failure<Accepted>(e))
                    }
                }
            }
            1 -> {
                val agreed = parameters as Boolean
                flow {
                    try {
                        // The repository receives the choice as "Y" or "N", not as a Boolean.
                        val params = if (agreed) "Y" else "N"
                        val response = mainTabRepository.agreeInteriorCase(params)
                        // Only the status is checked here; the body is never read, and success
                        // carries Unit.
                        if(response.isSuccessful) {
                            emit(Result.success(Unit))
                        } else {
                            // The failure text embeds the status code in brackets.
                            emit(Result.failure<Unit>(Throwable("서버 연동 실패[${response.code()}]")))
                        }
                    } catch (e: Exception) {
                        emit(Result.failure<Unit>(e))
                    }
                }
            }
            else -> flow { AssignedEstimatesFlow(this@MainTabUseCase).invoke(this) }
        }
    }
}
