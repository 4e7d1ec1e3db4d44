/*
 * Shows the album screen as this activity's whole Compose content. The deep-link, push-message and
 * intent hooks from BaseActivity are overridden with empty bodies, so none of them reacts here.
 */
package com.rendania.partners.ui.detail.contract

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import app.album.AlbumScreenContent
import base.BaseActivity
import com.rendania.partners.model.DeepLink
import com.rendania.partners.model.PushMessage
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AlbumActivity : BaseActivity() {
    val albumViewModel = viewModels<AlbumViewModel>()

    override fun onDeepLink(link: DeepLink) {}

    override fun onPushMessage(message: PushMessage) {}

    fun initData() {}

    override fun handleIntent(intent: Intent) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        // The base class's onCreate runs first, and only then does setContent replace the window
        // content with the Compose tree.
        super.onCreate(savedInstanceState)
        setContent {
            // Type 1 draws the album screen inside the app theme.
            (AlbumScreenContent(this@AlbumActivity, 1) as @Composable () -> Unit)()
        }
    }

}
