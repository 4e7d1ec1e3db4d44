/*
 * Has no members; UnreadFilter holds one instance as its Companion.
 */
package chat.channel.filter;

public final class ChannelFilterCompanion
{
}
