/*
 * Logs a partner in and emits exactly one Result into the given collector. The invoke operator
 * builds a Device from the Context and passes it to the login repository with the stored "token"
 * property and the LoginInfo. A successful response with a body becomes a Login. Any other
 * response becomes a failure carrying the response message, and any exception becomes a failure
 * wrapping it.
 */
package app.chat.media

import android.content.Context
import android.os.Build
import app.base.AppUtils
import com.rendania.partners.data.Login
import com.rendania.partners.data.LoginInfo
import com.rendania.partners.data.LoginRepository
import com.rendania.partners.data.authentication.Account
import com.rendania.partners.data.authentication.Device
import com.rendania.partners.db.PartnersDBApiHelper
import com.rendania.partners.model.Partner
import kotlinx.coroutines.flow.FlowCollector

class LoginFlow(
    private val repositories: RepositoryProducer,
    private val args: Pair<Context, LoginInfo>
) {
    suspend operator fun invoke(collector: FlowCollector<Result<Login>>) {
        var zidKey = ""

        try {
            val context = args.first
            val loginInfo = args.second
            val device = Device(
                "android",
                Build.VERSION.RELEASE,
                AppUtils.getDeviceId2(context),
                Build.MODEL,
                AppUtils.getPhoneNumber(context) ?: "01000000000",
            )

            // If loginRepository is not a LoginRepository, the cast throws, and the catch below
            // turns that into a failure.
            val net = (repositories.loginRepository as LoginRepository).login(
                device.osType,
                device.osVersion,
                device.deviceId,
                device.deviceModel,
                device.phoneNumber,
                PartnersDBApiHelper.getProperties("token", ""),
                loginInfo
            )

            val body = net.body()
            if (net.raw().isSuccessful && body != null) {
                zidKey = body.zid_key ?: ""
                // Missing fields fall back to empty strings and a zeroed Account, so a successful
                // response with a body always yields a Login.
                val login = Login(
                    body.zid ?: "",
                    zidKey,
                    body.account_info ?: Account(0, 0, "", "", "", 0L, Partner()),
                    device
                )
                collector.emit(Result.success(login))
                return
            }
            else {
                collector.emit(Result.failure(Throwable("${net.message()}")))
            }

        } catch (e: Exception) {
            collector.emit(Result.failure(e))
        }

    }
}
