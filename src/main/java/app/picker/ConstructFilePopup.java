/*
 * A full-screen popup whose title and subtitle are filled from the category name for the given
 * issue code. The constructor inflates the layout and sets up the window, then registers a
 * one-shot global layout listener on thirdLayout. GlobalLayoutDispatcher kind 0 uses that listener
 * to add the matching icons once the row width is known. dismiss() only starts a slide-down
 * animation on firstLayout. dismissWithoutAnimation reaches the real PopupWindow close.
 */
package app.picker;

import androidx.databinding.DataBindingUtil;
import app.di.CacheConfig;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;

import app.databinding.LinearIconBinding;
import app.ui.support2.AppUtils;

import com.rendania.partners.ui.detail.ConstructFileActivity;

public final class ConstructFilePopup extends PopupWindow {
    public static final int INDEX_FIRST = 0;
    public final Activity activity;
    public LinearIconBinding binding = null;
    public boolean dismissed = false;
    /**
     * Each array holds three drawable ids. GlobalLayoutDispatcher picks the array whose name ends
     * in the issue code and adds the drawables left to right into thirdLayout.
     */
    public final int[] iconIds10010 = {2131231352, 2131231353, 2131231354};
    public final int[] iconIds10020 = {2131231361, 2131231362, 2131231363};
    public final int[] iconIds10030 = {2131231367, 2131231368, 2131231369};
    public final int[] iconIds10040 = {2131231358, 2131231359, 2131231360};
    public final int[] iconIds10050 = {2131231364, 2131231365, 2131231366};
    public final int[] iconIds10060 = {2131231349, 2131231350, 2131231351};
    public final int[] iconIds10070 = {2131231355, 2131231356, 2131231357};
    /**
     * Kind 0 makes the dispatcher lay out this popup's icons. The instance is kept in a field so
     * that callback can unregister this same listener.
     */
    public final GlobalLayoutDispatcher layoutListener = new GlobalLayoutDispatcher(0, this);
    public final String issueCode;
    public final String label;

    public ConstructFilePopup(ConstructFileActivity constructFileActivity, String code) {
        this.activity = constructFileActivity;
        this.issueCode = code;
        // If the label is empty, the title and subtitle keep the text from the layout.
        this.label = AppUtils.findCategoryName(code);
        LinearIconBinding linearIconBinding = (LinearIconBinding) DataBindingUtil.inflate(LayoutInflater.from(constructFileActivity), 2131558676, null, false);
        this.binding = linearIconBinding;
        setContentView(linearIconBinding.getRoot());
        com.bumptech.glide.c_2.Q(CacheConfig.typeface, this.binding.getRoot());
        setTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
        setAnimationStyle(2132083887);
        // Width and height of -1 are MATCH_PARENT, so the popup spans the whole window.
        setWidth(-1);
        setHeight(-1);
        if (!TextUtils.isEmpty(this.label)) {
            this.binding.titleText.setText(String.format(constructFileActivity.getString(2132018016), this.label));
            this.binding.subtitleText.setText(String.format(constructFileActivity.getString(2132018017), this.label));
        }
        // Icon size comes from thirdLayout's measured width, which is not known until layout. So
        // the icons are added in the layout callback rather than here.
        this.binding.thirdLayout.getViewTreeObserver().addOnGlobalLayoutListener(this.layoutListener);
        ActionClickListener actionClickListener = new ActionClickListener(2, this);
        this.binding.icon.setOnClickListener(actionClickListener);
    }

    @Override // android.widget.PopupWindow
    public final void dismiss() {
        // Calls do nothing once dismissed is true.
        if (this.dismissed) {
            return;
        }
        // The deltas are relative to the view itself. Y goes from 0 to 1.1 times firstLayout's
        // height, so it slides just past its own height in 300 ms, speeding up. The window is not
        // closed by this method.
        TranslateAnimation translateAnimation = new TranslateAnimation(1, 0.0f, 1, 0.0f, 1, 0.0f, 1, 1.1f);
        translateAnimation.setDuration(300L);
        translateAnimation.setInterpolator(new AccelerateInterpolator());
        translateAnimation.setAnimationListener(new AnimationStateListener(4, this));
        this.binding.firstLayout.startAnimation(translateAnimation);
    }

    // Closes the popup right away, skipping the slide-out animation of dismiss().
    public static void dismissWithoutAnimation(ConstructFilePopup popup) {
        popup.superDismiss();
    }

    /**
     * Gives the static helper a path to PopupWindow.dismiss(), which the override above replaces.
     */
    private void superDismiss() {
        super.dismiss();
    }
}
