package permission;

import java.util.List;

public final class PermissionCheck {

    public final boolean granted;

    /**
     * granted is true when the given list of denied permissions is null or empty.
     */
    public PermissionCheck(List list) {
        this.granted = list == null || list.isEmpty();
    }
}
