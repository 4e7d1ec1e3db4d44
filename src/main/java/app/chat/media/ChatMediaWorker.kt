/*
 * Runs one of several notification and media chores, selected by the kind fixed at construction,
 * on a dispatcher chosen for that kind. Kind 0 cancels a notification by id. Kinds 1 and 2 report
 * whether notifications and exact alarms are allowed. Kind 3 posts a chat message notification.
 * Any other kind saves an image into the shared pictures area and reports the result as
 * ViewerRouteNone on success or a ViewerRouteKey built from a message string on failure. Kinds 0
 * and 3 return Unit.
 */
package app.chat.media

import android.Manifest
import android.app.AlarmManager
import android.app.Notification
import android.app.PendingIntent
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.os.Environment
import android.provider.MediaStore
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.chat.ChatManager
import app.chat.DateUtils
import app.util2.AppUtils
import app.viewer.ViewerRouteKey
import app.viewer.ViewerRouteNone
import com.google.gson.Gson
import com.rendania.partners.R
import com.rendania.partners.data.ContractFile
import com.rendania.partners.data.StyleItem
import com.rendania.partners.http.json.JSEstimateImage
import com.rendania.partners.model.EstimateInfo
import com.rendania.partners.model.PartnerInfo
import com.rendania.partners.ui.main.chat.ChatActivity
import kotlinx.coroutines.Dispatchers
import permission.PermissionCheck
import permission.PermissionRequest
import java.io.FileOutputStream

