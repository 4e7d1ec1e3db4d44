/*
 * Presents a full-screen popup whose content area slides up from the bottom and lists one tappable
 * row per entry, each row wired to ActionClickListener2 with the popup and its entry. Variant 0
 * takes plain strings and a StringClickListener; variant 1 takes plan objects of several types and
 * a PlanClickListener. Closing runs a slide-down animation whose AnimationStateListener flips
 * dismissing. When that animation ends, the listener calls the static helpers that reach
 * PopupWindow.dismiss, so the overridden dismiss is not re-entered.
 */
package app.picker;

import app.di.CacheConfig;
import app.plan.PlanClickListener;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.google.android.gms.internal.measurement.i1_2;
import com.rendania.partners.R;
import com.rendania.partners.data.Plan;
import com.rendania.partners.http.json.JSPartnerProductV3;
import com.rendania.partners.http.json.JSPlan;
import com.rendania.partners.model.Product;

import java.util.Iterator;
import java.util.List;

public final class PlanPickerPopup extends PopupWindow {
    /**
     * The value is 0 for the string constructor and 1 for the plan constructor, and it picks the
     * AnimationStateListener kind, 0 or 5, used on dismiss.
     */
    public final int variant;
    public final Context context;
    public View contentView = null;
    /**
     * True from the start of the exit animation until its end; dismiss ignores calls while it is
     * set.
     */
    public boolean dismissing = false;
    /**
     * animatedContainer (area_content) is the view that slides, and itemContainer (area_contents)
     * receives the rows.
     */
    public LinearLayout animatedContainer = null;
    public LinearLayout itemContainer = null;
    public final Object listener;

