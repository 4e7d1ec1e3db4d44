/*
 * Login payload; when no device is given, a Device of five empty strings is used.
 */
package com.rendania.partners.data

import com.rendania.partners.data.authentication.Account
import com.rendania.partners.data.authentication.Device

data class Login (
        val zid: String,
        val zidKey: String,
        val account: Account,
        val device: Device = Device("","","","","")
)
