/*
 * Maps one row of issue photos, an image URL and a thumbnail URL per member and estimate pair. It
 * has the same shape as the agreement photo table but is keyed by estimate_no, and it is stored
 * through TABLE in the partners database.
 */
package com.rendania.partners.db;

import kr.co.rendania.zddb.db.TABLE;

public class TBL_ISSUE_PHOTO extends TABLE<TBL_ISSUE_PHOTO>
{
    public static final @_Attribute(_field = false) String tag = "TBL_ISSUE_PHOTO";

    public static final @_Attribute(_field = false) String IGNORED_FIELD = null;

    public @_Attribute(_key = false, _option = "PRIMARY KEY AUTOINCREMENT") int _id = 0;
    public @_Attribute(_key = true, _null = false) int member_no = -1;
    public @_Attribute(_key = true, _null = false) int estimate_no = -1;
    /**
     * Both URL columns are declared non-null, so each row needs a full image address and a
     * thumbnail address before it is stored.
     */
    public @_Attribute(_key = false, _null = false) String image_url = null;
    public @_Attribute(_key = false, _null = false) String thumbnail_url = null;

    public TBL_ISSUE_PHOTO(Boolean realtime)
    {
        super(DB_PARTNERS.__INSTANCE__(), realtime);
    }
}
