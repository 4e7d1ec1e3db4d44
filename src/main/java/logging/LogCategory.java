/*
 * Names log categories, each carrying a tag string; every category except DEFAULT uses its
 * constant name as its tag.
 */
package logging;

public enum LogCategory {

    DEFAULT("SendbirdChat"),
    DB("DB"),
    MESSAGE_SYNC("MESSAGE_SYNC"),
    CHANNEL_SYNC("CHANNEL_SYNC"),
    AUTO_RESENDER("AUTO_RESENDER");

    private final String tag;

    LogCategory(String tag) {
        this.tag = tag;
    }

    public final String tag() {
        return tag;
    }


}