    public PlanPickerPopup(Activity activity, List<String> list, StringClickListener stringClickListener) {
        super();
        this.variant = 0;
        this.context = activity;
        this.listener = stringClickListener;
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.popup_plan_cfc, null);
        this.contentView = inflate;
        com.bumptech.glide.c_2.Q(CacheConfig.typeface, inflate);
        this.animatedContainer = (LinearLayout) this.contentView.findViewById(R.id.area_content);
        this.itemContainer = (LinearLayout) this.contentView.findViewById(R.id.area_contents);
        this.contentView.findViewById(R.id.button_confirm).setOnClickListener(new DismissClickListener(this, 0));
        this.contentView.findViewById(R.id.area_click_region).setOnClickListener(new DismissClickListener(this, 1));
        // A null or empty list leaves itemContainer empty, but the popup is still built.
        if (list != null && list.size() != 0) {
            Iterator<String> it = list.iterator();
            while (it.hasNext()) {
                String name = it.next();
                View itemView = i1_2.w(this.context, name);
                // Variant 0 rows use ActionClickListener2 kind 0 with the string itself.
                itemView.setOnClickListener(new ActionClickListener2(0, this, name));
                this.itemContainer.addView(itemView);
            }
        }
        setTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
        setAnimationStyle(R.style.animation_slide_up_down);
        setContentView(this.contentView);
        // -1 is MATCH_PARENT for both width and height, so the popup covers the whole window.
        setWidth(-1);
        setHeight(-1);
    }

    /**
     * AnimationStateListener kind 0 calls this after the exit animation. It must not call dismiss,
     * which would start another animation.
     */
    public static void onDismissAnimationEnd(PlanPickerPopup planPickerPopup) {
        planPickerPopup.superDismiss();
    }

    public static void onDismissAnimationEndAlt(PlanPickerPopup planPickerPopup) {
        planPickerPopup.superDismiss();
    }

    /**
     * Bypasses the overridden dismiss so the window closes at once.
     */
    private void superDismiss() {
        super.dismiss();
    }

    public final void showWithAnimation() {
        switch (this.variant) {
            case 0:
                // Type 1 is Animation.RELATIVE_TO_SELF, so the container starts one full height of
                // itself below its place (Y 1.0) and slides to 0 over 300 ms. Gravity 80 is
                // Gravity.BOTTOM, which anchors the popup to the bottom of the activity's decor
                // view. Both variants run the same steps.
                Animation loadAnimation = new TranslateAnimation(1, 0.0f, 1, 0.0f, 1, 1.0f, 1, 0.0f);
                loadAnimation.setDuration(300L);
                showAtLocation(((Activity) this.context).getWindow().getDecorView(), 80, 0, 0);
                this.animatedContainer.startAnimation(loadAnimation);
                return;
            default:
                Animation loadAnimation2 = new TranslateAnimation(1, 0.0f, 1, 0.0f, 1, 1.0f, 1, 0.0f);
                loadAnimation2.setDuration(300L);
                showAtLocation(((Activity) this.context).getWindow().getDecorView(), 80, 0, 0);
                this.animatedContainer.startAnimation(loadAnimation2);
                return;
        }
    }

    @Override // android.widget.PopupWindow
    public final void dismiss() {
        switch (this.variant) {
            case 0:
                // A second dismiss during the exit animation returns here, so taps on both dismiss
                // targets cannot restart the animation.
                if (this.dismissing) {
                    return;
                }
                // The container moves from Y 0 to 1.1 of its own height, a little past fully
                // off-screen, over 200 ms on an accelerating curve. The window itself closes only
                // when the listener's end callback runs.
                TranslateAnimation translateAnimation = new TranslateAnimation(1, 0.0f, 1, 0.0f, 1, 0.0f, 1, 1.1f);
                translateAnimation.setDuration(200L);
                translateAnimation.setInterpolator(new AccelerateInterpolator());
                translateAnimation.setAnimationListener(new AnimationStateListener(0, this));
                this.animatedContainer.startAnimation(translateAnimation);
                return;
            default:
                if (this.dismissing) {
                    return;
                }
                TranslateAnimation translateAnimation2 = new TranslateAnimation(1, 0.0f, 1, 0.0f, 1, 0.0f, 1, 1.1f);
                translateAnimation2.setDuration(200L);
                translateAnimation2.setInterpolator(new AccelerateInterpolator());
                // Variant 1 uses listener kind 5, which ends the same way through
                // onDismissAnimationEndAlt.
                translateAnimation2.setAnimationListener(new AnimationStateListener(5, this));
                this.animatedContainer.startAnimation(translateAnimation2);
                return;
        }
    }

    /**
     * Variant 1 accepts an untyped list and decides each row's label by the item's runtime type.
     */
    public PlanPickerPopup(Context context, List list, PlanClickListener planClickListener) {
        super();
        this.variant = 1;
        this.context = context;
        this.listener = planClickListener;
        View inflate = LayoutInflater.from(context).inflate(R.layout.popup_plan_cfc, null);
        this.contentView = inflate;
        com.bumptech.glide.c_2.Q(CacheConfig.typeface, inflate);
        this.animatedContainer = (LinearLayout) this.contentView.findViewById(R.id.area_content);
        this.itemContainer = (LinearLayout) this.contentView.findViewById(R.id.area_contents);
        this.contentView.findViewById(R.id.button_confirm).setOnClickListener(new DismissClickListener(this, 0));
        this.contentView.findViewById(R.id.area_click_region).setOnClickListener(new DismissClickListener(this, 1));
        List<Object> list2 = (List) list;
        if (list2 != null && list2.size() != 0) {
            for (Object item : list2) {
                // The row label is the plan name read from a JSPlan, JSPartnerProductV3 or
                // Product, or the name of a Plan; any other item type gets a null label.
                View itemView = i1_2.w(this.context, item instanceof JSPlan ? ((JSPlan) item).getPlan_name() : item instanceof JSPartnerProductV3 ? ((JSPartnerProductV3) item).getPlan_name() : item instanceof Product ? ((Product) item).getPlan_name() : item instanceof Plan ? ((Plan) item).getName() : null);
                // The row's listener receives the original item, not its label.
                itemView.setOnClickListener(new ActionClickListener2(1, this, item));
                this.itemContainer.addView(itemView);
            }
        }
        setTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
        setAnimationStyle(R.style.animation_slide_up_down);
        setContentView(this.contentView);
        setWidth(-1);
        setHeight(-1);
    }
}
