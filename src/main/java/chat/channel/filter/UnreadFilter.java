/*
 * Enumerates unread filters with their strings; its Companion is the memberless
 * ChannelFilterCompanion rather than a type of its own.
 */
package chat.channel.filter;

public enum UnreadFilter
{
    ALL("all"),
    UNREAD_MESSAGE("unread_message");
    
    public static final ChannelFilterCompanion Companion = new ChannelFilterCompanion();
    private final String value;
    
    UnreadFilter(String value)
    {
        this.value = value;
    }
    
    public final String getValue()
    {
        return value;
    }
}
