/*
 * Maps one row of issue content, a required text body per member and estimate pair, with an
 * autoincrement row id. It has the same layout as the agreement content table but is keyed by
 * estimate_no.
 */
package com.rendania.partners.db;

import kr.co.rendania.zddb.db.TABLE;

public class TBL_ISSUE_CONTENT extends TABLE<TBL_ISSUE_CONTENT>
{
    public static final @_Attribute(_field = false) String tag = "TBL_ISSUE_CONTENT";

    public static final @_Attribute(_field = false) String IGNORED_FIELD = null;

    public @_Attribute(_key = false, _option = "PRIMARY KEY AUTOINCREMENT") int _id = 0;
    public @_Attribute(_key = true, _null = false) int member_no = -1;
    public @_Attribute(_key = true, _null = false) int estimate_no = -1;
    /**
     * Declared with _null = false but initialized to null, so it has to be assigned before the row
     * is written.
     */
    public @_Attribute(_key = false, _null = false) String content = null;

    public TBL_ISSUE_CONTENT(Boolean realtime)
    {
        super(DB_PARTNERS.__INSTANCE__(), realtime);
    }
}
