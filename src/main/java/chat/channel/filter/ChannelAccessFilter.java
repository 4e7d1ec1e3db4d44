/*
 * Enumerates channel access filters, each carrying the lowercase string that getValue returns.
 */
package chat.channel.filter;

public enum ChannelAccessFilter
{
    ALL("all"),
    PUBLIC("public"),
    PRIVATE("private");
    
    public static final ChannelAccessFilterCompanion Companion = new ChannelAccessFilterCompanion();
    private final String value;
    
    ChannelAccessFilter(String value)
    {
        this.value = value;
    }
    
    /**
     * Returns the constant's string, so PUBLIC gives "public".
     */
    public final String getValue()
    {
        return value;
    }
}
