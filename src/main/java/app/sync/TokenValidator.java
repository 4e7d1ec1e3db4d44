/*
 * Decides whether a persisted auth token needs refreshing by comparing its expiry (creation
 * seconds plus lifetime seconds) with the current time plus one hour. It keeps a clock callback, a
 * static instance slot and a token format pattern.
 */
package app.sync;

import android.text.TextUtils;

import clock.NoopCallback;

import persistence.PersistedEntry;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public final class TokenValidator {

    public static TokenValidator instance;
    public static final long ONE_HOUR_SECONDS = TimeUnit.HOURS.toSeconds(1);
    /**
     * Matches a capital A followed by exactly 38 word characters or hyphens, 39 characters in all,
     * anchored at both ends.
     */
    public static final Pattern TOKEN_PATTERN = Pattern.compile("\\AA[\\w-]{38}\\z");

    public final NoopCallback clock;

    public TokenValidator(NoopCallback clock) {
        this.clock = clock;
    }

    // Returns true when the token is missing or expires within the next hour.
    public final boolean isValid(PersistedEntry payload) {
        if (TextUtils.isEmpty(payload.authToken)) {
            return true;
        }
        // Example: created at 1000 with lifetime 3600 gives expiry 4600. At a current time of 1000
        // seconds the threshold is also 4600, and 4600 < 4600 is false, so the token counts as
        // fresh only until the clock passes 1000.
        long expiryTime = payload.tokenCreatedAtSecs + payload.expiresInSecs;
        clock.getClass();
        return expiryTime < TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) + ONE_HOUR_SECONDS;
    }
}
