package com.rendania.partners.data

// assignStatus : 배정상태
// contractstartdate: 발주시작일
// contractenddate: 발주종료일
// spaceType: 공종구분
// budget: 예산
// adjustPriceState: 조정상태 변경
data class SpaceInfo(
    val categoryCode1: String,  // 공종대구분
    val categoryCode2: String,  // 공종 소구분
    val space: String,          // 공간 분류
    val address: String,        // 주소
    val addressDetail: String,  // 상세주소
    val priceRange: String,     // 인테리어 가격대
    val priceRangeDesc: String, // 인테리어 가격대 설명
    val budget: String,         // 예산
    val etc: String,            // 기타 경영 입력사항
    val assignStatus: Int,      // 배정상태
    val contractStartDate: Long = 0, // 발주시작일
    val contractEndDate: Long = 0, // 발주종료일
    val spaceType: Int,         // 공종구분
    val counselStatusCode: Int = 0,
    val startCounselTime: Int = 0,
    val endCounselTime: Int = 0,
    val secondCounselTimeFrom: Int = 0,
    val secondCounselTimeTo: Int =0,
    val visitHopeDate: Long = 0,
    val meetingAvailableDate: Long = 0,
    val meetingAvailableType: Int = 0,
    val adjustPriceState: Int = 0,
    override val viewType: Int = 1
) : EstimateType
