/*
 * Hosts the login flow in Compose: a navigation graph with a native login form, a web sign-up page
 * and a business information web page. LoginContent owns the NavController and shows a top bar
 * with a back arrow only on the business information route. LoginScreen and
 * BusinessInformationScreen each get a LoginViewModel from Hilt, scoped to their own back stack
 * entry. LoginScreen watches loginState to open the main screen or show an error.
 * RegistrationScreen sets up a WebView whose JavaScript bridge returns the user to login.
 */
package com.rendania.partners.ui.login

import android.content.Intent
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.navigation
import androidx.navigation.compose.rememberNavController
import app.di.ConfigurableWebView
import app.di.EMPTY_CALLBACK
import app.di.EMPTY_LISTENER
import app.di.NoOpStringCallback
import app.di.TelLinkWebViewClient
import app.di.WebBridge
import app.login.FragmentCallbackLambda
import app.login.PopupWindowChromeClient
import app.login.StartActivityLambda
import app.login.invokeTelIntent
import app.login.loginFormContent
import com.rendania.partners.R
import kotlinx.coroutines.launch

/**
 * The login screen's content: login_graph (login, registration, business_information/{url}) in a
 * scaffold whose top bar shows only on the business information page.
 */
@Composable
fun LoginContent() {
    val navController = rememberNavController()
    // The entry is held as state, so the top bar recomposes after every navigation.
    val backStackEntry by navController.currentBackStackEntryAsState()
    Scaffold(
        topBar = {
            if (backStackEntry?.destination?.route == "business_information/{url}") {
                TopAppBar(
                    title = { Text(stringResource(R.string.business_information_title)) },
                    navigationIcon = {
                        IconButton(onClick = { navController.popBackStack() }) {
                            Icon(painterResource(R.drawable.ic_toolbar_back), contentDescription = null)
                        }
                    },
                    backgroundColor = Color.White,
                )
            }
        },
    ) { padding ->
        NavHost(navController, startDestination = "login_graph", modifier = Modifier.padding(padding)) {
            navigation(startDestination = "login", route = "login_graph") {
                composable("login") {
                    LoginScreen(
                        Modifier.background(colorResource(R.color.bg_gray)).fillMaxSize(),
                        onSignupClick = { navController.navigate("registration") },
                    )
                }
                composable("registration") {
                    // Finishing the sign-up page goes to login, leaving a single login page on
                    // the back stack.
                    RegistrationScreen(Modifier.fillMaxSize(), onBack = {
                        navController.navigate("login") { popUpTo("login") { inclusive = true } }
                    })
                }
                // The route declares a url argument, but this screen reads its address from the
                // view model's deepLinkUrl and not from the entry's arguments.
                composable("business_information/{url}") {
                    BusinessInformationScreen(Modifier.fillMaxSize())
                }
            }
        }
    }
}

/**
 * The login form. Tapping outside the fields clears focus. A finished login opens the main screen
 * and closes this one; a failed one shows its message.
 */
@Composable
fun LoginScreen(
    modifier: Modifier,
    viewModel: LoginViewModel = hiltViewModel(),
    onSignupClick: () -> Unit,
) {
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current
    // rememberSaveable keeps the typed email and password across recreation of the activity.
    val emailState = rememberSaveable { mutableStateOf("") }
    val passwordState = rememberSaveable { mutableStateOf("") }
    // Reading loginState's value here subscribes the screen, so each new state recomposes it and
    // is handed to the effect below.
    val state = viewModel.loginState.value
    // Keyed on Unit, so the tap detector is installed once for the life of the screen.
    Box(modifier.pointerInput(Unit) { detectTapGestures { FragmentCallbackLambda(focusManager, 0).invoke() } }) {
        loginFormContent(onSignupClick, emailState, focusManager, passwordState, context, viewModel).invoke()
        if (state.isLoading) {
            CircularProgressIndicator(Modifier.align(Alignment.Center))
        }
    }
    // The effect restarts only when the new state is unequal to the last one. An equal state does
    // not restart it, so a repeated equal error shows no second toast.
    LaunchedEffect(state) {
        if (state.success) {
            val main = Intent().setClassName(context, "com.rendania.partners.ui.main.MainActivity")
            StartActivityLambda(context, main, 0).invoke()
        } else if (state.error.isNotEmpty()) {
            Toast.makeText(context, state.error, Toast.LENGTH_SHORT).show()
        }
    }
}

