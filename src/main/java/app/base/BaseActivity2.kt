/*
 * Base activity that gives its subclasses Hilt component wiring, a loading dialog, a local
 * broadcast receiver, a startup performance trace and screen-view analytics. The constructor
 * registers an ActivityInjectionListener, and componentManager lazily builds the
 * ActivityComponentManager that generatedComponent and onCreateBase use. onCreate sets
 * orientation, then calls onCreateBase, which runs super.onCreate and prepares the
 * SavedStateHandleHolder, and then starts the trace. onDestroy goes through releaseViewModel into
 * unregisterReceiver, which is where super.onDestroy runs, and then dismisses the dialog. onResume
 * maps the concrete class to a screen name and logs it.
 */
package app.base

import analytics.AnalyticsLogger
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.viewer.ActivityInjectionListener
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.perf.metrics.Trace
import com.rendania.partners.R
import com.rendania.partners.ui.LauncherActivity
import com.rendania.partners.ui.detail.ContractInfoActivity
import com.rendania.partners.ui.detail.DetailActivity
import com.rendania.partners.ui.detail.ProcessActivity
import com.rendania.partners.ui.detail.estimate.EstimateActivity
import com.rendania.partners.ui.login.LoginActivity
import com.rendania.partners.ui.main.more.news.NewsActivity
import com.rendania.partners.ui.main.notification.NotificationActivity
import app.di.CacheConfig
import com.google.firebase.perf.FirebasePerformance
import receiver.ActionReceiver
import ui.dialogs.LoadingDialogFragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

abstract class BaseActivity2 : AppCompatActivity, GeneratedComponentManager<Any> {

    /**
     * Created and started in onCreate and named "Activity_" plus the runtime simple class name, so
     * a LoginActivity gets "Activity_LoginActivity".
     */
    @JvmField var startupTrace: Trace? = null

    var mFirebaseAnalytics: FirebaseAnalytics? = null
    var mViewModelHolder: SavedStateHandleHolder? = null

    /**
     * Volatile so that the unlocked first check in componentManager() sees an instance another
     * thread fully published.
     */
    @Volatile
    var componentManager: ActivityComponentManager? = null
    @JvmField var imageUri: Uri? = null

    /**
     * Lets unregisterReceiver unregister only after registerReceiver has run, and only once per
     * registration.
     */
    var mRegistered = false
    /**
     * This instance is shared by registerReceiver and unregisterReceiver, so both calls act on the
     * same receiver object.
     */
    var receiver = ActionReceiver(6, this)

    val lock: Any = Any()
    var injected = false

    /**
     * The listener is registered before the context exists and runs once it becomes available,
     * which is ahead of the onCreate body.
     */
    constructor() {
        this.addOnContextAvailableListener(
        ActivityInjectionListener(this, 1))
    }

    final override fun generatedComponent(): Any {
        return componentManager().generatedComponent()
    }

    /**
     * Double-checked locking: the outer null check skips the lock once the manager exists, and the
     * inner check stops two threads that both saw null from each creating one.
     */
    fun componentManager(): ActivityComponentManager {
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!
    }

    /**
     * Final, so every subclass gets the Hilt activity factory wrapped around the default factory
     * from the superclass.
     */
    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(
            this,
            super.defaultViewModelProviderFactory
        )


    /**
     * dismissAllowingStateLoss lets the dialog close even after state is saved, and the isAdded
     * check skips a dialog that was never shown.
     */
    fun hideProgress() {
        if (mProgressDialog.isAdded) {
            mProgressDialog.dismissAllowingStateLoss()
        }
    }

    open fun onNewIntentBase(intent: Intent?) {}

    /** Status bar in the app colour, content drawn behind the system bars. */
    fun initWindow() {
        com.bumptech.glide.b_2.H(this)
    }

