/*
 * Value type for a user agent made of product, platform and version, compared field by field and
 * rendered as product value, platform value and version joined by slashes. equals and hashCode use
 * the same three fields, so equal agents hash alike and can serve as map keys.
 */
package useragent

class UserAgent(val product: ProductType, val platform: PlatformType, val version: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserAgent) return false

        if (product != other.product) return false
        if (platform != other.platform) return false
        if (version != other.version) return false

        return true
    }

    override fun hashCode(): Int {
        var result = product.hashCode()
        result = 31 * result + platform.hashCode()
        result = 31 * result + version.hashCode()
        return result
    }

    override fun toString(): String {
        return "${product.value}/${platform.value}/${version}"
    }
}
