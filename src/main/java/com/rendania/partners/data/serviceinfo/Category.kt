package com.rendania.partners.data.serviceinfo

//카테고리
data class Category(
    val category_code: String = "",
    val category_name: String = "",
    val parent_category_code: String = "",

)