    /**
     * This is where super.onCreate runs. The holder is fetched only when the application is a
     * GeneratedComponentManager, and its extras are set from defaultViewModelCreationExtras only
     * while it reports invalid.
     */
    fun onCreateBase(bundle: Bundle?) {
        super.onCreate(bundle)
        if (application is GeneratedComponentManager<*>) {
            val componentManager = componentManager().getSavedStateHandleHolder()
            mViewModelHolder = componentManager
            if (componentManager.isInvalid()) {
                mViewModelHolder!!.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    /**
     * Because unregisterReceiver runs super.onDestroy, the holder is cleared after the framework's
     * destroy step.
     */
    fun releaseViewModel() {
        unregisterReceiver()
        if (mViewModelHolder != null) {
            mViewModelHolder!!.clear()
        }
    }

    fun unregisterReceiver() {
        if (mRegistered) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver)
            mRegistered = false
        }
        // super.onDestroy is reached from here, not from onDestroy itself, so any other caller of
        // this method also triggers it.
        super.onDestroy()
    }

    fun registerReceiver() {
        val intentFilter = IntentFilter()
        // Same action string as createActionIntent, so intents built there reach this receiver.
        intentFilter.addAction(
            "a"
        )
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(this.receiver, intentFilter)
        mRegistered = true
    }

    fun showProgress() {
        // A fragment cannot be committed after state is saved, and the isAdded check stops the
        // same dialog instance from being added twice.
        if (!supportFragmentManager.isStateSaved && !mProgressDialog.isAdded) {
            com.bumptech.glide.b_2.s0(
                mProgressDialog,
                supportFragmentManager,
                "progress_dialog"
            )
        }
    }

    /**
     * One dialog per activity, reused by every showProgress and hideProgress call.
     */
    val mProgressDialog = LoadingDialogFragment()

    override fun onCreate(bundle: Bundle?) {
        try {
            // Exactly API 26 gets an unspecified orientation and every other level gets portrait.
            // Any exception is printed and creation continues.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            } else {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        onCreateBase(bundle)

        // Runs after onCreateBase, so super.onCreate has already completed.
        com.bumptech.glide.b_2.u0(this, getColor(R.color.color_ffffff))

        startupTrace = FirebasePerformance.getInstance().newTrace("Activity_" + javaClass.simpleName)
        startupTrace!!.start()
    }

    /**
     * Filled from CacheConfig.typeface on the first setContentView and reused after that.
     */
    var tf: Typeface? = null

    final override fun setContentView(resId: Int) {
        super.setContentView(resId)
        if (tf == null) {
            tf = CacheConfig.typeface
        }
        // Runs after the layout is inflated, so the decor view passed here already holds the new
        // content.
        com.bumptech.glide.c_2.Q(tf, this.window.decorView)
    }

    override fun onDestroy() {
        releaseViewModel()
        if (mProgressDialog.isAdded) {
            mProgressDialog.dismissAllowingStateLoss()
        }
    }

    override fun onResume() {
        super.onResume()
        // Checked as Any because some of these screens are not subclasses of this activity
        val screen: Any = this
        // Branches are tested in order and the first match wins. A subclass not listed gets the
        // fallback name, and the simple class name is logged alongside it.
        val screenName = when (screen) {
            is LauncherActivity -> "스플래시 화면"
            is LoginActivity -> "로그인 화면"
            is DetailActivity -> "상세 보기 화면"
            is EstimateActivity -> "의뢰 정보 화면"
            is ProcessActivity -> "진행 정보 화면"
            is ContractInfoActivity -> "계약 정보 화면"
            is NotificationActivity -> "공지 사항 화면"
            is NewsActivity -> "다온 뉴스 화면"
            else -> "빈 화면"
        }
        // mFirebaseAnalytics must be set before onResume, because the !! throws
        // NullPointerException when it is null.
        AnalyticsLogger.logScreenView(
            mFirebaseAnalytics!!, AnalyticsLogger.screenViewParams(
                screenName, this.javaClass.simpleName
            )
        )
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Its action matches the filter in registerReceiver.
         */
        @JvmStatic
        fun createActionIntent(): Intent {
            return Intent("a")
        }
    }
}
