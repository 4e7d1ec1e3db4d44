/*
 * Enumerates member-based channel filters with their strings.
 */
package chat.channel.filter;

public enum MemberFilter
{
    ALL("all"),
    MEMBERS_ID_INCLUDE_IN("members_include_in"),
    MEMBERS_ID_EXACTLY_IN("members_exactly_in"),
    MEMBERS_NICKNAME_CONTAINS("members_nickname_contains"),
    MEMBERS_NICKNAME_STARTS_WITH("members_nickname_startswith"),
    /**
     * EXACT_MATCH maps to the bare "members_nickname", and STARTS_WITH maps to
     * "members_nickname_startswith" with no underscore before "with".
     */
    MEMBERS_NICKNAME_EXACT_MATCH("members_nickname");
    
    public static final MemberFilterCompanion Companion = new MemberFilterCompanion();
    private final String value;
    
    MemberFilter(String value)
    {
        this.value = value;
    }
    
    public final String getValue()
    {
        return value;
    }
}
