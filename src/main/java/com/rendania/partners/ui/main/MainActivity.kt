/*
 * Runs the main screen: it injects the preference store on first context, renders the Compose
 * content, and turns deep links and push messages into tab selections, in-app routes or launched
 * detail, chat, notice and notification screens. Lifecycle callbacks manage shared state: onStart
 * restores the current service and partner from stored JSON and clears a pending notification and
 * alarm, onResume connects chat or reloads channels under a fixed handler id that onDestroy
 * unregisters before disconnecting, and back needs a second press within three seconds to end the
 * process. Incoming intents go to MainViewModel.processIntent in its scope.
 */
package com.rendania.partners.ui.main

import analytics.AnalyticsLogger
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.activity.viewModels
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.viewModelScope
import base.BaseActivity
import app.chat.ChatManager
import chat.sdk.PreferenceStore
import com.google.gson.Gson
import com.rendania.partners.NotificationReceiver
import com.rendania.partners.R
import com.rendania.partners.data.serviceinfo.ServiceRes
import com.rendania.partners.db.PartnersDBApiHelper
import com.rendania.partners.model.DeepLink
import com.rendania.partners.model.Partner
import com.rendania.partners.model.PushMessage
import com.rendania.partners.ui.detail.DetailActivity
import com.rendania.partners.ui.main.chat.ChatActivity
import com.rendania.partners.ui.main.more.notice.NoticeActivity
import com.rendania.partners.ui.main.notification.NotificationActivity
import com.rendania.partners.ui.main.onboarding.OnBoardingViewModel
import app.di.AppComponent
import app.di.AppLifecycleTracker
import kotlinx.coroutines.launch
import main.MainInjector
import navigation.ActionHelper
import navigation.AssignedInfoContinuation
import navigation.ContractResponseListener
import app.photo.ResultEvent
import storage.AppPreferences
import app.util6.AppUtils
import app.chat.ui.ChatUiUtils

class MainActivity : BaseActivity() {
    /**
     * Set on the first inject() call, so later calls return at once.
     */
    var injected = false

    init {
        addOnContextAvailableListener {
            inject()
        }
    }

    val viewModel: MainViewModel by viewModels()

    val onBoardingViewModel by viewModels<OnBoardingViewModel>()
    /**
     * Registered in a field initializer, before the activity is started as
     * registerForActivityResult requires, and the empty callback drops any result.
     */
    val launcher: ActivityResultLauncher<Intent> = registerForActivityResult(StartActivityForResult()) {
    }

