/*
 * Immutable value holding four flags that say which message payload parts to include, with
 * equality, hashing and a readable string all based on those flags. copy builds a new instance
 * from an existing one's flags. equals, hashCode and toString all cover the same four fields, so
 * adding a flag means updating each of them and the constructor.
 */
package app.message2;

import strings.ComposerHelperKt;

public final class MessagePayloadFilter {
    public final boolean includeMetaArray;
    public final boolean includeParentMessageInfo;
    public final boolean includeReactions;
    public final boolean includeThreadInfo;

    /**
     * Parameters run metaArray, reactions, parentMessageInfo, threadInfo, which differs from the
     * field declaration order; positional callers such as copy must follow the parameter order.
     */
    public MessagePayloadFilter(boolean includeMetaArray, boolean includeReactions, boolean includeParentMessageInfo, boolean includeThreadInfo) {
        this.includeMetaArray = includeMetaArray;
        this.includeReactions = includeReactions;
        this.includeParentMessageInfo = includeParentMessageInfo;
        this.includeThreadInfo = includeThreadInfo;
    }

    public static MessagePayloadFilter copy(MessagePayloadFilter messagePayloadFilter) {
        // Throws NullPointerException on a null argument before any field is read.
        messagePayloadFilter.getClass();
        return new MessagePayloadFilter(messagePayloadFilter.includeMetaArray, messagePayloadFilter.includeReactions, messagePayloadFilter.includeParentMessageInfo, messagePayloadFilter.includeThreadInfo);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessagePayloadFilter)) {
            return false;
        }
        MessagePayloadFilter messagePayloadFilter = (MessagePayloadFilter) obj;
        // Two filters are equal only when all four flags match; the class of the other object must
        // be MessagePayloadFilter.
        if (this.includeMetaArray != messagePayloadFilter.includeMetaArray || this.includeReactions != messagePayloadFilter.includeReactions || this.includeParentMessageInfo != messagePayloadFilter.includeParentMessageInfo || this.includeThreadInfo != messagePayloadFilter.includeThreadInfo) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier hash over the flags as 0 or 1 in constructor order: all false
        // gives 0, and all true gives ((1*31+1)*31+1)*31+1 = 30784.
        int result = this.includeMetaArray ? 1 : 0;
        result = result * 31 + (this.includeReactions ? 1 : 0);
        result = result * 31 + (this.includeParentMessageInfo ? 1 : 0);
        return result * 31 + (this.includeThreadInfo ? 1 : 0);
    }

    @Override
    public final String toString() {
        // Builds MessagePayloadFilter(includeMetaArray=..., includeReactions=...,
        // includeParentMessageInfo=..., includeThreadInfo=...); the last flag and ')' are handed
        // to ComposerHelperKt.appendClosing.
        StringBuilder s = new StringBuilder("MessagePayloadFilter(includeMetaArray=");
        s.append(this.includeMetaArray);
        s.append(", includeReactions=");
        s.append(this.includeReactions);
        s.append(", includeParentMessageInfo=");
        s.append(this.includeParentMessageInfo);
        s.append(", includeThreadInfo=");
        return ComposerHelperKt.appendClosing(s, this.includeThreadInfo, ')');
    }
}
