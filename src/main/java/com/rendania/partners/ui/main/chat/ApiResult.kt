package com.rendania.partners.ui.main.chat

/** One step of a paged load: Loading while the request runs, then Success with its data or Failure. */
sealed class ApiResult<out T> {
    object Loading : ApiResult<Nothing>()

    data class Success<out T>(val data: T) : ApiResult<T>()

    data class Failure(val error: Throwable) : ApiResult<Nothing>()
}
