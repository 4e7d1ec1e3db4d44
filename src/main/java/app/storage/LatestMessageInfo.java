/*
 * Immutable value pairing a message id with its creation time, where equality, hashing and text
 * form all use both fields.
 */
package app.storage;

public final class LatestMessageInfo {
    public final long messageId;
    public final long createdAt;

    public LatestMessageInfo(long messageId, long createdAt) {
        this.messageId = messageId;
        this.createdAt = createdAt;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof LatestMessageInfo)) {
            return false;
        }

        LatestMessageInfo messageInfo = (LatestMessageInfo) o;

        if (this.messageId != messageInfo.messageId) {
            return false;
        }
        return this.createdAt == messageInfo.createdAt;
    }

    @Override
    public final int hashCode() {
        // Each long is folded to an int by XOR of its high and low 32 bits, then the two are
        // combined as first × 31 + second; messageId 1 with createdAt 2 hashes to 1 × 31 + 2 = 33.
        long value = this.messageId;
        int result = (int) (value ^ value >>> 32);
        value = this.createdAt;
        return result * 31 + (int) (value ^ value >>> 32);
    }

    @Override
    public final String toString() {
        // Yields text such as LatestMessageInfo(messageId=1, createdAt=2).
        StringBuilder builder = new StringBuilder("LatestMessageInfo(messageId=");
        builder.append(this.messageId);
        builder.append(", createdAt=");
        builder.append(this.createdAt);
        builder.append(')');
        return builder.toString();
    }
}
