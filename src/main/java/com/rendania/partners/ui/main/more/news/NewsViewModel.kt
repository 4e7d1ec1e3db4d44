/*
 * Shares the repository's news paging flow, cached in viewModelScope so loaded pages survive
 * configuration changes instead of loading again.
 */
package com.rendania.partners.ui.main.more.news

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import com.rendania.partners.data.NewsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class NewsViewModel @Inject constructor(
    newsRepository: NewsRepository
) : ViewModel() {

    val newsList = newsRepository.news.cachedIn(viewModelScope)
}
