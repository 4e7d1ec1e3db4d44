package app.chat.media

/** Input of the exchange request: the estimate and the reason code sent as stop_code. */
data class ExchangeEstimateParams(
    val estimateId: Int,
    val reason: Int
)
