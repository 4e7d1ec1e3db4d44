/*
 * Stands in for the Channel.io plugin's member Profile (not served here; the app has the plugin under
 * com.dordavel.channel.plugin.android): the name, mobile number and avatar the app sets before boot.
 */
package com.dordavel.channel.plugin.android.open.model

class Profile private constructor() {
    private var memberName: String? = null
    private var memberMobileNumber: String? = null
    private var memberAvatarUrl: String? = null

    val name: String? get() = memberName
    val mobileNumber: String? get() = memberMobileNumber
    val avatarUrl: String? get() = memberAvatarUrl

    fun setName(name: String?): Profile = apply { memberName = name }

    fun setMobileNumber(mobileNumber: String?): Profile = apply { memberMobileNumber = mobileNumber }

    fun setAvatarUrl(avatarUrl: String?): Profile = apply { memberAvatarUrl = avatarUrl }

    companion object {
        @JvmStatic
        fun create(): Profile = Profile()
    }
}
