package permission;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import kotlin.jvm.functions.Function1;

/**
 * Result callback of the app settings screen opened by PermissionActivity: hands the ActivityResult
 * to handler. kind 0 is the only kind there is.
 */
public final class NumberFormatValidator implements ActivityResultCallback<ActivityResult> {
    public final int kind;
    public final Function1 handler;

    public NumberFormatValidator(int kind, Function1 handler) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        handler.invoke(result);
    }
}
