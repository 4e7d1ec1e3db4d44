/*
 * Maps a key/value property store in the partners database; each key maps to one non-null text
 * value.
 */
package com.rendania.partners.db;

import kr.co.rendania.zddb.db.TABLE;

public class TBL_PROPERTIES extends TABLE<TBL_PROPERTIES>
{
    private static final @_Attribute(_field = false) String tag = "TBL_PROPERTIES";

    public static final @_Attribute(_field = false) String IGNORE_FIELD = null;

    public @_Attribute(_key = false, _option = "PRIMARY KEY AUTOINCREMENT") int _id = 0;
    /**
     * UNIQUE ON CONFLICT REPLACE makes writing an existing key overwrite its row, so saving "a"
     * twice leaves one row holding the latest value.
     */
    public @_Attribute(_key = true, _option = "UNIQUE ON CONFLICT REPLACE")  String key = null;
    public @_Attribute(_null = false) String value = null;

    public TBL_PROPERTIES(Boolean realtime)
    {
        super(DB_PARTNERS.__INSTANCE__(), realtime);
    }
}
