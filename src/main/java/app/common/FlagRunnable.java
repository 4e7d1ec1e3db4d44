package app.common;

import android.view.View;

import app.detail.ContractEscrowView;

import com.rendania.partners.ui.detail.IssueActivity;

/**
 * Applies flag to target when run. kind 2: target is a ContractEscrowView whose date labels and
 * amount input are enabled or disabled together. kind 3: target is the IssueActivity, whose empty
 * view shows while flag is set (no issue in the list).
 */
public final class FlagRunnable implements Runnable {
    public final Object target;
    public final boolean flag;
    public final int kind;

    public FlagRunnable(Object target, boolean flag, int kind) {
        this.target = target;
        this.flag = flag;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 3) {
            ((IssueActivity) target).emptyView.setVisibility(flag ? View.VISIBLE : View.GONE);
            return;
        }
        ContractEscrowView view = (ContractEscrowView) target;
        view.firstButtonLabel.setEnabled(flag);
        view.secondButtonLabel.setEnabled(flag);
        view.thirdButtonLabel.setEnabled(flag);
        view.chargeInput.setEnabled(flag);
    }
}
