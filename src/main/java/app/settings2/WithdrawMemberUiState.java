/*
 * An immutable value holding three flags for the withdrawal flow. equals, hashCode and toString
 * all work over the three fields.
 */
package app.settings2;

public final class WithdrawMemberUiState {

    public final boolean isLoading;
    public final boolean isWithdrawSuccess;
    public final boolean isWithdrawFailure;

    public WithdrawMemberUiState(boolean z, boolean z2, boolean z3) {
        this.isLoading = z;
        this.isWithdrawSuccess = z2;
        this.isWithdrawFailure = z3;
    }

    /**
     * Mask bit 2 keeps the current isWithdrawSuccess and bit 4 keeps isWithdrawFailure, while
     * isLoading is always taken from z. Example: mask 6 with z true gives (true, old success, old
     * failure).
     */
    public static WithdrawMemberUiState copy$default(WithdrawMemberUiState withdrawMemberUiState, boolean z, boolean z2, boolean z3, int i) {
        if ((i & 2) != 0) {
            z2 = withdrawMemberUiState.isWithdrawSuccess;
        }
        if ((i & 4) != 0) {
            z3 = withdrawMemberUiState.isWithdrawFailure;
        }
        // Throws NullPointerException for a null source even when no mask bit caused a field to be
        // read.
        withdrawMemberUiState.getClass();
        return new WithdrawMemberUiState(z, z2, z3);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WithdrawMemberUiState)) {
            return false;
        }
        WithdrawMemberUiState withdrawMemberUiState = (WithdrawMemberUiState) obj;
        if (this.isLoading != withdrawMemberUiState.isLoading || this.isWithdrawSuccess != withdrawMemberUiState.isWithdrawSuccess || this.isWithdrawFailure != withdrawMemberUiState.isWithdrawFailure) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are Boolean.hashCode for true and false, folded with 31; all flags false
        // gives 1228341.
        return ((((this.isLoading ? 1231 : 1237) * 31) + (this.isWithdrawSuccess ? 1231 : 1237)) * 31) + (this.isWithdrawFailure ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "WithDrawMemberUiState(isLoading=" + this.isLoading + ", isWithdrawSuccess=" + this.isWithdrawSuccess + ", isWithdrawFailure=" + this.isWithdrawFailure + ")";
    }

}
