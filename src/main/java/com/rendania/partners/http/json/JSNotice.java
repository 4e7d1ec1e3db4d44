package com.rendania.partners.http.json;

/**
 * A notice as TBL_NOTICE keeps it: its number, and (from JSBased) whether it is still new.
 */
public class JSNotice extends JSBased {
    protected int cno;

    public int getCno() {
        return this.cno;
    }

    public void setCno(int cno) {
        this.cno = cno;
    }
}
