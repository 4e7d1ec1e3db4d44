/*
 * Supplies the notification screen with push messages and a filtered list as Compose state.
 * Construction clears the stored notification flag and launches notificationLoad with this view
 * model. isRecentlyViewed compares a time against the view date that NotificationActivity saves on
 * destroy.
 */
package com.rendania.partners.ui.main.notification

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rendania.partners.db.PartnersDBApiHelper
import app.chat.media.AppSessionJob
import app.notification.screen.notificationLoad
import com.rendania.partners.http.json.JSPush
import kotlinx.coroutines.launch
import storage.AppPreferences

class NotificationViewModel(
    sharedPreferenceStorage: AppPreferences,
    val appSessionJob: AppSessionJob
) : ViewModel() {

    var page = 0

    val messages = mutableStateOf(emptyList<JSPush>())
    val filteredMessages = mutableStateOf(emptyList<JSPush>())

    init {
        sharedPreferenceStorage.notificationFlag = false
        viewModelScope.launch {
            notificationLoad(this, this@NotificationViewModel)
        }
    }

    companion object {
        // True when the stored notification view date, less 100 ms, is before the given time
        fun isRecentlyViewed(time: Long): Boolean {
            return try {
                // A missing property falls back to "0", giving -100, so any non-negative time
                // counts. For example, a stored 5000 and a time of 4950 give 4900 < 4950, which is
                // true. A null or non-numeric value lands in the catch and yields false.
                val viewDate = PartnersDBApiHelper.getProperties("noti_view_date", "0")!!.toLong()
                viewDate - 100 < time
            } catch (e: Exception) { false }
        }
    }
}
