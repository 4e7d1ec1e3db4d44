/*
 * Enumerates invitation filters, each with a string; a second getter drops the "_only" suffix for
 * INVITED and JOINED.
 */
package chat.channel.filter;

public enum InvitationFilter
{
    ALL("all"),
    INVITED("invited_only"),
    INVITED_BY_FRIEND("invited_by_friend"),
    INVITED_BY_NON_FRIEND("invited_by_non_friend"),
    JOINED("joined_only");
    
    public static final InvitationFilterCompanion Companion = new InvitationFilterCompanion();
    private final String value;
    
    InvitationFilter(String value)
    {
        this.value = value;
    }
    
    public final String getValue()
    {
        return value;
    }
    
    public final String getValueWithoutOnly$sendbird_release()
    {
        // INVITED gives "invited" and JOINED gives "joined"; the other three return value
        // unchanged, such as "invited_by_friend".
        switch (this) 
        {
        case INVITED: 
            return "invited";
        case JOINED: 
            return "joined";
        default: 
            return value;
        }
    }
}
