/*
 * Enum of three message kinds, each tied to a four-letter code that getValue returns, for example
 * USER_MESSAGE gives MESG.
 */
package app.channel;

public enum MessageType2 {
    ADMIN_MESSAGE("ADMM"),
    USER_MESSAGE("MESG"),
    FILE_MESSAGE("FILE");

    public static final MessageType2Companion Companion = new MessageType2Companion();

    private final String value;

    MessageType2(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }
}
