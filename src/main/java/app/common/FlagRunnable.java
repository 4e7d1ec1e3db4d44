package app.common;

import app.detail.ContractEscrowView;

/**
 * Applies flag to target when run. kind 2: target is a ContractEscrowView whose date labels and
 * amount input are enabled or disabled together.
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
        ContractEscrowView view = (ContractEscrowView) target;
        view.firstButtonLabel.setEnabled(flag);
        view.secondButtonLabel.setEnabled(flag);
        view.thirdButtonLabel.setEnabled(flag);
        view.chargeInput.setEnabled(flag);
    }
}
