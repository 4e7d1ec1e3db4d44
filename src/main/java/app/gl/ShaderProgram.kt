/*
 * Builds and links a GL program that draws an external OES texture: the vertex shader transforms
 * positions by uMVPMatrix and texture coordinates by uTexMatrix, and the fragment shader samples
 * sTexture at the result. Construction must run on a thread with a current GL context, since the
 * init block calls GLES20 directly and throws RuntimeException if the program cannot be created or
 * linked. After construction, use() makes the program current and unuse() clears it. The fields
 * hold the shader variable locations and per-draw state such as the vertex buffer and the last
 * texture.
 */
package app.gl

import android.graphics.RectF
import android.opengl.GLES20
import com.bumptech.glide.b_2
import glutil.GlUtils
import io.channel.com.bumptech.glide.c_2
import java.nio.FloatBuffer
import shaders.LocationInfo
import shaders.Size
import uniforms.UniformsHolder

class ShaderProgram {
    /**
     * Copy of the identity matrix.
     */
    val mvpMatrix: FloatArray

    /**
     * Location of uTexMatrix.
     */
    val texMatrixLocation: Size

    /**
     * Location of aPosition.
     */
    val positionLocation: Size

    /**
     * Location of uMVPMatrix.
     */
    val mvpMatrixLocation: Size

    /**
     * Program.
     */
    val programHandle: Int

    /**
     * Program link status.
     */
    val linked: Boolean

    /**
     * The two shader descriptors attached to the program, kept after linking.
     */
    val shaders: Array<LocationInfo>

    /**
     * Buffer of 8 floats.
     */
    var vertexBuffer: FloatBuffer

    /**
     * Location of aTextureCoord.
     */
    val textureCoordLocation: Size

    val bounds: RectF

    /**
     * Starts at -1, so no texture is recorded until one is assigned.
     */
    var lastTexture: Int

    var activeShader: LocationInfo? = null

    var uniformsHolder: UniformsHolder? = null

    var initialized = false

    init {
        // The names uMVPMatrix, uTexMatrix, aPosition and aTextureCoord here are the same strings
        // passed to Size after linking, so renaming one side requires renaming the other.
        val programShaders =
            arrayOf(
                LocationInfo(
                    GLES20.GL_VERTEX_SHADER,
                    """
                uniform mat4 uMVPMatrix;
                uniform mat4 uTexMatrix;
                attribute vec4 aPosition;
                attribute vec4 aTextureCoord;
                varying vec2 vTextureCoord;
                void main() {
                    gl_Position = uMVPMatrix * aPosition;
                    vTextureCoord = (uTexMatrix * aTextureCoord).xy;
                }
                """.trimIndent() + "\n"
                ),
                LocationInfo(
                    GLES20.GL_FRAGMENT_SHADER,
                    """
                #extension GL_OES_EGL_image_external : require
                precision mediump float;
                varying vec2 vTextureCoord;
                uniform samplerExternalOES sTexture;
                void main() {
                    gl_FragColor = texture2D(sTexture, vTextureCoord);
                }
                """.trimIndent() + "\n"
                )
            )
        programHandle = GLES20.glCreateProgram()
        GlUtils.checkGlError("glCreateProgram")
        if (programHandle == 0) {
            throw RuntimeException("Could not create program")
        }
        // Each shader's handle is attached before linking, as GL links only the shaders attached
        // at that point.
        for (shader in programShaders) {
            GLES20.glAttachShader(programHandle, shader.handle)
            GlUtils.checkGlError("glAttachShader")
        }
        GLES20.glLinkProgram(programHandle)

        val linkStatus = IntArray(1)
        GLES20.glGetProgramiv(programHandle, GLES20.GL_LINK_STATUS, linkStatus, 0)

        // On link failure the info log is read before the program is deleted, because it can no
        // longer be queried afterwards.
        if (linkStatus[0] != GLES20.GL_TRUE) {
            val error = "Could not link program: " + GLES20.glGetProgramInfoLog(programHandle)
            GLES20.glDeleteProgram(programHandle)
            throw RuntimeException(error)
        }
        // Reached only when the link status was GL_TRUE; every failure throws above.
        linked = true
        mvpMatrix = c_2.F(GlUtils.IDENTITY)
        vertexBuffer = b_2.I(8)
        texMatrixLocation = Size(programHandle, 2, "uTexMatrix")
        positionLocation = Size(programHandle, 1, "aPosition")
        textureCoordLocation = Size(programHandle, 1, "aTextureCoord")
        mvpMatrixLocation = Size(programHandle, 2, "uMVPMatrix")
        bounds = RectF()
        shaders = programShaders
        lastTexture = -1
    }

    /**
     * Use program.
     */
    fun use() {
        GLES20.glUseProgram(programHandle)
        GlUtils.checkGlError("glUseProgram")
    }

    /**
     * Unuse program.
     */
    fun unuse() {
        // Program 0 leaves no program current.
        GLES20.glUseProgram(0)
    }
}
