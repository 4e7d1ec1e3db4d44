/*
 * Detail variant that carries a message string, unlike the field-less singleton details.
 */
package app.dialog;

import android.support.v4.media.session.a_2;

/**
 * @property message String 타입
 */
public final class MessageDetail extends a_2 {
    public final String message;

    public MessageDetail(String message) {
        this.message = message;
    }
}
