/*
 * Supplies the context, logger, clock, storage and app info that components such as DelayedTask
 * read.
 */
package app.measurement;

import android.content.Context;

import com.google.android.gms.common.util.Clock;

public interface ServiceProvider {
    Context getContext();

    ChatHistoryFlow getLogger();

    Clock getClock();

    IssueWriteHolder getStorage();

    ReviewStatus getAppInfo();
}
