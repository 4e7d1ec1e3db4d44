/*
 * Base for the reject reasons: holds a code string, a description and an a_2 detail, all final and
 * set once by the constructor.
 */
package app.dialog;

import android.support.v4.media.session.a_2;

public abstract class RejectReason {

    public final String code;
    public final String description;
    public final a_2 detail;

    public RejectReason(String code, String description, a_2 detail) {
        this.code = code;
        this.description = description;
        this.detail = detail;
    }

}
