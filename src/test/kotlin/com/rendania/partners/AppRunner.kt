package com.rendania.partners

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import java.lang.reflect.Method
import java.security.Security
import javax.net.ssl.SSLSocketFactory

/**
 * Robolectric as the app's device: it also creates the manifest's content providers before Application.onCreate,
 * as Android does (Firebase starts from its FirebaseInitProvider); Robolectric leaves them out by default.
 * The JDK's TLS classes are set up when the runner is made, with Conscrypt (which Robolectric puts first among the
 * security providers, for the whole JVM, once any test has run) set aside meanwhile: set up under Conscrypt, the
 * JDK's named groups fail (Conscrypt has no binary-field curves), and with them every HTTPS connection of the app
 * and of the partner API stand-in.
 */
class AppRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    init {
        val providers = Security.getProviders()
        val conscrypt = providers.indexOfFirst { it.name == "Conscrypt" }
        if (conscrypt >= 0) Security.removeProvider("Conscrypt")
        SSLSocketFactory.getDefault().createSocket().close()
        if (conscrypt >= 0) Security.insertProviderAt(providers[conscrypt], conscrypt + 1)
    }

    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType).invoke(environment, true)
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }

    override fun afterTest(method: FrameworkMethod, bootstrappedMethod: Method) {
        // the app host's screens are closed and its stand-in stopped after each test (AppHost.end), inside the test's sandbox
        bootstrappedMethod.declaringClass.classLoader.loadClass("com.rendania.partners.AppHost").getMethod("end").invoke(null)
        super.afterTest(method, bootstrappedMethod)
    }
}
