/*
 * Two logical operators, each returning its lowercase name from getValue: "and" or "or".
 */
package chat.channel.filter;

public enum QueryOperator
{
    AND("and"),
    OR("or");
    
    public static final QueryOperatorCompanion Companion = new QueryOperatorCompanion();
    private final String value;
    
    QueryOperator(String value)
    {
        this.value = value;
    }
    
    public final String getValue()
    {
        return value;
    }
}
