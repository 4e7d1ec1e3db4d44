package com.rendania.partners.ui.detail.contract

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import app.album.AlbumScreenContent
import base.BaseActivity
import com.rendania.partners.model.DeepLink
import com.rendania.partners.model.PushMessage
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AlbumActivity : BaseActivity() {
    /**
     * Obtained through Hilt and scoped to this activity, so album state survives configuration
     * changes.
     */
    private val albumViewModel: AlbumViewModel by viewModels()

    /**
     * Left empty because this screen takes no deep link, push message, intent or initial data.
     */
    override fun handleDeepLink(link: DeepLink?) {}

    override fun handlePushMessage(message: PushMessage?) {}

    override fun initData() {}

    override fun handleIntent(intent: Intent) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // The composable only reports the row, or the room id and uri; creating rooms and
            // adding photos happen in the view model.
            AlbumScreenContent(
                viewModel = albumViewModel,
                onClose = { finish() },
                onAddRowClick = { row -> albumViewModel.createNewRoom(row) },
                onAddPhotoToRoomClick = { roomId, uri -> albumViewModel.addPhotoToRoom(roomId, uri) }
            )
        }
    }

}
