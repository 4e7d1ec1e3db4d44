/*
 * An immutable pair of an option ID and its vote count, equal when both fields match.
 */
package app.vote;

public final class UpdatedVoteCount {
    public final long optionId;
    public final long voteCount;

    public UpdatedVoteCount(long optionId, long voteCount) {
        this.optionId = optionId;
        this.voteCount = voteCount;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // The instanceof check also rejects null.
        if (!(o instanceof UpdatedVoteCount)) return false;

        var other = (UpdatedVoteCount) o;
        if (optionId != other.optionId) return false;
        else if (voteCount != other.voteCount) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // Each long is folded to an int, then the first is weighted by 31, so (1, 2) hashes to 33.
        return (int) (optionId ^ (optionId >>> 32)) * 31 + (int) (voteCount ^ (voteCount >>> 32));
    }

    @Override
    public final String toString() {
        return "UpdatedVoteCount(optionId=" + optionId + ", voteCount=" + voteCount + ')';
    }

}
