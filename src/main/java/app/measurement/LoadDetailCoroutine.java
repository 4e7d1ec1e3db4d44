/*
 * Component whose setup records the device's current UTC offset in minutes, daylight saving
 * included, and a lowercase language-country tag from the default locale, returning false so its
 * owner counts it as initialized.
 */
package app.measurement;

import android.accounts.AccountManager;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class LoadDetailCoroutine extends InitializableComponent {
    public long timestamp;

    public String localeTag;

    public AccountManager accountManager;

    public long timezoneOffsetMinutes;

    public Boolean enabled;

    public LoadDetailCoroutine(TalkRequestParams talkRequestParams) {
        super(talkRequestParams);
    }

    @Override
    public final boolean onInitialize() {
        long offset;
        Calendar calendar = Calendar.getInstance();
        TimeUnit timeUnit = TimeUnit.MINUTES;
        // Calendar.ZONE_OFFSET and Calendar.DST_OFFSET, both in milliseconds
        int zoneOffset = calendar.get(15);
        int dstOffset = calendar.get(16);
        // Example: a zone offset of 3,600,000 ms plus a DST offset of 3,600,000 ms is 7,200,000
        // ms, which converts to 120 minutes.
        offset = timeUnit.convert((long) (zoneOffset + dstOffset), TimeUnit.MILLISECONDS);
        this.timezoneOffsetMinutes = offset;
        Locale locale = Locale.getDefault();
        String language = locale.getLanguage();
        Locale english = Locale.ENGLISH;
        // Lowercasing with English rules avoids locale-specific case mappings; US English gives
        // "en-us", and an empty country gives "en-".
        String tag = language.toLowerCase(english) + "-" + locale.getCountry().toLowerCase(english);
        this.localeTag = tag;
        return false;
    }

    public final long getTimestamp() {
        checkAccess();
        return this.timestamp;
    }
}
