/*
 * Ties the start and end of an Android view animation to a flag on one of several pickers and
 * popups, chosen by kind. onAnimationStart sets the flag and onAnimationEnd clears it. For the
 * popup kinds (0, 3, 4, 5 and default), the end callback then runs the target's non-animated
 * dismissal, so the popup closes only after its exit animation finishes. Kinds 1 and 2 only toggle
 * the flag.
 */
package app.picker;

import android.view.animation.Animation;

public final class AnimationStateListener implements Animation.AnimationListener {
    public final int kind;
    public final Object target;

    public AnimationStateListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    private final void repeatPlanPicker(Animation animation) {}

    private final void repeatCalendar(Animation animation) {}

    private final void repeatDatePicker(Animation animation) {}

    private final void repeatAttach(Animation animation) {}

    private final void repeatConstructFile(Animation animation) {}

    private final void repeatPlanPickerAlt(Animation animation) {}

    private final void repeatSelection(Animation animation) {}

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        // The flag is cleared before the real dismiss runs. For PlanPickerPopup, dismiss returns
        // early while dismissing is true, which keeps a second tap from restarting the exit
        // animation; clearing it here leaves the popup able to be dismissed again later.
        switch (this.kind) {
            case 0:
                PlanPickerPopup planPickerPopup = (PlanPickerPopup) this.target;
                planPickerPopup.dismissing = false;
                // This goes through a static helper that reaches PopupWindow.dismiss, because
                // calling the overridden dismiss would start a fresh exit animation.
                PlanPickerPopup.onDismissAnimationEnd(planPickerPopup);
                return;
            case 1:
                ((CalendarPickerDialog) this.target).animating = false;
                return;
            case 2:
                ((DatePickerDialog) this.target).set_anim = false;
                return;
            case 3:
                AttachPopupWindow attachPopupWindow = (AttachPopupWindow) this.target;
                attachPopupWindow.animateOnDismiss = false;
                AttachPopupWindow.dismissImmediately(attachPopupWindow);
                return;
            case 4:
                ConstructFilePopup constructFilePopup = (ConstructFilePopup) this.target;
                constructFilePopup.dismissed = false;
                ConstructFilePopup.dismissWithoutAnimation(constructFilePopup);
                return;
            case 5:
                PlanPickerPopup planPickerPopup2 = (PlanPickerPopup) this.target;
                planPickerPopup2.dismissing = false;
                PlanPickerPopup.onDismissAnimationEndAlt(planPickerPopup2);
                return;
            default:
                SelectionPopup selectionPopup = (SelectionPopup) this.target;
                selectionPopup.dismissing = false;
                SelectionPopup.callSuperDismiss(selectionPopup);
                return;
        }
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
        // No kind reacts to a repeat.
        int kind = this.kind;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
        // Any kind outside 0 to 5 is treated as a SelectionPopup here as well.
        switch (this.kind) {
            case 0:
                ((PlanPickerPopup) this.target).dismissing = true;
                return;
            case 1:
                ((CalendarPickerDialog) this.target).animating = true;
                return;
            case 2:
                ((DatePickerDialog) this.target).set_anim = true;
                return;
            case 3:
                ((AttachPopupWindow) this.target).animateOnDismiss = true;
                return;
            case 4:
                ((ConstructFilePopup) this.target).dismissed = true;
                return;
            case 5:
                ((PlanPickerPopup) this.target).dismissing = true;
                return;
            default:
                ((SelectionPopup) this.target).dismissing = true;
                return;
        }
    }
}
