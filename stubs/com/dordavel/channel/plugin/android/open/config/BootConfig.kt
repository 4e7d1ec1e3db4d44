/*
 * Stands in for the Channel.io plugin's BootConfig (not served here; the app has the plugin under
 * com.dordavel.channel.plugin.android): the plugin key, member id and profile handed to ChannelIO.boot.
 */
package com.dordavel.channel.plugin.android.open.config

import com.dordavel.channel.plugin.android.open.model.Profile

class BootConfig private constructor(val pluginKey: String) {
    private var member: String? = null
    private var memberProfile: Profile? = null

    val memberId: String? get() = member
    val profile: Profile? get() = memberProfile

    fun setMemberId(memberId: String?): BootConfig = apply { member = memberId }

    fun setProfile(profile: Profile?): BootConfig = apply { memberProfile = profile }

    companion object {
        @JvmStatic
        fun create(pluginKey: String): BootConfig = BootConfig(pluginKey)
    }
}
