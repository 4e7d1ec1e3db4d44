package app.main

import android.webkit.WebViewClient
import com.rendania.partners.ui.main.PdfActivity

/**
 * The WebViewClient of PdfActivity's viewer; it keeps the activity so a posted task can load the
 * document again through PdfActivity.initWebView.
 */
class PdfHolder(@JvmField val activity: PdfActivity) : WebViewClient()
