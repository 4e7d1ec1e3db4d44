/*
 * Shows the events screen as Compose content. The intent, deep link, push and refresh hooks from
 * BaseActivity are left empty, so none of them changes this screen.
 */
package com.rendania.partners.ui.main.more.event

import android.os.Bundle
import androidx.activity.compose.setContent
import base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import event.EventContent

@AndroidEntryPoint
class EventActivity : BaseActivity() {

    override fun handleIntent(intent: android.content.Intent) {
    }

    override fun onDeepLink(link: com.rendania.partners.model.DeepLink) = Unit
    override fun onPushMessage(message: com.rendania.partners.model.PushMessage) = Unit
    override fun onRefresh() = Unit

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContent { EventContent() }
    }
}
