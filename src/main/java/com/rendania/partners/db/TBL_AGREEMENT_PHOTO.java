/*
 * Maps one row of the agreement photo table, which holds an image URL and a thumbnail URL per
 * member and contract pair. Both URLs are declared with _null = false, and rows are bound to the
 * shared partners database through TABLE.
 */
package com.rendania.partners.db;

import kr.co.rendania.zddb.db.TABLE;

public class TBL_AGREEMENT_PHOTO extends TABLE<TBL_AGREEMENT_PHOTO>
{
    public static final @_Attribute(_field = false) String tag = "TBL_AGREEMENT_PHOTO";

    public static final @_Attribute(_field = false) String IGNORED_FIELD = null;

    /**
     * The _id column uses SQLite's PRIMARY KEY AUTOINCREMENT, so the stored value is assigned on
     * insert rather than taken from this default of 0.
     */
    public @_Attribute(_key = false, _option = "PRIMARY KEY AUTOINCREMENT") int _id = 0;
    public @_Attribute(_key = true, _null = false) int member_no = -1;
    public @_Attribute(_key = true, _null = false) int contract_no = -1;
    public @_Attribute(_key = false, _null = false) String image_url = null;
    public @_Attribute(_key = false, _null = false) String thumbnail_url = null;

    public TBL_AGREEMENT_PHOTO(Boolean realtime)
    {
        super(DB_PARTNERS.__INSTANCE__(), realtime);
    }
}
