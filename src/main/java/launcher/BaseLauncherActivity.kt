package launcher

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.di.AppComponent
import com.rendania.partners.model.DeepLink
import com.rendania.partners.model.PushMessage
import com.rendania.partners.ui.LauncherActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import storage.AppPreferences

/**
 * Base of the launcher screen. It holds the Hilt part of the activity (component manager,
 * injection, the view-model factory) and the launcher's hooks: setup runs once the activity is
 * created, and each new intent goes to handleNewIntent.
 */
abstract class BaseLauncherActivity : AppCompatActivity(), GeneratedComponentManager<Any> {

    var savedStateHandleHolder: SavedStateHandleHolder? = null

    @Volatile
    var componentManager: ActivityComponentManager? = null
    val componentLock = Any()
    var injected = false

    init {
        // Runs during super.onCreate, so the injected fields are set before setup.
        addOnContextAvailableListener { inject() }
    }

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

    /**
     * Sets the launcher's injected fields, once per instance.
     */
    fun inject() {
        if (injected) return
        injected = true
        val appComponent = generatedComponent() as AppComponent
        (this as LauncherActivity).sharedPreferenceStorage = appComponent.singletonComponent.provider2.get() as AppPreferences
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (application is GeneratedComponentManager<*>) {
            val holder = componentManager().savedStateHandleHolder
            savedStateHandleHolder = holder
            if (holder.isInvalid) {
                holder.setExtras(defaultViewModelCreationExtras)
            }
        }
        setup()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleNewIntent(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        savedStateHandleHolder?.clear()
    }

    /** The launcher's own start: checks, then loading. */
    abstract fun setup()

    // The hooks of the app's other screens. The launcher passes push data and deep links on
    // with its intent instead, so nothing here calls them.
    abstract fun onDeepLink(uri: DeepLink)

    abstract fun onPushMessage(datas: PushMessage)

    abstract fun handleNewIntent(intent: Intent)
}
