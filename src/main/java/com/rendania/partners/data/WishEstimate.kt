package com.rendania.partners.data

import json.JsonName

/**
 * Second counsel times default to 0, not -1. JsonName maps the camelCase properties to snake_case
 * keys.
 */
data class WishEstimate(
    val space_choice_type: Int, //희망 공간선택 타입

    //희망 상담시간
    val counsel_time_from: Int = -1,/*희망시간 미선택시 -1*/
    val counsel_time_to: Int = -1,

    @JsonName("counsel_status_code")
    val counselStatusCode : Int = 0,

    @JsonName("second_counsel_time_from")
    val secondCounselTimeFrom : Int=0,
    @JsonName("second_counsel_time_to")
    val secondCounselTimeTo : Int=0

)
