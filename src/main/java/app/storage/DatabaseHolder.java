/*
 * Holds a database helper, three DAO references and an open flag, and close() clears that flag
 * after closing the helper.
 */
package app.storage;

import android.database.sqlite.SQLiteOpenHelper;

import app.channel.MessageDaoImpl;
import app.db.user.UserDaoImpl;
import app.groupchannel.ChannelDaoImpl;
import app.measurement.DatabaseHelper;

import logging.ChatLogger;
import logging.LogCategory;

public final class DatabaseHolder {
    public DatabaseHelper helper;
    public boolean open;
    public ChannelDaoImpl cache;
    public MessageDaoImpl messageCollection;
    public UserDaoImpl syncState;

    /**
     * Synchronized, so concurrent close calls run one at a time; open becomes false even when no
     * helper was ever assigned.
     */
    public final synchronized void close() {
        ChatLogger.log(LogCategory.DB, ">> DB::close()");
        SQLiteOpenHelper dbHelper = this.helper;
        if (dbHelper != null) {
            dbHelper.close();
        }

        this.open = false;
    }
}
