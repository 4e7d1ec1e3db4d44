/*
 * Shows the Compose image viewer screen and finishes the activity when the screen's back action
 * fires. The deep-link, push, intent and refresh hooks have empty bodies, so this screen ignores
 * them.
 */
package com.rendania.partners.ui.viewer

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import base.BaseActivity
import com.rendania.partners.model.DeepLink
import com.rendania.partners.model.PushMessage
import viewer.ImageViewerScreen

class ImageViewerActivity : BaseActivity() {

    override fun onDeepLink(deepLink: DeepLink) {}
    override fun onPushMessage(pushMessage: PushMessage) {}

    override fun handleIntent(intent: Intent) {}

    override fun onRefresh() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            ImageViewerScreen(onBackClick = { finish() })
        }
    }
}
