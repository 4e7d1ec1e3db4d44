/*
 * Maps rows in a history of stop positions, with an estimate number, zid, creation time and string
 * coordinates. Each row gets an autoincrement _id, so the same estimate_no can appear many times,
 * unlike the single row per estimate in TBL_STOP_ESTIMATE.
 */
package com.rendania.partners.db;

import kr.co.rendania.zddb.db.TABLE;

public class TBL_STOP_HISTORY extends TABLE<TBL_STOP_HISTORY>
{
    public static final @_Attribute(_field = false) String tag = "TBL_STOP_HISTORY";

    public @_Attribute(_option = "PRIMARY KEY AUTOINCREMENT") int _id = 0;
    public @_Attribute(_key = true, _null = false) int estimate_no = 0;
    public @_Attribute(_key = true, _null = false) int zid = 0;
    /**
     * create_date starts at -1 and is declared non-null, so a real timestamp must be set before
     * saving.
     */
    public @_Attribute(_key = true, _null = false) long create_date = -1;
    public @_Attribute(_null = false) String latitude;
    public @_Attribute(_null = false) String longitude;


    public TBL_STOP_HISTORY(Boolean realtime)
    {
        super(DB_PARTNERS.__INSTANCE__(), realtime);
    }
}
