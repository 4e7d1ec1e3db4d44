package com.rendania.partners.data

import com.google.gson.annotations.SerializedName

/**
 * Second counsel times default to 0, not -1. SerializedName maps the camelCase properties to snake_case
 * keys.
 */
data class WishEstimate(
    val space_choice_type: Int, //희망 공간선택 타입

    //희망 상담시간
    val counsel_time_from: Int = -1,/*희망시간 미선택시 -1*/
    val counsel_time_to: Int = -1,

    @SerializedName("counsel_status_code")
    val counselStatusCode : Int = 0,

    @SerializedName("second_counsel_time_from")
    val secondCounselTimeFrom : Int=0,
    @SerializedName("second_counsel_time_to")
    val secondCounselTimeTo : Int=0

)
