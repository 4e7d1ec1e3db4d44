/*
 * Index 0 yields DialogCodeListener(14); any other index, negative ones included, yields a
 * PushManager. Building that manager casts provider.session to Context and throws if it is not
 * one.
 */
package app.push2

import android.content.Context
import app.dialog.DialogCodeListener
import app.session2.SessionManager2

// Builds one of two objects, chosen by index.
internal class PushManagerFactory(private val provider: SessionManager2, private val index: Int) : Function0<Any> {

    override fun invoke(): Any {
        return when (index) {
            0 -> DialogCodeListener(14)
            else -> PushManager(provider.session as Context, provider.context)
        }
    }

}
