/*
 * Holds a nullable EGL context handle; equality compares that handle.
 */
package app.gl.egl

import android.opengl.EGLContext

data class EglContextWrapper(val context: EGLContext?) {
    override fun toString(): String = "EglContext(native=$context)"
}
