/*
 * Maps rows that record, per promotion id epid and member, a view time. The unique-with-replace
 * option on epid keeps one row per promotion, with later inserts overwriting earlier ones.
 */
package com.rendania.partners.db;

import kr.co.rendania.zddb.db.TABLE;

public class TBL_PROMOTION extends TABLE<TBL_PROMOTION>
{
    public static final @_Attribute(_field = false) String tag = "TBL_PROMOTION";

    public static final @_Attribute(_field = false) String IGNORED_FIELD = null;

    public @_Attribute(_key = false, _option = "PRIMARY KEY AUTOINCREMENT") int _id = 0;
    /**
     * In SQLite, a new row with an existing epid deletes the old row even when member_no differs.
     */
    public @_Attribute(_key = true, _null = false, _option = "UNIQUE ON CONFLICT REPLACE") int epid = -1;
    public @_Attribute(_key = true, _null = false) int member_no = -1;
    public @_Attribute(_key = false) long view_date = -1;

    public TBL_PROMOTION(Boolean realtime)
    {
        super(DB_PARTNERS.__INSTANCE__(), realtime);
    }
}
