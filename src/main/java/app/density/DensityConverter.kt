/*
 * Converts between px, dp and sp for one density, sending every sp/dp step through the supplied
 * converter instead of a plain font-scale multiply, while px/dp stays a linear division or
 * multiplication by density. Rounding and size conversions are handed to HashHelper together with
 * this instance, so they reuse these same conversions.
 */
package app.density

import hashing.hashCombine
import helpers.HashHelper
import text.fontscale.FontScaleConverter
import units.TextUnitBuilder

/**
 * A [Density] whose conversions between sp and dp go through a [FontScaleConverter]. Two
 * DensityWithConverters are only equal if they have the same density, font scale and converter.
 */
class DensityConverter(
    override val density: Float,
    override val fontScale: Float,
    val converter: FontScaleConverter
) : Density {
    override fun roundToPx(dp: Float): Int = HashHelper.roundToPx(this, dp)

    override fun toSize(dpSize: Long): Long = HashHelper.toSize(dpSize, this)

    override fun toDpSize(size: Long): Long = HashHelper.toDpSize(size, this)

    /**
     * Throws IllegalStateException when the packed unit is not Sp; otherwise only the unpacked
     * value is given to the converter.
     */
    override fun spToDp(sp: Long): Float {
        // 4294967296L is the packed Sp unit type
        check(TextUnitTypes.isSame(TextUnits.type(sp), 4294967296L)) { "Only Sp can convert to Px" }
        return converter.convertSpToDp(TextUnits.value(sp))
    }

    override fun spToPx(sp: Long): Float = HashHelper.spToPx(sp, this)

    /**
     * Goes through dp first, so with density 2.0, 30px becomes 15dp before the converter maps it
     * to sp.
     */
    override fun pxToSp(px: Float): Long = dpToSp(pxToDp(px))

    override fun dpToSp(dp: Float): Long = TextUnitBuilder.create(converter.convertDpToSp(dp), 4294967296L)

    override fun pxToDp(px: Int): Float = px / density

    override fun pxToDp(px: Float): Float = px / density

    override fun dpToPx(dp: Float): Float = density * dp

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is DensityConverter) return false

        // Float.compareTo treats NaN as equal to NaN and tells 0.0 from -0.0, unlike ==.
        if (density.compareTo(other.density) != 0) return false
        if (fontScale.compareTo(other.fontScale) != 0) return false
        if (converter != other.converter) return false

        return true
    }

    /**
     * Mixes in the same three fields that equals compares, so equal instances hash alike.
     */
    override fun hashCode(): Int {
        val result = hashCombine(density.hashCode() * 31, fontScale, 31)

        return converter.hashCode() + result
    }

    override fun toString(): String {
        return "DensityWithConverter(density=$density, fontScale=$fontScale, converter=$converter)"
    }
}
