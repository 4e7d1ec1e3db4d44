/*
 * Holds mutable state for a selectable content item: position, selection, file path and size.
 */
package com.rendania.partners.data

data class Content(
    val type: String = "00",
    var index: Int = -1,
    var isSelect: Boolean = false,
    var path: String = "",
    var fileSize : Int = 0,
    var resizePath : String = ""
)