    /**
     * Assigned in inject() from the context-available listener; onStart reads it, and any read
     * before injection throws UninitializedPropertyAccessException.
     */
    lateinit var sharedPreferenceStorage: AppPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            MainActivityContent()
        }
    }

    override fun onDeepLink(link: DeepLink) {
        // Only the "landing", "chat" and "zipdocmall" types act, and any other type is ignored.
        when (link.type) {
            "landing" -> when (link.menuDepthId) {
                "001" -> viewModel.selectTab(ActionHelper)
                "002", "003", "004" -> {
                    // "002" selects AssignedInfoContinuation, "003" selects ResultEvent and "004"
                    // selects ContractResponseListener.
                    viewModel.selectTab(
                        if (link.menuDepthId == "002") AssignedInfoContinuation
                        else if (link.menuDepthId == "003") ResultEvent
                        else ContractResponseListener
                    )

                    if (link.menuDepthDepthId.isNotBlank()) {
                        // The whole link travels as the "FB_DYNAMIC_LINK" extra, so DeepLink must
                        // be Parcelable or Serializable for putExtra to accept it.
                        startActivity(Intent(this, DetailActivity::class.java).putExtra("FB_DYNAMIC_LINK", link))
                    }
                }
                "005" -> {
                    startActivity(Intent(this, NotificationActivity::class.java))
                    // The notification screen slides up while this screen stays in place.
                    overridePendingTransition(R.anim.slide_up, R.anim.anim_stay)
                }
                "006", "007" -> {
                    val type = if (link.menuDepthId == "006") "use_product" else "cost"
                    // A blank or non-numeric firstParam becomes 0.
                    // Example: "006" with firstParam "12" gives
                    // "route_product?type=use_product&no=12".
                    val no = if (link.firstParam.isBlank()) 0 else link.firstParam.toIntOrNull() ?: 0
                    viewModel.navigateToRoute("route_product" +
                        "?type=$type&no=$no")
                }
                "008" -> {

                }
                else -> {
                    // Any unlisted landing menuDepthId, such as "009", opens channel talk, while
                    // "008" does nothing.
                    ChatUiUtils.openChannelTalk(this)
                }
            }
            "chat" -> {
                // Reads channel_url from the activity's intent data, and a missing parameter or
                // null data gives an empty room id.
                val roomId = intent.data?.getQueryParameter("channel_url") ?: ""
                val intent = Intent(this, ChatActivity::class.java)
                val bundle = Bundle()
                bundle.putString("channel_url", roomId)
                intent.putExtras(bundle)
                startActivity(intent)
            }
            "zipdocmall" -> {
                val partnerI = AppUtils.currentPartner?.id
                val partnerG = AppUtils.currentPartner?.partnerGrade
                // With no current partner, both query values render as the text "null".
                val url =  Uri.parse("https://api.shop-partner.example/member/outer_login?partnerID=${partnerI}&partnerGrade=${partnerG}")
                startActivity(Intent(Intent.ACTION_VIEW, (url)))

            }
            else -> {}
        }
    }


    override fun onPushMessage(message: PushMessage) {
        // Estimate codes open DetailActivity with epid as "estimate_no": E110 and E111 pass
        // estimate_info false; E112, E113, E114 and app_link pass true; E211 and E212 pass
        // agree_changed; E200, E201, E280 and E301 pass neither flag.
        when (message.messageType) {
            "instance_msg" -> {
                val state = viewModel.uiState
                // copy keeps every other UI field and replaces only the instance push message, and
                // assigning the new value updates the Compose state.
                state.value = state.value.copy(instancePushMessage = message.instancePushMessage)
            }
            "notice" -> {
                startActivity(Intent(this, NoticeActivity::class.java).apply {
                    putExtra("notice_no", message.epid)
                })
            }
            "E110" -> {
                viewModel.selectTab(AssignedInfoContinuation)
                startActivity(Intent(this, DetailActivity::class.java).apply {
                    putExtra("estimate_no", message.epid)
                    putExtra("estimate_info", false)
                })
            }
            "E111" -> {
                viewModel.selectTab(AssignedInfoContinuation)
                startActivity(Intent(this, DetailActivity::class.java).apply {
                    putExtra("estimate_no", message.epid)
                    putExtra("estimate_info", false)
                })
            }
            "E112", "E113" -> {
                viewModel.selectTab(AssignedInfoContinuation)
                startActivity(Intent(this, DetailActivity::class.java).apply {
                    putExtra("estimate_no", message.epid)
                    putExtra("estimate_info", true)
                })
            }
            "E114" -> {
                // E114 and app_link select ContractResponseListener, while the other estimate
                // codes select AssignedInfoContinuation.
                viewModel.selectTab(ContractResponseListener)
                startActivity(Intent(this, DetailActivity::class.java).apply {
                    putExtra("estimate_no", message.epid)
                    putExtra("estimate_info", true)
                })
            }
            "E200", "E201", "E280", "E301" -> {
                viewModel.selectTab(AssignedInfoContinuation)
                startActivity(Intent(this, DetailActivity::class.java).apply {
                    putExtra("estimate_no", message.epid)
                })
            }
            "promotion" -> {

            }
            "E211", "E212" -> {
                viewModel.selectTab(AssignedInfoContinuation)
                startActivity(Intent(this, DetailActivity::class.java).apply {
                    putExtra("estimate_no", message.epid)
                    putExtra("agree_changed", true)
                })
            }
            "E298" -> {
                // E298, E299 and E300 only switch the tab without opening a screen, and
                // "promotion" and unknown types do nothing.
                viewModel.selectTab(AssignedInfoContinuation)
            }
            "E299" -> {
                viewModel.selectTab(AssignedInfoContinuation)
            }
            "E300" -> {
                viewModel.selectTab(AssignedInfoContinuation)
            }
            "app_link" -> {
                viewModel.selectTab(ContractResponseListener)
                startActivity(Intent(this, DetailActivity::class.java).apply {
                    putExtra("estimate_no", message.epid)
                    putExtra("estimate_info", true)
                })
            }
            "M100", "M101" -> viewModel.navigateToRoute("route_product"+"?type=cost&no=0")
            "M200" -> viewModel.navigateToRoute("route_product"+"?type=use_product&no=0")
            else -> {}
        }
    }

    override fun logMenuEvents() {
        // Logs two fixed menu labels, in this order, on each call.
        AnalyticsLogger.log(this, "견적")
        AnalyticsLogger.log(this, "신규")

    }

    override fun onBackPressed() {
        // ChatManager.reconnectDelay holds the deadline for a second back press. Example: a press
        // at 10,000 ms stores 13,000, a press at 12,000 then ends the task and kills the process,
        // and a press at 14,000 only shows the toast again.
        if (System.currentTimeMillis() < ChatManager.reconnectDelay) {
            moveTaskToBack(true)
            finishAndRemoveTask()
            android.os.Process.killProcess(android.os.Process.myPid())
        } else {
            ChatManager.reconnectDelay = System.currentTimeMillis() + 3 * 1000L
            Toast.makeText(this, getString(R.string.common_back_key_stop), Toast.LENGTH_SHORT).show()
        }
    }

    override fun inject() {

        if (injected) return
        injected = true
        // Throws ClassCastException unless generatedComponent() returns an object that is both a
        // MainInjector and an AppComponent.
        val appComponent = (generatedComponent() as MainInjector) as AppComponent
        // The store comes from the singleton component's provider2 and is cast to AppPreferences,
        // which throws if it is another type.
        sharedPreferenceStorage = appComponent.singletonComponent.provider2.get() as AppPreferences
    }

    override fun handleIntent(intent: Intent) {
        val model = viewModel
        // Runs in viewModelScope, so processing continues across configuration changes and stops
        // when MainViewModel is cleared.
        model.viewModelScope.launch {
            model.processIntent(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        val model = viewModel
        // Without a chat connection, connectChat runs in a coroutine. Otherwise a handler is
        // registered and channels are loaded at once.
        if (PreferenceStore.appConfig == null) {
            model.viewModelScope.launch {
                model.connectChat()
            }
        } else {
            ChatManager.connectHandler("chat_main_identifier", { _, _ -> model.loadChatChannels() }, {})
            model.loadChatChannels()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        PreferenceStore.getInstance(true).getChannelManager().handlerRegistry.unregister("chat_main_identifier", false)
        // The chat connection ends with the main screen.
        PreferenceStore.disconnect {}
    }

    override fun onStart() {
        super.onStart()
        val lifecycleTracker = AppLifecycleTracker
        val preferences = sharedPreferenceStorage
        // Restoring is tried only when either global is null and only if both stored strings are
        // non-blank; otherwise the globals stay as they are, possibly null. Malformed JSON makes
        // Gson throw here.
        if (AppUtils.currentService == null || AppUtils.currentPartner == null) {
            val serviceInfo = preferences.serviceInfo
            val partnerInfo = preferences.partnerInfo
            if (serviceInfo.isNotBlank() && partnerInfo.isNotBlank()) {
                AppUtils.currentService = Gson().fromJson(serviceInfo, ServiceRes::class.java) as ServiceRes
                AppUtils.currentPartner = Gson().fromJson(partnerInfo, Partner::class.java) as Partner
            }
        }


        // Clears the stored "last_new_assign_push" value, then cancels the notification posted
        // with no tag under this id.
        PartnersDBApiHelper.setProperties("last_new_assign_push", "")
        NotificationManagerCompat.from(this).cancel(null, 10000)
        // AlarmManager.cancel removes alarms whose PendingIntent matches this one, meaning the
        // same request code and an equal intent to NotificationReceiver, and a null AlarmManager
        // skips the cancel.
        val intent = PendingIntent.getBroadcast(this, 10001, Intent(this, NotificationReceiver::class.java), PendingIntent.FLAG_IMMUTABLE)
        val alarmManager = getSystemService(AlarmManager::class.java)
        alarmManager?.cancel(intent)
    }

}
