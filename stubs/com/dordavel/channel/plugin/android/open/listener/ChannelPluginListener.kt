/*
 * Stands in for the Channel.io plugin's ChannelPluginListener (not served here; the app has the plugin
 * under com.dordavel.channel.plugin.android), the type ChannelIO.setListener takes. The stand-in plugin
 * raises no events, so the listener has no members here.
 */
package com.dordavel.channel.plugin.android.open.listener

interface ChannelPluginListener
