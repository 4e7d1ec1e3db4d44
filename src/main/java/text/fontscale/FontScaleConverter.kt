/*
 * Holds two parallel tables of equal, nonzero length and converts in either direction by passing
 * the value, a lookup table and a result table to Interpolator.lookupAndInterpolate.
 */
package text.fontscale

import interpolation.Interpolator

/**
 * Converts between sp units and dp units by interpolating between a table of sp values and the matching dp values.
 */
public class FontScaleConverter(
    private val fromSpValues: FloatArray,
    private val toDpValues: FloatArray
) : FontScaleConverterBase {
    init {
        require(fromSpValues.size == toDpValues.size && fromSpValues.isNotEmpty()) {
            "Array lengths must match and be nonzero"
        }
    }

    /**
     * Dp to sp swaps the table roles, using toDpValues as the lookup table and fromSpValues as the
     * result table.
     */
    override fun convertDpToSp(dp: Float) = Interpolator.lookupAndInterpolate(dp, toDpValues, fromSpValues)

    override fun convertSpToDp(sp: Float) = Interpolator.lookupAndInterpolate(sp, fromSpValues, toDpValues)

    /**
     * Equality and hash use array contents, not array identity, so converters built from separate
     * arrays holding the same values are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        if (other !is FontScaleConverter) return false

        if (!fromSpValues.contentEquals(other.fromSpValues)) return false
        if (!toDpValues.contentEquals(other.toDpValues)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = fromSpValues.contentHashCode()
        result = 31 * result + toDpValues.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "FontScaleConverter{" +
            "fromSpValues=" + fromSpValues.contentToString() +
            ", toDpValues=" + toDpValues.contentToString() +
            '}'
    }
}
