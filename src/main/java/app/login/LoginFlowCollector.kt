/*
 * Turns login and authentication results into updates of the view model's loginState, in two
 * chained stages. A collector created with a nonzero mode takes the login result, passes it to
 * loginApi.safeCall, stores the current service and partner in AppUtils, then collects the device
 * flow from pushRepository with a fresh mode-0 collector. That mode-0 collector stores the
 * password-change date and the current time as properties, passes the alarm setting on, and
 * publishes either a state carrying the app or a plain success. Both stages publish an error state
 * when the result is a failure.
 */
package app.login

import com.rendania.partners.data.Login
import com.rendania.partners.data.authentication.Authentication
import com.rendania.partners.data.serviceinfo.ServiceRes
import com.rendania.partners.db.PartnersDBApiHelper
import com.rendania.partners.model.Partner
import com.rendania.partners.ui.login.LoginViewModel
import kotlinx.coroutines.flow.FlowCollector
import app.util6.AppUtils

/** Mode 0 handles the authentication result, any other mode the login result. */
class LoginFlowCollector(
    private val viewModel: LoginViewModel,
    private val mode: Int,
) : FlowCollector<Result<*>> {

    override suspend fun emit(value: Result<*>) {
        when (mode) {
            0 -> {
                if (value.isSuccess) {
                    // getOrThrow cannot throw here because isSuccess was checked, but the cast
                    // assumes this stage only ever receives an Authentication and throws
                    // ClassCastException otherwise.
                    val authentication = value.getOrThrow() as Authentication
                    PartnersDBApiHelper.setProperties(
                        "password_ch_date",
                        authentication.account.password_ch_date.toString(),
                    )
                    PartnersDBApiHelper.setProperties(
                        "last_login_time",
                        System.currentTimeMillis().toString(),
                    )
                    viewModel.tokenStore.safeCall(authentication.alarmSetting)
                    // The app-carrying state is chosen only when the call succeeds with true; a
                    // failed call falls back to false through getOrDefault, and so does a false
                    // value, and both give the plain success state.
                    if (viewModel.analyticsTracker.safeCall(authentication.app).getOrDefault(false) == true) {
                        viewModel.loginState.value = LoginState(
                            app = authentication.app,
                        )
                    } else {
                        viewModel.loginState.value = LoginState(success = true)
                    }
                }

                // A successful Result has no exception, so this runs only on failure; a null
                // message becomes an empty error string.
                value.exceptionOrNull()?.let { error ->
                    viewModel.loginState.value = LoginState(
                        error = error.message.orEmpty(),
                    )
                }
            }

            else -> {
                if (value.isSuccess) {
                    val login = value.getOrThrow() as Login
                    viewModel.loginApi.safeCall(login)
                    // A failed lookup becomes null through getOrNull before the cast, so AppUtils
                    // can be cleared here. The nested collect below suspends this emit while the
                    // device flow is collected, so the second stage sets loginState before this
                    // stage returns.
                    AppUtils.currentService = viewModel.networkMonitor.safeCall(Unit).getOrNull() as ServiceRes?
                    AppUtils.currentPartner = viewModel.configSource.safeCall(Unit).getOrNull() as Partner?
                    viewModel.pushRepository.flow(login.device).collect(
                        LoginFlowCollector(viewModel, 0),
                    )
                }

                value.exceptionOrNull()?.let { error ->
                    viewModel.loginState.value = LoginState(
                        error = error.message.orEmpty(),
                    )
                }
            }
        }
    }
}
