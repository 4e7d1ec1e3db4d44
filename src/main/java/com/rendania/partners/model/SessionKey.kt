/*
 * Holds a push's session key and topic list, read by Gson from the unannotated keys topics and
 * key.
 */
package com.rendania.partners.model

data class SessionKey(
    val topics: List<String>,
    val key: String
)
