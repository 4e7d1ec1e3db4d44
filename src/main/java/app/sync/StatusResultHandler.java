/*
 * Listens for persisted entry updates and, for status 3, 4 or 5, passes the entry id to the
 * callback through trySetResult and reports the event as handled. Any other status and every error
 * return false.
 */
package app.sync;

import persistence.PersistedEntry;
import tasks.RpcCallback;

public final class StatusResultHandler implements StateListener {

    public final RpcCallback callback;

    public StatusResultHandler(RpcCallback callback) {
        this.callback = callback;
    }

    @Override
    public final boolean handle(PersistedEntry result) {
        int status = result.status;
        if (status != 3 && status != 4 && status != 5) {
            return false;
        }
        callback.trySetResult(result.id);
        return true;
    }

    @Override
    public final boolean handleError(Exception e) {
        return false;
    }
}