class ChatMediaWorker(private val context: Context, private val kind: Int) : UseCase(
    when (kind) {
        1, 2 -> Dispatchers.Main
        4 -> Dispatchers.IO
        else -> Dispatchers.Default
    }
) {

    // Kinds 0, 2 and 3 cast params outside any try, so a wrong params type throws
    // ClassCastException out of execute. Only the image-save branch turns errors into a return
    // value.
    override suspend fun execute(params: Any): Any {
        when(kind) {
            0 -> {
                val notificationId : Int = (params as Int)
                // The id must match the one used in notify, which for kind 3 is the chat id.
                NotificationManagerCompat.from(context).cancel(notificationId)
            }
            1 -> {
                return NotificationManagerCompat.from(context).areNotificationsEnabled()
            }
            2 -> {
                // The cast only checks that Unit was passed. canScheduleExactAlarms exists only
                // from API 31, so older versions report true.
                return (params as Unit).let {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        context.getSystemService(AlarmManager::class.java)!!.canScheduleExactAlarms()
                    } else return true
                }
            }
            3 -> {
                val chatId: Int = (params as NotifyChatParams).chatId
                val channelUrl: String = params.channelUrl
                val message: String = params.message
                // 파트너/견적 정보가 담긴 메시지는 알림을 표시하지 않음
                val isInfoMessage: Boolean = try {
                    val partnerInfo: PartnerInfo? = Gson().fromJson(message, PartnerInfo::class.java)
                    val estimateInfo: EstimateInfo? = Gson().fromJson(message, EstimateInfo::class.java)
                    partnerInfo != null || estimateInfo != null
                } catch (e: Exception) {
                    false
                }
                if (!isInfoMessage) {
                    var null_message: String = message

                    //푸시 알림 클릭 시 페이지 이동에 대한 처리
                    val intent = Intent(context, ChatActivity::class.java)
                    // With SINGLE_TOP, a ChatActivity already at the top of the stack receives the
                    // intent instead of a new instance being stacked on it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    val bundle = Bundle()
                    bundle.putString("channel_url", channelUrl)
                    intent.putExtras(bundle)
                    val builder =
                        NotificationCompat.Builder(context, context.getString(2132018618))
                    builder.setPriority(NotificationCompat.PRIORITY_HIGH)
                    builder.setSmallIcon(R.mipmap.ic_launcher)
                    builder.setContentTitle(params.sender)
                    //파일타입별 알림 메시지에 대한 처리
                    if (params.customType == "00") {
                        null_message = "이미지를 보냈습니다."
                    } else if (params.customType == "01") {
                        null_message = "파일을 보냈습니다."
                    } else {
                        null_message = message
                    }
                    builder.setContentText(null_message)
                    // Using chatId as the request code gives each chat its own PendingIntent.
                    // FLAG_CANCEL_CURRENT replaces an earlier one with the same code so the
                    // channel_url extra is current. FLAG_IMMUTABLE declares the mutability that
                    // Android 12 and later require.
                    builder.setContentIntent(
                        PendingIntent.getActivity(
                            context,
                            chatId,
                            intent,
                            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        )
                    )
                    builder.setAutoCancel(true)
                    builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                    val notification: Notification = builder.build()
                    // Reusing chatId as the notification id means a newer message from the same
                    // chat replaces the previous notification.
                    NotificationManagerCompat.from(context)
                        .notify(chatId, notification)
                }
            }
            else -> {
                return params.let {
                    try {
                        // If params is none of the four handled types, imageUrl stays an empty
                        // string and is still passed to loadBitmap.
                        var imageUrl : String? = ""
                        var fileName : String = ""
                        if(params is StyleItem) {
                            imageUrl = params.image_url
                        } else if(params is JSEstimateImage) {
                            imageUrl = params.image_url
                        } else if(params is ContractFile) {
                            imageUrl = params.downloadUrl
                        } else if(params is String) {
                            imageUrl = params.toString()
                        }
                        // The name has seconds precision, so two saves within the same second
                        // produce the same name.
                        fileName = "RendaNia_Photo_" + DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH.mm.ss")
                        // loadBitmap may return null. Both compress calls use ?., so a null bitmap
                        // writes no image data but still reaches ViewerRouteNone.
                        val bitmap = imageUrl!!.let { ChatManager.loadBitmap(it, context) }
                        // Below API 29 the file is written directly to external storage after
                        // requesting WRITE_EXTERNAL_STORAGE. From API 29 onward it goes through
                        // MediaStore instead.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                            val builder = PermissionRequest()
                            builder.permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            builder.title = context.getString(2132018432)
                            builder.message = builder.context.getText(2132018428)
                            val result = builder.check() as PermissionCheck
                            // A denied permission returns a ViewerRouteKey holding a string
                            // resource instead of saving.
                            if(result.granted) {
                                val rootPath =
                                    Environment.getExternalStorageDirectory().absolutePath + "/Pictures"
                                val dir = java.io.File(rootPath)
                                if (!dir.exists()) {
                                    // mkdir creates only the last directory level and its result
                                    // is not checked. A failure surfaces later as an exception
                                    // from createNewFile.
                                    dir.mkdir()
                                }
                                val file = java.io.File(dir.toString() + "/" + fileName + ".png")
                                file.createNewFile()
                                FileOutputStream(file).use {
                                    // The quality value 100 has no effect for PNG, which is
                                    // lossless.
                                    bitmap?.compress(
                                        Bitmap.CompressFormat.PNG,
                                        100,
                                        it
                                    )
                                }
                                // The scanner broadcast makes the new file visible to gallery apps
                                // on these older versions.
                                context.sendBroadcast(
                                    Intent(
                                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                        Uri.fromFile(file)
                                    )
                                )
                            } else {
                                return ViewerRouteKey(context.getString(2132018535))
                            }
                        } else {
                            val contentValues: ContentValues =
                                AppUtils.createImageContentValues(
                                    fileName,
                                    Environment.DIRECTORY_PICTURES
                                )
                            // The external_primary volume targets primary shared storage. A null
                            // result means the entry could not be created.
                            val uri = context.contentResolver.insert(
                                MediaStore.Images.Media.getContentUri("external_primary"),
                                contentValues
                            )

                            if (uri == null) {
                                return ViewerRouteKey(context.getString(2132018533))
                            } else {
                                val parcelFileDescriptor =
                                    context.contentResolver.openFileDescriptor(uri, "w", null)
                                if (parcelFileDescriptor == null) {
                                    return ViewerRouteKey(context.getString(2132018532))
                                } else {
                                    val fos =
                                        ParcelFileDescriptor.AutoCloseOutputStream(parcelFileDescriptor)
                                    // use closes the stream and the underlying descriptor even if
                                    // compress or update throws.
                                    fos.use {
                                        bitmap?.compress(
                                            Bitmap.CompressFormat.JPEG,
                                            100,
                                            it
                                        )
                                        // After writing, the values are replaced with only
                                        // IS_PENDING set to 0, so the entry becomes visible to
                                        // other apps. The Video constant names the same shared
                                        // is_pending column used for images.
                                        contentValues.clear()
                                        contentValues.put(MediaStore.Video.Media.IS_PENDING, 0)
                                        context.contentResolver.update(uri, contentValues, null, null)
                                    }
                                }
                            }
                        }
                    } catch(e: Exception) {
                        // Any exception becomes a ViewerRouteKey with its message, or an empty
                        // string when the exception carries none.
                        return ViewerRouteKey(e.message ?: "")
                    }
                    return ViewerRouteNone
                }
            }
        }
        return Unit
    }
}
