/*
 * Describes one interior listing; Gson fills each snake_case property by its JSON name, and
 * tag_list carries the listing's tags as plain strings.
 */
package com.rendania.partners.data

data class Interior(
    val subject: String,
    val space: String,
    val address: String,
    val category_code1: String,
    val category_code2: String,
    val period: String,
    val share_url: String,
    val image_url: String,
    val thumbnail_url: String,
    val intro_msg: String,
    val method_material: String,
    val start_date: Long = 0,
    val end_date: Long = 0,
    val pid: Int,
    val partner_id: Int,
    val zzim_flag: Int,
    val zzim_cnt: Int,
    val price: Int,
    val eprice_min: Int,
    val eprice_max: Int,
    val tag_list: List<String>
)
