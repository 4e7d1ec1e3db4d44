/*
 * Lists channel list orderings, each with a number and a string, and maps each one to an o6.p_2
 * sort direction.
 */
package chat.channel.filter;

public enum ChannelListOrder
{
    /**
     * numValue follows declaration order from 0 to 3 but is stored separately, so reordering the
     * constants does not change it.
     */
    CHRONOLOGICAL(0, "chronological"),
    LATEST_LAST_MESSAGE(1, "latest_last_message"),
    CHANNEL_NAME_ALPHABETICAL(2, "channel_name_alphabetical"),
    METADATA_VALUE_ALPHABETICAL(3, "metadata_value_alphabetical");
    
    public static final ChannelListOrderCompanion Companion = new ChannelListOrderCompanion();
    private final int numValue;
    private final String value;
    
    ChannelListOrder(int numValue, String value)
    {
        this.numValue = numValue;
        this.value = value;
    }
    
    /**
     * The two alphabetical orders map to ASC; the others map to DESC.
     */
    public final o6.p_2 getChannelSortOrder()
    {
        switch (this) 
        {
        case CHANNEL_NAME_ALPHABETICAL: 
        case METADATA_VALUE_ALPHABETICAL: 
            return o6.p_2.ASC;
        default: 
            return o6.p_2.DESC;
        }
    }
    
    /**
     * Returns numValue, so CHANNEL_NAME_ALPHABETICAL gives 2.
     */
    public final int getNumValue$sendbird_release()
    {
        return numValue;
    }
    
    public final String getValue()
    {
        return value;
    }
}
