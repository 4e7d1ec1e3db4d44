/*
 * Picks one class check and one configuration step from the surface value. Zero compares against
 * AppContext and runs the first configure step; any other value compares against AuthConfig and
 * runs the second.
 */
package app.launcher.filter

import app.auth.AuthConfig
import core.AppContext
import execution.ExecutionOptions

// surface 값이 0이면 AppContext, 그 외에는 AuthConfig 클래스와 비교한다
internal class ClassMatcher(val surface: Int) {

    private fun configureFirst(options: ExecutionOptions) {}

    private fun configureSecond(options: ExecutionOptions) {}

    fun matches(clazz: Class<*>): Boolean = when (surface) {
        0 -> clazz == AppContext::class.java
        else -> clazz == AuthConfig::class.java
    }

    fun configure(options: ExecutionOptions) {
        when (surface) {
            0 -> configureFirst(options)
            else -> configureSecond(options)
        }
    }
}
