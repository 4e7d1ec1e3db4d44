/*
 * Base view model that loads the service and partner into the cache when either AppUtils value is
 * still null at construction, then calls the subclass's warmUp.
 */
package app.launcher.init

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.ServiceInfoLoader
import app.util6.AppUtils
import kotlinx.coroutines.launch

abstract class CacheViewModel(val cacheManager: ServiceInfoLoader) : ViewModel() {
    init {
        if (AppUtils.currentService == null || AppUtils.currentPartner == null) {
            viewModelScope.launch {
                cacheManager.loadServiceAndPartner()
                // warmUp runs only after loading returns, and never runs if both values were
                // already set.
                warmUp()
            }
        }
    }

    abstract suspend fun warmUp()
}
