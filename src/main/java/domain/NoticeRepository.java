package domain;

import androidx.paging.PagingData;
import com.rendania.partners.data.Notice;
import com.rendania.partners.data.NoticeDto;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Notices of the partner API: the paged list and the most recent one. Implemented by
 * NoticeRepositoryImpl.
 */
public interface NoticeRepository {
    Flow<PagingData<Notice>> getNotices();

    Object getRecentNotice(Continuation<? super NoticeDto> callback);
}
