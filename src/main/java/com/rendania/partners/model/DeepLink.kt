/*
 * Holds a link type, two menu depth ids and two parameters; @Parcelize makes it Parcelable, and
 * @JvmField exposes each property as a Java field.
 */
package com.rendania.partners.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DeepLink(
    @JvmField val type: String,
    @JvmField val menuDepthId: String,
    @JvmField val menuDepthDepthId: String,
    @JvmField val firstParam: String,
    @JvmField val secondParam: String
) : Parcelable
