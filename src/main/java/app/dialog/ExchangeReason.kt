package app.dialog

/** A reason for asking to exchange an ongoing estimate; code is sent as stop_code. */
data class ExchangeReason(val reasonCode: Int, val name: String)
