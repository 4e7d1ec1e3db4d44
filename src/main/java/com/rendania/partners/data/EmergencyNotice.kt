/*
 * Holds notice text, a time window and two display flags; every field has a default.
 */
package com.rendania.partners.data

data class EmergencyNotice(
    val title: String = "",
    val contents: String = "",
    val startDateTime: String = "",
    val endDateTime: String = "",
    val inspectionImpact: String = "",
    val footer: String = "",
    val isShow: Boolean = false,
    val isPreShow: Boolean = false,
)
