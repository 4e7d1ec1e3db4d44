/*
 * Returns Unit when switching_field is 0; otherwise every invocation builds a new SessionKeyStore
 * on the session manager's application context.
 */
package app.session2

class SessionKeyStoreProvider(
   private val sessionManager: SessionManager2,
   private val switching_field: Int
):Function0<Any> {
   override fun invoke(): Any {
      when (switching_field) {
         0 ->
            return Unit

         else -> {
            return SessionKeyStore(sessionManager.context.appContext)
         }
      }
   }
}
