/*
 * Maps rows that pair a notice number cno with a member and a new_yn value, stored in the partners
 * database through TABLE.
 */
package com.rendania.partners.db;

import kr.co.rendania.zddb.db.TABLE;

public class TBL_NOTICE extends TABLE<TBL_NOTICE>
{
    public static final @_Attribute(_field = false) String tag = "TBL_NOTICE";

    public static final @_Attribute(_field = false) String IGNORED_FIELD = null;

    public @_Attribute(_key = false, _option = "PRIMARY KEY AUTOINCREMENT") int _id = 0;
    /**
     * Plain UNIQUE uses SQLite's default ABORT conflict rule, so inserting a duplicate cno fails
     * instead of replacing the row, unlike the replace tables here.
     */
    public @_Attribute(_key = true, _null = false, _option = "UNIQUE") int cno = -1;
    public @_Attribute(_key = true, _null = false) int member_no = -1;
    /**
     * new_yn is an int declared nullable and starts at -1.
     */
    public @_Attribute(_key = false, _null = true) int new_yn = -1;

    public TBL_NOTICE(Boolean realtime)
    {
        super(DB_PARTNERS.__INSTANCE__(), realtime);
    }
}
