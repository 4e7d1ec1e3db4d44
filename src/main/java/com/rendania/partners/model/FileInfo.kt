/*
 * Holds one file's metadata; only id and downloadedPath are mutable, so both can change after
 * construction.
 */
package com.rendania.partners.model

data class FileInfo (
    var id: Long = 0L,
    val fileName: String = "",
    val fileType: String = "00",
    val fileSize: Int = 0,
    val createdAt: Long = 0L,
    val originPath: String = "",
    var downloadedPath: String = "",
    val downloadUrl: String = ""
)
