/*
 * Hosts the chat screen over a ChatViewModel and returns the open channel's URL to the caller when
 * the user leaves. On resume it reconnects the chat user if none is signed in. On a real destroy
 * it removes the "route_chat" channel handler and disposes the view model's message collection.
 */
package com.rendania.partners.ui.main.chat

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import app.ui.support2.AppUtils
import base.BaseActivity
import com.sendbird.android.SendbirdChat
import com.rendania.partners.model.DeepLink
import com.rendania.partners.model.PushMessage
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ChatActivity : BaseActivity() {
    private val viewModel by viewModels<ChatViewModel>(
        extrasProducer = {
            this.defaultViewModelCreationExtras
        },
        factoryProducer = {
            this.defaultViewModelProviderFactory
        }
    )

    override fun handleIntent(intent: Intent) {
    }

    override fun onDeepLink(link: DeepLink) {
    }

    override fun onPushMessage(message: PushMessage) {
    }

    override fun onRefresh() {
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContent {
            AppUtils.ChatScreen(
                chatViewModel = viewModel,
                onBackPress = { finishWithChannelUrl(this) },
                onFinish = {
                    finishWithChannelUrl(this)
                }
            )
        }
    }

    override fun onResume() {
        super.onResume()
        if (SendbirdChat.currentUser == null) {
            // Launched in the view model's scope, so the connect keeps running across a rotation
            // of this activity.
            viewModel.viewModelScope.launch {
                viewModel.userRepository.connect()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Skipped on configuration changes because the view model and its message collection
        // survive them; disposing here would leave the recreated screen with a dead collection.
        if (!isChangingConfigurations) {
            SendbirdChat.removeChannelHandler("route_chat")
            viewModel.messageCollection?.dispose()
        }
    }

    companion object {
        /**
         * Both back press and onFinish end here: the result carries the current channel's
         * channelUrl under "channel_url" with RESULT_OK.
         */
        fun finishWithChannelUrl(activity: ChatActivity) = with(activity) {
            val intent = Intent().apply {
                putExtra(
                    "channel_url",
                    viewModel.uiState.value.channel.channelUrl
                )
            }
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }
}
