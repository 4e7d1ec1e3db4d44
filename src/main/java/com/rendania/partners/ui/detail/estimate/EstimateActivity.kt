/*
 * Sets up the estimate screen under an edge-to-edge toolbar layout and guards how it is left. The
 * back callback receives the "from_new_estimate" flag, and the toolbar close button asks for
 * confirmation when that flag is set. The "estimate_no" extra is required, and without it the
 * activity finishes at once. Creating EstimateViewModel starts the lookup, and onResume logs a
 * screen view on every resume.
 */
package com.rendania.partners.ui.detail.estimate

import analytics.AnalyticsLogger
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import android.content.Intent
import app.viewer.ActivityInjectionListener
import base.BaseActivity
import com.rendania.partners.model.DeepLink
import com.rendania.partners.model.PushMessage
import callback.EstimateBackCallback
import com.google.firebase.analytics.FirebaseAnalytics
import com.rendania.partners.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ToolbarBinding
import ui.dialogs.DismissListener

@AndroidEntryPoint
class EstimateActivity : BaseActivity() {

    /** Set once the activity component has been looked up (ActivityInjectionListener kind 6). */
    @JvmField var injected = false

    init {
        addOnContextAvailableListener(ActivityInjectionListener(this, 6))
    }

    override fun handleIntent(intent: Intent) {}

    override fun onPushMessage(message: PushMessage) {}

    override fun onDeepLink(link: DeepLink) {}

    private lateinit var binding: ToolbarBinding
    private val estimateViewModel: EstimateViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the transparent system bar style is in place before the
        // window content is set up.
        enableEdgeToEdge(SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT))
        super.onCreate(savedInstanceState)
        binding = ToolbarBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
        com.bumptech.glide.b_2.u0(this, getColor(2131099690))
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_close)
        }

        val fromNewEstimate = intent.extras?.getBoolean("from_new_estimate") ?: false
        // Registered with this activity as its lifecycle owner, so the callback is only active
        // while the activity is at least started and is removed when the activity is destroyed.
        onBackPressedDispatcher.addCallback(
            this,
            EstimateBackCallback(this@EstimateActivity, fromNewEstimate)
        )

        if (intent.hasExtra("estimate_no")) {
            // 뷰모델을 생성해 견적 조회를 시작한다
            estimateViewModel
            intent.getIntExtra("estimate_no", UNSET_VALUE)
        } else {
            finish()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            val fromNewEstimate =
                intent.extras?.getBoolean("from_new_estimate") ?: false

            // Only an estimate that has just been created asks for confirmation. In that case the
            // activity finishes once the dialog's dismiss listener runs, and in every other case
            // it closes at once.
            if (fromNewEstimate) {
                val message = getString(R.string.msg_confirm_cancel)
                val dialog = com.bumptech.glide.b_2.t(message)
                dialog.show(supportFragmentManager)
                dialog.listener = DismissListener {
                    dialog.dismiss()
                    finish()
                }
            } else {
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        val analytics = FirebaseAnalytics.getInstance(this)
        AnalyticsLogger.logScreenView(
            analytics,
            AnalyticsLogger.screenViewParams("의뢰 정보" + " 화면", javaClass.simpleName)
        )
    }

    companion object {
        private const val UNSET_VALUE: Int = 0
    }
}
