package app.detail;

import com.rendania.partners.ui.detail.ConstructFileActivity;

/**
 * Passes status comparison straight to the parent; the reads before the call leave the result
 * unchanged.
 */
public final class ConstructFileBehavior extends b9.a_2 {
    public final ConstructFileActivity activity;

    public ConstructFileBehavior(ConstructFileActivity constructFileActivity) {
        super(19);
        this.activity = constructFileActivity;
    }

    @Override
    public final boolean s(V5.b_2 status, V5.b_2 otherStatus) {
        int i = ConstructFileActivity.defaultValue;
        this.activity.getClass();
        return super.s(status, otherStatus);
    }
}
