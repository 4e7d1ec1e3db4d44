/*
 * SessionError value that records whether this was the first refresh, with equality based on that
 * flag.
 */
package app.session2;

import compose.ComposerHelperKt;

public final class SessionRefreshed extends SessionError {
    public final boolean firstRefresh;

    public SessionRefreshed(boolean firstRefresh) {
        this.firstRefresh = firstRefresh;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionRefreshed)) {
            return false;
        }
        return this.firstRefresh == ((SessionRefreshed) obj).firstRefresh;
    }

    @Override
    public final int hashCode() {
        // Consistent with equals: true hashes to 1 and false to 0.
        return this.firstRefresh ? 1 : 0;
    }

    @Override
    public final String toString() {
        // Builds the text from the prefix, the flag and a closing ')', for example
        // SessionRefreshed(firstRefresh=true).
        return ComposerHelperKt.appendAndClose(new StringBuilder("SessionRefreshed(firstRefresh="), this.firstRefresh, ')');
    }
}
