/*
 * Reads or writes the stored theme mode string, chosen by the kind fixed at construction: 0 maps
 * the two known labels to LightMode.LIGHT or DarkMode.DARK and anything else to SystemMode.SYSTEM;
 * any other kind stores the parameter and returns Unit.
 */
package app.chat.media

import app.settings2.DarkMode
import app.settings2.LightMode
import app.settings2.SystemMode
import kotlinx.coroutines.Dispatchers
import storage.AppPreferences

class ThemeModeSource(
    private val sharedPreferenceStorage: AppPreferences,
    private val kind: Int //0: read, 1: write
) : SafeUseCase<Any?, Any?>(Dispatchers.Default) {
    override suspend fun execute(parameters: Any?): Any? {
        return when (kind) {
            0 -> {
                when (sharedPreferenceStorage.themeMode) {
                    "라이트 모드" -> LightMode.LIGHT
                    "다크 모드" -> DarkMode.DARK
                    else -> SystemMode.SYSTEM
                }
            }
            else -> {
                // A non-String parameter, including null, throws here and nothing is written.
                sharedPreferenceStorage.themeMode = parameters as String
                Unit
            }
        }
    }
}
