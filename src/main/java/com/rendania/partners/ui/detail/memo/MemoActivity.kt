/*
 * Hosts the memo Compose screen and wires it into Hilt by hand: a context-available listener
 * triggers component creation, the view-model factory is wrapped with Hilt's activity factory, and
 * a SavedStateHandleHolder is fetched in onCreate and cleared in onDestroy. The
 * ActivityComponentManager is created lazily and shared by generatedComponent() and
 * initComponent(). Back presses read MemoViewModel's memoText and set its showDialog flag, so a
 * memo with text raises a dialog instead of closing, while an empty or blank memo finishes with
 * RESULT_OK. Each resume logs a screen-view analytics event.
 */
package com.rendania.partners.ui.detail.memo

import dagger.hilt.internal.GeneratedComponentManager
import analytics.AnalyticsLogger
import android.app.Activity
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import androidx.appcompat.app.AppCompatActivity

/**
 * Hilt-style wiring: the context-available listener calls generatedComponent() once per instance, before onCreate
 * runs.
 */
class MemoActivity : AppCompatActivity(), GeneratedComponentManager<Any> {

    var componentHolder: SavedStateHandleHolder? = null

    /**
     * Volatile so a thread that skips the lock in componentManager() still sees a fully
     * constructed instance.
     */
    @Volatile
    var activityComponentManager: ActivityComponentManager? = null

    val componentManagerLock = Any()

    var injected = false

    init {
        addOnContextAvailableListener {
            // The flag makes generatedComponent() run at most once per activity instance, even if the listener
            // fires again.
            if (!injected) {
                injected = true
                generatedComponent()
            }
        }
    }

    /**
     * Resolved through the overridden defaultViewModelProviderFactory below, so Hilt's factory
     * constructs MemoViewModel with its dependencies.
     */
    val viewModel: MemoViewModel by viewModels()

    override fun generatedComponent(): Any {
        return componentManager().generatedComponent()
    }

    // Lazily creates the component manager with double-checked locking.
    fun componentManager(): ActivityComponentManager {
        if (activityComponentManager == null) {
            synchronized(componentManagerLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = ActivityComponentManager(this)
                }
            }
        }
        return activityComponentManager!!
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        return DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
    }

    fun initComponent(savedInstanceState: Bundle?) {
        // This is the activity's only call to super.onCreate, so onCreate must keep calling
        // initComponent, or the framework throws SuperNotCalledException.
        super.onCreate(savedInstanceState)
        val application = application

        if (application is GeneratedComponentManager<*>) {
            componentHolder = componentManager().savedStateHandleHolder

            val holder = componentHolder
            // A null holder skips this step, and an invalid one receives the current view-model
            // creation extras.
            if (holder?.isInvalid == true) {
                holder.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    override fun onBackPressed() {
        // Example: a memo of "  " is blank, so the activity finishes, while "a" shows the dialog
        // and the screen stays open.
        if (viewModel.memoText.value.isNotEmpty() && !viewModel.memoText.value.isBlank()){
            viewModel.showDialog.value = true
        } else {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        initComponent(savedInstanceState)
        com.bumptech.glide.b_2.H(this)

        setContent {
            MemoContent()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        componentHolder?.clear()
    }

    override fun onResume() {
        super.onResume()
        val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        AnalyticsLogger.logEvent(firebaseAnalytics, AnalyticsLogger.screenViewParams("메모 화면", this.javaClass.simpleName))
    }
}
