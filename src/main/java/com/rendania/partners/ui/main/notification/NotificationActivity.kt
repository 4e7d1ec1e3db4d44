/*
 * Hosts the notification screen as a Hilt-injected activity that builds its own component manager
 * and injects itself once a context is available. onCreate goes through injectAndInit, which runs
 * the platform onCreate and prepares the saved-state holder, and then shows AppComposable with the
 * view model. onDestroy runs the platform teardown, clears that holder and stores the current time
 * as the notification view date. onResume logs a screen event to Firebase Analytics, and finish
 * plays a fade-out transition.
 */
package com.rendania.partners.ui.main.notification

import analytics.AnalyticsLogger
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.b_2
import com.google.firebase.analytics.FirebaseAnalytics
import com.rendania.partners.R
import com.rendania.partners.db.PartnersDBApiHelper
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager

class NotificationActivity : AppCompatActivity(), GeneratedComponentManager<Any> {

    companion object {
        const val defaultFlag = 0
    }

    var savedStateHandleHolder: SavedStateHandleHolder? = null

    @Volatile
    var componentManager: ActivityComponentManager? = null
    val componentLock = Any()
    var injected = false

    init {
        // The flag keeps injection to a single run even if the listener fires again.
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
                (generatedComponent() as NotificationActivity_GeneratedInjector).injectNotificationActivity(this)
            }
        }
    }

    private val viewModel: NotificationViewModel by viewModels()

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    fun componentManager(): ActivityComponentManager {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!
    }

    public override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.toast_fade_out, R.anim.stay)
    }

    /**
     * Runs first in onCreate. It calls the platform onCreate and, only when the application is
     * itself a generated component manager, gives an invalid holder the default creation extras.
     */
    fun injectAndInit(bundle: Bundle?) {
        super.onCreate(bundle)
        if (application is GeneratedComponentManager<*>) {
            val holder = componentManager().savedStateHandleHolder
            savedStateHandleHolder = holder
            if (holder.isInvalid) {
                holder.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    /**
     * Called from onDestroy in place of the platform method. The holder stays null when the
     * application is not a generated component manager, hence the safe call.
     */
    fun attachViewModel() {
        super.onDestroy()
        savedStateHandleHolder?.clear()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        injectAndInit(savedInstanceState)

        b_2.H(this)

        setContent { AppComposable(viewModel) }
    }

    override fun onDestroy() {
        attachViewModel()
        // Reading the view model creates it if it does not exist yet
        viewModel
        // Stored as epoch milliseconds in string form, which
        // NotificationViewModel.isRecentlyViewed parses back with toLong.
        PartnersDBApiHelper.setProperties("noti_view_date", System.currentTimeMillis().toString())
    }

    public override fun onResume() {
        super.onResume()
        // The event pairs the app name plus a screen suffix with the class name,
        // NotificationActivity.
        val screenName = getString(R.string.app_name)
        val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        val simpleName = javaClass.simpleName

        AnalyticsLogger.logEvent(
            firebaseAnalytics,
            AnalyticsLogger.buildScreenEvent("$screenName 화면", simpleName)
        )
    }

}
