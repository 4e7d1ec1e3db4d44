/*
 * Pairs an integer error code with a message; both have defaults.
 */
package app.di

data class ErrorState(val code: Int = 0, val message : String = "")
