package app.login

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import com.rendania.partners.data.LoginInfo
import com.rendania.partners.ui.login.LoginViewModel
import kotlinx.coroutines.launch

/** Fixed slots of the login form (loginFormContent): field placeholders and the button's label. */
object LoginComposables {

    val idPlaceholder: @Composable () -> Unit = { Text(text = "아이디", fontSize = 16.sp) }

    val passwordPlaceholder: @Composable () -> Unit = { Text(text = "비밀번호", fontSize = 16.sp) }

    val loginButtonContent: @Composable RowScope.() -> Unit = {
        Text(text = "로그인", color = Color.White, fontSize = 16.sp)
    }
}

/**
 * The login button and the keyboard's Done key. The id is checked before the password, so only
 * the first blank field is reported and no login starts; otherwise the id and password go to the
 * login exactly as entered.
 */
fun requestLogin(
    focusManager: FocusManager,
    context: Context,
    viewModel: LoginViewModel,
    idState: MutableState<String>,
    passwordState: MutableState<String>,
) {
    focusManager.clearFocus()
    if (idState.value.isBlank()) {
        Toast.makeText(context, "아이디를 입력해주세요.", Toast.LENGTH_SHORT).show()
    } else if (passwordState.value.isBlank()) {
        Toast.makeText(context, "비밀번호를 입력해주세요.", Toast.LENGTH_SHORT).show()
    } else {
        val loginInfo = LoginInfo(1, id = idState.value, password = passwordState.value)
        viewModel.viewModelScope.launch { viewModel.autoLoginCheck(context, loginInfo) }
    }
}
