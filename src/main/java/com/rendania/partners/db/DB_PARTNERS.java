package com.rendania.partners.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import kr.co.rendania.zddb.db.TABLE;

/**
 * The app's SQLite database. Constructing it makes it the instance the TBL_* tables reach through
 * __INSTANCE__(); the file and its tables are created on first use.
 */
public class DB_PARTNERS extends SQLiteOpenHelper
{
    private static final String DB_NAME = "partners.db";
    private static final int DB_VERSION = 1;

    private static final Class<?>[] TABLES = {
            TBL_AGREEMENT_CONTENT.class, TBL_AGREEMENT_PHOTO.class, TBL_DONT_SHOW_DIALOG_INFO.class,
            TBL_FILE_INFO.class, TBL_ISSUE_CONTENT.class, TBL_ISSUE_PHOTO.class, TBL_NOTICE.class,
            TBL_PROMOTION.class, TBL_PROPERTIES.class, TBL_PUSH.class, TBL_STOP_ESTIMATE.class,
            TBL_STOP_HISTORY.class
    };

    private static volatile DB_PARTNERS instance;

    public DB_PARTNERS(Context context)
    {
        super(context, DB_NAME, null, DB_VERSION);
        instance = this;
    }

    public static DB_PARTNERS __INSTANCE__()
    {
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db)
    {
        for (Class<?> table : TABLES) {
            db.execSQL(TABLE.createSql(table));
        }
    }

    /**
     * Version 1 is the only schema so far.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
    }
}
