package app.memo

/**
 * State of the memo screen: the saved memo text, a state code, an error message and a busy flag.
 */
data class MemoUiState(
    val memo: String?,
    val state: Int,
    val errorMessage: String?,
    val isLoading: Boolean
)
