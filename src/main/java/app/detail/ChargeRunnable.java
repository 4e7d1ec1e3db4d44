/*
 * Runnable that refreshes a ContractEscrowView's charge summary, taking the view from the target's
 * d field.
 */
package app.detail;

import androidx.appcompat.widget.X0_2;

public final class ChargeRunnable implements Runnable {
    public final X0_2 target;
    public final int mode;

    public ChargeRunnable(X0_2 x0, int i) {
        this.mode = i;
        this.target = x0;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                ContractEscrowView contractEscrowView = (ContractEscrowView) this.target.d;
                // Mode 0 passes selectedDay, so a nonzero value enables the summary text. Any
                // other mode passes 0, which disables it; the amount shown comes from the contract
                // in both cases.
                ContractEscrowView.setChargeOf(contractEscrowView, (long) contractEscrowView.selectedDay);
                return;
            default:
                ContractEscrowView.setChargeOf((ContractEscrowView) this.target.d, 0);
                return;
        }
    }
}
