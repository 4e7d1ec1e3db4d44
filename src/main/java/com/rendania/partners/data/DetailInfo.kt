/*
 * Holds detail choices as Int fields, most defaulting to -1 and familyMember to 0, plus a required
 * conceptStyle string; the view type is 3.
 */
package com.rendania.partners.data

data class DetailInfo(
    val interiorConcept : Int = -1,
    val wantNearPartner : Int = -1,
    val meetingAvailable : Int = -1,
    val resident : Int = -1,
    val residentStatus : Int = -1,
    val propertyContract : Int = -1,
    val familyMember: Int = 0,
    val conceptStyle : String,
    override val viewType: Int = 3
) : EstimateType
