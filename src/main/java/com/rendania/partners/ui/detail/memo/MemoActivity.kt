package com.rendania.partners.ui.detail.memo

import Ta.b_2
import analytics.AnalyticsLogger
import android.app.Activity
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import app.detail.v_2
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.internal.managers.ActivityComponentManager
import i.l_2

/**
 * Hilt-style wiring: the context-available listener calls a() once per instance, before onCreate
 * runs.
 */
class MemoActivity : l_2(), b_2 {

    var componentHolder: v_2? = null

    @Volatile
    var activityComponentManager: ActivityComponentManager? = null

    val componentManagerLock = Any()

    var injected = false

    init {
        addOnContextAvailableListener {
            // The flag makes a() run at most once per activity instance, even if the listener
            // fires again.
            if (!injected) {
                injected = true
                a()
            }
        }
    }

    val viewModel: MemoViewModel by viewModels()

    override fun a(): Any {
        return componentManager().a()
    }

    // Lazily creates the component manager with double-checked locking.
    fun componentManager(): ActivityComponentManager {
        // Double-checked locking. The @Volatile field lets the unlocked read see a fully built
        // manager. The second check inside the lock stops two threads from each creating one.
        if (activityComponentManager == null) {
            synchronized(componentManagerLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = ActivityComponentManager(this)
                }
            }
        }
        return activityComponentManager!!
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        return p0.c_2.u(this, super.getDefaultViewModelProviderFactory())
    }

    fun initComponent(savedInstanceState: Bundle?) {
        // This is the activity's only super.onCreate call. onCreate must call initComponent
        // exactly once and must not call super itself.
        super.onCreate(savedInstanceState)
        val application = application

        if (application is b_2) {
            componentHolder = componentManager().d()

            val holder = componentHolder
            if (holder?.w() == true) {
                holder.d = defaultViewModelCreationExtras
            }
        }
    }

    override fun onBackPressed() {
        // Any non-whitespace memo text shows the discard dialog instead of leaving. Empty or
        // whitespace-only text finishes with RESULT_OK.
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
        // Clears the holder's creation extras so it keeps nothing from this destroyed instance.
        componentHolder?.d = null
    }

    override fun onResume() {
        super.onResume()
        val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        AnalyticsLogger.logEvent(firebaseAnalytics, AnalyticsLogger.screenParams("메모 화면", this.javaClass.simpleName))
    }
}
