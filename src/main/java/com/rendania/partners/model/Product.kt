/*
 * Product holds one subscription plan's fields, including counts, fees, codes and service dates,
 * and its companion classifies plans from those fields. isV3Product compares a Product's or
 * Estimate's product_plan_code against ten fixed codes, while isChargingPayment and isPartBuildV2
 * combine plan_code with sub_plan_type. Each helper reads only the object it is given and keeps no
 * state.
 */
package com.rendania.partners.model

import com.rendania.partners.data.Estimate

/**
 * As a data class, equals, hashCode and copy cover every constructor field, and the derived name
 * property is not one of them.
 */
data class Product(

    val plan_name: String?,
    val plan_version: String?,
    val plan_type: String?,
    val sub_plan_type: String?,
    val plan_db_type: String?,
    val plan_code: Int,
    val plan_fee: Int,
    val plan_status: Int,
    val product_plan_code: String?,
    val service_start_date: Long,
    val service_end_date: Long,
    val total_cnt: Int,
    val remain_cnt: Int,
    val use_cnt: Int,
    val service_cnt: Int,
    val carry_forward_cnt: Int,
    val assign_cnt: Int,
    val accept_cnt: Int,
    val reject_cnt: Int,
    val back_cnt: Int,
    val exchange_cnt: Int,
    val remain_exemp_cnt: Int,
    val exemp_cnt : Int,
    val free_cnt : Int,
    val commission_rate : Float,
    val excluded_db : Int,
    val remain_guarantee_cnt : Int,
    val subscription_no: Int,
    val guarantee_db_unlimited: Int
) {
    /** The plan's name, as the cost screen shows it. */
    val name: String? get() = plan_name

    companion object {

        const val PLAN_GUARANTEE_UNLIMITED                  = 1
        const val PLAN_GUARANTEE_LIMITED 	                = 0
    	const val PLAN_CHARGING_PAYMENT_CODE 				= 3
    	const val PLAN_MONTHLY_PAYMENT_CODE 				= 0
        const val PLAN_HIGH_RANK_PAYMENT_CODE 				= 7
        const val PLAN_DEFERRED_PAYMENT_CODE 				= 6

        const val SUB_PLAN_PART_BUILD_V1				    = "0001"
        const val SUB_PLAN_PART_BUILD_V2				    = "0002"

        const val SUB_PLAN_RESIDENCE_AND_MERCANTILE_CODE	= "0601"

        // v3 product plan codes
        const val PRODUCT_PLAN_CODE_V3_ZBI03 = "ZBI03"
        const val PRODUCT_PLAN_CODE_V3_ZPR03 = "ZPR03"
        const val PRODUCT_PLAN_CODE_V3_ZPC03 = "ZPC03"
        const val PRODUCT_PLAN_CODE_V3_ZPH03 = "ZPH03"
        const val PRODUCT_PLAN_CODE_V3_ZBR03 = "ZBR03"
        const val PRODUCT_PLAN_CODE_V3_ZBC03 = "ZBC03"
        const val PRODUCT_PLAN_CODE_V3_ZBH03 = "ZBH03"
        const val PRODUCT_PLAN_CODE_V3_ZER03 = "ZER03"
        const val PRODUCT_PLAN_CODE_V3_ZEC03 = "ZEC03"
        const val PRODUCT_PLAN_CODE_V3_ZEH03 = "ZEH03"

        /** Whether a Product or Estimate carries one of the v3 product plan codes. */
        @JvmStatic
        fun isV3Product(product: Any): Boolean {
            // The list is rebuilt on every call, and plain equality on the strings decides
            // membership.
            val v3Codes = listOf(
                PRODUCT_PLAN_CODE_V3_ZBI03, PRODUCT_PLAN_CODE_V3_ZPR03, PRODUCT_PLAN_CODE_V3_ZPC03,
                PRODUCT_PLAN_CODE_V3_ZPH03, PRODUCT_PLAN_CODE_V3_ZBR03, PRODUCT_PLAN_CODE_V3_ZBC03,
                PRODUCT_PLAN_CODE_V3_ZBH03, PRODUCT_PLAN_CODE_V3_ZER03, PRODUCT_PLAN_CODE_V3_ZEC03,
                PRODUCT_PLAN_CODE_V3_ZEH03
            )
            // A null product_plan_code becomes "", which is not in the list, so the result is
            // false; any type other than Product or Estimate also returns false.
            return when (product) {
                is Product -> v3Codes.contains(product.product_plan_code ?: "")
                is Estimate -> v3Codes.contains(product.product_plan_code ?: "")
                else -> false
            }
        }

		@JvmStatic
		fun isChargingPayment(product : Product) : Boolean {
			// For example, plan_code 3 with sub_plan_type "0601" is false, while plan_code 3 with
			// a null sub_plan_type passes all three inequality checks and is true.
			return product.plan_code == PLAN_CHARGING_PAYMENT_CODE &&
				product.sub_plan_type != SUB_PLAN_RESIDENCE_AND_MERCANTILE_CODE &&
				product.sub_plan_type != SUB_PLAN_PART_BUILD_V1 &&
				product.sub_plan_type != SUB_PLAN_PART_BUILD_V2
		}

		fun isPartBuildV2(product: Product) : Boolean {
			return product.plan_code == PLAN_MONTHLY_PAYMENT_CODE &&
				product.sub_plan_type == SUB_PLAN_PART_BUILD_V2
		}

    }

}
