/*
 * Describes an app release's version, store URL and description; only isAppForceUpdate can change
 * and starts false.
 */
package com.rendania.partners.data.authentication

data class App(
    val app_version: String,
    val market_url: String,
    val description: String,
    var isAppForceUpdate: Boolean = false
)
