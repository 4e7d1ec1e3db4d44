/*
 * Message screen state: loading and success flags, the message text and an error string.
 */
package app.settings2

data class SmsMessageUiState(
	val isLoading: Boolean,
	val smsMessage: String,
	val isSuccess: Boolean,
	val error: String,
)
