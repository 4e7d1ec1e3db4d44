/*
 * Reads a serialized user blob from the current cursor row, decodes it into a Member and merges
 * that into the message's sender.
 */
package app.storage;

import android.database.Cursor;

import app.message.BaseMessage2;
import app.util6.AppUtils;

import com.google.gson.JsonObject;

import prefs.PreferenceStore;

import user.Member;

import java.util.concurrent.TimeUnit;

public abstract class CursorMapper {
    /**
     * Three days in milliseconds: 3 × 86,400,000 = 259,200,000.
     */
    public static final long MAX_AGE_MILLIS = TimeUnit.DAYS.toMillis(3);

    public static final void readUserData(Cursor cursor, BaseMessage2 message) {
        int columnIndex = cursor.getColumnIndex("user_serialized_data");
        // getColumnIndex gives -1 when the cursor has no such column, so rows without user data
        // leave the message untouched.
        if (columnIndex != -1) {
            byte[] blob = cursor.getBlob(columnIndex);
            Member userData = null;
            JsonObject userJson = AppUtils.decodeMessageBytes(blob, true);
            // A null decode result leaves userData null, so nothing is merged.
            if (userJson != null) {
                String appId = PreferenceStore.getInstance(true).appId;
                userData = new Member(appId, userJson);
            }
            // A message without a sender drops the decoded data, because there is no Member to
            // update.
            if (userData != null && message.sender != null) {
                Member sender = message.sender;
                sender.update(userData);
            }
        }
    }
}
