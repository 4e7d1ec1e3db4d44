package more

/** The more tab's menu, in the order shown. */
data class MoreUiState(val items: List<MoreItem>)

/** One entry of the more tab; url is set for the entries that open a web page. */
data class MoreItem(val label: String, val url: String = "")