/**
 * The partner sign-up web page with its "aosCall" bridge: "webview_finish" ends the page through
 * onBack. Cache, history and cookies are cleared before it loads; a page's new window is shown
 * over it until the page closes it.
 */
@Composable
fun RegistrationScreen(modifier: Modifier, onBack: () -> Unit) {
    val scope = rememberCoroutineScope()
    // loadState drives the spinner below and is handed to both the page client and the chrome
    // client.
    val loadState: MutableState<Boolean> = remember { mutableStateOf(false) }
    // Holds the WebView that a page opened as a new window, or null; it is handed to the chrome
    // client.
    val popupState: MutableState<WebView?> = remember { mutableStateOf(null) }
    Box(modifier) {
        // The factory runs only when the view is created, so the clearing and the setup below do
        // not repeat on recomposition.
        AndroidView(factory = { context ->
            ConfigurableWebView(EMPTY_CALLBACK, EMPTY_LISTENER, context).apply {
                clearCache(true)
                clearHistory()
                // Any exception from CookieManager is printed, and setup carries on so the page
                // still loads.
                try {
                    android.webkit.CookieManager.getInstance().removeAllCookies(null)
                    // flush writes the cookie store to storage right away instead of on the
                    // manager's own schedule.
                    android.webkit.CookieManager.getInstance().flush()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Text is fixed at 100 percent, and LOAD_NO_CACHE fetches every resource from the
                // network.
                settings.textZoom = 100
                settings.cacheMode = android.webkit.WebSettings.LOAD_NO_CACHE
                settings.loadsImagesAutomatically = true
                settings.builtInZoomControls = true
                settings.setSupportZoom(true)
                // Multiple windows together with JavaScript window opening route window.open to
                // the chrome client instead of replacing this page.
                settings.setSupportMultipleWindows(true)
                settings.loadWithOverviewMode = true
                // The wide viewport and overview mode lay the page out at its own viewport width
                // and fit it to the screen.
                settings.useWideViewPort = true
                settings.javaScriptEnabled = true
                settings.javaScriptCanOpenWindowsAutomatically = true
                settings.domStorageEnabled = true
                settings.databaseEnabled = true
                // Bridge calls arrive off the main thread; the finish runs on the screen's scope.
                addJavascriptInterface(WebBridge(context) { scope.launch { onBack() } }, "aosCall")
                // The client gets a handler for tel links, a no-op string callback, and two
                // callbacks that set and clear loadState.
                webViewClient = TelLinkWebViewClient(
                    { url -> invokeTelIntent(url, context) },
                    NoOpStringCallback,
                    { loadState.value = true },
                    { loadState.value = false },
                )
                webChromeClient = PopupWindowChromeClient(loadState, context, popupState)
                // The page is loaded last, after the settings, the bridge and both clients are in
                // place, so the first load already uses them.
                loadUrl("https://ceo.app.example/signUp")
            }
        }, modifier = Modifier.fillMaxSize())
        // key(popup) gives each new window its own AndroidView, so a replaced popup does not reuse
        // the view built for the previous one.
        popupState.value?.let { popup ->
            key(popup) { AndroidView(factory = { popup }, modifier = Modifier.fillMaxSize()) }
        }
        // The spinner is drawn last, so it sits over both the page and any popup.
        if (loadState.value) {
            CircularProgressIndicator(Modifier.align(Alignment.Center))
        }
    }
}

/** The web page given as the route's "url" argument. */
@Composable
fun BusinessInformationScreen(modifier: Modifier, viewModel: LoginViewModel = hiltViewModel()) {
    // The url is read during composition, but the factory runs only when the view is created, so a
    // later change of deepLinkUrl does not reload the page.
    val url = viewModel.deepLinkUrl.value
    AndroidView(factory = { context ->
        WebView(context).apply {
            settings.javaScriptEnabled = true
            // A plain WebViewClient keeps link navigation inside this WebView instead of passing
            // it to a browser app.
            webViewClient = WebViewClient()
            loadUrl(url)
        }
    }, modifier = modifier)
}
