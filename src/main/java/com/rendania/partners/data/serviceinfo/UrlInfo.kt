/*
 * Carries two text fields of the url_info object, each nullable with an empty-string default.
 */
package com.rendania.partners.data.serviceinfo

data class UrlInfo(
    val agreement_info: String? = "",
    val privacy_info: String? = "",
)
