/*
 * Stands in for the Sendbird Chat SDK's FileMessageCreateParams (com.sendbird.sdk:sendbird-chat, not served
 * here), with the members the app sets: a file message for a file already uploaded to url.
 */
package com.sendbird.android.params

class FileMessageCreateParams(val url: String) {
    var customType: String = ""
    var fileName: String = ""
    var data: String = ""
    var fileSize: Int = 0
}
