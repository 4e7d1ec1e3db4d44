package category

/** A progress filter of the estimate lists; id is the SearchResult status (0 = all). */
data class CategoryMenu(val id: Int, val name: String)

/** The filters in the order the menu shows them. */
val categoryMenus = listOf(
    CategoryMenu(0, "전체 보기"),
    CategoryMenu(1, "상담 예정"),
    CategoryMenu(2, "상담 완료"),
    CategoryMenu(3, "견적"),
    CategoryMenu(4, "계약"),
    CategoryMenu(5, "공사")
)
