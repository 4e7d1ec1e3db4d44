/*
 * Saves a memo through the memo repository and emits exactly one Result. On success it emits the
 * returned memo with trimmed content. Otherwise it emits a failure holding the status code or the
 * thrown exception.
 */
package app.chat.media

import com.rendania.partners.data.Memo
import com.rendania.partners.data.MemoRepository
import kotlinx.coroutines.flow.FlowCollector

class SetMemoFlowLambda(
    private val owner: RepositoryProducer,
    private val memo: Memo,
) {

    suspend fun invoke(collector: FlowCollector<Result<Memo>>) {
        try {
            val response = (owner.memoRepository as MemoRepository).setMemo(memo)

            // takeIf yields null for an unsuccessful response, so an error status and a missing
            // body both fall through to the failure branch.
            response.body()?.takeIf { response.isSuccessful }?.let {
                // This mutates the memo object returned by the response in place before it is
                // emitted.
                it.content = it.content.trim()

                collector.emit(Result.success(it))
            } ?: collector.emit(Result.failure<Memo>(Throwable("메모 등록 실패 [${response.code()}]")))
        } catch (e: Exception) {
            collector.emit(Result.failure<Memo>(e))
        }
    }
}
