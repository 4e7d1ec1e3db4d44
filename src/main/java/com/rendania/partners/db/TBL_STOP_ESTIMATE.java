/*
 * Maps one row per stopped estimate: the zid, the stop and update times, coordinates stored as
 * strings, and optional phone, entry time and side flag. estimate_no is the primary key, so each
 * estimate has at most one row.
 */
package com.rendania.partners.db;

import kr.co.rendania.zddb.db.TABLE;

public class TBL_STOP_ESTIMATE extends TABLE<TBL_STOP_ESTIMATE>
{
    public static final @_Attribute(_field = false) String tag = "TBL_STOP_ESTIMATE";

    /**
     * PRIMARY KEY without AUTOINCREMENT means the caller must set estimate_no; two unsaved rows
     * left at the default 0 would collide on insert.
     */
    public @_Attribute(_key = true, _null = false, _option = "PRIMARY KEY") int estimate_no = 0;
    public @_Attribute(_key = true, _null = false) int zid = 0;
    public @_Attribute(_key = true, _null = false) long stop_date = -1;
    public @_Attribute(_key = true, _null = false) long update_date = -1;
    /**
     * Latitude and longitude are kept as non-null strings, so any numeric conversion happens in
     * the code that reads them.
     */
    public @_Attribute(_null = false) String latitude;
    public @_Attribute(_null = false) String longitude;
    public @_Attribute String phone_no;
    public @_Attribute long enter_date = -1;
    public @_Attribute int is_side = -1;


    public TBL_STOP_ESTIMATE(Boolean realtime)
    {
        super(DB_PARTNERS.__INSTANCE__(), realtime);
    }
}
