/*
 * Builds composable content lambdas for two screens: the login form, and the ongoing list with
 * pull-to-refresh. Each function captures its state holders, focus manager, context and view
 * model, and returns a @Composable () -> Unit that the caller places in its own layout. In the
 * login form, text edits write straight into the caller's MutableState values, and both the
 * keyboard Done action and the button call requestLogin with the same arguments, so the two ways
 * of submitting behave alike. The ongoing list reads the keyword and category menu from the view
 * model's searchState on every recomposition and lays a refresh indicator over the list, driven by
 * uiState.isRefresh.
 */
package app.login

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.compose.LazyPagingItems
import com.rendania.partners.ui.login.LoginViewModel
import com.rendania.partners.ui.main.tab.ongoing.OngoingViewModel
import app.ui.estimate.OngoingUiState

/** Login form: logo, id and password fields, login button and sign-up link. */
fun loginFormContent(
    onSignupClick: () -> Unit,
    emailState: MutableState<String>,
    focusManager: FocusManager,
    passwordState: MutableState<String>,
    context: Context,
    viewModel: LoginViewModel,
): @Composable () -> Unit = {
    Column(
        modifier = Modifier
            .padding(start = 30.dp, top = 40.dp, end = 30.dp)
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // This padding adds 40dp on top of the column's own 40dp top padding, so the logo starts
        // 80dp below the top of the column.
        Spacer(modifier = Modifier.padding(top = 40.dp))
        // The logo has a fixed size of 142 by 55 dp and a null content description, so
        // accessibility services treat it as decorative.
        Image(
            painter = painterResource(2131231332),
            contentDescription = null,
            modifier = Modifier.width(142.dp).height(55.dp),
        )
        // In the id field, ImeAction.Next with onNext moves focus down to the password field below
        // it. Because singleLine is true, the Material text field uses one line and ignores the
        // maxLines value of 64.
        OutlinedTextField(
            value = emailState.value,
            onValueChange = { emailState.value = it },
            modifier = Modifier.padding(top = 24.dp).fillMaxWidth(),
            textStyle = TextStyle(color = colorResource(2131100030), fontSize = 16.sp),
            placeholder = LoginComposables.idPlaceholder,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next),
            keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }),
            singleLine = true,
            maxLines = 64,
            colors = TextFieldDefaults.outlinedTextFieldColors(
                textColor = colorResource(2131099690),
                unfocusedBorderColor = colorResource(2131100002),
                placeholderColor = colorResource(2131099709),
                focusedBorderColor = colorResource(2131100002),
            ),
        )
        // PasswordVisualTransformation only masks what is drawn, and passwordState still holds the
        // plain text. Pressing Done on the keyboard submits the form exactly as the button below
        // does.
        OutlinedTextField(
            value = passwordState.value,
            onValueChange = { passwordState.value = it },
            modifier = Modifier.padding(top = 8.dp).fillMaxWidth(),
            textStyle = TextStyle(color = colorResource(2131100030), fontSize = 16.sp),
            placeholder = LoginComposables.passwordPlaceholder,
            visualTransformation = PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(
                onDone = { requestLogin(focusManager, context, viewModel, emailState, passwordState) },
            ),
            singleLine = true,
            maxLines = 64,
            colors = TextFieldDefaults.outlinedTextFieldColors(
                textColor = colorResource(2131099690),
                unfocusedBorderColor = colorResource(2131100002),
                placeholderColor = colorResource(2131099709),
                focusedBorderColor = colorResource(2131100002),
            ),
        )
        // Each tap calls requestLogin with the current field states. No enabled flag is set and
        // loginState is not read here, so the button stays tappable whatever the loading state is.
        Button(
            onClick = { requestLogin(focusManager, context, viewModel, emailState, passwordState) },
            modifier = Modifier.padding(top = 42.dp).height(52.dp).fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(2131100784)),
            content = LoginComposables.loginButtonContent,
        )
        // Because clickable comes after padding in the modifier chain, only the text itself
        // responds to taps and calls onSignupClick, not the 20dp and 16dp margins around it.
        Text(
            text = "회원가입이 필요하신가요?",
            modifier = Modifier
                .padding(top = 20.dp, bottom = 16.dp)
                .clickable { onSignupClick() },
            color = colorResource(2131100033),
            fontSize = 15.sp,
            textDecoration = TextDecoration.Underline,
        )
    }
}

/** Ongoing list wrapped in a pull-to-refresh box. */
@OptIn(ExperimentalMaterialApi::class)
fun ongoingListContent(
    pullRefreshState: PullRefreshState,
    uiState: OngoingUiState,
    pagingItems: LazyPagingItems<*>,
    onHeaderClick: () -> Unit,
    onEmptyClick: () -> Unit,
    viewModel: OngoingViewModel,
): @Composable () -> Unit = {
    Box {
        // The pullRefresh modifier lets drag gestures on the list drive pullRefreshState. The
        // keyword lambda forwards to onSearchResult, and the next lambda reloads pagingItems
        // through refresh().
        OngoingList(
            Modifier.fillMaxSize().pullRefresh(pullRefreshState),
            viewModel.searchState.value.keyword,
            pagingItems,
            viewModel.searchState.value.categoryMenu,
            { keyword: String -> viewModel.onSearchResult(keyword) },
            { pagingItems.refresh() },
            onHeaderClick,
            onEmptyClick,
        )
        // The indicator is placed after the list in the Box, so it is drawn above it. It spins
        // while uiState.isRefresh is true and otherwise follows the pull distance held in
        // pullRefreshState.
        PullRefreshIndicator(uiState.isRefresh, pullRefreshState)
    }
}
