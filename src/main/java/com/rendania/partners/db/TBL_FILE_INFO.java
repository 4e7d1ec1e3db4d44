/*
 * Maps one row of file metadata: sizes, timestamps, the download URL, the local and origin paths,
 * a name and a type. Rows are keyed by file_id, which is unique with replace, and stored in the
 * shared partners database.
 */
package com.rendania.partners.db;

import kr.co.rendania.zddb.db.TABLE;

public class TBL_FILE_INFO extends TABLE<TBL_FILE_INFO>
{
    private static final @_Attribute(_field = false) String tag = "TBL_FILE_INFO";

    public static final @_Attribute(_field = false) String IGNORE_FIELD = null;

    /**
     * file_id has no initializer, so it defaults to 0; with UNIQUE ON CONFLICT REPLACE, saving
     * another row with the same id overwrites the earlier one in SQLite.
     */
    public @_Attribute(_key = true, _option = "UNIQUE ON CONFLICT REPLACE") long file_id;
    public @_Attribute(_key = false, _option = "PRIMARY KEY AUTOINCREMENT") int _id = 0;
    public @_Attribute(_key = false) long file_size = -1;
    public @_Attribute(_key = false) long created_at = -1;
    public @_Attribute(_null = false) String download_url;
    public @_Attribute(_null = false) String downloaded_path;
    public @_Attribute(_null = false) String origin_path;
    /**
     * file_name is the only text column here declared with _null = true, so a row may omit it,
     * while the URL, the paths and the type are declared non-null.
     */
    public @_Attribute(_null = true) String file_name;
    public @_Attribute(_null = false) String file_type;

    public TBL_FILE_INFO(Boolean realtime)
    {
        super(DB_PARTNERS.__INSTANCE__(), realtime);
    }
}
