/*
 * Loads recent events from PartnersApi with the fixed arguments 0 and 20 and returns the event DTO
 * directly.
 */
package com.rendania.partners.data

import api.PartnersApi
import com.rendania.partners.data.dto.EventDto

class RemoteEventDataSource(private val partnersApi: PartnersApi) : EventDataSource {
    override suspend fun getRecentEvent(): EventDto =
        partnersApi.getRecentEvent(0, 20)
}
