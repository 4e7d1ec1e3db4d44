/*
 * Holds one EGL config handle and prints it with a readable label.
 */
package app.gl.egl

import android.opengl.EGLConfig

data class EglConfigWrapper(val config: EGLConfig) {
    override fun toString(): String = "EglConfig(native=$config)"
}
