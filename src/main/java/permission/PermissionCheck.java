package permission;

import app.ui.support2.AppUtils;

import java.util.List;

public final class PermissionCheck {

    public final boolean granted;

    /**
     * granted is exactly what AppUtils.isEmptyValue reports for the given list.
     */
    public PermissionCheck(List list) {
        this.granted = AppUtils.isEmptyValue(list);
    }
}
