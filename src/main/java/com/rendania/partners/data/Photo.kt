/*
 * Holds one photo's server fields plus a mutable local Uri, an attached object of any type, and an
 * origin flag.
 */
package com.rendania.partners.data

import android.net.Uri

data class Photo(
    val pid: Int,
    val item_id: Int,
    val id: String,
    val image_url: String,
    val thumbnail_url: String,
    val subject: String,
    val description: String,
    val file_type: String,
    val tag_list: List<String>,
    var uri: Uri,
    var `object`: Any,
    /**
     * 로컬에서 추가했는지 서버에서 받아왔는지 구분하는 구분자
     */
    var fromServer: Boolean
)
