/*
 * Runs per-activity setup once an activity's context becomes available, with one listener class
 * serving many activity types through an integer kind chosen at construction. onContextAvailable
 * casts target to the activity class matching kind. Depending on kind, it either calls that
 * activity's inject method, or, guarded by the activity's own injected flag, marks the activity
 * injected and reaches its generated component; kind 9 instead performs AppCompat delegate setup.
 * kind and the target's class must agree, because a mismatch fails the cast with
 * ClassCastException.
 */
package app.viewer;

import android.content.Context;

import app.base.BaseActivity2;
import base.BaseActivityInjector;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.rendania.partners.ui.LauncherActivity;
import com.rendania.partners.ui.detail.contract.AlbumActivity;
import com.rendania.partners.ui.detail.contract.ContractInformationActivity;
import com.rendania.partners.ui.detail.estimate.EstimateActivity;
import com.rendania.partners.ui.detail.memo.MemoActivity;
import com.rendania.partners.ui.login.LoginActivity;
import com.rendania.partners.ui.main.MainActivity;
import com.rendania.partners.ui.main.chat.ChatActivity;
import com.rendania.partners.ui.main.more.event.EventActivity;
import com.rendania.partners.ui.main.more.news.NewsActivity;
import com.rendania.partners.ui.main.more.notice.NoticeActivity;
import com.rendania.partners.ui.main.more.settings.SettingsActivity;
import com.rendania.partners.ui.main.notification.NotificationActivity;
import com.rendania.partners.ui.main.tab.newly.WantedStyleActivity;
import com.rendania.partners.ui.viewer.PhotoViewerActivity;

import base.BaseActivity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import app.di.AppComponent;

import contract.ContractInformationInjector;

import estimate.EstimateActivityInjector;

import memo.MemoActivityInjector;

import notification.NotificationActivityInjector;

import settings.SettingsActivityInjector;

public final class ActivityInjectionListener implements OnContextAvailableListener {
    // Selects which activity type the target is and how it gets injected
    public final int kind;
    public final AppCompatActivity target;

    public ActivityInjectionListener(AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.target = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        switch (this.kind) {
            case 0:
                PhotoViewerActivity photoViewerActivity = (PhotoViewerActivity) this.target;
                // The injected flag lets this step run only once: the first call sets it before
                // resolving the component, and later calls go straight to break.
                if (!photoViewerActivity.injected) {
                    photoViewerActivity.injected = true;
                    FirebaseAnalytics viewerAnalytics = (FirebaseAnalytics) ((AppComponent) (PhotoViewerActivityInjector) photoViewerActivity.generatedComponent()).singletonComponent.provider3.get();
                    break;
                }
                break;
            case 1:
                BaseActivity2 baseActivity2 = (BaseActivity2) this.target;
                if (!baseActivity2.getInjected()) {
                    baseActivity2.setInjected(true);
                    // On first injection only, fetches the analytics instance from the singleton
                    // component's provider3 and stores it through the activity's setter.
                    baseActivity2.setMFirebaseAnalytics((FirebaseAnalytics) ((AppComponent) (BaseActivityInjector) baseActivity2.generatedComponent()).singletonComponent.provider3.get());
                    break;
                }
                break;
            case 2:
                ((BaseActivity) this.target).inject();
                break;
            case 3:
                ((LauncherActivity) this.target).inject();
                break;
            case 4:
                ((AlbumActivity) this.target).inject();
                break;
            case 5:
                ContractInformationActivity contractInformationActivity = (ContractInformationActivity) this.target;
                // Same once-only guard as kind 0; the cast of the generated component is the whole
                // step in this branch.
                if (!contractInformationActivity.injected) {
                    contractInformationActivity.injected = true;
                    ((ContractInformationInjector) contractInformationActivity.generatedComponent()).getClass();
                    break;
                }
                break;
            case 6:
                EstimateActivity estimateActivity = (EstimateActivity) this.target;
                if (!estimateActivity.injected) {
                    estimateActivity.injected = true;
                    FirebaseAnalytics estimateAnalytics = (FirebaseAnalytics) ((AppComponent) (EstimateActivityInjector) estimateActivity.generatedComponent()).singletonComponent.provider3.get();
                    break;
                }
                break;
            case 7:
                MemoActivity memoActivity = (MemoActivity) this.target;
                // Same guard, read and written through the activity's accessors instead of the
                // field.
                if (!memoActivity.getInjected()) {
                    memoActivity.setInjected(true);
                    ((MemoActivityInjector) memoActivity.generatedComponent()).getClass();
                    break;
                }
                break;
            case 8:
                ((LoginActivity) this.target).inject();
                break;
            case 9:
                AppCompatActivity activity = this.target;
                AppCompatDelegate delegate = activity.getDelegate();
                // The view factory has to be installed before any layout is inflated, so that
                // AppCompat can supply its own widget views.
                delegate.installViewFactory();
                // consumeRestoredStateForKey returns the bundle saved under androidx:appcompat, or
                // null on a fresh start, and removes it, so the delegate's onCreate receives that
                // state only once.
                android.os.Bundle state = activity.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat");
                delegate.onCreate(state);
                break;
            case 10:
                ((MainActivity) this.target).inject();
                break;
            case 11:
                ((ChatActivity) this.target).inject();
                break;
            case 12:
                ((EventActivity) this.target).inject();
                break;
            case 13:
                ((NewsActivity) this.target).inject();
                break;
            case 14:
                ((NoticeActivity) this.target).inject();
                break;
            case 15:
                SettingsActivity settingsActivity = (SettingsActivity) this.target;
                if (!settingsActivity.injected) {
                    settingsActivity.injected = true;
                    ((SettingsActivityInjector) settingsActivity.generatedComponent()).getClass();
                    break;
                }
                break;
            case 16:
                NotificationActivity notificationActivity = (NotificationActivity) this.target;
                if (!notificationActivity.getInjected()) {
                    notificationActivity.setInjected(true);
                    ((NotificationActivityInjector) notificationActivity.generatedComponent()).getClass();
                    break;
                }
                break;
            default:
                ((WantedStyleActivity) this.target).inject();
                break;
        }
    }
}
