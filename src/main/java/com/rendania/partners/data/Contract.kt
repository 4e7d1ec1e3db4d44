/*
 * Holds one contract record as an immutable value: price and commission figures, integer status
 * codes and flags, date fields stored as Long, image links, escrow state, and nested escrow
 * entries, attached files and a camera device typed from the http.json package.
 */
package com.rendania.partners.data

import com.rendania.partners.http.json.JSCameraDevice
import com.rendania.partners.http.json.JSContractEscrow
import com.rendania.partners.http.json.JSFile

/**
 * Every parameter has a default, so Contract() builds an all-zero, empty-text instance. The data
 * class bases equals, hashCode, copy and toString on all of them. contract_escrow is the only var
 * and can be reassigned in place. The nullable URLs and lists default to "" and empty lists, but
 * callers must still handle null.
 */
data class Contract (
    val contract_no                 : Int                   = 0,
    val contract_status             : Int                   = 0,
    val contract_price              : Long                  = 0,
    val completed_flag              : Int                   = 0,
    val completed_code              : Int                   = 0,
    val member_no                   : Int                   = 0,
    val partner_id                  : Int                   = 0,
    val agreement_status            : Int                   = 0,
    val std_contract_status         : Int                   = 0,
    val amount_sum                  : Int                   = 0,
    val commission_rate             : Int                   = 0,
    val etc_commission_flag         : Int                   = 0,
    val etc_commission              : Float                 = 0f,

    val  contract_name              : String                = "",
    val  contracter                 : String                = "",
    val  image_url                  : String?               = "",
    val  thumbnail_url              : String?               = "",
    val  contract_date              : Long                  = 0L,
    val  start_date                 : Long                  = 0L,
    val  end_date                   : Long                  = 0L,
    val  expect_end_date            : Long                  = 0L,
    val  warranty_date              : Long                  = 0L,
    val  expiration_date            : Long                  = 0L,

    val  product_flag               : Boolean               = false,
    val  escrow_status              : Int                   = 0,

    val  escrow_withdraw            : Int                   = 0,
    val  escrow_withdraw_reason     : String?               = "",

    var contract_escrow             : List<JSContractEscrow>? = listOf(),
    val  attached_files             : List<JSFile>?         = listOf(),
    val  camera_device              : JSCameraDevice?       = null
)
