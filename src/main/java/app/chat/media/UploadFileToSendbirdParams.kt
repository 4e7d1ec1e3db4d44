/*
 * Bundles upload metadata with the list of files it applies to into one params value.
 */
package app.chat.media

import com.rendania.partners.model.FileInfo
import com.rendania.partners.model.UploadMetaData

data class UploadFileToSendbirdParams(
    val uploadMetaData: UploadMetaData,
    val fileInfos: List<FileInfo>
)
