package com.rendania.partners

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import java.lang.reflect.Method

/**
 * Robolectric as the app's device: it also creates the manifest's content providers before Application.onCreate,
 * as Android does (Firebase starts from its FirebaseInitProvider); Robolectric leaves them out by default.
 * The JDK's TLS classes are set up here, on the test thread, before the app's threads (Firebase's among them) open
 * their first HTTPS connections at the same time as the test starts the partner API stand-in.
 */
class AppRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        javax.net.ssl.SSLSocketFactory.getDefault().createSocket().close()
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType).invoke(environment, true)
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }
}
