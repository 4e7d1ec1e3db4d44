/*
 * Gives the notice screen a paged notice list cached in viewModelScope and a detailUrl taken from
 * the saved state under "detailUrl".
 */
package com.rendania.partners.ui.main.more.notice

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import domain.NoticeRepository

@HiltViewModel
class NoticeViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    noticeRepository: NoticeRepository
) : ViewModel() {

    /**
     * Stays "" when the saved state has no "detailUrl"; because it is Compose state, later writes
     * recompose its readers.
     */
    val detailUrl = mutableStateOf("")

    init {
        val detailUrlValue = savedStateHandle.get<String>("detailUrl")
        if (detailUrlValue != null) {
            detailUrl.value = detailUrlValue
        }
    }

    val noticeList = noticeRepository.notices.cachedIn(viewModelScope)
}
