package com.rendania.partners.data;

import androidx.paging.PagingData;
import kotlinx.coroutines.flow.Flow;

public interface NewsRepository {
    /**
     * This returns Flow directly and takes no callback, unlike the other repositories here.
     */
    Flow<PagingData<News>> getNews();
}
