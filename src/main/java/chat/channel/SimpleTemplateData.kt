/*
 * Holds a template key and its variables, with equality and hash built from both. The given map is
 * stored as it is, so changes made later through the caller's reference alter equality and the
 * hash.
 */
package chat.channel

internal class SimpleTemplateData(@JvmField val key: String, variables: LinkedHashMap<String, Any?>) {
    @JvmField
    val variables: Map<String, Any?> = variables

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SimpleTemplateData) return false
        if (key != other.key) return false
        if (variables != other.variables) return false
        return true
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        // Example: the result is 31 * key.hashCode() + variables.hashCode(), the same combination
        // that equals compares.
        result = 31 * result + variables.hashCode()
        return result
    }

    override fun toString(): String {
        return "SimpleTemplateData(key=$key, variables=$variables)"
    }
}
