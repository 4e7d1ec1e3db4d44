/*
 * Holds a nullable EGL display handle, labelled in its toString output.
 */
package app.gl.egl

import android.opengl.EGLDisplay

data class EglDisplayWrapper(val display: EGLDisplay?) {
    override fun toString(): String = "EglDisplay(native=$display)"
}
