/*
 * Maps rows that record, per dialog id and member, the time a dialog was viewed. SQLite's
 * unique-with-replace option on dialog_id keeps at most one row per dialog across all members.
 */
package com.rendania.partners.db;

import kr.co.rendania.zddb.db.TABLE;

public class TBL_DONT_SHOW_DIALOG_INFO extends TABLE<TBL_DONT_SHOW_DIALOG_INFO>
{
    public static final @_Attribute(_field = false) String tag = "TBL_DONT_SHOW_DIALOG_INFO";

    public static final @_Attribute(_field = false) String IGNORED_FIELD = null;

    public @_Attribute(_key = false, _option = "PRIMARY KEY AUTOINCREMENT") int _id = 0;
    /**
     * In SQLite, inserting a second row with dialog_id 7 deletes the earlier row for 7 even if its
     * member_no differs, so only the newest entry survives.
     */
    public @_Attribute(_key = true, _null = false, _option = "UNIQUE ON CONFLICT REPLACE") int dialog_id = -1;
    public @_Attribute(_key = true, _null = false) int member_no = -1;
    /**
     * Starts at -1 until the caller sets a timestamp; the column allows null.
     */
    public @_Attribute(_key = false) long view_date = -1;

    public TBL_DONT_SHOW_DIALOG_INFO(Boolean realtime)
    {
        super(DB_PARTNERS.__INSTANCE__(), realtime);
    }
}
