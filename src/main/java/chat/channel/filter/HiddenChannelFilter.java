/*
 * Enumerates hidden-state filters for channels, each mapped to its string by getValue.
 */
package chat.channel.filter;

public enum HiddenChannelFilter
{
    ALL("all"),
    /**
     * Constant names differ from their strings here; UNHIDDEN gives "unhidden_only".
     */
    UNHIDDEN("unhidden_only"),
    HIDDEN("hidden_only"),
    HIDDEN_ALLOW_AUTO_UNHIDE("hidden_allow_auto_unhide"),
    HIDDEN_PREVENT_AUTO_UNHIDE("hidden_prevent_auto_unhide");
    
    public static final HiddenChannelFilterCompanion Companion = new HiddenChannelFilterCompanion();
    private final String value;
    
    HiddenChannelFilter(String value)
    {
        this.value = value;
    }
    
    public final String getValue()
    {
        return value;
    }
}
