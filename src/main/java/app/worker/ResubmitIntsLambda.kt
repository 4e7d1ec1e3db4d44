package app.worker

import app.rendania.util.UiHelpers

/**
 * Hands a fresh copy of this lambda, with the same arguments, to the value held by the received continuation.
 */
class ResubmitIntsLambda(val first: Int, val second: Int, val third: Int) : Function1<Any?, Unit> {
	override fun invoke(p: Any?) {
		// Throws ClassCastException when the argument is null or not an EmitContinuation.
		val continuation = p as EmitContinuation
		UiHelpers.postToUiThread(ResubmitIntsLambda(first, second, third), continuation.value)
	}
}
