/*
 * Width and height pair, both defaulting to zero when omitted.
 */
package com.rendania.partners.model

data class Resolution(val width: Int = 0, val height: Int = 0)
