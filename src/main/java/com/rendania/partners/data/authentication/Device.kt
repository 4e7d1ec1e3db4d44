/*
 * Carries a device's OS type, OS version, identifier, model and phone number as required strings.
 */
package com.rendania.partners.data.authentication

data class Device(
    val osType: String,
    val osVersion: String,
    val deviceId: String,
    val deviceModel: String,
    val phoneNumber: String
)
