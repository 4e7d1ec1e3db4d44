/*
 * Pairs an integer status with a keyword; both have defaults.
 */
package com.rendania.partners.model

data class SearchResult(
    val status: Int = 0,
    val keyword: String = ""
)
