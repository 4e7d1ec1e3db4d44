/*
 * Holds mutable cache settings, defaulting to a maxSize of 256, the accessed-at clear order and
 * auto resend on; copy builds a new instance from chosen fields.
 */
package chat.cache

import java.util.Comparator

/**
 * Local cache configuration.
 */
public class LocalCacheConfig(
    @JvmField var maxSize: Long = 256,
    @JvmField var clearOrder: ClearOrder = ClearOrder.MESSAGE_COLLECTION_ACCESSED_AT,
    @JvmField var customClearOrderComparator: Comparator<*>? = null,
    @JvmField var enableAutoResend: Boolean = true,
) {
    /** Copies this config; the auto resend flag is always taken from this instance. */
    public fun copy(
        maxSize: Long = this.maxSize,
        clearOrder: ClearOrder = this.clearOrder,
        customClearOrderComparator: Comparator<*>? = this.customClearOrderComparator,
    ): LocalCacheConfig = LocalCacheConfig(maxSize, clearOrder, customClearOrderComparator, enableAutoResend)

    /**
     * Equality ignores customClearOrderComparator, so two configs that differ only in their
     * comparator compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (LocalCacheConfig::class.java != other?.javaClass) return false
        other as LocalCacheConfig
        if (maxSize != other.maxSize) return false
        if (clearOrder != other.clearOrder) return false
        return enableAutoResend == other.enableAutoResend
    }

    /**
     * Hashes only maxSize and clearOrder. Configs that are equal always match on these, so the
     * hash stays consistent even without enableAutoResend.
     */
    override fun hashCode(): Int {
        var result = maxSize.hashCode()
        result = 31 * result + clearOrder.hashCode()
        return result
    }

    /**
     * The text always includes a sqlCipherConfig=null entry, which is not a field of this class.
     */
    override fun toString(): String =
        "LocalCacheConfig(sqlCipherConfig=null, maxSize=$maxSize, clearOrder=$clearOrder, " +
            "customClearOrderComparator=$customClearOrderComparator, enableAutoResend=$enableAutoResend)"
}
