/*
 * Validates transcoder track statuses by handing both statuses straight to DefaultValidator, so
 * its result always matches the default rule; the stored activity reference does not change the
 * outcome.
 */
package app.detail;

import com.otaliastudios.transcoder.common.TrackStatus;
import com.otaliastudios.transcoder.validator.DefaultValidator;
import com.rendania.partners.ui.detail.ConstructFileActivity;

public final class ConstructFileBehavior extends DefaultValidator {
    public final ConstructFileActivity activity;

    public ConstructFileBehavior(ConstructFileActivity constructFileActivity) {
        this.activity = constructFileActivity;
    }

    @Override
    public final boolean validate(TrackStatus status, TrackStatus otherStatus) {
        int i = ConstructFileActivity.defaultValue;
        this.activity.getClass();
        return super.validate(status, otherStatus);
    }
}
