/*
 * Search input state defaulting to an empty keyword and category menu 0.
 */
package app.ui.estimate

import category.CategoryMenu

data class SearchUiState(val keyword: String = "", val categoryMenu: CategoryMenu = CategoryMenu(0, "전체 보기"))
