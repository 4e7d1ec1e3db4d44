package app.worker

import app.rendania.util.UiHelpers

/**
 * Hands a fresh copy of this lambda, with the same arguments, to the value held by the received message.
 */
class ResubmitStringLambda(
	val text: String,
	val first: Int,
	val second: Int,
	val third: Int,
) : Function1<Any?, Unit> {
	override fun invoke(p0: Any?) {
		// Throws ClassCastException when the argument is null or not a BaseMessage.
		val message = p0 as BaseMessage
		UiHelpers.postToUiThread(ResubmitStringLambda(text, first, second, third), message.value)
	}
}
