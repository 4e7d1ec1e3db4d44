/*
 * Maps one stored push message per member: its required type, an optional promotion id, title,
 * body, image and action URLs, content, and a required creation time. member_no and create_date
 * are the two columns marked as keys, and rows get an autoincrement _id.
 */
package com.rendania.partners.db;

import kr.co.rendania.zddb.db.TABLE;

public class TBL_PUSH extends TABLE<TBL_PUSH>
{
    public static final @_Attribute(_field = false) String tag = "TBL_PUSH";

    public static final @_Attribute(_field = false) String IGNORED_FIELD = null;

    public @_Attribute(_key = false, _option = "PRIMARY KEY AUTOINCREMENT") int _id = 0;
    public @_Attribute(_key = true, _null = false) int member_no = -1;
    /**
     * msg_type is the only message column declared non-null; title, body, the URLs and content may
     * all stay null.
     */
    public @_Attribute(_key = false, _null = false) String msg_type = null;
    /**
     * epid starts at -1 and is not required, so a push without a promotion keeps -1 unless the
     * caller sets it.
     */
    public @_Attribute(_key = false) int epid = -1;
    public @_Attribute(_key = false) String title = null;
    public @_Attribute(_key = false) String body = null;
    public @_Attribute(_key = false) String image_url = null;
    public @_Attribute(_key = false) String action_url = null;
    public @_Attribute(_key = true, _null = false) long create_date = -1;
    public @_Attribute(_key = false) String content = null;

    public TBL_PUSH(Boolean realtime)
    {
        super(DB_PARTNERS.__INSTANCE__(), realtime);
    }
}
