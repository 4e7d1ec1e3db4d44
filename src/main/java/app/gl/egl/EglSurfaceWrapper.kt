/*
 * Holds a nullable EGL surface handle, labelled in its toString output.
 */
package app.gl.egl

import android.opengl.EGLSurface

data class EglSurfaceWrapper(val surface: EGLSurface?) {
    override fun toString(): String = "EglSurface(native=$surface)"
}
