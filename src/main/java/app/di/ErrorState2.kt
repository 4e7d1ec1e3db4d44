package app.di

/** An error to show: the HTTP status (or -1) and the message; an empty message is no error. */
data class ErrorState2(val code: Int = 0, val message: String = "")
