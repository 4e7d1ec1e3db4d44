/*
 * Maps one row of the agreement content table, a required text body stored per member and contract
 * pair with a generated row id, onto the partners database instance that the TABLE base class
 * receives.
 */
package com.rendania.partners.db;

import kr.co.rendania.zddb.db.TABLE;

public class TBL_AGREEMENT_CONTENT extends TABLE<TBL_AGREEMENT_CONTENT>
{
    public static final @_Attribute(_field = false) String tag = "TBL_AGREEMENT_CONTENT";

    public static final @_Attribute(_field = false) String IGNORED_FIELD = null;

    public @_Attribute(_key = false, _option = "PRIMARY KEY AUTOINCREMENT") int _id = 0;
    public @_Attribute(_key = true, _null = false) int member_no = -1;
    public @_Attribute(_key = true, _null = false) int contract_no = -1;
    public @_Attribute(_key = false, _null = false) String content = null;

    /**
     * The realtime flag is passed unchanged to TABLE together with the partners database instance,
     * so what it changes is decided in the base class.
     */
    public TBL_AGREEMENT_CONTENT(Boolean realtime)
    {
        super(DB_PARTNERS.__INSTANCE__(), realtime);
    }
}
