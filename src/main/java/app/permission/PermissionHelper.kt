/*
 * Keeps one process-wide permission builder and lets coroutines await its result. newBuilder
 * replaces the stored builder, so each request uses the most recently created one.
 */
package app.permission

import app.delegate.DelegatingCallback
import app.units.AutoResender
import kotlin.coroutines.suspendCoroutine

object PermissionHelper {

    /**
     * Set by newBuilder. Calling requestPermissions first throws
     * UninitializedPropertyAccessException.
     */
    lateinit var permissionBuilder: AutoResender

    @JvmStatic
    fun newBuilder(): AutoResender {
        val builder = AutoResender()
        builder.setPermissions(*arrayOf<String>())
        builder.setMessage("")
        builder.setTitle("")
        this.permissionBuilder = builder
        return builder
    }

    // Suspends until the builder reports a PermissionResult
    suspend fun requestPermissions():Boolean{
        return suspendCoroutine<PermissionResult> {
            // The listener is set before request(), so a result delivered during request() still
            // resumes the coroutine. Only isGranted is returned, and the denied names are dropped.
            permissionBuilder.setResultListener(DelegatingCallback(13,it))
            permissionBuilder.request()
        }.isGranted
    }
}
