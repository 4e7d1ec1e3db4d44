/*
 * Names the two fields a name search can target, each with a string from getValue, so CHANNEL_NAME
 * gives "channel_name".
 */
package chat.channel.filter;

public enum NameSearchField
{
    MEMBER_NICKNAME("member_nickname"),
    CHANNEL_NAME("channel_name");
    
    public static final NameSearchFieldCompanion Companion = new NameSearchFieldCompanion();
    private final String value;
    
    NameSearchField(String value)
    {
        this.value = value;
    }
    
    public final String getValue()
    {
        return value;
    }
}
