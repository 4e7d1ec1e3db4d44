package base

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.rendania.partners.model.DeepLink
import com.rendania.partners.model.PushMessage
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Base of the Compose screens (LoginActivity, MainActivity, ...). It holds the Hilt part of the
 * activity (component manager, the view-model factory, the saved-state holder) and the screens'
 * hooks. Each subclass injects itself: it registers its own context-available listener that calls
 * inject(). The intent that starts the screen, and each new one, goes to handleIntent.
 */
abstract class BaseActivity : AppCompatActivity(), GeneratedComponentManager<Any> {

    var savedStateHandleHolder: SavedStateHandleHolder? = null

    @Volatile
    var componentManager: ActivityComponentManager? = null
    val componentLock = Any()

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
        handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleIntent(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        savedStateHandleHolder?.clear()
    }

    /** Sets the screen's injected fields; the subclass calls it from its own listener. */
    open fun inject() {}

    abstract fun handleIntent(intent: Intent)

    abstract fun onPushMessage(message: PushMessage)

    abstract fun onDeepLink(link: DeepLink)

    open fun logMenuEvents() {}

    open fun onRefresh() {}
}
